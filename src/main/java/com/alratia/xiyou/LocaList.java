package com.alratia.xiyou;

/**
 * A node can nest further LocaList nodes in svrList, forming a tree.
 */
public class LocaList {
	short locaID; //服务器位置
	String locaName; //服务器名称
	String[] friendName=null; //好友名称

	
	LocaList[] svrList;
	byte index=0;

	String serverURL="";
	byte svrType; // svrType=2时，svrList字段表示分组。 svrType=1时 svrList
					// 字段表示具体服务器名称

}
