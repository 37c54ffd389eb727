/*
 * Carries one page string, null by default, through a Parcel as a single string.
 * JWapPageStructCreator reads it back, and toString appends it to Object's default text.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

public class JWapPageStruct implements Parcelable {

	/** android 接口需要的creator */
	public static final Parcelable.Creator<JWapPageStruct> CREATOR = new JWapPageStructCreator();

	/** 页面 */
	public String page = null;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return super.toString() + "page=" + page;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(page);

	}
}
