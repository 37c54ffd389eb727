package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class GameUI extends ICanvas {
	public Image close;
	public Image duishou;
	public Image duobaoshuxing;
	public Image duobaoshuxingchakan;
	public Image g_s_points_02;
	public boolean gameStatus;
	public int hcNum;
	public Image hc_InfoBG0;
	public Image hc_dh;
	public Image hc_ms;
	public Image hc_need_bg;
	public Image hechengBg;
	public Image icon_biwu;
	public Image icon_duobao;
	public int[][] images_layout;
	public String[] img_String;
	public Image jiajian;
	public Image jr_jr;
	public Image jr_ms;
	public Image k_roubo;
	MyBottom[] m_MyBotton;
	public Image miji;
	public Image nf_close;
	public Image roubo;
	public Image rw_ms;
	public Image rw_xl;
	public Image sec_bg;
	public Image sec_fh;
	public Image sec_qd;
	/** 技能栏按钮 */
	public MyBottom[] skillBotton;
	public Image string_biwu;
	public Image string_duobao;
	public String tempQeuipInfo;
	public Image tianjia;
	public Image[] ui_Images;
	public Image ui_back;
	public Image yj_jj;
	public Image yj_lz;
	public Image yj_qd;
	public Image yj_sc;
	public Image yj_sc_qb;
	public Image yj_sc_yd;
	public Image yj_tj;
	public Image resizeBG = null;
	public Image frame_select = null;
	public Image frame_unselect = null;
	public Image[] rw_choice = new Image[3];
	public Image[] hc_yn = new Image[2];
	public Image[] jr_choice = new Image[2];
	public Image[] jr_yn = new Image[2];
	int jionIndex = 0;
	public int m_b_X_600400 = 0;
	public int gameMenuSubStatus = 0;
	public int gameSelectIndex = -1;
	public int gameSelectIndex1 = -1;
	public boolean isDragged = false;
	public String sellOrbuy = "";
	int equipImgY = 0;
	public int setType = -1;
	String qushiba = "";

	@Override
	public void igPointerReleased(int x, int y) {
		// The labelled switch lets a hit inside a loop use "break menuSwitch" to end the whole
		// handler, which skips the shared pointTopIcon and igPoinReBack calls at the end of a
		// case. A plain break inside a loop only leaves that loop, and the checks after it still
		// run.
		menuSwitch: switch (igGameMenu) {
		case -30:
			// Releasing after a drag only ends the drag; it is not taken as a tap on the bag or
			// the icons.
			if (isDragged) {
				clearDragged();
				break;
			}
			igPoinReBag(x, y);
			pointTopIcon(x, y);
			break;
		case -21:
		case -20:
		case -19:
		case -17:
		case -16:
		case -15:
		case -14:
		case -13:
		case -12:
		case 60:
			doChat(x, y);
			break;
		case 37:
			// While a hint is shown, the first tap only dismisses it.
			if (igMainCanvas.isTiShi > 0) {
				igMainCanvas.isTiShi = 0;
				break;
			}
			// Only the owner of the land, whose playerLandID equals the player's own UID, can use
			// the add button. It is centred and sits 10 px above the panel's bottom edge.
			if (igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID
					&& checkRangs(
							x,
							y,
							(ScreenWidth - tianjia.getWidth()) >> 1,
							((ScreenHeight - hechengBg.getHeight()) >> 1)
									+ hechengBg.getHeight() - tianjia.getHeight()
									- 10, tianjia.getWidth(), tianjia.getHeight())) {
				// 发送NPCID
				int npcID;
				// Status 99 sends NPC 42 and status 69 sends NPC 5. Both first check the crafting
				// queue against hechengTop. Any other status sends nothing, but the panel still
				// closes.
				if (GameHome.igGameStatus == 99) {
					if (igMainGame.hecheng.size() >= igMainGame.hechengTop) {
						igMainGame.gameInfo = "对不起，你的制作数量已经到达上限！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					} else {
						npcID = 42;
						igMainGame.mgHasttable.put("NPCID", npcID + "");
						igMainGame.gameSendCmd(34100, true);
					}
				} else if (GameHome.igGameStatus == 69) {
					if (igMainGame.hecheng.size() >= igMainGame.hechengTop) {
						igMainGame.gameInfo = "对不起，你的制作数量已经到达上限！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					} else {
						npcID = 5;
						igMainGame.mgHasttable.put("NPCID", npcID + "");
						igMainGame.gameSendCmd(34100, true);
					}
				}
				backGameUI();
				break;
			}
			if (checkRangs(x, y, ((ScreenWidth - hechengBg.getWidth()) >> 1)
					+ hechengBg.getWidth() - close.getWidth(),
					(ScreenHeight - hechengBg.getHeight()) >> 1,
					close.getWidth(), close.getHeight())) {
				backGameUI();
				break;
			}
			igMainCanvas.ac.igPointerPressed(x, y);
			break;
		case 41: {
			if (igMainCanvas.iCanvas == igMainCanvas.gamePlaying) {
				pointTopIcon(x, y);
			}
			int myLine = (ScreenHeight - ICanvas.fontHeight * 2 - 14) / (ICanvas.fontHeight + 4);
			// The three task tabs sit side by side, each one tab width further right. A tab with a
			// cached list reuses it. An empty one asks the server with MissType set to the tab
			// index and keeps MissV unchanged until then.
			for (int i = 0; i < rw_choice.length; i++) {
				if (checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1) + 12
								+ rw_choice[i].getWidth() * i,
						((ScreenHeight - ui_back.getHeight()) >> 1) + 30,
						rw_choice[i].getWidth(), rw_choice[i].getHeight())) {
					switch (i) {
					case 0:
						igMainCanvas.seleteI = 0;
						if (igMainCanvas.MissLiLian.size() <= 0) {
							igMainGame.mgHasttable.put("MissType",
									igMainCanvas.seleteI + "");
							igMainGame.gameSendCmd(35033, true);
						} else {
							igMainCanvas.MissV = igMainCanvas.MissLiLian;
						}
						igMainCanvas.ac.init();
						break;
					case 1:
						igMainCanvas.seleteI = 1;
						if (igMainCanvas.MissMeiRi.size() <= 0) {
							igMainGame.mgHasttable.put("MissType",
									igMainCanvas.seleteI + "");
							igMainGame.gameSendCmd(35033, true);
						} else {
							igMainCanvas.MissV = igMainCanvas.MissMeiRi;
						}
						igMainCanvas.ac.init();
						break;
					case 2:
						igMainCanvas.seleteI = 2;
						if (igMainCanvas.MissBangHui.size() <= 0) {
							igMainGame.mgHasttable.put("MissType",
									igMainCanvas.seleteI + "");
							igMainGame.gameSendCmd(35033, true);
						} else {
							igMainCanvas.MissV = igMainCanvas.MissBangHui;
						}
						igMainCanvas.ac.init();
						break;
					default:
						break;
					}
				}
			}

			if (rw_choice[0] != null
					&& checkRangs(
							x,
							y,
							((ScreenWidth - ui_back.getWidth()) >> 1)
									+ 7
									+ rw_choice[0].getWidth()
									* 3
									+ rw_ms.getWidth()
									- rw_xl.getWidth(),
							((ScreenHeight - ui_back.getHeight()) >> 1) + 32
									+ rw_ms.getHeight() + 10, rw_xl.getWidth(),
							rw_xl.getHeight())) {
				// The list may be empty or hold other objects, so the entry is checked before the
				// cast.
				if (igMainCanvas.MissV == null || igMainCanvas.MissV.size() <= 0
						|| !(igMainCanvas.MissV.elementAt(igMainCanvas.ac.getIndex()) instanceof Assignment)) {
					break;
				}
				igMainCanvas.npcAssignment = (Assignment) igMainCanvas.MissV.elementAt(igMainCanvas.ac.getIndex());
				// A findType above -1 is needed. A different non-zero copyType opens popup 1043.
				// findMap runs only when copyType is 0 or findType is 0.
				if (igMainCanvas.npcAssignment.Misstype == -1) {
					if (igMainCanvas.npcAssignment.findType > -1) {
						if (igMainGame.copyType > 0 && igMainGame.copyType != igMainCanvas.npcAssignment.findType) {
							igMainCanvas.gamePlaying.gamePopUp.scInfoIndex = 1;
							igMainCanvas.gamePlaying.gamePopUp.scInfoType = 1;
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(1043, -1);
						} else if (igMainGame.copyType == 0 || igMainCanvas.npcAssignment.findType == 0) {
							igMainCanvas.findMap(igMainCanvas.npcAssignment);
						}
					}
				} else if (igMainCanvas.npcAssignment.Misstype == 0) {
					igMainGame.mgHasttable.put("missid", igMainCanvas.npcAssignment.assiUID + "");
					igMainGame.gameSendCmd(35036, true);
					igMainCanvas.ac1.init();
				}
			}
			igMainCanvas.ac.igPointerPressed(x, y);

			if (checkRangs(
					x,
					y,
					((ScreenWidth - ui_back.getWidth()) >> 1)
							+ ui_back.getWidth() - 50,
					((ScreenHeight - ui_back.getHeight()) >> 1) + 4, 50, 50)) {
				// Closing with tecID 9 moves the tutorial to step 9 once. If the step is already 9
				// it is left alone.
				if (igMainCanvas.npcAssignment != null && igMainCanvas.npcAssignment.tecID == 9
						&& igMainCanvas.gamePlaying.gamemiss.getMissStep() != 9) {
					igMainCanvas.gamePlaying.gamemiss.setMissStep(9);
				}
				igMainCanvas.ifRenWuWanCheng = false;
				backGameUI();
			}
			break;
		}
		case 46:
			igPoinReEqu(x, y);
			break;
		case 47: {
			// The six action buttons form 3 columns by 2 rows: column i % 3 and row i / 3. For
			// example, i = 4 is column 1, row 1. Screens wider than 480 use larger gaps.
			int interval_w = 19;
			int interval_h = 54;
			if (ScreenWidth > 480) {
				interval_w = 45;
				interval_h = 70;
			}
			// isColonel 0 or below means no guild, so every grid button only shows the no-guild
			// message.
			if (igMainGame.ogMember.isColonel <= 0) {
				for (int i = 0; i < 6; i++) {
					if (igMainCanvas.isCollide(x, y,
							images_layout[2][0] + i % 3 * (images_layout[2][2] + interval_w),
							images_layout[2][1] + i / 3 * (images_layout[2][3] + interval_h),
							images_layout[2][2], images_layout[2][3])) {
						gameSelectIndex = i;
						igMainGame.gameInfo = "暂无帮会，无法操作！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						break menuSwitch;
					}
				}
				// 解散帮会
				if (igMainCanvas.isCollide(x, y,
						images_layout[0][0] + (ui_Images[0].getWidth() - ui_Images[56].getWidth()) / 2,
						m_b_Y_0 + m_b_H_0 - ui_Images[56].getHeight() - 15,
						ui_Images[56].getWidth(), ui_Images[56].getHeight())) {
					if (igMainGame.ogMember.isColonel > 0) {
						doBangHuiAction(12);
						break;
					}
					igMainGame.gameInfo = "暂无帮会，无法操作！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					break;
				}
			} else {
				int panelX = (ICanvas.ScreenWidth - images_layout[15][2]) / 2;
				int panelY = (ICanvas.ScreenHeight - images_layout[15][3]) / 2;
				int sub_x;
				int sub_y;
				if (gameMenuSubStatus == 0) {
					if (!igMainCanvas.ifconfirm) {
						for (int i = 0; i < 6; i++) {
							if (igMainCanvas.isCollide(x, y,
									images_layout[2][0] + i % 3 * (images_layout[2][2] + interval_w),
									images_layout[2][1] + i / 3 * (images_layout[2][3] + interval_h),
									images_layout[2][2], images_layout[2][3])) {
								gameSelectIndex = i;
								if (igMainGame.ogMember.isColonel > 0) {
									doBangHuiAction(i);
									break menuSwitch;
								}
								igMainGame.gameInfo = "暂无帮会，无法操作！";
								igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
								break menuSwitch;
							}
						}
						// 解散帮会
						if (igMainCanvas.isCollide(x, y,
								images_layout[0][0] + (ui_Images[0].getWidth() - ui_Images[56].getWidth()) / 2,
								m_b_Y_0 + m_b_H_0 - ui_Images[56].getHeight() - 15,
								ui_Images[56].getWidth(), ui_Images[56].getHeight())) {
							if (igMainGame.ogMember.isColonel > 0) {
								doBangHuiAction(12);
								break;
							}
							igMainGame.gameInfo = "暂无帮会，无法操作！";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
							break;
						}
					} else {
						// The confirm box is 358x137 and centred. Confirm, ui_Images[40], sits at
						// the bottom left and cancel, ui_Images[41], at the bottom right, each 10
						// px in.
						sub_x = (ICanvas.ScreenWidth - 358) / 2;
						sub_y = (ICanvas.ScreenHeight - 137) / 2;
						if (igMainCanvas.isCollide(x, y, sub_x + 10,
								sub_y + 137 - 10 - ui_Images[40].getHeight(), ui_Images[40].getWidth(),
								ui_Images[40].getHeight())) {
							igMainCanvas.banghuiSubKey();
						} else if (igMainCanvas.isCollide(x, y, sub_x + 358 - 10 - ui_Images[41].getWidth(),
								sub_y + 137 - 10 - ui_Images[41].getHeight(), ui_Images[41].getWidth(),
								ui_Images[41].getHeight())) {
							igMainCanvas.ifconfirm = false;
							break;
						}
					}
				} else if (gameMenuSubStatus == 1) {
					sub_x = (ICanvas.ScreenWidth - images_layout[15][2]) / 2;
					sub_y = (ICanvas.ScreenHeight - images_layout[15][3]) / 2;
					if (igMainCanvas.isCollide(x, y, sub_x + 194 - 10, sub_y + 8, 50, 40)) {
						gameMenuSubStatus = 0;
						break;
					}
				} else if (gameMenuSubStatus == 2) {
					sub_x = (ICanvas.ScreenWidth - igMainCanvas.confirmKuang.getWidth()) / 2;
					sub_y = (ICanvas.ScreenHeight - igMainCanvas.confirmKuang.getHeight()) / 2;
					// w is two button widths. The four buttons form a 2x2 block centred in the
					// box, starting 168 px down: [17] and [18] on top, [43] and [19] below.
					int w = ui_Images[17].getWidth() * 2;
					if (igMainCanvas.isCollide(x, y,
							igMainCanvas.confirmKuang.getWidth() + sub_x - ui_Images[34].getWidth(), sub_y,
							50, 40)) {
						gameMenuSubStatus = 0;
					} else {
						if (igMainCanvas.isCollide(x, y, (igMainCanvas.confirmKuang.getWidth() - w) / 2 + sub_x,
								sub_y + 168, ui_Images[17].getWidth(), ui_Images[17].getHeight())) {
							igMainGame.gameSendCmd(33236, true);
							break;
						}
						if (igMainCanvas.isCollide(x, y,
								(igMainCanvas.confirmKuang.getWidth() - w) / 2 + sub_x
										+ ui_Images[17].getWidth(), sub_y + 168, ui_Images[18].getWidth(),
								ui_Images[18].getHeight())) {
							igMainGame.gameSendCmd(33225, true);
							break;
						}
						if (igMainCanvas.isCollide(x, y, (igMainCanvas.confirmKuang.getWidth() - w) / 2 + sub_x,
								sub_y + 168 + ui_Images[17].getHeight(), ui_Images[43].getWidth(),
								ui_Images[43].getHeight())) {
							igMainGame.gameSendCmd(33224, true);
							break;
						}
						if (igMainCanvas.isCollide(x, y,
								(igMainCanvas.confirmKuang.getWidth() - w) / 2 + sub_x
										+ ui_Images[17].getWidth(), sub_y + 168 + ui_Images[17].getHeight(),
								ui_Images[19].getWidth(), ui_Images[19].getHeight())) {
							igMainGame.gameSendCmd(33233, true);
							break;
						}
					}
				} else if (gameMenuSubStatus == 3) {
					sub_x = (ICanvas.ScreenWidth - images_layout[20][2]) / 2;
					sub_y = (ICanvas.ScreenHeight - images_layout[20][3]) / 2;
					if (!igMainCanvas.isCollide(x, y, sub_x + 314 - 10, sub_y, 50, 40)) {
						for (int i = 0; i < 5; i++) {
							// Entries 0..4 map to guild actions 9, 6, 7, 8 and 10 in that order.
							if (igMainCanvas.isCollide(x, y, sub_x + 15 + (images_layout[2][2] + 1) * i,
									sub_y + 45, images_layout[2][2], images_layout[2][3])) {
								gameSelectIndex1 = (byte) i;
								if (i == 0) {
									doBangHuiAction(9);
								} else if (i == 1) {
									doBangHuiAction(6);
								} else if (i == 2) {
									doBangHuiAction(7);
								} else if (i == 3) {
									doBangHuiAction(8);
								} else if (i == 4) {
									doBangHuiAction(10);
								}
								break menuSwitch;
							}
						}
					} else {
						gameMenuSubStatus = 0;
					}
				} else if (gameMenuSubStatus == 4) {
					sub_x = (ICanvas.ScreenWidth - ui_Images[35].getWidth()) / 2;
					sub_y = (ICanvas.ScreenHeight - ui_Images[35].getHeight()) / 2;
					if (igMainCanvas.isCollide(x, y, sub_x + 305 - 10, sub_y + 8, 50, 40)) {
						gameMenuSubStatus = 0;
						break;
					}
					if (igMainCanvas.isCollide(x, y, sub_x + 18, sub_y + 200, 231, 40)) {
						igMainCanvas.gameWorld.inputJuanZeng();
						break;
					}
					if (igMainCanvas.isCollide(x, y, sub_x + 259, sub_y + 190, ui_Images[37].getWidth(),
							ui_Images[37].getHeight())) {
						// commonTips holds the typed input, and an empty input is refused before
						// sending.
						if (igMainCanvas.commonTips.length() > 0) {
							igMainGame.gameSendCmd(33232, true);
							break;
						}
						igMainGame.gameInfo = "您还未输入捐赠金额！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						break;
					}
				} else if (gameMenuSubStatus == 7) {
					sub_x = (ICanvas.ScreenWidth - 358) / 2;
					sub_y = (ICanvas.ScreenHeight - 282) / 2;
					if (igMainCanvas.isCollide(x, y, sub_x + 358 - 50, sub_y + 8, 50, 40)) {
						gameMenuSubStatus = 3;
						// Statuses 2, 11 and 15 read confirmKuang, so it has to be loaded again
						// before any of them is entered after this reset.
						igMainCanvas.dikuang_new = null;
						igMainCanvas.confirmKuang = null;
						break;
					}
					igMainCanvas.ac.igPointerPressed(x, y);
					break;
				} else if (gameMenuSubStatus != 8 && gameMenuSubStatus != 9) {
					if (gameMenuSubStatus == 10) {
						if (!igMainCanvas.ifconfirm) {
							sub_x = (ICanvas.ScreenWidth - 358) / 2;
							sub_y = (ICanvas.ScreenHeight - 282) / 2;
							if (igMainCanvas.isCollide(x, y, sub_x + 358 - 50, sub_y + 8, 50, 40)) {
								gotoGameStatus(3, 0, 2);
								break;
							}
							igMainCanvas.ac.igPointerPressed(x, y);
							break;
						}
						sub_x = (ICanvas.ScreenWidth - 358) / 2;
						sub_y = (ICanvas.ScreenHeight - 137) / 2;
						if (igMainCanvas.isCollide(x, y, sub_x + 10,
								sub_y + 137 - 10 - ui_Images[40].getHeight(), ui_Images[40].getWidth(),
								ui_Images[40].getHeight())) {
							igMainCanvas.banghuiSubKey();
							break;
						}
						if (igMainCanvas.isCollide(x, y, sub_x + 358 - 10 - ui_Images[41].getWidth(),
								sub_y + 137 - 10 - ui_Images[41].getHeight(), ui_Images[41].getWidth(),
								ui_Images[41].getHeight())) {
							igMainCanvas.ifconfirm = false;
							break;
						}
					} else if (gameMenuSubStatus == 11) {
						sub_x = (ICanvas.ScreenWidth - igMainCanvas.confirmKuang.getWidth()) / 2;
						sub_y = (ICanvas.ScreenHeight - igMainCanvas.confirmKuang.getHeight()) / 2;

						int mini_pianyi = (igMainCanvas.confirmKuang.getWidth() - ui_Images[54].getWidth()
								- ui_Images[57].getWidth()) / 2;

						if (igMainCanvas.isCollide(x, y,
								igMainCanvas.confirmKuang.getWidth() + sub_x - ui_Images[34].getWidth(),
								sub_y, 50, 40)) {
							gameMenuSubStatus = 3;
							igMainCanvas.confirmKuang = null;
							break;
						}
						if (igMainCanvas.isCollide(x, y, sub_x + mini_pianyi, sub_y + 65 - 3,
								ui_Images[54].getWidth() + ui_Images[57].getWidth(),
								ui_Images[54].getHeight())) {
							igMainCanvas.gameWorld.inputBangHuiName();
							break;
						}
						if (igMainCanvas.isCollide(x, y,
								ICanvas.ScreenWidth / 2 - ui_Images[58].getWidth() / 2, sub_y + 222,
								ui_Images[58].getWidth(), ui_Images[58].getHeight())) {
							if (igMainCanvas.commonTips.length() > 0) {
								// The rename is sent only when a new name has been typed.
								igMainGame.gameSendCmd(33239, true);
								break;
							}
							igMainGame.gameInfo = "您还未输入新的帮会名称！";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
							break;
						}
					} else if (gameMenuSubStatus != 12 && gameMenuSubStatus != 13) {
						if (gameMenuSubStatus == 14) {
							sub_x = (ICanvas.ScreenWidth - images_layout[15][2]) / 2;
							sub_y = (ICanvas.ScreenHeight - images_layout[15][3]) / 2;
							if (igMainCanvas.isCollide(x, y, sub_x + 194 - 10, sub_y + 8, 50, 40)
									|| igMainCanvas.isCollide(x, y,
											ui_Images[15].getWidth() + sub_x - 10 - ui_Images[41].getWidth(),
											ui_Images[15].getHeight() + sub_y - 10 - ui_Images[40].getHeight(),
											ui_Images[41].getWidth(), ui_Images[41].getHeight())) {
								gotoGameStatus(0, 2, 0);
								break;
							}
							// 公告内容输入框
							if (igMainCanvas.isCollide(x, y, sub_x + 20, sub_y + 45,
									ui_Images[15].getWidth() - 40,
									ui_Images[15].getHeight() - 45 - 20 - ui_Images[41].getWidth())) {
								igMainCanvas.gameWorld.inputGongGao();
								break;
							}
							if (igMainCanvas.isCollide(x, y, sub_x + 10,
									ui_Images[15].getHeight() + sub_y - 10 - ui_Images[40].getHeight(),
									ui_Images[40].getWidth(), ui_Images[40].getHeight())) {
								// The announcement is sent only when text has been entered.
								if (igMainCanvas.commonTips.length() > 0) {
									igMainGame.gameSendCmd(33238, true);
									break;
								}
								igMainGame.gameInfo = "您还未输入内容！";
								igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
								break;
							}
						} else if (gameMenuSubStatus == 15) {
							sub_x = (ICanvas.ScreenWidth - 250) / 2;
							sub_y = (ICanvas.ScreenHeight - 230) / 2;
							if (igMainCanvas.isCollide(x, y, sub_x + 250 - 10 - ui_Images[41].getWidth(),
									sub_y + 230 - 10 - ui_Images[41].getHeight(), ui_Images[41].getWidth(),
									ui_Images[41].getHeight()) || igMainCanvas.isCollide(x, y,
									igMainCanvas.confirmKuang.getWidth() + sub_x - ui_Images[34].getWidth(),
									sub_y, 50, 40)) {
								gotoGameStatus(3, 0, 4);
								break;
							}
							if (igMainCanvas.isCollide(x, y, sub_x + 10,
									sub_y + 230 - 10 - ui_Images[40].getHeight(), ui_Images[40].getWidth(),
									ui_Images[40].getHeight())) {
								gotoGameStatus(3, 0, 4);
								igMainGame.gameSendCmd(33217, true);
								break;
							}
						} else if (gameMenuSubStatus == 16) {
							sub_x = (ICanvas.ScreenWidth - images_layout[15][2]) / 2;
							sub_y = (ICanvas.ScreenHeight - images_layout[15][3]) / 2;
							if (igMainCanvas.isCollide(x, y, sub_x + 194 - 10, sub_y + 8, 50, 40)) {
								gameMenuSubStatus = 10;
								break;
							}
						} else {
							if (gameMenuSubStatus == 17) {
								sub_x = (ICanvas.ScreenWidth - 450) / 2;
								sub_y = (ICanvas.ScreenHeight - 282) / 2;
								if (igMainCanvas.isCollide(x, y, sub_x + 450 - 50, sub_y + 8, 50, 40)) {
									gotoGameStatus(0, 4, 0);
									break;
								}
								igMainCanvas.ac1.igPointerPressed(x, y);
								break;
							}
							// This is the fallback for any sub-status not handled above: the
							// bottom-right 100x50 corner returns to status 0.
							if (gameMenuSubStatus != 0 && igMainCanvas.isCollide(x, y,
									ICanvas.ScreenWidth - 100, ICanvas.ScreenHeight - 50, 100, 50)) {
								gameMenuSubStatus = 0;
								break;
							}
						}
					} else {
						// Statuses 12 and 13 share this close button. Closing rebuilds the list at
						// the panel offset and asks for data with playerID -1.
						sub_x = (ICanvas.ScreenWidth - ui_Images[35].getWidth()) / 2;
						sub_y = (ICanvas.ScreenHeight - ui_Images[35].getHeight()) / 2;
						if (igMainCanvas.isCollide(x, y, sub_x + 305 - 10, sub_y + 8, 50, 40)) {
							gameMenuSubStatus = 0;
							sub_x = (ICanvas.ScreenWidth - images_layout[15][2]) / 2;
							sub_y = (ICanvas.ScreenHeight - images_layout[15][3]) / 2;
							igMainCanvas.ac.init(sub_x + 19, sub_y + 53, 200,
									213 - ui_Images[17].getHeight() * 2, 47);
							igMainGame.mgHasttable.put("playerID", "-1");
							igMainGame.gameSendCmd(33228, true);
							break;
						}
					}
				} else {
					// Statuses 8 and 9 share this branch. A tap inside the ac1 list goes to its
					// sub-menu, and a tap anywhere else returns to status 7.
					if (!igMainCanvas.ifconfirm) {
						int listX = (ICanvas.ScreenWidth - 358) / 2;
						int listY = (ICanvas.ScreenHeight - 282) / 2;
						if (igMainCanvas.isCollide(x, y, igMainCanvas.ac1.clip_X, igMainCanvas.ac1.clip_Y,
								igMainCanvas.ac1.clip_W, igMainCanvas.ac1.clip_H)) {
							igMainCanvas.ac1.pointerSubMenu(x, y);
							break;
						}
						gameMenuSubStatus = 7;
						break;
					}
					sub_x = (ICanvas.ScreenWidth - 358) / 2;
					sub_y = (ICanvas.ScreenHeight - 137) / 2;
					if (igMainCanvas.isCollide(x, y, sub_x + 10,
							sub_y + 137 - 10 - ui_Images[40].getHeight(), ui_Images[40].getWidth(),
							ui_Images[40].getHeight())) {
						igMainCanvas.banghuiSubKey();
						break;
					}
					if (igMainCanvas.isCollide(x, y, sub_x + 358 - 10 - ui_Images[41].getWidth(),
							sub_y + 137 - 10 - ui_Images[41].getHeight(), ui_Images[41].getWidth(),
							ui_Images[41].getHeight())) {
						igMainCanvas.ifconfirm = false;
						break;
					}
				}
			}
			if (gameMenuSubStatus == 0) {
				pointTopIcon(x, y);
				igPoinReBack(x, y);
			}
			break;
		}
		case 48: {
			if (gameMenuSubStatus == 1) {
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
					gameMenuSubStatus = 0;
					sellOrbuy = "";
					break;
				}
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
					gameMenuSubStatus = 0;
					// With no friends there is no entry to read at the list index, so the message
					// is shown instead.
					if (igMainGame.frienderList.size() > 0) {
						OMember f_Member = (OMember) igMainGame.frienderList
								.elementAt(igMainCanvas.ac.getIndex());
						int playerID = f_Member.ogmUID;
						igMainGame.mgHasttable.put("playerID", playerID
								+ "");
						igMainGame.gameSendCmd(33348, true);
						break;
					}
					igMainGame.gameInfo = "你还没有好友,不能进行此操作!";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			}
			igMainGame.frienderList.size();
			// The six friend actions form 2 columns by 3 rows with 3 px gaps: column i % 2, row i
			// / 2.
			for (int i = 0; i < 6; i++) {
				if (igMainCanvas.isCollide(x, y, images_layout[0][0]
						+ (i % 2) * (images_layout[0][2] + 3), images_layout[0][1]
						+ (i / 2) * (images_layout[0][3] + 3),
						images_layout[0][2], images_layout[0][3])) {
					e_select_index = i;
					doFriendAction(e_select_index);
					break menuSwitch;
				}
			}
			if (igMainCanvas.isCollide(x, y, images_layout[2][0],
					images_layout[2][1], images_layout[2][2],
					images_layout[2][3])) {
				toGameUI(1006, -1);
				f_icon_index = 5;
				break;
			}
			igMainCanvas.ac.igPointerPressed(x, y);
			pointTopIcon(x, y);
			pointRelationIcon(x, y);
			igPoinReBack(x, y);
			break;
		}
		case 49:
			for (int i = 0; i < 3; i++) {
				// Three buttons are stacked down the right edge. Row 0 has no action here.
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0
						- ui_Images[5].getWidth() - 8, m_b_Y_0 + 58
						+ ui_Images[5].getHeight() * i,
						ui_Images[5].getWidth(), ui_Images[5].getHeight())) {
					if (i == 1) {
						backGameUI();
						igMainGame.gameSendCmd(34063, true);
						break menuSwitch;
					}
					if (i == 2) {
						backGameUI();
						igMainGame.gameSendCmd(33706, true);
						break menuSwitch;
					}
				}
			}
			// The button moves with the scroll offset pointMove_Y. It only counts when the tap is
			// also inside the visible panel area.
			if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_X_600400, m_b_Y_0
					+ 20, m_b_W_0, m_b_H_0 - 40)
					&& igMainCanvas.isCollide(
							x,
							y,
							m_b_X_0 + m_b_X_600400 + 284,
							m_b_Y_0 + 236 + (ICanvas.fontHeight + 4) * 2
									- pointMove_Y,
							ui_Images[13].getWidth(),
							ui_Images[13].getHeight())) {
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(1027, -1);
			}
			pointTopIcon(x, y);
			igPoinReBack(x, y);
			break;
		case 52:
			if (isDragged) {
				clearDragged();
				break;
			}
			igPoinReBag(x, y);
			pointTopIcon(x, y);
			break;
		case 53:
			igPoinReShangcheng(x, y);
			break;
		case 54:
			pointTopIcon(x, y);
			if (checkRangs(
					x,
					y,
					((ScreenWidth - ui_back.getWidth()) >> 1)
							+ ui_back.getWidth() - 42,
					((ScreenHeight - ui_back.getHeight()) >> 1) + 2, 80, 80)) {
				backGameUI();
				break;
			}
			// 系统消息
			if (igMainGame.mailList != null && igMainGame.mailList.size() > 0) {
				int zoom = 240;
				if (ICanvas.ScreenWidth != 480) {
					zoom = 300;
				}
				// Mail types 1, 99, 55 and 57 have no accept button.
				if (((SysMsg) igMainGame.mailList.elementAt(igMainCanvas.ac.lineIndex)).type != 1
						&& ((SysMsg) igMainGame.mailList.elementAt(igMainCanvas.ac.lineIndex)).type != 99
						&& ((SysMsg) igMainGame.mailList.elementAt(igMainCanvas.ac.lineIndex)).type != 55
						&& ((SysMsg) igMainGame.mailList.elementAt(igMainCanvas.ac.lineIndex)).type != 57
						&& checkRangs(
								x,
								y,
								((ICanvas.ScreenWidth - ui_back.getWidth()) >> 1)
										+ 7
										+ zoom + 8,
								((ICanvas.ScreenHeight - ui_back.getHeight()) >> 1) + 32
										+ yj_lz.getHeight() + 10,
								yj_qd.getWidth(), yj_qd.getHeight())) {
					igMainCanvas.msg.keyMsg(1024, (byte) 0,
							(byte) 0, igMainCanvas.msg);
					igMainCanvas.theGame.gameInfo = "操作成功！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				if (checkRangs(
						x,
						y,
						((ICanvas.ScreenWidth - ui_back.getWidth()) >> 1)
								+ 7
								+ zoom
								+ yj_lz.getWidth() - yj_jj.getWidth() - 8,
						((ICanvas.ScreenHeight - ui_back.getHeight()) >> 1) + 32
								+ yj_lz.getHeight() + 10,
						yj_jj.getWidth(), yj_jj.getHeight())) {
					// For types 99, 55 and 57 the right button sends 1024 and shows no popup. The
					// other types send 2048.
					if (igMainCanvas.msg.type != 99
							&& igMainCanvas.msg.type != 55
							&& igMainCanvas.msg.type != 57) {
						igMainCanvas.msg.keyMsg(2048,
								(byte) 0, (byte) 0, igMainCanvas.msg);
						igMainCanvas.theGame.gameInfo = "操作成功！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					} else {
						igMainCanvas.msg.keyMsg(1024,
								(byte) 0, (byte) 0, igMainCanvas.msg);
					}
				} else if (checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1) + 20,
						((ScreenHeight - ui_back.getHeight()) >> 1) + 30,
						yj_sc_yd.getWidth(), yj_sc_yd.getHeight())) {
					// 删除已读
					if (igMainGame.mailList.size() > 0) {
						igMainCanvas.msg.keySysMsg(53);
					} else {
						igMainCanvas.theGame.gameInfo = "无邮件！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
				} else if (checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1) + 20
								+ yj_sc_qb.getWidth() + 20,
						((ScreenHeight - ui_back.getHeight()) >> 1) + 30,
						yj_sc_qb.getWidth(), yj_sc_qb.getHeight())) {
					// 删除所有
					igMainCanvas.msg.keySysMsg(50);
				}
				// The list gets the tap after the buttons, then the selected mail is synced to the
				// list index.
				igMainCanvas.ac.igPointerPressed(x, y);
				judgeSysMsgIndex(igMainCanvas.ac.getIndex());
			}
			break;
		case 57:
			// The seven rows split ui_Images[0]'s height evenly by integer division. A height of
			// 350 gives rows of 50 px, and any remainder at the bottom takes no tap.
			for (int i = 0; i < 7; i++) {
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + 16,
						m_b_Y_0 + 40 + ui_Images[0].getHeight() / 7 * i,
						ui_Images[0].getWidth(), ui_Images[0].getHeight() / 7)) {
					// The NPC ids do not follow row order, so this mapping must match the order in
					// which the rows are drawn.
					if (i == 0) {
						igMainGame.mgHasttable.put("NPCID", "0");
					} else if (i == 1) {
						igMainGame.mgHasttable.put("NPCID", "4");
					} else if (i == 2) {
						igMainGame.mgHasttable.put("NPCID", "2");
					} else if (i == 3) {
						igMainGame.mgHasttable.put("NPCID", "1");
					} else if (i == 4) {
						igMainGame.mgHasttable.put("NPCID", "7");
					} else if (i == 5) {
						igMainGame.mgHasttable.put("NPCID", "8");
					} else {
						igMainGame.mgHasttable.put("NPCID", "9");
					}
					igMainGame.gameSendCmd(33118, true);
					break menuSwitch;
				}
			}
			if (igMainCanvas.isCollide(x, y, igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y, igMainCanvas.ac.clip_W,
					igMainCanvas.ac.clip_H)) {
				igMainCanvas.ac.igPointerPressed(x, y);
				break;
			}
			pointTopIcon(x, y);
			igPoinReBack(x, y);
			break;
		case 76: {
			boolean istrue = true;
			// istrue turns false when any byteB code is 11, 5, 3, 43 or 40, the codes tied to the
			// currency messages below. That hides the icon hit test and the minus and plus buttons
			// for such recipes.
			if (igMainCanvas.byteB != null) {
				for (int i = 0; i < igMainCanvas.byteB.length; i++) {
					if (igMainCanvas.byteB[i] == 11
							|| igMainCanvas.byteB[i] == 5
							|| igMainCanvas.byteB[i] == 3
							|| igMainCanvas.byteB[i] == 43
							|| igMainCanvas.byteB[i] == 40) {
						istrue = false;
					}
				}
			}

			if (gameMenuSubStatus == 0) {
				// The needed materials are spread across hc_ms with equal gaps at both ends:
				// (panel width - n * slot width) / (n + 1). With 300, 2 and 80 this gives (300 -
				// 160) / 3 = 46 px.
				int interval = (hc_ms.getWidth() - igMainCanvas.menuName.length
						* hc_need_bg.getWidth())
						/ (igMainCanvas.menuName.length + 1);
				int hc_msX = ((ScreenWidth - ui_back.getWidth()) >> 1) + 7
						+ hc_yn[1].getWidth() + 20;
				for (int i = 0; istrue && i < igMainCanvas.menuName.length; i++) {
					int xx = 0;
					if (igMainCanvas.gameHome.roomType != 2
							&& igMainCanvas.gameHome.roomType != 6) {
						// Names at least six font widths wide shift their icon right by one font
						// width, except the first one and in room types 2 and 6.
						if (i == 0) {
							xx = 0;
						} else if (ICanvas.font.stringWidth(igMainCanvas.menuName[i]) >= ICanvas.fontWidth * 6) {
							xx = ICanvas.fontWidth;
						}
					} else {
						xx = 0;
					}
					int needBgX = hc_msX + (interval)
							+ (hc_need_bg.getWidth() + interval) * i;
					Image equipImg = MainCanvas
							.getEquipImg(igMainCanvas.menuImgID[i]);
					// equipImgY is read from the field; this method never sets it.
					if (checkRangs(x, y, needBgX + 2 + xx, equipImgY,
							equipImg.getWidth(), equipImg.getHeight())) {
						gameMenuSubStatus = 1;
						tempQeuipInfo = igMainCanvas.menuInfo[i];
					}
				}
				// 合成按钮
				if (checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1) + 7
								+ hc_yn[1].getWidth() + 20 + hc_ms.getWidth()
								- hc_dh.getWidth(),
						((ScreenHeight - ui_back.getHeight()) >> 1)
								+ ui_back.getHeight() - hc_dh.getHeight(),
						hc_dh.getWidth(), hc_dh.getHeight())) {
					// hechengNum above 0 means the item can be crafted now. Otherwise the branch
					// below explains why not.
					if (((Goods) igMainCanvas.cmdDatas
							.elementAt(igMainCanvas.ac.lineIndex)).hechengNum > 0) {
						// A first byteB code of 11 forces the count to 1, so these recipes need no
						// count selection.
						if (igMainCanvas.byteB != null
								&& igMainCanvas.byteB[0] == 11) {
							hcNum = 1;
						}
						if (hcNum <= 0) {
							igMainCanvas.theGame.gameInfo = "请选择需要合成的数量.";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
							break;
						}
						Vector hechengVector = ((Goods) igMainCanvas.cmdDatas
								.elementAt(igMainCanvas.ac.lineIndex)).hechengVector;
						igMainGame.mgHasttable.put("banggong", "0");
						igMainGame.mgHasttable.put("id", ""
								+ igMainCanvas.gameHome.buyGoods.EquipUIDD);
						igMainGame.mgHasttable
								.put(
										"name",
										""
												+ ((Goods) igMainCanvas.cmdDatas
														.elementAt(igMainCanvas.ac.lineIndex)).EquipName);

						igMainGame.mgHasttable.put("num", "" + hcNum);

						if (igMainCanvas.gameHome.roomType != 2
								&& igMainCanvas.gameHome.roomType != 5
								&& igMainCanvas.gameHome.roomType != 6) {
							igMainGame.gameSendCmd(33101, true);
						} else {
							igMainGame.gameSendCmd(34101, true);
						}
						// The count is reset after each send, so the next craft starts from zero.
						hcNum = 0;
						break;
					}
					// This is the default message. The loop below replaces it only when some
					// material is short, and then only for the first short one. If none is short,
					// the limit message stays.
					igMainGame.gameInfo = "对不起，您的制作数量已经到达上限！";
					// 找出第一种数量不足的材料
					for (int j = 0; j < igMainCanvas.menuName.length; j++) {
						if (igMainCanvas.menuNums[j] >= igMainCanvas.menuNum[j]) {
							continue;
						}
						if (igMainCanvas.gameHome.roomType != 2
								&& igMainCanvas.gameHome.roomType != 5
								&& igMainCanvas.gameHome.roomType != 6) {
							igMainGame.gameInfo = "您的材料不够！";
							if (igMainCanvas.byteB != null) {
								// The first byteB entry that matches a currency code decides which
								// shortage text is shown.
								for (int i = 0; i < igMainCanvas.byteB.length; i++) {
									if (igMainCanvas.byteB[i] == 11) {
										igMainGame.gameInfo = "当前声望不足，不能兑换！";
										break;
									} else if (igMainCanvas.byteB[i] == 5) {
										igMainGame.gameInfo = "当前摩卡币不足，不能兑换！";
										break;
									} else if (igMainCanvas.byteB[i] == 3) {
										igMainGame.gameInfo = "当前金币不足，不能兑换！";
										break;
									} else if (igMainCanvas.byteB[i] == 43) {
										igMainGame.gameInfo = "当前帮贡不足，不能兑换！";
										break;
									} else if (igMainCanvas.byteB[i] == 40) {
										igMainGame.gameInfo = "当前道行不足，不能兑换！";
										break;
									}
								}
							}
						} else {
							igMainGame.gameInfo = "您的材料不够！";
						}
						break;
					}
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					break;
				}
				// 减号
				if (istrue && checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1)
								+ 7
								+ hc_yn[1].getWidth()
								+ 20
								+ ((hc_ms.getWidth() - hc_need_bg.getWidth()) >> 1)
								- 33,
						((ScreenHeight - ui_back.getHeight()) >> 1) + 48
								+ hc_ms.getHeight() - jiajian.getHeight()
								- jiajian.getHeight() / 2,
						jiajian.getWidth() / 4, jiajian.getHeight())) {
					// The hit box is a quarter of the jiajian image width, and the plus button
					// below uses the same width.
					if (hcNum > 0) {
						hcNum--;
					}
					break;
				}
				// 加号
				if (istrue && checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1)
								+ 7
								+ hc_yn[1].getWidth()
								+ 20
								+ ((hc_ms.getWidth() - hc_need_bg.getWidth()) >> 1)
								+ hc_need_bg.getWidth(),
						((ScreenHeight - ui_back.getHeight()) >> 1) + 48
								+ hc_ms.getHeight() - jiajian.getHeight()
								- jiajian.getHeight() / 2,
						jiajian.getWidth() / 4, jiajian.getHeight())) {
					// The count can only go up to the craftable amount of buyGoods. The minus
					// button above keeps it at 0 or more.
					if (hcNum < igMainCanvas.gameHome.buyGoods.hechengNum) { // 如果小于合成数量才能++
						hcNum++;
					}
					break;
				}
				if (checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1)
								+ ui_back.getWidth() - 50,
						((ScreenHeight - ui_back.getHeight()) >> 1) + 4, 50,
						50)) {
					// Closing in room types 2, 5 and 6 sends 34102 before leaving. Other room
					// types just close.
					if (igMainCanvas.gameHome.roomType == 2
							|| igMainCanvas.gameHome.roomType == 5
							|| igMainCanvas.gameHome.roomType == 6) {
						igMainGame.gameSendCmd(34102, true);
					}
					backGameUI();
					break;
				}
			} else if (gameMenuSubStatus == 1
					&& checkRangs(x, y, ((ScreenWidth - hc_InfoBG0.getWidth()) >> 1)
							+ hc_InfoBG0.getWidth() - close.getWidth(),
							(ScreenHeight - hc_InfoBG0.getHeight()) >> 1, close
									.getWidth(), close.getHeight())) {
				gameMenuSubStatus = 0;
				tempQeuipInfo = "";
			}

			igMainCanvas.ac.igPointerPressed(x, y);
			break;
		}
		case 77:
			if (igMainCanvas.isCollide(x, y, igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y, igMainCanvas.ac.clip_W,
					igMainCanvas.ac.clip_H)) {
				igMainCanvas.ac.igPointerPressed(x, y);
				break;
			}
			pointTopIcon(x, y);
			igPoinReBack(x, y);
			break;
		case 78: {
			// While the skill detail is open, a tap inside the panel closes it only on the close
			// image at the panel's top-right. A tap outside the panel closes it directly.
			if (gameStatus) {
				if (igMainCanvas.isCollide(x, y, images_layout[9][0], images_layout[9][1],
						images_layout[9][2], images_layout[9][3])) {
					if (igMainCanvas.isCollide(x, y,
							images_layout[9][0] + images_layout[9][2] - ui_Images[11].getWidth(),
							images_layout[9][1], ui_Images[11].getWidth(), ui_Images[11].getHeight())) {
						gameStatus = !gameStatus;
					}
					break;
				}
				gameStatus = !gameStatus;
				qushiba += "不";
				break;
			}
			// With a negative gap the skill icons overlap. With imgWidth 60, column j=2 starts at
			// imgX + (60 - 4) * 2 = imgX + 112.
			int interval = -4;
			for (int i = 0; i < igMainCanvas.magic.length; i++) {
				for (int j = 0; j < igMainCanvas.magic[i].length; j++) {
					// Each skill row takes its position from the button chosen by the skill's
					// magicQuYU, not from i.
					MyBottom my_B = skillBotton[igMainCanvas.magic[i][j].magicQuYU];
					if (!igMainCanvas.isCollide(x, y, my_B.imgX + (my_B.imgWidth + interval) * j, my_B.imgY,
							my_B.imgWidth, my_B.imgHeight)) {
						continue;
					}
					// A second tap on the skill that is already selected opens its detail with the
					// text scrolled to the top. A first tap only selects it.
					if (igMainCanvas.index_row == i && igMainCanvas.index_line == j) {
						igMainCanvas.cutString4.move_Y = 0;
						gameStatus = !gameStatus;
					} else {
						igMainCanvas.index_line = j;
						igMainCanvas.index_row = i;
					}
					// This break leaves only the inner column loop. The outer row loop and the
					// button checks below still run on the same tap, using the index_row and
					// index_line that may have just been changed.
					break;
				}
			}
			if (igMainCanvas.isCollide(x, y, images_layout[4][0], images_layout[4][1],
					images_layout[4][2], images_layout[4][3])) {
				igMainGame.mgHasttable.put("magicID",
						"" + igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].EquipUID);
				igMainGame.gameSendCmd(34064, true);
			} else if (igMainCanvas.isCollide(x, y, images_layout[5][0], images_layout[5][1],
					images_layout[5][2], images_layout[5][3])) {
				// Level 0 means the skill is not learned. magicKuaiJie 1 marks a passive skill,
				// which cannot be bound.
				if (igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].level > 0) {
					if (igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].magicKuaiJie == 1) {
						igMainGame.gameInfo = "该技能是被动技能,不能设置为快捷!";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					} else {
						// setType is kept for the 1024 popup, whose handler passes it to
						// doSetKuaijie.
						setType = 1;
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(1024, -1);
					}
				} else {
					igMainGame.gameInfo = "该技能还没学,不能设置快捷!";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
			} else {
				for (int i = 0; i < 3; i++) {
					if (igMainCanvas.isCollide(x, y, images_layout[6][0],
							images_layout[6][1] + images_layout[6][3] * i, images_layout[6][2],
							images_layout[6][3])) {
						if (i == 0) {
							toGameUI(49, -1);
							break menuSwitch;
						}
						if (i == 2) {
							igMainGame.gameSendCmd(33706, true);
						}
					}
				}
			}
			igPoinReBack(x, y);
			break;
		}
		case 79:
		case 83:
		case 84:
		case 85:
		case 101:
		case 115:
			igPoinGaiLiang(x, y);
			break;
		case 80: {
			int interval = 0;
			if (ScreenWidth > 480) {
				interval = 15;
			}
			if (gameMenuSubStatus == 0) {
				for (int i = 0; i < 4; i++) {
					if (igMainCanvas.isCollide(x, y, m_b_X_0 + 20, m_b_Y_0 + 25
							+ (igMainCanvas.smallBG_select.getHeight() + 6 + interval) * i,
							igMainCanvas.smallBG_select.getWidth(),
							igMainCanvas.smallBG_select.getHeight())) {
						gameSelectIndex = i;
						doMaster(i);
						break menuSwitch;
					}
				}
				// The fifth button sits in the second column of the fourth row.
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + 20
						+ (igMainCanvas.smallBG_select.getWidth() + 6 + interval), m_b_Y_0 + 25
						+ (igMainCanvas.smallBG_select.getHeight() + 6 + interval) * 3,
						igMainCanvas.smallBG_select.getWidth(),
						igMainCanvas.smallBG_select.getHeight())) {
					gameSelectIndex = 4;
					doMaster(4);
					break;
				}
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + 115,
						m_b_Y_0 + 50,
						ui_Images[8].getWidth(),
						ui_Images[8].getHeight() + 20)) {
					gameSelectIndex1 = 0;
					break;
				}
				// 可收徒弟的数量随等级增加
				int size = 0;
				if (igMainGame.ogMember.ogmLevel >= 60) {
					size = 3;
				} else if (igMainGame.ogMember.ogmLevel >= 30) {
					size = 2;
				} else if (igMainGame.ogMember.ogmLevel >= 10) {
					size = 1;
				}
				for (int i = 0; i < size; i++) {
					if (igMainCanvas.isCollide(
							x,
							y,
							m_b_X_0
									+ 247
									+ (ui_Images[7].getWidth())
									* i,
							m_b_Y_0 + 195,
							ui_Images[8].getWidth(),
							ui_Images[8].getHeight() + 20)) {
						// gameSelectIndex1 is 0 for the master and 1..3 for apprentices. Status 2
						// reads the apprentice at gameSelectIndex1 - 1.
						gameSelectIndex1 = i + 1;
						break menuSwitch;
					}
				}
				pointTopIcon(x, y);
				pointRelationIcon(x, y);
				igPoinReBack(x, y);
				break;
			}
			if (gameMenuSubStatus == 1) {
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
					gameMenuSubStatus = 0;
					break;
				}
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
					int temp = ((Member) igMainGame.master
							.elementAt(0)).ogmUID;
					igMainGame.mgHasttable
							.put("playerID", temp + "");
					igMainGame.gameSendCmd(33028, false);
					gameMenuSubStatus = 0;
				}
				break;
			}
			if (gameMenuSubStatus == 2) {
				// 弟子信息
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
					gameMenuSubStatus = 0;
					break;
				}
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
					int temp = ((Member) igMainGame.student
							.elementAt(gameSelectIndex1 - 1)).ogmUID;
					igMainGame.mgHasttable.put("playerID",
							temp + "");
					igMainGame.gameSendCmd(33029, false);
					gameMenuSubStatus = 0;
				}
			}
			break;
		}
		case 81:
			doDie(x, y);
			break;
		case 97:
			dozhenfa(x, y);
			break;
		case 106:
			if (gameMenuSubStatus == 0) {
				int interval = 0;
				if (ScreenWidth > 480) {
					interval = 15;
				}
				for (int i = 0; i < 4; i++) {
					if (igMainCanvas.isCollide(x, y, m_b_X_0 + 20,
							m_b_Y_0 + 25 + (igMainCanvas.smallBG_select.getHeight() + 6 + interval) * i,
							igMainCanvas.smallBG_select.getWidth(), igMainCanvas.smallBG_select.getHeight())) {
						gameSelectIndex = i;
						if (igMainGame.chouren.size() > 0) {
							doChouRenAction(i);
							break menuSwitch;
						}
						igMainGame.gameInfo = "暂无仇人，操作失败！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						break menuSwitch;
					}
				}
				// The list takes taps only when there is at least one enemy.
				if (igMainGame.chouren.size() > 0) {
					igMainCanvas.ac.igPointerPressed(x, y);
				}
				pointTopIcon(x, y);
				pointRelationIcon(x, y);
				igPoinReBack(x, y);
				break;
			}
			if (gameMenuSubStatus == 1) {
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 60, m_b_Y_0, 65, 65)) {
					gameMenuSubStatus = 0;
				}
				break;
			}
			if (gameMenuSubStatus == 2) {
				// A tap outside the popup closes it. A tap inside that misses both buttons leaves
				// it open. fightType 0 and 1 tell the two buttons apart.
				if (igMainCanvas.isCollide(x, y, (ScreenWidth - k_roubo.getWidth()) / 2,
						(ScreenHeight - k_roubo.getHeight()) / 2, k_roubo.getWidth(), k_roubo.getHeight())) {
					if (igMainCanvas.isCollide(
							x,
							y,
							((ScreenWidth - k_roubo.getWidth()) >> 1) + 20,
							((ScreenHeight - roubo.getHeight()) >> 1) + 5,
							roubo.getWidth(), roubo.getHeight())) {
						igMainGame.mgHasttable.put("fightType", "0");
						int pid = ((Member) igMainGame.chouren
								.elementAt(igMainCanvas.ac.getIndex())).ogmUID;
						igMainGame.mgHasttable.put("playerID", pid + "");
						igMainGame.gameSendCmd(33912, true);
						break;
					}
					if (igMainCanvas.isCollide(
							x,
							y,
							((ScreenWidth - k_roubo.getWidth()) >> 1)
									+ roubo.getWidth() + 50,
							((ScreenHeight - roubo.getHeight()) >> 1) + 5,
							miji.getWidth(), miji.getHeight())) {
						igMainGame.mgHasttable.put("fightType", "1");
						int pid = ((Member) igMainGame.chouren
								.elementAt(igMainCanvas.ac.getIndex())).ogmUID;
						igMainGame.mgHasttable.put("playerID", pid + "");
						igMainGame.gameSendCmd(33912, true);
					}
					break;
				}
				gameMenuSubStatus = 0;
			}
			break;
		case 111:
			if (igMainCanvas.isCollide(x, y,
					m_b_X_0 + m_b_W_0 - ui_Images[4].getWidth() + ui_Images[1].getWidth() + 15,
					m_b_Y_0 + 40 + ui_Images[4].getHeight() + 10, ui_Images[1].getWidth(),
					ui_Images[1].getHeight())) {
				// The index is checked against the list size before reading it. Statuses 99, 69
				// and 101 send reduceType 2, 3 and 1. Any other status sends nothing, but the
				// panel still closes.
				if (igMainCanvas.cmdDatas != null && igMainCanvas.cmdDatas.size() > e_select_index) {
					if (GameHome.igGameStatus == 99) {
						igMainGame.mgHasttable.put("reduceType", "2");
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipUID + "");
						igMainGame.gameSendCmd(33500, false);
					} else if (GameHome.igGameStatus == 69) {
						igMainGame.mgHasttable.put("reduceType", "3");
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipUID + "");
						igMainGame.gameSendCmd(33500, false);
					} else if (GameHome.igGameStatus == 101) {
						igMainGame.mgHasttable.put("reduceType", "1");
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipUID + "");
						igMainGame.gameSendCmd(33500, false);
					}
					backGameUI();
				}
				break;
			}
			if (igPointrelBag(x, y, true)) {
				igMainCanvas.commonString = null;
				igMainGame.bagGoods = (Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index);
				// The description is requested only when it has not been loaded yet.
				if (igMainGame.bagGoods.EquipDescribe.equals(""))
					igMainGame.gameSendCmd(35032, false);
			}
			igPoinReBack(x, y);
			break;
		case 118:
			doPet(x, y);
			break;
		case 123:
			doNPCDialog(x, y);
			break;
		case 1000:
			doBuy(x, y);
			break;
		case 1004:
			if (igMainCanvas.isCollide(
					x,
					y,
					(ICanvas.ScreenWidth - ui_Images[2].getWidth()) / 2,
					(ICanvas.ScreenHeight - ui_Images[0].getHeight()) / 2
							+ 195 + 69, ui_Images[2].getWidth(),
					ui_Images[2].getHeight())) {
				igMainGame.display_Login = false;

				SysMsg msg1 = new SysMsg();
				msg1.goodsNameColor = 0x00ff00;
				msg1.fontColor = 0xff41e6;
				// The reward index runs from the day number minus one and stops at the last entry.
				// With continuous 7 and currentDay 3 it reads index 2. From day 7 on it always
				// reads index 6 and shows the other text.
				if (igMainGame.currentDay < igMainGame.continuous) {
					msg1.body = "领取"
						+ "<9"
						+ igMainGame.continMoney[igMainGame.currentDay - 1]
						+ ">"
						+ ",连续登录奖励丰厚";
				} else {
					msg1.body = "领取"
						+ "<9"
						+ igMainGame.continMoney[igMainGame.continuous - 1]
						+ ">"
						+ ",并获得神秘礼物！";
				}
				igMainCanvas.setMsg(msg1);

				backGameUI();
				// Players below level 15 are moved to tutorial step 1.
				if (igMainGame.ogMember.ogmLevel < 15) {
					igMainCanvas.gamePlaying.gamemiss.setMissStep(1);
				}
			}
			break;
		case 1005:
			pointRelationIcon(x, y);
			igPoinReBack(x, y);
			break;
		case 1006: {
			int interval = 36;
			if (gameMenuSubStatus == 0) {
				searchLoop: for (int i = 0; i < 3; i++) {
					if (igMainCanvas.isCollide(x, y, images_layout[1][0],
							images_layout[1][1] + (images_layout[1][3] + interval) * i, ui_Images[1].getWidth(),
							ui_Images[1].getHeight() + 12)) {
						// "break searchLoop" leaves only the loop. The top, relation and back
						// handlers below still get the tap.
						switch (i) {
						case 0:
							igMainCanvas.gameWorld.friendsSearch((byte) 1);
							break searchLoop;
						case 1:
							igMainCanvas.gameWorld.friendsSearch((byte) 0);
							break searchLoop;
						case 2:
							igMainCanvas.gameWorld.friendsSearch((byte) 2);
							break searchLoop;
						default:
							break searchLoop;
						}
					}
				}
			} else if (gameMenuSubStatus == 1) {
				for (int i = 0; i < 6; i++) {
					if (igMainCanvas.isCollide(x, y,
							m_b_X_0 + m_b_W_0 - 15 - igMainCanvas.smallBG_select.getWidth() * 2
									+ i % 2 * igMainCanvas.smallBG_select.getWidth(),
							m_b_Y_0 + 70 + i / 2 * igMainCanvas.smallBG_select.getHeight(),
							igMainCanvas.smallBG_select.getWidth(), igMainCanvas.smallBG_select.getHeight())) {
						e_select_index = i;
						doSearch(i);
					}
				}
				igMainCanvas.ac.igPointerPressed(x, y);
			}
			pointTopIcon(x, y);
			pointRelationIcon(x, y);
			igPoinReBack(x, y);
			break;
		}
		case 1024:
			// m_MyBotton[0] is the popup frame, and a tap outside it closes the popup. A tap on
			// the switch only flips m_MyBotton[3] and moves knob [1]; doSetKuaijie is not called
			// for it.
			if (igMainCanvas.isCollide(x, y, m_MyBotton[0].imgX, m_MyBotton[0].imgY,
					m_MyBotton[0].img.getWidth(), m_MyBotton[0].img.getHeight())) {
				boolean ifset = true;
				// 开关按钮
				if (m_MyBotton[3].ifOnkey) {
					if (igMainCanvas.isCollide(x, y, m_MyBotton[0].imgX + 3,
							m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img.getHeight()) / 2,
							m_MyBotton[3].img.getWidth(), m_MyBotton[3].img.getHeight())) {
						m_MyBotton[3].ifOnkey = false;
						// The knob sits 10 px in from the left when off, and at the switch width
						// minus 4 when on.
						m_MyBotton[1].setBotton_Image_X(m_MyBotton[0].imgX + 10);
						ifset = false;
					}
				} else if (igMainCanvas.isCollide(x, y,
						m_MyBotton[0].imgX + m_MyBotton[0].img.getWidth() - 3 - m_MyBotton[3].img.getWidth(),
						m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img.getHeight()) / 2,
						m_MyBotton[3].img.getWidth(), m_MyBotton[3].img.getHeight())) {
					m_MyBotton[3].ifOnkey = true;
					m_MyBotton[1].setBotton_Image_X(m_MyBotton[0].imgX + m_MyBotton[3].img.getWidth() - 4);
					ifset = false;
				}
				if (ifset) {
					doSetKuaijie(x, y, setType);
				}
				break;
			}
			backGameUI();
			break;
		case 1028:
			// && binds tighter than ||. This block runs for every sub-status except 0 and 3, and
			// for 0 or 3 only when the tap misses the top-right corner. A tap on that corner in
			// status 0 or 3 falls through to backGameUI below.
			if (gameMenuSubStatus != 0 && gameMenuSubStatus != 3 || !igMainCanvas.isCollide(x, y,
					((ScreenWidth - ui_back.getWidth()) >> 1) + ui_back.getWidth() - 35,
					((ScreenHeight - ui_back.getHeight()) >> 1) - 20, 60, 80)) {
				int subx = ((ScreenWidth - ui_back.getWidth()) >> 1) + 30;
				int suby = ((ScreenHeight - ui_back.getHeight()) >> 1) + 15;
				if (gameMenuSubStatus == 0) {
					igMainCanvas.ac.igPointerPressed(x, y);
					if (igMainCanvas.isCollide(x, y, subx,
							string_biwu.getHeight() + suby + icon_biwu.getHeight() + 10, icon_duobao.getWidth(),
							icon_duobao.getHeight() + string_duobao.getHeight())) {
						igMainGame.mgHasttable.put("playerID", igMainGame.ogMember.ogmUID + "");
						igMainGame.gameSendCmd(33901, true);
					}
				} else if (gameMenuSubStatus == 2) {
					if (igMainCanvas.isCollide(x, y, (ScreenWidth - k_roubo.getWidth()) >> 1,
							(ScreenHeight - k_roubo.getHeight()) >> 1, k_roubo.getWidth(), k_roubo.getHeight())) {
						if (igMainCanvas.isCollide(x, y, ((ScreenWidth - k_roubo.getWidth()) >> 1) + 20,
								((ScreenHeight - roubo.getHeight()) >> 1) + 5, roubo.getWidth(), roubo.getHeight())) {
							igMainGame.mgHasttable.put("fightType", "0");
							igMainGame.gameSendCmd(33912, true);
						} else if (igMainCanvas.isCollide(x, y,
								((ScreenWidth - k_roubo.getWidth()) >> 1) + roubo.getWidth() + 50,
								((ScreenHeight - roubo.getHeight()) >> 1) + 5, roubo.getWidth(), roubo.getHeight())) {
							igMainGame.mgHasttable.put("fightType", "1");
							igMainGame.gameSendCmd(33912, true);
						}
					}
					// Any tap in status 2 returns to status 0, whether or not it hit a fight
					// button.
					gameMenuSubStatus = 0;
				} else if (gameMenuSubStatus == 3) {
					igMainCanvas.ac1.doGrid(x, y);
					if (igMainCanvas.isCollide(x, y, subx, suby, icon_duobao.getWidth(),
							icon_duobao.getHeight() + string_duobao.getHeight())) {
						gameMenuSubStatus = 0;
					}
				} else if (gameMenuSubStatus == 4) {
					igMainCanvas.ac.igPointerPressed(x, y);
					if (igMainCanvas.isCollide(x, y,
							((ScreenWidth - ui_back.getWidth()) >> 1) + ui_back.getWidth() - 35,
							((ScreenHeight - ui_back.getHeight()) >> 1) - 20, 60, 80)) {
						gameMenuSubStatus = 3;
						// The grid area is 412x312 on screens other than 480 wide, and 330x250 at
						// 480.
						if (ScreenWidth != 480) {
							igMainCanvas.ac1.initGrid(((ScreenWidth - ui_back.getWidth()) >> 1) + 30
									+ icon_biwu.getWidth() + 50,
									((ScreenHeight - ui_back.getHeight()) >> 1) + 30 + duishou.getHeight(), 412, 312,
									g_s_points_02.getWidth(), g_s_points_02.getHeight(), 20, 20,
									igMainCanvas.myFaBao.size());
						} else {
							igMainCanvas.ac1.initGrid(((ScreenWidth - ui_back.getWidth()) >> 1) + 30
									+ icon_biwu.getWidth() + 50,
									((ScreenHeight - ui_back.getHeight()) >> 1) + 30 + duishou.getHeight(), 330, 250,
									g_s_points_02.getWidth(), g_s_points_02.getHeight(), 20, 20,
									igMainCanvas.myFaBao.size());
						}
					} else if (igMainCanvas.isCollide(x, y, ((ScreenWidth - ui_back.getWidth()) >> 1) + 10,
							((ScreenHeight - ui_back.getHeight()) >> 1) + ui_back.getHeight()
									- duobaoshuxing.getHeight() - 10, duobaoshuxing.getWidth(),
							duobaoshuxing.getHeight())) {
						gameMenuSubStatus = 7;
						String string = igMainCanvas.selfFaBao.EquipDescribe;
						igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(string,
								duobaoshuxingchakan.getWidth() - 40);
					}
				} else if (gameMenuSubStatus == 5) {
					int w = resizeBG.getWidth();
					int h = resizeBG.getHeight();
					int sx = (ScreenWidth - w) / 2;
					int sy = (ScreenHeight - h) / 2;
					if (igMainCanvas.isCollide(x, y, sx + w - ui_Images[0].getWidth(), sy + 10,
							ui_Images[0].getWidth(), ui_Images[0].getHeight())) {
						gameMenuSubStatus = 4;
						img_String = new String[]{"frame1", "frame2", "buy_signr"};
						initUIImage(img_String);
						if (ScreenWidth > 480) {
							frame_unselect = Image.resizeImage(ui_Images[0], 393.0F, frame_unselect.getHeight());
							frame_select = Image.resizeImage(ui_Images[1], 425.0F, frame_select.getHeight());
							igMainCanvas.ac.init(((ScreenWidth - ui_back.getWidth()) >> 1) + icon_biwu.getWidth() + 50,
									((ScreenHeight - ui_back.getHeight()) >> 1) + 30 + duishou.getHeight(), 425, 300,
									1028);
						} else {
							frame_unselect = Image.resizeImage(ui_Images[0], 315.0F, ui_Images[0].getHeight());
							frame_select = Image.resizeImage(ui_Images[1], 340.0F, ui_Images[1].getHeight());
							igMainCanvas.ac.init(((ScreenWidth - ui_back.getWidth()) >> 1) + 30 + icon_biwu.getWidth()
									+ 50, ((ScreenHeight - ui_back.getHeight()) >> 1) + 30 + duishou.getHeight(), 340,
									250, 1028);
						}
					}
					// ac1 gets the tap even when the close button above has just switched to
					// status 4.
					igMainCanvas.ac1.igPointerPressed(x, y);
				} else if (gameMenuSubStatus == 6) {
					if (igMainCanvas.isCollide(x, y, (ScreenWidth - k_roubo.getWidth()) >> 1,
							(ScreenHeight - k_roubo.getHeight()) >> 1, k_roubo.getWidth(), k_roubo.getHeight())) {
						if (igMainCanvas.isCollide(x, y, ((ScreenWidth - k_roubo.getWidth()) >> 1) + 20,
								((ScreenHeight - roubo.getHeight()) >> 1) + 5, roubo.getWidth(), roubo.getHeight())) {
							igMainGame.mgHasttable.put("fightType", "0");
							igMainGame.gameSendCmd(33904, true);
							// Only fightType 0 returns to status 5 here. Type 1 leaves the status
							// at 6.
							gameMenuSubStatus = 5;
						} else if (igMainCanvas.isCollide(x, y,
								((ScreenWidth - k_roubo.getWidth()) >> 1) + roubo.getWidth() + 50,
								((ScreenHeight - roubo.getHeight()) >> 1) + 5, roubo.getWidth(), roubo.getHeight())) {
							igMainGame.mgHasttable.put("fightType", "1");
							igMainGame.gameSendCmd(33904, true);
						}
					} else {
						gameMenuSubStatus = 5;
					}
				} else if (gameMenuSubStatus == 7) {
					// Any tap in status 7 closes the attribute text and drops the wrapped string.
					igMainCanvas.commonString = null;
					gameMenuSubStatus = 4;
				}
				pointTopIcon(x, y);
				break;
			}
			backGameUI();
			break;
		case 1029:
			doHomeFriend(x, y);
			break;
		case 1030:
			igPoinReSnsCangku(x, y);
			break;
		case 1036:
			igPoinReMMOCangku(x, y);
			break;
		case 1037: {
			int _w = ui_Images[4].getWidth() / 5;
			ui_Images[4].getHeight();
			int _w_ = ui_Images[2].getWidth();
			int _h_ = ui_Images[2].getHeight();
			int columns = ui_Images[4].getWidth() / _w;
			int interval = 0;
			if (ScreenWidth > 480) {
				interval = 15;
			}
			if (gameMenuSubStatus == 1) {
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)) {
					gameMenuSubStatus = 0;
					break;
				}
				// 确定购买
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 110, 83)) {
					igMainGame.mgHasttable.put("Goodstype",(((Goods) igMainCanvas.gameHome.Goods
									.elementAt(igMainCanvas.ac1.e_select_index)).GoodsType)+"");
					igMainGame.mgHasttable.put("GoodsID",(((Goods) igMainCanvas.gameHome.Goods
									.elementAt(igMainCanvas.ac1.e_select_index)).EquipUID)+"");
					igMainGame.mgHasttable.put("GoodsNum",s_Number+"");
					igMainGame.mgHasttable.put("GoodsMoney",(((Goods) igMainCanvas.gameHome.Goods
									.elementAt(igMainCanvas.ac1.e_select_index)).Price)+"");
					igMainGame.gameSendCmd(34087, true);
					gameMenuSubStatus = 0;
					break;
				}
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_X - 50,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_Y, 123, 113)) {
					if (((Goods) igMainCanvas.gameHome.Goods
							.elementAt(igMainCanvas.ac1.e_select_index)).equipKind == 1) {
						s_Number = 1;
						break;
					}
					s_Number++;
					s_Number = (s_Number > 20 ? 1 : s_Number);
					break;
				}
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_X - 10,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_Y, 103,
						113)) {
					if (((Goods) igMainCanvas.gameHome.Goods
							.elementAt(igMainCanvas.ac1.e_select_index)).equipKind == 1) {
						s_Number = 1;
						break;
					}
					s_Number--;
					s_Number = (s_Number < 1 ? 20 : s_Number);
				}
				break;
			}
			for (int i = 0; i < 5; i++) {
				// The five tabs are stacked 46 px apart, plus 15 on wider screens. Each sends a
				// fixed NPC id.
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + 12, m_b_Y_0 + 56 + (interval + 46) * i, _w_, _h_)) {
					select_small_icon = i;
					if (i == 0) {
						igMainGame.mgHasttable.put("NPCID", "101");
					} else if (i == 1) {
						igMainGame.mgHasttable.put("NPCID", "112");
					} else if (i == 2) {
						igMainGame.mgHasttable.put("NPCID", "102");
					} else if (i == 3) {
						igMainGame.mgHasttable.put("NPCID", "104");
					} else if (i == 4) {
						igMainGame.mgHasttable.put("NPCID", "105");
					}
					igMainGame.gameSendCmd(33085, true);
					break menuSwitch;
				}
			}
			if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth(),
					m_b_Y_0 + igMainCanvas.ac1.clip_Y + igMainCanvas.ac1.clip_H + 10, ui_Images[5].getWidth(),
					ui_Images[5].getHeight())) {
				s_Number = 1;
				gameMenuSubStatus = 1;
				break;
			}
			if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth() * 2,
					m_b_Y_0 + igMainCanvas.ac1.clip_Y + igMainCanvas.ac1.clip_H + 10, ui_Images[9].getWidth(),
					ui_Images[9].getHeight())) {
				igMainGame.gameSendCmd(33102, true);
				break;
			}
			igMainCanvas.ac1.doGrid(x, y);
			pointTopIcon(x, y);
			igPoinReBack(x, y);
			break;
		}
		case 1038:
			if (gameMenuSubStatus == 0) {
				if (igMainCanvas.isCollide(x, y,
						((ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth()) >> 1)
								+ igMainCanvas.gamePlaying.gameui.ui_back.getWidth() - 50,
						((ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight()) >> 1) + 4, 50, 50)) {
					// jionIndex -1 means no job chosen, so closing or switching tabs always clears
					// the choice.
					jionIndex = -1;
					gameMenuSubStatus = 0;
					backGameUI();
					break;
				}
				for (int i = 0; i < jr_choice.length; i++) {
					if (checkRangs(x, y,
							((ScreenWidth - ui_back.getWidth()) >> 1) + 12
									+ jr_choice[i].getWidth() * i,
							((ScreenHeight - ui_back.getHeight()) >> 1) + 22,
							jr_choice[i].getWidth(), jr_choice[i].getHeight())) {
						switch (i) {
						case 0:
							igMainCanvas.seleteI = 0;
							break;
						case 1:
							igMainCanvas.seleteI = 1;
							break;
						default:
							break;
						}
						jionIndex = -1;
					}
				}

				for (int i = 0; i < 4; i++) {
					if (checkRangs(
							x,
							y,
							((ScreenWidth - ui_back.getWidth()) >> 1) + 12,
							((ScreenHeight - ui_back.getHeight()) >> 1) + 3
									+ jr_choice[0].getHeight() + 30
									- (jr_yn[1].getHeight() - jr_yn[0].getHeight())
									/ 2 + jr_yn[0].getHeight() * i,
							jr_yn[1].getWidth(), jr_yn[1].getHeight())) {
						jionIndex = i;
						break;
					}
				}

				if (checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1) + 7
								+ jr_yn[1].getWidth() + 20 + jr_ms.getWidth()
								- jr_jr.getWidth(),
						((ScreenHeight - ui_back.getHeight()) >> 1)
								+ ui_back.getHeight() - jr_jr.getHeight() - 10,
						jr_jr.getWidth(), jr_jr.getHeight())) {
					// Without a chosen job the tutorial moves to step 1001 and a hint is shown
					// instead of the confirm step.
					if (jionIndex != -1) {
						gameMenuSubStatus = 1;
						break;
					}
					igMainCanvas.gamePlaying.gamemiss.setMissStep(1001);
					igMainGame.gameInfo = "请选择您想要的职业！";
					igMainCanvas.isTiShi = 2;
				}
				break;
			}
			if (gameMenuSubStatus == 1) {
				int secImageX = (ICanvas.ScreenWidth - sec_bg.getWidth()) >> 1;
				int secImageY = (ICanvas.ScreenHeight - sec_bg.getHeight()) >> 1;
				int exit_downY = sec_bg.getHeight() + secImageY - sec_qd.getHeight() - 10;
				if (checkRangs(x, y, secImageX + 10, exit_downY,
						sec_qd.getWidth(), sec_qd.getHeight())) {
					// The job value sent to the server is the row index, shifted by 4 for the
					// second tab, so tab 0 gives 0..3 and tab 1 gives 4..7. For example, tab 1,
					// row 2 sends 6.
					if (igMainCanvas.seleteI == 0) {
						igMainGame.mgHasttable.put("jion", jionIndex + "");
					} else if (igMainCanvas.seleteI == 1) {
						igMainGame.mgHasttable.put("jion", (jionIndex + 4) + "");
					}
					jionIndex = -1;

					gameMenuSubStatus = 0;
					backGameUI();
					igMainGame.gameSendCmd(33335, true);
					break;
				}
				if (checkRangs(x, y,
						sec_bg.getWidth() + secImageX - sec_fh.getWidth() - 10, exit_downY,
						sec_fh.getWidth(), sec_fh.getHeight())) {
					jionIndex = -1;
					gameMenuSubStatus = 0;
				}
			}
			break;
		case 1039:
			for (int i = 0; i < 6; i++) {
				if (igMainCanvas.isCollide(x, y,
						m_b_X_0 + m_b_W_0 - 15 - igMainCanvas.smallBG_select.getWidth() * 2
								+ i % 2 * igMainCanvas.smallBG_select.getWidth(),
						m_b_Y_0 + 70 + i / 2 * igMainCanvas.smallBG_select.getHeight(),
						igMainCanvas.smallBG_select.getWidth(), igMainCanvas.smallBG_select.getHeight())) {
					e_select_index = i;
					doSearch(i);
				}
			}
			igMainCanvas.ac.igPointerPressed(x, y);
			pointTopIcon(x, y);
			pointRelationIcon(x, y);
			igPoinReBack(x, y);
			break;
		case 1045:
			igPoinReSnsGuoShi(x, y);
			break;
		case 1047:
			if (igMainCanvas.isCollide(x, y, igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y, igMainCanvas.ac.clip_W,
					igMainCanvas.ac.clip_H)) {
				igMainCanvas.ac.igPointerPressed(x, y);
				break;
			}
			pointTopIcon(x, y);
			igPoinReBack(x, y);
			// Type 101 allows a new help entry only while fewer than 4 entries exist. Type 102
			// also allows deleting the selected entry by its fromID.
			if (igMainCanvas.cmdDatas != null && igMainCanvas.cmdDatas.size() > 0) {
				int zoom = 240;
				if (ICanvas.ScreenWidth != 480) {
					zoom = 300;
				}
				if (((SysMsg) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).type == 101
						&& igMainCanvas.cmdDatas.size() < 4) {
					if (checkRangs(x, y,
							((ICanvas.ScreenWidth - ui_back.getWidth()) >> 1) + 7 + zoom + 8,
							((ICanvas.ScreenHeight - ui_back.getHeight()) >> 1) + 32 + yj_lz.getHeight() + 10,
							yj_tj.getWidth(), yj_tj.getHeight())) {
						igMainCanvas.gameWorld.inputGMhelp((byte) 0, 0, null);
					}
					break;
				}
				if (((SysMsg) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).type == 102) {
					if (checkRangs(x, y,
							((ICanvas.ScreenWidth - ui_back.getWidth()) >> 1) + 7 + zoom + 8,
							((ICanvas.ScreenHeight - ui_back.getHeight()) >> 1) + 32 + yj_lz.getHeight() + 10,
							yj_tj.getWidth(), yj_tj.getHeight()) && igMainCanvas.cmdDatas.size() < 4) {
						igMainCanvas.gameWorld.inputGMhelp((byte) 0, 0, null);
						break;
					}
					if (!checkRangs(x, y,
							((ICanvas.ScreenWidth - ui_back.getWidth()) >> 1) + 7 + zoom + yj_lz.getWidth()
									- yj_sc.getWidth() - 8,
							((ICanvas.ScreenHeight - ui_back.getHeight()) >> 1) + 32 + yj_lz.getHeight() + 10,
							yj_sc.getWidth(), yj_sc.getHeight())) {
						break;
					}
					igMainGame.mgHasttable.put("messageID",
							"" + ((SysMsg) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).fromID);
					igMainGame.gameSendCmd(33113, true);
				}
			}
			break;
		case 1048:
			doSale(x, y);
			break;
		case 1049:
			doKetingJiaju(x, y);
			break;
		case 1052: {
			if (igMainCanvas.isCollide(x, y, igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y, igMainCanvas.ac.clip_W,
					igMainCanvas.ac.clip_H)) {
				igMainCanvas.ac.igPointerPressed(x, y);
				break;
			}
			int zoom;
			if (ScreenWidth > 480) {
				zoom = 300;
			} else {
				zoom = 240;
			}
			// 使用称号
			if (igMainCanvas.isCollide(x, y,
					((ScreenWidth - ui_back.getWidth()) >> 1) + zoom + ui_Images[2].getWidth()
							- ui_Images[3].getWidth(),
					((ScreenHeight - ui_back.getHeight()) >> 1) + 32 + 10 + ui_Images[2].getHeight() + 5,
					ui_Images[3].getWidth(), ui_Images[3].getHeight())) {
				// Each title row is a String array: [0] id, [1] name and [2] "1" when the title is
				// in use.
				if (!((String[]) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex))[2].equals("1")) {
					igMainGame.mgHasttable.put("titleID",
							"" + ((String[]) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex))[0]);
					igMainGame.mgHasttable.put("titleName",
							"" + ((String[]) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex))[1]);
					igMainGame.gameSendCmd(33707, true);
					break;
				}
				igMainGame.gameInfo = "此称号正在使用！";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			}
			for (int i = 0; i < 3; i++) {
				if (igMainCanvas.isCollide(x, y, images_layout[6][0],
						images_layout[6][1] + images_layout[6][3] * i, images_layout[6][2], images_layout[6][3])) {
					if (i == 0) {
						backGameUI();
						toGameUI(49, -1);
						break menuSwitch;
					}
					if (i == 1) {
						backGameUI();
						igMainGame.gameSendCmd(34063, true);
					}
				}
			}
			igPoinReBack(x, y);
			break;
		}
		case 1053:
			doNearFriends(x, y);
			break;
		case 1058:
			doThree(x, y);
			break;
		case 1060:
			doRecord(x, y);
			break;
		case 1061:
			doReceive(x, y);
			break;
		case 1062:
			doDiamond(x, y);
			break;
		case 1064:
			if (checkRangs(
					x,
					y,
					((ScreenWidth - ui_back.getWidth()) >> 1)
							+ ui_back.getWidth() - nf_close.getWidth(),
					(ScreenHeight - ui_back.getHeight()) >> 1,
					nf_close.getWidth(), nf_close.getHeight())) {
				backGameUI();
			}
			igMainCanvas.ac.igPointerPressed(x, y);
			break;
		case 1065:
			doZiDongDaGuai(x, y);
			break;
		case 1066:
			// Until resizeBG has been set this panel ignores taps.
			if (resizeBG != null) {
				int w = resizeBG.getWidth();
				int h = resizeBG.getHeight();
				int sx = (ScreenWidth - w) / 2;
				int sy = (ScreenHeight - h) / 2;
				if (igMainCanvas.isCollide(x, y, sx + w - ui_Images[0].getWidth(), sy + 10,
						ui_Images[0].getWidth(), ui_Images[0].getHeight())) {
					backGameUI();
				}
				igMainCanvas.ac.igPointerPressed(x, y);
			}
			break;
		case 1067:
			doPVEtiaozhan(x, y);
			break;
		default:
			break;
		}
	}
}
