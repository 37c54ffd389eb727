/*
 * Keeps header keys and header values in two Stack-backed lists. It parcels both with writeList,
 * keys first. OauthHeaderStructCreator reads them back into a new instance's lists in that same
 * order.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Stack;

public class OauthHeaderStruct implements Parcelable 
{
	/** android 接口需要的creator */
	public static final Parcelable.Creator<OauthHeaderStruct> CREATOR = new OauthHeaderStructCreator();
	
	/** 字段的key值 */
	public List<String> KEYS = new Stack<String>();
	
	/** 字段值 */
	public List<String> VALUES = new Stack<String>();
	
	public int describeContents() {
		return 0;
	};
	@Override
	public String toString() 
	{
		return "KEYS=" + KEYS + ",VALUES=" + VALUES;
	}

	public void writeToParcel(Parcel parcel, int flags) 
	{
		parcel.writeList(KEYS);
		parcel.writeList(VALUES);
	}
}
