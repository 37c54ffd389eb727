/*
 * Models one mailbox entry and carries out the mailbox actions the player's key presses trigger.
 * The two-argument constructor stores the canvas and game in static fields that every instance
 * shares, and every action method uses them, so that constructor must run first. keySysMsg works
 * on the whole igMainGame.mailList. keyMsg picks a branch from the selected entry's type and the
 * key, writes request parameters into igMainGame.mgHasttable, calls gameSendCmd, removes the entry
 * at igMainCanvas.ac.getIndex() and then calls initMsg to recount unread mail. Promotion entries
 * (type 99) go through gameCuxiao, which reads the SysTrap attached by setTheTrap.
 */
package com.alratia.xiyou;

import com.alratia.net.Pay;

/**
 * 系统消息类
 */
public  final class SysMsg {
	/**
	 * Static counter shared by all instances, used only by the five-argument constructor; being a
	 * short, it wraps from 32767 to -32768.
	 */
	private static short COUNT_ID = 0;

	/** 主类的指针 */
	public static MainCanvas igMainCanvas;
	/**
	 * Static, so every SysMsg reads the same game; it is null until the two-argument constructor
	 * has run.
	 */
	public static MainGame igMainGame;
	
	public IEquip equip;
	
	/** 发件人ID */
	public int fromID = -1;
	
	/** 发件人 */
	public String from = "";

	/** 内容 */
	public String body = "";
	
	/** 如果是商品 ifGoods=1，否则=-1 */
	public byte ifGoods = -1;
	
	/** 商品类型冰雪商城类型 */
	public int GoodsID = 0;
	
	/** 商品图片编号 */
	public int GoodsImg = 0;
	
	/** 商品名称 */
	public String GoodsName = "";
	
	/** 商品名称字体颜色 */
	public int goodsNameColor = 16777215;
	
	/** 商品价格 */
	public int price = 0;
	
	/** 货币类型 */
	public byte moneyType = 0;
	
	/** 订单ID */
	public int orderID = -1;
	
	/** 部件标识 */
	public int bujianID = -1;
	
	/** 消息号 */
	public short msgID = 0;

	/** 消息标题 */
	public String fromTitle = "";

	/** 是否已读 */
	public boolean isRead = false;

	/** 1=系统消息，2=聊天消息  4=交易请求  9=助拳  50=邀请好友  51=邀请组队  52=拜师邀请  53=收徒邀请  54=帮会邀请  55=【抢购】系统 56=领取物品 57.【家园】邀请 58.结婚邀请  99=促销信息 */
	public byte type;
	
	private String strEmailTitle = "";
	
	/**
	 * Unread count for igMainGame.mailList as of the last initMsg call; it is kept per instance,
	 * so only the instance that handled the key holds the fresh value.
	 */
	public int msgRemainNumber = 0;
	
	public byte msgStatus = 0;
	
	private String[] msgMenu = null;
	
	public int fontColor = 0;
	
	/**
	 * Set through setTheTrap or by keyMsg's type-99 branch, and read by gameCuxiao.
	 */
	private SysTrap theTrap = null;
	
	public SysMsg(){
	}

	/**
	 * Builds a listed message and gives it the next sequence number as msgID.
	 */
	public SysMsg(int i_fromID, String s_from, String s_body, boolean b_ifRead, byte y_type){
		fromID = i_fromID;
		from = s_from;
		body = s_body;
		isRead = b_ifRead;
		type = y_type;
		// Example: the first message built this way gets msgID 0, the next gets 1, and so on.
		msgID = COUNT_ID;
		COUNT_ID++;
		fromTitle = "(未读)";
	}
	
	/**
	 * Only wires the shared static pointers; COUNT_ID is untouched and msgID stays 0.
	 */
	public SysMsg(MainCanvas mainCanvas,MainGame mainGame){
		igMainCanvas = mainCanvas;
		igMainGame = mainGame;
	}

	/**
	 * 邮件主按键操作状态
	 * @param d_Key  接受操作参数
	 * 	1024  查看
	 * 	2048  删除
	 * 	50    删除全部
	 * 	53    清空已读
	*/
	public void keySysMsg(int d_Key){
		switch(d_Key){
		case 1024://查看
			break;
			
		case 2048://删除
			break;
			
		case 50://删除全部
			// Scans from the end; if any read promotion (type 99) is present, it shows popup 1043
			// with scInfoType 7 and returns before removing anything. Example: [unread chat, read
			// type 99] leaves both entries in place.
			for(int i=igMainGame.mailList.size()-1; i>=0; i--){
				if(((SysMsg)igMainGame.mailList.elementAt(i)).isRead && ((SysMsg)igMainGame.mailList.elementAt(i)).type==99){
					igMainCanvas.gamePlaying.gamePopUp.scInfoType = 7;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1043, -1);
					return;
				}
			}
			igMainGame.mailList.removeAllElements();
			igMainCanvas.gamePlaying.gameui.judgeSysMsgIndex(0);
			// Set directly to zero because the list was just emptied, so no recount is needed.
			msgRemainNumber = 0;
			igMainCanvas.theGame.gameInfo = "已删除全部邮件！";
			igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			break;
			
		case 53://清空已读
			// Same guard as delete-all, but with scInfoType 6.
			for(int i=igMainGame.mailList.size()-1; i>=0; i--){
				if(((SysMsg)igMainGame.mailList.elementAt(i)).isRead && ((SysMsg)igMainGame.mailList.elementAt(i)).type==99){
					igMainCanvas.gamePlaying.gamePopUp.scInfoType = 6;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1043, -1);
					return;
				}
			}

			// Removes from the end so that removeElementAt never shifts an index still to be
			// visited. Example with read entries at 0 and 1 of three: i=2 is kept, then 1 and 0
			// are removed; a forward loop would skip the entry that moves into slot 0.
			for(int i=igMainGame.mailList.size()-1; i>=0; i--){
				if(((SysMsg)igMainGame.mailList.elementAt(i)).isRead){
					igMainGame.mailList.removeElementAt(i);
				}
			}
			igMainCanvas.gamePlaying.gameui.judgeSysMsgIndex(0);
			igMainGame.gameInfo = "操作成功！";
			igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			break;
			
		}
	}
	
	
	/**
	 * 邮件内部按键操作状态
	 * @param d_Key  接受操作参数
	 * 	1024  接受
	 * 	2048  拒绝
	 * @param backGameStatus
	*/
	public void keyMsg(int d_Key, byte backGameStatus, byte backStatus, SysMsg theMsg){
		// Branches on theMsg.type, while removals use ac.getIndex(), so the caller must pass the
		// entry found at that index.
		switch(theMsg.type){
		case 1://系统消息
			switch(d_Key){
			case 1024://接受
				break;
				
			case 2048://删除邮件
				// Removes the selected entry, then recounts unread mail.
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			case -1:
			case -2:
				// Keys -1 and -2 are passed through to cutString2.KeyPress.
				igMainCanvas.cutString2.KeyPress(d_Key);
				break;
			}
			break;
			
			
			
		case 2://聊天消息		
			switch(d_Key){
			case 1024: //接受---回复
				if(igMainGame.mailList.size()>0){
					if(igMainCanvas.ac.getIndex()>=0){
						if(theMsg.type == 2 ){
							//回复信息
							if(theMsg.fromID>0){
								// Needs a positive fromID; setTheTrap marks entries with -2, so
								// those never open the chat input.
								igMainCanvas.gameWorld.inputChat((byte) -2, theMsg.fromID, theMsg.from);
							}
						}else if(theMsg.type != 10){						
							igMainGame.mgHasttable.put("msgID",theMsg.msgID+"");
							igMainGame.mgHasttable.put("orderID",theMsg.orderID+"");
						}
						
					}
				}
				break;
				
			case 2048://删除邮件
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			case 16384://回复
				if(igMainGame.mailList.size()>0){
					if(igMainCanvas.ac.getIndex()>=0){
						if(theMsg.type == 2 ){
							//回复信息
							if(theMsg.fromID>0)
								igMainCanvas.gameWorld.inputChat((byte) -2, theMsg.fromID, theMsg.from);
						}else if(theMsg.type != 10){
							igMainGame.mgHasttable.put("msgID",theMsg.msgID+"");
							igMainGame.mgHasttable.put("orderID",theMsg.orderID+"");
						}
					}
				}
				break;


			}
			break;
			
		
		case 4://交易请求
			switch(d_Key){
			case 1024: //接受---同意
				// Parameters go into mgHasttable before gameSendCmd. Here accept sends sendSelect
				// "0" and reject sends "-1", and the entry is removed before the command is sent.
				igMainGame.mgHasttable.put("sendSelect", "0");
				igMainGame.mgHasttable.put("orderID", ""+theMsg.orderID);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				igMainGame.gameSendCmd(33077, true);
				break;

			case 2048: //拒绝---不同意
				igMainGame.mgHasttable.put("sendSelect", "-1");
				igMainGame.mgHasttable.put("orderID", ""+theMsg.orderID);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				igMainGame.gameSendCmd(33077, true);
				break;

			case -1:
			case -2:
				igMainCanvas.cutString2.KeyPress(d_Key);
				break;
			}
			break;


		case 9://助拳请求
			switch(d_Key){
			case 1024: //接受---同意
				// For this type, accept sends ifDrank "1" and reject sends "0", along with the
				// sender, order and bujianID.
				igMainGame.mgHasttable.put("ifDrank", "1");
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				igMainGame.mgHasttable.put("orderID", ""+theMsg.orderID);
				igMainGame.mgHasttable.put("bujianID", ""+theMsg.bujianID);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				igMainGame.gameSendCmd(33910, false);
				break;

			case 2048: //拒绝---不同意
				igMainGame.mgHasttable.put("ifDrank", "0");
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				igMainGame.mgHasttable.put("orderID", ""+theMsg.orderID);
				igMainGame.mgHasttable.put("bujianID", ""+theMsg.bujianID);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				igMainGame.gameSendCmd(33910, false);
				break;

			case -1:
			case -2:
				igMainCanvas.cutString2.KeyPress(d_Key);
				break;
			}
			break;

			
		case 50://邀请好友
			switch(d_Key){
			case 1024: //接受---同意
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				// Here accept sends ifDrank "0" and reject sends "1", the reverse of type 9; the
				// same holds for types 51 to 55 and 59.
				igMainGame.mgHasttable.put("ifDrank", "0");
				igMainGame.gameSendCmd(34003, false);
				
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			case 2048: //拒绝---不同意
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				igMainGame.mgHasttable.put("ifDrank", "1");
				igMainGame.gameSendCmd(34003, false);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			}
			break;
			
		case 51://邀请组队
			switch(d_Key){
			case 1024: //接受---同意
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				igMainGame.mgHasttable.put("ifDrank", "0");
				igMainGame.gameSendCmd(33055, false);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			case 2048: //拒绝---不同意
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				igMainGame.mgHasttable.put("ifDrank", "1");
				igMainGame.gameSendCmd(33055, false);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			}
			// Runs after every key for this type, including keys that match neither branch.
			igMainCanvas.initFriend();
			break;
			
		case 52://拜师请求
			switch(d_Key){
			case 1024: //接受---同意
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				igMainGame.mgHasttable.put("ifDrank", "0");
				igMainGame.gameSendCmd(33026, false);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			case 2048: //拒绝---不同意
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				igMainGame.mgHasttable.put("ifDrank", "1");
				igMainGame.gameSendCmd(33026, false);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			}
			break;
			
		case 53://收徒请求
			switch(d_Key){
			case 1024: //接受---同意
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				igMainGame.mgHasttable.put("ifDrank", "0");
				igMainGame.gameSendCmd(33031, false);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			case 2048: //拒绝---不同意
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				igMainGame.mgHasttable.put("ifDrank", "1");
				igMainGame.gameSendCmd(33031, false);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			}
			break;
			
		case 54://邀请帮会
			switch(d_Key){
			case 1024: //接受---同意
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				igMainGame.mgHasttable.put("ifDrank", "0");
				igMainGame.gameSendCmd(33205, false);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			case 2048: //拒绝---不同意
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				igMainGame.mgHasttable.put("ifDrank", "1");
				igMainGame.gameSendCmd(33205, false);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;
			}
			break;
			
		case 56://领取物品
			switch(d_Key){
			case 1024: //接受---同意
				igMainGame.mgHasttable.put("sendSelect", "0");
				igMainGame.mgHasttable.put("orderID", ""+theMsg.orderID);
				igMainGame.gameSendCmd(33419, true);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			case 2048: //拒绝---不同意
				igMainGame.mgHasttable.put("sendSelect", "-1");
				igMainGame.mgHasttable.put("orderID", ""+theMsg.orderID);
				igMainGame.gameSendCmd(33419, true);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;
			}
			break;
			
		case 101://提交建议
		case 102://提交问题
			switch(d_Key){
			case 1024: //
			case 16384://
				// Counts the whole mailList: with 4 or more entries it sets isTiShi and a limit
				// message and returns. Example: size 4 is blocked, size 3 opens inputMessage.
				if(igMainGame.mailList!=null && igMainGame.mailList.size()>3){
					igMainCanvas.isTiShi = 1;
					igMainGame.gameInfo = "您的留言已达上限，请先删除一条留言后再发布留言！";
					return;
				}
				
				igMainCanvas.gameWorld.inputMessage();
				break;

			case 2048: //
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			}
			break;
			
		case 59://【家园】邀请
			switch(d_Key){
			case 1024: //接受---同意
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				igMainGame.mgHasttable.put("ifDrank", "0");
				igMainGame.gameSendCmd(34811, true);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			case 2048: //拒绝---不同意
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				igMainGame.mgHasttable.put("ifDrank", "1");
				igMainGame.gameSendCmd(34811, true);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			}
			break;
			
		case 57://【家园】邀请
			switch(d_Key){
			case 1024: //接受---同意
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				// fromEmail is set before command 33709 is sent.
				igMainCanvas.fromEmail = true;
				igMainGame.gameSendCmd(33709, true);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			case 2048: //拒绝
				// For this type, reject only recounts; the entry stays in the list and no command
				// is sent.
				initMsg();
				break;
			}
			break;
			
		case 58://结婚邀请
			switch(d_Key){
			case 1024: //接受---同意
				igMainGame.mgHasttable.put("sendSelect", "0");
				// For types 58 and 60, the orderID parameter takes the sender's fromID, not
				// orderID.
				igMainGame.mgHasttable.put("orderID", ""+theMsg.fromID);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				igMainGame.gameSendCmd(33246, true);
				break;

			case 2048: //拒绝
				// Reject sends sendSelect "1" here, while types 4 and 56 send "-1".
				igMainGame.mgHasttable.put("sendSelect", "1");
				igMainGame.mgHasttable.put("orderID", ""+theMsg.fromID);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				igMainGame.gameSendCmd(33246, true);
				break;
			}
			break;
		case 60://答谢宴会
			switch(d_Key){
			case 1024: //接受---同意
				igMainGame.mgHasttable.put("useType", "0");
				igMainGame.mgHasttable.put("orderID", ""+theMsg.fromID);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				
				igMainGame.gameSendCmd(33244, true);
				
				break;

			case 2048: //拒绝
				igMainGame.mgHasttable.put("useType", "1");
				igMainGame.mgHasttable.put("orderID", ""+theMsg.fromID);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				igMainGame.gameSendCmd(33244, true);
				break;
			}
			break;
			
		case 55://【抢购】系统
			switch(d_Key){
			case 1024: //接受
				igMainGame.mgHasttable.put("playerID",theMsg.fromID+"");
				igMainGame.mgHasttable.put("ifDrank", "0");
				igMainGame.gameSendCmd(33223, true);
				igMainGame.mailList.removeElementAt(igMainCanvas.ac.getIndex());
				initMsg();
				break;

			case 2048: //拒绝
				initMsg();
				break;
			}
			break;
			
		case 99://【促销信息】        
			switch(d_Key){
			case 1024: //查看
				// Copies the selected entry's trap into this instance and into igMainGame before
				// gameCuxiao reads this.theTrap, so this order is required; the entry stays in the
				// list.
				theTrap = theMsg.getTheTrap();
				igMainGame.theTrap = theTrap;
				gameCuxiao();
				initMsg();
				break;

			case 2048: //删除邮件
				// Only recounts; the promotion entry is not removed.
				initMsg();
				break;
			}
			break;
			
		case 100://【内部信息】        
			switch(d_Key){
			case 1024: //接受
				break;

			case 2048: //删除邮件
				initMsg();
				break;
				
			case -1:
			case -2:
				igMainCanvas.cutString2.KeyPress(d_Key);
				break;
			}
			break;
		}
	}
	
	/**
	 * Recounts unread entries from scratch. Example: 5 entries with 2 read gives 3; an empty list
	 * gives 0.
	 */
	public void initMsg(){
		msgRemainNumber = 0;
		for(int i=0; i<igMainGame.mailList.size(); i++){
			if(!((SysMsg)igMainGame.mailList.elementAt(i)).isRead){
				msgRemainNumber++;
			}
		}
	}
	
	public SysTrap getTheTrap() {
		return theTrap;
	}

	public void setTheTrap(SysTrap theTrap) {
		this.theTrap = theTrap;
		// The -2 sender id tags the entry, which keeps the type-2 reply branches from opening
		// chat.
		fromID = -2;
	}
	
	public void gameCuxiao(){
		// Types 0, 1, -1 and 6 send 33058 at once; types 2 and 5 send it only when the Pay call
		// returns true; any other value does nothing. theTrap must not be null here.
		switch(theTrap.shiType){
		case 0:
		case 1:
		case -1:
			igMainGame.gameSendCmd(33058, false);
			break;
			
		case 2:
			// payURL must have at least two elements.
			if(Pay.smsPay(theTrap.payURL[0], theTrap.payURL[1], igMainGame.ogMember.ogmUID+"", MainGame.aid+"",
					igMainGame.union,theTrap.shiRate,theTrap.shiCount)){
				igMainGame.gameSendCmd(33058, false);
			}
			break;

		case 5:
			if(Pay.gmpPay(theTrap.payURL, igMainGame.ogMember.ogmUID+"", MainGame.aid+"",
					igMainGame.union,(short)theTrap.shiCount,theTrap.shiRate)){
				igMainGame.gameSendCmd(33058, false);
			}
			break;
			
		case 6:
			igMainGame.gameSendCmd(33058, false);
			break;
			
		}
	}
	
	/**
	 * Types without a case here (for example 56 to 58) leave the previous title unchanged; type 99
	 * copies igMainGame.s_temp.
	 */
	public void emailType(byte type){
		switch(type){
		case 1://系统
			strEmailTitle = "系统邮件";
			break;
			
		case 2://聊天
			strEmailTitle = "聊天邮件";
			break;
			
		case 4://交易
			strEmailTitle = "交易请求";
			break;
			
		case 9://助拳
			strEmailTitle = "助拳请求";
			break;

		case 50://邀请好友
			strEmailTitle = "邀请好友";
			break;
			
		case 51://邀请组队
			strEmailTitle = "邀请组队";
			break;
			
		case 52://拜师邀请
			strEmailTitle = "拜师请求";
			break;
			
		case 53://收徒邀请
			strEmailTitle = "收徒请求";
			break;
			
		case 54://帮会邀请
			strEmailTitle = "帮会邀请";
			break;
			
		case 99://促销
			strEmailTitle = igMainGame.s_temp;
			break;
			
		case 100://游戏公告
			strEmailTitle = "游戏公告";
			break;
			
		case 101://提交建议
			strEmailTitle = "提交建议";	
			break;		
			
		case 102://提交问题
			strEmailTitle = "提交问题";
			break;
		case 55://【抢购】系统
			strEmailTitle = "【抢购】系统";
			break;
		}
	}
}
