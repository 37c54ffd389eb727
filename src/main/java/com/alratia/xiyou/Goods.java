/*
 * Extends IEquip with item type, currency, shop and unseal fields. The constructor sets equipKind
 * to 2, and clone builds a new instance by assigning fields one at a time.
 */
package com.alratia.xiyou;

public class Goods extends IEquip
{
	//---------------需要获取的数据-----------------
	public int[][] Goodsvalue;
	public short GoodsType = 0; 		//道具类型
	public short moneyType = 0; 		//货币类型
	public byte GoodsSubType = 0;	//属性道具子类型
	public short freetime = 3;		//晶石解封道具使用的次数
	public short freetimeCD = 0;		//晶石解封道具的CD
	//==============================================
	
	//---------------自己使用的数据-----------------
	public int h = 40;
	public int h_time = 1; 
	public int icon_time = -1;
	
	//------------商店----------------
	public int addHP = 0; //宝物、补品的属性
	public int addMP = 0;
	public byte buyNum = 0;//购买的道具数量
	//--------------------------------
	
	public int ifDie = -1;
	
	//---------------------------------------------
	public Goods()
	{
		super.equipKind = 2;
	}
	
	/**
	 * 克隆
	 */
	@Override
	public Goods clone()
	{
		// Only the listed fields are copied. h, h_time, icon_time and ifDie keep their defaults.
		Goods gl = new Goods();
		
		// Goodsvalue is shared rather than copied: both objects point to the same array, so
		// writing one object's entries changes the other's. timeS, which GameDining counts down,
		// is not assigned, so a clone does not take the source's timer.
		gl.Goodsvalue = this.Goodsvalue;
		gl.moneyType = this.moneyType;
		gl.GoodsSubType = this.GoodsSubType;
		gl.freetime = this.freetime;
		gl.freetimeCD = this.freetimeCD;
		
		gl.addHP = this.addHP;
		gl.addMP = this.addMP;
		gl.buyNum = this.buyNum;
		gl.discount = this.discount;	
		gl.EquipDescribe = this.EquipDescribe;
		gl.EquipName = this.EquipName;
		gl.EquipUID = this.EquipUID;
		gl.EquipIndex = this.EquipIndex;
		gl.GoodsType = this.GoodsType;
		gl.ImgID = this.ImgID;
		gl.Price = this.Price;
		gl.resNum = this.resNum;
		gl.percent = this.percent;
		gl.bindDiuqi = this.bindDiuqi;
		gl.bindChushou = this.bindChushou;
		gl.bindJuntuan = this.bindJuntuan;
		gl.bindZengsong = this.bindZengsong;
		gl.bindJiaoyi = this.bindJiaoyi;
		gl.goodsType = this.goodsType;
		gl.goodsNot = this.goodsNot;
		
		return gl;
	}
}
