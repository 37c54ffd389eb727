package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

public class GamePopUpMenu extends ICanvas{

	public Image[] ui_Images;
	public Image fanPaiBG = null;
	
	/**
	 * 翻牌界面
	 */
	public int fanPai_x = 0;
	public int fanPai_y = 0;
	public int fanPai_w = 0;
	public int fanPai_h = 0;

	/**
	 * Draws the card-flip panel and also drives it: each call advances fanPaiStep/fanPaiStatus, so
	 * calling it more than once per frame speeds up every animation. Status -1 draws nothing;
	 * after that 1/2 is picking, 3 flips the face-down cards, 4 gathers them, 5 sends them back,
	 * 6/7 hold still, 8 flips the chosen card, 9 pauses, 10 reveals the rest, and 11 shows
	 * everything.
	 */
	public void drawPai(Graphics g) {
		if (igMainCanvas.gamePlaying.fanPaiStatus == -1) {
			return;
		}
		// 设置裁剪区域
		g.setClip(fanPai_x, fanPai_y, fanPai_w, fanPai_h);
		// 绘制翻牌背景图
		g.drawImage(fanPaiBG, fanPai_x, fanPai_y, 0);
		// 绘制右上角图片
		g.drawImage(ui_Images[11],fanPai_x + fanPai_w - ui_Images[11].getWidth(), fanPai_y, 0);
		
		// 翻牌参数
		int count = igMainCanvas.gamePlaying.fanPaiNum;
		int pai_space = 2;
		int paiColor = 0xffff;
		int fanPaiwidth = ui_Images[8].getWidth();
		int fanPaiheight = ui_Images[8].getHeight();
		// Centres the row inside the panel. With fanPai_w 300, five cards 40 px wide and a 2 px
		// gap: (300 - 200 - 8) / 2 = 46, so the first card starts 46 px in.
		int pai_x = fanPai_x + (fanPai_w - count * fanPaiwidth - (count - 1) * pai_space) / 2;
		int pai_y = fanPai_y + 47;
		// The gather target is centred on the screen, not the panel. It only meets the middle slot
		// when the panel is centred on the screen.
		int pai_dst_x = ScreenWidth / 2 - fanPaiwidth / 2;
		int pai_dst_y = pai_y;
		// 选中框颜色闪烁
		igMainCanvas.igGameValues++;
		if (igMainCanvas.igGameValues > 2) {
			igMainCanvas.igGameValues = 0;
			paiColor = 0xff0000;
		}
		
		if (igMainCanvas.gamePlaying.fanPaiStatus == 1 || igMainCanvas.gamePlaying.fanPaiStatus == 2) {
			// 绘制标题
			g.drawImage(ui_Images[0], fanPai_x + (fanPai_w - ui_Images[0].getWidth()) / 2, fanPai_y + 15, 0);
			// 绘制卡牌
			for (int i = 0; i < count; i++) {
				// 绘制卡牌
				drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
				// 绘制选中效果
				if (igMainCanvas.gamePlaying.fanPaiIndex == i) {
					igMainCanvas.gamePlaying.gamemiss.drawXaioGuo(pai_x + (fanPaiwidth + pai_space) * i + (fanPaiwidth - igMainCanvas.gamePlaying.gamemiss.xiaoguo[0].getWidth()) / 2,
							pai_y + (fanPaiheight - igMainCanvas.gamePlaying.gamemiss.xiaoguo[0].getHeight()) / 2);
				}
				// Re-applied after each card, so every card is drawn with the panel clip even if
				// the selection effect changed it.
				g.setClip(fanPai_x, fanPai_y, fanPai_w, fanPai_h);
			}
			// 绘制操作提示
			g.drawImage(ui_Images[1], fanPai_x + fanPai_w - 15 - ui_Images[1].getWidth(), fanPai_y + fanPai_h - 5 - ui_Images[1].getHeight(), 0);
			g.drawImage(ui_Images[12], fanPai_x + 15, fanPai_y + fanPai_h - 5 - ui_Images[12].getHeight(), 0);
			// These x offsets use the width of ui_Images[12], so the three hint images line up
			// only if they share that width.
			g.drawImage(ui_Images[3], fanPai_x + 15 + ui_Images[12].getWidth(), fanPai_y + fanPai_h - 5 - ui_Images[3].getHeight(), 0);
			g.drawImage(ui_Images[2], fanPai_x + 15 + ui_Images[12].getWidth() * 2, fanPai_y + fanPai_h - 5 - ui_Images[2].getHeight(), 0);

		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 3) {// 翻转未翻开的卡牌
			// 绘制标题
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2, fanPai_y + 15, 0);
			
			// Face-down cards step through ui_Images 8, 7, 6, 5, one frame per call. Cards with
			// fanPaiIsTrans 1 stay face up in their slot.
			if (igMainCanvas.gamePlaying.fanPaiStep == 1) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else {
						g.drawImage(ui_Images[8], pai_x + (fanPaiwidth + pai_space) * i,pai_y, 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 2;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 2) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else {
						g.drawImage(ui_Images[7], pai_x + (fanPaiwidth + pai_space) * i,pai_y, 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 3;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 3) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else {
						g.drawImage(ui_Images[6], pai_x + (fanPaiwidth + pai_space) * i,pai_y, 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 4;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 4) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else {
						g.drawImage(ui_Images[5], pai_x + (fanPaiwidth + pai_space) * i,pai_y, 0);
						// Step 4 records each face-down card's slot. start_x is the moving copy;
						// start_x_temp is the home slot that statuses 5 to 11 draw from.
						igMainCanvas.gamePlaying.start_x[i] = igMainCanvas.gamePlaying.start_x_temp[i] =  pai_x + (fanPaiwidth + pai_space) * i;
						igMainCanvas.gamePlaying.start_y[i] = igMainCanvas.gamePlaying.start_y_temp[i] = pai_y;
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 1;
				igMainCanvas.gamePlaying.fanPaiStatus = 4;
			}
			
		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 4) {
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2,fanPai_y + 15, 0);
			// 卡牌向中间聚拢
			int fsz = 8;
			// The gather assumes five cards with slot 2 at the centre: slots 0 and 1 move right, 3
			// and 4 move left, each by 8 px a frame and clamped at pai_dst_x. Slot 2 snaps
			// straight there. With more than five cards, the extra slots never move.
			for (int i = 0; i < count; i++) {
				if (i == 0) {
					igMainCanvas.gamePlaying.start_x[i] += fsz;
					if (igMainCanvas.gamePlaying.start_x[i] >= pai_dst_x) {
						igMainCanvas.gamePlaying.start_x[i] = pai_dst_x;
					}
				} else if (i == 1) {
					igMainCanvas.gamePlaying.start_x[i] += fsz;
					if (igMainCanvas.gamePlaying.start_x[i] >= pai_dst_x) {
						igMainCanvas.gamePlaying.start_x[i] = pai_dst_x;
					}
				} else if (i == 2) {
					igMainCanvas.gamePlaying.start_x[i] = pai_dst_x;
				} else if (i == 3) {
					igMainCanvas.gamePlaying.start_x[i] -= fsz;
					if (igMainCanvas.gamePlaying.start_x[i] <= pai_dst_x) {
						igMainCanvas.gamePlaying.start_x[i] = pai_dst_x;
					}
				} else if (i == 4) {
					igMainCanvas.gamePlaying.start_x[i] -= fsz;
					if (igMainCanvas.gamePlaying.start_x[i] <= pai_dst_x) {
						igMainCanvas.gamePlaying.start_x[i] = pai_dst_x;
					}
				}
			}

			for (int i = 0; i < count; i++) {
				if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
					drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
				} else {
					// Only face-down cards follow start_x. Face-up cards stay in their slots.
					g.drawImage(ui_Images[5],igMainCanvas.gamePlaying.start_x[i], pai_y, 0);
				}
			}

			// Step enters at 1 and must pass 15, so the gather lasts 15 calls and moves a card at
			// most 15 * 8 = 120 px. Any card still short of the centre then jumps there.
			igMainCanvas.gamePlaying.fanPaiStep += 1;
			if (igMainCanvas.gamePlaying.fanPaiStep > 15) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space)* i, pai_y);
					} else {
						igMainCanvas.gamePlaying.start_x[i] = pai_dst_x;
						g.drawImage(ui_Images[5], pai_dst_x, pai_dst_y, 0);
					}
				}
				// Step is reset to 0 here, and status 5 ends when it passes 10: 11 calls, up to 88
				// px of travel. After that each card snaps back to start_x_temp.
				igMainCanvas.gamePlaying.fanPaiStep = 0;
				igMainCanvas.gamePlaying.fanPaiStatus = 5;
			}
			
		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 5) {
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2,fanPai_y + 15, 0);
			// 卡牌回到原位
			int fsz = 8;
			for (int i = 0; i < count; i++) {
				if (i == 0) {
					igMainCanvas.gamePlaying.start_x[i] -= fsz;
					if (igMainCanvas.gamePlaying.start_x[i] <= igMainCanvas.gamePlaying.start_x_temp[i]) {
						igMainCanvas.gamePlaying.start_x[i] = igMainCanvas.gamePlaying.start_x_temp[i];
					}
				} else if (i == 1) {
					igMainCanvas.gamePlaying.start_x[i] -= fsz;
					if (igMainCanvas.gamePlaying.start_x[i] <= igMainCanvas.gamePlaying.start_x_temp[i]) {
						igMainCanvas.gamePlaying.start_x[i] = igMainCanvas.gamePlaying.start_x_temp[i];
					}
				} else if (i == 2) {
					// The middle card stays at pai_dst_x while the others return. It only reaches
					// its own slot in the final snap below.
					igMainCanvas.gamePlaying.start_x[i] = pai_dst_x;
				} else if (i == 3) {
					igMainCanvas.gamePlaying.start_x[i] += fsz;
					if (igMainCanvas.gamePlaying.start_x[i] >= igMainCanvas.gamePlaying.start_x_temp[i]) {
						igMainCanvas.gamePlaying.start_x[i] = igMainCanvas.gamePlaying.start_x_temp[i];
					}
				} else if (i == 4) {
					igMainCanvas.gamePlaying.start_x[i] += fsz;
					if (igMainCanvas.gamePlaying.start_x[i] >= igMainCanvas.gamePlaying.start_x_temp[i]) {
						igMainCanvas.gamePlaying.start_x[i] = igMainCanvas.gamePlaying.start_x_temp[i];
					}
				}
			}

			for (int i = 0; i < count; i++) {
				if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
					drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
				} else {
					g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x[i], pai_y, 0);
				}
			}
			
			igMainCanvas.gamePlaying.fanPaiStep += 1;
			if (igMainCanvas.gamePlaying.fanPaiStep > 10) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space)* i, pai_y);
					} else {
						igMainCanvas.gamePlaying.start_x[i] = igMainCanvas.gamePlaying.start_x_temp[i];
						g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x_temp[i], pai_y, 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 0;
				igMainCanvas.gamePlaying.fanPaiStatus = 6;
			}
			
		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 6 || igMainCanvas.gamePlaying.fanPaiStatus == 7) {
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2,fanPai_y + 15, 0);
			for (int i = 0; i < count; i++) {
				if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
					drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
				} else {
					g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x_temp[i], pai_y, 0);
				}
			}
			
		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 8) {
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2, fanPai_y + 15, 0);

			// Only the chosen card animates, through ui_Images 6, 7, 8, the reverse of status 3.
			// It ends on its face, then status 9 starts with step 1.
			if (igMainCanvas.gamePlaying.fanPaiStep == 1) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else if (i == igMainCanvas.gamePlaying.fanPaiIndex) {
						g.drawImage(ui_Images[6], pai_x + (fanPaiwidth + pai_space) * i,pai_y, 0);
					} else {
						g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x_temp[i], igMainCanvas.gamePlaying.start_y_temp[i], 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 2;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 2) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else if (i == igMainCanvas.gamePlaying.fanPaiIndex) {
						g.drawImage(ui_Images[7], pai_x + (fanPaiwidth + pai_space) * i,pai_y, 0);
					} else {
						g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x_temp[i], igMainCanvas.gamePlaying.start_y_temp[i], 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 3;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 3) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else if (i == igMainCanvas.gamePlaying.fanPaiIndex) {
						g.drawImage(ui_Images[8], pai_x + (fanPaiwidth + pai_space) * i,pai_y, 0);
					} else {
						g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x_temp[i], igMainCanvas.gamePlaying.start_y_temp[i], 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 4;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 4) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else if (i == igMainCanvas.gamePlaying.fanPaiIndex) {
						// The chosen card's face comes from fanPaiGrid at fanPaiIndex, not from
						// its slot number.
						drawFixedPai(g, igMainCanvas.gamePlaying.fanPaiGrid[igMainCanvas.gamePlaying.fanPaiIndex], pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else {
						g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x_temp[i], igMainCanvas.gamePlaying.start_y_temp[i], 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 1;
				igMainCanvas.gamePlaying.fanPaiStatus = 9;
			}
			
		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 9) {
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2, fanPai_y + 15, 0);
			for (int i = 0; i < count; i++) {
				if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
					drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
				} else if (i == igMainCanvas.gamePlaying.fanPaiIndex) {
					drawFixedPai(g,igMainCanvas.gamePlaying.fanPaiGrid[igMainCanvas.gamePlaying.fanPaiIndex], pai_x + (fanPaiwidth + pai_space) * i,pai_y);
				} else {
					g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x_temp[i],igMainCanvas.gamePlaying.start_y_temp[i], 0);
				}
			}
			// Step starts at 1 and must pass 15, so the revealed card is held for 15 calls before
			// the rest turn over.
			igMainCanvas.gamePlaying.fanPaiStep++;
			if (igMainCanvas.gamePlaying.fanPaiStep > 15) {
				igMainCanvas.gamePlaying.fanPaiStep = 1;
				igMainCanvas.gamePlaying.fanPaiStatus = 10;
			}
		
		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 10) {
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2, fanPai_y + 15, 0);
			// Every card still face down steps through 6, 7, 8. On step 4 all cards show their
			// fanPaiGrid face and status moves to 11.
			if (igMainCanvas.gamePlaying.fanPaiStep == 1) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1 || i == igMainCanvas.gamePlaying.fanPaiIndex) {
						drawFixedPai(g,igMainCanvas.gamePlaying.fanPaiGrid[i], pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else { 
						g.drawImage(ui_Images[6],igMainCanvas.gamePlaying.start_x_temp[i],igMainCanvas.gamePlaying.start_y_temp[i], 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 2;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 2) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1 || i == igMainCanvas.gamePlaying.fanPaiIndex) {
						drawFixedPai(g,igMainCanvas.gamePlaying.fanPaiGrid[i], pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else { 
						g.drawImage(ui_Images[7],igMainCanvas.gamePlaying.start_x_temp[i],igMainCanvas.gamePlaying.start_y_temp[i], 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 3;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 3) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1 || i == igMainCanvas.gamePlaying.fanPaiIndex) {
						drawFixedPai(g,igMainCanvas.gamePlaying.fanPaiGrid[i], pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else { 
						g.drawImage(ui_Images[8],igMainCanvas.gamePlaying.start_x_temp[i],igMainCanvas.gamePlaying.start_y_temp[i], 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 4;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 4) {
				for (int i = 0; i < count; i++) {
					drawFixedPai(g,igMainCanvas.gamePlaying.fanPaiGrid[i], pai_x + (fanPaiwidth + pai_space) * i,pai_y);
				}
				igMainCanvas.gamePlaying.fanPaiStep = 1;
				igMainCanvas.gamePlaying.fanPaiStatus = 11;
			}
			
		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 11) {
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2, fanPai_y + 15, 0);
			for (int i = 0; i < count; i++) {
				drawFixedPai(g,igMainCanvas.gamePlaying.fanPaiGrid[i], pai_x + (fanPaiwidth + pai_space) * i,pai_y);
			}
			
			g.setColor(0x00);
			// The text is right-aligned so it ends just left of ui_Images[13].
			String s = "花费" + igMainCanvas.gamePlaying.fanPaiRestart + "示例币,再来一次！^_^";
			g.drawString(s, fanPai_x + fanPai_w - 15 - ui_Images[13].getWidth() - g.getFont().stringWidth(s),fanPai_y + fanPai_h - 5 - ui_Images[13].getHeight(),0);
			g.drawImage(ui_Images[13],fanPai_x + fanPai_w - 15 - ui_Images[13].getWidth(),
					fanPai_y + fanPai_h - 5 - ui_Images[13].getHeight(),0);
		}
		
		// These overlays are chosen by fanPaiSubStatus, independent of fanPaiStatus. They are
		// drawn last, so they sit on top of the cards.
		if (igMainCanvas.gamePlaying.fanPaiSubStatus == 20) {
			drawGameTishi(g, igMainGame.gameInfo, "", "", -1);
		} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 21) {
			drawGameTishi(g, "是否确定离开翻牌？", "确定", "返回", -1);

		} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 22) {
			g.setColor(paiColor);
			// Same x as the card at fanPaiIndex, widened by 2 px on each side.
			g.drawRect(pai_x + fanPaiwidth * igMainCanvas.gamePlaying.fanPaiIndex + (igMainCanvas.gamePlaying.fanPaiIndex * pai_space) - 2, pai_y - 2, fanPaiwidth + 4,fanPaiheight + 4);
			drawGameTishi(g, "翻开后将获得此张卡牌的道具", "确定", "返回", -1);

		} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 23) {
			drawGameTishi(g, "是否花费<2"+ igMainCanvas.gamePlaying.fanPaiRestart + ">再抽一次？", "确定", "返回", -1);

		} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 24) {
			drawGameTishi(g, "是否花费<2"+ igMainCanvas.gamePlaying.fanPaiSelect + ">直接获得此道具?", "确定", "返回", -1);

		} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 25) {
			// fanPaiLock is used 1-based here. It must be at least 1 when sub-status 25 shows, or
			// the index is -1.
			drawGameTishi(
					g,
					"是否花费<9"
							+ igMainCanvas.gamePlaying.fanPaiFangqi[igMainCanvas.gamePlaying.fanPaiLock - 1]
							+ ">，舍弃此道具？", "确定", "返回", -1);

		} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 26) {// 物品说明
			// The description box is centred on the screen and is larger than the panel, so the
			// clip opens to the whole screen.
			g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
			g.drawImage(igMainCanvas.dikuangimg, (ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2,
					(ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2, 0);
			g.drawImage(ui_Images[11],(ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2 + igMainCanvas.dikuangimg.getWidth() - ui_Images[11].getWidth(),
							(ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2, 0);

			g.setColor(0x00);
			g.drawString("物品说明", (ScreenWidth - g.getFont().stringWidth("物品说明")) / 2,
					(ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2 + 15, 0);
			
			if (igMainCanvas.commonString != null) {
				igMainCanvas.drawScrollLine(g, igMainCanvas.commonString,
					(ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2 + 15,
					(ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2 + 25 + 15,
					igMainCanvas.dikuangimg.getWidth() - 30,
					igMainCanvas.dikuangimg.getHeight() - 30 - 25, 1);
			}
		}
	}

}
