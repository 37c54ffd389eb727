package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

// This part of the class handles drag and press input on the game menus.
// It uses these members declared elsewhere in the class:
//   public void initDragged(Vector v, int index, int x, int y)
//   public boolean setDragged(int x, int y)
//   public void doYidongJiaju(int x, int y)
//   public boolean igPointrelBag(int x, int y, boolean isup)
//   public void igPointdraBag(int x, int y)
//   public void igPointpreBag(int x, int y)
public class GameUI extends ICanvas {
	public boolean gameStatus;
	public int[][] images_layout;
	public int[][] intChu;
	public Image[] ui_Images;
	public Vector  v_goosd = new Vector();
	public Image resizeBG = null;
	public int dialogH = 0;
	public int gameMenuSubStatus = 0;
	public boolean isDragged = false;

	// Android 触屏拖动入口。
	@Override
	public void igPointerDragged(int x, int y) {
		// Every drag goes to ac, ac1 and ac2 first, whatever menu is open, and then to the handler
		// for the current menu.
		igMainCanvas.ac.igPointerDragged(x, y);
		igMainCanvas.ac1.igPointerDragged(x, y);
		igMainCanvas.ac2.igPointerDragged(x, y);
		switch (igGameMenu) {
		case 46:
			if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth(), m_b_Y_0 + 52,
					ui_Images[5].getWidth(), ui_Images[5].getHeight())) {
				igMainCanvas.isStirngmove = true;
			}
			break;
		case 47:
			if (igMainCanvas.isCollide(x, y, this.images_layout[0][0], this.images_layout[0][1],
					ui_Images[0].getWidth(), ui_Images[0].getHeight())) {
				igMainCanvas.isStirngmove = true;
			}
			if (this.gameMenuSubStatus == 8 || this.gameMenuSubStatus == 9) {
				igMainCanvas.ac1.pointerDraggedSubMenu(x, y);
			}
			break;
		case 49:
			if (igMainCanvas.isCollide(x, y, m_b_X_0, m_b_Y_0 + 20, m_b_W_0, m_b_H_0 - 40)) {
				// The drag delta is subtracted, then the offset is clamped to 0..180. For example,
				// 170 with a delta of -20 gives 190, which is stored as 180.
				pointMove_Y -= MainCanvas.pointMoveY;
				pointMove_Y = pointMove_Y < 0 ? 0 : pointMove_Y;
				pointMove_Y = pointMove_Y > 180 ? 180 : pointMove_Y;
			}
			break;
		case 52:
			// Once setDragged accepts the point, the drag belongs to the dragged item, so the text
			// scroll and bag drag below are skipped.
			if (this.setDragged(x, y)) {
				this.isDragged = true;
				break;
			}
			if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 - ui_Images[6].getWidth() + 12,
					m_b_Y_0 + 40 + 36, ui_Images[6].getWidth() - 24, ui_Images[6].getHeight() - 45)) {
				igMainCanvas.cutString2.moveCutString_Y(MainCanvas.pointMoveY, igMainCanvas.cutString2);
			}
			this.igPointdraBag(x, y);
			break;
		case 53:
		case 111:
		case 1030:
		case 1036:
		case 1045:
			// In menus 53 and 1036, sub-status 1 ignores drags entirely.
			if ((igGameMenu == 1036 || igGameMenu == 53) && gameMenuSubStatus == 1) {
				break;
			}
			if (igGameMenu == 1036 || igGameMenu == 53
					|| igGameMenu == 111) {
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 - ui_Images[4].getWidth(), m_b_Y_0 + 40,
						ui_Images[4].getWidth(), ui_Images[4].getHeight())) {
					igMainCanvas.isStirngmove = true;
				}

			} else {
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 - ui_Images[7].getWidth(), m_b_Y_0 + 40,
						ui_Images[7].getWidth(), ui_Images[7].getHeight())) {
					igMainCanvas.isStirngmove = true;
				}

			}
			this.igPointdraBag(x, y);
			break;
		case 76:
			if (this.gameMenuSubStatus == 1) {
				igMainCanvas.ac1.resetMove();
				igMainCanvas.ac.resetMove();
			}
			break;
		case 78:
			if (this.gameStatus && igMainCanvas.isCollide(x, y, this.intChu[0][0], this.intChu[0][1], this.intChu[0][2],
					this.intChu[0][3])) {
				igMainCanvas.cutString4.moveCutString_Y(MainCanvas.pointMoveY, igMainCanvas.cutString4);
			}
			break;
		case 123:
			if (resizeBG != null) {
				int w = resizeBG.getWidth();
				int h = resizeBG.getHeight();
				// The dialog is centered on the screen. With a screen width of 480 and w of 400,
				// x1 is 40, and the scroll area starts 28 pixels in with a width of w - 56 = 344.
				int x1 = (ScreenWidth - w) / 2;
				int y1 = (ScreenHeight - h) / 2;
				if (igMainCanvas.isCollide(x, y, x1 + 28, y1 + 53 + 3, w - 56, dialogH)) {
					igMainCanvas.cutString.moveCutString_Y(MainCanvas.pointMoveY, igMainCanvas.cutString);
				}
			}
			if (this.gameMenuSubStatus == 2) {
				igMainCanvas.ac.resetMove();
			}
			break;
		case 1000:
		case 1048:
			if (this.gameMenuSubStatus == 2) {
				igMainCanvas.ac.resetMove();
			}
			break;
		case 1037:
			if (this.gameMenuSubStatus == 0) {
				if (igMainCanvas.isCollide(x, y,
						m_b_X_0 + m_b_W_0 - ui_Images[6].getWidth() - 10, m_b_Y_0 + 44,
						ui_Images[6].getWidth(), ui_Images[6].getHeight())) {
					igMainCanvas.isStirngmove = true;
				}
			}
			if (this.gameMenuSubStatus == 1) {
				igMainCanvas.ac1.resetMove();
			}
			break;
		case 1028:
			if (this.gameMenuSubStatus == 2) {
				igMainCanvas.ac.resetMove();
				break;
			}
			if (this.gameMenuSubStatus == 7) {
				igMainCanvas.isStirngmove = true;
			}
			break;
		case 118:
			if (this.gameMenuSubStatus == 1 || this.gameMenuSubStatus == 7) {
				int subx = m_b_X_0;
				int suby = m_b_Y_0;
				if (igMainCanvas.isCollide(x, y,
						(m_b_W_0 - 15 - igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getWidth()) + subx, suby + 42,
						igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getWidth(),
						igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getHeight())) {
					igMainCanvas.isStirngmove = true;
				}
			}
			// ac and ac1 are reset in every sub-status except 0, 6, 21 and 22.
			if (this.gameMenuSubStatus != 0 && this.gameMenuSubStatus != 6 && this.gameMenuSubStatus != 21
					&& this.gameMenuSubStatus != 22) {
				igMainCanvas.ac.resetMove();
				igMainCanvas.ac1.resetMove();
			}
			break;
		case 79:
		case 83:
		case 84:
		case 85:
		case 101:
		case 115:
			if (this.setDragged(x, y)) {
				this.isDragged = true;
				break;
			}
			this.igPointdraBag(x, y);
			break;
		case 97:
			if (gameMenuSubStatus == 1 || gameMenuSubStatus == 2) {
				igMainCanvas.ac.resetMove();
			}
			break;
		case 1049:
			if (igMainCanvas.gameKeting.jiaju_type == 2) {
				if (igMainCanvas.gameKeting.M_jiaju != null) {
					// drawX keeps the screen x, while moveX adds the camera offset to get a map x.
					// Both are cast to short.
					igMainCanvas.gameKeting.M_jiaju.drawX = (short) (x);
					igMainCanvas.gameKeting.M_jiaju.moveX = (short) (x + igMainCanvas.gamePlaying.m_camPosX);
					// The y limit depends on monsterType. Type 2 needs y at least ViewMapY plus
					// the image height. Type 1 needs y between the image height and ViewMapY, so
					// its stored y is never positive. Other types need ViewMapY plus half the
					// height. A point outside the limit leaves the y position unchanged.
					switch (igMainCanvas.gameKeting.M_jiaju.monsterType) {
					case 2:
						if (y >= MainCanvas.ViewMapY + igMainCanvas.gameKeting.M_jiaju.iImageRole.getHeight()) {
							igMainCanvas.gameKeting.M_jiaju.moveY = igMainCanvas.gameKeting.M_jiaju.drawY = (short) (y
									- MainCanvas.ViewMapY);
						}
						break;
					case 1:
						if (y <= MainCanvas.ViewMapY) {
							if (y >= igMainCanvas.gameKeting.M_jiaju.iImageRole.getHeight()) {
								igMainCanvas.gameKeting.M_jiaju.moveY = igMainCanvas.gameKeting.M_jiaju.drawY = (short) (y
										- MainCanvas.ViewMapY);
							}
						}
						break;
					default:
						if (y >= MainCanvas.ViewMapY + igMainCanvas.gameKeting.M_jiaju.iImageRole.getHeight() / 2) {
							igMainCanvas.gameKeting.M_jiaju.moveY = igMainCanvas.gameKeting.M_jiaju.drawY = (short) (y
									- MainCanvas.ViewMapY);
						}
					}
				}
			}
			break;
		}
	}

	@Override
	public void igPointerPressed(int x, int y) {
		switch (igGameMenu) {
		case 52:
			// While isDragged is set, presses cannot start a new drag or a bag press.
			if (!isDragged) {
				if (igPointrelBag(x, y, false)) {
					initDragged(igMainGame.ogMember.HeroEquiment, e_select_index, x, y);
				} else {
					igPointpreBag(x, y);
				}
			}

			break;
		case 53:
		case 111:
		case 1030:
		case 1036:
		case 1045:
			igPointpreBag(x, y);
			break;
		case 79:
		case 83:
		case 84:
		case 85:
		case 101:
		case 115:
			if (!isDragged) {
				if (igPointrelBag(x, y, false)) {
					// These menus drag from v_goosd, while menu 52 drags from the hero equipment
					// vector.
					initDragged(v_goosd, e_select_index, x, y);
				} else {
					igPointpreBag(x, y);
				}
			}
			break;
		case 1049:
			// Presses handle only jiaju_type 0 and 1. Type 2 moves the item during the drag
			// instead.
			if (igMainCanvas.gameKeting.jiaju_type == 0) {
				if (igMainCanvas.cmdDatas != null) {
					igMainCanvas.ac1.downKetingJiaju(x, y);
				}
			} else if (igMainCanvas.gameKeting.jiaju_type == 1) {
				if (igMainCanvas.gameHome.V_jiaju != null) {
					doYidongJiaju(x, y);
				}
			}
			break;
		}
	}

}
