/*
 * One menu's entries, width, expanded flag and two selection indices.
 */
package com.alratia.xiyou;

public class MenuClass {
	public String[] menuString;
	
	public int maxWidth;
	
	public boolean ifSelect=false;//展开
	
	public int selectIndex=0;//选中
	
	public int moveSelectIndex=0;//选中
}
