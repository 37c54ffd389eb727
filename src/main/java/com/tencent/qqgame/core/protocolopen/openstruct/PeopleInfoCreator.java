/*
 * Rebuilds a PeopleInfo by reading fields in exactly the order its writeToParcel writes them.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

final class PeopleInfoCreator implements Parcelable.Creator<PeopleInfo> {

	public PeopleInfo createFromParcel(Parcel parcel) {
		// 新生成一个返回结构
		PeopleInfo item = new PeopleInfo();

		item.id = parcel.readString();
		item.nickname = parcel.readString();
		item.displayName = parcel.readString();
		item.birthday = parcel.readString();
		item.thumbnailUrl = parcel.readString();
		item.bloodType = parcel.readString();
		// Any int other than 1 reads as false.
		item.hasApp = parcel.readInt() == 1 ? true : false;
		item.gender = parcel.readString();
		item.addresses = parcel.readString();

		// The trailing flags are read only under the same version-3 test the writer uses. If the
		// two sides hold different versions, every read after this point falls out of step with
		// the data.
		if (3 == Common.sdkVersion) {
			item.sqq = parcel.readInt() == 1 ? true : false;
			item.gamevip = parcel.readInt() == 1 ? true : false;
			item.yellow = parcel.readInt() == 1 ? true : false;
		}

		return item;
	}

	public PeopleInfo[] newArray(int size) {
		return new PeopleInfo[size];
	}
}
