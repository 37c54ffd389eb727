package com.alratia.xiyou;

/**
 * Adds sale, binding and drop fields to IObject. ifUsed starts at -1.
 */
public class IEquip extends IObject {
	public byte discount 	= 100;	//打折率；
	
	public int
		fallDownX			= 0,
		fallDownY			= 0,
		Time 				= 200,	//时间；
		resNum				= 1;
	public byte
		bindDiuqi			= 2,	//丢弃；
		bindChushou 		= 2,	//出售；
		bindJuntuan 		= 2,	//军团；
		bindZengsong 		= 2,	//赠送；
		bindJiaoyi			= 4,	//交易；
		moneyType			= 0,
		level 				= 0,	//等级；
		ifUsed				= -1;//是否正在使用；
	public int
	wastage					= 0;
}
