/*
 * Reads the int and then the byte array, in the order JSocketHeader writes them. createByteArray
 * supplies a fresh array that replaces the one-byte default.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

final class JSocketHeaderCreator implements Parcelable.Creator<JSocketHeader> {
	public JSocketHeader createFromParcel(Parcel parcel) {
		// 新生成一个返回结构
		JSocketHeader item = new JSocketHeader();
		item.size = parcel.readInt();
		// 头部数据
		item.head = parcel.createByteArray();
		return item;
	}

	public JSocketHeader[] newArray(int size) {
		return new JSocketHeader[size];
	}
}
