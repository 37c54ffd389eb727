/*
 * Loads an image from resPath; if loading throws, image stays null, yet useNum still becomes 1.
 */
package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

public class IImage {
	public Image image;
	public String resPath	= "";
	public short useNum		= 0;
	
	public IImage (String resPath) {
		this.resPath = resPath;
		try {
			image	= Image.createImage(resPath);
		} catch (Exception e) {

		}
		useNum++;
	}
}
