package com.alratia.android.file;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes one download thread's part of a file: opened "rw" and positioned at the part's start, so
 * several threads can fill the same file.
 */
public class FileAcess {

	private RandomAccessFile file;

	/**
	 * Declares no checked exception (DownloadChildThread calls it from its constructor). If the
	 * file cannot be opened, write throws IOException instead.
	 */
	public FileAcess(String filename, long pos) {
		try {
			file = new RandomAccessFile(filename, "rw");
			file.seek(pos);
		} catch (IOException e) {
			e.printStackTrace();
			file = null;
		}
	}

	/** Writes len bytes from b at off and returns how many were written. */
	public synchronized int write(byte[] b, int off, int len) throws IOException {
		if (file == null) {
			throw new IOException("file not open");
		}
		file.write(b, off, len);
		return len;
	}

	/** Closes the file once the thread's part is done. */
	public synchronized void close() throws IOException {
		if (file != null) {
			file.close();
		}
	}
}
