/*
 * Text item at x, y; color starts at -999 and the item is tagged type 0.
 */
package com.alratia.xiyou;

class MoodString extends Item {

	int color=-999;

	public MoodString(int nx, int ny, String nstr) {
		x = nx;
		y = ny;
		str = nstr;
		type = 0;

	}

	String str;

}
