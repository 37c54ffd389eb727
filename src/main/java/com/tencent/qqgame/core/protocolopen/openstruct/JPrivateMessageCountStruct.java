/*
 * Wraps a single message count, -1 until set, which is parcelled as one int.
 * JPrivateMessageCountStructCreator reads that int back.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 站内信数量封装
 */
public class JPrivateMessageCountStruct implements Parcelable {
	/** android 接口需要的creator */
	public static final Parcelable.Creator<JPrivateMessageCountStruct> CREATOR = new JPrivateMessageCountStructCreator();

	/** 消息数量 */
	public int count = -1;

	public int describeContents() {
		return 0;
	};

	@Override
	public String toString() {
		return super.toString() + "count=" + count;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(count);
	}

}
