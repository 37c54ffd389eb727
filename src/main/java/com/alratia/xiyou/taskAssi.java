package com.alratia.xiyou;

public class taskAssi{
	int monsterID;
	String monsterName;
	/**
	 * The counts are bytes, so needNum and nowNum hold -128 to 127.
	 */
	byte needNum;
	byte nowNum;
	byte type;//地图类型 0只可混战 1镇大将打普攻 2镇大将打boss  3镇大将打绑定打公共boss 赤壁大战: 绑定拿旗 公共boss
}
