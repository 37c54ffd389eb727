/*
 * Checks whether a plugin package is installed and, if it is missing, fetches and offers it. A
 * first background task, shown with a spinner, downloads a JSON version file and takes its
 * "url-release" entry. A second task downloads that APK into the cache directory behind a
 * horizontal progress bar. On success the user is asked to open the file with the package
 * installer; on any failure an error dialog appears. One shared helper holds the current Context
 * and the single progress dialog, which each task replaces and closeProgress dismisses.
 */
package com.zaltedex.smk;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONObject;

public class SMKHelper {

	/**
	 * Lock used both to create the shared instance and to replace its Context.
	 */
	private static Object monitor = new Object();

	/**
	 * volatile so that the unlocked null check in getInstance sees a fully built instance.
	 */
	private static volatile SMKHelper smkHelper = null;

	private volatile Context mContext;
	/**
	 * Shared by both tasks: each onPreExecute assigns it, downloadApkFromURL advances it, and
	 * closeProgress dismisses and clears it.
	 */
	private ProgressDialog mProgress = null;

	private static final String SMK_PACKAGE_NAME = "com.zaltedex.smk.plugin";
	private static final String SMK_APK_VERSION = "http://smk.zaltedex.com/android/version.json";
	private static final String TEMP_APK_NAME = "temp.apk";
	/**
	 * Result codes passed from DownloadSmkTask's background step to onPostExecute: 0 means the
	 * file was saved, and 1 means the download threw.
	 */
	protected static final int SMK_INSTALL_CHECK = 0;
	protected static final int SMK_CHECK_FAIL = 1;
	
	private SMKHelper(Context context) {
		this.mContext = context;
	}

	/**
	 * Double-checked creation: the first caller's Context builds the instance. Every later call
	 * replaces the stored Context, so dialogs and the cache path use the most recent one.
	 */
	public static SMKHelper getInstance(Context context) {
		if (smkHelper == null) {
			synchronized (monitor) {
				if (smkHelper == null) {
					smkHelper = new SMKHelper(context);
				}
			}
		}else{
			synchronized (monitor) {
				smkHelper.mContext = context;
			}
		}
		return smkHelper;
	}

	/**
	 * Returns true only for a listed package with a positive versionCode. When the package is
	 * missing, the check-and-download chain starts asynchronously and false returns at once. A
	 * versionCode of 0 also returns false, but starts nothing.
	 */
	public boolean detectSmkExist() {
		int versionCode = isInstalled(SMK_PACKAGE_NAME);
		if (versionCode == -1) {
			// 如果没有安装则先检测更新
			new CheckSmkTask().execute();
		}
		return (versionCode > 0) ? true : false;
	}

	/**
	 * Scans every installed package and returns the versionCode of the first whose name matches,
	 * or -1 when none match.
	 */
	private int isInstalled(String PACKAGE_NAME) {
		PackageInfo info = null;
		PackageManager pm = mContext.getPackageManager();
		List<PackageInfo> pinfo = pm.getInstalledPackages(0);
		for (int i = 0; i < pinfo.size(); i++) {
			info = pinfo.get(i);
			if (PACKAGE_NAME.equals(info.packageName)) {
				return info.versionCode;
			}
		}
		return -1;
	}

	/**
	 * 检测更新的网络请求
	 */
	private String getLatestApkInfo(String apkInfoUrl) throws IOException {
		String jsonStr = null;
		URL url = new URL(apkInfoUrl);
		URLConnection conn = url.openConnection();
		InputStream is = conn.getInputStream();
		BufferedInputStream bis = new BufferedInputStream(is);
		// 50 is only the starting capacity. The buffer grows as bytes are appended.
		ByteArrayBuffer baf = new ByteArrayBuffer(50);

		int current = 0;
		try {
			// Reads one byte at a time through the buffer until end of stream, and the finally
			// block closes the stream even if a read throws.
			while ((current = bis.read()) != -1) {
				baf.append((byte) current);
			}
		} finally {
			bis.close();
		}

		byte[] receivedData = baf.toByteArray();
		// Decodes with the platform default charset before the caller parses the JSON.
		jsonStr = new String(receivedData);
		return jsonStr;
	}

	/**
	 * 安全支付服务安装包下载
	 */
	private void downloadApkFromURL(String apkUrl) throws IOException {
		URL url = new URL(apkUrl);
		URLConnection conn = url.openConnection();
		if (conn == null) {
			throw new IOException();
		}

		// The content length becomes the bar's maximum, and readedCount below advances the bar in
		// bytes.
		int filesize = conn.getContentLength();
		mProgress.setMax(filesize);

		int readedCount = 0;
		byte[] bs = new byte[1024];
		InputStream is = conn.getInputStream();
		
		OutputStream os = null;
		try {
			// Always the same cache file. FileOutputStream truncates it, so each download replaces
			// the previous one.
			File outFile = new File(mContext.getCacheDir(),TEMP_APK_NAME);
			if (!outFile.exists()) {
				outFile.createNewFile();
			}
			// Mode 644 lets other processes read the file, which the install intent needs because
			// it points at this app's cache path. waitFor makes sure the mode is set before
			// writing starts.
			Process chmod = Runtime.getRuntime().exec("chmod 644 " + outFile.getAbsolutePath());
			try {
				chmod.waitFor();
			} catch (InterruptedException e) {
				// Restores the interrupt flag instead of dropping it, and writing still goes
				// ahead.
				Thread.currentThread().interrupt();
			} finally {
				chmod.destroy();
			}

			os = new FileOutputStream(outFile);
			// Copies in 1 KB chunks, and a read of 0 or -1 ends the loop. After each chunk the bar
			// shows the running total, for example 1024, then 2048.
			while (true) {
				int len = is.read(bs, 0, bs.length);
				if (len <= 0) {
					break;
				}
				os.write(bs, 0, len);
				// 设置进度信息
				readedCount += len;
				mProgress.setProgress(readedCount);
			}
			os.flush();
		} finally {
			// The nested finally closes the output stream even if closing the input throws.
			try {
				is.close();
			} finally {
				if (os != null) {
					os.close();
				}
			}
		}
	}

	/**
	 * Builds a spinner dialog that cannot be cancelled and shows it at once.
	 */
	private ProgressDialog showProgress(CharSequence message) {
		ProgressDialog dialog = new ProgressDialog(mContext);
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	/**
	 * Errors from dismissal are only printed. Clearing the field makes a second call do nothing.
	 */
	private void closeProgress() {
		try {
			if (mProgress != null) {
				mProgress.dismiss();
				mProgress = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The confirm button opens the cached APK through an ACTION_VIEW intent typed as a package
	 * archive. NEW_TASK is added because mContext may not be an Activity. Cancel only closes the
	 * dialog.
	 */
	private void showInstallConfirmDialog() {
		AlertDialog.Builder tDialog = new AlertDialog.Builder(mContext);
		tDialog.setTitle("安装提示");
		tDialog.setMessage("为保证您的交易安全，需要您安装盛付通安全支付服务，才能进行付款。\n\n点击确定，立即安装。");
		tDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Rebuilds the same cache path that downloadApkFromURL wrote to.
				String localPath = mContext.getCacheDir().getAbsolutePath()
						+ "/" + TEMP_APK_NAME;
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.parse("file://" + localPath),
						"application/vnd.android.package-archive");
				mContext.startActivity(intent);
			}
		});
		tDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		tDialog.show();
	}

	private void showCheckFailedDialog() {
		AlertDialog.Builder tDialog = new AlertDialog.Builder(mContext);
		tDialog.setTitle("提示");
		tDialog.setMessage("安装盛付通安全支付服务失败");
		tDialog.setPositiveButton("关闭", null);
		tDialog.show();
	}

	/**
	 * 检测安全支付服务线程类
	 */
	class CheckSmkTask extends AsyncTask<Void, Void, String> {
		/**
		 * First step of the chain: shows the spinner before the JSON fetch runs off the UI thread.
		 */
		@Override
		protected void onPreExecute() {
			mProgress = showProgress("正在检测安全支付服务版本");
		}

		@Override
		protected String doInBackground(Void... params) {
			String jsonStr = null;
			String apkdlUrl = null;
			try {
				// 访问服务器获取安装包地址
				jsonStr = getLatestApkInfo(SMK_APK_VERSION);
				JSONObject versionObject = new JSONObject(jsonStr);
				apkdlUrl = versionObject.getString("url-release");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Null when the request, the parsing or the "url-release" lookup failed. onPostExecute
			// treats null as failure and otherwise starts DownloadSmkTask with the URL.
			return apkdlUrl;
		}

		@Override
		protected void onPostExecute(String result) {
			closeProgress();

			if (result == null) {
				showCheckFailedDialog();
			} else {
				new DownloadSmkTask().execute(result);
			}
		}

	}

	/**
	 * 安全支付服务下载线程
	 */
	class DownloadSmkTask extends AsyncTask<String, Integer, Integer> {

		@Override
		protected void onPreExecute() {
			// A horizontal bar instead of the spinner, so that downloadApkFromURL can set the
			// maximum and the progress in bytes.
			mProgress = new ProgressDialog(mContext);
			mProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgress.setCancelable(false);
			mProgress.setTitle("下载安装包");
			mProgress.show();
		}

		@Override
		protected Integer doInBackground(String... params) {
			Integer result;
			try {
				downloadApkFromURL(params[0]);
				result = SMK_INSTALL_CHECK;
			} catch (Exception e) {
				e.printStackTrace();
				result = SMK_CHECK_FAIL;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			closeProgress();

			// The Integer result is unboxed against the int constant, so the comparison is by
			// value.
			if (result == SMK_INSTALL_CHECK) {
				showInstallConfirmDialog();
			} else {
				showCheckFailedDialog();
			}
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			mProgress.setProgress(progress[0]);
		}
	}

}
