/*
 * Carries the data of one item or decoration: ids, counts, prices, names and text, timer parts and
 * synthesis data, each a public mutable field with a default, many of them -1. It has no methods,
 * so callers read and write fields directly, and IEquip extends it with more.
 */
package com.alratia.xiyou;

import java.util.Vector;

public class IObject {
	public int
		EquipUIDD					= -1;			//装饰物唯一ID；
	public byte
		equipKind				= -1;		//物品或装饰物判断；
	public int
		EquipUID				= -1,
		EquipNum				= 1,
		EquipNums				= 1;		//数量；
	public short
		EquipIndex				= -1,	// 物品索引
		ImgID					= 0,		//图片ID；
		Hunger					= 0;	// 饱食度
	public byte
		goodsType               = -1,	//物品类型>>草，树>>新增水壶、锄头
		percent					= 0,	// 成熟的百分比
		isSelectID              = -1,    //判断显示满级与否的
		stat					= 0;			//状态；
	
	public int
		oldPrice				= 0,
		Price					= 0,
		
		foodID					= 0;
	
	public String
		EquipName				= "",
		EquipInfo				= "",
		PlayName				= "",//玩家名字在死亡时；装饰物身上玩家名字；
		EquipDescribe			= "",
		EquipTime				= "",
		tempED                  = "";//截取字符串
	public byte
		timeH = 0,
		timeM = 0,
		oldS = -1;		//原时间秒；
	public int
		timeS = 0;
	public
	byte isActo				= -1;						//右军团，无军团排序；

	public String strInfoString = "B";
	
	public boolean isShouHuo = false;// 可否已经收获
	
	public byte heChengID = -1;// 合成目标ID  // 默认初始值
	public int  hechengNum = 0;// 自己可合成装备数量
	
	/**
	 * Each instance starts with its own empty Vector rather than one shared between objects.
	 */
	public    Vector hechengVector = new Vector(); // 合成附加的牌
	
	
	public short goodsNot = -1;//商品属于哪种类型
}
