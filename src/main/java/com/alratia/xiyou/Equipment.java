/*
 * Holds one equipment item's id, type, usage limits, six combat stats and gem sockets, on top of
 * the common item fields from IEquip. Sockets live in BaoType, one row of four shorts per socket,
 * and addHole grows them. clone builds an independent copy of those rows while copying most other
 * fields directly.
 */
package com.alratia.xiyou;

public class Equipment extends IEquip{
	 /**
		 * 装备部位
		 * 
		 * 0普通!1！法宝！2马！3令牌4家园5虚拟装备！6纹饰
		 * */ 
	 public short Equipid=-1;
	 public byte TaoIndex=0;
	 public byte EquipType=-1;//装备类型 
	 
	 public byte ifUsed=2;//是否被使用 2没有使用1为唯一物品0坑位空
	 
	 public byte EquipUseType=0;//装备可不可以使用
	 public short EquipUseNum=0;
	 public byte EquipExtendType=0;
	 public int EquipExtendNum=0;
	 public int wastage=0;
	 
	 public byte RNStone=0;//改变几次属性(金宝藤，提升成功率)
	 

	 
	 public int meAttack=1;/**物理攻击*/
	 public int meZhong=1;/**物理抗性*/
	 public int meMagicAttack=1;/**法术攻击*/
	 public int meRecovery=1;/**回复HP*/
	 public int meDodge=1;/**命中率*/
	 public int meMagicRecovery=1;/**法术抗性*/
	 
	 public byte equipLV=0;
	 
	 public byte BaoCount=0;//装备里面宝石孔的个数
	 public byte holeNum=4;//镶嵌孔个数
	 /**
	  * Starts with four zeroed rows, one per default hole; holeNum and the row count rise together
	  * only through addHole.
	  */
	 public short[][] BaoType={{0,0,0,0},{0,0,0,0},{0,0,0,0},{0,0,0,0}};
	 
	 public void addHole(){
		 holeNum++;
		 // Grows by one zeroed row, e.g. from 4 rows to 5 as holeNum goes from 4 to 5; the
		 // existing rows are copied by reference into the new array.
		 short[][] dup =new short[BaoType.length +1][4];
		 System.arraycopy(BaoType, 0, dup, 0, BaoType.length);
		 BaoType=dup;
	 }
	 public byte level=0;
	public Equipment(){
		// Marks the item kind as 1 in the inherited equipKind field.
		this.equipKind=1;
	}
	/**
	 * BaoType is copied row by row. ifUsed, RNStone, wastage and level are not
	 * copied. EquipExtendNum is copied only when the extend type, already set on the copy, is
	 * above 0.
	 */
	public Equipment clone(){
		Equipment equipment=new Equipment();
		equipment.BaoCount=this.BaoCount;
		equipment.holeNum=this.holeNum;
		// Each row is cloned, so changing a gem on the copy leaves the original's sockets
		// unchanged.
		equipment.BaoType=new short[this.BaoType.length][];
		for(int i=0;i<this.BaoType.length;i++){
			equipment.BaoType[i]=this.BaoType[i].clone();
		}
		equipment.discount=this.discount;
		equipment.EquipDescribe=this.EquipDescribe;
		equipment.EquipExtendType=this.EquipExtendType;
		if(equipment.EquipExtendType>0){
			equipment.EquipExtendNum=this.EquipExtendNum;
		}
		equipment.Equipid=this.Equipid;
		equipment.equipLV=this.equipLV;
		equipment.EquipName=this.EquipName;
		equipment.EquipType=this.EquipType;
		equipment.EquipUID=this.EquipUID;
		equipment.EquipUseNum=this.EquipUseNum;
		equipment.EquipUseType=this.EquipUseType;
		equipment.ImgID=this.ImgID;
		equipment.bindDiuqi=this.bindDiuqi;
		equipment.bindChushou=this.bindChushou;
		equipment.bindJuntuan=this.bindJuntuan;
		equipment.bindZengsong=this.bindZengsong;
		equipment.bindJiaoyi=this.bindJiaoyi;
		equipment.TaoIndex=this.TaoIndex;
		equipment.meAttack=this.meAttack;
		equipment.meDodge=this.meDodge;
		equipment.meMagicAttack=this.meMagicAttack;
		equipment.meMagicRecovery=this.meMagicRecovery;
		equipment.meRecovery=this.meRecovery;
		equipment.meZhong=this.meZhong;
		equipment.percent=this.percent;
		equipment.Price=this.Price;
		return equipment;
	}

}
