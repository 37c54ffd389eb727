/*
 * Downloads one byte range of a URL into a file on its own thread, and reconnects from the current
 * start offset after a failed or short transfer. run() sends a Range header from start to end,
 * writes each buffer through FileAcess and advances start by what each write reports. start is
 * volatile so other threads can read it as progress and as the resume point, and setRunning(false)
 * stops both loops.
 */
package com.alratia.android.file;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadChildThread extends Thread {
	/** 下载线程是否运行 */
	private volatile boolean isRunning = true;

	private BufferedInputStream bis = null;

	private HttpURLConnection urlConn = null;

	private byte[] buffer = new byte[1024];

	private int readSize = -1;
	/** 文件读写类 */
	FileAcess fileAcess;
	private URL url;
	private volatile long start;
	private long end;
	private String filename;
	/** 线程标识符 */
	private int indentity;
	private long fileSize;

	private int progress;

	private Boolean isDownloadOK = false;

	public DownloadChildThread() {
	}

	public DownloadChildThread(URL url, String filename, long start, long end,
			int identity, DownloadFile downloadFile) {
		this(url, filename, start, end, identity);
	}

	public DownloadChildThread(URL url, String filename, long start, long end,
			int identity) {
		this();
		this.url = url;
		this.filename = filename;
		this.start = start;
		this.end = end;
		this.indentity = identity;
		this.fileSize = end - start;
		fileAcess = new FileAcess(filename, start);
	}

	@Override
	public void run() {
		while (start < end && isRunning) {
			try {
				if (urlConn != null)
					urlConn.disconnect();
				urlConn = (HttpURLConnection) url.openConnection();
				// Example: after 300 bytes of range 0-1000, the retry asks for bytes=300-1000.
				String readEnd = "bytes=" + start + "-" + end;
				urlConn.setRequestProperty("Range", readEnd);

				// A 206 answers the Range request. A plain 200 sends the whole file, which is
				// usable only when start is 0. Any other status makes the outer loop reconnect.
				if ((urlConn.getResponseCode() == 200 && start == 0)
						|| urlConn.getResponseCode() == 206) {
					bis = new BufferedInputStream(urlConn.getInputStream());
					while ((readSize = bis.read(buffer)) > 0 && start < end && isRunning) {
						start += fileAcess.write(buffer, 0, readSize);
					}
					// 未下载完则重试
					if (start >= end) {
						// Only a range that reached end is marked done. A stream that closed early
						// loops back for the rest.
						setIsDownloadedOK(true);
						break;
					}
				}
			} catch (IOException e) {
				// Errors are logged and the loop retries while the thread is running.
				e.printStackTrace();
			}
		}
		if (urlConn != null)
			urlConn.disconnect();
		try {
			fileAcess.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	/**
	 * 删除目录下的所有文件（不含子目录）
	 */
	private void cleanSdcard(String path) {
		File file = new File(path);
		if (file.isDirectory()) {
			File[] fileList = file.listFiles();
			for (File f : fileList) {
				if (f.isDirectory()) {// 判断是否为文件夹
					continue;
				} else {
					if (f.length() >= 0) {
						f.delete();
					}
				}
			}
		}
	}

	public Boolean getIsDownloadedOK() {
		return isDownloadOK;
	}

	public void setIsDownloadedOK(Boolean isDownloadOK) {
		this.isDownloadOK = isDownloadOK;
	}

	public void setRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}

	public boolean isRunning() {
		return isRunning;
	}

	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public long getEnd() {
		return end;
	}

	public void setEnd(long end) {
		this.end = end;
	}

}
