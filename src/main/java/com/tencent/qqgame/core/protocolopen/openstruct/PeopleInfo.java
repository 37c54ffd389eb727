/*
 * Holds one person's profile strings and flags, and parcels them in a fixed order: six strings,
 * hasApp as an int, two more strings, then three flag ints only when Common.sdkVersion is 3.
 * PeopleInfoCreator reads the same sequence and tests the same global, so the writer and the
 * reader need the same sdkVersion to stay aligned.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 好友详细数据封装
 */
public class PeopleInfo implements Parcelable {

	/** android 接口需要的creator */
	public static final Parcelable.Creator<PeopleInfo> CREATOR = new PeopleInfoCreator();

	/** 用户ID */
	public String id = "";

	/** 昵称 */
	public String nickname = "";

	/** 显示名称 */
	public String displayName = "";

	/** 生日 */
	public String birthday = "";

	/** 头像缩略图路径 */
	public String thumbnailUrl = "";

	/** 血型 */
	public String bloodType = "";

	/** 是否安装了应用 */
	public boolean hasApp = false;

	/** 性别 */
	public String gender = "";

	/** 住址信息 */
	public String addresses = "";

	/** sqq标志 */
	public boolean sqq = false;

	/** gamevip标志 */
	public boolean gamevip = false;

	/** yellow标志 */
	public boolean yellow = false;

	public int describeContents() {
		return 0;
	};

	@Override
	public String toString() {
		// The three version-3 flags are left out of this text.
		return "id=" + id + ",nickname=" + nickname + ",displayName=" + displayName + ",birthday=" + birthday + ",thumbnailUrl=" + thumbnailUrl + ",bloodType=" + bloodType + ",hasApp=" + hasApp + ",gender=" + gender + ",addresses=" + addresses;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(id);
		parcel.writeString(nickname);
		parcel.writeString(displayName);
		parcel.writeString(birthday);
		parcel.writeString(thumbnailUrl);
		parcel.writeString(bloodType);
		// Booleans are written as 1 or 0. On reading, only 1 becomes true.
		parcel.writeInt(hasApp ? 1 : 0);
		parcel.writeString(gender);
		parcel.writeString(addresses);

		// SDK版本3的附加数据
		if (Common.sdkVersion == 3) {
			parcel.writeInt(sqq ? 1 : 0);
			parcel.writeInt(gamevip ? 1 : 0);
			parcel.writeInt(yellow ? 1 : 0);
		}
	}

}
