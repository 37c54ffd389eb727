package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

/**
 * 游戏菜单
 */
public class GamePopUpMenu extends ICanvas {

	public Image[] ui_Images;
	// 翻牌区域
	public int fanPai_x = 0;
	public int fanPai_y = 0;
	public int fanPai_w = 0;
	public int fanPai_h = 0;

	public void doFanPai(int curX, int curY) {
		// 此处操作翻牌问题
		if (igMainGame.fanPaiDisplay) {
			int falen = igMainCanvas.gamePlaying.fanPaiNum;
			int fanw = 2;
			int fanwi = ui_Images[8].getWidth();
			// Centres falen cards of width fanwi with 2 px gaps. For example, fanPai_w=300,
			// falen=5 and fanwi=40 give (300-200-8)/2=46, so the first card starts 46 px right of
			// fanPai_x.
			int _circleX = fanPai_x + (fanPai_w - falen * fanwi - (falen - 1)
					* fanw) / 2;
			int _circleY = fanPai_y + 47;
			// Touches are ignored while fanPaiStatus is 3..5 or 8..10.
			if ((igMainCanvas.gamePlaying.fanPaiStatus < 3 || igMainCanvas.gamePlaying.fanPaiStatus > 5)
					&& (igMainCanvas.gamePlaying.fanPaiStatus < 8 || igMainCanvas.gamePlaying.fanPaiStatus > 10)) {
				// Sub-status 20 is a message box, and any touch dismisses it.
				if (igMainCanvas.gamePlaying.fanPaiSubStatus == 20) {
					igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
				} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 21) {
					// In dialogs 21..25 the right button (t_p_R) cancels and the left button
					// (t_p_L) confirms. Both hit boxes are 90x63.
					if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
					} else if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
						igMainGame.fanPai2273 = false;
						igMainCanvas.gamePlaying.fanPaiStatus = -1;
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
						backGameUI();
					}
				} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 22) {
					if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
					} else if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
						igMainGame.gameSendCmd(33602, true);
					}
				} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 23) {
					if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
					} else if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
						// Local card state is reset and the UI is left before the command is sent.
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
						igMainCanvas.gamePlaying.fanPaiStep = 0;
						igMainCanvas.gamePlaying.fanPaiStatus = -1;
						igMainGame.fanPai2273 = false;
						igMainGame.fanPaiDisplay = true;
						backGameUI();
						igMainGame.gameSendCmd(33603, true);
					}
				} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 24) {
					if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
					} else if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
						igMainGame.gameSendCmd(33600, true);
					}
				} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 25) {
					if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
						// Cancel undoes the lock counted when dialog 25 was opened. The counter is
						// clamped so it never goes below 0.
						igMainCanvas.gamePlaying.fanPaiLock--;
						if (igMainCanvas.gamePlaying.fanPaiLock < 0) {
							igMainCanvas.gamePlaying.fanPaiLock = 0;
						}
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
					} else if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
						igMainGame.gameSendCmd(33601, true);
					}
				} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 26
						&& igMainCanvas
								.isCollide(
										curX,
										curY,
										(ScreenWidth - igMainCanvas.dikuangimg
												.getWidth()) / 2
												+ igMainCanvas.dikuangimg.getWidth()
												- ui_Images[11].getWidth(),
										(ScreenHeight - igMainCanvas.dikuangimg
												.getHeight()) / 2,
										ui_Images[11].getWidth(),
										ui_Images[11].getHeight())) {
					// The detail box closes only through the ui_Images[11] box at the top-right of
					// the centred dikuangimg.
					igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
				} else if (igMainCanvas.gamePlaying.fanPaiStatus == 1) {
					// Bottom-row buttons are laid out from the left as 12, 3 and 2, each offset by
					// the width of ui_Images[12], with 1 at the right. Hit boxes reach 20 px below
					// each image.
					if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + fanPai_w - 15
											- ui_Images[1].getWidth(),
									fanPai_y + fanPai_h - 5
											- ui_Images[1].getHeight(),
									ui_Images[1].getWidth(),
									ui_Images[1].getHeight() + 20)) {
						// -1 means no card is selected. Every shuffle clears the selection.
						igMainCanvas.gamePlaying.fanPaiIndex = -1;
						// 打乱未舍弃的牌
						int pro_len = 0;
						// Discarded cards (fanPaiIsTrans == 1) keep their own slot. Only the other
						// slots are refilled below.
						for (int i = 0; i < falen; i++) {
							igMainCanvas.gamePlaying.fanPaiGrid[i] = igMainCanvas.gamePlaying.fanPaiId[i];
							if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] != 1) {
								pro_len++;
							}
						}
						Vector propose = new Vector();
						// Ids travel as strings and come back through Byte.parseByte, so each must
						// lie in -128..127 or parsing throws.
						for (int i = 0; i < falen; i++) {
							if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] != 1) {
								propose.addElement(igMainCanvas.gamePlaying.fanPaiId[i] + "");
							}
						}
						for (int i = 0; i < falen; i++) {
							if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] != 1) {
								// Each picked id is removed, so every non-discarded id lands in
								// exactly one non-discarded slot.
								int pindex = igMainCanvas.getRandomInt(0,
										propose.size() - 1);
								igMainCanvas.gamePlaying.fanPaiGrid[i] = Byte
										.parseByte(propose
												.elementAt(pindex) + "");
								propose.removeElementAt(pindex);
							}
						}
						// Status 3 is inside the 3..5 range blocked above, so touches are ignored
						// until the status changes.
						igMainCanvas.gamePlaying.fanPaiPlay = true;
						igMainCanvas.gamePlaying.fanPaiStatus = 3;
						igMainCanvas.gamePlaying.fanPaiStep = 1;
						return;
					} else if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + fanPai_w
											- ui_Images[11].getWidth(),
									fanPai_y, ui_Images[11].getWidth(),
									ui_Images[11].getHeight())) {
						// The close button at the top-right of the panel only opens confirm dialog
						// 21.
						igMainCanvas.gamePlaying.fanPaiSubStatus = 21;
					} else if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + 15
											+ ui_Images[12].getWidth() * 2,
									fanPai_y + fanPai_h - 5
											- ui_Images[2].getHeight(),
									ui_Images[2].getWidth(),
									ui_Images[2].getHeight() + 20)) {
						if (igMainCanvas.gamePlaying.fanPaiIndex >= 0
								&& igMainCanvas.gamePlaying.fanPaiIndex <= falen) {
							igMainCanvas.gamePlaying.fanPaiSubStatus = 24;
						} else {
							igMainCanvas.gamePlaying.fanPaiSubStatus = 20;
							igMainGame.gameInfo = "未选牌！";
						}
					} else if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + 15
											+ ui_Images[12].getWidth(),
									fanPai_y + fanPai_h - 5
											- ui_Images[3].getHeight(),
									ui_Images[3].getWidth(),
									ui_Images[3].getHeight() + 20)) {
						// 舍弃所选的牌
						if (igMainCanvas.gamePlaying.fanPaiIndex >= 0
								&& igMainCanvas.gamePlaying.fanPaiIndex <= falen) {
							if (igMainCanvas.gamePlaying.fanPaiIsTrans[igMainCanvas.gamePlaying.fanPaiIndex] == 1) {
								igMainCanvas.gamePlaying.fanPaiSubStatus = 20;
								igMainGame.gameInfo = "此牌已舍弃！";
							} else {
								// The counter goes up as soon as the confirm dialog opens.
								// Cancelling dialog 25 takes it back. With falen=5, a fifth lock
								// gives 5 > 4 and shows the last-card message.
								igMainCanvas.gamePlaying.fanPaiLock++;
								if (igMainCanvas.gamePlaying.fanPaiLock > falen - 1) {
									igMainGame.gameInfo = "最后一张无法舍弃！";
									igMainCanvas.gamePlaying.fanPaiSubStatus = 20;
								} else {
									igMainCanvas.gamePlaying.fanPaiSubStatus = 25;
								}
							}
						} else {
							igMainCanvas.gamePlaying.fanPaiSubStatus = 20;
							igMainGame.gameInfo = "未选牌！";
						}
					} else if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + 15,
									fanPai_y + fanPai_h - 5
											- ui_Images[12].getHeight(),
									ui_Images[12].getWidth(),
									ui_Images[12].getHeight() + 20)) {
						// 牌详情
						if (igMainCanvas.gamePlaying.fanPaiIndex >= 0
								&& igMainCanvas.gamePlaying.fanPaiIndex <= falen) {
							// The detail text is built from the selected card's info for a width
							// 40 px narrower than dikuangimg.
							igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(
									igMainCanvas.gamePlaying.fanPaiInfo[igMainCanvas.gamePlaying.fanPaiIndex],
									igMainCanvas.dikuangimg.getWidth() - 40);
							igMainCanvas.gamePlaying.fanPaiSubStatus = 26;
						} else {
							igMainCanvas.gamePlaying.fanPaiSubStatus = 20;
							igMainGame.gameInfo = "未选牌！";
						}
					} else {
						// The first card under the touch becomes the selection.
						for (int i = 0; i < falen; i++) {
							if (igMainCanvas.isCollide(curX, curY,
									(fanwi + fanw) * i + _circleX,
									_circleY, ui_Images[8].getWidth(),
									ui_Images[8].getHeight())) {
								igMainCanvas.gamePlaying.fanPaiIndex = (byte) i;
								break;
							}
						}
					}
				} else if (igMainCanvas.gamePlaying.fanPaiStatus == 6) {
					if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + fanPai_w
											- ui_Images[11].getWidth(),
									fanPai_y, ui_Images[11].getWidth(),
									ui_Images[11].getHeight())) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 21;
					} else {
						// Status 6 hit-tests the card positions in start_x_temp rather than the
						// centred layout. There is no break, so the last matching card wins.
						for (int i = 0; i < falen; i++) {
							if (igMainCanvas.isCollide(curX, curY,
									igMainCanvas.gamePlaying.start_x_temp[i],
									_circleY, ui_Images[8].getWidth(),
									ui_Images[8].getHeight())) {
								igMainCanvas.gamePlaying.fanPaiIndex = (byte) i;
								if (igMainCanvas.gamePlaying.fanPaiIsTrans[igMainCanvas.gamePlaying.fanPaiIndex] == 1) {
									igMainCanvas.gamePlaying.fanPaiSubStatus = 20;
									igMainGame.gameInfo = "此牌已锁！";
								} else {
									igMainCanvas.gamePlaying.fanPaiSubStatus = 22;
								}
							}
						}
					}
				} else if (igMainCanvas.gamePlaying.fanPaiStatus == 11) {
					if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + fanPai_w
											- ui_Images[11].getWidth(),
									fanPai_y, ui_Images[11].getWidth(),
									ui_Images[11].getHeight())) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 21;
					} else if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + fanPai_w - 15
											- ui_Images[13].getWidth(),
									fanPai_y + fanPai_h - 5
											- ui_Images[13].getHeight(),
									ui_Images[13].getWidth(),
									ui_Images[13].getHeight())) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 23;
					}
				}
			}
		}
	}

	/**
	 * Returns true when any image slot is null. Returns false when the array itself is null.
	 */
	public boolean judgeNull() {
		if (ui_Images != null) {
			for (int i = 0; i < ui_Images.length; i++) {
				if (ui_Images[i] == null) {
					return true;
				}
			}
		}
		return false;
	}

	public int v_X = 0;
	private int horizonMove = 0;
	public int down_menux = 55;
	private int oldX = -1;
	private int oldY = -1;

	private byte pointXY = 0;
	private boolean ifKeyUP = true;

	/**
	 * A pending move (pointXY 3 or 4) is applied once and then cleared.
	 */
	public void moveXY() {
		if (pointXY == 3) {
			pointXY = 0;
			v_X += horizonMove;
		} else if (pointXY == 4) {
			pointXY = 0;
			v_X += horizonMove;
		}

		// Clamps v_X to [-(menu width - visible width), 0]. For example, a 600 px menu, a 500 px
		// ui_maindown and down_menux 55 leave 390 px visible, so the minimum is -210.
		if (v_X + igMainCanvas.gamePlaying.top_Menu.getWidth() < igMainCanvas.gamePlaying.ui_maindown
				.getWidth() - down_menux * 2) {
			v_X = -(igMainCanvas.gamePlaying.top_Menu.getWidth() - (igMainCanvas.gamePlaying.ui_maindown
					.getWidth() - down_menux * 2));
		}
		// This check runs last so that a menu narrower than the visible area ends at 0 rather than
		// at a positive offset.
		if (v_X > 0) {
			v_X = 0;
		}
	}

	/**
	 * Resets scroll and touch tracking state.
	 */
	public void init() {
		horizonMove = 0;
		v_X = 0;
		oldX = -1;
		oldY = -1;
		pointXY = 0;
		ifKeyUP = true;
	}

	/**
	 * Draws nine slots: eight on a circle of radius juli at 45° steps, starting at the top and
	 * going clockwise, then one in the centre. Slot k shows frame k of ui_Images[1], a strip of 9
	 * equal frames.
	 */
	public void drawNines(Graphics g) {
		// Resets the clip so an earlier clip cannot cut the slots.
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		int juli = 65;
		// Screens wider than 480 px get double the radius.
		if (ScreenWidth > 480) {
			juli = 130;
		}
		int size = 9;
		// dou is the diagonal offset, juli/√2 rounded down. 65 gives sqrt(2112)=45 and 130 gives
		// sqrt(8450)=91.
		int dou = (int) Math.sqrt((juli * juli / 2));
		// These offsets centre one frame inside the ui_Images[0] background. A strip width not
		// divisible by 9 loses its remainder.
		int h_pianyi = (ui_Images[0].getHeight() - ui_Images[1].getHeight()) / 2;
		int w_pianyi = (ui_Images[0].getWidth() - ui_Images[1].getWidth()
				/ size) / 2;

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth()
				/ 2, ScreenHeight / 2 - ui_Images[0].getHeight() / 2 - juli, 0);
		g.drawRegion(ui_Images[1], 0, 0, ui_Images[1].getWidth() / size,
				ui_Images[1].getHeight(), 0, ScreenWidth / 2
						- ui_Images[0].getWidth() / 2 + w_pianyi, ScreenHeight
						/ 2 - ui_Images[0].getHeight() / 2 - juli + h_pianyi,
				0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2
				+ dou, ScreenHeight / 2 - ui_Images[0].getHeight() / 2 - dou, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 + dou + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 - dou
						+ h_pianyi, 0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2
				+ juli, ScreenHeight / 2 - ui_Images[0].getHeight() / 2, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() * 2 / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 + juli + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + h_pianyi, 0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2
				+ dou, ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + dou, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() * 3 / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 + dou + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + dou
						+ h_pianyi, 0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + juli, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() * 4 / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + juli
						+ h_pianyi, 0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2
				- dou, ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + dou, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() * 5 / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 - dou + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + dou
						+ h_pianyi, 0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2
				- juli, ScreenHeight / 2 - ui_Images[0].getHeight() / 2, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() * 6 / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 - juli + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + h_pianyi, 0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2
				- dou, ScreenHeight / 2 - ui_Images[0].getHeight() / 2 - dou, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() * 7 / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 - dou + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 - dou
						+ h_pianyi, 0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() * 8 / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + h_pianyi, 0);
	}
}
