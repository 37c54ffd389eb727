/*
 * Reads the single int that JPrivateMessageCountStruct writes into a new instance's count.
 * newArray only allocates the typed array that Parcelable.Creator requires.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

final class JPrivateMessageCountStructCreator implements Parcelable.Creator<JPrivateMessageCountStruct> {
	public JPrivateMessageCountStruct createFromParcel(Parcel parcel) {
		// 新生成一个返回结构
		JPrivateMessageCountStruct item = new JPrivateMessageCountStruct();
		item.count = parcel.readInt();
		return item;
	}

	public JPrivateMessageCountStruct[] newArray(int size) {
		return new JPrivateMessageCountStruct[size];
	}
}
