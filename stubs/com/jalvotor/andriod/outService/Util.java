// Stand-in for the POS maker's helper class com.jalvotor.andriod.outService.Util (LeShua / OpenPOS
// SDK), which is not available here. It has only what OpenposServiceHelper calls: checkPackage asks
// the PackageManager for real; downloadPackage hands the apk address to whatever app views URLs
// (normally the browser, which downloads it and offers to install it).
package com.jalvotor.andriod.outService;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class Util {

	/** True when the package is installed on this device. */
	public static boolean checkPackage(Context context, String packageName) {
		if (context == null || packageName == null) {
			return false;
		}
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Opens apkUrl with ACTION_VIEW. It returns at once, so the caller (the UI thread) is not held
	 * up by the download. title is not shown: nothing in this app displays it.
	 */
	public static void downloadPackage(Context context, String title, String apkUrl) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
