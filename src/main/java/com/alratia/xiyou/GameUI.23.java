package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

/**
 * GameUI draws the bag grid, handles taps and drag-scrolling on it, and runs the shop purchase
 * flow through gameMenuSubStatus.
 */
public class GameUI extends ICanvas {
	/**
	 * 0 means browsing the grid, 1 means the quantity popup is open, 2 means lookGoodsiImage is
	 * shown. In state 2 any tap returns to 0.
	 */
	public int gameMenuSubStatus = 0; // 0 1 2
	public String sellOrbuy = "";
	public Image lookGoodsiImage = null;

	public Image[] ui_Images;
	public Image bagxu;
	public Image bagdi;
	//	bag
	private int MoveY;
	public int x;
	public int y;
	public int clip_w_boxNumber;
	public int cellW;
	public int max;
	public int sety;
	public int setx;
	public int seth;
	public int setw;

	public short[] equipNot = null;

	/**
	 * Draws max cells, plus one expand cell in the expand modes, then draws the goods of v over
	 * the first v.size() cells. Returns false when the selected index falls on a drawn goods cell,
	 * otherwise true. Layout values are kept in fields so igPointrelBag and igPointdraBag hit-test
	 * the same geometry, so this must run before them.
	 */
	public boolean drawbagg(Graphics ui_g, Vector v, int x, int y,
			int clip_w_boxNumber, int cellW, int tmax, int setx, int sety,
			int setw, int seth) {
		this.x = x;
		this.y = y;
		this.clip_w_boxNumber = clip_w_boxNumber;
		this.cellW = cellW;
		this.max = tmax;
		// the last cell is the "expand bag" button
		if (igGameMenu == 52
				|| (igGameMenu == 1036
						&& igMainGame.mgHasttable.get("bagType") != null && Byte
						.parseByte((String) igMainGame.mgHasttable.get("bagType")) == 2)) {
			// The extra cell becomes index max - 1, which is the index igPointrelBag treats as the
			// expand button.
			this.max++;
		}

		this.setx = setx;
		this.sety = sety;
		this.setw = setw;
		this.seth = seth;

		int BagDW = bagdi.getWidth();
		int BagDH = bagdi.getHeight();
		int BagXW = bagxu.getWidth();
		int BagXH = bagxu.getHeight();

		int all_clll_H = 0;
		// Row count rounds up: 13 cells at 4 per row gives 4 rows.
		if (max % clip_w_boxNumber == 0) {
			all_clll_H = max / clip_w_boxNumber;
		} else {
			all_clll_H = max / clip_w_boxNumber + 1;
		}
		int per_clll_H = 0;
		if (seth % (BagDH + cellW) == 0) {
			per_clll_H = seth / (BagDH + cellW);
		}else{
			per_clll_H = seth / (BagDH + cellW);
		}
		exc_cell_number = all_clll_H - per_clll_H;
		if (exc_cell_number < 0) {
			exc_cell_number = 0;
		}
		exx_clll_H = exc_cell_number * (BagDH + cellW) + seth % (BagDH + cellW);
		// Scroll range in pixels is the total content height minus the window height, floored at
		// 0. Example: 4 rows at BagDH + cellW = 60 gives 240, so seth 180 leaves 60.
		exx_clll_H = all_clll_H * (BagDH + cellW) - seth;

		if (exx_clll_H < 0) {
			exx_clll_H = 0;
		}

		// The digit image is loaded once and cached on igMainCanvas.
		if (igMainCanvas.shuzi1 == null) {
			igMainCanvas.shuzi1 = Image.createImage("/shuzi1.png");
		}

		// The scrollbar sits 3 px right of the window and is drawn before the clip is set, so it
		// is not cut off.
		drawgundong(ui_g, setx + setw + 3, sety, seth, exx_clll_H + seth,
				pointMove_Y);
		// The clip is still set when this method returns, so anything the caller draws afterwards
		// is confined to the window.
		ui_g.setClip(setx, sety, setw, seth);
		int i = 0;
		for (i = 0; i < max; i++) {

			// A row is drawn only if its top, row * (BagDH + cellW) + pointMove_Y, lies between
			// -BagDH + cellW and seth + cellW. Row is i / clip_w_boxNumber and column is i %
			// clip_w_boxNumber, so i = 5 at 4 per row is row 1, column 1.
			if ((i / clip_w_boxNumber * (BagDH + cellW) + pointMove_Y) >= -BagDH
					+ cellW
					&& (i / clip_w_boxNumber * (BagDH + cellW) + pointMove_Y) <= seth
							+ cellW) {
				ui_g.drawImage(bagdi, x + i
						% clip_w_boxNumber
						* (BagDW + cellW), y + i
						/ clip_w_boxNumber
						* (BagDH + cellW) + pointMove_Y,
						20);
				// The selection frame is centred inside the cell.
				if (e_select_index == i) {
					ui_g.drawImage(bagxu, x
							+ e_select_index
							% clip_w_boxNumber * (BagDW + cellW)
							+ (BagDW - BagXW) / 2, y
							+ e_select_index / clip_w_boxNumber
							* (BagDH + cellW) + (BagDH - BagXH) / 2
                            + pointMove_Y,
                            20);
				}
				if (igGameMenu == 52
						|| (igGameMenu == 1036
								&& igMainGame.mgHasttable.get("bagType") != null && Byte
								.parseByte((String) igMainGame.mgHasttable.get("bagType")) == 2)) {
					if (i == max - 1) {
						// The expand cell is covered by a grey copy of the background before its
						// label is drawn.
						ui_g.drawImage(Image.toGrayscale(bagdi), x + i
								% clip_w_boxNumber
								* (BagDW + cellW), y + i
								/ clip_w_boxNumber
								* (BagDH + cellW) + pointMove_Y,
								20);
						ui_g.setColor(0X00FF00);
						ui_g.drawString("扩充", x + i % clip_w_boxNumber
								* (bagdi.getWidth() + cellW)
								+ (bagdi.getWidth() - font.stringWidth("扩充"))
								/ 2, y + i / clip_w_boxNumber
								* (bagdi.getHeight() + cellW)
								+ (bagdi.getWidth() - fontHeight) / 2
								+ pointMove_Y, 0, 17);
						ui_g.setFont(font);
					}
				}

			}
		}
		Image img;
		int img_w = 0;
		boolean is = true;
		// Every element of v is cast to Goods.
		for (i = 0; i < v.size(); i++) {
			if ((i / clip_w_boxNumber * (BagDH + cellW) + pointMove_Y) >= -BagDH
					+ cellW
					&& (i / clip_w_boxNumber * (BagDH + cellW) + pointMove_Y) <= seth
							+ cellW) {
				if (e_select_index == i) {
					is = false;
				}
				// In menu 52, goods whose goodsNot appears in equipNot get a double cyan frame.
				// The first match is enough.
				if (igGameMenu == 52 && equipNot != null) {
					for (int j = 0; j < equipNot.length; j++) {
						if (equipNot[j] == ((Goods) v.elementAt(i)).goodsNot) {
							ui_g.setColor(0X21FEFF);
							ui_g.drawRect(x
									+ i
									% clip_w_boxNumber
									* (BagDW + cellW), y + i
									/ clip_w_boxNumber
									* (BagDH + cellW) + pointMove_Y, BagDW,
									BagDH);
							ui_g.drawRect(x
									+ i
									% clip_w_boxNumber
									* (BagDW + cellW) + 2, y + i
									/ clip_w_boxNumber
									* (BagDH + cellW) + pointMove_Y + 2, BagDW
									- 4, BagDH - 4);
							break;
						}
					}
				} else {
					if (((Goods) v.elementAt(i)).isActo == 1) {

					}
				}
				img = MainCanvas
						.getEquipImg(((Goods) v.elementAt(i)).ImgID);
				img_w = img.getWidth();
				ui_g.drawImage(img, x + i
						% clip_w_boxNumber
						* (BagDW + cellW) + (BagDW - img_w) / 2, y
						+ i / clip_w_boxNumber
						* (BagDH + cellW) + (BagDW - img_w) / 2
						+ pointMove_Y, 20);
				if (igGameMenu != 53) {
					String num = ((Goods) v.elementAt(i)).EquipNum + "";

					ui_g.setColor(0X00FF00);

					int havesum_y = 8;
					// The count is inset 6 px on 480-wide screens and 8 px elsewhere, and is
					// right-aligned assuming about 7 px per character.
					if (ScreenWidth == 480) {
						havesum_y = 6;
					}

					ui_g.drawString(num, x + i
							% clip_w_boxNumber
							* (BagDW + cellW)
							+ (BagDW - num.length() * 7 - havesum_y), y + i
							/ clip_w_boxNumber
							* (BagDH + cellW)
							+ (BagDW - fontHeight - havesum_y) + pointMove_Y,
							0, 12);
				}
			}
		}
		return is;
	}

	/**
	 * Tapping the expand cell stores expandType ("1" in menu 52, "2" otherwise), sends 33815 and
	 * returns false. A tap on any other cell selects it and returns true only when isup is set.
	 * Empty cells can be selected too.
	 */
	public boolean igPointrelBag(int _pontX, int _pointY, boolean isup) {
		int BagDW = bagdi.getWidth();
		int BagDH = bagdi.getHeight();
		bagxu.getWidth();
		bagxu.getHeight();
		for (int i = 0; i < max; i++) {
			if (igMainCanvas.isCollide(_pontX, _pointY, x + i
					% clip_w_boxNumber
					* (cellW + BagDW), y + i / clip_w_boxNumber
					* (cellW + BagDH) + pointMove_Y, BagDW, BagDH)) {
				if (igGameMenu == 52
						|| (igGameMenu == 1036
								&& igMainGame.mgHasttable.get("bagType") != null && Byte
								.parseByte((String) igMainGame.mgHasttable.get("bagType")) == 2)) {
					if (i == max - 1) {
						if (igGameMenu == 52) {
							igMainGame.mgHasttable
									.put("expandType", "1");
						} else {
							igMainGame.mgHasttable
									.put("expandType", "2");
						}
						igMainGame.gameSendCmd(33815, true);
						return false;
					}
				}
				if (isup) {
					e_select_index = i;
					return true;
				}
				break;
			}
		}
		return false;
	}

	/**
	 * Taps with |y| <= 10 are ignored. The hit area is the window widened 12 px to take in the
	 * scrollbar.
	 */
	public void igPointdraBag(int _pontX, int _pointY) {
		if (Math.abs(_pointY) > 10) {
			if (igMainCanvas.isCollide(_pontX, _pointY, setx, sety, setw + 12,
					seth)) {
				// Dragging down moves the content only while it is already scrolled, and clamps at
				// 0, the top.
				if (_pointY - pointMove_Y > MoveY) {
					if (pointMove_Y < 0) {
						pointMove_Y = _pointY - MoveY;
					}
					if (pointMove_Y > 0) {
						pointMove_Y = 0;
					}
				} else {
					// Dragging up clamps pointMove_Y at -exx_clll_H, so it always stays between
					// -exx_clll_H and 0.
					if ((pointMove_Y * -1) <= exx_clll_H) {
						pointMove_Y = _pointY - MoveY;
					}
					if (pointMove_Y * -1 > exx_clll_H) {
						pointMove_Y = -exx_clll_H;
					}
				}
			}
		}
	}

	public void igPointpreBag(int _pontX, int _pointY) {
		// Must run on press before any drag, so the content keeps the finger's offset as it moves.
		MoveY = _pointY - pointMove_Y;
	}

	public void igPoinReShangcheng(int _pontX, int _pointY) {
		if (gameMenuSubStatus == 0) {
			if (igMainCanvas.isCollide(_pontX, _pointY, m_b_X_0 + m_b_W_0
					- ui_Images[4].getWidth(), m_b_Y_0 + 40
					+ ui_Images[4].getHeight() + 10,
					ui_Images[1].getWidth(), ui_Images[1].getHeight())) {
				// NPCID must be present and numeric, or parseInt throws. Only NPCs 17 and 18 open
				// the preview.
				if (Integer.parseInt((String) igMainGame.mgHasttable
						.get("NPCID")) == 17
						|| Integer.parseInt((String) igMainGame.mgHasttable
								.get("NPCID")) == 18) {

					int index = ((Goods) igMainCanvas.cmdDatas
							.elementAt(e_select_index)).ImgID - 700;
					lookGoodsiImage = Image.createImage("/home_" + index
							+ ".png");
					gameMenuSubStatus = 2;
				}
			} else if (igMainCanvas.isCollide(_pontX, _pointY, m_b_X_0
					+ m_b_W_0 - ui_Images[4].getWidth()
					+ ui_Images[1].getWidth() + 15, m_b_Y_0 + 40
					+ ui_Images[4].getHeight() + 10,
					ui_Images[1].getWidth(), ui_Images[1].getHeight())) {
				// The popup opens only when the selection lies within cmdDatas, and it always
				// starts at quantity 1.
				if (igMainCanvas.cmdDatas != null
						&& igMainCanvas.cmdDatas.size() > e_select_index) {
					s_Number = 1;
					// The label's currency comes from moneyType. Price * s_Number is multiplied
					// before it is joined to the string: Price 50 at quantity 3 shows 150.
					if (((Goods) igMainCanvas.cmdDatas
							.elementAt(e_select_index)).moneyType == 3) {
						sellOrbuy = "选择购买"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).EquipName
								+ "的数量：|" + "需花费"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).Price
								* s_Number + "帮贡";
					} else if (((Goods) igMainCanvas.cmdDatas
							.elementAt(e_select_index)).moneyType == 2) {
						sellOrbuy = "选择购买"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).EquipName
								+ "的数量：|" + "需花费"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).Price
								* s_Number + "摩卡币";
					} else if (((Goods) igMainCanvas.cmdDatas
							.elementAt(e_select_index)).moneyType == 4) {
						sellOrbuy = "选择购买"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).EquipName
								+ "的数量：|" + "需花费"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).Price
								* s_Number + "钻石";
					} else {
						sellOrbuy = "选择购买"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).EquipName
								+ "的数量：|" + "需花费"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).Price
								* s_Number + "银";
					}
					gameMenuSubStatus = 1;

				}
				return;
			}
			// Taps that miss both buttons fall through to cell selection, and then to the back
			// button.
			if (igPointrelBag(_pontX, _pointY, true)) {
				igMainCanvas.commonString = null;
			}
			igPoinReBack(_pontX, _pointY);
		} else if (gameMenuSubStatus == 1) {
			// In the popup, the right button cancels and the left one confirms.
			if (igMainCanvas.isCollide(_pontX, _pointY,
					igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
				gameMenuSubStatus = 0;
			} else if (igMainCanvas.isCollide(_pontX, _pointY,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
				// moneyType 3 sends 33101, moneyType 4 sends 33087 and all others send 34087. Each
				// sends the unit price with the count, and the popup then resets to quantity 1.
				if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).moneyType == 3) {
					igMainGame.mgHasttable.put("banggong", "1");
					igMainGame.mgHasttable
							.put(
									"id",
									((Goods) igMainCanvas.cmdDatas
											.elementAt(e_select_index)).EquipUID
											+ "");
					igMainGame.mgHasttable.put("num", s_Number + "");
					igMainGame.gameSendCmd(33101, true);
				} else if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).moneyType == 4) {
					igMainGame.mgHasttable
							.put(
									"Goodstype",
									((Goods) igMainCanvas.cmdDatas
											.elementAt(e_select_index)).GoodsType
											+ "");
					igMainGame.mgHasttable
							.put(
									"GoodsID",
									((Goods) igMainCanvas.cmdDatas
											.elementAt(e_select_index)).EquipUID
											+ "");
					igMainGame.mgHasttable.put("GoodsNum", s_Number + "");
					igMainGame.mgHasttable.put("GoodsMoney",
							((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price + "");
					igMainGame.gameSendCmd(33087, true);
				} else {
					igMainGame.mgHasttable
							.put(
									"Goodstype",
									((Goods) igMainCanvas.cmdDatas
											.elementAt(e_select_index)).GoodsType
											+ "");
					igMainGame.mgHasttable
							.put(
									"GoodsID",
									((Goods) igMainCanvas.cmdDatas
											.elementAt(e_select_index)).EquipUID
											+ "");
					igMainGame.mgHasttable.put("GoodsNum", s_Number + "");
					igMainGame.mgHasttable.put("GoodsMoney",
							((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price + "");
					igMainGame.gameSendCmd(34087, true);
				}
				sellOrbuy = "";
				s_Number = 1;
				gameMenuSubStatus = 0;
			} else if (igMainCanvas.isCollide(_pontX, _pointY,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_Y, 53, 63)) {
				// Equipment (equipKind 1) stays at quantity 1 and shows a message instead.
				if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).equipKind == 1) {
					s_Number = 1;
					igMainGame.gameInfo = "装备无法选择数量!";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				} else {
					// The count wraps from 20 back to 1.
					s_Number = ++s_Number > 20 ? (byte) 1 : s_Number;
				}

				if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).moneyType == 3) {
					sellOrbuy = "选择购买"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).EquipName
							+ "的数量：|" + "需花费"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price
							* s_Number + "帮贡";
				} else if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).moneyType == 2) {
					sellOrbuy = "选择购买"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).EquipName
							+ "的数量：|" + "需花费"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price
							* s_Number + "摩卡币";
				} else {
					sellOrbuy = "选择购买"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).EquipName
							+ "的数量：|" + "需花费"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price
							* s_Number + "银";
				}
			} else if (igMainCanvas.isCollide(_pontX, _pointY,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_Y, 53, 63)) {
				if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).equipKind == 1) {
					s_Number = 1;
					igMainGame.gameInfo = "装备无法选择数量!";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				} else {
					// The count wraps from 1 up to 20.
					s_Number = (byte) (--s_Number < 1 ? 20 : s_Number);
				}
				if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).moneyType == 3) {
					sellOrbuy = "选择购买"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).EquipName
							+ "的数量：|" + "需花费"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price
							* s_Number + "帮贡";
				} else if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).moneyType == 2) {
					sellOrbuy = "选择购买"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).EquipName
							+ "的数量：|" + "需花费"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price
							* s_Number + "摩卡币";
				} else {
					sellOrbuy = "选择购买"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).EquipName
							+ "的数量：|" + "需花费"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price
							* s_Number + "银";
				}
			}
		} else if (gameMenuSubStatus == 2) {
			gameMenuSubStatus = 0;
			// The preview image is released as soon as the preview is closed.
			if (lookGoodsiImage != null) {
				lookGoodsiImage.clear();
			}
			lookGoodsiImage = null;

		}

	}

}
