/*
 * Holds a message header's raw bytes together with a separate length counter. It parcels them as
 * an int followed by a byte array, and it prints the bytes as hex.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 存储消息头部数据
 */
public class JSocketHeader implements Parcelable {

	/** android 接口需要的creator */
	public static final Parcelable.Creator<JSocketHeader> CREATOR = new JSocketHeaderCreator();
	/** 头部数据长度 */
	public int size = 0;
	/** 返回消息的头部数据 */
	public byte[] head = new byte[1];

	public int describeContents() {
		return 0;
	};

	/** 以十六进制输出头部数据 */
	public String toString() {
		String result = "";
		// Masking with 0xFF prints each byte as 0 to ff instead of a sign-extended int, so byte -1
		// gives "ff". Every byte, including the last, is followed by a comma.
		for (int i = 0; i < head.length; i++) {
			result += Integer.toHexString(head[i] & 0xFF) + ",";
		}
		return result;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(size);
		parcel.writeByteArray(head);
	}

}
