/*
 * Holds a friend's id, nickname and display name, each starting as an empty string, and flattens
 * them into a Parcel so Android can pass the object between components, with CREATOR rebuilding
 * it.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 好友简要数据封装
 */
public class SimplePeopleInfo implements Parcelable {

	/** android 接口需要的creator */
	public static final Parcelable.Creator<SimplePeopleInfo> CREATOR = new SimplePeopleInfoCreator();

	/** 用户ID */
	public String id = "";

	/** 昵称 */
	public String nickname = "";

	/** 显示名称 */
	public String displayName = "";

	/**
	 * Returning 0 declares that the parcel carries no special objects such as file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return "id=" + id + ",nickname=" + nickname + ",displayName=" + displayName;
	}

	/** Same order as SimplePeopleInfoCreator reads: id, nickname, displayName. */
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(id);
		parcel.writeString(nickname);
		parcel.writeString(displayName);
	}
}
