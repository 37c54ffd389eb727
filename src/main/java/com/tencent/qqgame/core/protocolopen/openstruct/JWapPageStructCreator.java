/*
 * Rebuilds a JWapPageStruct from the one string it writes. A null page that went through
 * writeString reads back as null.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

final class JWapPageStructCreator implements Parcelable.Creator<JWapPageStruct> {

	@Override
	public JWapPageStruct createFromParcel(Parcel source) {
		JWapPageStruct item = new JWapPageStruct();
		item.page = source.readString();
		return item;
	}

	@Override
	public JWapPageStruct[] newArray(int size) {
		return new JWapPageStruct[size];
	}

}
