/*
 * Carries a status and a balance, both -1 until set, through a Parcel as two ints with status
 * first. JbalanceStructCreator must keep that order, or the two values would come back swapped.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 查询游戏币余额的struct
 */
public class JbalanceStruct implements Parcelable {

	/** android 接口需要的creator */
	public static final Parcelable.Creator<JbalanceStruct> CREATOR = new JbalanceStructCreator();

	/** 状态 */
	public int status = -1;

	/** 余额 */
	public int balance = -1;

	public int describeContents() {
		return 0;
	};

	@Override
	public String toString() {
		return super.toString() + "balance=" + balance + ",status=" + status;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(status);
		parcel.writeInt(balance);
	}
}
