/*
 * Reads status and then balance into a fresh instance, matching the write order in JbalanceStruct.
 * newArray only allocates the typed array.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

final class JbalanceStructCreator implements Parcelable.Creator<JbalanceStruct> {
	public JbalanceStruct createFromParcel(Parcel parcel) {
		// 新生成一个返回结构
		JbalanceStruct item = new JbalanceStruct();
		item.status = parcel.readInt();
		item.balance = parcel.readInt();
		return item;
	}

	public JbalanceStruct[] newArray(int size) {
		return new JbalanceStruct[size];
	}
}
