/*
 * Checks through Util whether a fixed package is installed and, if it is not, asks Util to
 * download its installer from a fixed address, with a title read from resources through the
 * Context kept since construction.
 */
package com.jalvotor.andriod.outService;

import android.content.Context;

import com.alratia.xmcs.R;

public class OpenposServiceHelper {
	private Context context;

	public OpenposServiceHelper(Context context) {
		this.context = context;
	}

	public boolean isOpenposServiceInstalled() {
		return Util.checkPackage(context, "com.jalvotor.android.openpos");
	}

	public void installOpenposService() {
		Util.downloadPackage(context, context.getResources().getString(R.layout.input), "http://www.yeahka.com/download/lepos.apk");
	}
}
