package com.alratia.xiyou;

import android.content.Intent;

import com.alratia.android.UIActivity;
import com.alratia.android.XiYou;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

public class GameHome extends ICanvas {
	MainCanvas igMainCanvas = null;
	public boolean ifCaidi = false;
	public String buyloseinfo = "";
	/**
	 * The field Goods shares its name with the type Goods. In expressions such as Goods.size(),
	 * the simple name means this field. In casts such as (Goods) x, it means the type.
	 */
	public Vector Goods = new Vector<>();
	public int playerLandID = 0;
	public byte roomType = 1;
	public byte isFire = 0;
	public String dosingString = "";
	public Goods buyGoods = null;
	public boolean ifQuic = false;
	public byte quicType = 0;
	Vector V_jiaju;
	public ICanvas nowCanvas;
	public byte homeState;
	public byte oldSpeed;
	public byte isStat;
	public int HomeStatu;
	public boolean ifShop;
	public byte preIgGameStatus;

	/**
	 * Handles the server reply to the current network command once it has been
	 * received completely.
	 */
	public void cmdWhile() {
		// Nothing runs until the whole reply has arrived. netCmd chooses the handler, and
		// netStatus carries the server's result: 0 usually means success, and negative values mean
		// failure.
		if (this.igMainGame.ifRecFinish) {
			switch (this.igMainGame.netCmd) {
			case 33027:
				// Most handlers put the screen state back to the one saved in oldIgGameStus before
				// sending the request. They then adjust menus according to the result.
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 80;
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.initimg(igMainCanvas.igGameMenu);
				igMainCanvas.initFriend();
				homeState = 0;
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
			case 33033:
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.cmdDatas = this.igMainGame.onlineUserList;
					igMainCanvas.initFriend();
					igMainCanvas.initimg(56);
					igMainCanvas.igGameMenu = 56;
				}
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33034:
				igMainCanvas.isTiShi = 1;
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33035:
				igMainCanvas.isTiShi = 1;
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33045:
				igGameStatus = 68;
				break;
			case 33053:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus > 0) {
					igMainCanvas.gamePlaying.gameui.gameMenuSubStatus = 3;
					int s_w = igMainCanvas.gamePlaying.gameui.resizeBG
							.getWidth();
					int s_h = igMainCanvas.gamePlaying.gameui.resizeBG
							.getHeight();
					// This centres the resized background. For example, ScreenWidth 480 and s_w
					// 300 give s_x 90. The list area is inset 10 px on each side and 63 px from
					// the top (a 53 px header plus 10). A further 15 px is left at the bottom, so
					// the height is s_h - 78.
					int s_x = (ScreenWidth - s_w) / 2;
					int s_y = (ScreenHeight - s_h) / 2;
					igMainCanvas.ac1.init(s_x + 10, s_y + 53 + 10, s_w - 20, s_h - 63 - 15, igMainCanvas.gamePlaying.gameui.igGameMenu);
					// Each row of the top list becomes one element of cmdDatas, in order.
					igMainCanvas.commonString = igMainCanvas.addStrbuffer_2(this.igMainGame.allTops, 0);
					igMainCanvas.cmdDatas = new Vector<>();
					for (int i = 0; i < igMainCanvas.commonString.length; i++) {
						igMainCanvas.cmdDatas.addElement(igMainCanvas.commonString[i]);
					}
				} else {
					this.igMainGame.gameInfo = "\u6682\u65e0\u6d88\u8d39\u8bb0\u5f55\uff01";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 33063:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus != 0) {
					igMainCanvas.isTiShi = 1;
				}
				break;
			case 33064:
				if (this.igMainGame.netStatus == 0) {
					// On success, the attribute screen opens and 34031 is requested. The 34031
					// reply opens UI 46 when it succeeds.
					igMainCanvas.isTask = 0;
					igMainCanvas.movePlayerProp = 0;
					igMainCanvas.ifNpc = true;
					igMainCanvas.oldGameMenu = 63;
					igMainCanvas.igGameMenu = 49;
					igMainCanvas.commonString = new String[] { "" };
					igMainCanvas.initimg(49);
					igMainCanvas.initAdd();
					this.igMainGame.propOk = this.igMainGame.points;
					this.igMainGame.gameSendCmd(34031, true);
					igMainCanvas.ifMyEquip = true;
					igMainCanvas.selectTop = 0;
					// A jineng step of 3 advances to 4 here.
					if (igMainCanvas.gamePlaying.jineng == 3) {
						igMainCanvas.gamePlaying.jineng = 4;
					}
				} else {
					igMainCanvas.isTiShi = 1;
					igGameStatus = igMainCanvas.oldIgGameStus;
				}
				break;
			case 33065:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33067:
				igMainCanvas.select = 0;
				igMainCanvas.moveSelect = 0;
				igMainCanvas.isTask = 0;
				igMainCanvas.taskMenu.removeAllElements();
				ifCaidi = false;
				igMainCanvas.taskStatus = 0;
				igMainCanvas.cmdDatas.removeAllElements();
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.igGameMenu = 114;
				break;
			case 33069:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.gamePlaying.gameui.isdialogf = true;
				igMainCanvas.gamePlaying.gameui.toGameUI(123, -1);
				break;
			case 33075:
				if (this.igMainGame.netStatus > -1) {
					// This puts back the movement speed saved in oldSpeed. It happens only when
					// netStatus is at least -1.
					this.igMainGame.ogMember.speedX = oldSpeed;

					// The icon table is replaced whole before the home canvas is torn down. The
					// order matters: igClear and clearHome run before gamePlaying is made the
					// current canvas and re-initialised.
					int iii[] = { 0x64, 0x64, 0x64, 0x64, 0x64, 0x64, 0x64, 0x64,
							0x270b, 0x270a, 0x2709 };
					igMainCanvas.Icon = iii;
					igClear();
					clearHome(nowCanvas);
					igMainCanvas.iCanvas = igMainCanvas.gamePlaying;
					igMainCanvas.gamePlaying.igInit();
					igMainCanvas.isMeun = 1;
					// oldIgGameStus is set to 68 before 55175 is sent. That reply sends 34076, and
					// the 34076 reply restores igGameStatus from oldIgGameStus, which lands on 68.
					igMainCanvas.oldIgGameStus = 68;
					this.igMainGame.gameSendCmd(55175, true);
				} else {
					igGameStatus = igMainCanvas.oldIgGameStus;
				}
				break;
			case 33076:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (igMainCanvas.igGameMenu != 48 && igMainCanvas.igGameMenu != 56) {
					igMainCanvas.openLeftMenu = 0;
				} else {
					igMainCanvas.openSubMenu = -1;
				}
				igMainCanvas.gameShop.goodsStatus = 0;
				break;
			case 33077:
			case 33132:
			case 33223:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33078:
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.isTask = 0;
				igMainCanvas.igGameMenu = 59;
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33083:
			case 33091:
			case 34067:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33084:
				igMainCanvas.isTiShi = 1;
				// "operation" must hold a decimal number in byte range. A missing or malformed
				// value makes Byte.parseByte throw NumberFormatException, which this method does
				// not catch. The same holds for every parse of mgHasttable below.
				if (Byte.parseByte((String) this.igMainGame.mgHasttable.get("operation")) == 0) {
					igGameStatus = 105;
				} else {
					igGameStatus = 74;
				}
				igMainCanvas.gameShop.buyEndInit();
				break;
			case 33085:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus < 0) {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					break;
				}
				// NPCs 17 and 18 open shop UI 53 directly. Any other NPC only flags isStat and
				// hands the Goods vector over.
				if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) != 17
						&& Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) != 18) {
					igMainCanvas.commonString = null;
					isStat = 1;
					igMainCanvas.cmdDatas = Goods;
					break;
				}
				igMainCanvas.cmdDatas = Goods;
				igMainCanvas.gamePlaying.gameui.toGameUI(53, -1);
				break;
			case 33088:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.openSubMenu = 15;
				break;
			case 33090:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33100:
				igMainCanvas.isTask = 0;
				igMainCanvas.cmdDatas = this.igMainGame.recipeListVector;
				igGameStatus = 76;
				igMainCanvas.isMeun = 0;
				igMainCanvas.initLeft();
				igMainCanvas.taskMenu.removeAllElements();
				igMainCanvas.gameMenu.toCommonMenu(this, igPreGameStatus, (byte) 76);
				break;
			case 33101:
				if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("banggong")) == 1) {
					igGameStatus = igMainCanvas.oldIgGameStus;
					break;
				}
				igMainCanvas.isTask = 0;
				igMainCanvas.openSubMenu = 0;
				igMainCanvas.initLeft();
				igGameStatus = 76;
				igMainCanvas.isMeun = 0;
				dosingString = "";
				igMainCanvas.buySeedsShop = 2;
				igMainCanvas.remNum = 0;
				break;
			case 33102:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus <= 0) {
					this.igMainGame.gameInfo = "\u5145\u503c\u529f\u80fd\u6682\u672a\u5f00\u653e\uff01";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					break;
				}
				// On the QQ game build, the pay page is opened and nothing else in this case runs.
				if (QQGame.ifQQGame) {
					this.igMainGame.gameInfo = "\u8bf7\u7a0d\u5019\uff0c\u52a0\u8f7d\u4e2d....";
					igMainCanvas.isTiShi = 2;
					XiYou.qqGame.getPayPage(XiYou.qqGame.getFeedBackUrl());
					break;
				}
				// Any open gameui and popup are closed before the pay NPC is built. This keeps its
				// dialog from stacking on top of them.
				if (igMainCanvas.gamePlaying.gameui.isGameUI()) {
					igMainCanvas.gamePlaying.gameui.backGameUI();
				}
				if (igMainCanvas.gamePlaying.gamePopUp.isGameUI()) {
					igMainCanvas.gamePlaying.gamePopUp.backGameUI();
				}
				igMainCanvas.npcMember = new Member();
				igMainCanvas.npcMember.ogmName = "\u5145\u503c";
				// The pay NPC's UID is set to the command number 33102.
				igMainCanvas.npcMember.ogmUID = 33102;
				igMainCanvas.npcAssignment = null;
				igMainCanvas.gamePlaying.mubiaoPlayer = igMainCanvas.npcMember;
				igMainCanvas.gamePlaying.gameui.isdialogf = false;
				igMainCanvas.npcMember.MianDlg = "\u9009\u62e9\u5145\u503c\u65b9\u5f0f\u540e\uff0c\u8bf7\u6b63\u786e\u586b\u5199\u76f8\u5e94\u5185\u5bb9\u3002";
				igMainCanvas.taskMenu.removeAllElements();
				// npcType is sized from payMenu and filled index by index from payType. payType
				// must therefore be at least as long as payMenu, or an
				// ArrayIndexOutOfBoundsException is thrown.
				igMainCanvas.gamePlaying.mubiaoPlayer.npcType = new short[igMainCanvas.gameMenu.payMenu.length];
				for (int i = 0; i < igMainCanvas.gameMenu.payMenu.length; i++) {
					igMainCanvas.taskMenu.addElement(igMainCanvas.gameMenu.payMenu[i]);
					igMainCanvas.gamePlaying.mubiaoPlayer.npcType[i] = igMainCanvas.gameMenu.payType[i];
				}
				igMainCanvas.gamePlaying.gameui.toGameUI(123, -1);
				break;
			case 33104:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					// orderType 54 starts the in-game payment flow. orderType 51 clears pending
					// input and opens UIActivity with status 99996. Any other orderType does
					// nothing after success.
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
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			case 33107:
				// Both the current and the saved state are set to 76. Later replies that restore
				// oldIgGameStus will then stay on this screen.
				igGameStatus = 76;
				igMainCanvas.oldIgGameStus = 76;
				if (this.igMainGame.netStatus == 0 && buyGoods != null) {
					this.igMainGame.gameInfo = new StringBuilder(String.valueOf(buyGoods.EquipDescribe))
							.append("@|").append("\u9700\u6c42\uff1a$2").append(dosingString).append("@|")
							.append("\u4f60\u8eab\u4e0a\u7684\u6750\u6599\u53ef\u5408\u6210\uff1a$4")
							.append(buyGoods.hechengNum).append("@\u4e2a").toString();
					igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
							MainCanvas.box_Width - 15);
				} else {
					igMainCanvas.commonString = null;
				}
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
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.isTask = 0;
				igMainCanvas.igGameMenu = 77;
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.initFriend();
				break;
			case 33112:
			case 33113:
				igMainCanvas.msg.msgStatus = 0;
				// The list is refreshed by requesting 33111, whose reply opens menu 77.
				this.igMainGame.gameSendCmd(33111, true);
				break;
			case 33118:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 57;
				igMainCanvas.cmdDatas = this.igMainGame.frienderList;
				igMainCanvas.initimg(48);
				break;
			case 33303: {
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.initFriend();
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 97;
				igMainCanvas.cmdDatas = this.igMainGame.zhenfaVc;

				byte st = Byte.parseByte((String) this.igMainGame.mgHasttable.get("ZHENFA"));
				// ZHENFA 0 selects the first title. Any other value selects the second.
				if (st == 0) {
					igMainCanvas.zhenfaTitle = "\u6218\u6597\u9635\u6cd5";
				} else {
					igMainCanvas.zhenfaTitle = "\u94fa\u52a9\u9635\u6cd5";
				}
				break;
			}
			case 33304:
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.zhenfaDetails = 1;
				igMainCanvas.openSubMenu = 0;
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 96;
				break;
			case 33305:
				if (this.igMainGame.netStatus <= 0) {
					igMainCanvas.openLeftMenu = 1;
					igMainCanvas.isTiShi = 1;
					igMainCanvas.igGameMenu = 97;
				} else if (this.igMainGame.netStatus == 1) {
					igMainCanvas.openLeftMenu = 1;
					igMainCanvas.openSubMenu = 0;
					igMainCanvas.igGameMenu = 98;
					igMainCanvas.initFriend();
				} else if (this.igMainGame.netStatus == 2) {
					igMainCanvas.openLeftMenu = 1;
					igMainCanvas.isTiShi = 1;
				}
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33306:
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.isTiShi = 1;
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 97;
				break;
			case 33307:
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.isTiShi = 1;
				igMainCanvas.openSubMenu = 0;
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 98;
				break;
			case 33308:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33320:
				if (this.igMainGame.netStatus >= 0) {
					igGameStatus = 66;
					igMainCanvas.gameWorld.inputBiGuanTime();
				} else {
					igGameStatus = 66;
					igMainCanvas.isTiShi = 1;
				}
				break;
			case 33322:
				if (this.igMainGame.netStatus >= 0) {
					igGameStatus = 66;
					if (igMainCanvas.gameWorld.biguanTime != null) {
						// "daoju" indexes biguanTime and must be within its bounds. Both arrays
						// are cleared afterwards whichever way it went.
						igMainCanvas.gameKeting.jiabei = igMainCanvas.gameWorld.biguanTime[Byte.parseByte((String) this.igMainGame.mgHasttable.get("daoju"))];
					}
					igMainCanvas.gameWorld.biguanId = null;
					igMainCanvas.gameWorld.biguanTime = null;
					igMainCanvas.gameKeting.ifNumDisplay = true;
				} else if (this.igMainGame.netStatus == -1) {
					igGameStatus = 66;
					igMainCanvas.gameKeting.jiabei = "";
					igMainCanvas.gameKeting.ifgotoDaoju = true;
					igMainCanvas.commonTips = "\u60a8\u76ee\u524d\u6ca1\u6709\u5408\u9002\u7684\u9053\u5177\u3002\u8bf7\u4f7f\u7528"
							+ igMainCanvas.gameKeting.daojuName
							+ "\u9053\u5177\uff0c\u589e\u957f\u4fee\u70bc\u65f6\u95f4\u3002\u5de6\u952e\u8fdb\u5165\u5546\u57ce\uff0c\u53f3\u952e\u8fd4\u56de\u3002";
				} else if (this.igMainGame.netStatus == -2) {
					igGameStatus = 66;
					igMainCanvas.isTiShi = 1;
				} else {
					igGameStatus = 66;
					igMainCanvas.isTiShi = 1;
				}
				break;
			case 33323:
				igGameStatus = 66;
				if (this.igMainGame.netStatus >= 0) {
					// The five-second countdown starts from zero here.
					igMainCanvas.gameKeting.timeCount = 0;
					igMainCanvas.gameKeting.timeDisplay = 5;
					igMainCanvas.commonTips = new StringBuilder(String.valueOf(this.igMainGame.gameInfo))
							.append("\uff0c5s\u540e\u9000\u51fa\u6e38\u620f\uff0c\u8fdb\u5165\u95ed\u5173\u4fee\u70bc\u72b6\u6001\uff01|\u5012\u8ba1\u65f6\uff1a|")
							.append(igMainCanvas.gameKeting.timeDisplay).append("s").toString();
					igMainCanvas.buylose = 9;
				} else {
					igMainCanvas.isTiShi = 1;
				}
				break;
			case 33324:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1050, -1);
				} else {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 33325:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33326:
			case 33812:
			case 33912:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33333:
				// The stored reply data is dropped first on both paths.
				this.igMainGame.reNetData = null;
				// netStatus -1 tears the game down to the main menu: UIs closed, ranks cleared,
				// canvas swapped, and then 33330 sent. Any other status returns to the room screen
				// matching nowCanvas. If no room canvas matches, igGameStatus is left unchanged.
				if (this.igMainGame.netStatus == -1) {

					igMainCanvas.gamePlaying.gameui.backGameUI();
					igMainCanvas.gamePlaying.gamePopUp.backGameUI();
					if (this.igMainGame.Drank != null) {
						this.igMainGame.Drank.removeAllElements();
					}
					igClear();
					igMainCanvas.gameMenu.init();
					igMainCanvas.gameMenu.igInit();
					igMainCanvas.iCanvas = igMainCanvas.gameMenu;
					igGameValues = 1;
					this.igMainGame.gameSendCmd(33330, true);
				} else {
					if (nowCanvas == igMainCanvas.gameKeting) {
						igGameStatus = 66;
					} else if (nowCanvas == igMainCanvas.gameDining) {
						igGameStatus = 69;
					} else if (nowCanvas == igMainCanvas.gameNongchang) {
						igGameStatus = 67;
					} else if (nowCanvas == igMainCanvas.gameYutang) {
						igGameStatus = 65;
					}
				}
				break;
			case 33374:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					// HP and MP are refilled to their maximums only on success. The popup is shown
					// either way.
					this.igMainGame.ogMember.meHP = this.igMainGame.ogMember.meMaxHP;
					this.igMainGame.ogMember.meMP = this.igMainGame.ogMember.meMaxMP;
				}
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			case 33381:
				igMainCanvas.ifJie = 1;
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33500:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// Only states 99 and 69 follow up with a 34102 request. State 101 only sets ifCai,
				// and every other state just returns.
				if (igGameStatus != 99 && igGameStatus != 69) {
					if (igGameStatus == 101) {
						this.igMainGame.ifCai = 1;
					}
					break;
				}
				this.igMainGame.gameSendCmd(34102, true);
				break;
			case 33706: {
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 43;
				// Profile text uses "|" as the line separator. addStrbuffer_1 wraps it to
				// ScreenWidth - 8.
				String string = "ID\uff1a" + this.igMainGame.ogMember.ogmUID + "|\u6635\u79f0\uff1a"
						+ this.igMainGame.ogMember.ogmName + "|\u7b49\u7ea7\uff1a"
						+ this.igMainGame.ogMember.ogmLevel + "|\u58f0\u671b\uff1a"
						+ this.igMainGame.ogMember.titleNum + "|\u5e2e\u8d21\uff1a"
						+ this.igMainGame.ogMember.banggong + "|\u4fee\u4e3a\uff1a"
						+ this.igMainGame.ogMember.xiuWei;
				igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(string, ICanvas.ScreenWidth - 8);
				// Each title entry must be a String[] with at least four items. Item 1 is the
				// title and item 3 its description. When the list is empty or the request failed,
				// the title arrays keep their previous contents.
				if (this.igMainGame.netStatus >= 0 && this.igMainGame.ogmTitle.size() > 0) {
					igMainCanvas.playerTitle = new String[this.igMainGame.ogmTitle.size()];
					igMainCanvas.playerTitleInfo = new String[this.igMainGame.ogmTitle.size()];
					for (int i = 0; i < igMainCanvas.playerTitle.length; i++) {
						String[] s = (String[]) this.igMainGame.ogmTitle.elementAt(i);
						igMainCanvas.playerTitle[i] = s[1];
						igMainCanvas.playerTitleInfo[i] = s[3];
					}
				}
				break;
			}
			case 33707:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 43;
				break;
			case 33708:
			case 33709:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// ifmyfight chooses between menu 93 and menu 106.
				if (igMainCanvas.ifmyfight) {
					igMainCanvas.igGameMenu = 93;
				} else {
					igMainCanvas.igGameMenu = 106;
				}
				igMainCanvas.initimg(igMainCanvas.igGameMenu);
				igMainCanvas.initFriend();
				homeState = 0;
				break;
			case 33775:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 107;
				// A gameInfo of length 0 or 1 counts as empty and is replaced by the default text.
				// gameInfo must not be null here.
				if (this.igMainGame.gameInfo.length() <= 1) {
					this.igMainGame.gameInfo = "\u6682\u65e0\u6b64\u5730\u56fe\u4fe1\u606f";
				}
				igMainCanvas.commonTips = this.igMainGame.gameInfo;
				break;
			case 33800:
				igGameStatus = 105;
				igMainCanvas.gameShop.buyEndInit();
				break;
			case 33801:
				igGameStatus = 74;
				igMainCanvas.gameShop.buyEndInit();
				break;
			case 33802:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.select = 0;
				igMainCanvas.moveSelect = 0;
				igMainCanvas.isTask = 0;
				igMainCanvas.taskMenu.removeAllElements();
				igMainCanvas.openLeftMenu = 0;
				ifCaidi = false;
				igMainCanvas.taskStatus = 0;
				// cmdDatas is emptied in place. Whatever vector it refers to at this moment
				// (taskMenu, Goods or a list from igMainGame, as other cases assign) is emptied
				// too.
				igMainCanvas.cmdDatas.removeAllElements();
				if (this.igMainGame.netStatus == 0) {
					// GoodsID 0 opens the shop-naming menu. GoodsID 1 does nothing further. Any
					// other value marks the shop as unavailable (buyStats -1) and shows a tip.
					if (Byte.parseByte((String) this.igMainGame.mgHasttable.get("GoodsID")) == 0) {
						igMainCanvas.gameKeting.buyStats = 0;
						igMainCanvas.taskMenu.removeAllElements();
						igMainCanvas.initimg(-10);
						igMainCanvas.isTask = 1;
						igMainCanvas.select = 0;
						igMainCanvas.moveSelect = 0;
						igMainCanvas.taskStatus = 12;
						igMainCanvas.buyName = "\u5546\u94fa\u547d\u540d";
						igMainCanvas.buyMianDlg = "\u60a8\u53ef\u4ee5\u4f7f\u7528\u4ee5\u60a8\u89d2\u8272\u540d\u547d\u540d\u7684\u9ed8\u8ba4\u5546\u94fa\u540d\u79f0\uff0c\u4e5f\u53ef\u4ee5\u81ea\u7531\u547d\u540d\u5e97\u94fa\u540d\u79f0\u3002";
						for (int j = 0; j < igMainCanvas.gameKeting.buyTitle3.length; j++) {
							igMainCanvas.taskMenu.addElement(igMainCanvas.gameKeting.buyTitle3[j]);
						}
						igMainCanvas.gameKeting.buyType = igMainCanvas.gameKeting.buyType3;
						igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
						break;
					}
					if (Byte.parseByte((String) this.igMainGame.mgHasttable.get("GoodsID")) != 1) {
						igMainCanvas.gameKeting.buyStats = -1;
						igMainCanvas.isTiShi = 1;
					}
				}
				break;
			case 33803:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// findType 1 always shows the tip, even on success.
				if (igMainCanvas.findType != 1 && this.igMainGame.netStatus == 0) {
					igMainCanvas.taskMenu.removeAllElements();
					igMainCanvas.openLeftMenu = 0;
					ifCaidi = false;
					igMainCanvas.cmdDatas.removeAllElements();
					igMainCanvas.gameKeting.buyStats = 0;
					igMainCanvas.taskMenu.removeAllElements();
					igMainCanvas.initimg(-10);
					igMainCanvas.isTask = 1;
					igMainCanvas.select = 0;
					igMainCanvas.moveSelect = 0;
					igMainCanvas.taskStatus = 12;
					igMainCanvas.buyName = "\u8f6c\u4e3a\u8d35\u65cf";
					igMainCanvas.buyMianDlg = "\u60a8\u6210\u529f\u5f00\u901a\u4e86\u666e\u901a\u5546\u94fa\uff0c\u4f7f\u7528\u671f\u9650\u4e3a4\u5c0f\u65f6\uff0c\u666e\u901a\u5546\u94fa\u65e0\u6cd5\u53c2\u4e0e\u5546\u94fa\u6392\u540d\u7ade\u4e89\uff0c\u9700\u8981\u8f6c\u6362\u4e3a\u8d35\u65cf\u5546\u94fa\u5417\uff1f";
					for (int j = 0; j < igMainCanvas.gameKeting.buyTitle4.length; j++) {
						igMainCanvas.taskMenu.addElement(igMainCanvas.gameKeting.buyTitle4[j]);
					}
					igMainCanvas.gameKeting.buyType = igMainCanvas.gameKeting.buyType4;
					igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
				} else {
					igMainCanvas.isTiShi = 1;
				}
				break;
			case 33804:
			case 33808:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					// 33808 only sets the "not found" text, chosen by findType 0 or otherwise.
					// 33804 opens the result list.
					if (this.igMainGame.netCmd == 33808) {
						igMainCanvas.isTiShi = 1;
						igMainCanvas.openLeftMenu = 0;
						if (igMainCanvas.findType == 0) {
							this.igMainGame.gameInfo = "\u5bf9\u4e0d\u8d77\uff0c\u7cfb\u7edf\u672a\u80fd\u641c\u7d22\u5230\u60a8\u8981\u67e5\u627e\u7684\u5546\u94fa\u3002";
						} else {
							this.igMainGame.gameInfo = "\u5bf9\u4e0d\u8d77\uff0c\u7cfb\u7edf\u672a\u80fd\u641c\u7d22\u5230\u60a8\u8981\u67e5\u627e\u7684\u5546\u54c1\u3002";
						}
						break;
					}
					igMainCanvas.isTask = 0;
					igMainCanvas.igGameMenu = 1000;
					igMainCanvas.openLeftMenu = 1;
					igMainCanvas.cmdDatas = igMainCanvas.buyList;
					igMainCanvas.initimg(igMainCanvas.igGameMenu);
					igMainCanvas.initFriend();
					// This steps the page count back by one but keeps it at least 1. For example,
					// 1 becomes 0, which is then set back to 1.
					igMainCanvas.buyNum--;
					if (igMainCanvas.buyNum <= 0) {
						igMainCanvas.buyNum = 1;
					}
					break;
				}
				igMainCanvas.igGameMenu = 1000;
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.cmdDatas = igMainCanvas.buyList;
				igMainCanvas.initimg(igMainCanvas.igGameMenu);
				igMainCanvas.initFriend();
				igMainCanvas.select = 0;
				igMainCanvas.moveSelect = 0;
				igMainCanvas.isTask = 0;
				break;
			case 33805:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 1001;
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.cmdDatas = igMainCanvas.goodsList;
				igMainCanvas.initimg(igMainCanvas.igGameMenu);
				igMainCanvas.initFriend();
				break;
			case 33806:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.openSubMenu = -1;
					igMainCanvas.initimg(-10);
					igMainCanvas.select = 0;
					igMainCanvas.moveSelect = 0;
					igMainCanvas.buyName = igMainCanvas.buyGoods.EquipName;
					igMainCanvas.buyMianDlg = new StringBuilder(String.valueOf(igMainCanvas.buyGoods.EquipDescribe))
							.append("|\u4ef7\u683c:<9").append(igMainCanvas.buyGoods.Price)
							.append(">|\u6570\u91cf:$4").append(igMainCanvas.buyGoods.EquipName).append("x")
							.append(igMainCanvas.buyGoods.EquipNum).append("@").toString();
					igMainCanvas.buylose = 0;
				} else {
					igMainCanvas.isTiShi = 1;
				}
				break;
			case 33807:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					// The selected row is removed from the list on screen. The selection then
					// moves up one row.
					igMainCanvas.cmdDatas.removeElementAt(igMainCanvas.friendSelect);
					igMainCanvas.friendSelect--;
				}
				igMainCanvas.isTiShi = 1;
				break;
			case 33809: {
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.taskMenu.removeAllElements();
				igMainCanvas.initimg(-10);
				igMainCanvas.isTask = 1;
				igMainCanvas.select = 0;
				igMainCanvas.moveSelect = 0;
				igMainCanvas.taskStatus = 12;
				igMainCanvas.buyName = "\u5546\u94fa\u4fe1\u606f";
				String sn = "";
				// buyStats 0 and 1 pick different menus and labels. With -1, buyMianDlg keeps its
				// old text. Any other value leaves taskMenu empty and sn blank.
				if (igMainCanvas.gameKeting.buyStats == 0) {
					for (int j = 0; j < igMainCanvas.gameKeting.buyTitle7.length; j++) {
						igMainCanvas.taskMenu.addElement(igMainCanvas.gameKeting.buyTitle7[j]);
					}
					igMainCanvas.gameKeting.buyType = igMainCanvas.gameKeting.buyType7;
					igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
					sn = "\u666e\u901a\u5546\u94fa";
				} else if (igMainCanvas.gameKeting.buyStats == 1) {
					for (int j = 0; j < igMainCanvas.gameKeting.buyTitle6.length; j++) {
						igMainCanvas.taskMenu.addElement(igMainCanvas.gameKeting.buyTitle6[j]);
					}
					igMainCanvas.gameKeting.buyType = igMainCanvas.gameKeting.buyType6;
					igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
					sn = "\u8d35\u65cf\u5546\u94fa";
				}
				if (igMainCanvas.gameKeting.buyStats != -1) {
					String string = "";
					int times = igMainCanvas.gameKeting.shopTime;
					// A negative remaining time is shown as 0 minutes.
					if (times < 0) {
						times = 0;
					}
					// shopTime is in minutes: split into hours and minutes
					if (times >= 60) {
						// For example, 135 minutes gives M = 2 and leaves 15, so it shows 2 hours
						// then 15 minutes.
						int M = times / 60;
						times -= M * 60;
						string = new StringBuilder(String.valueOf(string)).append(M).append("\u5c0f\u65f6")
								.toString();
					}
					// Minutes are always appended, even when zero. Under an hour only the minutes
					// appear.
					int S1 = times;
					string = new StringBuilder(String.valueOf(string)).append(S1).append("\u5206\u949f")
							.toString();
					igMainCanvas.buyMianDlg = new StringBuilder("\u5546\u94fa\u6027\u8d28:$4").append(sn)
							.append("@|\u5546\u94fa\u540d\u79f0:$4").append(igMainCanvas.gameKeting.shopName)
							.append("@|\u5546\u5e93\u5bb9\u91cf:$4").append(igMainCanvas.gameKeting.shopBag)
							.append("@|\u5546\u94fa\u6392\u540d:$4").append(igMainCanvas.gameKeting.shopTop)
							.append("@|\u5269\u4f59\u65f6\u95f4:$4").append(string).append("@").toString();
				}
				igMainCanvas.buylose = 0;
				break;
			}
			case 33810:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					// The shop's stock count grows by the quantity just bought.
					igMainCanvas.gameKeting.shopNum += igMainCanvas.gameShop.buyNumber;
				}
				break;
			case 33811:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					String sn = "";
					if (igMainCanvas.gameKeting.buyStats == 0) {
						sn = "\u666e\u901a\u5546\u94fa";
					} else if (igMainCanvas.gameKeting.buyStats == 1) {
						sn = "\u8d35\u65cf\u5546\u94fa";
					}
					if (igMainCanvas.gameKeting.buyStats != -1) {
						String string = "";
						// Same minutes-to-hours split as 33809, applied only on success.
						int times = igMainCanvas.gameKeting.shopTime;
						if (times < 0) {
							times = 0;
						}
						if (times >= 60) {
							int M = times / 60;
							times -= M * 60;
							string = new StringBuilder(String.valueOf(string)).append(M).append("\u5c0f\u65f6")
									.toString();
						}
						int S1 = times;
						string = new StringBuilder(String.valueOf(string)).append(S1).append("\u5206\u949f")
								.toString();
						igMainCanvas.buyMianDlg = new StringBuilder("\u5546\u94fa\u6027\u8d28:$4").append(sn)
								.append("@|\u5546\u94fa\u540d\u79f0:$4").append(igMainCanvas.gameKeting.shopName)
								.append("@|\u5546\u5e93\u5bb9\u91cf:$4").append(igMainCanvas.gameKeting.shopBag)
								.append("@|\u5546\u94fa\u6392\u540d:$4").append(igMainCanvas.gameKeting.shopTop)
								.append("@|\u5269\u4f59\u65f6\u95f4:$4").append(string).append("@").toString();
					}
				}
				break;
			case 33813:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == -2) {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(116, -1);
				} else {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 33814:
				// This restores preIgGameStatus, not oldIgGameStus as most cases do.
				igGameStatus = preIgGameStatus;
				igMainCanvas.openLeftMenu = 0;
				break;
			case 33815:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1038, -1);
				} else {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 33901:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33902:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33903:
			case 33904:
			case 33905:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33906:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33907:
			case 33908:
			case 33909:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33911:
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.isTask = 0;
				igMainCanvas.pkStatus = 0;
				igMainCanvas.igGameMenu = 112;
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.initFriend();
				break;
			case 34001:
				igGameStatus = 66;
				break;
			case 34004: {
				// The farm canvas wins over the pond canvas. Only when neither exists does
				// roomType choose the state. The break statements inside only leave the inner
				// switch.
				if (igMainCanvas.gameNongchang != null) {
					igGameStatus = 67;
				} else if (igMainCanvas.gameYutang != null) {
					igGameStatus = 65;
				} else {
					switch (roomType) {
					case 1:
						igGameStatus = 66;
						break;
					case 2:
						igGameStatus = 69;
						break;
					case 5:
						igGameStatus = 99;
						break;
					case 6:
						igGameStatus = 101;
						break;
					default:
						igGameStatus = igMainCanvas.oldIgGameStus;
						break;
					}
				}
				// The chosen state is also saved, so later replies that restore oldIgGameStus
				// return here.
				igMainCanvas.oldIgGameStus = igGameStatus;
				byte caiPaiHang = Byte.parseByte((String) this.igMainGame.mgHasttable.get("caiPaiHang"));
				byte friendType = Byte.parseByte((String) this.igMainGame.mgHasttable.get("friendType"));
				// caiPaiHang 1 to 6 with friendType 0 shows the SNS list. caiPaiHang 0 shows the
				// friend list (friendType 0) or the QQ list (friendType 1). Any other combination
				// leaves cmdDatas unchanged.
				if (caiPaiHang >= 1 && caiPaiHang <= 6 && friendType == 0) {
					igMainCanvas.gamePlaying.gameui.toGameUI(1029, -1);
					igMainCanvas.cmdDatas = this.igMainGame.SNSfrienderList;
				} else if (caiPaiHang == 0) {
					if (friendType == 0) {
						igMainCanvas.gamePlaying.gameui.toGameUI(1029, -1);
						igMainCanvas.cmdDatas = this.igMainGame.frienderList;
					} else if (friendType == 1) {
						igMainCanvas.cmdDatas = this.igMainGame.QQFriend;
					}
				}
				homeState = 0;
				break;
			}
			case 34011:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(1041, -1);
				break;
			case 34012:
			case 34015:
			case 35015:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			case 34014:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					this.igMainGame.gameInfo = "\u63d0\u793a\uff1a|\u6269\u5c55\u9c7c\u5858-\u517b\u9c7c\u6570\u91cf+1\uff0c|\u6269\u5c55\u9700\u6c42\uff1a|"
							+ this.igMainGame.gameInfo + "|\u662f\u5426\u6269\u5c55\uff1f";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1041, -1);
				} else {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 34031:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.ifSelect = 1;
					igMainCanvas.gamePlaying.gameui.toGameUI(46, -1);
				}
				break;
			case 34032: {
				igGameStatus = igMainCanvas.oldIgGameStus;
				int count = Byte.parseByte((String) this.igMainGame.mgHasttable.get("bagType"));
				// enchantStatus 79, 83, 115, 84 and 85 skip list building and return to the bag in
				// that state, cast to byte.
				if (igMainCanvas.enchantStatus != 79 && igMainCanvas.enchantStatus != 83
						&& igMainCanvas.enchantStatus != 115 && igMainCanvas.enchantStatus != 84
						&& igMainCanvas.enchantStatus != 85) {
					if (igMainCanvas.enchantStatus == 37) {
						Vector cook_v_temp = new Vector<>();
						for (int j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
							// Only GoodsType 36 is kept. If any are found, HeroEquiment itself is
							// replaced by the filtered vector.
							if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType == 36) {
								cook_v_temp.addElement((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j));
							}
						}
						if (cook_v_temp.size() == 0) {
							this.igMainGame.gameInfo = "\u60a8\u6ca1\u6709\u3010\u65f6\u95f4\u5377\u8f74\u3011\uff0c\u8bf7\u8fdb\u5165\u5546\u57ce\u8d2d\u4e70\uff01";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						} else {
							this.igMainGame.ogMember.HeroEquiment = cook_v_temp;
							igMainCanvas.gamePlaying.gameui.toGameUI(52, -1);
						}
						igMainCanvas.enchantStatus = 0;
					} else if (igMainCanvas.enchantStatus == 101) {
						igMainCanvas.enchantStatus = 0;
						igMainCanvas.gamePlaying.gameui.v_goosd.removeAllElements();
						for (int j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
							int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsSubType;
							// Only items with GoodsSubType 4 and GoodsType 3 are listed. UI 101 is
							// opened only if it is not already showing, so a refresh keeps the
							// current screen.
							if (jk == 4
									&& ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType == 3) {
								igMainCanvas.gamePlaying.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
							}
						}
						if (igMainCanvas.gamePlaying.gameui.igGameMenu != 101) {
							igMainCanvas.gamePlaying.gameui.toGameUI(101, -1);
						}
					} else if (igMainCanvas.enchantStatus == 111) {
						igMainCanvas.enchantStatus = 0;
						Vector v = new Vector<>();
						for (int j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
							int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsSubType;
							// Only items with GoodsSubType 5 and GoodsType 36 are listed. The
							// empty-bag message depends on roomType.
							if (jk == 5
									&& ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType == 36) {
								v.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
							}
						}
						if (v.size() == 0) {
							if (igMainCanvas.gameHome.roomType != 2 && igMainCanvas.gameHome.roomType != 5
									&& igMainCanvas.gameHome.roomType != 6) {
								this.igMainGame.gameInfo = "\u80cc\u5305\u6ca1\u6709\u9053\u5177\uff01";
							} else {
								this.igMainGame.gameInfo = "\u60a8\u6ca1\u6709\u3010\u65f6\u95f4\u5377\u8f74\u3011\uff0c\u8bf7\u8fdb\u5165\u5546\u57ce\u8d2d\u4e70\uff01";
							}
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						} else {
							igMainCanvas.cmdDatas = v;
							igMainCanvas.gamePlaying.gameui.toGameUI(111, -1);
						}
					} else if (count != 2 && count != 12) {
						int oper = Byte.parseByte((String) this.igMainGame.mgHasttable.get("operation"));
						// An operation 10 refresh while UI 101 is open recounts both material
						// slots instead of rebuilding the bag list.
						if (oper == 10 && igMainCanvas.gamePlaying.gameui.igGameMenu == 101) {
							igMainCanvas.gamePlaying.gameui.i_en_num = 0;
							Goods goodstemp = null;
							int j;
							// This adds EquipNum over every stack with the slot's EquipUID.
							// goodstemp ends on the last matching stack. For example, stacks of 3
							// and 4 against a requirement of 5 total 7, so the slot is filled. The
							// grey icon is set either way.
							for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
								int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
								if (jk == igMainCanvas.gamePlaying.gameui.i_en_id) {
									goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
									igMainCanvas.gamePlaying.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
								}
							}
							if (igMainCanvas.gamePlaying.gameui.i_en_num
									>= igMainCanvas.gamePlaying.gameui.i_en_nummax) {
								igMainCanvas.gamePlaying.gameui.m_MyBotton[1].gs = goodstemp;
							}
							igMainCanvas.gamePlaying.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(igMainCanvas.gamePlaying.gameui.sh_en_imgid));
							igMainCanvas.gamePlaying.gameui.i_en_nummax1 = 0;
							for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
								int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
								if (jk == igMainCanvas.gamePlaying.gameui.i_en_id1) {
									goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
									igMainCanvas.gamePlaying.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
								}
							}
							if (igMainCanvas.gamePlaying.gameui.i_en_nummax1
									>= igMainCanvas.gamePlaying.gameui.i_en_nummax2) {
								igMainCanvas.gamePlaying.gameui.m_MyBotton[2].gs = goodstemp;
							}
							igMainCanvas.gamePlaying.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(igMainCanvas.gamePlaying.gameui.sh_en_imgid1));
							break;
						}
						// quicType filters the bag into Goods. 4, 6 and 16 each have their own
						// empty-bag message. Other types leave buyloseinfo unchanged.
						if (quicType > 0) {
							getGoodsType(this.igMainGame.ogMember.HeroEquiment, 2, quicType);
							igMainCanvas.gameShop.initVector(Goods, 52);
							if (Goods.size() > 0) {
								ifQuic = true;
								igMainCanvas.openLeftMenu = 1;
							} else {
								igMainCanvas.buylose = 4;
								switch (quicType) {
								case 4:
									buyloseinfo = "\u60a8\u7684\u80cc\u5305\u91cc\u8fd8\u6ca1\u6709\u79cd\u5b50\u53ef\u4ee5\u53bb\u4ec6\u4eba\u8d2d\u4e70\uff01";
									break;
								case 6:
									buyloseinfo = "\u60a8\u7684\u80cc\u5305\u91cc\u8fd8\u6ca1\u6709\u5316\u80a5\uff01";
									break;
								case 16:
									buyloseinfo = "\u60a8\u7684\u80cc\u5305\u91cc\u8fd8\u6ca1\u6709\u9c7c\u82d7\u53ef\u4ee5\u53bb\u4ec6\u4eba\u8d2d\u4e70\uff01";
									break;
								default:
									break;
								}
							}
						} else if (quicType == 0) {
							igMainCanvas.gameShop.initVector(this.igMainGame.ogMember.HeroEquiment, 52);
						}
						igMainCanvas.gamePlaying.gameui.toGameUI(52, -1);
					} else {
						// bagType 2 or 12 opens common menu 74 over the current cmdDatas instead
						// of the bag UI.
						igMainCanvas.isTask = 0;
						isFire = 1;
						igMainCanvas.gameShop.initVector(igMainCanvas.cmdDatas, 74);
						igMainCanvas.gameMenu.toCommonMenu(this, igPreGameStatus, (byte) 74);
						igMainCanvas.isMeun = 0;
					}
				} else {
					ICanvas.igGameStatus = (byte) igMainCanvas.enchantStatus;
					igMainCanvas.gamePlaying.gotoBag();
				}
				// The shop selection is reset after every bag reply, whichever branch ran.
				igMainCanvas.gameShop.goodsSelect = 0;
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
				igMainCanvas.igGameMenu = 78;
				initimg(49);
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus < 0) {
					igMainCanvas.isTiShi = 2;
				}
				break;
			case 34064:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 34074:
				igMainCanvas.isMeun = 1;
				// All four state fields move together, so any later restore lands on the same
				// room. Only roomType 1 adds the player to the scene and requests 55175. Any other
				// roomType leaves igGameStatus unchanged, but initimg still runs.
				if (roomType == 1) {
					igMainCanvas.gamePlaying.all_Element.addElement(this.igMainGame.ogMember);
					igGameStatus = 66;
					preIgGameStatus = 66;
					igMainCanvas.oldIgGameStus = 66;
					HomeStatu = 66;
					this.igMainGame.gameSendCmd(55175, true);
				} else if (roomType == 2) {
					igGameStatus = 69;
					preIgGameStatus = 69;
					igMainCanvas.oldIgGameStus = 69;
					HomeStatu = 69;
				} else if (roomType == 5) {
					igGameStatus = 99;
					preIgGameStatus = 99;
					igMainCanvas.oldIgGameStus = 99;
					HomeStatu = 99;
				} else if (roomType == 6) {
					igGameStatus = 101;
					preIgGameStatus = 101;
					igMainCanvas.oldIgGameStus = 101;
					HomeStatu = 101;
				}
				initimg(igGameStatus);
				igMainCanvas.M_GoMap = null;
				if (igMainCanvas.ifRenWuWanCheng) {
					igMainCanvas.keyMissList();
				}
				break;
			case 34075:
				igMainCanvas.isMeun = 1;
				this.igMainGame.toMap = -1;
				igMainCanvas.openLeftMenu = 0;
				igMainCanvas.openSubMenu = 0;
				igGameStatus = 67;
				preIgGameStatus = 67;
				igMainCanvas.oldIgGameStus = 67;
				HomeStatu = 67;
				initimg(igGameStatus);
				igMainCanvas.M_GoMap = null;
				if (igMainCanvas.ifRenWuWanCheng) {
					igMainCanvas.keyMissList();
				}
				break;
			case 34076:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 34079:
				igMainCanvas.isMeun = 1;
				this.igMainGame.toMap = -1;
				igMainCanvas.openLeftMenu = 0;
				igMainCanvas.openSubMenu = 0;
				igGameStatus = 65;
				preIgGameStatus = 65;
				igMainCanvas.oldIgGameStus = 65;
				HomeStatu = 65;
				initimg(65);
				igMainCanvas.M_GoMap = null;
				igGameStatus = 65;
				if (igMainCanvas.ifRenWuWanCheng) {
					igMainCanvas.keyMissList();
				}
				break;
			case 34082:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.taskMenu.removeAllElements();
				this.igMainGame.mgHasttable.put("bagType", "0");
				this.igMainGame.mgHasttable.put("operation", "2");
				// The bag is requested with bagType 0 and operation 2, without waiting (false).
				this.igMainGame.gameSendCmd(34032, false);
				break;
			case 34085:
				igMainCanvas.openLeftMenu = 0;
				igMainCanvas.isTask = 0;
				isFire = 1;
				igMainCanvas.isMeun = 0;
				igMainCanvas.gameShop.initVector(Goods, 102);
				igMainCanvas.gameMenu.toCommonMenu(this, igPreGameStatus, (byte) 102);
				break;
			case 34086:
				isFire = 0;
				igMainCanvas.gameMenu.exitCommonMenu();
				Goods.removeAllElements();
				igMainCanvas.taskMenu.removeAllElements();
				igMainCanvas.isTiShi = 1;
				igMainCanvas.isMeun = 1;
				break;
			case 34087:
				// The bag is re-requested with operation 10 only from the enchant-type UIs listed.
				// The 34032 handler then recounts the slots when UI 101 is showing.
				if (igMainCanvas.gamePlaying.gameui.igGameMenu != 79
						&& igMainCanvas.gamePlaying.gameui.igGameMenu != 84
						&& igMainCanvas.gamePlaying.gameui.igGameMenu != 83
						&& igMainCanvas.gamePlaying.gameui.igGameMenu != 85
						&& igMainCanvas.gamePlaying.gameui.igGameMenu != 115
						&& igMainCanvas.gamePlaying.gameui.igGameMenu != 101) {
					igGameStatus = igMainCanvas.oldIgGameStus;
					break;
				}
				this.igMainGame.mgHasttable.put("bagType", "0");
				this.igMainGame.mgHasttable.put("operation", "10");
				this.igMainGame.gameSendCmd(34032, true);
				break;
			case 34090:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			case 34091:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.gamePlaying.set_member();
					// Only the first Goods entry whose EquipUID matches the selected furniture's
					// UID is removed.
					for (int i = 0; i < Goods.size(); i++) {
						if (((Goods) Goods.elementAt(i)).EquipUID == igMainCanvas.gameKeting.M_jiaju.ogmUID) {
							Goods.removeElementAt(i);
							break;
						}
					}
					igMainCanvas.cmdDatas = Goods;
				}
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			case 34092:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					int i;
					// The matching furniture is removed from both the scene list and V_jiaju, at
					// most once in each.
					for (i = 0; i < igMainCanvas.gamePlaying.all_Element.size(); i++) {
						if (((Member) igMainCanvas.gamePlaying.all_Element.elementAt(i)).ogmUID
								== igMainCanvas.gameKeting.M_jiaju.ogmUID) {
							igMainCanvas.gamePlaying.all_Element.removeElementAt(i);
							break;
						}
					}
					for (i = 0; i < igMainCanvas.gameHome.V_jiaju.size(); i++) {
						if (((Member) igMainCanvas.gameHome.V_jiaju.elementAt(i)).ogmUID
								== igMainCanvas.gameKeting.M_jiaju.ogmUID) {
							igMainCanvas.gameHome.V_jiaju.removeElementAt(i);
							break;
						}
					}
				}
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			case 34093:
				igMainCanvas.isTask = 0;
				isFire = 1;
				igMainCanvas.gameShop.initVector(Goods, 72);
				igMainCanvas.gameMenu.toCommonMenu(this, igPreGameStatus, (byte) 72);
				igMainCanvas.isMeun = 0;
				break;
			case 34094:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 34097: {
				igGameStatus = igMainCanvas.oldIgGameStus;
				isStat = 0;
				igMainCanvas.commonString = null;
				igMainCanvas.cmdDatas = Goods;
				if (igMainCanvas.gamePlaying.gameui.igGameMenu == 1049) {
					if (igMainCanvas.cmdDatas.size() > 0) {
						// For example, ScreenHeight 320 gives bwh 250. The grid is 200 px wide at
						// (15, 50), with 75 x 75 cells and 15 / 20 gaps.
						int bgw = 200;
						int bwh = ScreenHeight - 50 - 20;
						igMainCanvas.ac1.initGrid(15, 50, bgw, bwh, 75, 75, 15, 20,
								igMainCanvas.cmdDatas.size());
					}
					break;
				}
				if (ifShop) {
					igMainCanvas.gamePlaying.gameui.toGameUI(1045, -1);
					break;
				}
				igMainCanvas.gamePlaying.gameui.toGameUI(1030, -1);
				byte type = Byte.parseByte((String) this.igMainGame.mgHasttable.get("Goodstype"));
				// The prompt is shown only when the list is empty and Goodstype is 9 or 10. Every
				// other case has already opened UI 1030 and stops here.
				if (type != 9 && type != 10 || igMainCanvas.cmdDatas.size() > 0) {
					break;
				}
				if (type == 7) {
					this.igMainGame.gameTips = "\u4ed3\u5e93\u6ca1\u6709\u79cd\u5b50,\u662f\u5426\u8fdb\u5165\u5546\u5e97\u8d2d\u4e70?";
				} else if (type == 8) {
					this.igMainGame.gameTips = "\u4ed3\u5e93\u6ca1\u6709\u9c7c\u82d7,\u662f\u5426\u8fdb\u5165\u5546\u5e97\u8d2d\u4e70?";
				} else if (type == 9) {
					this.igMainGame.gameTips = "\u4ed3\u5e93\u6ca1\u6709\u5316\u80a5,\u662f\u5426\u8fdb\u5165\u5546\u57ce\u8d2d\u4e70?";
				} else if (type == 10) {
					this.igMainGame.gameTips = "\u4ed3\u5e93\u6ca1\u6709\u50ac\u751f\u5242,\u662f\u5426\u8fdb\u5165\u5546\u57ce\u8d2d\u4e70?";
				}
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(1046, -1);
				break;
			}
			case 34098:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.commonString = null;
				break;
			case 34100:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.cmdDatas = this.igMainGame.recipeListVector;
					// The first recipe is selected and its details are requested. The 34107 reply
					// then fills the description from buyGoods.
					if (igMainCanvas.cmdDatas.size() > 0) {
						igMainCanvas.gameHome.buyGoods = (Goods) igMainCanvas.cmdDatas.elementAt(0);
						this.igMainGame.gameSendCmd(34107, true);
					}
				} else {
					this.igMainGame.gameInfo = "\u73b0\u5728\u6ca1\u6709\u53ef\u5151\u6362\u7684\u4e1c\u897f,\u4e0b\u6b21\u518d\u6765\u5427.";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 34101:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					((Goods) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).hechengNum -= Byte.parseByte((String) this.igMainGame.mgHasttable.get("num"));
					if (((Goods) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).hechengNum < 0) {
						((Goods) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).hechengNum = 0;
					}
					for (int i = 0; i < igMainCanvas.menuNums.length; i++) {
						// Each material's stock falls by num times the amount one craft needs. For
						// example, num 2 with menuNum 3 removes 6.
						igMainCanvas.menuNums[i] -= Byte.parseByte((String) this.igMainGame.mgHasttable.get("num")) * igMainCanvas.menuNum[i];
						if (igMainCanvas.menuNums[i] < 0) {
							igMainCanvas.menuNum[i] = 0;
						}
					}
				}
				break;
			case 34102:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.cmdDatas = this.igMainGame.hecheng;
				// roomType 2 or 5 opens UI 37. roomType 6 on another player's land sends 34125 for
				// the first entry, so hecheng must not be empty then.
				if (igMainCanvas.gameHome.roomType != 2 && igMainCanvas.gameHome.roomType != 5) {
					if (igMainCanvas.gameHome.roomType == 6
							&& igMainCanvas.gameHome.playerLandID != this.igMainGame.ogMember.ogmUID) {
						this.igMainGame.mgHasttable.put("EquipUIDD",
								"" + ((Goods) this.igMainGame.hecheng.elementAt(0)).EquipUIDD);
						this.igMainGame.gameSendCmd(34125, true);
					}
					break;
				}
				igMainCanvas.gamePlaying.gameui.toGameUI(37, -1);
				break;
			case 34103:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// The follow-up depends on the restored state. 69 and 99 each send 34102 with
				// their own NPCID and shouType. Other states send nothing.
				switch (igGameStatus) {
				case 69:
					this.igMainGame.mgHasttable.put("NPCID", "6");
					this.igMainGame.mgHasttable.put("shouType", "0");
					this.igMainGame.gameSendCmd(34102, true);
					break;
				case 99:
					this.igMainGame.mgHasttable.put("NPCID", "43");
					this.igMainGame.mgHasttable.put("shouType", "1");
					this.igMainGame.gameSendCmd(34102, true);
					break;
				default:
					break;
				}
				break;
			case 34104:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 34107:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0 && buyGoods != null) {
					this.igMainGame.gameInfo = "\u540d\u79f0\uff1a$4" + buyGoods.EquipName
							+ "@|\u7528\u9014\uff1a$4" + buyGoods.EquipDescribe + "@" + dosingString + "|";
					// NPC 42 uses a different label for the count that can be made.
					if (Short.parseShort((String) this.igMainGame.mgHasttable.get("NPCID")) == 42) {
						this.igMainGame.gameInfo = new StringBuilder(String.valueOf(this.igMainGame.gameInfo))
								.append("\u4f60\u8eab\u4e0a\u7684\u6750\u6599\u53ef\u70bc\u4e39\uff1a$4")
								.append(buyGoods.hechengNum).append("@\u4e2a").toString();
					} else {
						this.igMainGame.gameInfo = new StringBuilder(String.valueOf(this.igMainGame.gameInfo))
								.append("\u4f60\u8eab\u4e0a\u7684\u6750\u6599\u53ef\u5408\u6210\uff1a$4")
								.append(buyGoods.hechengNum).append("@\u4e2a").toString();
					}
					igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
							MainCanvas.box_Width - 15);
					if (igMainCanvas.gamePlaying.gameui.igGameMenu != 76) {
						igMainCanvas.gamePlaying.gameui.toGameUI(76, -1);
					}
				} else {
					igMainCanvas.commonString = null;
					igMainCanvas.isTiShi = 1;
				}
				break;
			case 34111:
				igMainCanvas.select = 0;
				igMainCanvas.moveSelect = 0;
				igMainCanvas.isTask = 0;
				igMainCanvas.taskMenu.removeAllElements();
				ifCaidi = false;
				igMainCanvas.taskStatus = 0;
				igMainCanvas.cmdDatas = null;
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.igGameMenu = 33;
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 34124:
			case 34125:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			case 34200:
			case 34202:
			case 34218:
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.luckStoneNum = 0;
					if (this.igMainGame.netCmd != 34204) {
						igMainCanvas.formulas[0] = buyGoods;
					}
					String need_temp;
					// The reply text is split at the first occurrence of the marker substring.
					// Everything from the marker to the end is wrapped into needString. need_temp
					// then keeps only the part before it. For example, with marker M, "A|BMxy"
					// gives needString from "Mxy" and need_temp "A|B". If there is no marker,
					// needString keeps its old value and need_temp is the whole reply.
					if (this.igMainGame.gameInfo.indexOf("\u9700\u6c42") != -1) {
						need_temp = this.igMainGame.gameInfo.substring(this.igMainGame.gameInfo.indexOf("\u9700\u6c42"),
								this.igMainGame.gameInfo.length());
						igMainCanvas.needString = igMainCanvas.addStrbuffer_1(need_temp, ScreenWidth - 15);
						need_temp = this.igMainGame.gameInfo.substring(0,
								this.igMainGame.gameInfo.indexOf("\u9700\u6c42"));
					} else {
						need_temp = this.igMainGame.gameInfo;
					}
					if (this.igMainGame.netCmd != 34218) {
						if (((Goods) igMainCanvas.formulas[0]).ifUsed == 1) {
							this.igMainGame.gameInfo = new StringBuilder(String.valueOf(igMainCanvas.formulas[0].EquipDescribe))
									.append("|").append(need_temp).toString();
						} else {
							String basicInfo = "";
							if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u57fa\u672c\u5c5e\u6027") != -1) {
								if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605") != -1) {
									basicInfo = igMainCanvas.formulas[0].EquipDescribe
											.substring(igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605"),
													igMainCanvas.formulas[0].EquipDescribe.lastIndexOf(9733) + 1);
								}
								basicInfo = new StringBuilder(String.valueOf(basicInfo)).append("|")
										.append(igMainCanvas.formulas[0].EquipName).append("|")
										.append(igMainCanvas.formulas[0].EquipDescribe
												.substring(igMainCanvas.formulas[0].EquipDescribe
														.indexOf("\u57fa\u672c\u5c5e\u6027"),
														igMainCanvas.formulas[0].EquipDescribe.length())).toString();
							} else {
								basicInfo = igMainCanvas.formulas[0].EquipDescribe;
							}
							if (igMainCanvas.formulas[0].GoodsType == 11) {
								// Shown as a value out of 100 after subtracting wear. For example,
								// wastage 30 shows "70/100". GoodsType 11 gets a different label
								// from every other type.
								this.igMainGame.gameInfo = new StringBuilder(String.valueOf(basicInfo))
										.append("|\u7075\u6c14:")
										.append(100 - ((Goods) igMainCanvas.formulas[0]).wastage).append("/100")
										.append("|").append(need_temp).toString();
							} else {
								this.igMainGame.gameInfo = new StringBuilder(String.valueOf(basicInfo))
										.append("|\u8010\u4e45\u5ea6:")
										.append(100 - ((Goods) igMainCanvas.formulas[0]).wastage).append("/100")
										.append("|").append(need_temp).toString();
							}
							// For 34200 only, the text just built is replaced by the name, the
							// star span (or nothing) and need_temp.
							if (this.igMainGame.netCmd == 34200) {
								if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605") != -1) {
									basicInfo = igMainCanvas.formulas[0].EquipDescribe
											.substring(igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605"),
													igMainCanvas.formulas[0].EquipDescribe.lastIndexOf(9733) + 1);
								} else {
									basicInfo = "";
								}
								this.igMainGame.gameInfo = new StringBuilder(String.valueOf(igMainCanvas.formulas[0].EquipName))
										.append(basicInfo).append("|").append(need_temp).toString();
							}
						}
						igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
								MainCanvas.box_Width - 30);
					} else {
						igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(need_temp,
								MainCanvas.box_Width - 30);
					}
					isFire = 0;
					Goods.removeAllElements();
					igMainCanvas.openLeftMenu = 0;
					igMainCanvas.isTask = 0;
					igMainCanvas.payPre = 0;
					// Each command leads to its own result screen: 34200 to 79, 34202 to 83 and
					// 34218 to 115.
					if (this.igMainGame.netCmd == 34200) {
						igGameStatus = 79;
					} else if (this.igMainGame.netCmd == 34202) {
						igGameStatus = 83;
					} else if (this.igMainGame.netCmd == 34218) {
						igGameStatus = 115;
					} else if (this.igMainGame.netCmd == 34213) {
						igMainCanvas.isMeun = 0;
						igMainCanvas.isTask = 0;
						igMainCanvas.openSubMenu = 5;
						igGameStatus = 111;
					}
					igMainCanvas.gameShop.goodsStatus = 0;
					igMainCanvas.initLeft();
					igMainCanvas.gotoEquipEn = false;
					break;
				}
				// On failure, the state goes to 52 with tip type 5.
				igMainCanvas.isTiShi = 5;
				igGameStatus = 52;
				break;
			case 34201:
			case 34203:
			case 34219:
				if (this.igMainGame.netStatus >= 0 && this.igMainGame.netCmd != 34219) {
					int i;
					for (i = 0; i < this.igMainGame.ogMember.HeroEquiment.size(); i++) {
						// Every stack whose EquipIndex matches the item just processed takes the
						// server text in gameTips as its new description. This has to happen
						// before gameTips and formulas[0] are cleared below.
						if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipIndex
								== igMainCanvas.formulas[0].EquipIndex) {
							((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipDescribe = this.igMainGame.gameTips;
						}
					}
					// Luck stones are consumed from the stack matching formulas[2]. The stack
					// stays in HeroEquiment even at zero or below. Only the shop selection steps
					// back one row, and never below 0. For example, goodsSelect 0 becomes -1,
					// which is clamped back to 0.
					if (igMainCanvas.luckStoneNum > 0 && igMainCanvas.formulas[2] != null) {
						for (i = 0; i < this.igMainGame.ogMember.HeroEquiment.size(); i++) {
							if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipIndex
									== igMainCanvas.formulas[2].EquipIndex) {
								((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipNum -= igMainCanvas.luckStoneNum;
								if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipNum <= 0) {
									igMainCanvas.gameShop.goodsSelect = --igMainCanvas.gameShop.goodsSelect < 0
											? (byte) 0 : igMainCanvas.gameShop.goodsSelect;
								}
							}
						}
					}
					this.igMainGame.gameTips = "";
					// formulas[0] is cleared here. A later reply that reads formulas[0].EquipIndex
					// needs it set again first.
					igMainCanvas.formulas[0] = null;
					igMainCanvas.needString = null;
				}
				isFire = 0;
				Goods.removeAllElements();
				igMainCanvas.openLeftMenu = 0;
				igMainCanvas.isTask = 0;
				igMainCanvas.payPre = 0;
				// 34201 also clears the choice flag and formulas[2]. 34219 marks chongZhuStatus 1
				// only when it succeeded.
				if (this.igMainGame.netCmd == 34201) {
					igMainCanvas.ifChoiceNum = false;
					igGameStatus = 79;
					igMainCanvas.formulas[2] = null;
				} else if (this.igMainGame.netCmd == 34203) {
					igGameStatus = 83;
				} else if (this.igMainGame.netCmd == 34219) {
					igGameStatus = 115;
					if (this.igMainGame.netStatus >= 0) {
						igMainCanvas.chongZhuStatus = 1;
					}
				}
				igMainCanvas.gameShop.goodsStatus = 0;
				igMainCanvas.initLeft();
				igMainCanvas.gotoEquipEn = false;
				igMainCanvas.luckStoneNum = 0;
				break;
			case 34204:
			case 34208:
			case 34211:
				if (this.igMainGame.netStatus == 0) {
					if (this.igMainGame.netCmd != 34204) {
						igMainCanvas.formulas[0] = buyGoods;
					}
					String need_temp;
					if (this.igMainGame.gameInfo.indexOf("\u9700\u6c42") != -1) {
						need_temp = this.igMainGame.gameInfo.substring(this.igMainGame.gameInfo.indexOf("\u9700\u6c42"),
								this.igMainGame.gameInfo.length());
						igMainCanvas.needString = igMainCanvas.addStrbuffer_1(need_temp, ScreenWidth - 15);
						need_temp = this.igMainGame.gameInfo.substring(0,
								this.igMainGame.gameInfo.indexOf("\u9700\u6c42"));
					} else {
						need_temp = this.igMainGame.gameInfo;
					}
					// ifUsed == 1 shows the stored description as is. Otherwise the description is
					// rebuilt from its star span, name and base-attribute section, as below.
					if (((Goods) igMainCanvas.formulas[0]).ifUsed == 1) {
						this.igMainGame.gameInfo = new StringBuilder(String.valueOf(igMainCanvas.formulas[0].EquipDescribe))
								.append("|").append(need_temp).toString();
					} else {
						String basicInfo = "";
						if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u57fa\u672c\u5c5e\u6027") != -1) {
							System.out.println("" + igMainCanvas.formulas[0].EquipDescribe);
							if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605") != -1) {
								basicInfo = igMainCanvas.formulas[0].EquipDescribe
										.substring(igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605"),
												igMainCanvas.formulas[0].EquipDescribe.lastIndexOf(9733) + 1);
							}
							basicInfo = new StringBuilder(String.valueOf(basicInfo)).append("|")
									.append(igMainCanvas.formulas[0].EquipName).append("|")
									.append(igMainCanvas.formulas[0].EquipDescribe
											.substring(igMainCanvas.formulas[0].EquipDescribe
													.indexOf("\u57fa\u672c\u5c5e\u6027"),
													igMainCanvas.formulas[0].EquipDescribe.length())).toString();
						} else {
							basicInfo = igMainCanvas.formulas[0].EquipDescribe;
						}
						if (igMainCanvas.formulas[0].GoodsType == 11) {
							this.igMainGame.gameInfo = new StringBuilder(String.valueOf(basicInfo))
									.append("|\u7075\u6c14:")
									.append(100 - ((Goods) igMainCanvas.formulas[0]).wastage).append("/100")
									.append("|").append(need_temp).toString();
						} else {
							this.igMainGame.gameInfo = new StringBuilder(String.valueOf(basicInfo))
									.append("|\u8010\u4e45\u5ea6:")
									.append(100 - ((Goods) igMainCanvas.formulas[0]).wastage).append("/100")
									.append("|").append(need_temp).toString();
						}
						// The gem name is appended only for 34204, and only when a gem sits in
						// formulas[1].
						if (this.igMainGame.netCmd == 34204 && igMainCanvas.formulas[1] != null) {
							this.igMainGame.gameInfo = new StringBuilder(String.valueOf(this.igMainGame.gameInfo))
									.append("|\u5b9d\u77f3\uff1a").append(igMainCanvas.formulas[1].EquipName)
									.toString();
						}
					}
					igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
							MainCanvas.box_Width - 30);
				} else {
					igMainCanvas.isTiShi = 5;
				}
				igMainCanvas.isMeun = 1;
				isFire = 0;
				Goods.removeAllElements();
				igMainCanvas.openLeftMenu = 0;
				igMainCanvas.isTask = 0;
				igMainCanvas.payPre = 0;
				if (this.igMainGame.netCmd == 34200) {
					igGameStatus = 79;
				} else if (this.igMainGame.netCmd == 34202) {
					igGameStatus = 83;
				} else if (this.igMainGame.netCmd == 34204) {
					igGameStatus = 84;
				} else if (this.igMainGame.netCmd == 34206) {
					igGameStatus = 85;
				} else if (this.igMainGame.netCmd == 34208) {
					igGameStatus = 87;
				} else if (this.igMainGame.netCmd == 34211) {
					igGameStatus = 88;
				}
				igMainCanvas.gameShop.goodsStatus = 0;
				igMainCanvas.initLeft();
				igMainCanvas.gotoEquipEn = false;
				// When a 34204 request fails, the bag is reloaded with enchantStatus 84. The 34032
				// reply then takes the gotoBag path with status 84 instead of building a list.
				if (this.igMainGame.netCmd == 34204 && this.igMainGame.netStatus < 0) {
					igMainCanvas.select_index = 2;
					igMainCanvas.gotoEquipEn = true;
					this.igMainGame.mgHasttable.put("bagType", "0");
					this.igMainGame.mgHasttable.put("operation", "2");
					this.igMainGame.gameSendCmd(34032, true);
					igMainCanvas.enchantStatus = 84;
				}
				break;
			case 34205:
			case 34207:
			case 34209:
			case 34210:
				if (this.igMainGame.netStatus >= 0) {
					int i;
					for (i = 0; i < this.igMainGame.ogMember.HeroEquiment.size(); i++) {
						if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipIndex
								== igMainCanvas.formulas[0].EquipIndex) {
							((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipDescribe = this.igMainGame.gameTips;
						}
					}
					if (igMainCanvas.luckStoneNum > 0 && igMainCanvas.formulas[2] != null) {
						for (i = 0; i < this.igMainGame.ogMember.HeroEquiment.size(); i++) {
							if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipIndex
									== igMainCanvas.formulas[2].EquipIndex) {
								((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipNum -= igMainCanvas.luckStoneNum;
								if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipNum <= 0) {
									igMainCanvas.gameShop.goodsSelect = --igMainCanvas.gameShop.goodsSelect < 0
											? (byte) 0 : igMainCanvas.gameShop.goodsSelect;
								}
							}
						}
					}
					this.igMainGame.gameTips = "";
					igMainCanvas.formulas[0] = null;
					igMainCanvas.needString = null;
				}
				igMainCanvas.isMeun = 1;
				isFire = 0;
				Goods.removeAllElements();
				igMainCanvas.openLeftMenu = 0;
				igMainCanvas.isTask = 0;
				igMainCanvas.payPre = 0;
				// 34210 also clears ifconfirm.
				if (this.igMainGame.netCmd == 34201) {
					igMainCanvas.ifChoiceNum = false;
					igGameStatus = 79;
				} else if (this.igMainGame.netCmd == 34203) {
					igGameStatus = 83;
				} else if (this.igMainGame.netCmd == 34205) {
					igGameStatus = 84;
				} else if (this.igMainGame.netCmd == 34207) {
					igGameStatus = 85;
				} else if (this.igMainGame.netCmd == 34209) {
					igGameStatus = 87;
				} else if (this.igMainGame.netCmd == 34210) {
					igGameStatus = 88;
					igMainCanvas.ifconfirm = false;
				}
				igMainCanvas.gameShop.goodsStatus = 0;
				igMainCanvas.initLeft();
				igMainCanvas.gotoEquipEn = false;
				igMainCanvas.luckStoneNum = 0;
				break;
			case 34206:
				if (this.igMainGame.netStatus == 0) {
					if (this.igMainGame.netCmd != 34204) {
						igMainCanvas.formulas[0] = buyGoods;
					}
					String need_temp;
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
						this.igMainGame.gameInfo = new StringBuilder(String.valueOf(igMainCanvas.formulas[0].EquipDescribe))
								.append("|").append(need_temp).toString();
					} else {
						String basicInfo = "";
						if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u57fa\u672c\u5c5e\u6027") != -1) {
							System.out.println("" + igMainCanvas.formulas[0].EquipDescribe);
							if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605") != -1) {
								basicInfo = igMainCanvas.formulas[0].EquipDescribe
										.substring(igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605"),
												igMainCanvas.formulas[0].EquipDescribe.lastIndexOf(9733) + 1);
							}
							basicInfo = new StringBuilder(String.valueOf(basicInfo)).append("|")
									.append(igMainCanvas.formulas[0].EquipName).append("|")
									.append(igMainCanvas.formulas[0].EquipDescribe
											.substring(igMainCanvas.formulas[0].EquipDescribe
													.indexOf("\u57fa\u672c\u5c5e\u6027"),
													igMainCanvas.formulas[0].EquipDescribe.length())).toString();
						} else {
							basicInfo = igMainCanvas.formulas[0].EquipDescribe;
						}
						if (igMainCanvas.formulas[0].GoodsType == 11) {
							this.igMainGame.gameInfo = new StringBuilder(String.valueOf(basicInfo))
									.append("|\u7075\u6c14:")
									.append(100 - ((Goods) igMainCanvas.formulas[0]).wastage).append("/100")
									.append("|").append(need_temp).toString();
						} else {
							this.igMainGame.gameInfo = new StringBuilder(String.valueOf(basicInfo))
									.append("|\u8010\u4e45\u5ea6:")
									.append(100 - ((Goods) igMainCanvas.formulas[0]).wastage).append("/100")
									.append("|").append(need_temp).toString();
						}
						if (this.igMainGame.netCmd == 34204 && igMainCanvas.formulas[1] != null) {
							this.igMainGame.gameInfo = new StringBuilder(String.valueOf(this.igMainGame.gameInfo))
									.append("|\u5b9d\u77f3\uff1a").append(igMainCanvas.formulas[1].EquipName)
									.toString();
						}
					}
					// Unlike its neighbours, this text wraps at ScreenWidth - 15, and the result
					// state is always 85.
					igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
							ScreenWidth - 15);
					igMainCanvas.isMeun = 1;
					isFire = 0;
					Goods.removeAllElements();
					igMainCanvas.openLeftMenu = 0;
					igMainCanvas.isTask = 0;
					igMainCanvas.payPre = 0;
					igGameStatus = 85;
					igMainCanvas.gameShop.goodsStatus = 0;
					igMainCanvas.initLeft();
					igMainCanvas.gotoEquipEn = false;
					break;
				}
				igMainCanvas.isTiShi = 5;
				igGameStatus = 52;
				break;
			case 34212:
				igMainCanvas.cmdDatas = this.igMainGame.recipeListVector;
				igMainCanvas.isMeun = 0;
				igMainCanvas.isTask = 0;
				igMainCanvas.openSubMenu = -1;
				igMainCanvas.taskMenu.removeAllElements();
				igMainCanvas.initFriend();
				// The common menu returns to the current canvas and its saved state.
				igMainCanvas.gameMenu.toCommonMenu(igMainCanvas.iCanvas, igMainCanvas.oldIgGameStus, (byte) 111);
				break;
			case 34213: {
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus != 0) {
					// On failure, the first enchant slot is emptied.
					igMainCanvas.gamePlaying.gameui.m_MyBotton[0].gs = null;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					break;
				}
				// The slot recount is the same as the operation 10 branch of 34032.
				igMainCanvas.gamePlaying.gameui.i_en_num = 0;
				Goods goodstemp = null;
				int j;
				for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
					int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
					if (jk == igMainCanvas.gamePlaying.gameui.i_en_id) {
						goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
						igMainCanvas.gamePlaying.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
					}
				}
				if (igMainCanvas.gamePlaying.gameui.i_en_num >= igMainCanvas.gamePlaying.gameui.i_en_nummax) {
					igMainCanvas.gamePlaying.gameui.m_MyBotton[1].gs = goodstemp;
				}
				igMainCanvas.gamePlaying.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(igMainCanvas.gamePlaying.gameui.sh_en_imgid));
				igMainCanvas.gamePlaying.gameui.i_en_nummax1 = 0;
				for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
					int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
					if (jk == igMainCanvas.gamePlaying.gameui.i_en_id1) {
						goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
						igMainCanvas.gamePlaying.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
					}
				}
				if (igMainCanvas.gamePlaying.gameui.i_en_nummax1 >= igMainCanvas.gamePlaying.gameui.i_en_nummax2) {
					igMainCanvas.gamePlaying.gameui.m_MyBotton[2].gs = goodstemp;
				}
				igMainCanvas.gamePlaying.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(igMainCanvas.gamePlaying.gameui.sh_en_imgid1));
				break;
			}
			case 34214:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 34215:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.openSubMenu = -1;
				break;
			case 34216:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// -1 reloads the bag with enchantStatus 101, so the 34032 reply rebuilds the
				// enchant list. -2 appends a question and copies the text into gameTips for popup
				// 111.
				if (this.igMainGame.netStatus == -1) {
					igMainCanvas.enchantStatus = 101;
					this.igMainGame.mgHasttable.put("bagType", "0");
					this.igMainGame.mgHasttable.put("operation", "2");
					this.igMainGame.gameSendCmd(34032, true);
				} else if (this.igMainGame.netStatus == 0) {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				} else if (this.igMainGame.netStatus == -2) {
					this.igMainGame.gameInfo = new StringBuilder(String.valueOf(this.igMainGame.gameInfo))
							.append("|\u662f\u5426\u4f7f\u7528\u9053\u5177\uff0c\u7f29\u77ed\u5269\u4f59\u65f6\u95f4\uff1f")
							.toString();
					this.igMainGame.gameTips = this.igMainGame.gameInfo;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(111, -1);
				}
				break;
			case 34217:
				if (this.igMainGame.netStatus >= 0) {
					// On success, all three enchant slots and the counters are cleared. The bag is
					// then reloaded with enchantStatus 101.
					igMainCanvas.luckStoneNum = 0;
					this.igMainGame.gameTips = "";
					igMainCanvas.gamePlaying.gameui.m_MyBotton[0].gs = null;
					igMainCanvas.gamePlaying.gameui.m_MyBotton[1].gs = null;
					igMainCanvas.gamePlaying.gameui.m_MyBotton[2].gs = null;
					igMainCanvas.gamePlaying.gameui.i_en_stat = 0;
					ICanvas.s_Number = 0;
					igMainCanvas.enchantStatus = 101;
					this.igMainGame.mgHasttable.put("bagType", "0");
					this.igMainGame.mgHasttable.put("operation", "2");
					this.igMainGame.gameSendCmd(34032, true);
				} else {
					igGameStatus = igMainCanvas.oldIgGameStus;
				}
				break;
			case 34220:
				igGameStatus = 115;
				this.igMainGame.gameTips = "";
				igMainCanvas.formulas[0] = null;
				igMainCanvas.needString = null;
				// chongZhuStatus -1 is set after the slot and text are cleared.
				igMainCanvas.chongZhuStatus = -1;
				break;
			case 34811:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == -1) {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 35014:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1041, -1);
				} else {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 35033:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// MissType 0, 1 or 2 selects the list. Any other value keeps the previous MissV,
				// which must not be null here.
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
				// A non-empty list requests details of its first assignment (55034). The 55034
				// reply then sends 35035.
				if (igMainCanvas.MissV.size() > 0) {
					igMainCanvas.ac.init();
					igMainCanvas.npcAssignment = (Assignment) igMainCanvas.MissV.elementAt(0);
					this.igMainGame.gameSendCmd(55034, true);
					break;
				}
				if (igMainCanvas.gamePlaying.gameui.igGameMenu != 41) {
					igMainCanvas.gamePlaying.gameui.toGameUI(41, -1);
				}
				break;
			case 35035:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.AssignmentInit();
				if (igMainCanvas.gamePlaying.gameui.igGameMenu != 41) {
					igMainCanvas.gamePlaying.gameui.toGameUI(41, -1);
				}
				if (igMainCanvas.MissV != null && igMainCanvas.MissV.size() > 0) {
					igMainCanvas.npcAssignment = (Assignment) igMainCanvas.MissV.elementAt(0);
					// A first assignment with Misstype 1 is changed to -1.
					if (igMainCanvas.npcAssignment.Misstype == 1) {
						igMainCanvas.npcAssignment.Misstype = -1;
					}
				}
				break;
			case 35036:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// This acts only while UI 41 is showing. The selected list is cleared and
				// re-requested with the same MissType, so the 35033 reply refills it.
				if (this.igMainGame.netStatus == 0 && igMainCanvas.gamePlaying.gameui.igGameMenu == 41) {
					igMainCanvas.igGameMenu = 41;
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
							new StringBuilder(String.valueOf(igMainCanvas.seleteI)).toString());
					this.igMainGame.gameSendCmd(35033, true);
				}
				break;
			case 35085:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 0;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1037, -1);
				} else {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 55034:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.AssignmentInit();
				// The first assignment is selected and 35035 is sent. UI 41 is opened only if it
				// is not already showing.
				if (igMainCanvas.MissV != null && igMainCanvas.MissV.size() > 0) {
					igMainCanvas.npcAssignment = (Assignment) igMainCanvas.MissV.elementAt(0);
					this.igMainGame.gameSendCmd(35035, true);
				}
				if (igMainCanvas.gamePlaying.gameui.igGameMenu != 41) {
					igMainCanvas.gamePlaying.gameui.toGameUI(41, -1);
				}
				break;
			case 55175:
				// This continues the 55175 → 34076 chain. The 34076 reply restores the saved
				// state.
				this.igMainGame.gameSendCmd(34076, true);
				break;
			case 55176:
				// npcType() runs only when the current NPC has a type array.
				if (igMainCanvas.npcMember.npcType != null) {
					igMainCanvas.gamePlaying.npcType();
				}
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			default:
				break;
			}
		}
	}
}
