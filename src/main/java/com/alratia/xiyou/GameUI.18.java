package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

public class GameUI extends ICanvas {

	// ui框架时用
	public Image[] ui_Images;

	public Image ui_back;

	public int[][] images_layout;

	public void drawFriend(Graphics g) {

		// Nothing is drawn until both the images and the layout are set.
		if (ui_Images != null && images_layout != null) {
			drawMenuBg(g);
			// 画上好友砸蛋
			g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
			g.drawImage(ui_Images[2], images_layout[2][0], images_layout[2][1],
					20);
			// 画好友菜单按钮
			for (int i = 0; i < 6; i++) {
				if (e_select_index == i) {
					// The highlight image 6 is centered inside the button cell.
					g.setClip(images_layout[0][0] + i % 2
							* (images_layout[0][2] + 3)
							+ (images_layout[0][2] - images_layout[6][2]) / 2,
							images_layout[0][1] + i / 2
									* (images_layout[0][3] + 3)
									+ (images_layout[0][3] - images_layout[6][3])
									/ 2, images_layout[6][2],
							images_layout[6][3]);
					g.drawImage(ui_Images[6],
							images_layout[0][0] + i % 2
									* (images_layout[0][2] + 3)
									+ (images_layout[0][2] - images_layout[6][2])
									/ 2, images_layout[0][1] + i / 2
									* (images_layout[0][3] + 3)
									+ (images_layout[0][3] - images_layout[6][3])
									/ 2, 20);
				} else {
					g.setClip(images_layout[0][0] + i % 2
							* (images_layout[0][2] + 3), images_layout[0][1]
							+ i / 2 * (images_layout[0][3] + 3),
							images_layout[0][2], images_layout[0][3]);
					g.drawImage(ui_Images[0],
							images_layout[0][0] + i % 2
									* (images_layout[0][2] + 3),
							images_layout[0][1] + i / 2
									* (images_layout[0][3] + 3),
							20);
				}
				// Labels sit side by side in ui_Images[1]; label i is cut from x = i * label
				// width.
				igMainCanvas.drawClipImage(g,
						images_layout[0][0] + i % 2
								* (images_layout[0][2] + 3)
								+ (images_layout[0][2] - images_layout[1][2])
								/ 2, images_layout[0][1] + i / 2
								* (images_layout[0][3] + 3)
								+ (images_layout[0][3] - images_layout[1][3])
								/ 2, images_layout[1][2], images_layout[1][3],
						images_layout[1][2] * i, 0.0F, ui_Images[1]);

			}

			// 画好友列表
			g.setClip(m_b_X_0, m_b_Y_0 + 64, 338.0F, 192.0F);
			int item_num = igMainGame.frienderList.size();
			unClip_item_num = item_num - clip_item_num;
			if (item_num <= 0) {
				g.setColor(0x731C02);
				g.drawString("暂无好友", m_b_X_0 + 50, m_b_Y_0 + 150, 0);
			} else {
				igMainCanvas.ac.drawVerticalFrame(g,
						igMainGame.frienderList, igGameMenu);
			}
			drawRelationIcon(g);
			// Drawn last so the popup covers the list and the icons.
			if (gameMenuSubStatus == 1) {
				igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, sellOrbuy,
						"确定", "返回", -1);
			}
		}
	}

	public int gameMenuSubStatus = 0;
	public String sellOrbuy = "";

	public void drawMenuBg(Graphics g) {
		// 窗口
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		g.drawImage(ui_back, m_b_X_0, m_b_Y_0, 0);

		if (igMainCanvas.gamePlaying.gamePopUp.igGameMenu != 129
				&& igMainCanvas.iCanvas == igMainCanvas.gamePlaying) {
			g.drawImage(igMainCanvas.gamePlaying.menu_tiao,
					(ScreenWidth - igMainCanvas.gamePlaying.menu_tiao
							.getWidth()) / 2, m_b_Y_0 + 6, 20);
		}
	}

	public void drawRelationIcon(Graphics ui_g) {
		ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);

		int sb_Lengh = igMainCanvas.gamePlaying.f_i_Images.length;
		int bg_w = igMainCanvas.gamePlaying.f_s_Images[0].getWidth();
		int bg_h = igMainCanvas.gamePlaying.f_s_Images[0].getHeight();
		igMainCanvas.gamePlaying.f_s_Images[1].getWidth();
		igMainCanvas.gamePlaying.f_s_Images[1].getHeight();
		int interval = -6;
		// Centers six slots that overlap their neighbours by 6 px. For ScreenWidth 800 and bg_w
		// 60, startx = (800 - 54 * 6) / 2 = 238.
		int startx = (ScreenWidth - (bg_w + interval) * 6) / 2;

		// Runs one fewer time than f_i_Images has entries. From slot 3 on, the image index shifts
		// by one (i + i_temp), so entry 3 is never drawn and the last entry stays in range.
		for (int i = 0; i < sb_Lengh - 1; i++) {
			int i_temp = 0;
			if (i > 2) {
				i_temp = 1;
			}
			// The selected slot draws frame 1 of its icon with no background; the other slots draw
			// the background, then frame 0.
			if (f_icon_index == i) {
				ui_g.drawImage(igMainCanvas.gamePlaying.f_i_Images[i + i_temp][1],
						(bg_w - igMainCanvas.gamePlaying.f_i_Images[i][1]
								.getWidth()) / 2 + startx + (bg_w + interval)
								* i,
								m_b_Y_0
								+ m_b_H_0
								- igMainCanvas.gamePlaying.f_s_Images[0]
										.getHeight() - 10
										+ (bg_h - igMainCanvas.gamePlaying.f_i_Images[i][1]
												.getHeight()) / 2,
												20);
			} else {
				ui_g.drawImage(igMainCanvas.gamePlaying.f_s_Images[0],
						(bg_w + interval) * i + startx, m_b_Y_0 + m_b_H_0
						- igMainCanvas.gamePlaying.f_s_Images[0].getHeight() - 10,
						20);
				ui_g.drawImage(igMainCanvas.gamePlaying.f_i_Images[i + i_temp][0],
						(bg_w - igMainCanvas.gamePlaying.f_i_Images[i][0]
								.getWidth()) / 2 + startx + (bg_w + interval)
								* i,
								m_b_Y_0
								+ m_b_H_0
								- igMainCanvas.gamePlaying.f_s_Images[0]
										.getHeight() - 10
										+ (bg_h - igMainCanvas.gamePlaying.f_i_Images[i][0]
												.getHeight()) / 2,
												20);
			}
		}
	}

	public void pointRelationIcon(int x, int y) {
		int sb_Lengh = igMainCanvas.gamePlaying.f_i_Images.length;
		int bg_w = igMainCanvas.gamePlaying.f_s_Images[0].getWidth();
		int bg_h = igMainCanvas.gamePlaying.f_s_Images[0].getHeight();
		igMainCanvas.gamePlaying.f_s_Images[1].getWidth();
		igMainCanvas.gamePlaying.f_s_Images[1].getHeight();
		int interval = -6;
		int startx = (ScreenWidth - (bg_w + interval) * 6) / 2;

		for (int i = 0; i < sb_Lengh - 1; i++) {

			// The hit box is bg_w wide, starting at the icon's left edge. The break keeps only the
			// first hit.
			if (igMainCanvas.isCollide(

					x,
					y,
					(bg_w - igMainCanvas.gamePlaying.f_i_Images[i][0].getWidth())
					/ 2 + startx + (bg_w + interval) * i, m_b_Y_0 + m_b_H_0
					- bg_h - 10, bg_w, bg_h)) {
				f_icon_index = i;
				// Each request is skipped when igGameMenu already holds that page's value, so
				// tapping the current tab sends nothing. Index 4 opens UI 1006 with no command.
				if (f_icon_index == 0&&igGameMenu!=48) {
					igMainGame.mgHasttable.put("caiPaiHang", "0");
					igMainGame.mgHasttable.put("friendType", "0");
					igMainGame.gameSendCmd(34004, true);
				} else if (f_icon_index == 1&&igGameMenu!=47) {
					igMainGame.mgHasttable.put("caiPaiHang", "0");
					igMainGame.mgHasttable.put("friendType", "1");
					igMainGame.gameSendCmd(34004, true);
				} else if (f_icon_index == 2&&igGameMenu!=80) {
					igMainGame.gameSendCmd(33027, true);
				} else if (f_icon_index == 3&&igGameMenu!=106) {
					igMainGame.gameSendCmd(33708, true);
				}else if (f_icon_index == 4) {
					toGameUI(1006, -1);
				}
				break;
			}
		}
	}
}
