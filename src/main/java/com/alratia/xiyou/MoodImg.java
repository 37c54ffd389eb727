/*
 * Image item at x, y; the constructor tags it type 1.
 */
package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

class MoodImg extends Item {

	public MoodImg(int nx, int ny, Image nimg) {
		x = nx;
		y = ny;
		image = nimg;
		type = 1;
	}

	Image image;

}
