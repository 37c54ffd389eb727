package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.lang.reflect.Array;
import java.util.Vector;

public class MainCanvas implements Runnable{
	public static int box_X = 0;
	public static int box_Y = 0;
	public static int box_Width = 0;
	public static int box_Height = 0;
	public static int pointStartX = 0;
	public static int pointStartY = 0;
	public ICanvas iCanvas;
	public GamePlaying gamePlaying=null;
	public GameHome gameHome=null;
	public MainGame theGame=null;
	public GameNongchang gameNongchang = null;

	public short ScreenWidth=0;      //屏幕尺寸
	public short ScreenHeight=0;

	//分隔字符
	public CutString cutString=null;
	public Image triangle=null; //图片三角形箭头

	public byte isTiShi; //游戏信息的确认对话框
	public byte buylose;//购买物品的状态

	int igGameMenu;   //菜单的标志

	public byte openLeftMenu;   //menu的选项
	public String[] middleStr;      //菜单的内容

	public Vector cmdDatas;

	public byte openSubMenu;
	public int friendSelect;
	public byte pkStatus; // pk界面选择状态
	public Assignment npcAssignment = null;

	public int leftMenuSelect;
	public byte assi[][];
	public byte oldGameMenu;
	public String tiliString; //恢复体力显示的字符串

	public byte fabaoStatus;
	public byte fightIndex;
	public Vector MissLiLian = null;
	public Vector MissMeiRi = null;
	public Vector MissBangHui = null;

	public Vector MissV = null;
	public boolean ifLiLian = false;
	public boolean ifMeiRi = false;
	public boolean ifBangHui = false;

	public boolean ifRenWuWanCheng;
	public Vector V_mName;
	public boolean ifauto;
	public boolean ifmissName;
	byte LRselet;
	boolean ifBegin;
	byte myFightType;
	byte gameCount;
	public boolean ifconfirm;
	public String commonTips;
	public byte pkInfoStatus; //pk弹出的菜单界面
	short find_X;
	short find_Y;
	int seleteI;

	/**
	 * Wraps info into lines no wider than w pixels, and '|' forces a break. A trailing '|' adds no
	 * empty line, "||" gives an empty one, and an empty info gives one empty string. Every line is
	 * trimmed.
	 */
	public String[] addStrbuffer_1(String info,int w)
	{
		Vector newinfo=new Vector();
		int i,index1=0,index0;
		int connt=0;
		int widthes=0;
		boolean br;
		do
		{
			index0=index1;
			widthes=0;
			br=false;
			for(i=index1;i<info.length();i++)
			{
				if(info.charAt(i)=='|')
				{
					br=true;
					// Steps past the '|' so the next line starts after it; the substring below
					// drops it through index1-1.
					i++;
					break;
				}
				if(info.charAt(i)=='$')
					connt+=2;
				else if(info.charAt(i)=='@')
					connt++;

				// A normal character adds its own glyph width. A '$' adds 10 minus its glyph
				// width, and an '@' adds a flat 5. For example, an 8 px '$' adds 2.
				widthes+=ICanvas.font.stringWidth(info.charAt(i)+"")-ICanvas.font.stringWidth(info.charAt(i)+"")*connt+connt*5;
				connt=0;
				if(widthes>w)
				{
					// An over-wide line is not broken at a '$' or at the character right after it,
					// so that pair always stays on one line.
					if ((info.charAt(i)=='$')||(info.charAt(i - 1)=='$'))
					{
					} else {
						break;
					}
				}
			}

			index1=i;
			if(br)
			{
				newinfo.addElement(info.substring(index0,index1-1));
				connt=0;
			}
			else
			{
				newinfo.addElement(info.substring(index0,index1));
				connt=0;
			}
		}
		while(index1<info.length());

		String[] result=new String[newinfo.size()];
		for(i=0;i<newinfo.size();i++)
			result[i]=((String)newinfo.elementAt(i)).trim();
		return result;
	}

	/**
	 * Splits only at '|' and ignores w, with the same empty and trailing rules as addStrbuffer_1.
	 */
	public String[] addStrbuffer_2(String info,int w)
	{
		Vector newinfo=new Vector();
		int i,index1=0,index0;

		do
		{
			index0=index1;
			boolean br=false;
			for(i=index1;i<info.length();i++)
			{
				if(info.charAt(i)=='|')
				{
					br=true;
					i++;
					break;
				}
			}
			index1=i;
			if(br)
				newinfo.addElement(info.substring(index0,index1-1));
			else
				newinfo.addElement(info.substring(index0,index1));

		}
		while(index1<info.length());

		String[] result=new String[newinfo.size()];
		for(i=0;i<newinfo.size();i++)
			result[i]=((String)newinfo.elementAt(i)).trim();
		return result;
	}

	public void pkKey(int key) {
		if (ifconfirm == true){
			switch (key){
				case 1024:
					// The check is strictly greater, so a level 10 player needs at least 51 coins.
					if (theGame.money > (theGame.ogMember.ogmLevel * 5)){
						theGame.mgHasttable.put("playerID",
								"" + ((Member)theGame.pkGuy.elementAt(friendSelect)).ogmUID);
						theGame.gameSendCmd(33912,true);
						ifconfirm = false;
					} else {
						isTiShi = 2;
						theGame.gameInfo = "对不起你的金币不够，不能进行pk！";
					}
					break;
				case 2048:
					ifconfirm = false;
					break;
			}
		} else {
			if (pkStatus == 2) {
				if (openSubMenu == 30) {
					switch (key) {
						case -3:
							LRselet = 0;
							break;
						case -4:
							LRselet = 1;
							break;
						case 1024:
						case 16384:
						case 2048:
							if (LRselet == 0) {
								pkStatus = 0;
								isTiShi = 2;
								openSubMenu = -1;
								ifBegin = false;
								myFightType = -1;
								fightIndex = -1;
							}
							// Whatever key closed the dialog, the choice goes back to 1, so it
							// reopens there. Only choice 0 also resets the fight state.
							LRselet = 1;
							openSubMenu = -1;
							break;
					}
				}
			} else {
				switch (key) {
					case -1:
					case -2:
					case -3:
					case -4:
						if (pkInfoStatus == 1 || pkInfoStatus == 2) {
							cutString.KeyPress(key);
						} else {
							keyFriend(key, theGame.pkGuy);
						}
						break;
					case 16384:
					case 1024:
						if (theGame.pkGuy.size() > 0) {
							if ((pkInfoStatus == 1) || (pkInfoStatus == 2)) {
								pkInfoStatus = -1;
							} else {
								// Rows 0 and 1 are the cultivation and stamina help entries; only
								// rows above 1 open the player menu.
								if (friendSelect == 0) {
									pkInfoStatus = 1;
									commonTips = "修为：|代表了你的战斗实力，受到个人属性、装备、技能等级、丹药、阵法等因素的影响。";
								} else if (friendSelect == 1) {
									pkInfoStatus = 2;
									// This local shadows the field of the same name, so the field
									// tiliString is left unchanged.
									String tiliString = "体力：|加好友和亲密度会增加体力上限，体力靠时间或者使用体力药恢复。|";
									if (theGame.ogMember.meMaxSP - theGame.ogMember.meSP > 0) {
										tiliString += "$2";
										tiliString += getTiliString();
										tiliString += "@后可恢复满体力。";
									} else {
										tiliString += "体力已满";
									}
									tiliString += "（每12分钟恢复一点体力）|";
									commonTips = tiliString;
								} else if (friendSelect > 1) {
									String[] friendMenu = new String[]{"和他比武", "使用法宝秘技比武", "查看该玩家法宝", "查看该玩家装备"};
									openSubMenu = 1;
									leftMenuSelect = 0;
									middleStr = friendMenu;
								}
							}
						}
						break;
					case 2048:
						if (pkInfoStatus == 1 || pkInfoStatus == 2) {
							pkInfoStatus = -1;
						} else {
							fabaoStatus = -1;
							// When coming from menu 91, Back returns to the friend list instead of
							// closing.
							if (oldGameMenu == 91) {
								oldGameMenu = -1;
								igGameMenu = 91;
								initFriend();
							} else {
								igGameMenu = -1;
								openLeftMenu = -1;
								oldGameMenu = -1;
								// Control goes back to Hero_KeyFire only when no NPC task menu is
								// open, the map is shown and no farm plot is selected. zhengfaKey
								// uses the same guard.
								if (!gamePlaying.taskNPcMenu()) {
									if (gamePlaying.isToMap) {
										if ((gameNongchang == null || gameNongchang.seleteCaidi < 0)) {
											gamePlaying.Hero_KeyFire();
										}
									}
								}
							}
						}
						break;
				}
			}
		}
	}
	

	
	//阵法 开关
	public void zhengfaKey(int key) {
		// buylose 0 means the formation list is being browsed and 5 means the learn confirmation
		// is open. -3 and -4 pick a choice only in state 5.
		switch (key) {
		case -3:
			if (buylose == 5)
				LRselet = 0;
			break;
		case -4:
			if (buylose == 5)
				LRselet = 1;
			break;
		case -1:
		case -2:
			if (buylose == 0){
				keyFriend(key,cmdDatas);
			}
			break;
		case 1024:
		case 16384:
			if (buylose == 0) {
				if (cmdDatas.size() > 0) {
					String[] friendMenu = { "阵法详情", "申请学习"};
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = friendMenu;
					igGameMenu = 95;
				}
			} else if (buylose == 5) {
				// Either choice returns to the list. Only choice 0 sends the learn request, and
				// only when the list is not empty.
				if (LRselet == 0) {
					if (cmdDatas.size() > 0) {
						int zhenfaId = theGame.zhenfaId[friendSelect];
						theGame.mgHasttable.put("zhenfaId", "" + zhenfaId);
						theGame.gameSendCmd(33302, true);
					} else {
						isTiShi = 2;
						theGame.gameInfo = "不能进行此操作!";
					}
					buylose = 0;
				} else {
					buylose = 0;
				}
			} 
			break;
		case 2048:
			// While a dialog is open, Back only closes it and stays on this screen.
			if (buylose > 0) {
				buylose = 0;
				break;
			}
			if (!gamePlaying.taskNPcMenu()) {

				if (gamePlaying.isToMap) {
					if ((gameNongchang == null || gameNongchang.seleteCaidi < 0)) {
						gamePlaying.Hero_KeyFire();
					}
				}
			}
			GamePlaying.igGameStatus = 68;// back to gameplay
			openLeftMenu = 0;
			break;
		}
	}
	

	/**
	 * 绘制带标题、内容和左右按键文字的面板
	 * @param g
	 * @param title
	 * @param infoString
	 * @param left
	 * @param right
	 */
	public void drawSkillBG(Graphics g, String title, String infoString, String left, String right) {
		g.setClip(0, 0, ICanvas.ScreenHeight, ICanvas.ScreenHeight);
		//起始坐标
		int w = 300;
		int h = 320;
		// The 300 by 320 panel is centred; on a 480 by 800 screen it starts at x 90, y 240.
		int x = (ICanvas.ScreenWidth - w) / 2;
		int y = (ICanvas.ScreenHeight - h) / 2;

		g.setColor(0x0000C1FF);
		g.fillRect(x, y, w, h);
		g.setColor(0x0040546D);
		g.drawRect(x,y,w,h);

		g.setColor(0x00437CAD);
		g.fillRect(x + 3, y + 3, w - 5, h - 5);
		g.setColor(0x00FFEA00);

		//标题
		g.drawString(title,x+(w-ICanvas.font.stringWidth(title))/2
				,y+4,0);
		g.setColor(0x00162C59);
		g.drawRect(x + 3, y + 4 + ICanvas.fontHeight + 1, w - 6, 1);

		g.setColor(0x00000000);
		//填充内容
		cutString.drawRowText(g,infoString,null,x+5,y+4+ICanvas.fontHeight+4,w-8,h-ICanvas.fontHeight*3-6,false,false,0x00000000);

		//显示 页码
		String titleString = "";
		titleString = cutString.getNowPageMemeber(cutString.rightLineIndex)+"/"+
				cutString.getCurrPageNumber();
		g.setColor(0x00ffffff);
		g.drawString(titleString,(ICanvas.ScreenWidth-ICanvas.font.stringWidth(titleString))/2,y+h-ICanvas.fontHeight*2+2,0);

		int i = ScreenWidth / 2 - ICanvas.fontWidth * 2;
		int y1 = y+h+3-ICanvas.fontHeight*2;
		//菜单覆盖没箭头 闪烁问题，计数变量
		gameCount++;
		// The counter wraps to 0 after 60, well within the byte range.
		gameCount = gameCount > 60 ? (byte)0: gameCount;

		//显示 ＜
		drawTriangleL(g,ICanvas.ScreenWidth / 2 - ICanvas.fontWidth * 3 + triangle.getWidth() / 2, y1-10,0);
		// The 25 by 25 hit box lies left of the arrow's x. A touch point stored inside it fires
		// key -3 on every draw until pointStartX/Y change.
		if (isCollide(pointStartX,pointStartY,
				ICanvas.ScreenWidth / 2 - ICanvas.fontWidth * 3 + triangle.getWidth() / 2 - 25, y1-10 + 6, 25, 25)) {
			iCanvas.igKeyPress(-3);
		}

		drawTriangleR(g, ICanvas.ScreenWidth / 2 + ICanvas.fontWidth * 3, y1-10,0);
		if (isCollide(pointStartX,pointStartY,
				ICanvas.ScreenWidth / 2 + ICanvas.fontWidth * 3 - 25,y1-10 + 6, 25, 25)) {
			iCanvas.igKeyPress(-4);
		}


		g.setColor(0x00FFEA00);
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		g.drawString(left, x+4, y+h-ICanvas.fontHeight-5, 0);
		g.drawString(right, x+w-ICanvas.font.stringWidth(right)-2, y+h-ICanvas.fontHeight-5, 0);
	}

	/**
	 * The separator is matched as plain text with indexOf, not as a regular expression. With a
	 * one-character separator, "a,,b" gives "a", "", "b" and "a," gives "a", "".
	 */
	public static String[] split(String original, String regex) {
		Vector v = new Vector();
		int index = 0;
		int startIndex = original.indexOf(regex);
		while (startIndex < original.length() && startIndex != -1) {
			String temp = original.substring(index, startIndex);
			v.addElement(temp);
			index = startIndex + regex.length();
			startIndex = original.indexOf(regex, index); // 这个才是关键的一句
		}
		int a = index + 1;
		int b = a - regex.length();
		v.addElement(original.substring(b));
		String[] str = new String[v.size()];
		for (int i = 0; i < v.size(); i++) {
			str[i] = (String) v.elementAt(i);
		}
		return str;
	}

	public void drawRectTips(Graphics g, String title, String leftItem, String rightItem) {
		//背景
		drawTSBg(g,title);

		drawDownMenu(g, leftItem, rightItem);
		cutString.drawRowText(g,
				commonTips,
				null,
				box_X+15,
				box_Y+15,
				box_Width-30,
				box_Height-30-ICanvas.fontHeight,
				false,true,0xffff00);
	}

	public void drawTriangle(Graphics graphics, int num) {
		int x = (ScreenWidth - ICanvas.font.stringWidth(num + "")) / 2;
		// The row sits below a 208-pixel area centred vertically; ScreenHeight 320 and fontHeight
		// 16 give yy 99.
		int yy = ICanvas.fontHeight + (ScreenHeight - 208) / 2 + 8 + ICanvas.fontHeight + 3;
		graphics.setColor(0x0000ffff);
		graphics.drawString(num + "", x, yy, 0);
		graphics.setColor(0x00ffff00);
		graphics.fillTriangle(
				x - 30,
				yy + 10,
				x - 25,
				yy + 5,
				x - 25,
				yy + 15);

		int z = x + 25 + ICanvas.font.stringWidth(num + "");

		graphics.fillTriangle(
				z,
				yy + 10,
				z - 5,
				yy + 5,
				z - 5,
				yy + 15);
	}

	public void findMap(Assignment miss) {
		// Each negative copyType belongs to one scene status: -6 to 101, -5 to 99, -3 to 65, -1 to
		// 66, -2 to 67 and -4 to 69. Other types need the same copyType and toMap while in status
		// 68.
		if (((theGame.copyType == miss.copyType) && (theGame.toMap == miss.toMap) && ICanvas.igGameStatus == 68) ||
				((miss.copyType == -6) && (ICanvas.igGameStatus == 101)) ||
				((miss.copyType == -5) && (ICanvas.igGameStatus == 99)) ||
				((miss.copyType == -3) && (ICanvas.igGameStatus == 65)) ||
				((miss.copyType == -1) && (ICanvas.igGameStatus == 66)) ||
				((miss.copyType == -2) && (ICanvas.igGameStatus == 67)) ||
				((miss.copyType == -4) && (ICanvas.igGameStatus == 69))) {
			// With toMap_X at -1 there is no fixed point. The mission step is reset instead, and
			// auto mode starts when a name is given.
			if (miss.toMap_X != -1) {
				for (int i = 0; i < gamePlaying.V_NPC.size(); i++) {
					Member member = (Member) gamePlaying.V_NPC.elementAt(i);
					// Takes the first type 3 NPC that is less than 20 px from the target on both
					// axes and walks to it.
					if (member.type == 3 && (member.newX + 20) > miss.toMap_X && (member.newX - 20) < miss.toMap_X) {
						if ((member.drawY + 20) > miss.toMap_Y && (member.drawY - 20) < miss.toMap_Y) {
							ifRenWuWanCheng = false;
							gamePlaying.gameui.backGameUI();
							gamePlaying.mubiaoPlayer = member;
							gamePlaying.autoMove = true;
							ifauto = false;
							break;
						}
					}
				}
				if (!miss.name.equals("")) {
					addMonsterName(miss.name);
				}
				return;
			} else {
				ifRenWuWanCheng = false;
				gamePlaying.gamemiss.setMissStep(-1);
				gamePlaying.gameui.backGameUI();
				if (!miss.name.equals("")) {
					ifauto = true;
					V_mName.removeAllElements();
					addMonsterName(miss.name);
				}
			}
		} else {
			gamePlaying.gameui.backGameUI();
			ifRenWuWanCheng = false;
			find_X = miss.toMap_X;
			find_Y = miss.toMap_Y;
			switch (miss.copyType) {
			case -6:
				if (ICanvas.igGameStatus != 101) {
					gamePlaying.igClear();
					iCanvas = gameHome;
					gameHome.playerLandID = theGame.ogMember.ogmUID;
					gameHome.roomType = 6;
					theGame.gameSendCmd(34074, true);
				}
				break;
			case -5:
				if (ICanvas.igGameStatus != 99) {
					gamePlaying.igClear();
					iCanvas = gameHome;
					gameHome.playerLandID = theGame.ogMember.ogmUID;
					gameHome.roomType = 5;
					theGame.gameSendCmd(34074, true);
				}
				break;
			case -4:
				if (ICanvas.igGameStatus != 69) {
					gamePlaying.igClear();
					iCanvas = gameHome;
					gameHome.playerLandID = theGame.ogMember.ogmUID;
					gameHome.roomType = 2;
					theGame.gameSendCmd(34074, true);
				}
				break;
			case -3:
				if (ICanvas.igGameStatus != 65) {
					gamePlaying.igClear();
					iCanvas = gameHome;
					gameHome.playerLandID = theGame.ogMember.ogmUID;
					theGame.gameSendCmd(34079, true);
				}
				break;
			case -2:
				if (ICanvas.igGameStatus != 67) {
					gamePlaying.igClear();
					iCanvas = gameHome;
					gameHome.playerLandID = theGame.ogMember.ogmUID;
					theGame.gameSendCmd(34075, true);
				}
				break;
			case -1:
				if (ICanvas.igGameStatus != 66) {
					gamePlaying.igClear();
					iCanvas = gameHome;
					gameHome.playerLandID = theGame.ogMember.ogmUID;
					gameHome.roomType = 1;
					theGame.gameSendCmd(34074, true);
				}
				break;
			// Other types store the target copy and map before the request, so a later call
			// matches the check above.
			default:
				V_mName.removeAllElements();
				ifmissName = true;
				addMonsterName(miss.name);
				theGame.copyType = miss.copyType;
				theGame.toMap = miss.toMap;
				theGame.gameSendCmd(33075, true);
				if (theGame.ogMember.isMa != -1) {
					gamePlaying.loadImages(theGame.ogMember);
				}
				gamePlaying.loadWq(theGame.ogMember);
				break;
			}
		}
	}

	 public void AssignmentInit() {
		
		// Without an award list, assi keeps its previous value.
		if (npcAssignment.award == null) {
			return;
		} else {
			// One flag per award, each starting at 0.
			assi = new byte[npcAssignment.award.length][1];
			for (int i = 0; i < assi.length; i++) {
				assi[i][0] = 0;
			}
			return;
		}
	 }

	public void keyMissList() {
		if (gamePlaying.gamemiss.getMissStep() > 0) {
			ifLiLian = true;
		}
		// One flag is served per call, in the order LiLian, MeiRi, BangHui, with MissType 0, 1 and
		// 2. A mission step above 0 always forces a LiLian refresh.
		if (ifLiLian) {
			ifLiLian = false;
			MissLiLian.removeAllElements();
			seleteI = 0;
			theGame.mgHasttable.put("MissType", Integer.toString(seleteI));
			theGame.gameSendCmd(35033, true);
		} else if (ifMeiRi) {
			ifMeiRi = false;
			MissMeiRi.removeAllElements();
			seleteI = 1;
			theGame.mgHasttable.put("MissType", Integer.toString(seleteI));
			theGame.gameSendCmd(35033, true);
		} else if (ifBangHui) {
			ifBangHui = false;
			MissBangHui.removeAllElements();
			seleteI = 2;
			theGame.mgHasttable.put("MissType", Integer.toString(seleteI));
			theGame.gameSendCmd(35033, true);
		} else if (MissLiLian.size() <= 0) {
			seleteI = 0;
			theGame.mgHasttable.put("MissType", Integer.toString(seleteI));
			theGame.gameSendCmd(35033, true);
		} else {
			seleteI = 0;
			MissV = MissLiLian;
			npcAssignment = (Assignment) MissV.elementAt(0);
			// For the first LiLian task, an empty finishMessage sends 55034 and any other sends
			// 35035.
			if (npcAssignment.finishMessage.equals("")) {
				theGame.gameSendCmd(55034, true);
			} else
				theGame.gameSendCmd(35035, true);
		}
		ifRenWuWanCheng = false;
	}
}
