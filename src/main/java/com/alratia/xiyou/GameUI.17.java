package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Font;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

public class GameUI extends ICanvas {
	public Image ui_back;
	public Image[] ui_Images;
	public MyBottom[] skillBotton;
	public int[][] images_layout;
	public int[][] intChu;
	public boolean gameStatus;
	
	public int m_b_X_600400 = 0;
	public Image[] common_text = null;
	public int gameSelectIndex = -1;

	/**
	 * 人物属性Canvas
	 * @param g
	 */
	private void drawProp(Graphics g) {
		drawMenuBg(g);
		// Selected tabs use background 6 and label images 7, 9, 11. Unselected tabs use background
		// 5 and labels 8, 10, 12.
		for (int i = 0; i < 3; i++) {
			if (gameSelectIndex == i) {
				g.drawImage(ui_Images[6],
						m_b_X_0 + m_b_W_0 - ui_Images[6].getWidth() - 8,
						m_b_Y_0 + 58 + ui_Images[6].getHeight() * i,
						0);

				g.drawImage(
						ui_Images[i * 2 + 7],
						m_b_X_0 + m_b_W_0 - ui_Images[6].getWidth() - 8 + 11,
						m_b_Y_0
								+ 58
								+ ui_Images[6].getHeight()
								* i
								+ (ui_Images[6].getHeight() - ui_Images[7]
										.getHeight()) / 2, 0);

			} else {
				g.drawImage(ui_Images[5],
						m_b_X_0 + m_b_W_0 - ui_Images[5].getWidth() - 8,
						m_b_Y_0 + 58 + ui_Images[5].getHeight() * i,
						0);

				g.drawImage(
						ui_Images[i * 2 + 8],
						m_b_X_0 + m_b_W_0 - ui_Images[5].getWidth() - 8 + 11,
						m_b_Y_0
								+ 58
								+ ui_Images[5].getHeight()
								* i
								+ (ui_Images[5].getHeight() - ui_Images[8]
										.getHeight()) / 2, 0);
			}
		}
		
		g.setClip(m_b_X_0 + m_b_X_600400, m_b_Y_0 + 20, m_b_W_0, m_b_H_0 - 40);
		// Everything up to the matching translate at the end of this method is shifted by the
		// horizontal offset and scrolled up by pointMove_Y. Both translates must stay paired, or
		// every later draw on this Graphics is displaced.
		g.translate(m_b_X_600400, -pointMove_Y);
		// 华丽分割线Rule
		g.drawImage(ui_Images[0], m_b_X_0 + 166, m_b_Y_0 + 28,
				0);
		g.drawImage(ui_Images[1], m_b_X_0 + 166, m_b_Y_0 + 203,
				0);
		g.drawImage(ui_Images[15], m_b_X_0 + 166, m_b_Y_0 + 323,
				0);

		String info = "";
		// Ten fields are laid out in two columns 172 px apart, one row per fontHeight + 4. For
		// example, i = 5 is column 1, row 2.
		for (int i = 0; i < 10; i++) {
			if (i < 8) {
				g.drawImage(common_text[i], m_b_X_0 + 33 + (i % 2) * 172
						, m_b_Y_0 + 67 + (i / 2) * (fontHeight+4),
						0);
			}

			if (i == 8) {
				g.drawImage(ui_Images[17], m_b_X_0 + 33 + (i % 2) * 172
						, m_b_Y_0 + 67 + (i / 2) * (fontHeight+4),
						0);
			}
			
			// Experience takes slot i + 1 = 10, which is column 0, row 5, so it gets a row of its
			// own. Its bar is 284 wide, spanning both columns, instead of 125.
			if (i == 9) {
				g.setColor(0xA66C46);
				g.fillRoundRect(m_b_X_0
          				+ 35
          				+ common_text[i].getWidth() + (i+1)
          				% 2
          				* 172
          				, m_b_Y_0 + 66 + (i+1)
          				/ 2
          				* (fontHeight+4),
          				284, fontHeight+2, 10, 10);
				
				g.drawImage(common_text[8], m_b_X_0 + 33 + (i+1) % 2 * 172
						, m_b_Y_0 + 67 + (i+1) / 2 * (fontHeight+4),
						0);
			} else {
				g.setColor(0xA66C46);
				g.fillRoundRect(m_b_X_0
						+ 35
						+ common_text[i].getWidth() + i
						% 2
						* 172
						, m_b_Y_0 + 66 + i
						/ 2
						* (fontHeight+4),
						125, fontHeight+2, 10, 10);
			}
			
			g.setColor(0xFFFFFF);
			if (i == 0) {
				info = igMainGame.ogMember.ogmLevel + "";
			} else if (i == 1) {
				info = igMainGame.ogMember.titleNum + "";
			} else if (i == 2) {
				info = igMainGame.ogMember.banggong + "";
			} else if (i == 3) {
				info = igMainGame.ogMember.xiuWei + "";
			} else if (i == 4) {
				info = igMainGame.ogMember.titleName;
			} else if (i == 5) {
				info = igMainGame.ogMember.workName;
			} else if (i == 6) {
				info = igMainGame.ogMember.bangName;
			} else if (i == 7) {
				info = igMainGame.ogMember.ogmUID + "";
			} else if (i == 8) {
				info = igMainGame.ogMember.Spouse;
			} 
			
			if (i == 9) {
				// The float division keeps the fraction before scaling. For example, expMin 30 and
				// expNext 120 give 25%. With expNext 0 the division gives Infinity, or NaN when
				// expMin is also 0, and the int cast turns that into Integer.MAX_VALUE or 0
				// instead of throwing.
				info = igMainGame.ogMember.expMin + "/" + igMainGame.expNext + "——" + (int)((float) igMainGame.ogMember.expMin / igMainGame.expNext * 100f) + "%";
				g.drawString(info,
						m_b_X_0 + 40
					+ common_text[i].getWidth() + (i+1)
					% 2
					* 172
					, m_b_Y_0 + 65 + (i+1)
					/ 2
					* (fontHeight+4), 0);
			} else {
				g.drawString(info,
						m_b_X_0 + 40
					+ common_text[i].getWidth() + i
					% 2
					* 172
					, m_b_Y_0 + 65 + i
					/ 2
					* (fontHeight+4), 0);
			}
		}
		
		for (int i = 0; i < 5; i++) {
			if (i == 4) {
				g.drawImage(ui_Images[14], m_b_X_0 + 33
						+ i % 2 * 172, m_b_Y_0 + 236
						+ i / 2 * (fontHeight+4), 0);
				
				g.drawImage(ui_Images[13], m_b_X_0 + 284, 
						m_b_Y_0 + 236 + i
						/ 2 * (fontHeight+4),
						0);
				
				g.setColor(0xA66C46);
				g.fillRoundRect(m_b_X_0
						+ 35
						+ ui_Images[14].getWidth() + i
						% 2
						* 172
						, m_b_Y_0 + 235 + i
						/ 2
						* (fontHeight+4),
						125, fontHeight+2, 10, 10);
				
				g.setColor(0xFFFFFF);
				g.drawString(new StringBuilder().append(igMainGame.points)
						.toString(), m_b_X_0 + 40
						+ ui_Images[14].getWidth() + i
						% 2
						* 172
						, m_b_Y_0 + 234 + i
						/ 2
						* (fontHeight+4), 0);
				
			} else {
				// The four base stats use labels common_text[9..12]. Slot 4 shows the free points
				// with ui_Images[14] and [13] instead.
				g.drawImage(common_text[i + 9], m_b_X_0 + 33
						+ i % 2 * 172, m_b_Y_0 + 236
						+ i / 2 * (fontHeight+4), 0);
				
				g.setColor(0xA66C46);
				g.fillRoundRect(m_b_X_0 + 35
						+ common_text[i].getWidth() + i
						% 2
						* 172
						, m_b_Y_0 + 235 + i
						/ 2
						* (fontHeight+4),
						125, fontHeight+2, 10, 10);

				g.setColor(0xFFFFFF);
				if (i == 0) {
					info = igMainGame.ogMember.strength + "";
				} else if (i == 1) {
					info = igMainGame.ogMember.intellegence + "";
				} else if (i == 2) {
					info = igMainGame.ogMember.agility + "";
				} else if (i == 3) {
					info = igMainGame.ogMember.stamina + "";
				}

				g.drawString(info, m_b_X_0 + 40
						+ common_text[i].getWidth() + i
						% 2
						* 172
						, m_b_Y_0 + 234 + i
						/ 2
						* (fontHeight+4), 0);
			}
			
		}

		for (int i = 0; i < 10; i++) {
			// Labels come from common_text[13..22], so common_text needs at least 23 entries.
			g.drawImage(common_text[i + 13], m_b_X_0 + 33
					+ i % 2 * 172, m_b_Y_0 + 356
					+ i / 2 * (fontHeight+4), 0);

			g.setColor(0xA66C46);
			g.fillRoundRect(m_b_X_0 + 35
					+ common_text[i + 13].getWidth() + i
					% 2
					* 172
					, m_b_Y_0 + 355 + i
					/ 2
					* (fontHeight+4),
					125, fontHeight+2, 10, 10);

			g.setColor(0xFFFFFF);
			if (i == 0) {
				info = igMainGame.ogMember.meHP + "/"
						+ igMainGame.ogMember.meMaxHP;
			} else if (i == 1) {
				info = igMainGame.ogMember.meMP + "/"
						+ igMainGame.ogMember.meMaxMP;
			} else if (i == 2) {
				info = igMainGame.ogMember.physicalAttack + "";
			} else if (i == 3) {
				info = igMainGame.ogMember.criticalRate + "";
			} else if (i == 4) {
				info = igMainGame.ogMember.magicAttack + "";
			} else if (i == 5) {
				info = igMainGame.ogMember.magicCriticalRate + "";
			} else if (i == 6) {
				info = igMainGame.ogMember.physicalDefense + "";
			} else if (i == 7) {
				info = igMainGame.ogMember.hitRate + "";
			} else if (i == 8) {
				info = igMainGame.ogMember.magicDefense + "";
			} else if (i == 9) {
				info = igMainGame.ogMember.dodge + "";
			}
			g.drawString(info, m_b_X_0 + 40
					+ common_text[i + 13].getWidth() + i
					% 2
					* 172
					, m_b_Y_0 + 354 + i
					/ 2
					* (fontHeight+4), 0);
		}
		g.translate(-m_b_X_600400, pointMove_Y);
	}
	
	/**
	 * 点击顶部标题时切换界面
	 */
	private void pointTopIcon(int point_X, int point_Y) {
		// Only reacts while gamePlaying is the active canvas and the panel is not expanded.
		if (this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying && !isWhole) {
			// The hit area is the top bar centred on screen with 87 px trimmed from each side, and
			// it is 40 px tall.
			if (this.igMainCanvas.isCollide(point_X, point_Y,
							(ScreenWidth - this.igMainCanvas.gamePlaying.menu_tiao
									.getWidth()) / 2 + 87, m_b_Y_0,
							this.igMainCanvas.gamePlaying.menu_tiao.getWidth() - 174,
							40.0F)) {
				this.igMainCanvas.gamePlaying.gamePopUp.toGameUI(129,
						-1);
				initShitDown();
			}
		}
	}
	
	public void initShitDown() {
		// The bottom bar is reset to one full image height away from its rest offset.
		shitDown = -this.igMainCanvas.gamePlaying.ui_maindown.getHeight();
		isWhole = false;
		isTopUp = false;
	}
	
	/**
	 * 技能Canvas
	 * @param ui_g
	 */
	private void drawGameSkill(Graphics ui_g) {
		ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		ui_g.drawImage(ui_back, m_b_X_0, m_b_Y_0, 0);
		ui_g.drawImage(ui_Images[0], images_layout[0][0],
				images_layout[0][1], 20);
		ui_g.drawImage(ui_Images[4], images_layout[4][0],
				images_layout[4][1], 20);
		// 分割线
		ui_g.drawImage(ui_Images[5], images_layout[5][0],
				images_layout[5][1], 20);
		ui_g.drawImage(ui_Images[8], images_layout[8][0],
				images_layout[8][1], 20);
		
		ui_g.setColor(0xB17F5E);
		
		int bx = images_layout[8][0] + images_layout[8][2] + 4;
		int by = images_layout[8][1];
		ui_g.fillRoundRect(bx, by + (images_layout[8][3] - fontHeight) / 2, 320, fontHeight+4, 10, 10);

		ui_g.setColor(0x4E191C);
		ui_g.drawString(String.valueOf(igMainGame.skillPoint), images_layout[0][0] + images_layout[0][2] + 8, images_layout[0][1] + (images_layout[0][3]-fontHeight)/2, 20);
		// 右侧Tab
		for (int i2 = 0; i2 < 3; i2++) {
			if (e_select_index == i2) {
				this.igMainCanvas.drawClipImage(ui_g, images_layout[7][0], images_layout[7][1] + images_layout[7][3] * i2,
						images_layout[7][2], images_layout[7][3], 0 + images_layout[7][2] * i2, 0, ui_Images[7]);
			} else {
				this.igMainCanvas.drawClipImage(ui_g, images_layout[6][0], images_layout[6][1] + images_layout[6][3] * i2, 
						images_layout[6][2], images_layout[6][3], 0 + images_layout[6][2] * i2, 0, ui_Images[6]);
			}
		}
		
		int interval = -4;
		Image arrow = ui_Images[3];
		// 显示选中技能的学习条件
		String desc = this.igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].EquipDescribe;
		// The condition text starts after the "|学习条件" marker: the marker is 5 characters, so
		// learnIdx + 6 also skips the one character after it. A closing "|" must follow, because
		// indexOf returning -1 makes substring throw StringIndexOutOfBoundsException.
		int learnIdx = desc.lastIndexOf("|学习条件");
		if (learnIdx != -1) {
			int endIdx = desc.indexOf("|", learnIdx + 1);
			desc = desc.substring(learnIdx + 6, endIdx);
			
			// The condition is drawn at size 17, and the font field is restored afterwards so
			// later text keeps the normal size.
			ui_g.setFont(Font.getFont(Font.FACE_SYSTEM, 0, 17));
			this.igMainCanvas.drawSpecial(ui_g, desc,
					"$", "@", images_layout[8][0] + images_layout[8][2] + 6, images_layout[8][1] +  (images_layout[8][3] - fontHeight) / 2, 1, 
						images_layout[8][0] + images_layout[8][2] + 6, images_layout[8][1] +  (images_layout[8][3] - fontHeight) / 2
						, 370, fontHeight+4);
			ui_g.setFont(font);
		}

		for (int i2 = 0; i2 < this.igMainCanvas.magic.length; i2++) {
			for (int j = 0; j < this.igMainCanvas.magic[i2].length; j++) {
				// magicQuYU indexes skillBotton, so it must be 0..3.
				MyBottom my_B = skillBotton[this.igMainCanvas.magic[i2][j].magicQuYU];
				Image bg_Image;
				if (this.igMainCanvas.index_line == j && this.igMainCanvas.index_row == i2) {
					bg_Image = ui_Images[2];
				} else {
					bg_Image = ui_Images[1];
				}
				// Interval -4 makes neighbouring cells overlap by 4 px: cell j starts at imgX +
				// (imgWidth - 4) * j. With imgWidth 60, j = 2 starts at imgX + 112.
				this.igMainCanvas.drawClipImage(ui_g, my_B.imgX + (my_B.imgWidth + interval) * j, my_B.imgY, my_B.imgWidth,
						my_B.imgHeight, 0, 0, bg_Image);
				
				Image image = this.igMainCanvas.getSkillIcon(this.igMainCanvas.magic[i2][j].ImgID);

				// The icon is centred with the background's height on both axes, which assumes a
				// square cell image.
				this.igMainCanvas.drawClipImage(ui_g, my_B.imgX + (my_B.imgWidth + interval) * j + (bg_Image.getHeight() - image.getWidth()) / 2,
						my_B.imgY + (bg_Image.getHeight() - image.getHeight()) / 2, image.getWidth(), image.getHeight(), 0, 0, image);

				// 未学习的技能显示为灰色
				if (this.igMainCanvas.magic[i2][j].level == 0) {
					image = Image.toGrayscale(image);
					
					this.igMainCanvas.drawClipImage(ui_g, my_B.imgX + (my_B.imgWidth + interval) * j 
							+ (bg_Image.getHeight() - image.getWidth()) / 2, my_B.imgY + (bg_Image.getHeight() - image.getHeight()) / 2, 
							image.getWidth(), image.getHeight(), 0, 0, image);
				}
				
				int arrowFlag;
				// Only the first cell of regions 1, 2 and 3 gets a lead-in arrow, each with its
				// own transform. Region 0 has none.
				if (this.igMainCanvas.magic[i2][j].magicQuYU == 1 && j == 0) {
					arrowFlag = 0;
					this.igMainCanvas.drawRegion(
							ui_g,
							arrow,
							0,
							0,
							arrow.getWidth(),
							arrow.getHeight(),
							arrowFlag,
							my_B.imgX + (my_B.imgWidth + interval) * j + (my_B.imgWidth - arrow.getWidth()) / 2,
							my_B.imgY + my_B.imgHeight + interval - (arrow.getHeight() + interval) / 2);

				} else if (this.igMainCanvas.magic[i2][j].magicQuYU == 3 && j == 0) {
					arrowFlag = 3;
					this.igMainCanvas.drawRegion(
							ui_g,
							arrow,
							0,
							0,
							arrow.getWidth(),
							arrow.getHeight(),
							arrowFlag,
							my_B.imgX + (my_B.imgWidth + interval) * j + (my_B.imgWidth - arrow.getWidth()) / 2,
							my_B.imgY - (arrow.getHeight() + interval) / 2);

				} else if (this.igMainCanvas.magic[i2][j].magicQuYU == 2 && j == 0) {
					arrowFlag = 7;
					this.igMainCanvas.drawRegion(
							ui_g,
							arrow,
							0,
							0,
							arrow.getWidth(),
							arrow.getHeight(),
							arrowFlag,
							my_B.imgX + (my_B.imgWidth + interval) * j + (interval - arrow.getWidth()) / 2,
							my_B.imgY + (my_B.imgHeight - arrow.getHeight()) / 2);
				}

				// 同一行技能之间的箭头
				if (arrow != null) {
					// A connecting arrow is drawn after every cell except the last one in its row.
					if (j + 1 < this.igMainCanvas.magic[i2].length) {
						arrowFlag = 5;
						this.igMainCanvas.drawRegion(
								ui_g,
								arrow,
								0,
								0,
								arrow.getWidth(),
								arrow.getHeight(),
								arrowFlag,
								my_B.imgX + (j + 1) * (my_B.imgWidth + interval) - (arrow.getWidth() + interval) / 2,
								my_B.imgY + (my_B.imgHeight - arrow.getHeight()) / 2);
					}
				}
			}
		}
		
		// This panel is drawn last with its own clip, so it covers the skill grid.
		if(gameStatus){
			ui_g.setClip(images_layout[9][0], images_layout[9][1], images_layout[9][2], images_layout[9][3]);
			// 界面
			ui_g.drawImage(ui_Images[9], images_layout[9][0], images_layout[9][1], 20);
			// Keyset
			ui_g.drawImage(ui_Images[10], images_layout[9][0] + 22, images_layout[9][1] + 20, 20);
			// 确定
			ui_g.drawImage(ui_Images[11], images_layout[9][0] + images_layout[9][2] - ui_Images[11].getWidth(), images_layout[9][1], 20);
			String cc1 = this.igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].EquipName + ":" + this.igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].level + "级|"+ this.igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].EquipDescribe;
			this.igMainCanvas.cutString4.drawRowText(ui_g, cc1, null, intChu[0][0], intChu[0][1], intChu[0][2]-9, intChu[0][3], false, true, 0);
		}
	}


	
	/**
	 * 技能边框布局
	 */
	public void setSkill_Layout() {
		// This must run after ui_Images and igMainCanvas.magic are loaded, because sizes and
		// positions come from both.
		skillBotton = new MyBottom[4];
		for (int i = 0; i < skillBotton.length; i++) {
			skillBotton[i] = new MyBottom();
		}

		skillBotton[0].imgX = m_b_X_0 + 35;
		skillBotton[0].imgY = m_b_Y_0 + 94;
		skillBotton[0].imgWidth = ui_Images[1].getWidth();
		skillBotton[0].imgHeight = ui_Images[1].getHeight();

		int interval = -4;
		skillBotton[1].imgWidth = skillBotton[0].imgWidth;
		skillBotton[1].imgHeight = skillBotton[0].imgHeight;
		// Region 1 ends above the last cell of row 0: imgX + (len - 1) * (w - 4). With len 4 and w
		// 60 that is imgX + 168. It is raised one cell height less 4 px of overlap.
		skillBotton[1].imgX = skillBotton[0].imgX
				+ igMainCanvas.magic[0].length
				* (skillBotton[1].imgWidth + interval)
				- (skillBotton[1].imgWidth + interval);
		skillBotton[1].imgY = skillBotton[0].imgY - interval
				- skillBotton[1].imgHeight;

		skillBotton[2].imgWidth = skillBotton[0].imgWidth;
		skillBotton[2].imgHeight = skillBotton[0].imgHeight;
		// This offset adds magic[0].length - 4 px, not a cell width. With len 4 it equals region
		// 0's x. It sits 4 px lower than region 0.
		skillBotton[2].imgX = skillBotton[0].imgX
				+ (igMainCanvas.magic[0].length + interval);
		skillBotton[2].imgY = skillBotton[0].imgY - interval;

		skillBotton[3].imgWidth = skillBotton[0].imgWidth;
		skillBotton[3].imgHeight = skillBotton[0].imgHeight;
		skillBotton[3].imgX = skillBotton[0].imgX
				+ igMainCanvas.magic[0].length
				* (skillBotton[1].imgWidth + interval)
				- (skillBotton[1].imgWidth + interval);
		// Region 3 shares region 1's x and sits one cell height lower than region 0, less 4 px of
		// overlap.
		skillBotton[3].imgY = skillBotton[0].imgY + interval
				+ skillBotton[0].imgHeight;
	}
}
