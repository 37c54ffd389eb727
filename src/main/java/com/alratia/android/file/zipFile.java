/*
 * Extracts a zip archive on a background thread into the ICanvas.moca directory, then writes
 * MainGame.fileVer into update.info there. The archive comes from a file path or from a raw app
 * resource of that name. UnZipFolder resets the state and starts the thread. Callers poll ifOK and
 * read iRet, which is -1 for a missing file, -2 for an unsupported encoding and -3 for other I/O
 * errors. A missing resource sets -4 and returns before ifOK is set.
 */
package com.alratia.android.file;

import com.alratia.android.XiYou;
import com.alratia.xiyou.ICanvas;
import com.alratia.xiyou.MainGame;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class zipFile {
	public int iRet = 0; // 解压结果码：-4为资源不存在，解压结束时置为1
	public boolean ifOK = false;

	private long zipLen;
	private int unzipLen;

	public String fileName;
	private String file;
	private boolean ifout;

	/**
	 * ifout true treats fileString as a raw resource name in the app package, and false treats it
	 * as a file path. Results are reset before the thread starts, so pollers do not see the
	 * previous run's values.
	 */
	public void UnZipFolder(String fileString, boolean ifout) {
		iRet = 0;
		unzipLen = 0;
		ifOK = false;

		file = fileString;
		this.ifout = ifout;

		unzip = new UnZipThread();
		new Thread(unzip).start();

	}

	public int getPar() {
		// Returning 0 while zipLen is not positive also avoids dividing by zero. Example: 512 of
		// 1024 gives 50.
		if (zipLen <= 0)
			return 0;
		return (int) ((unzipLen * 100) / zipLen);
	}

	private UnZipThread unzip;

	/**
	 * 解压线程：将压缩包（文件或 raw 资源）解压到 ICanvas.moca 目录，完成后写入 update.info
	 */
	class UnZipThread extends Thread {

		@Override
		public final void run() {
			String outPathString = ICanvas.moca;
			ZipInputStream inZip = null;
			try {
				if (!ifout)
					inZip = new ZipInputStream(new FileInputStream(file));
				else {
					int id = XiYou.graphics.getResources().getIdentifier(file,
							"raw", XiYou.graphics.context.getPackageName());
					if (id == 0) {
						iRet = -4;
						return;
					}
					inZip = new ZipInputStream(XiYou.graphics.getResources()
							.openRawResource(id));
				}
				ZipEntry zipEntry;
				String szName = "";

				while ((zipEntry = inZip.getNextEntry()) != null) {
					szName = zipEntry.getName();
					if (zipEntry.isDirectory()) {
						// 去掉目录名末尾的分隔符
						szName = szName.substring(0, szName.length() - 1);
						File folder = new File(outPathString + File.separator
								+ szName);
						if (!isInside(outPathString, folder)) {
							continue;
						}
						folder.mkdirs();
					} else {
						unzipLen += zipEntry.getSize();
						fileName = szName;

						String filePath = outPathString + File.separator
								+ szName;
						// The path's characters are taken as ISO-8859-1 bytes and decoded as
						// GB2312. An unsupported charset lands in the -2 branch.
						filePath = new String(filePath.getBytes("8859_1"),
								"GB2312");
						File desFile = new File(filePath);
						if (!isInside(outPathString, desFile)) {
							continue;
						}
						if (!desFile.exists()) {
							File fileParentDir = desFile.getParentFile();
							if (!fileParentDir.exists()) {
								fileParentDir.mkdirs();
							}
							desFile.createNewFile();
						}
						FileOutputStream out = new FileOutputStream(desFile);
						try {
							byte[] buffer = new byte[5 * 1024];
							int realLength;
							// read returns -1 at the end of the current entry, so this loop copies
							// exactly one entry.
							while ((realLength = inZip.read(buffer)) != -1) {
								out.write(buffer, 0, realLength);
								out.flush();
							}
						} finally {
							out.close();
						}
					}
				}
				String zz = ICanvas.moca + "/update.info";
				File ff = new File(zz);
				ff.createNewFile();
				DataOutputStream dop = new DataOutputStream(
						new FileOutputStream(ff));
				dop.writeInt(MainGame.fileVer);
				dop.flush();
				dop.close();
				iRet = 1;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				iRet = -1;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				iRet = -2;
			} catch (IOException e) {
				e.printStackTrace();
				iRet = -3;
			} finally {
				if (inZip != null) {
					try {
						inZip.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			ifOK = true;
		}

		private boolean isInside(String basePath, File target)
				throws IOException {
			// Canonical paths resolve .. segments before the comparison. Appending the separator
			// keeps a sibling directory whose name starts with the base name from matching.
			String base = new File(basePath).getCanonicalPath();
			String path = target.getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base
					+ File.separator;
			return path.equals(base) || path.startsWith(prefix);
		}
	}

}
