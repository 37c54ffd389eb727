/*
 * Holds a clickable image's position and tests whether a touch point falls inside it, using the
 * image's own size for the bounds; clear drops the image and text references.
 */
package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

public class MyBottom {
    Image img,img2;
    Goods gs;
	int imgX,imgY,imgWidth,imgHeight;
	String s;
	public boolean ifOnkey=false;
	
	public int getBottomW()
	{
		return imgX+img.getWidth();
	}
	public int getBottomH()
	{
		return imgY+img.getHeight();
	}
	public void setBotton_Image_X(int x)
	{
		imgX=x;
	}
	public void setBotton_Image_Y(int y)
	{
		imgY=y;
	}
	public int getImage_X()
	{
		return imgX;
	}
	public int getImage_Y()
	{
		return imgY;
	}
	/**
	 * Edges are excluded: with imgX=10 and a 20-wide image, only x from 11 to 29 counts as a hit.
	 */
	public boolean getKeyTurn(int key_x,int key_y)
	{
		if(key_x>imgX&&key_x<getBottomW()&&key_y>imgY&&key_y<getBottomH())
		{
			return true;
		}
		else
		{
			return false;
		}
	}
    public void clear() {
        gs = null;
        s = null;
        if (img != null) {
            img.clear();
        }
        img = null;
        if (img2 != null) {
            img2.clear();
        }
        img2 = null;
    }
}
