/*
 * Rebuilds a JPeopleStruct in the order it writes itself: the two counters, then the people
 * entries.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

final class JPeopleStructCreator implements Parcelable.Creator<JPeopleStruct> {

	public JPeopleStruct createFromParcel(Parcel parcel) {
		// 新生成一个返回结构
		JPeopleStruct item = new JPeopleStruct();
		item.totalResults = parcel.readInt();
		// 每页显示条数
		item.itemsPerPage = parcel.readInt();
		// 用户信息列表
		item.peopleInfo.clear();
		// Reads totalResults entries, so a count of -1 or 0 leaves the list empty. Each pass reads
		// one PeopleInfo, whose field count depends on the global SDK version.
		for (int index = 0; index < item.totalResults; index++) {
			// 将每一个用户信息加入list
			item.peopleInfo.add(PeopleInfo.CREATOR.createFromParcel(parcel));
		}

		return item;
	}

	public JPeopleStruct[] newArray(int size) {
		return new JPeopleStruct[size];
	}
}
