/*
 * Spell record extending IObject: the fields default to 0 or -1 until other code sets them.
 */
package com.alratia.xiyou;

public class Magic extends IObject {
	public short magicType = 0;// 事法
	public short magicValue = 0;// 消耗/增加
	public short magicMP = 0;// 事法MP
	public short freetime = 0;// 魔法动画..
	public short freetime_temp = 0;// 魔法动画
	public short freetimeCD = 0;// 魔法冷却
	public int h = 40;
	public int h_time = 1;

	public int icon_time = -1;// 图标时间

	public byte level = 0;
	public String upInfo = "";

	public byte magicIndex = -1;
	public byte magicQuYU = -1;// 范围
	public byte magicKuaiJie = -1;// 快捷方式
	public byte magicInjury = -1;// type 1-八大类
	public int magicRange = -1;// 作用范围
	public int magicTime = -1;// 影响时间（为攻击时，为冷却时间）
	public int addDamage = -1;// 影响数值
	public int magic_prop1 = -1;
	public int magic_prop2 = -1;
	public boolean magic_isExist = false;

	/**
	 * Marks every Magic with the inherited equipKind 4.
	 */
	public Magic() {
		equipKind = 4;
	}

}
