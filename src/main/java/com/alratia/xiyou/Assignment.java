/*
 * Plain data holder for one task: its level, title, type, target counts, messages, reward goods,
 * target maps, dialogue lines and NPC portraits, and route fields. Code elsewhere sets and reads
 * the public fields directly. clone gives a new task that shares the arrays task1, task2, assiType
 * and award with the source.
 */
package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

public class Assignment{
	 public int assiUID=-1;
	 
	 public short missLevel=-1;//任务等级
	 public String missTitile="11";//任务标题
	 public byte Misstype=0;//任务类别1世家任务2校园任务3固定活动4随机副本5主线任务
	 
	 public int tecID=-1;//传功业绩的id号
	 public int toNPCUID=-1;//对话的NPC起始点
	 public byte type =-1;//根据此增加图标效果
	 public byte count=0;//任务目标数量
	 public byte num=0;//当前任务目标的数量
	 public String assiMessage0="";//任务目标信息
	 public String assiMessage="";//任务详细信息
	 public String finishMessage="";//任务完成时候显示的信息
	 
	 public int[] mapID=null;//任务目标地图的ID
	 public String awardName="";//奖励目标物品名称
	 public String name="";
	 
	 public boolean mainExecute=true;//主线任务可以执行不
	 public boolean accept=false;//已经接受了此任务
	 public boolean finish=true;//任务的状态：是否刚接受
	 public Goods[][] award=null;//奖励
	 public int[][] assiType=null;//任务目标信息
	
	 public int isAssiNum=0;//判断是属于支线还是世家
	 
	 public taskAssi[] task1=null;//任务1
	 public taskAssi[] task2=null;//任务2
	 
	 public String[][] missTop=null;//上面对话
	 public String[][] missBot=null;//下面对话
	 public Image talkNPCTop=null;//对话头像
	 public Image talkNPCBot=null;//对话头像
	 public byte indexTop=-1;//上面对话
	 public byte indexBot=-1;//下面对话
	 
	 public byte findType=-1;
	 public byte copyType=0;
	 public short toMap=0;
	 public short toMap_X=-1;
	 public short toMap_Y=-1;
	 
	 
	  
	 /**
	  * Only id, title, both messages, tecID, toNPCUID, type, name and the four shared arrays are
	  * copied; every other field keeps its default, e.g. missLevel -1, accept false, finish true.
	  */
	 public Assignment clone(){
		 Assignment miss=new Assignment();
		 miss.assiUID=this.assiUID;
		 miss.missTitile=this.missTitile;
		 miss.assiMessage0=this.assiMessage0;
		 miss.assiMessage=this.assiMessage;
		 miss.tecID=this.tecID;
		 miss.toNPCUID=this.toNPCUID;
		 miss.type=this.type;
		 miss.task1=this.task1;
		 miss.name=this.name;
		 miss.task2=this.task2;
		 miss.assiType=this.assiType;
	     miss.award=this.award;
		return miss;
	 }
	
}
