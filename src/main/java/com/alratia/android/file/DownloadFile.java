/*
 * Runs a resumable download of one zip archive into the ICanvas.moca directory, splitting it into
 * byte ranges served by DownloadChildThread workers. The constructor asks the server for the
 * length and then picks the target file. A file already of that length counts as finished. A
 * shorter file with a record file resumes from the saved ranges. Otherwise both files are
 * recreated. run() splits the length on a first download, starts one worker per range, and keeps
 * rewriting the record with each worker's offsets until all report done.
 */
package com.alratia.android.file;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.alratia.xiyou.ICanvas;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadFile implements Runnable {
	private URL url;
	private long contentLen;
	/**
	 * Static, so setThreadNum on one instance changes the split for every instance. setStoreFile
	 * sets it to 1 before sizing the arrays.
	 */
	private static int threadNum;
	/** 下载的文件 */
	private File save;
	/** 标示当前为第一次下载该文件 */
	private boolean isFirst = true;
	private boolean isDownloadOK;
	private boolean isRunning = true;
	/** 开始点 */
	private long[] startPos;
	/** 结束点 */
	private long[] endPos;
	private boolean allOver = false;
	DownloadChildThread[] downloadChildThread;
	private File tmpFile;
	private long fileSize = 0;
	private long downloadSize = 0;
	private String filename;
	private int progress = 0;
	private String fileUrl;
	private static long time;

	public DownloadFile(String fileUrl) {

		try {
			url = new URL(fileUrl);
			// The length must be known before setStoreFile, which compares it with the size of the
			// file on disk.
			contentLen = getURLFullContentLength(url);
			setStoreFile(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public long getContentLen() {
		return contentLen;
	}

	public void setContentLen(long contentLen) {
		this.contentLen = contentLen;
	}

	@Override
	public void run() {
		// 开启初始化信息
		Looper.prepare();

		// 设置时间
		time = SystemClock.uptimeMillis();

		// Without split positions (file already complete or setup failed) there is nothing to run.
		if (startPos == null) {
			return;
		}

		if (isFirst) {
			// The negative codes come from getURLFullContentLength. A value of -1 also arrives
			// when the server sends no length.
			if (contentLen == -1) {// 文件长度未知
				Log.d("dd", "File length is not known");
				return;
			} else if (contentLen < 0) {// 服务器返回错误
				Log.d("dd", "File is not available");
				return;
			} else {// 多线程或者单线程下载文件
				// 平均分配每个线程的开始和结束点
				for (int i = 0; i < startPos.length; i++) {
					// Example with contentLen 1000 and three threads: starts are 0, 333 and 666,
					// and ends are 332, 665 and 1000. Multiplying before dividing rounds each
					// start only once.
					startPos[i] = contentLen * i / getThreadNum();
				}
				for (int i = 0; i < endPos.length - 1; i++) {
					endPos[i] = startPos[i + 1] - 1;
				}
				endPos[endPos.length - 1] = contentLen;
			}
		}

		// On a resume the ranges come from readPos, so workers continue from the saved starts.
		downloadChildThread = new DownloadChildThread[startPos.length];
		if (isRunning()) {
			for (int i = 0; i < startPos.length; i++) {
				downloadChildThread[i] = new DownloadChildThread(url, filename,
						startPos[i], endPos[i], i, this);
				downloadChildThread[i].start();
				Log.d("dd", "Thread" + i + " start: " + startPos[i] + " end: "
						+ endPos[i]);
			}
		}
		// Each pass first saves every worker's current start and end, so an interrupted download
		// resumes from the latest offsets. It then checks whether all ranges are done.
		while (isRunning && !allOver) {
			writePos();

			allOver = true;
			for (int i = 0; i < startPos.length; i++) {
				if (!downloadChildThread[i].getIsDownloadedOK()) {
					allOver = false;
				}
			}
			if (allOver) {
				tmpFile.delete();
				siteStop();
			}
		}
	}

	public int getThreadNum() {
		return threadNum;
	}

	public long getProgress() {
		// Returns 100 for a file already complete and 0 before workers exist. Otherwise it returns
		// the sum of the workers' current starts over the total length; for example, one worker at
		// 250 of 1000 gives 25.
		if (downloadSize == getContentLen())
			return 100;
		else if (startPos == null || downloadChildThread == null)
			return 0;
		else {
			int tt = 0;
			for (int i = 0; i < startPos.length; i++) {
				if (downloadChildThread[i] != null)
					tt += downloadChildThread[i].getStart();
			}
			return (tt * 100 / getContentLen());
		}
	}

	public void setThreadNum(int threadNum) {
		DownloadFile.threadNum = threadNum;
	}

	/**
	 * 设置下载文件的存放路径并立即建立文件
	 * <p>
	 * 如果文件长度与服务器上的长度一致，说明已下载完成。 如果原文件与下载记录文件都存在且文件未下载完，则从下载记录文件中
	 * 读出对应的下载信息，恢复上次下载。 否则程序需要重新创建文件以及删除原下载记录文件
	 * </p>
	 */
	private void setStoreFile(URL url) throws IOException {
		filename = "";
		filename = url.getFile();
		// Keeps the last path segment. A name without .zip is replaced by a fixed archive name,
		// and either name is placed under ICanvas.moca.
		filename = filename.substring(filename.lastIndexOf('/') + 1);
		if (filename.indexOf(".zip") < 0)
			filename = "mocares.zip";
		fileUrl = filename = ICanvas.moca + "/" + filename;
		String tmp = ICanvas.moca + "/download.moca";
		save = new File(filename);
		// A matching length means the file is complete. downloadSize makes getProgress report 100,
		// and startPos stays null so run() returns at once.
		if (contentLen == save.length()) {
			downloadSize = contentLen;
			return;
		}
		tmpFile = new File(tmp);
		// Resuming needs both files and a shorter target. isFirst false keeps the ranges that
		// readPos loaded instead of splitting again. If the record cannot be read, the code falls
		// through and starts over.
		if ((tmpFile.exists() && save.exists()) && save.length() < contentLen) {
			isFirst = false;
			if (readPos()) {
				return;
			}
		}
		isFirst = true;
		// 否则重新建立文件，并且原下载记录文件也被删除
		File fileParentDir = save.getParentFile();
		if (!fileParentDir.exists()) {
			fileParentDir.mkdirs();
		}
		if (save.exists()) {
			save.delete();
		}
		if (tmpFile.exists()) {
			tmpFile.delete();
		}
		save.createNewFile();
		tmpFile.createNewFile();

		// 多线程或者单线程下载文件
		setThreadNum(1);
		startPos = new long[getThreadNum()];
		endPos = new long[getThreadNum()];
	}

	/**
	 * 取得每个线程的开始点
	 */
	public long[] getStartPos() {
		return startPos;
	}

	public long getStartPos(int i) {
		return startPos[i];
	}

	public void setStartPos(long[] startPos) {
		this.startPos = startPos;
	}

	public void setStartPos(int i, long start) {
		startPos[i] = start;
	}

	/**
	 * 取得每个线程的结束点
	 */
	public long[] getEndPos() {
		return endPos;
	}

	public long getEndPos(int i) {
		return endPos[i];
	}

	// 设置每个线程的结束点
	public void setEndPos(int i, long end) {
		this.endPos[i] = end;
	}

	// 停止全部线程下载
	public void siteStop() {
		setRunning(false);
		// Call only after run() has created the workers array. Each worker stops after its current
		// buffer.
		for (DownloadChildThread d : downloadChildThread) {
			d.setRunning(false);
		}
	}

	/** 将当前下载信息写入临时文件 */
	private void writePos() {
		DataOutputStream dop;
		try {
			// Layout is an int count, then each worker's start and end as longs, the order that
			// readPos expects. The file is rewritten in full on each call.
			dop = new DataOutputStream(new FileOutputStream(tmpFile));
			dop.writeInt(startPos.length);
			for (int i = 0; i < startPos.length; i++) {
				long s = downloadChildThread[i].getStart();
				dop.writeLong(s);
				long e = downloadChildThread[i].getEnd();
				dop.writeLong(e);
				Log.d("rw", "writePos(" + i + "): start" + s + ";end" + e);
			}
			dop.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取下载信息（每个线程的下一次下载的开始点、结束点）
	 */
	private boolean readPos() {
		// Returns true only when the whole record was read. On false, setStoreFile replaces any
		// partly filled arrays and recreates both files.
		if (!isRunning())
			return false;
		DataInputStream dio = null;
		try {
			dio = new DataInputStream(new FileInputStream(tmpFile));
			int nCount = dio.readInt();
			startPos = new long[nCount];
			endPos = new long[nCount];
			for (int i = 0; i < startPos.length; i++) {
				startPos[i] = dio.readLong();
				endPos[i] = dio.readLong();
			}
			dio.close();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			if (dio != null) {
				try {
					dio.close();
				} catch (IOException ignored) {
				}
			}
		}
		return false;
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

	/**
	 * Returns the advertised length for 200 or 206, -2 for any status of 400 or above, -1 for
	 * other statuses, and -3 when the request throws.
	 */
	private long getURLFullContentLength(URL url) {
		HttpURLConnection huc = null;
		try {
			huc = (HttpURLConnection) url.openConnection();
			huc.connect();

			int httpStatus = huc.getResponseCode();
			if (httpStatus == 200 || httpStatus == 206) {
				int contentLen = huc.getContentLength();
				return contentLen;
			} else if (httpStatus >= 400) {
				// Response error
				return -2;
			} else {
				return -1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return -3;
		} finally {
			if (huc != null) {
				huc.disconnect();
				logResponseHeader(huc);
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

	public void logResponseHeader(HttpURLConnection urlConn) {
		for (int i = 1;; i++) {
			String header = urlConn.getHeaderField(i);
			if (header == null)
				break;
			// Logs each header's value before its key.
			Log.d("dd",
					header + ": " + urlConn.getHeaderFieldKey(i));
		}
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

}
