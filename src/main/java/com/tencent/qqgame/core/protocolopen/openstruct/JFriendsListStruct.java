/*
 * Carries one page of friend results through a Parcel as two counters followed by each non-null
 * SimplePeopleInfo in list order. JFriendsListStructCreator reads the counters back and then reads
 * exactly totalResults entries, so the number of non-null entries written must equal totalResults
 * for the data to line up.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 好友结构
 */
public class JFriendsListStruct implements Parcelable {

	/** android 接口需要的creator */
	public static final Parcelable.Creator<JFriendsListStruct> CREATOR = new JFriendsListStructCreator();

	/** 总记录条数 */
	public int totalResults = -1;

	/** 每页显示条数 */
	public int itemsPerPage = -1;

	/** 好友数据 */
	public ArrayList<SimplePeopleInfo> FriendsInfo = new ArrayList<SimplePeopleInfo>();

	public int describeContents() {
		return 0;
	};

	@Override
	public String toString() {
		return super.toString() + "totalResults=" + totalResults + ",itemsPerPage=" + itemsPerPage + ",,myinfo=" + FriendsInfo;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(totalResults);
		parcel.writeInt(itemsPerPage);
		for (SimplePeopleInfo item : FriendsInfo) {
			if (item != null) {
				item.writeToParcel(parcel, flags);
			}
		}
	}

}
