package com.alratia.xiyou;
import java.util.Vector;

public class GamePlaying extends ICanvas {
	/** 是否按下攻击* */
	boolean isFIRE = false;
	
	/** ture 为开始连续移动 */
	boolean autoMove = false;

	public boolean isLEFT = false;

	public boolean isRIGHT = false;

	public boolean isUP = false;

	public boolean isDOWN = false;

	// 其他玩家成员列表
	public Vector V_Player = new Vector();
	// npc成员列表
	public Vector V_NPC = new Vector();
	
	public Vector V_BOSS = new Vector();
	
	String s[][] = { { "狼", "2", "2", "50", "50", "50", "100" },
			{ "虎", "2", "1", "190", "100", "50", "100" }};

	public Member mubiaoPlayer=null;
	public Vector V_LR = new Vector();
	
	public byte missNum = 0;
	
	public GameMiss gamemiss;
	
	public int timeCount;
	
	public boolean ifConfusion;
	
	public int distance;
	
	public void buyLose(){
		igGameStatus = 116;
		igMainCanvas.isTask = 0;
		igMainCanvas. select = 0;
		igMainCanvas. moveSelect = 0;
		igMainCanvas.rectorMenu.removeAllElements();
		for(int i=0;i<igMainCanvas.buyLoseMenu.length;i++)
			igMainCanvas.rectorMenu.addElement(igMainCanvas.buyLoseMenu[i]);
		// cmdDatas now refers to the same Vector as rectorMenu, so clearing one also empties the
		// other.
		igMainCanvas.cmdDatas = igMainCanvas.rectorMenu;
	}
	
	public GameUI gameui;

	// 清楚数据
	public void clearJie() {
		igMainCanvas.npcAssignment = null;
		igMainCanvas.taskStatus = 0;
		igMainCanvas.select = 0;
		igMainCanvas.moveSelect = 0;
		igMainCanvas.isTask = 0;
		
		// If cmdDatas still refers to rectorMenu, this also empties rectorMenu.
		igMainCanvas.cmdDatas.removeAllElements();
		igMainCanvas.assiSelect0 = 0;
		igMainCanvas.assiSelect1 = 0;
	}

	/**
	 * Needs npcAssignment to be non-null and sets it back to null at the end, so a second call
	 * before a new assignment throws NullPointerException.
	 */
	public void clearHeroTask() {
		if (igMainCanvas.npcAssignment.assiType == null
				&& igMainCanvas.npcAssignment.award == null) {
			igMainGame.gameInfo = "任务完成!";
		} else {
			igMainCanvas.isTiShi =2;
			igMainGame.gameInfo = "您获得了:";
		}
		if (igMainCanvas.npcAssignment.assiType != null) {
			for (int k = 0; k < igMainCanvas.npcAssignment.assiType.length; k++) {
				if (igMainCanvas.npcAssignment.assiType[k][1] > 0) {
					int num = igMainCanvas.npcAssignment.assiType[k][1];
					switch (igMainCanvas.npcAssignment.assiType[k][0]) {
					case 2:
						igMainGame.gameInfo += "奖励物品" + ",";
						break;
					case 3:
						igMainGame.gameInfo += "<9" + num + ">,";
						igMainGame.money += num;
						
						break;
					case 4:
						igMainGame.gameInfo += (num) + "农场经验" + ",";
						if(igMainCanvas.gameHome.HomeStatu==67){
							igMainGame.caiexpMin +=  num;
						}
						break;
					case 5:
						igMainGame.gameInfo += "<2" + num + ">,";
						igMainGame.goldCoin += num;
						break;
					case 11:
						igMainGame.gameInfo += (num) + "点声望" + ",";
						igMainGame.ogMember.titleNum += num;
						break;
					case 40:
						igMainGame.gameInfo += (num) + "道行" + ",";
						igMainGame.ogMember.expMin += num;
						break;
					case 41:
						igMainGame.gameInfo += (num) + "鱼塘经验" + ",";
						if(igMainCanvas.gameHome.HomeStatu==65){
							igMainGame.caiexpMin +=  num;
						}
						break;
					case 42:
						igMainGame.gameInfo += "帮会经验增加"+num + ",";
						break;
					case 43:
						igMainGame.ogMember.banggong += num;
						igMainGame.gameInfo += (num) + "帮贡" + ",";
						break;
					case 44:
						igMainGame.gameInfo += (num) + "烹饪经验"+ ",";
						if(igMainCanvas.gameHome.HomeStatu==69){
							igMainGame.caiexpMin +=  num;
						}
						break;
					case 45:
						igMainGame.gameInfo += (num) + "炼丹经验" + ",";
						// Amounts of zero or less are skipped, and kinds with no case add no text;
						// kinds 2, 42 and 47 only add text and change no field here.
						if(igMainCanvas.gameHome.HomeStatu==99){// 当前科技状态
							igMainGame.caiexpMin +=  num;
						}
						break;
					case 46:
						igMainGame.gameInfo += (num) + "炼器经验" + ",";
						if(igMainCanvas.gameHome.HomeStatu==101){// 当前科技状态
							igMainGame.caiexpMin +=  num;
						}
						break;
					case 47:
						igMainGame.gameInfo += "帮会资金增加"+ num+ ",";
						break;
					case 48:
						igMainGame.gameInfo +=num+ "个钻石" + ",";
						igMainGame.diamond += num;
						break;
					}
				}
			}
		}
		if (igMainCanvas.npcAssignment.award != null) {
			for (int i = 0; i < igMainCanvas.npcAssignment.award.length; i++) {
				igMainGame.gameInfo += igMainCanvas.npcAssignment.award[i][0].EquipName
						+ "x" + 1 + ",";
			}
		}

		
		SysMsg sysMsg = new SysMsg();
		sysMsg.goodsNameColor = 0xff;
		sysMsg.fontColor = 0xff41e6;
		sysMsg.body = "任务:$2"+igMainCanvas.npcAssignment.missTitile+"@已完成!"+igMainGame.gameInfo;

		// The message is sent before the "|" icon section is appended, so it lists award names
		// without icons; gameInfo itself keeps both parts.
		igMainCanvas.setMsg(sysMsg);

		if (igMainCanvas.npcAssignment.award != null) {
			igMainGame.gameInfo +="|";
			for(int c=0;c<igMainCanvas.npcAssignment.award.length;c++){
				igMainGame.gameInfo += "<1"+igMainCanvas.npcAssignment.award[c][0].ImgID+">"
				+igMainCanvas.npcAssignment.award[c][0].EquipName+"x"+igMainCanvas.npcAssignment.award[c][0].EquipNum+"|";
			}
		}

		igMainCanvas.taskStatus=0;
		igMainCanvas.select = 0;
		igMainCanvas.moveSelect = 0;
		igMainCanvas.isTask = 0;
		igMainCanvas.assi = null;
		igMainCanvas.npcAssignment = null;
		igMainCanvas.assiSelect1 = 0;
		igMainCanvas.assiSelect0 = 0;
	}

	public boolean taskNPcMenu() {
		
		// The NPC menu opens only on the player's own land, only when isTask is 0, and only for
		// the first type-3 NPC whose image is loaded.
		if (igMainCanvas.gameHome.playerLandID!=igMainGame.ogMember.ogmUID){
			return false;
		}
		if (igMainCanvas.isTask == 0) {
			for (int i = 0; i < V_NPC.size(); i++) {
				// 取第一个已载入图像的类型3 NPC
				if (((Member) V_NPC.elementAt(i)).type == 3
						&& ((Member) V_NPC.elementAt(i)).ani != null
						&& ((Member) V_NPC.elementAt(i)).ani.iImageRole != null) {
					igMainCanvas.npcMember = (Member) V_NPC.elementAt(i);
					mubiaoPlayer = igMainCanvas.npcMember;	//玩家主角与npc对接
					
					Npc_KeyMenu();
					return true;
				}
			}
		}
		return false;
	}

	public void npcType(){
		// Resetting the mailbox title first keeps "(新)" from being appended again each time the
		// menu is rebuilt.
		int j;
		for (j = 0; j < igMainCanvas.npcMember.npcType.length; j++) {
			if (igMainCanvas.npcMember.npcType[j] == 20000) {
				igMainCanvas.npcMember.npcTitle[j] = "我的邮箱";
			}
		}
		igMainCanvas.initimg(-10);
		
		igMainCanvas.select=0;
		igMainCanvas.moveSelect=0;
		
		missNum=0;
		
		for (j = 0; j < igMainCanvas.npcMember.npcType.length; j++) {
			if (igMainCanvas.npcMember.npcType[j] == 20000) {
				
				if(igMainGame.isMSG>-1){
					igMainCanvas.npcMember.npcTitle[j] += "(新)";
				} else
					igMainCanvas.npcMember.npcTitle[j] = "我的邮箱";
			}
			// Menu entries follow npcType order, so a menu index maps to the same npcType index.
			igMainCanvas.taskMenu.addElement(igMainCanvas.npcMember.npcTitle[j]);
		}
		if(igMainCanvas.npcAssignment!=null){
			switch(igMainCanvas.npcAssignment.tecID) {
			case 4:
			case 10:
			case 19:
				gamemiss.setMissStep(101);
				break;
			case 13:
			// When ogmUID is not 7, the break is skipped and control falls through to default.
			if(igMainCanvas.npcMember.ogmUID==7){
				gamemiss.setMissStep(1301);
				break;
			}
			default:
				gamemiss.getMissStep();
				break;
			}
		}
		gameui.toGameUI(123, -1);
	}

	public void Npc_KeyMenu() {
		igMainCanvas.taskMenu.removeAllElements();
		
		if ((igMainCanvas.gameHome.roomType==2 || igMainCanvas.gameHome.roomType==5
			|| igMainCanvas.gameHome.roomType==6) && igMainCanvas.gameDining!=null) {
			// For these NPCs, the normal menu is replaced by command 34102.
			if(mubiaoPlayer.ogmUID==3 || mubiaoPlayer.ogmUID==20){
				igMainCanvas.chuStatus = 1;
				igMainGame.ifCai = 0;
				igMainGame.gameSendCmd(34102, true);
				return;
			}
			if(mubiaoPlayer.ogmUID==4 || mubiaoPlayer.ogmUID==25
				|| mubiaoPlayer.ogmUID==50){
				igMainCanvas.chuStatus = 2;
				// On the player's own land, this NPC still opens the normal menu below.
				if(igMainCanvas.gameHome.playerLandID!=igMainGame.ogMember.ogmUID){
					igMainGame.gameSendCmd(34102, true);
					return;
				}
			}
		}
		// With no npcType yet, the menu is not built here. The NPC id is sent with command 55176
		// instead.
		if (igMainCanvas.npcMember.npcType == null) {// 请求下载npc
			
			igMainGame.mgHasttable.put("NPCID", mubiaoPlayer.ogmUID+"");
			igMainGame.gameSendCmd(55176, true);
		} else {
			npcType();
		}
	}

	public void gameAction(int key) {
	}

	public void getRandomDirection() {
		int temp = igMainCanvas.getRandomInt(0, 3);
		
		if (igMainGame.ogMember.moveY > igMainGame.ogrinal_drawY - distance) {
			temp = 2;
		}
		if (igMainGame.ogMember.moveY < igMainGame.ogrinal_drawY + distance) {
			temp = 3;
		}
		// The horizontal checks run last and so override the vertical ones. With ogrinal_drawX 100
		// and distance 30, a moveX of 140 is past 130, so temp becomes 0 (left), but only while
		// 130 is below MapMaxX.
		if (igMainGame.ogMember.moveX > igMainGame.ogrinal_drawX + distance) {
			if (igMainGame.ogrinal_drawX + distance < igMainCanvas.MapMaxX)
				temp = 0;
		}
		if (igMainGame.ogMember.moveX < igMainGame.ogrinal_drawX - distance) {
			if (igMainGame.ogrinal_drawX - distance > 0)
				temp = 1;
		}
		
		switch (temp) {
		// Each case clears only the opposite direction and the attack. npcXY is temp + 1, the same
		// code resume() queues in V_LR.
		case 0:
			isLEFT = true;
			isRIGHT = false;
			isFIRE = false;
			autoMove = false;
			igMainGame.ogMember.npcXY = 1;
			break;
		case 1:
			isRIGHT = true;
			isLEFT = false;
			isFIRE = false;
			autoMove = false;
			igMainGame.ogMember.npcXY = 2;
			break;
		case 2:
			isUP = true;
			isDOWN = false;
			isFIRE = false;
			autoMove = false;
			igMainGame.ogMember.npcXY = 3;
			break;
		case 3:
			isDOWN = true;
			isUP = false;
			isFIRE = false;
			autoMove = false;
			igMainGame.ogMember.npcXY = 4;
			break;
		}

	}
	
	public void resume(){
		if(ifConfusion){
			ifConfusion=false;
			// Each direction still held is released, sends action 0 and, when other players or
			// bosses are present, queues its code and sends 34078. Two held directions queue two
			// entries.
			if(isLEFT){
				isLEFT=false;
				setMemberAction(igMainGame.ogMember, 0);
				if (V_Player.size() > 0 || V_BOSS.size()>0) {
					V_LR.addElement("1");
					igMainGame.gameSendCmd(34078, false);
				}
			}
			if (isRIGHT) {
				isRIGHT = false;
				setMemberAction(igMainGame.ogMember, 0);
				if (V_Player.size() > 0 || V_BOSS.size()>0) {
					V_LR.addElement("2");
					igMainGame.gameSendCmd(34078, false);
				}
			}
			if (isUP) {
				isUP = false;
				setMemberAction(igMainGame.ogMember, 0);
				if (V_Player.size() > 0 || V_BOSS.size()>0) {
					V_LR.addElement("3");
					igMainGame.gameSendCmd(34078, false);
				}
			}
			if (isDOWN) {
				isDOWN = false;
				setMemberAction(igMainGame.ogMember, 0);
				if (V_Player.size() > 0 || V_BOSS.size()>0) {
					V_LR.addElement("4");
					igMainGame.gameSendCmd(34078, false);
				}
			}
		}
	}
	
	public void badState(){
		// timeCount counts the calls made while state 5 is set. resume() runs once, on the first
		// call after state 5 clears.
		if(igMainGame.ogMember.playerState[5]){
			ifConfusion = true;
			timeCount++;
			getRandomDirection();
		} else if(ifConfusion){
			resume();
		}
		
		// This runs after the random steering, so state 4 cancels any direction chosen above.
		if(igMainGame.ogMember.playerState[4]){
			isLEFT=false;
			isRIGHT=false;
			isUP=false;
			isDOWN=false;
		}
		
		if(igMainGame.ogMember.playerState[2] || igMainGame.ogMember.playerState[12]){
			isFIRE=false;
			isLEFT=false;
			isRIGHT=false;
			isUP=false;
			isDOWN=false;
			autoMove=false;
		}
		
		// State 10 blocks attack and auto move but leaves the direction keys as they are.
		if(igMainGame.ogMember.playerState[10]){
			isFIRE=false;
			autoMove=false;
		}
	}
}
