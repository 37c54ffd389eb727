package com.alratia.xiyou;

import android.content.Intent;

import com.alratia.android.UIActivity;
import com.alratia.android.XiYou;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class GamePlaying extends ICanvas
{
	public  GamePopUpMenu gamePopUp ;
	Image hp_baoji =null,hp_fashu = null;
	boolean isFIRE = false;
	/**
	 * Members on the current map, searched by zhandouID when a fight reply arrives.
	 */
	public Vector V_Player = new Vector();          //记录地图上的人
	/**
	 * Boss members. Searched before V_Player for zhandouID, and scanned by name for auto
	 * targeting.
	 */
	public Vector V_BOSS = new Vector();//记录boss
	/**
	 * Grows by one entry, the player's own member, on every 55175 reply.
	 */
	public Vector all_Element = new Vector();

	String[][] s = {{"\u72fc", "2", "2", "50", "50", "50", "100" }, {"\u864e", "2", "1", "190", "100", "50", "100" }};
	public Member mubiaoPlayer = null;//目标玩家/怪物
	/**
	 * Guided equip flow step: -1 idle, 1 -> 2 when the bag arrives, 3 -> 4 on 33065 or 33090.
	 */
	public byte ifEquipJiao = -1;
	public byte tecType = -1;
	public Image drank_C = null;
	/**
	 * Set to 3 to ask the next 33901 reply to look for a usable item. It ends at 4 if one is found
	 * and -1 otherwise.
	 */
	public byte fabaoType = -1;
	public int index;
	public  GameMiss gamemiss;
	private String tipsInfo;
	private int tipsStep;
	public byte fanPaiStatus;
	public byte fanPaiSubStatus;
	public byte fanPaiStep;
	public Image drank_magic_off;
	public Image drank_magic_on;
	public Image yingziImage;//地图所用影子
	public Image mayingziImage;//马影子
	public Image deadImage ;//死亡 碑
	public boolean newZhuangbei;
	public byte newZhuangbeiNum;
	public int[] dujiecopyType;
	public int dujieMap;
	/**
	 * 5 makes the next 34032 reply fill the magic slots and then reset to -1. 33065 sets it to 10.
	 */
	public int assID;
	public GameUI gameui;

	/**
	 * Every call restarts tipsStep at 40, even when the text is unchanged. Returns true only when
	 * the text differs from the current tip. str must not be null, because equals is called on it.
	 */
	public boolean setTips(String str){
		boolean result = false;
		tipsStep = 40;
		if(str.equals(tipsInfo))
			return result ; 
		tipsInfo = str;
		result = true;
		return result;
	}
	@Override
	public void igInit() {
		// Loads every image this screen draws. A resource that cannot be loaded fails here, not
		// while drawing.
		igMainCanvas.initimg(64);
		igGameValues = 0;
		hp_baoji =Image.createImage("/baoji.png");
		hp_fashu =Image.createImage("/fashu.png");
		drank_C= Image. createImage("/t_drank.png");
		drank_magic_off = Image.createImage("/drank_magic_off.png");
		drank_magic_on = Image.createImage("/drank_magic_on.png");
		yingziImage = Image.createImage("/yingzi.png");
		mayingziImage = Image.createImage("/mayingzi.png");
		deadImage = Image.createImage("/dead.png");
		// Eleven Icon slots, all starting at 100. The map-load reply (33075) rewrites the last
		// three.
		igMainCanvas.Icon = new int[]{100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100};
	}
	
	/**
	 * True when map appears in dujiecopyType. dujiecopyType must be set before the first call,
	 * because a null array throws.
	 */
	public boolean judgeDujie(int map){
		boolean result=false;
		for(int i =0;i<dujiecopyType.length;i++){
			if(map==dujiecopyType[i]){
				result =true;
				return result;
			}
		}
		return result;
	}

    // 处理服务器返回的命令
    public void cmdWhile() {
        if (this.igMainGame.ifRecFinish) {
            // commonString survives into the next reply only while gameui is on menu 1037. Every
            // other menu gets it cleared before the switch, while commonString2 is always cleared.
            if (this.gameui.igGameMenu != 1037) {
                igMainCanvas.commonString = null;
            }
            igMainCanvas.commonString2 = null;
            switch (this.igMainGame.netCmd) {
                case -1:
                    igGameStatus = 68;
                    break;
                case 2244:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 2245:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33027:
                    igGameStatus = 68;
                    this.gameui.toGameUI(80, -1);
                    break;
                case 33028:
                case 33029:
                case 33348:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.openSubMenu = 0;
                    igMainCanvas.initFriend();
                    igMainCanvas.initLeft();
                    break;
                case 33032:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.gotoGameStatus(1, 0, 0);
                    }
                    break;
                case 33033:
                    if (this.igMainGame.netStatus == 0) {
                        igMainCanvas.cmdDatas = this.igMainGame.onlineUserList;
                        igMainCanvas.igGameMenu = 56;
                        igMainCanvas.initimg(56);
                        igMainCanvas.initFriend();
                    }
                    igGameStatus = 68;
                    break;
                case 33034:
                    igMainCanvas.isTiShi = 1;
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33040:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        this.igMainGame.gameInfo = "\u4fee\u6539\u6210\u529f";
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33045:
                    igGameStatus = 68;
                    break;
                case 33053:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus > 0) {
                        this.gameui.gameMenuSubStatus = 3;
                        int w = this.gameui.resizeBG.getWidth();
                        int h = this.gameui.resizeBG.getHeight();
                        int sx = (ScreenWidth - w) / 2;
                        int sy = (ScreenHeight - h) / 2;
                        // Centres the frame on screen and insets the list 10 px on each side, 63
                        // px at the top and 15 px at the bottom. Example: an 800x480 screen with a
                        // 500x300 frame gives sx 150, sy 90 and a 480x222 list at (160, 153).
                        igMainCanvas.ac1.init(sx + 10, sy + 53 + 10, w - 20, h - 63 - 15, this.gameui.igGameMenu);
                        igMainCanvas.commonString = igMainCanvas.addStrbuffer_2(this.igMainGame.allTops, 0);
                        igMainCanvas.cmdDatas = new Vector();
                        for (int i = 0; i < igMainCanvas.commonString.length; i++) {
                            igMainCanvas.cmdDatas.addElement(igMainCanvas.commonString[i]);
                        }
                        // The fallback message is reached only when netStatus is 0 or below.
                        break;
                    }
                    this.igMainGame.gameInfo = "\u6682\u65e0\u6d88\u8d39\u8bb0\u5f55\uff01";
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33062:
                    // toMap -1 leaves the map for gameHome and asks for 34079. Otherwise the map
                    // loads via 33075. V_mName survives only while ifmissName is set.
                    if (this.igMainGame.toMap == -1) {
                        igClear();
                        igMainCanvas.iCanvas = igMainCanvas.gameHome;
                        igMainCanvas.gameHome.playerLandID = this.igMainGame.ogMember.ogmUID;
                        this.igMainGame.gameSendCmd(34079, true);
                        break;
                    }
                    if (!igMainCanvas.ifmissName) {
                        igMainCanvas.V_mName.removeAllElements();
                    }
                    this.igMainGame.gameSendCmd(33075, true);
                    break;
                case 33063:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        this.igMainGame.points = ICanvas.s_Number;
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33064:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33065:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    // tecType 12 ends this guided step: both flags go back to -1 and assID becomes
                    // 10. Any other tecType advances ifEquipJiao to 4.
                    if (ifEquipJiao == 3) {
                        if (tecType == 12) {
                            tecType = -1;
                            ifEquipJiao = -1;
                            assID = 10;
                        } else {
                            ifEquipJiao = 4;
                        }
                        igMainCanvas.isMeun = 1;
                        igMainCanvas.gameHome.isFire = 0;
                        igMainCanvas.gameHome.Goods.removeAllElements();
                        igMainCanvas.clearimg(52);
                        igMainCanvas.openLeftMenu = 0;
                        igMainCanvas.gameShop.init();
                    }
                    break;
                case 33068:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33069:
                    this.gameui.isdialogf = true;
                    this.gameui.toGameUI(123, -1);
                    igGameStatus = 68;
                    break;
                case 33075:
                    {
                        if (this.igMainGame.copyType > 0) {
                            igMainCanvas.V_mName.removeAllElements();
                        }
                        igMainCanvas.ifauto = false;
                        // Eleven Icon slots: the first eight are 100 and the last three carry
                        // their own values. The next step of the map load is 55175.
                        int[] iii = new int[11];
                        iii[0] = 100;
                        iii[1] = 100;
                        iii[2] = 100;
                        iii[3] = 100;
                        iii[4] = 100;
                        iii[5] = 100;
                        iii[6] = 100;
                        iii[7] = 100;
                        iii[8] = 10011;
                        iii[9] = 10010;
                        iii[10] = 10009;
                        igMainCanvas.Icon = iii;
                        this.igMainGame.gameSendCmd(55175, true);
                        break;
                    }
                case 33076:
                    igGameStatus = 68;
                    if (gamePopUp.igGameMenu == 23) {
                        gamePopUp.backGameUI();
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33077:
                case 33223:
                    igGameStatus = 68;
                    break;
                case 33078:
                    igGameStatus = 68;
                    break;
                case 33080:
                    igGameStatus = 68;
                    igMainCanvas.gamePlaying.gameui.toGameUI(1053, -1);
                    break;
                case 33083:
                case 34067:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33084:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33085:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus < 0) {
                        gamePopUp.toGameUI(55, -1);
                        break;
                    }
                    // NPCID must be present and numeric, or parseInt throws. 101-105 and 112 open
                    // menu 1037 with select_small_icon set as 101 -> 0, 102 -> 2, 104 -> 3, 105 ->
                    // 4, 112 -> 1. 103 leaves the previous value. Other NPCs open the goods list
                    // in menu 53.
                    if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) >= 101
                            && Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) <= 105
                            || Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) == 112) {
                        if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) != 101
                                && Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) != 104
                                && Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) != 105) {
                            if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) == 102) {
                                select_small_icon = 2;
                            } else if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) == 112) {
                                select_small_icon = 1;
                            }
                        } else {
                            select_small_icon = Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID"))
                                    - 101;
                        }
                        this.gameui.toGameUI(1037, -1);
                        break;
                    }
                    igMainCanvas.cmdDatas = igMainCanvas.gameHome.Goods;
                    this.gameui.toGameUI(53, -1);
                    break;
                case 33087:
                case 34087:
                    igGameStatus = 68;
                    igMainCanvas.gameShop.buyEndInit();
                    // Menus 79, 83, 84, 85 and 115 refresh the bag through 54052 with operation
                    // 10. Menu 101 refreshes through 34032. netStatus -2 suppresses the result
                    // popup.
                    if (this.gameui.igGameMenu != 79 && this.gameui.igGameMenu != 84 && this.gameui.igGameMenu != 83
                            && this.gameui.igGameMenu != 85 && this.gameui.igGameMenu != 115) {
                        if (this.gameui.igGameMenu == 101) {
                            this.igMainGame.mgHasttable.put("bagType", "0");
                            this.igMainGame.mgHasttable.put("operation", "10");
                            this.igMainGame.gameSendCmd(34032, true);
                        }
                    } else {
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "10");
                        this.igMainGame.gameSendCmd(54052, true);
                    }
                    if (this.igMainGame.netStatus != -2) {
                        gamePopUp.toGameUI(55, -1);
                    }
                    break;
                case 33088:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.openSubMenu = 15;
                    break;
                case 33090:
                    igGameStatus = 68;
                    if (ifEquipJiao == 3) {
                        ifEquipJiao = 4;
                    }
                    break;
                case 33091:
                    igGameStatus = 68;
                    break;
                case 33097:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33098:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33100:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        igMainCanvas.cmdDatas = this.igMainGame.recipeListVector;
                        if (igMainCanvas.cmdDatas.size() > 0) {
                            // friendSelect indexes recipeListVector, so it must be below the list
                            // size.
                            igMainCanvas.gameHome.buyGoods = (Goods) igMainCanvas.cmdDatas.elementAt(igMainCanvas.friendSelect);
                            this.igMainGame.gameSendCmd(33107, true);
                            this.gameui.toGameUI(76, -1);
                        }
                        break;
                    }
                    this.igMainGame.gameInfo = "\u6682\u65e0\u6570\u636e.";
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33101:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    // The banggong key must be present and numeric. Value 1 only resets
                    // e_select_index. Otherwise -1 resets the shop state and 0 reloads the list
                    // with 33100.
                    if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("banggong")) == 1) {
                        GameUI.e_select_index = 0;
                        break;
                    }
                    if (this.igMainGame.netStatus == -1) {
                        igMainCanvas.gameShop.goodsStatus = 0;
                        break;
                    }
                    if (this.igMainGame.netStatus == 0) {
                        this.igMainGame.gameSendCmd(33100, true);
                    }
                    break;
                case 33102:// 充值信息
                    if (this.gameui.igGameMenu == 81) {
                        igMainCanvas.ifauto = false;
                    }
                    igGameStatus = 68;
                    // netStatus 0 or below shows the closed-feature message and stops.
                    if (this.igMainGame.netStatus <= 0) {
                        this.igMainGame.gameInfo = "\u5145\u503c\u529f\u80fd\u6682\u672a\u5f00\u653e\uff01";
                        gamePopUp.toGameUI(55, -1);
                        break;
                    }
                    if (QQGame.ifQQGame) {
                        this.igMainGame.gameInfo = "\u8bf7\u7a0d\u5019\uff0c\u52a0\u8f7d\u4e2d....";
                        igMainCanvas.isTiShi = 2;
                        XiYou.qqGame.getPayPage(XiYou.qqGame.getFeedBackUrl());
                        break;
                    }
                    if (this.gameui.isGameUI()) {
                        this.gameui.backGameUI();
                    }
                    if (gamePopUp.isGameUI()) {
                        gamePopUp.backGameUI();
                    }
                    // Builds a stand-alone member with ogmUID 33102 to drive the dialog. npcType
                    // is filled in parallel with taskMenu, so payType needs at least as many
                    // entries as payMenu.
                    igMainCanvas.npcMember = new Member();
                    igMainCanvas.npcMember.ogmName = "\u5145\u503c";
                    igMainCanvas.npcMember.ogmUID = 33102;
                    igMainCanvas.npcAssignment = null;
                    mubiaoPlayer = igMainCanvas.npcMember;
                    this.gameui.isdialogf = false;
                    igMainCanvas.npcMember.MianDlg = "\u9009\u62e9\u5145\u503c\u65b9\u5f0f\u540e\uff0c\u8bf7\u6b63\u786e\u586b\u5199\u76f8\u5e94\u5185\u5bb9\u3002";
                    igMainCanvas.taskMenu.removeAllElements();
                    mubiaoPlayer.npcType = new short[igMainCanvas.gameMenu.payMenu.length];
                    for (int i = 0; i < igMainCanvas.gameMenu.payMenu.length; i++) {
                        igMainCanvas.taskMenu.addElement(igMainCanvas.gameMenu.payMenu[i]);
                        mubiaoPlayer.npcType[i] = igMainCanvas.gameMenu.payType[i];
                    }
                    this.gameui.toGameUI(123, -1);
                    break;
                case 33104:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        // orderType 54 hands orderInfo to startLeShua. orderType 51 clears both
                        // input fields and starts UIActivity with status 99996. Any other type
                        // does nothing.
                        if (this.igMainGame.orderType == 54) {
                            igMainCanvas.gameWorld.startLeShua(this.igMainGame.orderInfo);
                            break;
                        }
                        if (this.igMainGame.orderType == 51) {
                            GameInput.inputCMD = "";
                            GameInput.inputString = "";
                            UIActivity.status = 99996;
                            Intent i = new Intent();
                            i.setClass(XiYou.activity, UIActivity.class);
                            XiYou.activity.startActivity(i);
                        }
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33107:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0 && igMainCanvas.gameHome.buyGoods != null) {
                        break;
                    }
                    igMainCanvas.commonString = null;
                    break;
                case 33110:
                    igMainCanvas.moveSelect = 0;
                    igMainCanvas.isTask = 0;
                    igMainCanvas.select = 0;
                    igMainCanvas.openLeftMenu = 1;
                    igMainCanvas.igGameMenu = 35;
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33111:
                    igGameStatus = 68;
                    if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("bbsType")) == 1) {
                        this.gameui.toGameUI(77, -1);
                        break;
                    }
                    this.gameui.toGameUI(1047, -1);
                    break;
                case 33112:
                case 33113:
                    this.igMainGame.gameSendCmd(33111, true);
                    break;
                case 33118:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.gameui.igGameMenu != 57) {
                        this.gameui.toGameUI(57, -1);
                        break;
                    }
                    igMainCanvas.ac.init();
                    break;
                case 33132:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus != 0) {
                        // Any non-zero status sets the mission step to 999.
                        gamemiss.setMissStep(999);
                    }
                    break;
                case 33200:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(1031, -1);
                    break;
                case 33201:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        this.igMainGame.gameInfo = "\u60a8\u7b26\u5408\u5efa\u5e2e\u8981\u6c42\uff0c\u8bf7\u70b9\u51fb\u786e\u5b9a\u952e\u8f93\u5165\u5e2e\u4f1a\u540d\u79f0\uff01";
                        gamePopUp.gameMenuSubStatus = 1;
                        break;
                    }
                    gamePopUp.gameMenuSubStatus = 0;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33202:
                    igGameStatus = 68;
                    gamePopUp.gameMenuSubStatus = 0;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33203:
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.comsubStatus = 2;
                        igMainCanvas.friendSelect = 0;
                        igGameStatus = 68;
                        igMainCanvas.igGameMenu = 47;
                        break;
                    }
                    igMainCanvas.isTiShi = 1;
                    igGameStatus = 68;
                    break;
                case 33204:
                    igMainCanvas.isTiShi = 1;
                    igGameStatus = 68;
                    break;
                case 33206:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        if (this.gameui.igGameMenu == 47) {
                            this.gameui.gotoGameStatus(7, 0, this.gameui.gameSelectIndex1);
                            break;
                        }
                        this.igMainGame.mgHasttable.put("baType", "0");
                        this.gameui.toGameUI(1064, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33207:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        Vector v_temp = new Vector();
                        igMainCanvas.commonString = igMainCanvas.addStrbuffer_2(this.igMainGame.gameInfo,
                                ScreenWidth - 16);
                        for (int i = 0; i < igMainCanvas.commonString.length; i++) {
                            if (i != 2 && i != 9) {
                                igMainCanvas.commonString[i] = igMainCanvas.commonString[i]
                                        .substring(5, igMainCanvas.commonString[i].length());
                            } else {
                                igMainCanvas.commonString[i] = igMainCanvas.commonString[i]
                                        .substring(3, igMainCanvas.commonString[i].length());
                            }
                            if (i != 7 && i != 8) {
                                v_temp.addElement(igMainCanvas.commonString[i]);
                            }
                        }
                        v_temp.addElement("");
                        igMainCanvas.cmdDatas = v_temp;
                        this.gameui.gotoGameStatus(1, 0, 0);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33208:
                    igGameStatus = 68;
                    if (this.igMainGame.gameInfo.equals("\u76ee\u524d\u6ca1\u6709\u5e2e\u4f1a")) {
                        gamePopUp.toGameUI(55, -1);
                        break;
                    }
                    gamePopUp.toGameUI(90, -1);
                    break;
                case 33209:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, gamePopUp.igGameMenu);
                    break;
                case 33210:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        if (this.igMainGame.gameInfo.equals("\u6682\u65e0\u7533\u8bf7\u4eba")) {
                            gamePopUp.toGameUI(55, -1);
                            break;
                        }
                        this.gameui.gotoGameStatus(17, 4, 0);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33211:
                    igGameStatus = 68;
                    this.gameui.gotoGameStatus(0, 0, 0);
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33212:
                    igGameStatus = 68;
                    this.gameui.backGameUI();
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33213:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    if (this.igMainGame.netStatus >= 0) {
                        this.gameui.gotoGameStatus(0, 0, 0);
                    }
                    break;
                case 33214:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    if (this.igMainGame.netStatus >= 0 && this.gameui.igGameMenu == 47) {
                        this.gameui.gotoGameStatus(0, 0, 0);
                    }
                    break;
                case 33215:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    if (this.igMainGame.netStatus >= 0 && this.gameui.igGameMenu == 47) {
                        this.gameui.gotoGameStatus(0, 0, 0);
                    }
                    break;
                case 33216:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        this.gameui.gotoGameStatus(15, 2, 0);
                        igMainCanvas.commonTips = this.igMainGame.gameInfo;
                        Vector v = new Vector();
                        v.addElement(igMainCanvas.commonTips);
                        igMainCanvas.ac.addVector(v);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33217:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33218:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        if (this.gameui.igGameMenu == 47) {
                            int sub_x = (ICanvas.ScreenWidth - this.gameui.images_layout[15][2]) / 2;
                            int sub_y = (ICanvas.ScreenHeight - this.gameui.images_layout[15][3]) / 2;
                            // Centres on the layout entry [15] size and places a 200x213 list 19
                            // px in and 53 px down. Popup menu 90 does the same with ui_Images[6]
                            // and the other list.
                            igMainCanvas.ac1.init(sub_x + 19, sub_y + 53, 200, 213, 47);
                            this.gameui.gotoGameStatus(16, 0, 0);
                            break;
                        }
                        if (gamePopUp.igGameMenu == 90) {
                            int sub_x = (ICanvas.ScreenWidth - gamePopUp.ui_Images[6].getWidth()) / 2;
                            int sub_y = (ICanvas.ScreenHeight - gamePopUp.ui_Images[6].getHeight()) / 2;
                            igMainCanvas.ac2.init(sub_x + 19, sub_y + 53, 200, 213, 47);
                            gamePopUp.gameMenuSubStatus = 2;
                        }
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33219:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        gamePopUp.gameMenuSubStatus = 3;
                        igMainCanvas.ac1.init();
                        // The reply text is wrapped to the list's clip width.
                        igMainCanvas.cmdDatas = igMainCanvas.ac1.addStrbuffer(this.igMainGame.gameInfo,
                                igMainCanvas.ac1.clip_W);
                        break;
                    }
                    gamePopUp.toGameUI(55, gamePopUp.igGameMenu);
                    break;
                case 33220:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33221:
                    igGameStatus = 68;
                    igMainCanvas.igGameMenu = 47;
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.initFriend();
                        igMainCanvas.comsubStatus = 6;
                        // banghui is created on first use, then refilled from bhFun_conquer so it
                        // never keeps stale entries.
                        if (this.igMainGame.banghui == null) {
                            this.igMainGame.banghui = new Vector();
                        }
                        if (this.igMainGame.banghui.size() > 0) {
                            this.igMainGame.banghui.removeAllElements();
                        }
                        for (int i = 0; i < this.igMainGame.bhFun_conquer.length; i++) {
                            this.igMainGame.banghui.addElement(this.igMainGame.bhFun_conquer[i]);
                        }
                        igMainCanvas.cmdDatas = this.igMainGame.banghui;
                        break;
                    }
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33222:
                    igGameStatus = 68;
                    igMainCanvas.igGameMenu = 47;
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33224:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus > 0) {
                        this.gameui.gotoGameStatus(12, 0, 0);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33225:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33226:
                    igGameStatus = 68;
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33227:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus > 0) {
                        gamePopUp.toGameUI(90, -1);
                        gamePopUp.gameMenuSubStatus = 4;
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33228:
                    {
                        igGameStatus = 68;
                        if (gamePopUp.gameMenuSubStatus == 4) {
                            if (this.igMainGame.netStatus >= 0) {
                                Vector v_temp = new Vector();
                                igMainCanvas.commonString = igMainCanvas.addStrbuffer_2(this.igMainGame.gameInfo,
                                        igMainCanvas.ac1.clip_W - 16);
                                for (int i = 0; i < igMainCanvas.commonString.length; i++) {
                                    // Each wrapped line overwrites isWar, so the last line decides
                                    // it: 1 if it contains the marker text, 2 otherwise. A failure
                                    // reply sets isWar to 0.
                                    if (igMainCanvas.commonString[i].indexOf("\u5f81\u670d") != -1) {
                                        this.igMainGame.ogMember.isWar = 1;
                                    } else {
                                        this.igMainGame.ogMember.isWar = 2;
                                    }
                                    v_temp.addElement(igMainCanvas.commonString[i]);
                                }
                                igMainCanvas.cmdDatas = v_temp;
                            } else {
                                this.igMainGame.ogMember.isWar = 0;
                            }
                            gamePopUp.gameMenuSubStatus = 5;
                            break;
                        }
                        if (this.igMainGame.netStatus >= 0) {
                            Vector v_temp = new Vector();
                            igMainCanvas.commonString = igMainCanvas.addStrbuffer_2(this.igMainGame.gameInfo,
                                    ScreenWidth - 16);
                            for (int i = 0; i < igMainCanvas.commonString.length; i++) {
                                if (i == 0) {
                                    if (igMainCanvas.commonString[i].indexOf("\u5f81\u670d") != -1) {
                                        this.igMainGame.ogMember.isWar = 1;
                                    } else {
                                        this.igMainGame.ogMember.isWar = 2;
                                    }
                                    igMainCanvas.commonString[i] = igMainCanvas.commonString[i]
                                            .substring(4, igMainCanvas.commonString[i].length());
                                } else {
                                    igMainCanvas.commonString[i] = igMainCanvas.commonString[i]
                                            .substring(5, igMainCanvas.commonString[i].length());
                                }
                                v_temp.addElement(igMainCanvas.commonString[i]);
                            }
                            igMainCanvas.cmdDatas = v_temp;
                        } else {
                            this.igMainGame.ogMember.isWar = 0;
                        }
                        int sub_x = (ICanvas.ScreenWidth - igMainCanvas.confirmKuang.getWidth()) / 2;
                        int sub_y = (ICanvas.ScreenHeight - igMainCanvas.confirmKuang.getHeight()) / 2;
                        // List height is 213 minus twice the height of ui_Images[17]. Example: a
                        // 20 px image gives 173.
                        igMainCanvas.ac.init(sub_x + 19, sub_y + 53, igMainCanvas.confirmKuang.getWidth() - 38,
                                213 - this.gameui.ui_Images[17].getHeight() * 2, 47);
                        this.gameui.gotoGameStatus(2, 1, 0);
                        break;
                    }
                case 33229:
                case 33230:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.ac1.init();
                        gamePopUp.gameMenuSubStatus = 0;
                        break;
                    }
                    gamePopUp.toGameUI(55, gamePopUp.igGameMenu);
                    break;
                case 33231:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus <= 0) {
                        gamePopUp.toGameUI(55, -1);
                    }
                    // On failure cmdDatas is cleared, but the status switch below runs on both
                    // paths.
                    if (this.igMainGame.netStatus <= 0) {
                        igMainCanvas.cmdDatas = null;
                    }
                    this.gameui.gotoGameStatus(4, 3, 0);
                    break;
                case 33232:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        this.igMainGame.gameSendCmd(33231, true);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33233:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus > 0) {
                        this.gameui.gotoGameStatus(13, 0, 0);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33234:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus > 0) {
                        this.gameui.gotoGameStatus(10, 2, 0);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33235:
                    igGameStatus = 68;
                    this.gameui.gotoGameStatus(0, 2, 0);
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33236:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33237:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus < 0) {
                        gamePopUp.toGameUI(55, -1);
                    } else {
                        // The stored commonTips text is wrapped at 150 px for the guild info
                        // panel.
                        this.gameui.banghuiInfo = igMainCanvas.addStrbuffer_1(igMainCanvas.commonTips, 150);
                    }
                    this.gameui.toGameUI(47, -1);
                    break;
                case 33238:
                    igGameStatus = 68;
                    this.gameui.gotoGameStatus(3, 2, 0);
                    if (this.igMainGame.netStatus >= 0) {
                        this.igMainGame.gameSendCmd(33237, true);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33239:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33240:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33241:
                    if (this.igMainGame.netStatus < 0) {
                        igGameStatus = 68;
                        gamePopUp.toGameUI(55, -1);
                        break;
                    }
                    this.igMainGame.gameSendCmd(33075, true);
                    break;
                case 33243:
                case 33244:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33245:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33246:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33300:
                    if (this.igMainGame.gameInfo.equals("\u76ee\u524d\u6ca1\u6709\u53ef\u5b66\u9635\u6cd5")) {
                        igMainCanvas.isTiShi = 1;
                        igGameStatus = 68;
                        break;
                    }
                    igGameStatus = 68;
                    igMainCanvas.isTask = 0;
                    igMainCanvas.openLeftMenu = 1;
                    igMainCanvas.igGameMenu = 95;
                    igMainCanvas.initFriend();
                    break;
                case 33301:
                    igMainCanvas.isTask = 0;
                    igMainCanvas.openLeftMenu = 1;
                    igMainCanvas.openSubMenu = 0;
                    igMainCanvas.zhenfaDetails = 0;
                    igMainCanvas.ifNpc = true;
                    igGameStatus = 68;
                    igMainCanvas.igGameMenu = 96;
                    if (this.igMainGame.netStatus == 0) {
                        igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
                                ScreenWidth - 16);
                        break;
                    }
                    igMainCanvas.commonString = null;
                    break;
                case 33302:
                    igGameStatus = 68;
                    igMainCanvas.isTask = 0;
                    igMainCanvas.openLeftMenu = 1;
                    igMainCanvas.igGameMenu = 95;
                    igMainCanvas.initimg(igMainCanvas.igGameMenu);
                    igMainCanvas.initFriend();
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33303:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.toGameUI(97, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33304:
                    igMainCanvas.openLeftMenu = 1;
                    igMainCanvas.zhenfaDetails = 1;
                    igMainCanvas.openSubMenu = 0;
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.igGameMenu = 96;
                    break;
                case 33305:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.gameMenuSubStatus = 1;
                        // Same 450x300 frame as the other lists. Example: an 800x480 screen puts
                        // the list at x 185, y 130, 430 px wide and 245 px tall.
                        igMainCanvas.dikuangimg = Image.resizeImage(igMainCanvas.dikuangimg, 450.0F, 300.0F);
                        int sub_x = (ICanvas.ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
                        int sub_y = (ICanvas.ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;
                        igMainCanvas.ac1.init(sub_x + 10, sub_y + 40, igMainCanvas.dikuangimg.getWidth() - 20,
                                igMainCanvas.dikuangimg.getHeight() - 40 - 15, 97);
                        igMainCanvas.ac1.select = Image.createImage("/f_i_image_005.png");
                        igMainCanvas.ac1.unselect = Image.createImage("/f_i_image_004.png");
                        igMainCanvas.ac1.select = Image.resizeImage(igMainCanvas.ac1.select, 440.0F,
                                igMainCanvas.ac1.select.getHeight());
                        igMainCanvas.ac1.unselect = Image.resizeImage(igMainCanvas.ac1.unselect, 430.0F,
                                igMainCanvas.ac1.unselect.getHeight());
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33306:
                    igMainCanvas.openLeftMenu = 1;
                    igMainCanvas.isTiShi = 1;
                    igGameStatus = 68;
                    igMainCanvas.igGameMenu = 97;
                    break;
                case 33307:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        Member m = (Member) this.igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex);
                        Member m1 = (Member) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac1.lineIndex);
                        // The indexes into zhenfaVc, cmdDatas and HeroMagic all come from the
                        // current list selections and the zhenfagrid key, so they must still point
                        // at existing entries.
                        Member m2 = (Member) m.HeroMagic.elementAt(Byte.parseByte((String) this.igMainGame.mgHasttable.get("zhenfagrid")));
                        // faceIndex maps workID 1..8 to the face number in the portrait file name:
                        // 1 -> 8, 2 -> 9, 3 -> 2, 4 -> 3, 5 -> 6, 6 -> 7, 7 -> 4, 8 -> 5. Example:
                        // ogmSex 1 with workID 3 loads "/ttou1_2.png". A workID outside 1..8
                        // throws.
                        int[] faceIndex = new int[8];
                        faceIndex[0] = 8;
                        faceIndex[1] = 9;
                        faceIndex[2] = 2;
                        faceIndex[3] = 3;
                        faceIndex[4] = 6;
                        faceIndex[5] = 7;
                        faceIndex[6] = 4;
                        faceIndex[7] = 5;
                        m2.touxiang = Image.createImage("/ttou" + (int) m1.ogmSex + "_" + faceIndex[m1.workID - 1]
                                + ".png");
                        m2.youhaodu = m1.youhaodu;
                    }
                    this.gameui.gameMenuSubStatus = 0;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33308:
                    igGameStatus = 68;
                    GameUI.e_select_index = 0;
                    this.gameui.toGameUI(46, this.gameui.igGameMenu);
                    break;
                case 33309:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33310:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.gameMenuSubStatus = 2;
                        igMainCanvas.dikuangimg = Image.resizeImage(igMainCanvas.dikuangimg, 450.0F, 300.0F);
                        int sub_x = (ICanvas.ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
                        int sub_y = (ICanvas.ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;
                        // The list height also leaves room for ui_Images[15] and a 15 px margin:
                        // 300 - 40 - 15 - h - 15 = 230 - h.
                        igMainCanvas.ac1.init(sub_x + 10, sub_y + 40, igMainCanvas.dikuangimg.getWidth() - 20,
                                igMainCanvas.dikuangimg.getHeight() - 40 - 15 - this.gameui.ui_Images[15].getHeight()
                                - 15, 97);
                        igMainCanvas.cutString2.textVector.removeAllElements();
                        // Text wraps at 450 - 30 = 420 px.
                        igMainCanvas.cutString2.maxCanvasWidth = igMainCanvas.dikuangimg.getWidth() - 20 - 10;
                        igMainCanvas.cutString2.initTextVer(this.igMainGame.gameInfo);
                        igMainCanvas.cmdDatas = igMainCanvas.cutString2.textVector;
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33311:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33324:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        gamePopUp.toGameUI(1050, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33325:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33326:
                    igGameStatus = 68;
                    break;
                case 33333:
                    this.igMainGame.reNetData = null;
                    // reNetData is dropped on every 33333 reply. netStatus -1 also closes both
                    // UIs, empties Drank if present, returns to gameMenu and sends 33330.
                    if (this.igMainGame.netStatus == -1) {
                        this.gameui.backGameUI();
                        gamePopUp.backGameUI();
                        if (this.igMainGame.Drank != null) {
                            this.igMainGame.Drank.removeAllElements();
                        }
                        igClear();
                        igMainCanvas.gameMenu.init();
                        igMainCanvas.gameMenu.igInit();
                        igMainCanvas.iCanvas = igMainCanvas.gameMenu;
                        this.igMainGame.gameSendCmd(33330, true);
                        break;
                    }
                    igGameStatus = 68;
                    break;
                case 33335:
                    if (this.igMainGame.netStatus == -1) {
                        // netStatus -1 sets the mission step to -1 and shows the message.
                        gamemiss.setMissStep(-1);
                        gamePopUp.toGameUI(55, -1);
                    }
                    igGameStatus = 68;
                    break;
                case 33342:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33351:
                    igGameStatus = 68;
                    // netStatus 1 opens popup 1056. Below 1 shows the message. Above 1 only sets
                    // the status.
                    if (this.igMainGame.netStatus == 1) {
                        gamePopUp.toGameUI(1056, -1);
                        break;
                    }
                    if (this.igMainGame.netStatus < 1) {
                        gamePopUp.toGameUI(55, -1);
                    }
                    break;
                case 33352:
                    igGameStatus = 68;
                    break;
                case 33353:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus < 0) {
                        gamePopUp.toGameUI(55, -1);
                    }
                    break;
                case 33381:
                    igMainCanvas.isTiShi = 1;
                    igGameStatus = 68;
                    break;
                case 33402:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.toGameUI(118, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33403:
                    igGameStatus = 68;
                    if (this.igMainGame.ogMember.ogmUID
                            == Integer.parseInt((String) this.igMainGame.mgHasttable.get("petOwner"))) {
                        // When the pet is the player's own, both list positions are saved before
                        // being reset to 0, so the previous scroll can be restored later.
                        this.gameui.oldV_Y = igMainCanvas.ac.v_Y;
                        this.gameui.oldLineIndex = igMainCanvas.ac.lineIndex;
                        this.gameui.oldV_Y_ac1 = igMainCanvas.ac1.v_Y;
                        this.gameui.oldLineIndex_ac1 = igMainCanvas.ac1.lineIndex;
                        igMainCanvas.ac.v_Y = 0;
                        igMainCanvas.ac.lineIndex = 0;
                        igMainCanvas.ac1.v_Y = 0;
                        igMainCanvas.ac1.lineIndex = 0;
                        this.gameui.gameMenuSubStatus = 6;
                        if (this.igMainGame.netStatus != 0) {
                            igMainCanvas.isTiShi = 1;
                        }
                        break;
                    }
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.toGameUI(118, -1);
                        this.gameui.gameMenuSubStatus = 21;
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33404:
                case 33415:
                case 33416:
                case 33418:
                case 33419:
                    igGameStatus = 68;
                    break;
                case 33406:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        igMainCanvas.petStatus = 3;
                        igMainCanvas.initFriend();
                        igMainCanvas.openSubMenu = 0;
                        break;
                    }
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33407:
                case 33410:
                case 33413:
                case 33417:
                    igGameStatus = 68;
                    // Of this group, only a successful 33413 replaces gameInfo before the popup.
                    if (this.igMainGame.netCmd == 33413 && this.igMainGame.netStatus == 0) {
                        this.igMainGame.gameInfo = "\u518d\u751f\u6210\u529f\uff01";
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33408:
                    igGameStatus = 68;
                    igMainCanvas.isTiShi = 1;
                    if (this.igMainGame.netStatus == 0) {
                        this.igMainGame.gameSendCmd(33406, true);
                        break;
                    }
                    if (this.igMainGame.netStatus == -2) {
                        igMainCanvas.isTiShi = 0;
                        buyLose();
                    }
                    break;
                case 33409:
                    igGameStatus = 68;
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33412:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == -2) {
                        // netStatus -2 turns the reply into a confirm prompt in sub status 20
                        // instead of a popup.
                        this.gameui.sellOrbuy = this.igMainGame.gameInfo;
                        this.gameui.gameMenuSubStatus = 20;
                        break;
                    }
                    if (this.igMainGame.netStatus == 0) {
                        this.igMainGame.gameInfo = "\u518d\u751f\u6210\u529f\uff01";
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33422:
                    igGameStatus = 68;
                    // orderType is shown inside the confirm text.
                    this.gameui.sellOrbuy = "\u786e\u8ba4\u82b1\u8d39" + this.igMainGame.orderType
                            + "\u661f\u5e01\u9501\u5b9a\u8be5\u6280\u80fd\uff1f";
                    this.gameui.gameMenuSubStatus = 8;
                    break;
                case 33444:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        igMainCanvas.gamePlaying.gameui.initStartGame = false;
                        igMainCanvas.gamePlaying.gameui.startGame = true;
                    }
                    break;
                case 33445:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        this.igMainGame.gameInfo = "\u9009\u53f7\u6210\u529f\uff01\u60a8\u9009\u62e9\u7684\u53f7\u7801\u4e3a\uff1a"
                                + this.igMainGame.onlyLifeStr;
                        igMainCanvas.isTiShi = 1;
                    }
                    break;
                case 33446:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33447:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    this.gameui.toGameUI(1060, -1);
                    break;
                case 33475:
                    igGameStatus = 68;
                    break;
                case 33600:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        fanPaiSubStatus = -1;
                        fanPaiStatus = 11;
                        break;
                    }
                    // netStatus 0 moves fanPaiStatus to 11. -1 and -2 set fanPaiSubStatus to 20.
                    // Other codes leave both unchanged.
                    if (this.igMainGame.netStatus != -1 && this.igMainGame.netStatus != -2) {
                        break;
                    }
                    fanPaiSubStatus = 20;
                    break;
                case 33601:
                    igGameStatus = 68;
                    fanPaiSubStatus = 20;
                    break;
                case 33602:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        fanPaiStatus = 8;
                        fanPaiStep = 1;
                        break;
                    }
                    if (this.igMainGame.netStatus == -1) {
                        fanPaiSubStatus = 20;
                    }
                    break;
                case 33603:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus != -1 && this.igMainGame.netStatus != -2) {
                        break;
                    }
                    gamePopUp.toGameUI(55, gamePopUp.igGameMenu);
                    break;
                case 33706:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    // Each ogmTitle entry is a String[] with at least four fields: index 1 feeds
                    // playerTitle and index 3 feeds playerTitleInfo. The local s shadows the field
                    // s.
                    if (this.igMainGame.netStatus >= 0 && this.igMainGame.ogmTitle.size() > 0) {
                        igMainCanvas.playerTitle = new String[this.igMainGame.ogmTitle.size()];
                        igMainCanvas.playerTitleInfo = new String[this.igMainGame.ogmTitle.size()];
                        for (int i = 0; i < igMainCanvas.playerTitle.length; i++) {
                            String[] s = (String[]) this.igMainGame.ogmTitle.elementAt(i);
                            igMainCanvas.playerTitle[i] = s[1];
                            igMainCanvas.playerTitleInfo[i] = s[3];
                        }
                    }
                    this.gameui.toGameUI(1052, -1);
                    break;
                case 33707:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus >= 0) {
                        for (int i = 0; i < this.igMainGame.ogmTitle.size(); i++) {
                            // Field 2 becomes "1" only on the entry whose field 0 equals titleID,
                            // and "0" on every other entry, so at most one title is marked.
                            if (((String[]) this.igMainGame.ogmTitle.elementAt(i))[0]
                                    .equals((String) this.igMainGame.mgHasttable.get("titleID"))) {
                                ((String[]) this.igMainGame.ogmTitle.elementAt(i))[2] = "1";
                            } else {
                                ((String[]) this.igMainGame.ogmTitle.elementAt(i))[2] = "0";
                            }
                        }
                    }
                    break;
                case 33708:
                    igGameStatus = 68;
                    this.gameui.toGameUI(106, -1);
                    break;
                case 33709:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0 && this.gameui.igGameMenu == 106) {
                        ((Member) this.igMainGame.chouren.elementAt(igMainCanvas.ac.getIndex())).isSeverLock = 1;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33775:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.igGameMenu = 107;
                    // A reply of at most one character is replaced with the default text.
                    if (this.igMainGame.gameInfo.length() <= 1) {
                        this.igMainGame.gameInfo = "\u6682\u65e0\u6b64\u5730\u56fe\u4fe1\u606f";
                    }
                    igMainCanvas.commonTips = this.igMainGame.gameInfo;
                    break;
                case 33800:
                    {
                        igGameStatus = igMainCanvas.oldIgGameStus;
                        this.igMainGame.mgHasttable.put("bagType", "10");
                        this.igMainGame.mgHasttable.put("Goodstype", "19");
                        this.igMainGame.mgHasttable.put("operation", "21");
                        this.igMainGame.gameSendCmd(34032, true);
                        break;
                    }
                case 33801:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    this.igMainGame.gameSendCmd(33816, true);
                    break;
                case 33802:
                case 33812:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    // GoodsID 0 closes the popup and reloads the shop list with 33816. -1 does
                    // nothing more. Any other value asks for 33809. The key must fit a byte.
                    if (Byte.parseByte((String) this.igMainGame.mgHasttable.get("GoodsID")) == 0) {
                        gamePopUp.backGameUI();
                        this.igMainGame.gameSendCmd(33816, true);
                        break;
                    }
                    if (Byte.parseByte((String) this.igMainGame.mgHasttable.get("GoodsID")) != -1) {
                        this.igMainGame.gameSendCmd(33809, true);
                    }
                    break;
                case 33803:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    this.igMainGame.gameSendCmd(33809, true);
                    break;
                case 33804:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.cmdDatas = igMainCanvas.buyList;
                    this.gameui.toGameUI(1000, -1);
                    break;
                case 33805:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.cmdDatas = igMainCanvas.goodsList;
                    break;
                case 33806:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        // Everything from the price marker onward is cut off before the sale count
                        // and total are appended, so repeated replies do not stack old price text.
                        if (igMainCanvas.buyGoods.EquipDescribe.indexOf("\u552e\u4ef7") != -1) {
                            igMainCanvas.buyGoods.EquipDescribe = igMainCanvas.buyGoods.EquipDescribe.substring(0,
                                    igMainCanvas.buyGoods.EquipDescribe.indexOf("\u552e\u4ef7"));
                        }
                        if (this.gameui.igGameMenu == 1048) {
                            if (!igMainCanvas.buyGoods.EquipDescribe.equals("")) {
                                // Menu 1048 rows are IEquip, so count and price come from EquipNum
                                // and Price. Menu 1000 rows are OMember, where ogmLevel and type
                                // are read as those two values. An empty description shows
                                // nothing.
                                String equipDescribe = igMainCanvas.buyGoods.EquipDescribe
                                        + "|\u51fa\u552e\u4e2a\u6570\uff1a"
                                        + ((IEquip) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).EquipNum
                                        + " \u4e2a" + "|\u51fa\u552e\u603b\u4ef7\uff1a"
                                        + ((IEquip) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).Price
                                        + " \u94f6";
                                igMainCanvas.cutString3.textVector.removeAllElements();
                                igMainCanvas.cutString3.maxCanvasWidth = this.gameui.shop_goodsBg.getWidth() - 20;
                                igMainCanvas.cutString3.initTextVer(equipDescribe);
                                this.gameui.gameMenuSubStatus = 2;
                            }
                            break;
                        }
                        if (this.gameui.igGameMenu == 1000 && !igMainCanvas.buyGoods.EquipDescribe.equals("")) {
                            String equipDescribe = igMainCanvas.buyGoods.EquipDescribe
                                    + "|\u51fa\u552e\u4e2a\u6570\uff1a"
                                    + ((OMember) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).ogmLevel
                                    + " \u4e2a" + "|\u51fa\u552e\u603b\u4ef7\uff1a"
                                    + ((OMember) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).type
                                    + " \u94f6";
                            igMainCanvas.cutString3.textVector.removeAllElements();
                            igMainCanvas.cutString3.maxCanvasWidth = this.gameui.shop_goodsBg.getWidth() - 20;
                            igMainCanvas.cutString3.initTextVer(equipDescribe);
                            this.gameui.gameMenuSubStatus = 2;
                        }
                        break;
                    }
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33807:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        // Removes the selected row and moves the selection up by one.
                        igMainCanvas.cmdDatas.removeElementAt(igMainCanvas.ac.lineIndex);
                        igMainCanvas.ac.lineIndex--;
                    }
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33808:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        if (igMainCanvas.findType == 0) {
                            this.igMainGame.gameInfo = "\u5bf9\u4e0d\u8d77\uff0c\u7cfb\u7edf\u672a\u80fd\u641c\u7d22\u5230\u60a8\u8981\u67e5\u627e\u7684\u5546\u94fa\u3002";
                        } else {
                            this.igMainGame.gameInfo = "\u5bf9\u4e0d\u8d77\uff0c\u7cfb\u7edf\u672a\u80fd\u641c\u7d22\u5230\u60a8\u8981\u67e5\u627e\u7684\u5546\u54c1\u3002";
                        }
                        igMainCanvas.isTiShi = 1;
                        break;
                    }
                    igMainCanvas.cmdDatas = igMainCanvas.buyList;
                    this.gameui.toGameUI(1000, -1);
                    break;
                case 33809:
                    if (this.gameui.igGameMenu != 1048) {
                        this.gameui.toGameUI(1048, -1);
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33811:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    this.igMainGame.gameSendCmd(33809, true);
                    break;
                case 33813:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == -2) {
                        gamePopUp.toGameUI(116, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33814:
                    {
                        igGameStatus = 68;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "2");
                        this.igMainGame.gameSendCmd(34032, true);
                        break;
                    }
                case 33815:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        gamePopUp.toGameUI(1038, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33816:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    // shopState 0 and 1 send the same request. -1 opens popup 1043 instead. Other
                    // values only restore the status.
                    if (igMainCanvas.shopState == 0) {
                        this.igMainGame.mgHasttable.put("bagType", "12");
                        this.igMainGame.mgHasttable.put("Goodstype", "12");
                        this.igMainGame.mgHasttable.put("operation", "1");
                        this.igMainGame.gameSendCmd(34032, true);
                        break;
                    }
                    if (igMainCanvas.shopState == 1) {
                        this.igMainGame.mgHasttable.put("bagType", "12");
                        this.igMainGame.mgHasttable.put("Goodstype", "12");
                        this.igMainGame.mgHasttable.put("operation", "1");
                        this.igMainGame.gameSendCmd(34032, true);
                        break;
                    }
                    if (igMainCanvas.shopState == -1) {
                        igMainCanvas.enchantStatus = 1048;
                        gamePopUp.scInfoType = 2;
                        gamePopUp.toGameUI(1043, -1);
                    }
                    break;
                case 33900:
                    igGameStatus = 68;
                    if (igMainCanvas.skillList != null && igMainCanvas.skillList.size() > 0) {
                        // Width fits one icon per skill with 10 px gaps and a border on each side.
                        // Example: 3 skills, 60 px icons and a 12 px border give 3*60 + 2*10 +
                        // 2*12 = 224.
                        int dikuangw = igMainCanvas.skillList.size()
                                * igMainCanvas.gamePlaying.kuaijie[0].img.getWidth()
                                + (igMainCanvas.skillList.size() - 1) * 10 + this.gameui.ui_Images[0].getWidth() * 2;
                        int dikuangh = igMainCanvas.gamePlaying.kuaijie[0].img.getHeight()
                                + this.gameui.ui_Images[0].getHeight() * 2;
                        // Resizes only when there is no bitmap or the size differs, so an
                        // unchanged skill count reuses the scaled frame.
                        if (igMainCanvas.dikuangimg.bitmap == null || igMainCanvas.dikuangimg.getWidth() != dikuangw
                                || igMainCanvas.dikuangimg.getHeight() != dikuangh) {
                            igMainCanvas.dikuangimg = Image.resizeImage(igMainCanvas.dikuangimg, dikuangw, dikuangh);
                        }
                        this.gameui.skillIndex1 = 0;
                        this.gameui.gameMenuSubStatus = 1;
                        break;
                    }
                    if (this.igMainGame.netStatus >= 0) {
                        this.igMainGame.gameInfo = "\u6682\u65e0\u9002\u5408\u6280\u80fd\uff01";
                    }
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33901:
                    igGameStatus = 68;
                    if (fabaoType == 3) {
                        if (igMainCanvas.myFaBao.size() > 0) {
                            for (int i = 0; i < igMainCanvas.myFaBao.size(); i++) {
                                // Looks for an item with EquipUID 16001 whose timeM is still below
                                // timeH. fabaoType ends at 4 with friendSelect on the first such
                                // item, or at -1 if none exists or the list is empty.
                                if (((Goods) igMainCanvas.myFaBao.elementAt(i)).EquipUID == 16001
                                        && ((Goods) igMainCanvas.myFaBao.elementAt(i)).timeM
                                        < ((Goods) igMainCanvas.myFaBao.elementAt(i)).timeH) {
                                    igMainCanvas.friendSelect = i;
                                    fabaoType = 4;
                                    break;
                                }
                                fabaoType = -1;
                            }
                        } else {
                            fabaoType = -1;
                        }
                    }
                    if (igMainCanvas.myFaBao.size() > 0) {
                        if (ScreenWidth != 480) {
                            // The shift binds looser than the subtraction, so this is (ScreenWidth
                            // - width) / 2 for a non-negative difference. A 480 px screen gets a
                            // 330x250 grid, every other width gets 412x312.
                            igMainCanvas.ac1.initGrid((ScreenWidth - this.gameui.ui_back.getWidth() >> 1) + 30
                                    + this.gameui.icon_biwu.getWidth() + 50,
                                    (ScreenHeight - this.gameui.ui_back.getHeight() >> 1) + 30
                                    + this.gameui.duishou.getHeight(), 412, 312, this.gameui.g_s_points_02.getWidth(),
                                    this.gameui.g_s_points_02.getHeight(), 20, 20, igMainCanvas.myFaBao.size());
                        } else {
                            igMainCanvas.ac1.initGrid((ScreenWidth - this.gameui.ui_back.getWidth() >> 1) + 30
                                    + this.gameui.icon_biwu.getWidth() + 50,
                                    (ScreenHeight - this.gameui.ui_back.getHeight() >> 1) + 30
                                    + this.gameui.duishou.getHeight(), 330, 250, this.gameui.g_s_points_02.getWidth(),
                                    this.gameui.g_s_points_02.getHeight(), 20, 20, igMainCanvas.myFaBao.size());
                        }
                    }
                    if (this.gameui.igGameMenu == 106) {
                        this.gameui.gotoGameStatus(1, 0, 0);
                        break;
                    }
                    this.gameui.gotoGameStatus(3, 0, 0);
                    break;
                case 33902:
                    igGameStatus = 68;
                    this.gameui.gameMenuSubStatus = 4;
                    break;
                case 33903:
                    igGameStatus = 68;
                    // Sub status 5 opens only on success with at least one entry in yongyouMember.
                    if (this.igMainGame.netStatus == 0 && igMainCanvas.yongyouMember.size() > 0) {
                        this.gameui.gameMenuSubStatus = 5;
                        this.gameui.initDuoBaolist();
                    }
                    break;
                case 33904:
                case 33905:
                    igGameStatus = 68;
                    break;
                case 33906:
                case 33912:
                    igGameStatus = 68;
                    break;
                case 33907:
                case 33908:
                case 33909:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33911:
                    igGameStatus = 68;
                    this.gameui.toGameUI(1028, -1);
                    // The player's own data is requested with 33901 only when ifBiwu is not set.
                    if (!this.gameui.ifBiwu) {
                        this.igMainGame.mgHasttable.put("playerID",
                                String.valueOf(this.igMainGame.ogMember.ogmUID));
                        this.igMainGame.gameSendCmd(33901, true);
                    }
                    break;
                case 34001:
                    igGameStatus = 66;
                    break;
                case 34004:
                    {
                        igGameStatus = 68;
                        byte caiPaiHang = Byte.parseByte((String) this.igMainGame.mgHasttable.get("caiPaiHang"));
                        // caiPaiHang 1-6 with friendType 0 shows the SNS list. caiPaiHang 0 with
                        // friendType 0 or 1 shows one of the two friend lists. Any other pair only
                        // sets the status. Both keys must fit a byte.
                        byte friendType = Byte.parseByte((String) this.igMainGame.mgHasttable.get("friendType"));
                        if (caiPaiHang >= 1 && caiPaiHang <= 6 && friendType == 0) {
                            igMainCanvas.cmdDatas = this.igMainGame.SNSfrienderList;
                            this.gameui.toGameUI(1029, -1);
                            break;
                        }
                        if (caiPaiHang == 0) {
                            if (friendType == 0) {
                                igMainCanvas.cmdDatas = this.igMainGame.frienderList;
                                // A friend list opened from transfer in menu 118 is shown inside
                                // menu 118, and isfromTrans is consumed here.
                                if (this.gameui.igGameMenu == 118 && this.gameui.isfromTrans) {
                                    this.gameui.isfromTrans = false;
                                    if (igMainCanvas.cmdDatas.size() <= 0) {
                                        this.igMainGame.gameInfo = "\u6682\u65e0\u597d\u53cb\uff01";
                                        igMainCanvas.isTiShi = 1;
                                        break;
                                    }
                                    this.gameui.gameMenuSubStatus = 4;
                                    // The frame is scaled to 450x300. The list sits 10 px in and
                                    // 40 px down, at 430x245. Example: an 800x480 screen gives
                                    // sub_x 175 and sub_y 90.
                                    igMainCanvas.dikuangimg = Image.resizeImage(igMainCanvas.dikuangimg, 450.0F, 300.0F);
                                    int sub_x = (ICanvas.ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
                                    int sub_y = (ICanvas.ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;
                                    igMainCanvas.ac2.init(sub_x + 10, sub_y + 40,
                                            igMainCanvas.dikuangimg.getWidth() - 20,
                                            igMainCanvas.dikuangimg.getHeight() - 40 - 15, 118);
                                    igMainCanvas.ac2.select = Image.createImage("/f_i_image_005.png");
                                    igMainCanvas.ac2.unselect = Image.createImage("/f_i_image_004.png");
                                    igMainCanvas.ac2.select = Image.resizeImage(igMainCanvas.ac2.select, 440.0F,
                                            igMainCanvas.ac2.select.getHeight());
                                    igMainCanvas.ac2.unselect = Image.resizeImage(igMainCanvas.ac2.unselect, 430.0F,
                                            igMainCanvas.ac2.unselect.getHeight());
                                    break;
                                }
                                if (this.gameui.igGameMenu == 52) {
                                    if (this.igMainGame.frienderList.size() == 0) {
                                        this.igMainGame.gameInfo = "\u60a8\u8fd8\u6ca1\u6709\u597d\u53cb\uff0c\u4e0d\u80fd\u505a\u6b64\u64cd\u505a";
                                        gamePopUp.toGameUI(55, -1);
                                        break;
                                    }
                                    gamePopUp.toGameUI(1051, -1);
                                    break;
                                }
                                this.gameui.toGameUI(48, -1);
                                break;
                            }
                            if (friendType == 1) {
                                igMainCanvas.cmdDatas = this.igMainGame.QQFriend;
                                this.gameui.toGameUI(1039, -1);
                            }
                        }
                        break;
                    }
                case 34031:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        igMainCanvas.ifSelect = 1;
                        this.gameui.toGameUI(46, -1);
                    }
                    break;
                case 34032:// 背包物品返回
                    {
                        igGameStatus = 68;
                        // bagType selects the follow-up below. It must be present and fit a byte,
                        // or parseByte throws. enchantStatus is consumed here and reset to -1 at
                        // the end of this block, whatever branch ran.
                        int count = Byte.parseByte((String) this.igMainGame.mgHasttable.get("bagType"));
                        // assID 5 puts qualifying items (GoodsType 20, GoodsSubType not 4) into
                        // magicVectors. The first match goes to slot 0 and later ones to slot 2,
                        // and magicType marks the filled slot with 1. assID then returns to -1 so
                        // this runs once per request.
                        if (assID == 5) {
                            int index = 0;
                            igGameStatus = 68;
                            for (int i = 0; i < this.igMainGame.ogMember.HeroEquiment.size(); i++) {
                                if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).GoodsType == 20
                                        && ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).GoodsSubType
                                        != 4 && index <= 1) {
                                    igMainCanvas.magicVectors.setElementAt((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i),
                                            index * 2);
                                    igMainCanvas.magicType[index * 2] = 1;
                                    index = 1;
                                }
                            }
                            assID = -1;
                            this.igMainGame.writeSkillIcon();
                        } else if (igMainCanvas.enchantStatus == 52) {
                            if (igMainCanvas.npcAssignment != null && igMainCanvas.npcAssignment.tecID == 24) {
                                setGoods(25, 2);
                            } else if (igMainCanvas.npcAssignment != null && igMainCanvas.npcAssignment.tecID == 25) {
                                setGoods(25, 3);
                            } else if (igMainCanvas.npcAssignment != null && igMainCanvas.npcAssignment.tecID == 27) {
                                setGoods(25, 4);
                            } else if (igMainCanvas.npcAssignment != null && igMainCanvas.npcAssignment.tecID == 28) {
                                setGoods(40, -1);
                            } else if (newZhuangbei) {
                                newZhuangbei = false;
                                newZhuangbeiNum = 0;
                                if (this.gameui.equipNot != null) {
                                    for (int i = 0; i < this.gameui.equipNot.length; i++) {
                                        setEquiment(this.gameui.equipNot[i]);
                                    }
                                }
                            }
                            this.gameui.toGameUI(52, -1);
                        } else if (igMainCanvas.enchantStatus == 101) {
                            this.gameui.v_goosd.removeAllElements();
                            for (int j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                                int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsSubType;
                                if (jk == 4
                                        && ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType == 3) {
                                    this.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
                                }
                            }
                            if (this.gameui.igGameMenu != 101) {
                                this.gameui.toGameUI(101, -1);
                            }
                        } else if (igMainCanvas.enchantStatus == 111) {
                            igMainCanvas.cmdDatas = new Vector();
                            for (int j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                                int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsSubType;
                                if (jk == 5
                                        && ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType == 36) {
                                    igMainCanvas.cmdDatas.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
                                }
                            }
                            if (igMainCanvas.cmdDatas.size() == 0) {
                                this.igMainGame.gameInfo = "\u80cc\u5305\u6ca1\u6709\u9053\u5177\uff01";
                                gamePopUp.toGameUI(55, -1);
                            } else {
                                this.gameui.toGameUI(111, -1);
                            }
                        } else if (igMainCanvas.enchantStatus != 79 && igMainCanvas.enchantStatus != 83
                                && igMainCanvas.enchantStatus != 115) {
                            // Trading menus (48, 1006, 1039, or popup 23) list only items whose
                            // bindJiaoyi is not 4. If none remain, popup 23 is closed before the
                            // message is shown.
                            if (this.gameui.igGameMenu == 48 || this.gameui.igGameMenu == 1006
                                    || this.gameui.igGameMenu == 1039 || gamePopUp.igGameMenu == 23) {
                                igGameStatus = 68;
                                Vector vJiaoVector = new Vector();
                                for (int i = 0; i < this.igMainGame.ogMember.HeroEquiment.size(); i++) {
                                    if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).bindJiaoyi != 4) {
                                        vJiaoVector.addElement((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i));
                                    }
                                }
                                if (vJiaoVector.size() > 0) {
                                    igMainCanvas.gameHome.Goods = vJiaoVector;
                                    gamePopUp.toGameUI(23, -1);
                                } else {
                                    if (gamePopUp.igGameMenu == 23) {
                                        gamePopUp.backGameUI();
                                    }
                                    this.igMainGame.gameInfo = "\u80cc\u5305\u65e0\u53ef\u4ee5\u4ea4\u6613\u7269\u54c1\uff01";
                                    gamePopUp.toGameUI(55, -1);
                                }
                            } else if (count == 2) {
                                if (this.igMainGame.netStatus >= 0) {
                                    this.gameui.toGameUI(1036, -1);
                                }
                            } else if (count == 12) {
                                this.igMainGame.gameSendCmd(33809, true);
                            } else if (count == 13) {
                                if (this.igMainGame.ogMember.HeroEquiment.size() == 0) {
                                    this.igMainGame.gameInfo = "\u80cc\u5305\u6ca1\u6709\u5582\u517b\u5ba0\u7269\u7684\u7269\u54c1\uff01";
                                    gamePopUp.toGameUI(55, -1);
                                } else {
                                    igMainCanvas.gameHome.Goods = this.igMainGame.ogMember.HeroEquiment;
                                    this.gameui.gameMenuSubStatus = 1;
                                    gamePopUp.igInit(23);
                                }
                            } else if (count == 14) {
                                if (this.igMainGame.ogMember.HeroEquiment.size() == 0) {
                                    this.igMainGame.gameInfo = "\u80cc\u5305\u91cc\u6ca1\u6709\u5ba0\u7269\u6280\u80fd\u4e66\uff01";
                                    gamePopUp.toGameUI(55, -1);
                                } else {
                                    igMainCanvas.gameHome.Goods = this.igMainGame.ogMember.HeroEquiment;
                                    this.gameui.gameMenuSubStatus = 7;
                                    gamePopUp.igInit(23);
                                }
                            } else {
                                // For the remaining bag types, operation 0 or 21 opens menu 1036.
                                // Every other operation is handled below.
                                int oper = Byte.parseByte((String) this.igMainGame.mgHasttable.get("operation"));
                                if (oper != 0 && oper != 21) {
                                    if (oper == 3) {
                                        this.gameui.upZB();
                                        this.gameui.toGameUI(79, -1);
                                    } else if (oper == 5) {
                                        this.gameui.upZB();
                                        this.gameui.toGameUI(84, -1);
                                    } else if (oper == 6) {
                                        this.gameui.upZB();
                                        this.gameui.toGameUI(83, -1);
                                    } else if (oper == 7) {
                                        this.gameui.upZB();
                                        this.gameui.toGameUI(85, -1);
                                    } else if (oper == 8) {
                                        this.gameui.upZB();
                                        this.gameui.toGameUI(115, -1);
                                    } else if (oper == 4) {
                                        this.gameui.upZB();
                                        if (this.gameui.m_MyBotton[0].gs != null) {
                                            switch (this.gameui.igGameMenu) {
                                                case 79:
                                                    {
                                                        this.igMainGame.mgHasttable.put("EquipIndex",
                                                                String.valueOf(this.gameui.m_MyBotton[0].gs.EquipIndex));
                                                        this.igMainGame.gameSendCmd(54200, true);
                                                        break;
                                                    }
                                                case 83:
                                                    {
                                                        this.igMainGame.mgHasttable.put("EquipIndex",
                                                                String.valueOf(this.gameui.m_MyBotton[0].gs.EquipIndex));
                                                        this.igMainGame.gameSendCmd(54202, true);
                                                        break;
                                                    }
                                                case 85:
                                                    {
                                                        this.igMainGame.mgHasttable.put("EquipIndex",
                                                                String.valueOf(this.gameui.m_MyBotton[0].gs.EquipIndex));
                                                        this.igMainGame.gameSendCmd(54206, true);
                                                        break;
                                                    }
                                                case 115:
                                                    {
                                                        this.igMainGame.mgHasttable.put("EquipIndex",
                                                                String.valueOf(this.gameui.m_MyBotton[0].gs.goodsNot));
                                                        this.igMainGame.gameSendCmd(54218, true);
                                                        break;
                                                    }
                                                default:
                                                    break;
                                            }
                                        }
                                    } else if (oper == 10) {
                                        s_Number = 0;
                                        int j;
                                        switch (this.gameui.igGameMenu) {
                                            case 79:
                                            case 83:
                                            case 85:
                                            case 115:
                                                if (this.gameui.i_en_stat == 1) {
                                                    this.gameui.v_goosd.removeAllElements();
                                                    this.gameui.i_en_num = 0;
                                                    for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                                                        int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                                                        if (jk == this.gameui.i_en_id) {
                                                            this.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
                                                            this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                                                        }
                                                    }
                                                    if (this.gameui.igGameMenu != 79) {
                                                        this.gameui.i_en_nummax = 1;
                                                    }
                                                    if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                                                        this.gameui.m_MyBotton[1].gs = (Goods) this.gameui.v_goosd.elementAt(0);
                                                    }
                                                    break;
                                                }
                                                if (this.gameui.igGameMenu != 85 && this.gameui.i_en_stat == 2) {
                                                    this.gameui.i_en_nummax1 = 0;
                                                    this.gameui.v_goosd.removeAllElements();
                                                    for (int j1 = 0; j1 < this.igMainGame.ogMember.HeroEquiment.size(); j1++) {
                                                        int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipUID;
                                                        if (jk == 4007) {
                                                            this.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j1));
                                                            this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipNum;
                                                        }
                                                    }
                                                }
                                                break;
                                            case 84:
                                                this.gameui.v_goosd.removeAllElements();
                                                this.gameui.i_en_nummax1 = 0;
                                                for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                                                    int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                                                    if (jk == this.gameui.i_en_id) {
                                                        this.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
                                                        this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                                                    }
                                                }
                                                if (this.gameui.i_en_nummax1 >= 1) {
                                                    this.gameui.m_MyBotton[2].gs = (Goods) this.gameui.v_goosd.elementAt(0);
                                                }
                                                break;
                                            case 101:
                                                {
                                                    this.gameui.i_en_num = 0;
                                                    Goods goodstemp = null;
                                                    int j1;
                                                    for (j1 = 0; j1 < this.igMainGame.ogMember.HeroEquiment.size(); j1++) {
                                                        int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipUID;
                                                        if (jk == this.gameui.i_en_id) {
                                                            goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1);
                                                            this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipNum;
                                                        }
                                                    }
                                                    if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                                                        this.gameui.m_MyBotton[1].gs = goodstemp;
                                                    }
                                                    this.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                                                    this.gameui.i_en_nummax1 = 0;
                                                    for (j1 = 0; j1 < this.igMainGame.ogMember.HeroEquiment.size(); j1++) {
                                                        int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipUID;
                                                        if (jk == this.gameui.i_en_id1) {
                                                            goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1);
                                                            this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipNum;
                                                        }
                                                    }
                                                    if (this.gameui.i_en_nummax1 >= this.gameui.i_en_nummax2) {
                                                        this.gameui.m_MyBotton[2].gs = goodstemp;
                                                    }
                                                    this.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid1));
                                                    break;
                                                }
                                            default:
                                                break;
                                        }
                                    } else {
                                        igMainCanvas.gameShop.initVector(this.igMainGame.ogMember.HeroEquiment, 52);
                                        igGameStatus = 68;
                                        igMainCanvas.igGameMenu = 52;
                                        // ifEquipJiao 1 advances to 2 and preselects the first
                                        // item that fits tecType: equipKind 1 for tecType 0,
                                        // GoodsType 22 for tecType 1, GoodsType 17 for tecType 12.
                                        // goodsSelect is a byte, so an index above 127 wraps
                                        // negative.
                                        if (ifEquipJiao == 1) {
                                            ifEquipJiao = 2;
                                            for (int i = 0; i < this.igMainGame.ogMember.HeroEquiment.size(); i++) {
                                                if (tecType == 0
                                                        && ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).equipKind
                                                        == 1) {
                                                    igMainCanvas.gameShop.goodsSelect = (byte) i;
                                                    break;
                                                }
                                                if (tecType == 1
                                                        && ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).GoodsType
                                                        == 22) {
                                                    igMainCanvas.gameShop.goodsSelect = (byte) i;
                                                    break;
                                                }
                                                if (tecType == 12
                                                        && ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).GoodsType
                                                        == 17) {
                                                    igMainCanvas.gameShop.goodsSelect = (byte) i;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    this.gameui.toGameUI(1036, -1);
                                }
                            }
                        } else {
                            ICanvas.igGameStatus = (byte) igMainCanvas.enchantStatus;
                            gotoBag();
                        }
                        // Reset on every path so the next 34032 reply does not reuse this
                        // request's purpose.
                        igMainCanvas.enchantStatus = -1;
                        break;
                    }
                case 34034:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.oldGameMenu = 41;
                    igMainCanvas.igGameMenu = 40;
                    igMainCanvas.openSubMenu = 0;
                    break;
                case 34055:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.igGameMenu = 60;
                    igMainCanvas.openSubMenu = 0;
                    igMainCanvas.isAttachStatus = 20;
                    break;
                case 34063:
                    igMainCanvas.selectTop = 0;
                    igMainCanvas.index_row = 0;
                    igMainCanvas.index_line = 0;
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus < 0) {
                        igMainCanvas.isTiShi = 2;
                        break;
                    }
                    this.gameui.toGameUI(78, -1);
                    break;
                case 34064:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 34073:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.sellOrbuy = this.igMainGame.gameInfo;
                        this.gameui.gameMenuSubStatus = 2;
                        break;
                    }
                    if (this.igMainGame.netStatus < 0) {
                        gamePopUp.toGameUI(55, -1);
                    }
                    break;
                case 34074:
                case 34075:
                case 34079:
                    isFIRE = false;
                    // Rebuilding the sprites from scratch means no equipment layer from the
                    // previous map stays drawn.
                    this.igMainGame.ogMember.wq = null;
                    this.igMainGame.ogMember.tx = null;
                    this.igMainGame.ogMember.ma = null;
                    // Sprites are rebuilt from type and sex. Example: ogmType 2, ogmSex 1 loads
                    // "/jiao2.sprite" with "/jiao1_2.png" and "/tou2.sprite" with "/tou1_2.png".
                    this.igMainGame.ogMember.ani = new SpriteX("/jiao" + (int) this.igMainGame.ogMember.ogmType
                            + ".sprite",
                            "/jiao" + (int) this.igMainGame.ogMember.ogmSex + "_"
                            + (int) this.igMainGame.ogMember.ogmType + ".png");
                    this.igMainGame.ogMember.tou = new SpriteX("/tou" + (int) this.igMainGame.ogMember.ogmType
                            + ".sprite",
                            "/tou" + (int) this.igMainGame.ogMember.ogmSex + "_"
                            + (int) this.igMainGame.ogMember.ogmType + ".png");
                    igGameStatus = 68;
                    igMainCanvas.iCanvas = igMainCanvas.gameHome;
                    break;
                case 34076:
                    igGameStatus = 68;
                    if (this.igMainGame.display_Login) {
                        this.gameui.toGameUI(1004, -1);
                        this.igMainGame.display_Login = false;
                    }
                    break;
                case 34080:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 34082:
                    {
                        igGameStatus = 68;
                        igMainCanvas.taskMenu.removeAllElements();
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "2");
                        this.igMainGame.gameSendCmd(34032, false);
                        break;
                    }
                case 34090:
                    gamePopUp.toGameUI(55, -1);
                    igGameStatus = 68;
                    break;
                case 34091:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 34094:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 34097:
                    // Menu 118 with confirmType 6 only reloads the goods list. Any other state
                    // opens common menu 74 with the first item selected.
                    if (igMainCanvas.igGameMenu == 118 && igMainCanvas.confirmType == 6) {
                        igGameStatus = 68;
                        igMainCanvas.gameShop.init();
                        igMainCanvas.gameShop.initVector(igMainCanvas.gameHome.Goods, 118);
                        break;
                    }
                    igMainCanvas.isTask = 0;
                    igMainCanvas.gameHome.isFire = 1;
                    igMainCanvas.gameShop.goodsSelect = 0;
                    igMainCanvas.gameShop.initVector(igMainCanvas.gameHome.Goods, 74);
                    igMainCanvas.gameMenu.toCommonMenu(this, igPreGameStatus, (byte) 74);
                    igMainCanvas.isMeun = 0;
                    break;
                // Opens the recipe list directly under status 39.
                case 34100:
                    igMainCanvas.isTask = 0;
                    igMainCanvas.cmdDatas = this.igMainGame.recipeListVector;
                    igGameStatus = 39;
                    igMainCanvas.isMeun = 0;
                    igMainCanvas.initLeft();
                    igMainCanvas.taskMenu.removeAllElements();
                    igMainCanvas.initimg(39);
                    igMainCanvas.gameMenu.toCommonMenu(this, igPreGameStatus, (byte) 39);
                    break;
                case 34107:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0 && igMainCanvas.gameHome.buyGoods != null) {
                        // Detail text lists name, use, ingredients and how many can be crafted
                        // from the carried materials. It is built only on success with buyGoods
                        // set, and commonString is cleared otherwise.
                        this.igMainGame.gameInfo = "\u540d\u79f0:$4" + igMainCanvas.gameHome.buyGoods.EquipName
                                + "@|\u7528\u9014\uff1a$4" + igMainCanvas.gameHome.buyGoods.EquipDescribe
                                + "@|\u914d\u6599\uff1a$4" + igMainCanvas.gameHome.dosingString
                                + "@|\u4f60\u8eab\u4e0a\u7684\u6750\u6599\u53ef\u5408\u6210:$4"
                                + igMainCanvas.gameHome.buyGoods.hechengNum + "@\u4e2a";
                        igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
                                ScreenWidth - 16);
                        break;
                    }
                    igMainCanvas.commonString = null;
                    break;
                case 34208:
                    if (this.igMainGame.netStatus == 0) {
                        if (this.igMainGame.netCmd != 34204) {
                            igMainCanvas.formulas[0] = igMainCanvas.gameHome.buyGoods;
                        }
                        String need_temp;
                        // Text from the marker onward is wrapped into needString. need_temp keeps
                        // only the part before it. Without the marker, the whole reply is used.
                        if (this.igMainGame.gameInfo.indexOf("\u9700\u6c42") != -1) {
                            need_temp = this.igMainGame.gameInfo.substring(this.igMainGame.gameInfo.indexOf("\u9700\u6c42"),
                                    this.igMainGame.gameInfo.length());
                            igMainCanvas.needString = igMainCanvas.addStrbuffer_1(need_temp, ScreenWidth - 15);
                            need_temp = this.igMainGame.gameInfo.substring(0,
                                    this.igMainGame.gameInfo.indexOf("\u9700\u6c42"));
                        } else {
                            need_temp = this.igMainGame.gameInfo;
                        }
                        if (((Goods) igMainCanvas.formulas[0]).ifUsed == 1) {
                            this.igMainGame.gameInfo = igMainCanvas.formulas[0].EquipDescribe + "|" + need_temp;
                        } else {
                            String basicInfo = "";
                            if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u57fa\u672c\u5c5e\u6027") != -1) {
                                System.out.println("" + igMainCanvas.formulas[0].EquipDescribe);
                                if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605") != -1) {
                                    basicInfo = igMainCanvas.formulas[0].EquipDescribe
                                            .substring(igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605"),
                                            igMainCanvas.formulas[0].EquipDescribe.lastIndexOf(9733) + 1);
                                }
                                basicInfo = basicInfo + "|" + igMainCanvas.formulas[0].EquipName + "|"
                                        + igMainCanvas.formulas[0].EquipDescribe
                                        .substring(igMainCanvas.formulas[0].EquipDescribe
                                        .indexOf("\u57fa\u672c\u5c5e\u6027"),
                                        igMainCanvas.formulas[0].EquipDescribe.length());
                            } else {
                                basicInfo = igMainCanvas.formulas[0].EquipDescribe;
                            }
                            if (igMainCanvas.formulas[0].GoodsType == 11) {
                                // Shown as 100 minus wastage over 100. Example: wastage 30 gives
                                // "70/100".
                                this.igMainGame.gameInfo = basicInfo + "|\u7075\u6c14:"
                                        + (100 - ((Goods) igMainCanvas.formulas[0]).wastage) + "/100"
                                        + "|" + need_temp;
                            } else {
                                this.igMainGame.gameInfo = basicInfo + "|\u8010\u4e45\u5ea6:"
                                        + (100 - ((Goods) igMainCanvas.formulas[0]).wastage) + "/100"
                                        + "|" + need_temp;
                            }
                            if (this.igMainGame.netCmd == 34204 && igMainCanvas.formulas[1] != null) {
                                this.igMainGame.gameInfo += "|\u5b9d\u77f3\uff1a" + igMainCanvas.formulas[1].EquipName;
                            }
                        }
                        igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
                                ScreenWidth - 15);
                    } else {
                        igMainCanvas.isTiShi = 5;
                    }
                    igMainCanvas.isMeun = 1;
                    igMainCanvas.gameHome.isFire = 0;
                    igMainCanvas.gameHome.Goods.removeAllElements();
                    igMainCanvas.openLeftMenu = 0;
                    igMainCanvas.isTask = 0;
                    igMainCanvas.payPre = 0;
                    if (this.igMainGame.netCmd == 34200) {
                        // The reply code picks both the menu passed to toCommonMenu and the new
                        // igGameStatus: 34200 -> 79, 34202 -> 83, 34204 -> 84, 34206 -> 85, 34208
                        // -> 87.
                        igMainCanvas.gameMenu.toCommonMenu(this, (byte) 68, (byte) 79);
                        igGameStatus = 79;
                    } else if (this.igMainGame.netCmd == 34202) {
                        igMainCanvas.gameMenu.toCommonMenu(this, (byte) 68, (byte) 83);
                        igGameStatus = 83;
                    } else if (this.igMainGame.netCmd == 34204) {
                        igMainCanvas.gameMenu.toCommonMenu(this, (byte) 68, (byte) 84);
                        igGameStatus = 84;
                    } else if (this.igMainGame.netCmd == 34206) {
                        igMainCanvas.gameMenu.toCommonMenu(this, (byte) 68, (byte) 85);
                        igGameStatus = 85;
                    } else if (this.igMainGame.netCmd == 34208) {
                        igMainCanvas.gameMenu.toCommonMenu(this, (byte) 68, (byte) 87);
                        igGameStatus = 87;
                    } else if (this.igMainGame.netCmd == 34211) {
                        igMainCanvas.gameMenu.toCommonMenu(igMainCanvas.gamePlaying, (byte) 68, (byte) 88);
                    }
                    igMainCanvas.gameShop.goodsStatus = 0;
                    igMainCanvas.initLeft();
                    igMainCanvas.gotoEquipEn = false;
                    // A failed 34204 reply reopens the bag with operation 2 and marks
                    // enchantStatus 84 for the next 34032 reply.
                    if (this.igMainGame.netCmd == 34204 && this.igMainGame.netStatus < 0) {
                        igMainCanvas.select_index = 2;
                        igMainCanvas.gotoEquipEn = true;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "2");
                        this.igMainGame.gameSendCmd(34032, true);
                        igMainCanvas.enchantStatus = 84;
                    }
                    break;
                case 34209:
                case 34210:
                    gamePopUp.toGameUI(55, -1);
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 34211:
                    if (this.igMainGame.netStatus == 0) {
                        gamePopUp.toGameUI(88, -1);
                    } else {
                        gamePopUp.toGameUI(55, -1);
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 34213:
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.i_en_num = 0;
                        Goods goodstemp = null;
                        int j;
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == this.gameui.i_en_id) {
                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                            this.gameui.m_MyBotton[1].gs = goodstemp;
                        }
                        this.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                        this.gameui.i_en_nummax1 = 0;
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == this.gameui.i_en_id1) {
                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        if (this.gameui.i_en_nummax1 >= this.gameui.i_en_nummax2) {
                            this.gameui.m_MyBotton[2].gs = goodstemp;
                        }
                        this.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid1));
                    } else {
                        this.gameui.m_MyBotton[0].gs = null;
                        gamePopUp.toGameUI(55, -1);
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 34216:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 34217:
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.luckStoneNum = 0;
                        this.igMainGame.gameTips = "";
                        this.gameui.m_MyBotton[0].gs = null;
                        this.gameui.m_MyBotton[1].gs = null;
                        this.gameui.m_MyBotton[2].gs = null;
                        this.gameui.i_en_stat = 0;
                        ICanvas.s_Number = 0;
                        igMainCanvas.enchantStatus = 101;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "2");
                        this.igMainGame.gameSendCmd(34032, true);
                        break;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 34300:
                    igGameStatus = 68;
                    break;
                case 34810:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.igMainGame.gameInfo = "\u9080\u8bf7\u5df2\u53d1\u51fa\uff0c\u7b49\u5f85\u5bf9\u65b9\u56de\u5e94";
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 34811:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == -1) {
                        gamePopUp.toGameUI(55, -1);
                    }
                    break;
                case 35033:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    // MissType picks which stored list becomes MissV. An unknown value leaves
                    // MissV as it was. A non-empty list selects its first entry and asks for
                    // 55034.
                    switch (Byte.parseByte((String) this.igMainGame.mgHasttable.get("MissType"))) {
                        case 0:
                            igMainCanvas.MissV = igMainCanvas.MissLiLian;
                            break;
                        case 1:
                            igMainCanvas.MissV = igMainCanvas.MissMeiRi;
                            break;
                        case 2:
                            igMainCanvas.MissV = igMainCanvas.MissBangHui;
                            break;
                        default:
                            break;
                    }
                    if (igMainCanvas.MissV.size() > 0) {
                        igMainCanvas.ac.init();
                        igMainCanvas.npcAssignment = (Assignment) igMainCanvas.MissV.elementAt(0);
                        this.igMainGame.gameSendCmd(55034, true);
                        break;
                    }
                    if (this.gameui.igGameMenu != 41) {
                        this.gameui.toGameUI(41, -1);
                    }
                    break;
                case 35035:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.AssignmentInit();
                    if (this.gameui.igGameMenu != 41) {
                        this.gameui.toGameUI(41, -1);
                    }
                    // Misstype 1 on the first entry is changed to -1 on this reply.
                    if (igMainCanvas.MissV != null && igMainCanvas.MissV.size() > 0) {
                        igMainCanvas.npcAssignment = (Assignment) igMainCanvas.MissV.elementAt(0);
                        if (igMainCanvas.npcAssignment.Misstype == 1) {
                            igMainCanvas.npcAssignment.Misstype = -1;
                        }
                    }
                    break;
                case 35036:
                    // On menu 41 the selected category is emptied and requested again through
                    // 35033, using seleteI as MissType.
                    if (this.igMainGame.netStatus == 0 && this.gameui.igGameMenu == 41) {
                        switch (igMainCanvas.seleteI) {
                            case 0:
                                igMainCanvas.MissLiLian.removeAllElements();
                                break;
                            case 1:
                                igMainCanvas.MissMeiRi.removeAllElements();
                                break;
                            case 2:
                                igMainCanvas.MissBangHui.removeAllElements();
                                break;
                            default:
                                break;
                        }
                        this.igMainGame.mgHasttable.put("MissType",
                                String.valueOf(igMainCanvas.seleteI));
                        this.igMainGame.gameSendCmd(35033, true);
                        break;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    // Otherwise the mission info flag is set only while the mission step is -1 or
                    // above.
                    if (gamemiss.getMissStep() > -1) {
                        gamemiss.isInfo = true;
                    }
                    break;
                case 35085:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        gamePopUp.gameMenuSubStatus = 0;
                        gamePopUp.toGameUI(1037, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 54052:
                    {
                        igGameStatus = 68;
                        // operation comes from mgHasttable as a byte string. A missing key makes
                        // parseInt throw, and a value outside -128..127 makes parseByte throw.
                        // Operations 3, 5, 6, 7 and 8 open menus 79, 84, 83, 85 and 115. Operation
                        // 4 resends the check for the item in slot 0. Operation 10 recounts
                        // materials for the open menu.
                        int oper = Byte.parseByte((String) this.igMainGame.mgHasttable.get("operation"));
                        if (oper == 3) {
                            this.gameui.upZB();
                            this.gameui.toGameUI(79, -1);
                            break;
                        }
                        if (oper == 5) {
                            this.gameui.upZB();
                            this.gameui.toGameUI(84, -1);
                            break;
                        }
                        if (oper == 6) {
                            this.gameui.upZB();
                            this.gameui.toGameUI(83, -1);
                            break;
                        }
                        if (oper == 7) {
                            this.gameui.upZB();
                            this.gameui.toGameUI(85, -1);
                            break;
                        }
                        if (oper == 8) {
                            this.gameui.upZB();
                            this.gameui.toGameUI(115, -1);
                            break;
                        }
                        if (oper == 4) {
                            this.gameui.upZB();
                            // The follow-up command depends on the menu still being open: 79 ->
                            // 54200, 83 -> 54202, 85 -> 54206, 115 -> 54218. Menu 115 sends the
                            // item's goodsNot, not its EquipIndex. On any other menu, or with slot
                            // 0 empty, nothing is sent.
                            if (this.gameui.m_MyBotton[0].gs != null) {
                                switch (this.gameui.igGameMenu) {
                                    case 79:
                                        {
                                            this.igMainGame.mgHasttable.put("EquipIndex",
                                                    String.valueOf(this.gameui.m_MyBotton[0].gs.EquipIndex));
                                            this.igMainGame.gameSendCmd(54200, true);
                                            break;
                                        }
                                    case 83:
                                        {
                                            this.igMainGame.mgHasttable.put("EquipIndex",
                                                    String.valueOf(this.gameui.m_MyBotton[0].gs.EquipIndex));
                                            this.igMainGame.gameSendCmd(54202, true);
                                            break;
                                        }
                                    case 85:
                                        {
                                            this.igMainGame.mgHasttable.put("EquipIndex",
                                                    String.valueOf(this.gameui.m_MyBotton[0].gs.EquipIndex));
                                            this.igMainGame.gameSendCmd(54206, true);
                                            break;
                                        }
                                    case 115:
                                        {
                                            this.igMainGame.mgHasttable.put("EquipIndex",
                                                    String.valueOf(this.gameui.m_MyBotton[0].gs.goodsNot));
                                            this.igMainGame.gameSendCmd(54218, true);
                                            break;
                                        }
                                    default:
                                        break;
                                }
                            }
                            break;
                        }
                        if (oper == 10) {
                            s_Number = 0;
                            int j;
                            // Recount of materials after a bag refresh. This must stay in step
                            // with the identical block in the 34032 handler, or the two refresh
                            // paths will fill the slots differently.
                            switch (this.gameui.igGameMenu) {
                                case 79:
                                case 83:
                                case 85:
                                case 115:
                                    // i_en_stat 1 sums every stack whose EquipUID equals i_en_id.
                                    // Menus other than 79 need only 1 unit. Example: stacks of 3
                                    // and 2 give i_en_num 5, so slot 1 takes the first stack when
                                    // the need is 5 or less.
                                    if (this.gameui.i_en_stat == 1) {
                                        this.gameui.v_goosd.removeAllElements();
                                        this.gameui.i_en_num = 0;
                                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                                            if (jk == this.gameui.i_en_id) {
                                                this.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
                                                this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                                            }
                                        }
                                        if (this.gameui.igGameMenu != 79) {
                                            this.gameui.i_en_nummax = 1;
                                        }
                                        if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                                            this.gameui.m_MyBotton[1].gs = (Goods) this.gameui.v_goosd.elementAt(0);
                                        }
                                        break;
                                    }
                                    // i_en_stat 2 recounts the stacks with EquipUID 4007 into
                                    // i_en_nummax1. Menu 85 skips this recount.
                                    if (this.gameui.igGameMenu != 85 && this.gameui.i_en_stat == 2) {
                                        this.gameui.i_en_nummax1 = 0;
                                        this.gameui.v_goosd.removeAllElements();
                                        for (int j1 = 0; j1 < this.igMainGame.ogMember.HeroEquiment.size(); j1++) {
                                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipUID;
                                            if (jk == 4007) {
                                                this.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j1));
                                                this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipNum;
                                            }
                                        }
                                    }
                                    break;
                                case 84:
                                    this.gameui.v_goosd.removeAllElements();
                                    this.gameui.i_en_nummax1 = 0;
                                    for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                                        int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                                        if (jk == this.gameui.i_en_id) {
                                            this.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
                                            this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                                        }
                                    }
                                    // Slot 2 is filled from the first matching stack as soon as at
                                    // least one unit exists.
                                    if (this.gameui.i_en_nummax1 >= 1) {
                                        this.gameui.m_MyBotton[2].gs = (Goods) this.gameui.v_goosd.elementAt(0);
                                    }
                                    break;
                                case 101:
                                    {
                                        // Menu 101 counts two materials. i_en_id feeds i_en_num
                                        // and slot 1, and i_en_id1 feeds i_en_nummax1 and slot 2.
                                        // Each slot takes the last matching stack. The greyed icon
                                        // is set even when the count is short.
                                        this.gameui.i_en_num = 0;
                                        Goods goodstemp = null;
                                        int j1;
                                        for (j1 = 0; j1 < this.igMainGame.ogMember.HeroEquiment.size(); j1++) {
                                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipUID;
                                            if (jk == this.gameui.i_en_id) {
                                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1);
                                                this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipNum;
                                            }
                                        }
                                        if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                                            this.gameui.m_MyBotton[1].gs = goodstemp;
                                        }
                                        this.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                                        this.gameui.i_en_nummax1 = 0;
                                        for (j1 = 0; j1 < this.igMainGame.ogMember.HeroEquiment.size(); j1++) {
                                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipUID;
                                            if (jk == this.gameui.i_en_id1) {
                                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1);
                                                this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipNum;
                                            }
                                        }
                                        if (this.gameui.i_en_nummax1 >= this.gameui.i_en_nummax2) {
                                            this.gameui.m_MyBotton[2].gs = goodstemp;
                                        }
                                        this.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid1));
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                case 54200:
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.i_en_num = 0;
                        this.gameui.i_en_nummax2 = 1;
                        Goods goodstemp = null;
                        int j;
                        // Slot 1 takes the last stack with EquipUID i_en_id once the summed count
                        // reaches i_en_nummax. i_en_nummax2 is forced to 1 before the scan. Slot 2
                        // only gets its count (EquipUID 4007) and a greyed icon here, never an
                        // item.
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == this.gameui.i_en_id) {
                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                            this.gameui.m_MyBotton[1].gs = goodstemp;
                        }
                        this.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                        this.gameui.i_en_nummax1 = 0;
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == 4007) {
                                Goods goods = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        this.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(368));
                    } else {
                        this.gameui.m_MyBotton[0].gs = null;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54201:
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.luckStoneNum = 0;
                        this.igMainGame.gameTips = "";
                        this.gameui.i_en_num -= this.gameui.i_en_nummax;
                        if (this.igMainGame.netStatus == 2) {
                            this.gameui.m_MyBotton[0].gs = null;
                        }
                        this.gameui.m_MyBotton[1].gs = null;
                        this.gameui.m_MyBotton[2].gs = null;
                        this.gameui.i_en_stat = 0;
                        ICanvas.s_Number = 0;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "4");
                        this.igMainGame.gameSendCmd(54052, true);
                        // A successful upgrade reply (54201, 54203, 54205, 54207, 54220) clears
                        // slots 1 and 2 and asks for the bag again with operation 4. The 54052
                        // handler then calls upZB and, if slot 0 still holds an item, resends the
                        // per-menu check (54200, 54202, 54206 or 54218). netStatus 2 clears slot 0
                        // first, so that chain stops after the bag refresh.
                        break;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54202:
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.i_en_num = 0;
                        this.gameui.i_en_nummax2 = 1;
                        this.gameui.i_en_nummax = 1;
                        Goods goodstemp = null;
                        int j;
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == this.gameui.i_en_id) {
                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                            this.gameui.m_MyBotton[1].gs = goodstemp;
                        }
                        this.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                        this.gameui.i_en_nummax1 = 0;
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == 4007) {
                                Goods goods = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        this.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(368));
                    } else {
                        this.gameui.m_MyBotton[0].gs = null;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54203:
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.luckStoneNum = 0;
                        this.igMainGame.gameTips = "";
                        if (this.igMainGame.netStatus == 2) {
                            this.gameui.m_MyBotton[0].gs = null;
                        }
                        this.gameui.m_MyBotton[1].gs = null;
                        this.gameui.m_MyBotton[2].gs = null;
                        this.gameui.i_en_stat = 0;
                        ICanvas.s_Number = 0;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "4");
                        this.igMainGame.gameSendCmd(54052, true);
                        break;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54204:
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.i_en_nummax1 = 0;
                        this.gameui.i_en_nummax2 = 1;
                        this.gameui.i_en_nummax = 1;
                        Goods goodstemp = null;
                        for (int j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == this.gameui.i_en_id) {
                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        // Slot 1 must hold an item here, or reading GoodsType throws. When that
                        // item has GoodsType 15, slot 2 is left untouched.
                        if (this.gameui.m_MyBotton[1].gs.GoodsType != 15) {
                            if (this.gameui.i_en_nummax1 >= this.gameui.i_en_nummax2) {
                                this.gameui.m_MyBotton[2].gs = goodstemp;
                            }
                            this.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                        }
                    } else {
                        this.gameui.m_MyBotton[1].gs = null;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54205:
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.luckStoneNum = 0;
                        this.igMainGame.gameTips = "";
                        if (this.igMainGame.netStatus == 2) {
                            this.gameui.m_MyBotton[0].gs = null;
                        }
                        this.gameui.m_MyBotton[1].gs = null;
                        this.gameui.m_MyBotton[2].gs = null;
                        if (this.gameui.m_MyBotton[2].img2 != null) {
                            this.gameui.m_MyBotton[2].img2.clear();
                        }
                        this.gameui.m_MyBotton[2].img2 = null;
                        this.gameui.i_en_stat = 0;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "4");
                        this.igMainGame.gameSendCmd(54052, true);
                        break;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54206:
                    if (this.igMainGame.netStatus == 0) {
                        Goods goodstemp = null;
                        this.gameui.i_en_num = 0;
                        this.gameui.i_en_nummax2 = 1;
                        this.gameui.i_en_nummax = 1;
                        for (int j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == this.gameui.i_en_id) {
                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                            this.gameui.m_MyBotton[1].gs = goodstemp;
                        }
                        this.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                    } else {
                        this.gameui.m_MyBotton[0].gs = null;
                        gamePopUp.toGameUI(55, -1);
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54207:
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.luckStoneNum = 0;
                        this.igMainGame.gameTips = "";
                        this.gameui.m_MyBotton[0].gs = null;
                        this.gameui.m_MyBotton[1].gs = null;
                        this.gameui.m_MyBotton[2].gs = null;
                        this.gameui.i_en_stat = 0;
                        ICanvas.s_Number = 0;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "4");
                        this.igMainGame.gameSendCmd(54052, true);
                        break;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54218:
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.i_en_num = 0;
                        this.gameui.i_en_nummax = 1;
                        this.gameui.i_en_nummax2 = 1;
                        Goods goodstemp = null;
                        int j;
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == this.gameui.i_en_id) {
                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                            this.gameui.m_MyBotton[1].gs = goodstemp;
                        }
                        this.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                        this.gameui.i_en_nummax1 = 0;
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == 4007) {
                                Goods goods = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        this.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(368));
                    } else {
                        this.gameui.m_MyBotton[0].gs = null;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54219:
                    if (this.igMainGame.netStatus == 0) {
                        int j = 0;
                        // Uses one unit from the first stack matching i_en_id, in both the bag and
                        // v_goosd. A stack that reaches 0 is removed and slot 1 is emptied. The
                        // break stops after one stack, so only one unit is taken from each list.
                        while (j < this.igMainGame.ogMember.HeroEquiment.size()) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk != this.gameui.i_en_id) {
                                j++;
                                continue;
                            }
                            ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum--;
                            if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum <= 0) {
                                this.igMainGame.ogMember.HeroEquiment.removeElementAt(j);
                                this.gameui.m_MyBotton[1].gs = null;
                            }
                            break;
                        }
                        j = 0;
                        while (j < this.gameui.v_goosd.size()) {
                            int jk = ((Goods) this.gameui.v_goosd.elementAt(j)).EquipUID;
                            if (jk != this.gameui.i_en_id) {
                                j++;
                                continue;
                            }
                            ((Goods) this.gameui.v_goosd.elementAt(j)).EquipNum--;
                            if (((Goods) this.gameui.v_goosd.elementAt(j)).EquipNum <= 0) {
                                this.gameui.v_goosd.removeElementAt(j);
                                this.gameui.m_MyBotton[1].gs = null;
                            }
                            break;
                        }
                        // The shown counters drop by what was used: i_en_nummax for the main
                        // material and s_Number for the extra one. s_Number is then zeroed, so it
                        // must be read before this point.
                        this.gameui.i_en_num -= this.gameui.i_en_nummax;
                        this.gameui.i_en_nummax1 -= ICanvas.s_Number;
                        this.gameui.i_en_stat = 0;
                        ICanvas.s_Number = 0;
                        gamePopUp.toGameUI(1033, -1);
                    } else {
                        ICanvas.s_Number = 0;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54220:
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.luckStoneNum = 0;
                        this.igMainGame.gameTips = "";
                        if (this.igMainGame.netStatus == 2) {
                            this.gameui.m_MyBotton[0].gs = null;
                        }
                        this.gameui.m_MyBotton[1].gs = null;
                        this.gameui.m_MyBotton[2].gs = null;
                        this.gameui.i_en_stat = 0;
                        ICanvas.s_Number = 0;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "4");
                        this.igMainGame.gameSendCmd(54052, true);
                        break;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 55000:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.toGameUI(1067, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 55034:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.AssignmentInit();
                    // The first mission is selected and its details requested with 35035. Menu 41
                    // opens if it is not already shown.
                    if (igMainCanvas.MissV != null && igMainCanvas.MissV.size() > 0) {
                        igMainCanvas.npcAssignment = (Assignment) igMainCanvas.MissV.elementAt(0);
                        this.igMainGame.gameSendCmd(35035, true);
                    }
                    if (this.gameui.igGameMenu != 41) {
                        this.gameui.toGameUI(41, -1);
                    }
                    break;
                case 55175:
                    {
                        // The player's own member is appended to all_Element on every 55175 reply.
                        all_Element.addElement(this.igMainGame.ogMember);
                        Member monsterA;
                        // zhandouID is looked up in the player first, then V_BOSS, then V_Player.
                        // The match gets playerState[13] set. zhandouID is reset to -1 so a later
                        // reply does not flag the same member again.
                        if (this.igMainGame.ogMember.ogmUID == this.igMainGame.zhandouID) {
                            monsterA = this.igMainGame.ogMember;
                        } else {
                            monsterA = this.igMainGame.getMember(V_BOSS, this.igMainGame.zhandouID);
                        }
                        if (monsterA == null) {
                            monsterA = this.igMainGame.getMember(V_Player, this.igMainGame.zhandouID);
                        }
                        if (monsterA != null) {
                            monsterA.playerState[13] = true;
                            GameInput.Info("34068+++++++++++++++++++++++name:" + monsterA.ogmName);
                        }
                        this.igMainGame.zhandouID = -1;
                        // On the map given by dujieMap, with a copyType listed in dujiecopyType,
                        // the chain ends with 34070 instead of 34076.
                        if (judgeDujie(this.igMainGame.copyType) && this.igMainGame.toMap == dujieMap) {
                            this.igMainGame.gameSendCmd(34070, false);
                            igGameStatus = 68;
                            break;
                        }
                        // ifmissName is a one-shot flag. It turns auto mode on and, if ifselete is
                        // set, targets the first boss whose name passes isName and fires once at
                        // it.
                        if (igMainCanvas.ifmissName) {
                            igMainCanvas.ifmissName = false;
                            igMainCanvas.ifauto = true;
                            if (igMainCanvas.ifselete && igMainCanvas.V_mName.size() > 0) {
                                for (int i = 0; i < V_BOSS.size(); i++) {
                                    if (igMainCanvas.isName(((Member) V_BOSS.elementAt(i)).ogmName)) {
                                        mubiaoPlayer = (Member) V_BOSS.elementAt(i);
                                        Hero_KeyFire();
                                        break;
                                    }
                                }
                            }
                        }
                        this.igMainGame.gameSendCmd(34076, true);
                        break;
                    }
                case 55176:
                    // npcType() runs only when the target NPC carries an npcType array.
                    if (igMainCanvas.npcMember.npcType != null) {
                        npcType();
                    }
                    igGameStatus = 68;
                    break;
                default:
                    break;
            }
        }
    }
}
