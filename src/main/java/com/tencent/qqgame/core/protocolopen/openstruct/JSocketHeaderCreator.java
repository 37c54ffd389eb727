package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

final class JSocketHeaderCreator implements Parcelable.Creator<JSocketHeader> {
	public JSocketHeader createFromParcel(Parcel parcel) {
		// 新生成一个返回结构
		JSocketHeader item = new JSocketHeader();
		item.size = parcel.readInt();
		item.head = new byte[item.size];
		// 头部数据
		parcel.readByteArray(item.head);
		return item;
	}

	public JSocketHeader[] newArray(int size) {
		return new JSocketHeader[size];
	}
}
