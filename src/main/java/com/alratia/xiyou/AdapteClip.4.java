package com.alratia.xiyou;

import com.alratia.android.XiYou;
import com.alratia.android.util.lcdui.Image;
import com.jalvotor.andriod.outService.OpenposServiceHelper;
import com.zaltedex.smk.SMKHelper;

public class AdapteClip {
	public int playerID;
	public String shopName;
	public String shopSex;
	public Image unselect;
	/**
	 * 区块宽高、坐标
	 */
	public int clip_W = 0, clip_H = 0, clip_X = 0, clip_Y = 0;
	private MainCanvas mc = null;
	private MainGame mg = null;
	/**
	 * 指针的当前所指的行
	 */
	public int lineIndex = 0;
	/**
	 *	相对偏移的量
	 */
	public int v_Y = 0;
	
	//----------------------------------------------------------------------------------------------------
	/**
	 * 当前界面的类型
	 */
	public int gameStatus = -1;
	/**
	 * 分別驅動界面其它元素(如按鈕菜單等)時動態構建參數
	 */
	public int menuX = 0, menuY = 0, menuWidth = 0, menuHeight = 0;
	public int move_h = 0;
	public int _x = 0;
	
	public void igPointerPressed(int x, int y) {
		// Taps outside the clip are ignored, so a row scrolled out of view by v_Y cannot be hit.
		if (!mc.isCollide(x, y, clip_X, clip_Y, clip_W, clip_H))
			return;
		// size sets how many rows are hit-tested and must match the list that the branch below
		// indexes. Status 1028 with any sub-status other than 0, 3 or 4 falls back to cmdDatas.
		int size = 0;
		if (gameStatus == 48) {
			size = mg.frienderList.size();										// 好友添加列表
		} else if (gameStatus==1028&&mc.gamePlaying.gameui.gameMenuSubStatus==0) {
			size = mg.pkGuy.size();
		} else if (gameStatus==1028&&mc.gamePlaying.gameui.gameMenuSubStatus==3) {			//法宝
			size = mc.myFaBao.size();
		}else if (gameStatus==1028&&mc.gamePlaying.gameui.gameMenuSubStatus==4) {			//部件
			size = mc.bujianGoods.size();
		}	else if (gameStatus == 106) {
			size = mg.chouren.size();											
		} else if (gameStatus == 1006) {
			size = mg.onlineUserList.size();										// 在线用户列表
		} else if (gameStatus == 41) {								// 世界任务
			size = mc.MissV.size();
		} else if (gameStatus == 54) {							// 邮件列表
			size = mg.mailList.size();
		} else if (gameStatus == 123||gameStatus == 81) {
			size = mc.taskMenu.size();
		} else if (gameStatus == 57) {
			size = mg.frienderList.size();
		} else if (gameStatus == 97) {
			size = mg.zhenfaVc.size();
		} else if (gameStatus == 1053) {
			size = mc.cmdDatas.size();
		} else {
			size = mc.cmdDatas.size();
		}
		
		int frame_h = 0, frame_w = 0;
		// Fixed 45x322 rows are used in these home states. Screens wider than 480 scale them by
		// 5/4 with integer division: 45 becomes 56 and 322 becomes 402.
		if ((GameHome.igGameStatus == 99 || GameHome.igGameStatus == 69 || GameHome.igGameStatus==101) && gameStatus != 1029) {
			frame_h = 45;
			frame_w = 322;
			if (ICanvas.ScreenWidth > 480) {
				frame_h = frame_h * 5 / 4;
				frame_w = frame_w * 5 / 4;
			}
		} else if (mc.gamePlaying.gameui.igGameMenu == 47&&mc.gamePlaying.gameui.gameMenuSubStatus == 17)
		{
			frame_h = mc.gamePlaying.gameui.frame_unselect.getHeight();
			frame_w =clip_W;
		}else if(gameStatus==1065)
		{
			// Status 1065 rows are 40 px narrower than unselect and one font line plus 20 px tall.
			frame_w=unselect.getWidth()-40;
			frame_h=ICanvas.fontHeight+20;
		}
		else {
			frame_h = mc.gamePlaying.gameui.frame_unselect.getHeight();
			frame_w = mc.gamePlaying.gameui.frame_unselect.getWidth();
		}
		for (int i = 0; i < size; i++) {
			// The bounds are strict, so a tap exactly on a row edge, or at x == clip_X, matches no
			// row. Rows never overlap, so at most one row can act.
			if (x > clip_X && x < clip_X + frame_w
					&& y > clip_Y + i * frame_h + v_Y&& y < clip_Y + i * frame_h + v_Y + frame_h 
					) {
				int temp=0;
				// Sub-status 4 of 1028 leaves lineIndex alone so that the check further down can
				// tell a first tap, which selects the row, from a tap on an already selected row,
				// which may hit its buttons. In that mode temp stays 0.
				if (gameStatus!=1028||mc.gamePlaying.gameui.gameMenuSubStatus!=4)
				{
					// temp keeps the row that was selected before this tap. Status 97 compares it
					// with i to detect a change of selection.
					temp=lineIndex;
					_x=0;
					lineIndex = i;}

					if (gameStatus == 1029) {
						Member frined = (Member) mc.cmdDatas.elementAt(lineIndex);
						mc.gameHome.playerLandID = frined.ogmUID;
						mc.gameHome.playerName = frined.ogmName;
						mg.mgHasttable.put("sex", "" + (int) frined.ogmSex);
						frined.ogmCaimature = 0;
						// 按家园当前状态发送对应请求
						switch (GameHome.igGameStatus) {
							
						case 65:
							mg.gameSendCmd(34079, true);
							break;
						case 66:
						    mc.gameHome.roomType=1;
							mg.gameSendCmd(34074, true);
							break;
						case 67:
							mg.gameSendCmd(34075, true);
							break;
						case 69:
							mc.gameHome.roomType=2;
							mg.gameSendCmd(34074, true);
							break;
						case 99:
							mc.gameHome.roomType=5;
							mg.gameSendCmd(34074, true);
							break;
						case 101:
							mc.gameHome.roomType=6;
							mg.gameSendCmd(34074, true);
							break;
							
						}
						mc.gamePlaying.gameui.backGameUI();
						return;
					} 
					
					/**********************************************************************
					 /* 功能：任務面板   *
					 /********************************************************************** */
					else if (gameStatus == 123) {
						if(mc.npcAssignment!=null&&(mc.npcAssignment.tecID==4||mc.npcAssignment.tecID==19))
						{
							mc.gamePlaying.gamemiss.setMissStep(102);
						}
						if (mc.gamePlaying.mubiaoPlayer != null) {
							
							// This path needs SCType to be null. npcType 10000-14999 becomes
							// copyType = value - 10000, and 15000-19999 becomes toMap = value -
							// 15000. For example, 10003 gives copyType 3 and 15020 gives toMap 20.
							if (mc.gamePlaying.mubiaoPlayer.npcType!=null&&(mc.SCType==null)&&lineIndex<mc.gamePlaying.mubiaoPlayer.npcType.length&&mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] >= 10000 && mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] <= 19999) {
								if (mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] >= 10000 && mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] <= 14999) {
									mg.copyType = (byte) (mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] - 10000);		// 副本
									mg.toMap = 0;
									mg.gameSendCmd(33075, true);
								} else if (mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] >= 15000 && mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] <= 19999) {
									mg.copyType = (byte) 0;
									mg.toMap = (short) (mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] - 15000);
									mg.gameSendCmd(33075, true);
								}
							} else if (mc.gamePlaying.gameui.isdialogf) {
								
								// The 60-70 range is tested before the wider 11-150 range, so ids
								// 60 to 70 send 33078 and never 33085. Keep this order if ranges
								// are added.
								if (mc.SCType[lineIndex] >= 60 && mc.SCType[lineIndex] <= 70) {
									mg.mgHasttable.put("NPCID", "" + mc.SCType[lineIndex]);
									mg.gameSendCmd(33078, true);
								} else if (mc.SCType[lineIndex] >= 11 && mc.SCType[lineIndex] <= 150) {
									mg.mgHasttable.put("Goodstype", "0");
									mg.mgHasttable.put("NPCID", "" + mc.SCType[lineIndex]);
									mg.gameSendCmd(33085, true);
								} else if (mc.SCType[lineIndex] >= 22031 && mc.SCType[lineIndex] <= 22090) {
									if (mc.SCType[lineIndex]==22057) {
										mc.gamePlaying.gameui.isdialogf = false;
										mc.gamePlaying.gameui.backGameUI();
									} 
									else {
										// 记下 NPC 功能编号，供 303 选项使用
										if (mc.SCType[lineIndex]>=22053&&mc.SCType[lineIndex]<=22055) {
											// 303 maps these ids to copyType: 22053 gives 100,
											// 22054 gives 101, 22055 gives 102.
											mc.gamePlaying.npcFuncId=mc.SCType[lineIndex];
										}
										
										mg.mgHasttable.put("NPCID", "" + mc.SCType[lineIndex]);
										mg.gameSendCmd(33069, true);

									}
								}else if(mc.SCType[lineIndex]>=204&&mc.SCType[lineIndex]<=284)
									{mg.mgHasttable.put("NPCID", "" + mc.SCType[lineIndex]);
											mg.gameSendCmd(33100, true); }
								else if (mc.SCType[lineIndex] ==314) {
									mg.gameInfo=mg.biguanStrng;
									mc.gamePlaying.gamePopUp.toGameUI(55, -1);
									// Returning here skips the dialog close at the end of the
									// branch, so the popup opens over the dialog. The same holds
									// for 315 and 316.
									return;
								}else if (mc.SCType[lineIndex] ==315) {
									mc.gamePlaying.gameui.gameMenuSubStatus=0;
									mg.mgHasttable.put("biguanType","2");
									mg.gameSendCmd(33324, true);
									mc.ifconfirm=true;
									return;
								}else if (mc.SCType[lineIndex] ==316) {
									mc.gamePlaying.gameui.gameMenuSubStatus=0;
									mg.mgHasttable.put("biguanType","1");
									mg.gameSendCmd(33324, true);
									mc.ifconfirm=true;
									return;
								}else if (mc.SCType[lineIndex] ==317) {
									mg.mgHasttable.put("biguanType","0");
									mc.ifconfirm=false;
									mg.gameSendCmd(33325, true);
								}
								
								else if (mc.SCType[lineIndex] == 303) { 
									if (	mc.gamePlaying.npcFuncId==22053) {
										mg.copyType=100;
										mg.toMap=0;
									}else if (mc.gamePlaying.npcFuncId==22054) {
										mg.copyType=101;
										mg.toMap=0;
									}else if (mc.gamePlaying.npcFuncId==22055) {
										mg.copyType=102;
										mg.toMap=0;
									}
									// Clearing the id means a stored 22053-22055 choice applies to
									// one 303 only. A later 303 with no new choice leaves copyType
									// as it was.
									mc.gamePlaying.npcFuncId=0;
									mg.gameSendCmd(33062, true);
									}	
								else if (mc.SCType[lineIndex] >=701&& mc.SCType[lineIndex] <800) {
								    mg.mgHasttable.put("Goodstype", "0");
									mg.mgHasttable.put("NPCID", "" + mc.SCType[lineIndex]);
									mg.gameSendCmd(33085, true);
								
								}
							} else {
								// Target 33102 is handled by option number and returns without
								// closing the dialog. Here i equals lineIndex, because status 123
								// always updates lineIndex.
								if (mc.gamePlaying.mubiaoPlayer.ogmUID == 33102) {
									switch (mc.gamePlaying.mubiaoPlayer.npcType[i]) {
									case -1: {
										mg.gameSendCmd(33053, true);
									}
										break;
									case 43:														// 充值游戏币
										mc.gameWorld.inputTransation();
										break;
									case 44:
									case 45:
									case 46:
									case 90:
									case 91:
									case 92:
									case 93:
									case 94:
										mc.gameWorld.inputDangLe();
										break;
									case 51:														// 盛付通
										if (SMKHelper.getInstance(XiYou.activity).detectSmkExist())
										{
											mc.gameWorld.inputShengFuTong();
										}
										break;
									case 54: {
										OpenposServiceHelper helper=new OpenposServiceHelper(XiYou.activity);
										if (!helper.isOpenposServiceInstalled())
										{
											helper.installOpenposService();
										}
										else
											{
											mc.gameWorld.inputLeShua();
										}
									}
										break;
									default:
										break;
									}
									return;
								}
								if (mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] == 22010) {
									if (mc.npcAssignment!=null&&mc.npcAssignment.tecID==10) 
										mc.gamePlaying.gamemiss.setMissStep(1001);
									mc.gamePlaying.gameui.backGameUI();
									mc.gamePlaying.gameui.toGameUI(1038, -1);
									return;
								} else if (mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] == 322) {
									mc.gamePlaying.gameui.isdialogf = false;
									if (mc.gamePlaying.gameui.igGameMenu == 123) {
										mg.gameSendCmd(34073, true);
									}
									return;
								} else if(mc.gamePlaying.chooseNpcAction(mc.gamePlaying.mubiaoPlayer,lineIndex))	{
									return;
								}
							}
							// Only reached when no earlier case returned. Options such as 317, 303
							// and the range requests close the dialog after sending.
							mc.gamePlaying.gameui.isdialogf = false;
							mc.gamePlaying.gameui.backGameUI();
						}
						return;
					} 
					else if (gameStatus == 81) {
						// Row 0 continues the battle and row 1 revives. Other rows do nothing.
						if (lineIndex == 0) {										// 继续战斗  
							mg.gameSendCmd(34300, true);	
						} else if (lineIndex == 1) {
							// Revival sets HP to 20% of max with integer math, so a max of 1000
							// gives 200. The death penalty is taken from exp before 33075 is sent
							// with toMap -99.
							mg.ogMember.meHP = mg.ogMember.meMaxHP * 2 / 10;
							mg.ogMember.expMin -= mg.dieEXP;
							mc.gamePlaying.gameui.backGameUI();
	
							mc.gamePlaying.ifDie = false;
							mg.ogMember.npcXY = 1;
							mg.toMap = -99;
	
							mg.gameSendCmd(33075, true);
						}
						return;
					}
					/**********************************************************************
					 /* 功能：世界任务选择  *
					 /********************************************************************** */
					else if (gameStatus == 41) {
						mc.npcAssignment = (Assignment) mc.MissV
								.elementAt(lineIndex);
						// The request depends on finishMessage: an empty message sends 55034 and
						// any other sends 35035.
						if (mc.npcAssignment.Misstype == 1) {
							mc.npcAssignment.Misstype = -1;
						}
						if (mc.npcAssignment.finishMessage.equals("")) {
							mg.gameSendCmd(55034, true);
						} else {
							mg.gameSendCmd(35035, true);
						}
						mc.ac1.init();
						return;
					}
					/**********************************************************************
					 /* 功能：邮件列表处理  *
					 /********************************************************************** */
					else if (gameStatus == 54) {
						mc.gamePlaying.gameui.judgeSysMsgIndex(mc.ac.getIndex());
						return;
					} else if (gameStatus == 77 || gameStatus == 1047) {
						mc.ac1.init();
						mc.commonV = mc.ac
						.addStrbuffer(((SysMsg) mc.cmdDatas
								.elementAt(mc.ac.lineIndex)).body,mc.ac1.clip_W+10);
						return;
					}
					/**********************************************************************
					 /* 功能：寻路  *
					 /********************************************************************** */
					else if (gameStatus == 1066) {
						// Only the find icon calls findMap. It sits 20 px from the right end of
						// the row and is centred vertically. A tap elsewhere on the row just
						// selects it.
						int findX = clip_X+unselect.getWidth()-mc.gamePlaying.gameui.ui_Images[3].getWidth()-20;
						int findY = clip_Y+(unselect.getHeight()-mc.gamePlaying.gameui.ui_Images[3].getHeight())/2+i * frame_h + v_Y;
						if (mc.isCollide(x, y, findX, findY, mc.gamePlaying.gameui.ui_Images[3].getWidth(), mc.gamePlaying.gameui.ui_Images[3].getHeight()))
						{
							mc.findMap(((Assignment) mc.cmdDatas.elementAt(mc.ac.lineIndex)));	
						}
						return;
					}
					/**********************************************************************
					 /* 功能：称号  *
					 /********************************************************************** */
					else if (gameStatus == 1052) {
						mc.ac1.init();
						String s1[] = (String[]) mc.cmdDatas.elementAt(mc.ac.lineIndex);
						String strTitle = "称号："+(""+s1[1])+"|"+(""+s1[3]);
						mc.commonV = mc.ac.addStrbuffer(strTitle,mc.ac1.clip_W+10);
						return;
					}
					else if (gameStatus == 1028) {
						if (mc.gamePlaying.gameui.gameMenuSubStatus == 0) {
							mc.gamePlaying.gameui.gameMenuSubStatus = 2;
						} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 4) {		//部件列表
					
							// The duobao button sits against the right edge with a 20 px margin,
							// 10 px below the row top. The shouhu button appears only when ifDie >
							// 0 and sits left of duobao with 10 px gaps.
							if (lineIndex==i)
							{
								int zaiX = clip_X + clip_W		- mc.gamePlaying.gameui.duobaoduobao.getWidth() -20;
								int zaiY = clip_Y + 13 + i * frame_h + v_Y-3;
								int agWidth = mc.gamePlaying.gameui.duobaoduobao.getWidth();
								int agHeight = mc.gamePlaying.gameui.duobaoduobao.getHeight();
								if (x >= zaiX && x <= zaiX + agWidth && y >= zaiY
										&& y <=  zaiY + agHeight){
									//夺宝
									mg.mgHasttable.put("GoodsID", ""+((Goods)mc.bujianGoods.elementAt(i)).EquipUID);
									mg.gameSendCmd(33903, true);
									return;
								}else if(((Goods)mc.bujianGoods.elementAt(i)).ifDie>0)
								{
									
									zaiX = clip_X + clip_W		- mc.gamePlaying.gameui.duobaoduobao.getWidth() -10-mc.gamePlaying.gameui.duobaoshouhu.getWidth()-10;
								    zaiY = clip_Y + 13 + i * frame_h + v_Y-3;
								     agWidth = mc.gamePlaying.gameui.duobaoshouhu.getWidth();
								     agHeight = mc.gamePlaying.gameui.duobaoshouhu.getHeight();
									if (x >= zaiX && x <= zaiX + agWidth && y >= zaiY
											&& y <=  zaiY + agHeight){
												//守护
												mg.mgHasttable.put("GoodsID", ""+((Goods)mc.bujianGoods.elementAt(i)).EquipUID);
												mg.gameInfo = "加入守护之灵";
												mc.gamePlaying.gamePopUp.toGameUI(1028, -1);
												return;
										}
								}
							}else{
							lineIndex=i;
							}
							
						}else if (mc.gamePlaying.gameui.gameMenuSubStatus == 5) {		//指定好友列表
							mg.mgHasttable.put("playerID", ""+((Member)mc.cmdDatas.elementAt(i)).ogmUID);
							// Stores the chosen friend and moves on to sub-status 6.
							mc.gamePlaying.gameui.gameMenuSubStatus=6;
							
						}
					} else if (gameStatus == 76) {
							mc.gameHome.buyGoods = ((Goods) mc.cmdDatas.elementAt(lineIndex));
							mc.gamePlaying.gameui.hcNum=0;
							mc.ac1.init();
							lineIndex=i;
							// Room types 2, 5 and 6 are set by the 1029 branch for home states 69,
							// 99 and 101. Those rooms buy with 34107, all others with 33107.
							if (mc.gameHome.roomType==2||mc.gameHome.roomType==5||mc.gameHome.roomType==6) {
								mg.gameSendCmd(34107, true);
							}else
							mg.gameSendCmd(33107, true);
						
					}else if (gameStatus==37) {
						// Status 37 recomputes its own 45 px row pitch (56 on wide screens),
						// whatever frame_h was before.
						frame_h = 45;
						if (ICanvas.ScreenWidth > 480) {
							frame_h = frame_h * 5 / 4;
						}
						final Goods gg=((Goods) mc.cmdDatas.elementAt(i));
						// Subtraction binds tighter than >>, so this is the centred left edge of
						// hechengBg. The button is then right-aligned with a 24 px margin. For
						// example, with a screen of 800, a background of 600 and a button of 80:
						// 100 + 600 - 80 - 24 = 596.
						int hcX = (ICanvas.ScreenWidth - mc.gamePlaying.gameui.hechengBg.getWidth()
								>> 1)
								+ mc.gamePlaying.gameui.hechengBg.getWidth()
								- mc.gamePlaying.gameui.shouqu.getWidth()
								- 12
								- 12;
						int hcY = clip_Y + (i * frame_h)+v_Y;
						
						if (mc.gamePlaying.gameui.checkRangs(x , y 
								, hcX, hcY,
								mc.gamePlaying.gameui.shouqu.getWidth(),
								mc.gamePlaying.gameui.shouqu.getHeight())) {
								// isActo 1 in one's own home sends 34032 with enchantStatus 111,
								// and elsewhere sends 34125. isActo 2 sends 34104 at home, and
								// elsewhere sends 34124 only when stat is 0.
								if (gg.isActo==1) {
									mc.enchantStatus=37;
									if (mc.gameHome.playerLandID==mg.ogMember.ogmUID) {
										mc.enchantStatus=111;
										mg.mgHasttable.put("bagType","0");
										mg.mgHasttable.put("operation","2");
										mg.gameSendCmd(34032, true);
									}else {
										mg.mgHasttable.put("EquipUIDD",""+gg.EquipUIDD);
										mg.gameSendCmd(34125, true);

									}
								}else if (gg.isActo==2) {
									if (mc.gameHome.playerLandID==mg.ogMember.ogmUID) {
										mg.mgHasttable.put("EquipUIDD",""+gg.EquipUIDD);
										mg.gameSendCmd(34104, true);
										}else if(gg.stat==0)
										{
											mg.mgHasttable.put("EquipUIDD",""+gg.EquipUIDD);
											mg.gameSendCmd(34124, true);
										}
								}
						}
					} 
					else if (gameStatus == 47) {
						if (mc.gamePlaying.gameui.gameMenuSubStatus==7) {
								// Acting on oneself only shows a message.
								if(mg.ogMember.ogmUID==((Member) mc.cmdDatas.elementAt(i)).ogmUID){
									mg.gameInfo="对不起，对自己无法操作！";
									mc.gamePlaying.gamePopUp.toGameUI(55, -1);		
								}else{
									String[] gxname = { "任命", "传位" ,"驱逐","组队" ,"私信"};
									this.initSubMenu(gxname, frame_h);
									mc.ac1.init(menuX, menuY, menuWidth, menuHeight
											* (move_h + 3), 47);
									mc.gamePlaying.gameui.gotoGameStatus(8, 0, 0);
								}
						}else if(mc.gamePlaying.gameui.gameMenuSubStatus==10) {	
							//image[46]为勾选,image[47]未勾选
						    if((x>clip_X+24+frame_w-mc.gamePlaying.gameui.ui_Images[47].getWidth()-mc.gamePlaying.gameui.ui_Images[46].getWidth())&&
					    		(x<clip_X+24+frame_w-mc.gamePlaying.gameui.ui_Images[47].getWidth())&&
					    		(y>clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[46].getHeight()) / 2 + i * frame_h + v_Y)&&
					    		(y<clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[46].getHeight()) / 2 + i * frame_h + v_Y+mc.gamePlaying.gameui.ui_Images[46].getHeight())
							){//勾选
						    	// The checked and unchecked images sit side by side at the row's
						    	// right end, 24 px past frame_w. The left image sends 33218 and
						    	// the right one runs doBangHuiAction(11).
						    	int playerID = mg.banghuiId[lineIndex];
						    	mg.mgHasttable.put("playerID",""+playerID);
						    	mg.gameSendCmd(33218, true);
						    	
						    }else if((x>clip_X+24+frame_w-mc.gamePlaying.gameui.ui_Images[47].getWidth())&&
					    		(x<clip_X+24+frame_w)&&
					    		(y>clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[47].getHeight()) / 2 + i * frame_h + v_Y)&&
					    		(y<clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[47].getHeight()) / 2 + i * frame_h + v_Y+mc.gamePlaying.gameui.ui_Images[47].getHeight())
						    ){//不勾
						    	mc.gamePlaying.gameui.doBangHuiAction(11);
						    }
						    
						    
						}else if(mc.gamePlaying.gameui.gameMenuSubStatus==17) {
						    if((x>clip_X+clip_W-mc.gamePlaying.gameui.ui_Images[52].getWidth()-mc.gamePlaying.gameui.ui_Images[51].getWidth())&&
					    		(x<clip_X+clip_W-mc.gamePlaying.gameui.ui_Images[52].getWidth())&&
					    		(y>clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[46].getHeight()) / 2 + i * frame_h + v_Y)&&
					    		(y<clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[46].getHeight()) / 2 + i * frame_h + v_Y+mc.gamePlaying.gameui.ui_Images[46].getHeight())
							){//勾选
						    	// Images 51 and 52 sit at the clip's right edge. Both send 33211,
						    	// with ifDrank 0 for the left image and 1 for the right.
						    	int playerID = mg.banghuiId[lineIndex];
						    	mg.mgHasttable.put("playerID",""+playerID);
						    	mg.mgHasttable.put("ifDrank","0");
						    	mg.gameSendCmd(33211, true);
						    	
						    }else if((x>clip_X+clip_W-mc.gamePlaying.gameui.ui_Images[52].getWidth())&&
					    		(x<clip_X+clip_W)&&
					    		(y>clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[47].getHeight()) / 2 + i * frame_h + v_Y)&&
					    		(y<clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[47].getHeight()) / 2 + i * frame_h + v_Y+mc.gamePlaying.gameui.ui_Images[47].getHeight())
						    ){//不勾
							int playerID = mg.banghuiId[lineIndex];
							mg.mgHasttable.put("playerID",""+playerID);
							mg.mgHasttable.put("ifDrank","1");
							mg.gameSendCmd(33211, true);
						    }
						    
						    
						}
						
					}
					else if (gameStatus == 90) {
						if (mc.gamePlaying.gamePopUp.gameMenuSubStatus == 6) {
							mc.gamePlaying.gamePopUp.scInfo = "你确定要挑战["
								+ mg.banghuiName[lineIndex] + "]吗？";
							mc.gamePlaying.gamePopUp.scInfoType = 9;
							mc.gamePlaying.gamePopUp.toGameUI(1043, 90);
							
							int playerID = mg.banghuiId[lineIndex];
							mg.mgHasttable.put("playerID",
									""+playerID);
							
						}else if (mc.gamePlaying.gamePopUp.gameMenuSubStatus == 4) {
							int playerID = mg.banghuiId[lineIndex];
							mg.mgHasttable.put("playerID",
									""+playerID);
							
							mg.gameSendCmd(33228, true);
						}
						else {
							String[] gxname = { "帮会信息", "申请加入","发动晋级战","发动征服战","按名称搜索"	,"按等级搜索"};
							this.initSubMenu(gxname, frame_h);
							mc.ac2.init(menuX, menuY, menuWidth, menuHeight
									* (move_h + 3), 90);
							mc.gamePlaying.gamePopUp.gameMenuSubStatus = 1;
						}
					}
					else if (gameStatus == 1034) {
						mc.gamePlaying.gameui.igPoinReAddwp((Goods)mc.cmdDatas.elementAt(lineIndex));
						mc.gamePlaying.gamePopUp.backGameUI();
					}
					else if (gameStatus == 1051) {
						mg.mgHasttable.put("playerID",
								""+((OMember) mg.frienderList.elementAt(lineIndex)).ogmUID);
						mg.gameInfo = "赠送数量";
						mc.gamePlaying.gamePopUp.toGameUI(113, -1);			//弹对话框输入数字
					}
					else if (gameStatus == 1048) {
						// The hit test uses the unselect height as the row pitch, not frame_h.
						if (mc.gamePlaying.gameui.gameMenuSubStatus==0&&mc.gamePlaying.gameui.checkRangs(x , y 
								, clip_X, clip_Y + (i * unselect.getHeight())+v_Y,
								unselect.getWidth(),
								unselect.getHeight())) {
							lineIndex=i;
							mc.ac1.init();
							IEquip bl = ((IEquip) mc.cmdDatas.elementAt(lineIndex));
							mg.mgHasttable.put("playerID",
									""+mg.ogMember.ogmUID);
							mg.mgHasttable.put("GoodsID",""+bl.EquipIndex);
							mg.gameSendCmd(33806, true);
						}
					}else if (gameStatus == 97) {
						// 换了选中行时清空其 HeroMagic 列表
						if (temp != i) {
							Member m = (Member) mg.zhenfaVc.elementAt(mc.ac.lineIndex);
							for (int ii = 0; ii < m.HeroMagic.size(); ii++) {
								Member friend = new Member();
								m.HeroMagic.setElementAt(friend, ii);
							}
						}
					}else if (gameStatus == 1000) {
						Image ui_back = mc.gamePlaying.gameui.ui_back;
						Image buy_name = mc.gamePlaying.gameui.buy_name;
						if (mc.gamePlaying.gameui.gameMenuSubStatus == 0) {
							// Rows start inside the centred ui_back, 25 px plus the buy_name
							// height plus 10 px below its top, with unselect as the row pitch.
							if (mc.gamePlaying.gameui.checkRangs(x, y,
									(ICanvas.ScreenWidth - ui_back.getWidth()) / 2
									+ (ui_back.getWidth() - unselect.getWidth()) / 2,
									(ICanvas.ScreenHeight - ui_back.getHeight() >> 1) + 25 + buy_name.getHeight() + 10
									+ unselect.getHeight() * i + v_Y, unselect.getWidth(), unselect.getHeight())) {
								OMember bl = (OMember) mc.cmdDatas.elementAt(lineIndex);
								shopName = bl.ogmName;
								short sex = bl.ogmSex;
								// Sex 0 maps to 普通 and 1 to 贵族. Any other value maps to 未开通.
								if (sex == 0) {
									shopSex = "普通";
								} else if (sex == 1) {
									shopSex = "贵族";
								} else {
									shopSex = "未开通";
								}
								this.playerID = bl.ogmUID;
								mg.mgHasttable.put("playerID", ""+bl.ogmUID);
								mg.gameSendCmd(33805, true);
								lineIndex = i;
								mc.ac.init();
								// Sub-status 1 then lists goods. Its request sends the playerID
								// saved here, with the row's ogmUID as GoodsID.
								mc.gamePlaying.gameui.gameMenuSubStatus = 1;
							}
						} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 1 && mc.gamePlaying.gameui.checkRangs(x, y,
								(ICanvas.ScreenWidth - ui_back.getWidth()) / 2
								+ (ui_back.getWidth() - unselect.getWidth()) / 2,
								(ICanvas.ScreenHeight - ui_back.getHeight() >> 1) + 25 + buy_name.getHeight() + 10
								+ unselect.getHeight() * i + v_Y, unselect.getWidth(), unselect.getHeight())) {
							mc.ac1.init();
							lineIndex = i;
							OMember bl = (OMember) mc.cmdDatas.elementAt(lineIndex);
							mg.mgHasttable.put("playerID", ""+this.playerID);
							mg.mgHasttable.put("GoodsID", ""+bl.ogmUID);
							mc.buyGoods.EquipDescribe = "";
							mg.gameSendCmd(33806, true);
						}
					}else if (gameStatus == 1053) {
						lineIndex = i;
						mc.gamePlaying.mubiaoPlayer = (Member) mc.cmdDatas.elementAt(lineIndex);
						mc.gamePlaying.gamePopUp.toGameUI(1026, -1);
					}else if (gameStatus == 1064) {
						lineIndex = i;
						OMember bl = (OMember) mc.cmdDatas.elementAt(lineIndex);
						mg.mgHasttable.put("playerID", ""+bl.ogmUID);
						mg.gameSendCmd(33243, true);
					}
					else if (gameStatus == 1065) {
						Member meber = ((Member) mc.cmdDatas.elementAt(lineIndex));
						// Toggles the name. Adding a name also turns ifauto on, while removing one
						// leaves ifauto unchanged.
						if (mc.isName(meber.ogmName)) {
							mc.removeName(meber.ogmName);				
						} else {
							mc.ifauto = true;
							mc.addMonsterName(meber.ogmName);
						}
					}
					else {//特殊菜单处理 界面
						// Every other status passes the same tap to pointerPressed.
						pointerPressed(x, y);
					}
			}
		}

	
	}
}
