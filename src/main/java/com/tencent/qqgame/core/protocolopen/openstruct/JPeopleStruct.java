/*
 * Carries one page of people results through a Parcel as two counters followed by each non-null
 * PeopleInfo in list order. JPeopleStructCreator reads totalResults entries back. Each entry's
 * length depends on Common.sdkVersion, so both ends need the same version and the same entry
 * count.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 朋友数据封装类
 */
public class JPeopleStruct implements Parcelable {

	/** android 接口需要的creator */
	public static final Parcelable.Creator<JPeopleStruct> CREATOR = new JPeopleStructCreator();

	/** 总记录条数 */
	public int totalResults = -1;

	/** 每页显示条数 */
	public int itemsPerPage = -1;

	/** 用户信息列表 */
	public ArrayList<PeopleInfo> peopleInfo = new ArrayList<PeopleInfo>();

	public int describeContents() {
		return 0;
	};

	@Override
	public String toString() {
		return super.toString() + "totalResults=" + totalResults + ",itemsPerPage=" + itemsPerPage + ",,myinfo=" + peopleInfo;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(totalResults);
		parcel.writeInt(itemsPerPage);
		for (PeopleInfo item : peopleInfo) {
			if (item != null) {
				item.writeToParcel(parcel, flags);
			}
		}
	}

}
