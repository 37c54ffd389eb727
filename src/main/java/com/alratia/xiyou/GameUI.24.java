package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class GameUI extends ICanvas {
	public int i_en_num;
	public short i_en_nummax1;
	public String[] img_String;
	int jiange_x;
	MyBottom[] m_MyBotton;
	int startPostion_x;
	public Image[] ui_Images;
	public Image ui_back;
	public int i_en_stat = 0;
	public int maxnum = 10;
	public Vector v_goosd = new Vector<>();
	public Image frame_select = null;
	public Image frame_unselect = null;
	public int gameMenuSubStatus = 0;
	public Image charu = null;
	public Image duihuakuang = null;
	public Image fasong = null;
	public Image biaoqingdikuang = null;
	public Image trangle_right = null;
	public Image trangle_left = null;

	/**
	 * Fills slot i_en_stat (0, 1 or 2) with gds; picking slot 0 clears slots 1 and 2, so the other
	 * slots must be picked again afterwards. goods is cleared on every path.
	 */
	public void igPoinReAddwp(Goods gds) {
		if (i_en_stat == 0) {
			m_MyBotton[0].gs = gds;
			m_MyBotton[1].gs = null;
			m_MyBotton[2].gs = null;

			if (m_MyBotton[0].gs.isActo == 1) {
				// 有动作
				igMainGame.mgHasttable.put("isEquip", "0");
			} else {
				// 无动作
				igMainGame.mgHasttable.put("isEquip", "1");
			}

			switch (igGameMenu) {
			case 79:
				igMainGame.mgHasttable.put("EquipIndex", new StringBuilder()
						.append(m_MyBotton[0].gs.EquipIndex).toString());
				igMainGame.gameSendCmd(54200, true);
				break;

			case 83:
				igMainGame.mgHasttable.put("EquipIndex", new StringBuilder()
						.append(m_MyBotton[0].gs.EquipIndex).toString());
				igMainGame.gameSendCmd(54202, true);
				break;

			case 85:
				igMainGame.mgHasttable.put("EquipIndex", new StringBuilder()
						.append(m_MyBotton[0].gs.EquipIndex).toString());
				igMainGame.gameSendCmd(54206, true);
				break;

			case 101:
				// This menu sends EquipUID under the key "EquipIndex"; menu 115 sends goodsNot
				// under the same key.
				igMainGame.mgHasttable.put("EquipIndex", new StringBuilder()
						.append(m_MyBotton[0].gs.EquipUID).toString());
				igMainGame.gameSendCmd(34213, true);
				break;
			case 115:
				igMainGame.mgHasttable.put("EquipIndex", new StringBuilder()
						.append(m_MyBotton[0].gs.goodsNot).toString());
				igMainGame.gameSendCmd(54218, true);
				break;
			default:
				break;
			}
		} else if (i_en_stat == 1) {
			if (gds.equipKind != 1) {
				m_MyBotton[1].gs = gds;
				i_en_num = 0;
				// i_en_num totals EquipNum over every stack with the same EquipUID, e.g. stacks of
				// 5 and 3 give 8.
				for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {
					int jk = ((Goods) igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
					if (jk == m_MyBotton[1].gs.EquipUID) {
						i_en_num += ((Goods) igMainGame.ogMember.HeroEquiment
								.elementAt(j)).EquipNum;
					}
				}
				if (igGameMenu == 84) {
					// Needs slot 0 filled first; m_MyBotton[0].gs is dereferenced here without a
					// null check.
					if (m_MyBotton[0].gs.isActo == 1) {
						// 有动作
						igMainGame.mgHasttable.put("isEquip", "0");
					} else {
						// 无动作
						igMainGame.mgHasttable.put("isEquip", "1");
					}
					igMainGame.mgHasttable.put("EquipIndex", new StringBuilder()
							.append(m_MyBotton[0].gs.EquipIndex).toString());
					igMainGame
							.gameSendCmd(54204, true);
				}
			}
		} else if (i_en_stat == 2) {
			m_MyBotton[2].gs = gds;
			if (m_MyBotton[2].s.equals("幸运石")) {
				i_en_nummax1 = 0;
				for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {
					// Only stacks with EquipUID 4007 count towards the slot-2 limit in this
					// branch.
					if (((Goods) igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID == 4007) {
						i_en_nummax1 += ((Goods) igMainGame.ogMember.HeroEquiment
								.elementAt(j)).EquipNum;
					}
				}
				// maxnum becomes the smaller of the two, e.g. 25 owned with maxnum 10 gives 10, 4
				// owned gives 4. maxnum is not reset here, so it can only stay or shrink.
				maxnum = (i_en_nummax1 > maxnum) ? maxnum : i_en_nummax1;
				s_Number = (byte) maxnum;
				igMainGame.gameInfo = "加入幸运石";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(
						1035, -1);
			} else if (igGameMenu == 85) {
				// Menu 85 always limits slot 2 to one item.
				i_en_nummax1 = 1;
			} else {
				i_en_nummax1 = 0;
				for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {
					int jk = ((Goods) igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
					if (jk == m_MyBotton[2].gs.EquipUID) {
						i_en_nummax1 += ((Goods) igMainGame.ogMember.HeroEquiment
								.elementAt(j)).EquipNum;
					}
				}
			}
		}
		goods = null;
	}

	/**
	 * Rebuilds v_goosd from scratch, so repeated calls never duplicate entries: all shenVector
	 * items first, then hero equipment with equipKind 1 except GoodsType 12, keeping list order.
	 */
	public void upZB() {
		v_goosd.removeAllElements();
		for (int i = 0; i < igMainCanvas.shenVector.size(); i++) {
			v_goosd.addElement(igMainCanvas.shenVector.elementAt(i));
		}

		for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {
			// 需要得到装备列表
			if (((Goods) igMainGame.ogMember.HeroEquiment.elementAt(j)).equipKind == 1
					&& ((Goods) igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType != 12) {
				v_goosd.addElement(igMainGame.ogMember.HeroEquiment
						.elementAt(j));
			}
		}
	}

	public void igPoinReMMOCangku(int x, int y) {
		// This hit box must stay in step with the operation button drawn in drawMMOCangku; it is
		// 20 px larger than ui_Images[1] in each direction.
		if (gameMenuSubStatus == 0) {
			// 操作按钮区域
			if (igMainCanvas.isCollide(
					x,
					y,
					m_b_X_0 + m_b_W_0 - ui_Images[4].getWidth()
							+ ui_Images[1].getWidth() + 15,
					m_b_Y_0 + 40 + ui_Images[4].getHeight() + 10,
					ui_Images[1].getWidth() + 20,
					ui_Images[1].getHeight() + 20)) {
				if (igMainCanvas.cmdDatas == null
						|| igMainCanvas.cmdDatas.size() <= e_select_index) {
					igMainGame.gameInfo = "操作失败，无物品！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(
							55, -1);
				} else {
					// parseByte throws if "operation" is missing or not numeric. Operation 21 goes
					// to transaction input instead of the quantity popup.
					if (Byte.parseByte((String) igMainGame.mgHasttable
							.get("operation")) == 21) {
						igMainCanvas.gameWorld.inputTransation();
					} else {
						s_Number = 1;
						// Sub-status 1 routes the next touch to the quantity popup, starting at 1.
						gameMenuSubStatus = 1;
					}
				}
			} else {
				// 背包区域
				if (igPointrelBag(x, y, true)) {
					// Clearing commonString makes drawMMOCangku rebuild the description for the
					// new selection.
					igMainCanvas.payPre = 0;
					igMainCanvas.commonString = null;
					if (igMainCanvas.cmdDatas.size() > e_select_index) {
						igMainGame.bagGoods = (Goods) igMainCanvas.cmdDatas
								.elementAt(e_select_index);
						// Command 35032 is sent only while the selected goods has no description
						// yet.
						if (igMainGame.bagGoods.EquipDescribe.equals("")) {
							igMainGame.gameSendCmd(
									35032, false);
						}
					}
				}
				// 关闭按钮区域
				if (Byte.parseByte((String) igMainGame.mgHasttable
						.get("operation")) == 21) {
					// >> binds looser than -, so this centres ui_back: width 800 and image 600
					// give x 100, and the 50×50 close box starts at 650.
					if (checkRangs(x, y, (ScreenWidth - ui_back.getWidth() >> 1)
							+ ui_back.getWidth() - 50, (ScreenHeight
							- ui_back.getHeight() >> 1) + 4, 50, 50)) {
						backGameUI();
						igMainGame.gameSendCmd(33816, true);
					}
				} else {
					igPoinReBack(x, y);
				}
			}
		} else if (gameMenuSubStatus == 1) {
			// In the popup, plus wraps past EquipNum back to 1 and minus wraps below 1 to
			// EquipNum; with EquipNum 3, pressing plus at 3 gives 1.
			if (igMainCanvas.isCollide(x, y,
					igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90.0F, 63.0F)) {
				// 返回按钮
				gameMenuSubStatus = 0;
			} else if (igMainCanvas.isCollide(x, y,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90.0F, 63.0F)) {
				// 确定按钮
				igMainGame.mgHasttable.put("yaoID", new StringBuilder()
						.append(
								((Goods) igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipUID)
						.toString());
				igMainGame.mgHasttable.put("GoodsID", new StringBuilder()
						.append(
								((Goods) igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipIndex)
						.toString());
				igMainGame.mgHasttable.put("GoodsNum", new StringBuilder()
						.append(s_Number).toString());
				igMainGame.gameSendCmd(33084, true);
				gameMenuSubStatus = 0;
			} else if (igMainCanvas.isCollide(x, y,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_Y, 53.0F, 63.0F)) {
				// 加号
				s_Number = (byte) (++s_Number > ((Goods) igMainCanvas.cmdDatas.elementAt(
						e_select_index)).EquipNum ? 1 : s_Number);
			} else if (igMainCanvas.isCollide(x, y,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_Y, 53.0F, 63.0F)) {
				// 减号
				s_Number = (byte) (--s_Number < 1 ? ((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).EquipNum : s_Number);
			}
		}
	}

	public void drawMMOCangku(Graphics ui_g) {
		drawMoney(ui_g, m_b_X_0 + 32, m_b_Y_0 + m_b_H_0 - 26 - m_bg_h);

		// 设置剪切区
		ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		ui_g.drawImage(ui_Images[0], m_b_X_0 + 20, m_b_Y_0 + 20, 0);

		ui_g.drawImage(ui_Images[4], m_b_X_0 + m_b_W_0 - 15
				- ui_Images[4].getWidth(), m_b_Y_0 + 40, 0);
		// 操作按钮，图片随操作类型而定
		if (Byte.parseByte((String) igMainGame.mgHasttable.get("operation")) == 0) {
			ui_g.drawImage(ui_Images[5], m_b_X_0 + m_b_W_0
					- ui_Images[4].getWidth() + ui_Images[1].getWidth() + 15,
					m_b_Y_0 + 40 + ui_Images[4].getHeight() + 10, 0);
		} else if (Byte.parseByte((String) igMainGame.mgHasttable
				.get("operation")) == 21) {
			ui_g.drawImage(ui_Images[7], m_b_X_0 + m_b_W_0
					- ui_Images[4].getWidth() + ui_Images[1].getWidth() + 15,
					m_b_Y_0 + 40 + ui_Images[4].getHeight() + 10, 0);
		} else {
			ui_g.drawImage(ui_Images[6], m_b_X_0 + m_b_W_0
					- ui_Images[4].getWidth() + ui_Images[1].getWidth() + 15,
					m_b_Y_0 + 40 + ui_Images[4].getHeight() + 10, 0);
		}

		int size = igMainCanvas.cmdDatas.size();
		// The null check keeps parseByte from throwing when "bagType" is absent; menu 1036 with
		// bag type 2 draws maxBag cells instead of only the filled ones.
		if (igGameMenu == 1036
				&& igMainGame.mgHasttable.get("bagType") != null
				&& Byte.parseByte((String) igMainGame.mgHasttable
						.get("bagType")) == 2) {
			size = igMainGame.maxBag;
		}
		// 绘制物品格子，未选中物品时显示其说明
		if (!drawbagg(ui_g, igMainCanvas.cmdDatas, m_b_X_0 + 18, m_b_Y_0 + 66,
				box_Clip_W / (cell_W + 7), 7, size, m_b_X_0 + 15,
				m_b_Y_0 + 62, box_Clip_W, box_Clip_H)) {
			// The wrapped text is built once and cached in commonString; a drawbagg result of true
			// clears it at 301 so it is rebuilt later.
			if (igMainCanvas.commonString == null) {
				if (!igMainGame.bagGoods.EquipDescribe.equals("")) {
					for (int j = 0; j < igMainCanvas.cmdDatas.size(); j++) {
						Goods goods = (Goods) igMainCanvas.cmdDatas.elementAt(j);
						if (e_select_index == j) {
							String str;
							// Equipment shows only its description; other goods prefix the name
							// with the "|" separator.
							if (goods.equipKind == 1) {
								str = goods.EquipDescribe;
							} else {
								str = goods.EquipName + "|";
								str = str + goods.EquipDescribe;
							}
							igMainCanvas.commonString = igMainCanvas
									.addStrbuffer_1(str, ui_Images[4]
											.getWidth() - 28);
							break;
						}
					}
				}
			}

			igMainCanvas.drawScrollLine(ui_g, igMainCanvas.commonString,
					m_b_X_0 + m_b_W_0 - 15 - ui_Images[4].getWidth() + 18 - 10,
					m_b_Y_0 + 40 + 36, ui_Images[4].getWidth() - 28 + 10,
					ui_Images[4].getHeight() - 45, 1);

		} else {
			igMainCanvas.commonString = null;
		}

		if (gameMenuSubStatus == 1) {
			igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(ui_g, "数量选择",
					"确定", "返回", 1);
		}
	}

	public static int dikuang_x, dikuang_y;
	public static Image[] chat = null;
	public static Image xiazudui = null;
	public static Image mood = null;
	public static Image[] mood1 = null;
	public CutString cutString;

	public Goods goods = null;

	public void loadChatImage() {
		img_String = new String[] { "close", "frame1" };
		initUIImage(img_String);
		frame_unselect = Image.resizeImage(ui_Images[0], 383f,
				ui_Images[1].getHeight());
		frame_select = Image.resizeImage(ui_Images[1], 391f,
				ui_Images[1].getHeight());
		chat = new Image[20];
		chat[0] = null;
		chat[1] = Image.createImage("/chat1.png");
		chat[2] = Image.createImage("/close.png");// 关闭
		for (int i = 3; i <= 18; i++) {
			chat[i] = Image.createImage("/chat" + i + ".png");
		}
		if (ScreenWidth > 480) {
			for (int i = 3; i <= 18; i++) {
				chat[i] = (resizeImage(chat[i], 0));
			}
			// Runs after chat[3] is rescaled, so the panel height uses the scaled tab height; keep
			// this order.
			chat[1] = Image.resizeImage(chat[1], ScreenWidth, ScreenHeight
					- chat[3].getHeight());
			chat[2] = (resizeImage(chat[2], 0));
		}

		dikuang_x = (ScreenWidth - chat[1].getWidth()) / 2;
		// The +51 pushes the panel 25 px below centre, e.g. height 480 and panel 400 give (480 -
		// 400 + 51) / 2 = 65.
		dikuang_y = (ScreenHeight - chat[1].getHeight() + 51) / 2;
		// Centres the tab strip (chat[3] plus five chat[4]) inside chat[1].
		jiange_x = ((chat[1].getWidth())
				- (chat[3].getWidth() + chat[4].getWidth() * 5)) / 2;
		xiazudui = Image.createImage("xiazudui.png");
		xiazudui = Image.resizeImage(xiazudui, 1.0F, xiazudui.getHeight());
		charu = Image.createImage("charu.png");
		if (ScreenWidth > 480) {
			charu = resizeImage(charu, 0);
		}
		duihuakuang = Image.createImage("duihuakuang.png");
		duihuakuang = Image.resizeImage(duihuakuang,
				duihuakuang.getWidth() + 60, duihuakuang.getHeight());
		fasong = Image.createImage("fasong.png");
		if (ScreenWidth > 480) {
			fasong = resizeImage(fasong, 0);
		}
		mood = Image.createImage("/mood.png"); // 加载表情
		mood1 = new Image[34];
		// The strip holds 34 equal frames; multiplying before dividing avoids drift, e.g. width
		// 680 gives 20 px frames and frame 5 at x 100. Each frame is then doubled.
		for (int i = 0; i < 34; i++) {
			mood1[i] = Image.createImage(mood, mood.getWidth() * i
					/ 34, 0, mood.getWidth() / 34
					, mood.getHeight(), 0);
			mood1[i] = Image.resizeImage(mood1[i], mood1[i].getWidth() * 2,
					mood1[i].getHeight() * 2);
		}

		biaoqingdikuang = Image.createImage("/biaoqingdikuang.png");
		biaoqingdikuang = Image.resizeImage(biaoqingdikuang,
				biaoqingdikuang.getWidth() * 2, biaoqingdikuang.getHeight() * 2);

		// 箭头
		trangle_right = Image.createImage("/buy_signr.png");
		trangle_left = Image.createImage("/buy_signl.png");
		if (ScreenWidth > 480) {
			trangle_right = resizeImage(trangle_right, 0);
			trangle_left = (resizeImage(trangle_left, 0));
		}

		cutString = new CutString(igMainCanvas);

		int zoomH = 0, zoomW = 0;
		if (ScreenWidth > 480) {
			zoomH = -30;
			zoomW = 10;
		}
		igMainCanvas.ac.init(dikuang_x + 10 + zoomW, dikuang_y + 30, chat[1]
				.getWidth() - 20 + 30 - zoomW, chat[1].getHeight() - 90 + zoomH, 60);
	}

	/**
	 * Positions are recomputed every frame with the same formulas as loadChatImage.
	 */
	public void doDrawChatAll(Graphics graphics) {
		startPostion_x = (ScreenWidth - (chat[3].getWidth() + chat[4]
				.getWidth() * 5)) / 2;
		// 计算对话框底部坐标
		dikuang_x = (ScreenWidth - chat[1].getWidth()) / 2;
		dikuang_y = (ScreenHeight - chat[1].getHeight() + 51) / 2;
		jiange_x = ((chat[1].getWidth())
				- (chat[3].getWidth() + chat[4].getWidth() * 5)) / 2;
		int zoomH = 0;
		if (ScreenWidth > 480) {
			zoomH = 5;
		}
		// Tabs are drawn before chat[1] so the panel covers their lower edge.
		for (int i = 0; i < 5; i++) {
			// 对话框
			graphics.drawImage(chat[4], dikuang_x + jiange_x + chat[3].getWidth()
					+ chat[4].getWidth() * i, dikuang_y - chat[4].getHeight() + 9 + zoomH, 0);
		}
		graphics.drawImage(chat[1], dikuang_x, dikuang_y, 0);
		graphics.drawImage(chat[3], dikuang_x+jiange_x, dikuang_y - chat[3].getHeight() + 12 + zoomH, 0);

		graphics.drawImage(chat[5], dikuang_x + jiange_x + 17, dikuang_y - chat[4].getHeight() / 2, 0);
		int zoomSW = 0;
		if(ScreenWidth > 480){
			zoomSW = - 3;
		}
		// Icons sit at the middle of each chat[4] tab, shifted 14 px left, 3 more on wide screens.
		graphics.drawImage(chat[8], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() / 2 - 14 + zoomSW,
				dikuang_y - chat[4].getHeight() / 2 + 2, 0);
		graphics.drawImage(chat[10], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() - 14 + chat[4].getWidth() / 2 + zoomSW,
				dikuang_y - chat[4].getHeight() / 2 + 2, 0);
		graphics.drawImage(chat[12], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() * 2 - 14 + chat[4].getWidth() / 2 + zoomSW,
				dikuang_y - chat[4].getHeight() / 2 + 2, 0);
		graphics.drawImage(chat[14], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() * 3 - 14 + chat[4].getWidth() / 2 + zoomSW,
				dikuang_y - chat[4].getHeight() / 2 + 2, 0);
		graphics.drawImage(chat[16], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() * 4 - 12 + chat[4].getWidth() / 2 + zoomSW,
				dikuang_y - chat[4].getHeight() / 2 + 2 - 3, 0);
		igMainCanvas.ac.drawVerticalFrame(graphics, MainGame.chatList[4], 60);
	}

}
