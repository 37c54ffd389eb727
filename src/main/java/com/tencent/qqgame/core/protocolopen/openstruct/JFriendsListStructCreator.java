/*
 * Rebuilds a JFriendsListStruct by reading its fields in the same order the struct writes them.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

final class JFriendsListStructCreator implements Parcelable.Creator<JFriendsListStruct> {
	public JFriendsListStruct createFromParcel(Parcel parcel) {
		// 新生成一个返回结构
		JFriendsListStruct item = new JFriendsListStruct();
		// 总记录条数
		item.totalResults = parcel.readInt();
		// 每页显示条数
		item.itemsPerPage = parcel.readInt();
		// 好友列表
		item.FriendsInfo.clear();
		// totalResults sets how many entries are read. With the default -1 or with 0 the loop
		// never runs and the list stays empty. Each pass reads one SimplePeopleInfo's fields.
		for (int index = 0; index < item.totalResults; index++) {
			// 将每一个用户信息加入list
			item.FriendsInfo.add(SimplePeopleInfo.CREATOR.createFromParcel(parcel));
		}
		return item;
	}

	public JFriendsListStruct[] newArray(int size) {
		return new JFriendsListStruct[size];
	}
}
