package com.alratia.xiyou;

/**
 * Package-private fields, so they are read and set only within com.alratia.xiyou.
 */
public class FightMsg {
	    byte bianhao;//人物编号
	    int fightID;//人物类型ID
	    String fightName;
	    int beiFightID;
	    int beiFight;
	    int fightHp;//攻击掉血量
	     int speedX;//位移
	    int fanshengHp=0;//回血 为负数掉血
	    byte fightType;//攻击类型1物理攻击2魔法攻击
	    byte ifFabao=0;//是否使用法宝1使用
	}
