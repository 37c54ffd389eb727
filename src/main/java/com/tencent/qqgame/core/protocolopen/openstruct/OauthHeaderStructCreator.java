/*
 * readList appends to the list it is given. The new instance's empty lists therefore end up
 * holding the parcelled keys and then the values, in the order OauthHeaderStruct wrote them.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

final class OauthHeaderStructCreator implements Parcelable.Creator<OauthHeaderStruct> 
{
	public OauthHeaderStruct createFromParcel(Parcel parcel) 
	{
		// 新生成一个返回结构
		OauthHeaderStruct item = new OauthHeaderStruct();
		parcel.readList(item.KEYS, null);
		parcel.readList(item.VALUES, null);
		return item;
	}

	public OauthHeaderStruct[] newArray(int size) 
	{
		return new OauthHeaderStruct[size];
	}
}
