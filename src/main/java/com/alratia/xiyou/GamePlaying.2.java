package com.alratia.xiyou;

import com.alratia.android.XiYou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class GamePlaying extends ICanvas {

	Image jiantou = null;
	Image msg_lt = null;
	Image msg_jy = null;
	Image msg_normal = null;
	int emailFlickerCount = 0;// 新消息图标闪烁计数

	public GamePopUpMenu gamePopUp;

	public Vector V_Player = new Vector();
	public Vector V_BOSS = new Vector();
	public Vector all_Element = new Vector(); // 需要绘制的所有人物、怪物、NPC

	boolean isFIRE = false;
	public boolean isLEFT = false;
	public boolean isRIGHT = false;
	public boolean isUP = false;
	public boolean isDOWN = false;
	boolean autoMove = false;
	public Vector Monster = new Vector();
	public byte gamequit = 0x00; // 菜单状态, 为1或2时显示选择图标
	public int xue_time = 0; // 血药冷却时间
	public int fa_time = 0; // 魔法药冷却时间
	public int xue_fa_time = 0;

	public byte MonsterNum = 0; // 自动打怪数量
	public Vector MonsterDid = new Vector(); // 已打的怪物, 数量达到自动打怪数量时通知服务器
	public Vector HeroEq = new Vector();
	public Vector downEquiment = new Vector();
	public Member mubiaoPlayer = null; //设置为目标状态的玩家
	public boolean ifDie = false; //是否死亡
	public int killerID = 0; //杀死自己的敌人id
	public boolean ifSetMubiao = false;
	public byte killTime = 0; // 倒计时, 归零时清除 killerID 和目标设置
	long starttime = System.currentTimeMillis();
	public Image renwu;
	public Image renwu1;

	/**
	 * 绘制游戏场景并处理每帧的游戏逻辑
	 */
	@Override
	public void igDisplays() {
		if (igGameStatus == 125) {
			cmdWhile();
		}

		// Earlier frames leave small clip regions, so a full-screen clip is restored before
		// drawing the map.
		graphics.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		igMainCanvas.showMap(graphics);

		// The first pass draws the map exits' animations with a wide margin, from -160 to 1.5 ×
		// ScreenWidth. The name pass below repeats this condition and draws names only on screen,
		// after members, so names sit on top. Keep the two conditions in step.
		if ((((igMainGame.copyType == 103) || (igMainGame.copyType == 0)) || ((V_BOSS.size() == 0) && (Monster
				.size() == 0)))
				&& ((igMainCanvas.M_GoMap != null) && (igMainGame.netCmd != 33075))
				&& (igMainGame.netCmd != 55175) && (igMainGame.netCmd != 33275)
				&& (igMainGame.netCmd != 33375)) {
			for (int i = 0; i < igMainCanvas.M_GoMap.length; i++) {
				if ((igMainCanvas.M_GoMap[i].ani != null)
						&& (igMainCanvas.M_GoMap[i].ani.iImageRole != null)) {
					if ((igMainCanvas.M_GoMap[i].drawX + 50 > -160)
							&& (igMainCanvas.M_GoMap[i].drawX - 50 < ScreenWidth * 1.5d)) {
						igMainCanvas.M_GoMap[i].ani.setPosition(
								igMainCanvas.M_GoMap[i].drawX,
								igMainCanvas.M_GoMap[i].drawY + MainCanvas.ViewMapY);
						igMainCanvas.M_GoMap[i].ani.paint(graphics);
						igMainCanvas.M_GoMap[i].ani.nextFrame();
						igMainCanvas.M_GoMap[i].ani.setAction(0);

						if (igMainCanvas.npcAssignment != null
								&& igMainCanvas.npcAssignment.tecID == 8
								&& igMainGame.copyType == 1
								&& igMainGame.toMap == 0
								&& gamemiss.getMissStep() == 103) {
							// Drawing an exit here moves the guided mission from step 103 to 104.
							gamemiss.setMissStep(104);
						}
					}
				}
			}
		}

		if (downEquiment != null && downEquiment.size() > 0)
			zhuangbei();

		set_member();
		drawMubiao(graphics);

		for (int i = 0; i < all_Element.size(); i++) {
			// AttackNum counts down for every element, including off-screen ones. Drawing is
			// limited to ±100 pixels of the screen.
			if (((Member) all_Element.elementAt(i)).AttackNum > 0) {
				((Member) all_Element.elementAt(i)).AttackNum--;
			}
			if (((Member) all_Element.elementAt(i)).drawX + 100 > 0
					&& ((Member) all_Element.elementAt(i)).drawX - 100 < ScreenWidth) {
					if ((((Member) all_Element.elementAt(i)).type == 0)
							|| (((Member) all_Element.elementAt(i)).type == 5)) {
						drawHero(graphics, (Member) all_Element.elementAt(i));
					} else if ((((Member) all_Element.elementAt(i)).type == 2)
							|| (((Member) all_Element.elementAt(i)).type == 101)) {
						drawMonster(graphics, (Member) all_Element.elementAt(i));
					} else if ((((Member) all_Element.elementAt(i)).type == 3)
							|| (((Member) all_Element.elementAt(i)).type == 100)) {
						igMainCanvas
								.drawNPC(graphics, (Member) all_Element.elementAt(i));
					}
			}
		}

		drawHP(graphics);

		// Cooldowns, skills and AI advance only in status 68.
		if (igGameStatus == 68) {
			yaopin_time();
			fightMagic_time();
			jinengKeHuDuan();
			if (igMainGame.CS_is) {
				gameui.backGameUI();
				gamePopUp.backGameUI();

				igMainGame.CS_is = false;
				igMainGame.copyType = igMainGame.CS_copyType;
				igMainGame.toMap = igMainGame.CS_toMap;
				// Returns right after requesting the map change, so the AI and the rest of this
				// frame's drawing are skipped.
				igMainGame.gameSendCmd(33075, true);
				return;
			}
			MonsterAI();
			PlayerAI();
			BossAI();
			ZiDongDaGuai();
		}

		if (igMainCanvas.SetupIndex0[2] == 0) {
			drawMiniMap(graphics);
		}
		
		long timetaken = System.currentTimeMillis() - starttime;
		if(timetaken > SYNC_TIME) { // 定时同步位置
			// When SYNC_TIME is 15000, the position is sent every time the interval passes.
			// Otherwise it is sent only while other players or bosses are present and the hero's
			// new coordinates differ from its move or draw coordinates. starttime is reset only on
			// a send, so once the interval passes this check runs every frame.
			if (SYNC_TIME == 15000 || (V_Player.size() != 0 || V_BOSS.size() != 0) && (SYNC_TIME == 15000 || ((igMainGame.ogMember.newX != igMainGame.ogMember.moveX) || (igMainGame.ogMember.drawY != igMainGame.ogMember.newY)))) {
				igMainGame.gameSendCmd(33089, false);
				starttime = System.currentTimeMillis();
			}
		}

		if ((((igMainGame.copyType == 103) || (igMainGame.copyType == 0)) || ((V_BOSS.size() == 0) && (Monster
				.size() == 0)))
				&& ((igMainCanvas.M_GoMap != null) && (igMainGame.netCmd != 33075))
				&& (igMainGame.netCmd != 55175) && (igMainGame.netCmd != 33275)
				&& (igMainGame.netCmd != 33375)) {
			for (int i = 0; i < igMainCanvas.M_GoMap.length; i++) {
				if ((igMainCanvas.M_GoMap[i].ani != null)
						&& (igMainCanvas.M_GoMap[i].ani.iImageRole != null)) {
					if ((igMainCanvas.M_GoMap[i].drawX + 50 > 0)
							&& (igMainCanvas.M_GoMap[i].drawX - 50 < ScreenWidth)) {
						graphics.setClip(igMainCanvas.M_GoMap[i].drawX - font
								.stringWidth(igMainCanvas.M_GoMap[i].ogmName) / 2,
								igMainCanvas.M_GoMap[i].drawY + MainCanvas.ViewMapY - 50,
								font.stringWidth(igMainCanvas.M_GoMap[i].ogmName), fontHeight);

						igMainCanvas.drawFont(
								graphics,
								igMainCanvas.M_GoMap[i].ogmName,
								igMainCanvas.M_GoMap[i].drawX
										- font.stringWidth(igMainCanvas.M_GoMap[i].ogmName)
										/ 2,
								igMainCanvas.M_GoMap[i].drawY + MainCanvas.ViewMapY - 50,
								0x711900, 0xF8FF9F);
					}
				}
			}
		}

		if (mubiaoPlayer != null && mubiaoPlayer.type == 3
				&& jiantou != null) {
			if (mubiaoPlayer.ogmSex == 7) {
				graphics.setClip(mubiaoPlayer.drawX - 8, mubiaoPlayer.drawY
						+ MainCanvas.ViewMapY
						- fontHeight
						- jiantou.getHeight() - 70, jiantou
						.getWidth(), jiantou.getHeight());
				graphics.drawImage(jiantou, mubiaoPlayer.drawX-8, mubiaoPlayer.drawY
						+ MainCanvas.ViewMapY
						- fontHeight
						- jiantou.getHeight() - 70, 20);
			} else {
				graphics.setClip(mubiaoPlayer.drawX - 8, mubiaoPlayer.drawY
						+ MainCanvas.ViewMapY
						- mubiaoPlayer.iImageRole.getHeight() - fontHeight - 15
						- jiantou.getHeight(), jiantou
						.getWidth(), jiantou.getHeight());
				graphics.drawImage(jiantou, mubiaoPlayer.drawX-8, mubiaoPlayer.drawY
						+ MainCanvas.ViewMapY
						- mubiaoPlayer.iImageRole.getHeight() - fontHeight - 15
						- jiantou.getHeight(), 20);
			}
		} 
		
		// The target is dropped only after its arrow has been drawn this frame.
		if (mubiaoPlayer != null
				&& mubiaoPlayer.playerState[6]) {
			mubiaoPlayer = null;
		}

		if (igMainGame.Drank != null && igMainGame.Drank.size() > 0)
			drawDrankBlood();

		if (MonsterDid.size() >= MonsterNum || HeroEq.size() >= MonsterNum)
			igMainGame.gameSendCmd(33062, false);
		
		if(killTime>0){
			killTime--;
			// Once the countdown reaches zero, the killer and the target setting are cleared
			// together.
			if(killTime==0){
				ifSetMubiao = false;
				killerID = 0;
			}
		}
		
		// npcXY 为 5 时重置人物状态和各项冷却
		if(igMainGame.ogMember.npcXY==5){
			setMemberAction(igMainGame.ogMember, 3);
			igMainGame.initogMemberState();
			igMainCanvas.taskStatus = 0;// 任务状态重置
			igMainCanvas.isTask=0;
			
			for (int i = 0; igMainCanvas.magicType != null && i < igMainCanvas.magicType.length; i++) { //清除所有法术cd
				if (igMainCanvas.magicType[i] == 2 && ((Magic)igMainCanvas.magicVectors.elementAt(i)) != null
						&& ((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD > 0) {
					((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD = 0;
                    ((Magic)igMainCanvas.magicVectors.elementAt(i)).h_time = 1;
                    ((Magic)igMainCanvas.magicVectors.elementAt(i)).icon_time = 0;
					((Magic)igMainCanvas.magicVectors.elementAt(i)).h = ((Magic)igMainCanvas.magicVectors.elementAt(i)).h_time;
				}
			}
			
			if (xue_time > 0) { //恢复血药
				xue_time = 0;
			} 
			if (fa_time > 0) { //恢复魔法药
				fa_time = 0;
			} 
			if (xue_fa_time > 0) { //恢复血魔药
				xue_fa_time = 0;
			}
			
			for (int i = 0; igMainCanvas.magicType != null && i < igMainCanvas.magicType.length; i++) { //清除物品cd
				if (igMainCanvas.magicType[i] == 1) {
                    ((Goods)igMainCanvas.magicVectors.elementAt(i)).h_time = 1;
                    ((Goods)igMainCanvas.magicVectors.elementAt(i)).icon_time = 0;
					((Goods)igMainCanvas.magicVectors.elementAt(i)).h = ((Goods)igMainCanvas.magicVectors.elementAt(i)).h_time;
				}
			}

			isFIRE = false;
			isJN = false;

			// UI 81 is opened unless it is already open, or menu 123 is showing NPC 33102.
			if(gameui.igGameMenu != 81 && !(gameui.igGameMenu == 123 && igMainCanvas.npcMember.ogmUID == 33102)){
			    gamemiss.ifYinDao = false;
			    gamemiss.setMissStep(-1);
				gameui.backGameUI();
				gamePopUp.backGameUI();
				gameui.toGameUI(81, -1);
			}
		} else if(ifDie || igMainGame.ogMember.meHP <= 0) {
			// Movement and attack flags are cleared so the dead hero does not keep acting on held
			// input.
			setNextAction(igMainGame.ogMember, 13, 3);
			isFIRE = false;
			isLEFT = false;
			isRIGHT = false;
			isUP = false;
			isDOWN = false;
			autoMove = false;
		}

		String strName = igMainGame.nowSvrName + "-" + igMainGame.mapName;
		graphics.setClip(ScreenWidth
				- graphics.getFont().stringWidth(strName) - 3,
				igMainCanvas.liaotiankuang0.getHeight(),
				graphics.getFont().stringWidth(strName),
				graphics.getFont().getHeight() + 3);
		graphics.setColor(0xffffff);
		// White copies drawn at ±1 pixel on both axes, under the coloured text drawn at the
		// centre, give the server and map name a white outline.
		graphics.drawString(strName, ScreenWidth
				- graphics.getFont().stringWidth(strName) - 4,
				igMainCanvas.liaotiankuang0.getHeight() - 1, 0);
		graphics.drawString(strName, ScreenWidth
				- graphics.getFont().stringWidth(strName) - 2,
				igMainCanvas.liaotiankuang0.getHeight() - 1, 0);
		graphics.drawString(strName, ScreenWidth
				- graphics.getFont().stringWidth(strName) - 4,
				igMainCanvas.liaotiankuang0.getHeight() + 1, 0);
		graphics.drawString(strName, ScreenWidth
				- graphics.getFont().stringWidth(strName) - 2,
				igMainCanvas.liaotiankuang0.getHeight() + 1, 0);
		graphics.setColor(172, 87, 30);
		graphics.drawString(strName, ScreenWidth
				- graphics.getFont().stringWidth(strName) - 3,
				igMainCanvas.liaotiankuang0.getHeight(), 0);
		// The clock is placed by the width of "00:00", not the actual string, so it stays in the
		// same spot.
		igMainCanvas.drawFont(graphics, XiYou.getTime(), ScreenWidth
				- graphics.getFont().stringWidth("00:00") - 3, igMainCanvas.liaotiankuang0
				.getHeight()
				+ fontHeight + 3, 0, 0x00FF00);
		if (igMainCanvas.SetupIndex2[0] == 0) {
			igMainCanvas.drawQuanKuang(graphics);
		}

		if (igGameStatus == 68) {
			badState();
			keyRepeated();
			if (V_Player != null) 
				for (int i = 0; i < V_Player.size(); i++) {
					if (((Member) V_Player.elementAt(i)).magicType != -1) {
						fightMagic((Member) V_Player.elementAt(i),
								((Member) V_Player.elementAt(i)).magicType);
					}
				}
			if (igMainGame.ogMember.magicType != -1) {
				fightMagic(igMainGame.ogMember, igMainGame.ogMember.magicType);
			}
			if (autoMove)
				HeroAI();
			if(isJN)
            	magicFight(igMainGame.ogMember);
			if (isFIRE)
				fightSpeed(igMainGame.ogMember);
			
			if(gamemiss.getMissStep() == -1 && !gameui.isGameUI() && !gamePopUp.isGameUI()){
				// The count is tested before it is decremented, so the bubble shows one frame more
				// than the count. For example, a count of 3 shows it for 4 frames and leaves the
				// count at -1. It appears only with no guide step and no UI open.
				if(newJineng && igMainGame.ogMember.ogmLevel > 12){
					if(newJinengNum <= 0)
						newJineng = false;
					newJinengNum-- ;
					drawQiPao("您当前有可分配的技能点！");
				}else if(newZhuangbei){
					if(newZhuangbeiNum <= 0)
						newZhuangbei = false;
					newZhuangbeiNum-- ;
					drawQiPao("背包中有更好的装备！");
				}
			}
		}
		
		// The name drawing above leaves a narrow clip, so a full-screen clip is restored for the
		// icons.
		graphics.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		if(igMainGame.isMSG>-1&&gamemiss.getMissStep()<0){
			// 新消息图标闪烁
			if (emailFlickerCount++ < 10 )				
			{
				if (igMainGame.isMSG == 2){
					graphics.drawImage(msg_normal,ScreenWidth-msg_normal.getWidth()-15, ScreenHeight-msg_normal.getHeight()-10, 0);
				} else if (igMainGame.isMSG == 0){
					graphics.drawImage(msg_jy,ScreenWidth-msg_jy.getWidth()-15, ScreenHeight-msg_jy.getHeight()-10, 0);
				} else if (igMainGame.isMSG == 1) {//聊天
					graphics.drawImage(msg_lt,ScreenWidth-msg_lt.getWidth()-15, ScreenHeight-msg_lt.getHeight()-10, 0);
				} else {
					graphics.drawImage(msg_normal,ScreenWidth-msg_normal.getWidth()-15, ScreenHeight-msg_normal.getHeight()-10, 0);
				}
			}				
			else
			{
				if (emailFlickerCount++ > 16){
					emailFlickerCount = 0;
				}
			}
		}else{
			// The task icon switches to renwu1 every 6th frame while a task is complete.
			// igGameValues wraps above 1000.
			igGameValues++;			
			
			if(igGameValues%6==0&&igMainCanvas.ifRenWuWanCheng){
				graphics.drawImage(renwu1, ScreenWidth-renwu1.getWidth()-10, ScreenHeight-renwu1.getHeight(), 20);
			}else{
				graphics.drawImage(renwu, ScreenWidth-renwu.getWidth()-10, ScreenHeight-renwu.getHeight(), 20);
			}
		}

		graphics.drawImage(igMainCanvas.menuDown, 0.0F, ScreenHeight, 36);

		drawBlood(graphics);
		drawogMemberState(graphics);
		igMainCanvas.drawIcon(graphics);

		if (igGameValues > 1000)
			igGameValues = 0;

		if (gamequit == 2 || gamequit == 1)
			igMainCanvas.drawSelectIcon(graphics);

		if (gameui.isGameUI())
			gameui.igDisplays();
		if (gamePopUp.isGameUI())
			gamePopUp.igDisplays();
		
		drawTips(graphics);

		switch (igGameStatus) {
		case 70:
			break;
		case 120:
			String dot = "重新连接服务器中，请等待..";
			// The first matching divisor wins. For example, 21 matches %3 and gets three dots, and
			// 14 matches %7 before %14.
			if (igGameValues % 3 == 0) {
				dot = "重新连接服务器中，请等待...";
			} else if (igGameValues % 7 == 0) {
				dot = "重新连接服务器中，请等待.....";
			} else if (igGameValues % 11 == 0) {
				dot = "重新连接服务器中，请等待.......";
			} else if (igGameValues % 14 == 0) {
				dot = "重新连接服务器中，请等待.......";
			}
			igGameValues++;
			// After 60 frames, QQGame moves the session id to reNetData and resends on it. Other
			// builds return to the game menu. Setting igGameValues to 1 restarts the count.
			if (igGameValues >= 60) {
				if (QQGame.ifQQGame) {
					if (igMainGame.netData != null
							&& igMainGame.netData.isExistSession()) {
						igGameValues = 1;
						igMainGame.reNetData.sessionID = igMainGame.netData.sessionID;
						igMainGame.netData.sessionID = -2;
						igMainGame.netData = igMainGame.reNetData;
						igMainGame.gameSendCmd(0x8235, true);
					}
				} else {
					gameui.backGameUI();
					gamePopUp.backGameUI();
					if (igMainGame.Drank != null) {
						igMainGame.Drank.removeAllElements();
					}
					igClear();
					igMainCanvas.gameMenu.init();
					igMainCanvas.gameMenu.igInit();
					igMainCanvas.iCanvas = igMainCanvas.gameMenu;
					if (igMainGame.netData != null
							&& igMainGame.netData.isExistSession()) {
						igGameValues = 1;
						igMainGame.gameSendCmd(0x8232, true);
					}
				}
			}
			igMainCanvas.drawNetInfo(graphics, dot);
			break;
		case 125: // 可取消的数据传送
			igGameValues++;
			if (ifSending) {
				// 42 * 28 = 1176 frames of sending before the network is reinitialised.
				if (igGameValues > 42 * 28) {
					igMainGame.reInitNet();
				}
				igMainCanvas.drawNetInfo(graphics, igMainGame.netInfo);
			} else {
				igMainCanvas.drawNetInfo(graphics, "是否终止当前数据传送!");
			}
			break;
		case 126:
			igMainCanvas.drawNetInfo(graphics, igMainGame.gameInfo);			
			break;
		case 119:
			dot = "初始化中，请等待..";
			if (igGameValues % 3 == 0) {
				dot = "初始化中，请等待...";
			} else if (igGameValues % 7 == 0) {
				dot = "初始化中，请等待.....";
			} else if (igGameValues % 11 == 0) {
				dot = "初始化中，请等待.......";
			} else if (igGameValues % 14 == 0) {
				dot = "初始化中，请等待.......";
			}
			igMainCanvas.drawNetInfo(graphics, dot);
			if (igMainGame.netData == null) {
				igMainCanvas.gameMenu.init();
				igMainCanvas.loading.loadNext(this, igMainCanvas.gameMenu);
				break;
			}
			igGameValues++;
			// After 96 frames without progress, netData is dropped and loading falls back to the
			// game menu.
			if (igGameValues >= 96) {
				igMainGame.netData = null;
				igMainCanvas.gameMenu.init();
				igMainCanvas.loading.loadNext(this, igMainCanvas.gameMenu);
			}
			break;
		default:
			igMainCanvas.igDisplays(graphics, igGameStatus);
			break;
		}

		igMainCanvas.gameWorld.igDisplays();
		gamemiss.igDisplays();

		if (igMainGame.msgVector.size() > 0)
			igMainCanvas.drawMsgV(graphics);
	}

	private String tipsInfo;
	private int tipsStep;
	
	/**
	 * 绘制小提示
	 * @param graphics
	 */
	private void drawTips(Graphics graphics){
		// tipsStep is the number of frames the tip remains visible.
		if(tipsStep > 0){
			tipsStep-- ;
			int w = font.stringWidth(tipsInfo);
			int h = font.getHeight();
			graphics.setClip(ScreenWidth / 2 - igMainCanvas.liaotiankuang0.getWidth() / 2, ScreenHeight / 2 - igMainCanvas.liaotiankuang0.getHeight() / 2, igMainCanvas.liaotiankuang0.getWidth() + 20, igMainCanvas.liaotiankuang0.getHeight() * 2);
			graphics.drawImage(igMainCanvas.liaotiankuang0, ScreenWidth / 2 - igMainCanvas.liaotiankuang0.getWidth() / 2, ScreenHeight / 2 - igMainCanvas.liaotiankuang0.getHeight() / 2, 0);
			graphics.setColor(0x5CFF4B);
            igMainCanvas.drawComplex(graphics, tipsInfo, (ScreenWidth - w) / 2, (ScreenHeight - h) / 2, 0x5CFF4B);
		}
	}

	public GameMiss gamemiss;

	//新的技能点和装备
	public boolean newJineng, newZhuangbei;
	public byte newJinengNum, newZhuangbeiNum;
	boolean isJN; //玩家是否在使用技能, 人物状态重置时清除
	public GameUI gameui;

}
