/*
 * Rebuilds a SimplePeopleInfo from three strings read in order as id, nickname and displayName.
 * JFriendsListStructCreator calls it once per friend entry.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

final class SimplePeopleInfoCreator implements Parcelable.Creator<SimplePeopleInfo> {
	public SimplePeopleInfo createFromParcel(Parcel parcel) {
		// 新生成一个返回结构
		SimplePeopleInfo item = new SimplePeopleInfo();
		item.id = parcel.readString();
		item.nickname = parcel.readString();
		item.displayName = parcel.readString();
		return item;
	}

	public SimplePeopleInfo[] newArray(int size) {
		return new SimplePeopleInfo[size];
	}
}
