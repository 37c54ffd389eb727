/*
 * Base for MoodString and MoodImg: a position plus a type tag set by each constructor.
 */
package com.alratia.xiyou;

class Item {

	int x, y;
	byte type;// 0：文字，1图片
	
}
