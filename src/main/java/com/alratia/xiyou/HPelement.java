package com.alratia.xiyou;

/**
 * 伤害文字对象类
 */
public class HPelement
{
	/** HP的文字的坐标 */
	int x = 0;
	/** HP的文字的坐标 */
	int y = 0;
	/** HP的值 */
	int HPnum = 0;
	/**
	 * Num starts at 100 on every new element.
	 */
	short Num = 100;
	/** 攻击类型 */
	byte attackedType = -1;
	/** 显示伤害自定义的字符串(例子：闪避等) */
	public String fightString = "";

}
