package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

public class AdapteClip {
	Image back = null;
	Image rw_ms;
	Image yj_lz;
	public int clip_W = 0;
	public int clip_H = 0;
	public int clip_X = 0;
	public int clip_Y = 0;
	private MainCanvas mc = null;
	private MainGame mg = null;

	public int lineIndex = 0;
	public int v_Y = 0;
	public int gameStatus = -1;

	public byte time = 0;
	public Image select;
	public Image unselect;

	/**
	 * Draws the scrolling list for one screen, picking the layout by the gameStatus argument. The
	 * empty-list text and the chat check read the field this.gameStatus, so both must be set. Rows
	 * are placed at clip_Y + i * frame_h + v_Y, and the selected row is lineIndex.
	 */
	public void drawVerticalFrame(Graphics g, Vector lists, int gameStatus) {
		// A null or empty list only shows a placeholder and returns, so every branch below can
		// assume at least one element. Anchor 17 (HCENTER | TOP) centres the text on the list.
		if (lists == null || lists.size() == 0) {
			g.setColor(0x000000);
			if (this.gameStatus == 1065) {
				g.drawString("当前场景没有怪物", clip_X + clip_W / 2, clip_Y + 10, 17);
			} else {
				g.drawString("暂时无内容", clip_X + clip_W / 2, clip_Y + 10, 17);
			}
			return;
		}
		// Chat states are drawn by drawChat and return before the list clip is set.
		if (this.gameStatus == 60 || this.gameStatus == -12
				|| this.gameStatus == -13 || this.gameStatus == -14
				|| this.gameStatus == -15 || this.gameStatus == -16) {
			drawChat(g, lists, gameStatus);
			return;
		}
		g.setClip(clip_X, clip_Y, clip_W, clip_H);
		int newX = 0;
		int newY = 0;
		int frame_w = 0;
		int frame_h = 0;
		// frame_h is the row pitch for all branches. It comes from the unselect image, or from the
		// font height for 1065. It stays 0 when unselect is null, and for 46, 37 and 1060, which
		// set their own pitch.
		if (gameStatus == 1065) {
			frame_w = unselect.getWidth() - 40;
			frame_h = ICanvas.fontHeight + 20;
		} else {
			if (unselect != null && gameStatus != 46 && gameStatus != 37
					&& gameStatus != 1060) {
				frame_w = unselect.getWidth();
				frame_h = unselect.getHeight();
			}
		}
		// moveXY gets the row count before any row position is worked out from v_Y.
		moveXY(lists.size());
		if (gameStatus == 1029) {
			for (int i = 0; i < lists.size(); i++) {
				// This visibility test is shared by most branches. A row is drawn when its top is
				// at or above the clip bottom and its bottom is at or below the clip top. For
				// example, with frame_h 40 and v_Y -50, row 0 spans -50..-10 and is skipped, while
				// row 1 spans -10..30 and is drawn, clipped at the top.
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);

					int color = 0xffffff;
					if (lineIndex == i) {
						color = 0x731c02;
						// The select image is raised by half the height difference so both images
						// share a centre line. With select 60 px high and unselect 50 px, it is
						// drawn 5 px higher. The unselect image is moved right by half the width
						// difference in the same way.
						g.drawImage(select, clip_X, clip_Y
								- (select.getHeight() - unselect.getHeight())
								/ 2 + i * frame_h + v_Y, 0);
					} else {
						color = 0xffffff;
						g.drawImage(unselect, clip_X
								+ (select.getWidth() - unselect.getWidth()) / 2,
								clip_Y + i * frame_h + v_Y, 0);
					}
					newX = clip_X + 30;
					// Text is centred vertically in the row. With unselect 50 px high and a 20 px
					// font, it starts 15 px below the row top.
					newY = clip_Y
							+ ((unselect.getHeight() - g.getFont().getHeight()) / 2)
							+ i * frame_h + v_Y;

					Member friend = (Member) lists.elementAt(i);
					String name = friend.ogmName;
					// ogmCaimature values 1 to 5 and 7 each pick an icon from ui_Images. Any other
					// value draws no icon, but the name still starts 45 px further right.
					switch (friend.ogmCaimature) {
					case 1:
						g.drawImage(mc.gamePlaying.gameui.ui_Images[6],
								newX, newY, 0);
						break;
					case 2:
						g.drawImage(mc.gamePlaying.gameui.ui_Images[7],
								newX, newY, 0);
						break;
					case 3:
						g.drawImage(mc.gamePlaying.gameui.ui_Images[5],
								newX, newY, 0);
						break;
					case 4:
						g.drawImage(mc.gamePlaying.gameui.ui_Images[8],
								newX, newY, 0);
						break;
					case 5:
					case 7:
						g.drawImage(mc.gamePlaying.gameui.ui_Images[9],
								newX, newY, 0);
						break;
					}
					newX += 45;
					g.setColor(color);
					g.drawString(name, newX, newY, 0);
					// The name column is six character widths plus 30 px wide, whatever the name's
					// length.
					newX += ICanvas.fontWidth * 6 + 30;
					g.drawImage(mc.gamePlaying.gameui.ui_Images[4],
							newX, newY, 0);
					newX += mc.gamePlaying.gameui.ui_Images[4]
							.getWidth() + 12;
					String strQingMi = friend.youhaodu + "";
					g.drawString(strQingMi, newX, newY, 0);

					// The prefix depends on mc.iCanvas.igGameStatus. For any status not listed,
					// only the level and "级" are shown.
					String home = "";
					if (mc.iCanvas.igGameStatus == 65) {
						home = "鱼塘";
					} else if (mc.iCanvas.igGameStatus == 67) {
						home = "农场:";
					} else if (mc.iCanvas.igGameStatus == 99) {
						home = "炼丹";
					} else if (mc.iCanvas.igGameStatus == 101) {
						home = "炼器";
					} else if (mc.iCanvas.igGameStatus == 66) {
						home = "卧室";
					} else if (mc.iCanvas.igGameStatus == 69) {
						home = "厨房";
					}
					home += friend.ogmLevel + "级";
					// The level text is right-aligned 40 px inside the list's right edge.
					newX = clip_X + clip_W - 40 - ICanvas.font.stringWidth(home);
					g.drawString(home, newX, newY, 0);
				}
			}
			drawScroll(g, clip_X + clip_W - 15, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);
		} else if (gameStatus == 123 || gameStatus == 81) {
			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);

					int color = 0xffffff;
					if (lineIndex == i) {
						color = 0x731c02;
						g.drawImage(select, clip_X, clip_Y
								- (select.getHeight() - unselect.getHeight())
								/ 2 + i * frame_h + v_Y, 0);
					} else {
						color = 0xffffff;
						g.drawImage(unselect, clip_X
								+ (select.getWidth() - unselect.getWidth()) / 2,
								clip_Y + i * frame_h + v_Y, 0);
					}
					// In these states the list holds plain Strings, drawn centred on the screen's
					// middle rather than the list's.
					String npcFun = (String) lists.elementAt(i);
					newY = clip_Y
							+ ((unselect.getHeight() - g.getFont().getHeight()) / 2)
							+ i * frame_h + v_Y;
					g.setColor(color);
					g.drawString(npcFun, ICanvas.ScreenWidth >> 1, newY, 17);
				}
			}
			drawScroll(g, clip_X + clip_W - 15, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);
		} else if (gameStatus == 48 || gameStatus == 1006 || gameStatus == 1039) {
			// State 48 goes to drawFriend. Only 1006 and 1039 are drawn here.
			if (gameStatus != 48) {
				for (int i = 0; i < lists.size(); i++) {
					if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
							+ v_Y >= 0))
							&& (i * frame_h + v_Y <= clip_H)) {
						g.setClip(clip_X, clip_Y, clip_W, clip_H);
						int color = 0xffffff;
						if (lineIndex == i) {
							color = 0x731c02;
							g.drawImage(select, clip_X, clip_Y
									- (select.getHeight() - unselect.getHeight())
									/ 2 + i * frame_h + v_Y, 0);
						} else {
							color = 0xffffff;
							g.drawImage(unselect, clip_X
									+ (select.getWidth() - unselect.getWidth())
									/ 2, clip_Y + i * frame_h + v_Y, 0);
						}
						newY = clip_Y
								+ ((unselect.getHeight() - g.getFont()
										.getHeight()) / 2) + i * frame_h
								+ v_Y;
						Member member = (Member) lists.elementAt(i);
						String string_Name = member.ogmName;
						String string_Level = "LV:" + member.ogmLevel;
						// The icon is drawn only when mc.gamePlaying.workImage is set and workID
						// is above 0. The frame itself comes from mc.worldImage, which holds three
						// equal frames side by side. workID 9 takes the first, odd IDs the second
						// and even IDs the third. With a 90 px image, the source x is 0, 30 or 60,
						// each 30 px wide.
						if (mc.gamePlaying.workImage != null
								&& member.workID > 0) {
							if (member.workID == 9) {
								g.drawRegion(mc.worldImage, 0, 0,
										mc.worldImage.getWidth() / 3,
										mc.worldImage.getHeight(), 0,
										clip_X + 25, newY + 3, 0);
							} else if (member.workID % 2 == 1) {
								g.drawRegion(mc.worldImage,
										mc.worldImage.getWidth() / 3, 0,
										mc.worldImage.getWidth() / 3,
										mc.worldImage.getHeight(), 0,
										clip_X + 25, newY + 3, 0);
							} else if (member.workID % 2 == 0) {
								g.drawRegion(mc.worldImage,
										mc.worldImage.getWidth() * 2 / 3, 0,
										mc.worldImage.getWidth() / 3,
										mc.worldImage.getHeight(), 0,
										clip_X + 25, newY + 3, 0);
							}
						}
						g.setColor(color);
						g.drawString(string_Name, clip_X + 25
								+ mc.worldImage.getWidth() / 3, newY, 0);
						// The name column is six times the width of one wide glyph.
						int f_w = ICanvas.font.stringWidth("摩");
						// mc.xingbie holds two frames. ogmSex 0 shows the left half; any other
						// value shows the right half.
						if (member.ogmSex == 0) {
							g.drawRegion(mc.xingbie, 0, 0,
									mc.xingbie.getWidth() / 2,
									mc.xingbie.getHeight(), 0, f_w * 6
											+ (clip_X + 25 + mc.worldImage
													.getWidth() / 3), newY + 3, 0);
						} else {
							g.drawRegion(mc.xingbie,
									mc.xingbie.getWidth() / 2, 0,
									mc.xingbie.getWidth() / 2,
									mc.xingbie.getHeight(), 0, f_w * 6
											+ (clip_X + 25 + mc.worldImage
													.getWidth() / 3), newY + 3, 0);
						}
						g.drawString(string_Level, clip_X + 25
								+ mc.worldImage.getWidth() / 3 + f_w * 6
								+ mc.xingbie.getWidth() / 2, newY, 0);
					}
				}
				drawScroll(g, clip_X + clip_W, clip_Y, clip_H, lists.size()
						* frame_h, v_Y, mc.ac);
			} else {
				drawFriend(g, lists, frame_h);
			}

		} else if (gameStatus == 41) {
			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					int color = 0xffffff;
					if (lineIndex == i) {
						color = 0x731c02;
						g.drawImage(select, clip_X - 5, clip_Y
								- (select.getHeight() - unselect.getHeight())
								/ 2 + i * frame_h + v_Y, 0);
					} else {
						color = 0xffffff;
						g.drawImage(unselect, clip_X
								+ (select.getWidth() - unselect.getWidth()) / 2 - 5,
								clip_Y + i * frame_h + v_Y, 0);
					}
					// Elements that are null or not an Assignment leave only the row background.
					if (lists.elementAt(i) != null
							&& lists.elementAt(i) instanceof Assignment) {
						String taskString = ((Assignment) lists.elementAt(i)).missTitile;
						g.setColor(color);
						g.drawString(taskString, clip_X + 30, clip_Y
								+ ((unselect.getHeight() - g.getFont().getHeight()) / 2)
								+ i * frame_h + v_Y, 0);

						if ((lists.elementAt(i) instanceof Assignment)
								&& ((Assignment) lists.elementAt(i)) != null) {
							// Misstype 0 and 1 put a sign from rw_sign at the row's right end.
							// Misstype -1 and other values show none in the row.
							if (((Assignment) lists.elementAt(i)).Misstype == -1) {
								byte type = ((Assignment) lists.elementAt(i)).findType;
							} else if (((Assignment) lists.elementAt(i)).Misstype == 0) {
								g.drawImage(mc.gamePlaying.gameui.rw_sign[1],
										clip_X + select.getWidth()
												- mc.gamePlaying.gameui.rw_sign[1].getWidth() - 20,
										clip_Y + (unselect.getHeight()
												- mc.gamePlaying.gameui.rw_sign[1].getHeight()) / 2
												+ i * frame_h + v_Y, 0);
							} else if (((Assignment) lists.elementAt(i)).Misstype == 1) {
								g.drawImage(mc.gamePlaying.gameui.rw_sign[0],
										clip_X + select.getWidth()
												- mc.gamePlaying.gameui.rw_sign[0].getWidth() - 20,
										clip_Y + (unselect.getHeight()
												- mc.gamePlaying.gameui.rw_sign[0].getHeight()) / 2
												+ i * frame_h + v_Y, 0);
							}
						}
					}
				}
			}
			// Outside the loop the element at lineIndex is read, so lineIndex must be a valid
			// index here. drawTaskBg1 below also casts it to Assignment without a check.
			if ((lists.elementAt(lineIndex) instanceof Assignment)
					&& ((Assignment) lists.elementAt(lineIndex)) != null) {
				if (((Assignment) lists.elementAt(lineIndex)).Misstype == -1) {
					// rw_xl is shown for a -1 task only when findType is 0, or is non-negative and
					// differs from mg.copyType.
					if (((Assignment) lists.elementAt(lineIndex)).findType > -1) {
						if (((Assignment) lists.elementAt(lineIndex)).findType == 0
								|| mg.copyType != ((Assignment) lists
										.elementAt(lineIndex)).findType) {
							// The clip is narrowed to exactly the button, because the previous
							// clip is the list area and the button lies outside it. Its x is the
							// right edge of the rw_ms panel minus the button width.
							g.setClip((ICanvas.ScreenWidth - back.getWidth() >> 1)
									+ 7 + mc.gamePlaying.gameui.rw_choice[0].getWidth() * 3
									+ rw_ms.getWidth() - mc.gamePlaying.gameui.rw_xl.getWidth(),
									(ICanvas.ScreenHeight - back.getHeight() >> 1)
											+ 32 + rw_ms.getHeight() + 10 + 10,
									mc.gamePlaying.gameui.rw_xl.getWidth(),
									mc.gamePlaying.gameui.rw_xl.getHeight());
							g.drawImage(mc.gamePlaying.gameui.rw_xl,
									(ICanvas.ScreenWidth - back.getWidth() >> 1)
											+ 7 + mc.gamePlaying.gameui.rw_choice[0].getWidth() * 3
											+ rw_ms.getWidth() - mc.gamePlaying.gameui.rw_xl.getWidth(),
									(ICanvas.ScreenHeight - back.getHeight() >> 1)
											+ 32 + rw_ms.getHeight() + 10 + 10, 0);
						}
					}
				} else if (((Assignment) lists.elementAt(lineIndex)).Misstype == 0) {
					g.setClip((ICanvas.ScreenWidth - back.getWidth() >> 1)
							+ 7 + mc.gamePlaying.gameui.rw_choice[0].getWidth() * 3
							+ rw_ms.getWidth() - mc.gamePlaying.gameui.rw_wc.getWidth(),
							(ICanvas.ScreenHeight - back.getHeight() >> 1)
									+ 32 + rw_ms.getHeight() + 10 + 10,
							mc.gamePlaying.gameui.rw_wc.getWidth(),
							mc.gamePlaying.gameui.rw_wc.getHeight());
					g.drawImage(mc.gamePlaying.gameui.rw_wc,
							(ICanvas.ScreenWidth - back.getWidth() >> 1)
									+ 7 + mc.gamePlaying.gameui.rw_choice[0].getWidth() * 3
									+ rw_ms.getWidth() - mc.gamePlaying.gameui.rw_wc.getWidth(),
							(ICanvas.ScreenHeight - back.getHeight() >> 1)
									+ 32 + rw_ms.getHeight() + 10 + 10, 0);
				}
			}

			// hhh is the lower limit passed to drawTaskBg1: the panel top plus 54 plus 238 on
			// screens wider than 480, or plus 191 otherwise.
			int hhh = 0;
			if (ICanvas.ScreenWidth > 480) {
				hhh = (ICanvas.ScreenHeight - back.getHeight() >> 1) + 54 + 238;
			} else {
				hhh = (ICanvas.ScreenHeight - back.getHeight() >> 1) + 54 + 191;
			}
			// The detail text scrolls with mc.ac1.v_Y, which is separate from this list's own v_Y.
			mc.drawTaskBg1(g, (Assignment) lists.elementAt(lineIndex),
					(ICanvas.ScreenWidth - back.getWidth() >> 1) + 7
							+ mc.gamePlaying.gameui.rw_choice[0].getWidth() * 3 + 7,
					(ICanvas.ScreenHeight - back.getHeight() >> 1)
							+ 32 + 25 + mc.ac1.v_Y + 10,
					rw_ms.getWidth() - 14, mc.ac1.clip_Y, hhh);
			// moveH runs after the detail has been drawn, so it sees the mc.maxHeight from this
			// draw.
			mc.ac1.moveH(mc.maxHeight);
			drawScroll(g, clip_X + clip_W - 15+4, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);
		} else if (gameStatus == 1066) {
			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					int color = 0xffffff;
					if (lineIndex == i) {
						color = 0x731c02;
						g.drawImage(select, clip_X, clip_Y
								- (select.getHeight() - unselect.getHeight())
								/ 2 + i * frame_h + v_Y, 0);
					} else {
						color = 0xffffff;
						g.drawImage(unselect, clip_X
								+ (select.getWidth() - unselect.getWidth()) / 2,
								clip_Y + i * frame_h + v_Y, 0);
					}

					newX = clip_X + unselect.getWidth()
							- mc.gamePlaying.gameui.ui_Images[3]
									.getWidth() - 20;
					newY = clip_Y
							+ (unselect.getHeight() - mc.gamePlaying.gameui.ui_Images[3]
									.getHeight()) / 2 + i * frame_h + v_Y;
					g.drawImage(mc.gamePlaying.gameui.ui_Images[3],
							newX, newY, 0);

					newX = clip_X + 30;
					newY = clip_Y
							+ ((unselect.getHeight() - g.getFont().getHeight()) / 2)
							+ i * frame_h + v_Y;

					Assignment friend = (Assignment) lists.elementAt(i);
					String name = friend.missTitile;

					newX += 45;
					g.setColor(color);
					g.drawString(name, newX, newY, 0);
					newX += ICanvas.fontWidth * 6 + 30;
					String strQingMi = friend.finishMessage;
					g.drawString(strQingMi, newX, newY, 0);
				}
			}
			drawScroll(g, clip_X + clip_W - 15, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);
		} else if (gameStatus == 54) {
			// zoom is the x offset of the action buttons inside the panel: 240 on a 480-wide
			// screen, 300 otherwise.
			int zoom = 240;
			if (ICanvas.ScreenWidth != 480) {
				zoom = 300;
			}
			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					int color = 0xffffff;
					if (lineIndex == i) {
						color = 0x731c02;
						g.drawImage(select, clip_X - 5, clip_Y
								- (select.getHeight() - unselect.getHeight())
								/ 2 + i * frame_h + v_Y, 0);
					} else {
						color = 0xffffff;
						g.drawImage(unselect, clip_X
								+ (select.getWidth() - unselect.getWidth()) / 2 - 5,
								clip_Y + i * frame_h + v_Y, 0);
					}

					String from = ((SysMsg) lists.elementAt(i)).from;
					g.setColor(color);
					// Senders wider than nine wide glyphs are shortened. The selected row scrolls
					// horizontally instead.
					if (g.getFont().stringWidth(from) > g.getFont()
							.stringWidth("哈") * 9) {
						if (i == lineIndex) {
							drawScrollHori(g, from, clip_X + 70, clip_Y
									+ ((unselect.getHeight() - g.getFont().getHeight()) / 2)
									+ i * frame_h + v_Y,
									g.getFont().stringWidth("哈") * 9,
									g.getFont().getHeight());
						} else {
							// Non-selected long senders show the first nine characters followed by
							// "..".
							g.drawSubstring(from, 0, 9, clip_X + 70, clip_Y
									+ ((unselect.getHeight() - g.getFont()
											.getHeight()) / 2) + i * frame_h
									+ v_Y, 0);
							g.drawString("..", clip_X + 70 + g.getFont()
									.stringWidth(from.substring(0, 9)), clip_Y
									+ ((unselect.getHeight() - g.getFont()
											.getHeight()) / 2) + i * frame_h
									+ v_Y, 0);
						}
					} else {
						g.drawString(from, clip_X + 70, clip_Y
								+ ((unselect.getHeight() - g.getFont().getHeight()) / 2)
								+ i * frame_h + v_Y, 0);
					}
					// The list clip is set again so the icon is not limited by the clip left from
					// drawing the name.
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					int type = ((SysMsg) lists.elementAt(i)).type;
					// Type 2 and types 4 and 56 have their own icons. Every other type shows a
					// read or unread icon based on isRead.
					switch (type) {
					case 2:
						g.drawImage(mc.gamePlaying.gameui.yj_l_lt, clip_X + 20,
								clip_Y + ((unselect.getHeight() - mc.gamePlaying.gameui.yj_l_lt
										.getHeight()) / 2) + i * frame_h + v_Y, 0);
						break;
					case 56:
					case 4:
						g.drawImage(mc.gamePlaying.gameui.yj_l_jy, clip_X + 20,
								clip_Y + ((unselect.getHeight() - mc.gamePlaying.gameui.yj_l_jy
										.getHeight()) / 2) + i * frame_h + v_Y, 0);
						break;
					default:
						if (((SysMsg) lists.elementAt(i)).isRead) {
							g.drawImage(mc.gamePlaying.gameui.yj_l_n_o, clip_X + 20,
									clip_Y + ((unselect.getHeight() - mc.gamePlaying.gameui.yj_l_n_o
											.getHeight()) / 2) + i * frame_h + v_Y, 0);
						} else {
							g.drawImage(mc.gamePlaying.gameui.yj_l_n_c, clip_X + 20,
									clip_Y + ((unselect.getHeight() - mc.gamePlaying.gameui.yj_l_n_c
											.getHeight()) / 2) + i * frame_h + v_Y, 0);
						}
						break;
					}
				}
			}
			drawScroll(g, clip_X + clip_W - 15+4, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);

			// Only the selected message gets action buttons. Types not listed get none.
			for (int i = 0; i < lists.size(); i++) {
				int type = ((SysMsg) lists.elementAt(i)).type;
				if (lineIndex == i) {
					switch (type) {
					case 1:
						// Each button clip is 5 px taller than the image because the image is
						// drawn 5 px below the clip top. Left buttons sit 8 px right of the
						// panel's left edge plus zoom. Right buttons are right-aligned 8 px inside
						// yj_lz's width.
						g.setClip((ICanvas.ScreenWidth - back.getWidth() >> 1)
								+ 7 + zoom + yj_lz.getWidth()
								- mc.gamePlaying.gameui.yj_sc.getWidth() - 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10,
								mc.gamePlaying.gameui.yj_sc.getWidth(),
								mc.gamePlaying.gameui.yj_sc.getHeight() + 5);
						g.drawImage(mc.gamePlaying.gameui.yj_sc,
								(ICanvas.ScreenWidth - back.getWidth() >> 1)
										+ 7 + zoom + yj_lz.getWidth()
										- mc.gamePlaying.gameui.yj_sc.getWidth() - 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10 + 5, 0);
						break;
					case 2:
						g.setClip((ICanvas.ScreenWidth - back.getWidth() >> 1)
								+ 7 + zoom + 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10,
								mc.gamePlaying.gameui.yj_hf.getWidth(),
								mc.gamePlaying.gameui.yj_hf.getHeight() + 5);
						g.drawImage(mc.gamePlaying.gameui.yj_hf,
								(ICanvas.ScreenWidth - back.getWidth() >> 1)
										+ 7 + zoom + 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10 + 5, 0);
						g.setClip((ICanvas.ScreenWidth - back.getWidth() >> 1)
								+ 7 + zoom + yj_lz.getWidth()
								- mc.gamePlaying.gameui.yj_sc.getWidth() - 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10,
								mc.gamePlaying.gameui.yj_sc.getWidth(),
								mc.gamePlaying.gameui.yj_sc.getHeight() + 5);
						g.drawImage(mc.gamePlaying.gameui.yj_sc,
								(ICanvas.ScreenWidth - back.getWidth() >> 1)
										+ 7 + zoom + yj_lz.getWidth()
										- mc.gamePlaying.gameui.yj_sc.getWidth() - 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10 + 5, 0);
						break;
					case 4:
					case 9:
					case 56:
						g.setClip((ICanvas.ScreenWidth - back.getWidth() >> 1)
								+ 7 + zoom + 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10,
								mc.gamePlaying.gameui.yj_ty.getWidth(),
								mc.gamePlaying.gameui.yj_ty.getHeight() + 5);
						g.drawImage(mc.gamePlaying.gameui.yj_ty,
								(ICanvas.ScreenWidth - back.getWidth() >> 1)
										+ 7 + zoom + 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10 + 5, 0);
						g.setClip((ICanvas.ScreenWidth - back.getWidth() >> 1)
								+ 7 + zoom + yj_lz.getWidth()
								- mc.gamePlaying.gameui.yj_jj.getWidth() - 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10,
								mc.gamePlaying.gameui.yj_jj.getWidth(),
								mc.gamePlaying.gameui.yj_jj.getHeight() + 5);
						g.drawImage(mc.gamePlaying.gameui.yj_jj,
								(ICanvas.ScreenWidth - back.getWidth() >> 1)
										+ 7 + zoom + yj_lz.getWidth()
										- mc.gamePlaying.gameui.yj_jj.getWidth() - 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10 + 5, 0);
						break;
					case 55:
					case 57:
					case 99:
						g.setClip((ICanvas.ScreenWidth - back.getWidth() >> 1)
								+ 7 + zoom + yj_lz.getWidth()
								- mc.gamePlaying.gameui.yj_ty.getWidth() - 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10,
								mc.gamePlaying.gameui.yj_ty.getWidth(),
								mc.gamePlaying.gameui.yj_ty.getHeight() + 5);
						g.drawImage(mc.gamePlaying.gameui.yj_ty,
								(ICanvas.ScreenWidth - back.getWidth() >> 1)
										+ 7 + zoom + yj_lz.getWidth()
										- mc.gamePlaying.gameui.yj_ty.getWidth() - 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10 + 5, 0);
						break;
					case 50:
					case 51:
					case 52:
					case 53:
					case 54:
					case 58:
					case 59:
					case 60:
						g.setClip((ICanvas.ScreenWidth - back.getWidth() >> 1)
								+ 7 + zoom + 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10,
								mc.gamePlaying.gameui.yj_ty.getWidth(),
								mc.gamePlaying.gameui.yj_ty.getHeight() + 5);
						g.drawImage(mc.gamePlaying.gameui.yj_ty,
								(ICanvas.ScreenWidth - back.getWidth() >> 1)
										+ 7 + zoom + 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10 + 5, 0);
						g.setClip((ICanvas.ScreenWidth - back.getWidth() >> 1)
								+ 7 + zoom + yj_lz.getWidth()
								- mc.gamePlaying.gameui.yj_jj.getWidth() - 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10,
								mc.gamePlaying.gameui.yj_jj.getWidth(),
								mc.gamePlaying.gameui.yj_jj.getHeight() + 5);
						g.drawImage(mc.gamePlaying.gameui.yj_jj,
								(ICanvas.ScreenWidth - back.getWidth() >> 1)
										+ 7 + zoom + yj_lz.getWidth()
										- mc.gamePlaying.gameui.yj_jj.getWidth() - 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10 + 5, 0);
						break;
					case 101:
					case 102:
						g.setClip((ICanvas.ScreenWidth - back.getWidth() >> 1)
								+ 7 + zoom + 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10,
								mc.gamePlaying.gameui.yj_tj.getWidth(),
								mc.gamePlaying.gameui.yj_tj.getHeight() + 5);
						g.drawImage(mc.gamePlaying.gameui.yj_tj,
								(ICanvas.ScreenWidth - back.getWidth() >> 1)
										+ 7 + zoom + 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10 + 5, 0);
						g.setClip((ICanvas.ScreenWidth - back.getWidth() >> 1)
								+ 7 + zoom + yj_lz.getWidth()
								- mc.gamePlaying.gameui.yj_fh.getWidth() - 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10,
								mc.gamePlaying.gameui.yj_fh.getWidth(),
								mc.gamePlaying.gameui.yj_fh.getHeight() + 5);
						g.drawImage(mc.gamePlaying.gameui.yj_fh,
								(ICanvas.ScreenWidth - back.getWidth() >> 1)
										+ 7 + zoom + yj_lz.getWidth()
										- mc.gamePlaying.gameui.yj_fh.getWidth() - 8,
								(ICanvas.ScreenHeight - back.getHeight() >> 1)
										+ 32 + yj_lz.getHeight() + 10 + 5, 0);
						break;
					}

				}
			}

		} else if (gameStatus == 1028) {
			drawPK(g, lists, frame_h);

		} else if (gameStatus == 47) {
			// Substatus 1 always draws nine rows, whatever the list size. Rows 0 to 7 read from
			// lists, so it needs at least eight entries.
			if (mc.gamePlaying.gameui.gameMenuSubStatus == 1) {
				frame_h = ICanvas.fontHeight + 4;
				int count = 9;
				for (int i = 0; i < count; i++) {
					if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
							+ v_Y >= 0))
							&& (i * frame_h + v_Y <= clip_H)) {
						String info = "";
						if (i < 8) {
							info = (String) lists.elementAt(i);
						} else if (i == 8) {
							// Row 8 shows a title for isColonel 1 to 5. Any other value leaves it
							// empty.
							switch (mg.ogMember.isColonel) {
							case 5:
								info = "帮众";
								break;
							case 4:
								info = "护法";
								break;
							case 3:
								info = "军师";
								break;
							case 2:
								info = "副帮主";
								break;
							case 1:
								info = "帮主";
								break;
							}
						}
						// Rows 1, 2 and 3 take labels 3, 1 and 2. All other rows use label i, so
						// bh_info_text needs nine entries.
						if (i == 1) {
							g.drawImage(
									mc.gamePlaying.gameui.bh_info_text[3],
									clip_X, clip_Y
											+ 5
											+ (ICanvas.fontHeight + 4) * i
											+ v_Y, 0);
						} else if (i == 2) {
							g.drawImage(
									mc.gamePlaying.gameui.bh_info_text[1],
									clip_X, clip_Y
											+ 5
											+ (ICanvas.fontHeight + 4) * i
											+ v_Y, 0);
						} else if (i == 3) {
							g.drawImage(
									mc.gamePlaying.gameui.bh_info_text[2],
									clip_X, clip_Y
											+ 5
											+ (ICanvas.fontHeight + 4) * i
											+ v_Y, 0);
						} else {
							g.drawImage(
									mc.gamePlaying.gameui.bh_info_text[i],
									clip_X, clip_Y
											+ 5
											+ (ICanvas.fontHeight + 4) * i
											+ v_Y, 0);
						}
						g.setColor(0xa46843);
						g.fillRoundRect(clip_X + 46, clip_Y + 2
								+ (ICanvas.fontHeight + 4) * i + v_Y, 122,
								ICanvas.fontHeight + 2, 10, 10);
						g.setColor(0xfff3d6);
						g.drawString(info, clip_X + 50, clip_Y + 1
								+ (ICanvas.fontHeight + 4) * i + v_Y, 0);
					}
				}
			} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 2) {
				// Substatus 2 has at most five rows. Rows beyond the list's size are not drawn.
				frame_h = ICanvas.fontHeight + 4;
				int count = 5;
				for (int i = 0; i < count; i++) {
					if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
							+ v_Y >= 0))
							&& (i * frame_h + v_Y <= clip_H)) {
						if (i < lists.size()) {
							String info = (String) lists.elementAt(i);
							// Row 0's label depends on isWar == 1. Rows from 1 on use label i + 1,
							// so bh_war_text needs six entries.
							if (i == 0) {
								if (mg.ogMember.isWar == 1) {
									g.drawImage(mc.gamePlaying.gameui.bh_war_text[i],
											clip_X, clip_Y + 5
													+ (ICanvas.fontHeight + 4) * i + v_Y, 0);
								} else {
									g.drawImage(mc.gamePlaying.gameui.bh_war_text[i + 1],
											clip_X, clip_Y + 5
													+ (ICanvas.fontHeight + 4) * i + v_Y, 0);
								}
							} else {
								g.drawImage(mc.gamePlaying.gameui.bh_war_text[i + 1],
										clip_X, clip_Y + 5
												+ (ICanvas.fontHeight + 4) * i + v_Y, 0);
							}
							g.setColor(0xa46843);
							g.fillRoundRect(clip_X + 72 + 5, clip_Y + 2
									+ (ICanvas.fontHeight + 4) * i + v_Y,
									clip_W - 72 - 5, ICanvas.fontHeight + 2,
									10, 10);
							g.setColor(0xfff3d6);
							g.drawString(info, clip_X + 72 + 10, clip_Y + 1
									+ (ICanvas.fontHeight + 4) * i + v_Y, 0);
						}
					}
				}
			} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 4
					|| mc.gamePlaying.gameui.gameMenuSubStatus == 12
					|| mc.gamePlaying.gameui.gameMenuSubStatus == 13
					|| mc.gamePlaying.gameui.gameMenuSubStatus == 14
					|| mc.gamePlaying.gameui.gameMenuSubStatus == 15) {
				frame_h = ICanvas.fontHeight + 4;

				g.setColor(0x803922);
				for (int i = 0; i < lists.size(); i++) {
					if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
							+ v_Y >= 0))
							&& (i * frame_h + v_Y <= clip_H)) {
						String info = (String) lists.elementAt(i);
						// Each line goes through drawSpecial with "$" and "@" as markers, all in
						// one colour.
						mc.drawSpecial(g, info, "$", "@", clip_X + 5,
								clip_Y + 1 + (ICanvas.fontHeight + 4) * i
										+ v_Y, 0x803922, 0, 0, 0, 0);
					}
				}

			} else if (mc.gamePlaying.gameui.gameMenuSubStatus >= 7
					&& mc.gamePlaying.gameui.gameMenuSubStatus <= 9) {
				newX = clip_X + 27;
				newY = clip_Y
						+ ((unselect.getHeight() - g.getFont().getHeight()) / 2);
				for (int i = 0; i < lists.size(); i++) {
					if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
							+ v_Y >= 0))
							&& (i * frame_h + v_Y <= clip_H)) {
						g.setClip(clip_X, clip_Y, clip_W, clip_H);

						int color = 0xffffff;
						if (lineIndex == i) {
							color = 0x731c02;
							g.drawImage(select, clip_X, clip_Y
									- (select.getHeight() - unselect.getHeight()) / 2
									+ i * frame_h + v_Y, 0);
						} else {
							color = 0xffffff;
							g.drawImage(unselect, clip_X
									+ (select.getWidth() - unselect.getWidth())
									/ 2, clip_Y + i * frame_h + v_Y, 0);
						}
						// Each element is cast to both OMember and Member, so the list must hold
						// OMember objects that are also Members.
						OMember member = (OMember) lists.elementAt(i);
						String name = ((Member) lists.elementAt(i)).ogmName;
						String strLevel = "lv:"
								+ ((Member) lists.elementAt(i)).ogmLevel;
						String strQingMi = "帮贡:"
								+ ((Member) lists.elementAt(i)).banggong;
						strLevel += strQingMi;
						int height = mc.xingbie.getHeight();
						int start = i * frame_h + newY + v_Y;
						int newY1 = newY - 3 + i * frame_h + v_Y;
						int clip_start = start;

						g.setClip(clip_X, clip_Y, clip_W, clip_H);
						// A member with ogmIfOnline 1 is drawn in grey, darker when selected. The
						// others use the normal row colour.
						if (member.ogmIfOnline == 1) {
							if (lineIndex == i) {
								g.setColor(0x545151);
							} else {
								g.setColor(0xc0c0c0);
							}

						} else {
							g.setColor(color);
						}
						g.drawString(name, newX, newY1, 0);
						// shrink the sex icon's clip to the part inside the list area
						if (start < clip_Y && start + height > clip_Y) {
							height = height - (clip_Y - start);
							clip_start = clip_Y;
						} else if (start < clip_Y) {
							height = -1;
						} else if (start < clip_Y + clip_H
								&& start + height > clip_Y + clip_H) {
							height = (clip_Y + clip_H - start);
						} else if (start > clip_Y + clip_H) {
							height = -1;
						}
						// The clip height comes from the trimming above. With clip_Y 100, start 90
						// and an icon 20 px high, the clip starts at 100 and is 10 px tall. An
						// icon wholly outside the list gets -1.
						g.setClip(ICanvas.font.stringWidth(name) + newX,
								clip_start, mc.xingbie.getWidth() / 2,
								height);
						// The clip is half the icon sheet wide. Shifting the sheet left by half
						// its width under that clip shows the right-hand frame.
						if (member.ogmSex == 0) {
							g.drawImage(mc.xingbie,
									ICanvas.font.stringWidth(name) + newX,
									start, 0);
						} else {
							g.drawImage(mc.xingbie,
									ICanvas.font.stringWidth(name) + newX
											- (mc.xingbie.getWidth() / 2),
									start, 0);
						}
						g.setClip(clip_X, clip_Y, clip_W, clip_H);
						g.setColor(0x731c02);
						g.drawString(strLevel,
								ICanvas.font.stringWidth(name)
										+ newX
										+ (mc.xingbie.getWidth() / 2),
								newY1, 0);
					}
				}
			} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 10
					|| mc.gamePlaying.gameui.gameMenuSubStatus == 16) {
				newX = clip_X + 24 + 12;
				newY = clip_Y
						+ ((unselect.getHeight() - g.getFont().getHeight()) / 2);
				for (int i = 0; i < lists.size(); i++) {
					if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
							+ v_Y >= 0))
							&& (i * frame_h + v_Y <= clip_H)) {
						g.setClip(clip_X, clip_Y, clip_W, clip_H);
						if (lineIndex == i) {
							g.drawImage(select, clip_X, clip_Y
									- (select.getHeight() - unselect.getHeight()) / 2
									+ i * frame_h + v_Y, 0);
						} else {
							g.drawImage(unselect, clip_X
									+ (select.getWidth() - unselect.getWidth())
									/ 2, clip_Y + i * frame_h + v_Y, 0);
						}
						// The two icons are right-aligned against clip_X + 24 + frame_w, with
						// ui_Images[46] directly left of [47].
						g.drawImage(mc.gamePlaying.gameui.ui_Images[46],
								clip_X + 24 + frame_w
										- mc.gamePlaying.gameui.ui_Images[47].getWidth()
										- mc.gamePlaying.gameui.ui_Images[46].getWidth(),
								clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[46]
										.getHeight()) / 2 + i * frame_h + v_Y, 0);
						g.drawImage(mc.gamePlaying.gameui.ui_Images[47],
								clip_X + 24 + frame_w
										- mc.gamePlaying.gameui.ui_Images[47].getWidth(),
								clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[47]
										.getHeight()) / 2 + i * frame_h + v_Y, 0);
						String name = (String) lists.elementAt(i);
						int start = i * frame_h + newY + v_Y;
						int newY1 = newY - 3 + i * frame_h + v_Y;
						g.setClip(clip_X, clip_Y, clip_W, clip_H);
						g.setColor(0x731c02);
						g.drawString(name, newX, newY1, 0);
					}
				}
			} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 17) {
				newX = clip_X + 24 + 12;
				newY = clip_Y
						+ ((unselect.getHeight() - g.getFont().getHeight()) / 2);
				for (int i = 0; i < lists.size(); i++) {
					if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
							+ v_Y >= 0))
							&& (i * frame_h + v_Y <= clip_H)) {
						g.setClip(clip_X, clip_Y, clip_W, clip_H);
						if (lineIndex == i) {
							g.drawImage(select, clip_X, clip_Y
									- (select.getHeight() - unselect.getHeight()) / 2
									+ i * frame_h + v_Y, 0);
						} else {
							g.drawImage(unselect, clip_X
									+ (select.getWidth() - unselect.getWidth())
									/ 2, clip_Y + i * frame_h + v_Y, 0);
						}
						g.drawImage(mc.gamePlaying.gameui.ui_Images[51],
								clip_X + clip_W
										- mc.gamePlaying.gameui.ui_Images[52].getWidth()
										- mc.gamePlaying.gameui.ui_Images[51].getWidth(),
								clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[51]
										.getHeight()) / 2 + i * frame_h + v_Y, 0);
						g.drawImage(mc.gamePlaying.gameui.ui_Images[52],
								clip_X + clip_W
										- mc.gamePlaying.gameui.ui_Images[52].getWidth(),
								clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[52]
										.getHeight()) / 2 + i * frame_h + v_Y, 0);
						// Names come from mg.banghuiName, not from lists, so that array must be at
						// least as long as the list.
						String name = mg.banghuiName[i];
						int start = i * frame_h + newY + v_Y;
						int newY1 = newY - 3 + i * frame_h + v_Y;
						g.setClip(clip_X, clip_Y, clip_W, clip_H);
						g.setColor(0x731c02);
						g.drawString(name, newX, newY1, 0);
					}
				}
			}
			// This scrollbar uses whichever frame_h the substatus set, so its total height follows
			// that pitch.
			drawScroll(g, clip_X + clip_W, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);
		} else if (gameStatus == 106) {

			newX = clip_X + 26 + 12;
			newY = clip_Y
					+ ((unselect.getHeight() - g.getFont().getHeight()) / 2);
			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);

					if (lineIndex == i) {
						g.drawImage(select, clip_X, clip_Y
								- (select.getHeight() - unselect.getHeight()) / 2
								+ i * frame_h + v_Y, 0);
					} else {
						g.drawImage(unselect, clip_X
								+ (select.getWidth() - unselect.getWidth()) / 2,
								clip_Y + i * frame_h + v_Y, 0);
					}
					Member member = (Member) lists.elementAt(i);
					String name = member.ogmName;
					String strLevel = "LV：" + member.ogmLevel;
					if (member.isSeverLock == 1) {
						// A member with isSeverLock 1 gets the icon from ui_Images[0] after the
						// frame column.
						g.setClip(clip_X, clip_Y, clip_X + 20 + frame_w + 5
								+ mc.gamePlaying.gameui.ui_Images[0]
										.getWidth(), clip_H);
						g.drawImage(
								mc.gamePlaying.gameui.ui_Images[0],
								clip_X + 20 + frame_w + 5, clip_Y + 10 + i
										* frame_h + v_Y, 0);
					}
					// The same trimming as the sex icon is applied to the work icon before its
					// clip is set. An icon wholly outside the list is skipped.
					int height = mc.worldImage.getHeight();
					int start = i * frame_h + newY + v_Y;
					int newY1 = newY - 3 + i * frame_h + v_Y;
					int clip_start = start;

					if (mc.gamePlaying.workImage != null
							&& member.workID > 0) {
						if (start < clip_Y && start + height > clip_Y) {
							height = height - (clip_Y - start);
							clip_start = clip_Y;
						} else if (start < clip_Y) {
							height = -1;
						} else if (start < clip_Y + clip_H
								&& start + height > clip_Y + clip_H) {
							height = (clip_Y + clip_H - start);
						} else if (start > clip_Y + clip_H) {
							height = -1;
						}
						if (height != -1) {
							// The clip is one frame wide. Drawing the whole image shifted left by
							// 0, 1/3 or 2/3 of its width picks frame one, two or three. With a 90
							// px image, odd workIDs draw at newX - 30.
							g.setClip(newX, clip_start,
									mc.worldImage.getWidth() / 3,
									height);
							if (member.workID == 9) {
								g.drawImage(mc.worldImage, newX,
										start, 0);
							} else if (member.workID % 2 == 1) {
								g.drawImage(mc.worldImage, newX
										- (mc.worldImage.getWidth() / 3),
										start, 0);

							} else if (member.workID % 2 == 0) {
								g.drawImage(mc.worldImage, newX
										- (mc.worldImage.getWidth() * 2 / 3),
										start, 0);

							}
						}
					}
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					g.setColor(0x731c02);
					g.drawString(name, newX
							+ (mc.worldImage.getWidth() / 3), newY1, 0);
					height = mc.xingbie.getHeight();

					if (start < clip_Y && start + height > clip_Y) {
						height = height - (clip_Y - start);
						clip_start = clip_Y;
					} else if (start < clip_Y) {
						height = -1;
					} else if (start < clip_Y + clip_H
							&& start + height > clip_Y + clip_H) {
						height = (clip_Y + clip_H - start);
					} else if (start > clip_Y + clip_H) {
						height = -1;
					}

					// The sex icon column starts after the work icon and six character widths of
					// name.
					g.setClip(newX + (mc.worldImage.getWidth() / 3)
							+ ICanvas.fontWidth * 6, clip_start,
							mc.xingbie.getWidth() / 2, height);
					if (member.ogmSex == 0) {
						g.drawImage(mc.xingbie, newX
								+ (mc.worldImage.getWidth() / 3)
								+ ICanvas.fontWidth * 6, start, 0);
					} else {
						g.drawImage(mc.xingbie, newX
								+ (mc.worldImage.getWidth() / 3)
								+ ICanvas.fontWidth * 6
								- (mc.xingbie.getWidth() / 2), start, 0);
					}
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					g.setColor(0x731c02);
					g.drawString(strLevel, newX
							+ (mc.worldImage.getWidth() / 3)
							+ ICanvas.fontWidth * 6
							+ (mc.xingbie.getWidth() / 2), newY1, 0);
				}
			}
			drawScroll(g, clip_X + clip_W - 15, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);

		} else if (gameStatus == 76) {
			if (ICanvas.ScreenWidth > 480) {
			}
			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					int color = 0xffffff;
					if (lineIndex == i) {
						color = 0x731c02;
						g.drawImage(select, clip_X, clip_Y
								- (select.getHeight() - unselect.getHeight())
								/ 2 + i * frame_h + v_Y, 0);
					} else {
						color = 0xffffff;
						g.drawImage(unselect, clip_X
								+ (select.getWidth() - unselect.getWidth()) / 2,
								clip_Y + i * frame_h + v_Y, 0);
					}

					String equipName = ((Goods) lists.elementAt(i)).EquipName;
					g.setColor(color);
					g.drawString(equipName, clip_X + 20, clip_Y
							+ ((unselect.getHeight() - g.getFont().getHeight()) / 2) + i
							* frame_h + v_Y, 0);
				}
			}
			drawScroll(g, clip_X + clip_W, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);
		} else if (gameStatus == 90) {
			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					// Only substatus 0 to 6, except 3 and 5, use selectable rows with names from
					// mg.banghuiName. Anchor 1 | 0x10 is HCENTER | TOP.
					if (mc.gamePlaying.gamePopUp.gameMenuSubStatus != 3
							&& mc.gamePlaying.gamePopUp.gameMenuSubStatus != 5
							&& mc.gamePlaying.gamePopUp.gameMenuSubStatus >= 0
							&& mc.gamePlaying.gamePopUp.gameMenuSubStatus <= 6) {
						int color = 0xffffff;
						if (lineIndex == i) {
							color = 0x731c02;
							g.drawImage(select, clip_X, clip_Y
									- (select.getHeight() - unselect.getHeight())
									/ 2 + i * frame_h + v_Y, 0);
						} else {
							color = 0xffffff;
							g.drawImage(unselect, clip_X
									+ (select.getWidth() - unselect.getWidth())
									/ 2, clip_Y + i * frame_h + v_Y, 0);
						}
						String npcFun = mg.banghuiName[i];
						newY = clip_Y
								+ ((unselect.getHeight() - g.getFont()
										.getHeight()) / 2) + i * frame_h
								+ v_Y;
						g.setColor(color);
						g.drawString(npcFun, ICanvas.ScreenWidth / 2, newY,
								1 | 0x10);
					} else {
						// In the other substatuses, frame_h is reset inside the loop. Later rows
						// in the visibility test use the font-based pitch, and the scrollbar below
						// (driven by mc.ac1) uses it too.
						frame_h = g.getFont().getHeight() + 4;
						String npcFun = (String) lists.elementAt(i);
						g.drawString(npcFun, clip_X + 10, clip_Y + 1
								+ (g.getFont().getHeight() + 4) * i + v_Y, 0);
					}
				}
			}
			drawScroll(g, clip_X + clip_W - 15, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac1);

		} else if (gameStatus == 1034) {
			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					if (lineIndex == i) {
						g.drawImage(select, clip_X, clip_Y
								- (select.getHeight() - unselect.getHeight()) / 2
								+ i * frame_h + v_Y, 0);
					} else {
						g.drawImage(unselect, clip_X
								+ (select.getWidth() - unselect.getWidth()) / 2,
								clip_Y + i * frame_h + v_Y, 0);
					}
					// getEquipImg must return an image, because its size is read at once. This
					// state draws no scrollbar.
					Image img = MainCanvas.getEquipImg(((Goods) lists
							.elementAt(i)).ImgID);
					String srt = ((Goods) lists.elementAt(i)).EquipDescribe;
					g.drawImage(img, clip_X + 50, clip_Y + i * frame_h
							+ v_Y + (unselect.getHeight() - img.getHeight())
							/ 2, 0);
					g.drawString(srt, clip_X + 60 + img.getWidth() + 5, clip_Y
							+ i * frame_h + v_Y
							+ (unselect.getHeight() - ICanvas.fontHeight) / 2,
							0);
				}
			}
		} else if (gameStatus == 46) {
			// Eight fixed rows at a pitch of the font height plus 9, so the list needs at least
			// eight entries.
			frame_h = ICanvas.fontHeight + 9;
			for (int i = 0; i < 8; i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					String info = (String) lists.elementAt(i);
					g.drawImage(mc.gamePlaying.gameui.bh_info_text[i],
							clip_X, clip_Y + 2 + (i) * frame_h + v_Y, 0);
					g.setColor(0xa46843);
					g.fillRoundRect(clip_X + 46, clip_Y + 2 + (i)
							* frame_h + v_Y, 122, ICanvas.fontHeight + 2, 10,
							10);
					g.setColor(0xfff3d6);
					g.drawString(info, clip_X + 50, clip_Y + 1 + (i) * frame_h
							+ v_Y, 0);

				}
			}
		} else if (gameStatus == 37) {
			// The row pitch is 45, or 45 * 5 / 4 = 56 on screens wider than 480.
			frame_h = 45;
			if (ICanvas.ScreenWidth > 480) {
				frame_h = frame_h * 5 / 4;
			}
			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					if (lists.elementAt(i) != null
							&& lists.elementAt(i) instanceof Goods) {
						int equipNum = ((Goods) lists.elementAt(i)).EquipNum;
						String equipName = ((Goods) lists.elementAt(i)).EquipName;
						int isActo = ((Goods) lists.elementAt(i)).isActo;
						// isActo 0 shows a waiting label, 2 shows done and the count after "X",
						// and 1 shows the time left.
						if (isActo == 2) {
							equipName = ((Goods) lists.elementAt(i)).EquipName
									+ "X" + equipNum;
						}
						g.setColor(0x731c02);
						g.fillRoundRect(clip_X + 5, clip_Y + i * frame_h
								+ v_Y,
								mc.gamePlaying.gameui.hechengBg
										.getWidth() - 46, frame_h - 5, 15, 15);
						g.setColor(0xffffff);
						g.drawString(equipName, clip_X + 8, clip_Y + i
								* frame_h + v_Y + 4, 0);
						switch (isActo) {
						case 0:
							g.drawString("等待", ((ICanvas.ScreenWidth - g.getFont()
									.stringWidth("等待")) >> 1) - 12, clip_Y + i
									* frame_h + v_Y + 4, 0);
							break;
						case 2:
							g.drawString("完成", ((ICanvas.ScreenWidth - g.getFont()
									.stringWidth("完成")) >> 1) - 12, clip_Y + i
									* frame_h + v_Y + 4, 0);
							// When playerLandID matches the player's own ogmUID, the owner view
							// applies. Other viewers see the collect image only while stat is 0,
							// and a text label when stat is 1.
							if ((mc.gameHome.playerLandID == mg.ogMember.ogmUID)) {
								g.drawImage(mc.gamePlaying.gameui.shouqu,
										(ICanvas.ScreenWidth - mc.gamePlaying.gameui.hechengBg
												.getWidth() >> 1)
												+ mc.gamePlaying.gameui.hechengBg.getWidth()
												- mc.gamePlaying.gameui.shouqu.getWidth()
												- 12 - 12, clip_Y + i * frame_h + v_Y, 0);

							} else {
								if (((Goods) lists.elementAt(i)).stat == 0) {
									g.drawImage(mc.gamePlaying.gameui.shouqu,
											(ICanvas.ScreenWidth - mc.gamePlaying.gameui.hechengBg
													.getWidth() >> 1)
													+ mc.gamePlaying.gameui.hechengBg.getWidth()
													- mc.gamePlaying.gameui.shouqu.getWidth()
													- 12 - 12, clip_Y + i * frame_h + v_Y, 0);
								} else if (((Goods) lists.elementAt(i)).stat == 1) {
									g.setColor(0xffffff);
									g.drawString("已拿取",
											(ICanvas.ScreenWidth - mc.gamePlaying.gameui.hechengBg
													.getWidth() >> 1)
													+ mc.gamePlaying.gameui.hechengBg.getWidth()
													- g.getFont().stringWidth("已拿取")
													- 12 - 12 - 12,
											clip_Y + i * frame_h + v_Y + 4,
											0);
								}
							}
							break;
						case 1:
							// getTime is called for every in-progress row on every draw. Its
							// result decides whether this draw also sends a request.
							boolean time = getTime((Goods) lists.elementAt(i));
							if (mc.gameHome.playerLandID == mg.ogMember.ogmUID) {
								g.drawString(hechengInfo(((Goods) lists
										.elementAt(i)).timeS),
										(ICanvas.ScreenWidth - g.getFont().stringWidth(
												hechengInfo(((Goods) lists.elementAt(i)).timeS)) >> 1)
												- 12, clip_Y + i * frame_h
												+ v_Y + 4, 0);
								g.drawImage(mc.gamePlaying.gameui.jiasu,
										(ICanvas.ScreenWidth - mc.gamePlaying.gameui.hechengBg
												.getWidth() >> 1)
												+ mc.gamePlaying.gameui.hechengBg.getWidth()
												- mc.gamePlaying.gameui.jiasu.getWidth()
												- 12 - 12, clip_Y + i * frame_h + v_Y, 0);
							} else {
								g.drawString(hechengInfo(((Goods) lists
										.elementAt(i)).timeS),
										(ICanvas.ScreenWidth - g.getFont().stringWidth(
												hechengInfo(((Goods) lists.elementAt(i)).timeS)) >> 1)
												- 12, clip_Y + i * frame_h
												+ v_Y + 4, 0);
								// Visitors get an action image only when roomType is 2, 5 or 6.
								if (mc.gameHome.roomType == 2) {
									g.drawImage(mc.gamePlaying.gameui.bangchu,
											(ICanvas.ScreenWidth - mc.gamePlaying.gameui.hechengBg
													.getWidth() >> 1)
													+ mc.gamePlaying.gameui.hechengBg.getWidth()
													- mc.gamePlaying.gameui.bangchu.getWidth()
													- 12 - 12, clip_Y + i * frame_h + v_Y, 0);
								} else if (mc.gameHome.roomType == 5
										|| mc.gameHome.roomType == 6) {
									g.drawImage(mc.gamePlaying.gameui.zhulian,
											(ICanvas.ScreenWidth - mc.gamePlaying.gameui.hechengBg
													.getWidth() >> 1)
													+ mc.gamePlaying.gameui.hechengBg.getWidth()
													- mc.gamePlaying.gameui.zhulian.getWidth()
													- 12 - 12, clip_Y + i * frame_h + v_Y, 0);
								}

							}
							if (time) {
								// The ready row's EquipUIDD, its index i and i + 1 go into
								// mg.mgHasttable before the send, so the request sees them on this
								// same call.
								mg.mgHasttable.put("EquipUIDD", ""
										+ ((Goods) lists.elementAt(i)).EquipUIDD);
								mg.mgHasttable.put("nowIndex", ""
										+ i);
								mg.mgHasttable.put("nextIndex", ""
										+ (i + 1));
								mg.gameSendCmd(34103, true);
								// Returning here skips the rest of the rows, the scrollbar and the
								// full-screen clip reset at the end of the method, so the clip
								// stays on the list area until something else resets it. Only one
								// 34103 request is sent per call.
								return;
							}
						}
					}
				}
			}
			drawScroll(g, clip_X + clip_W + 5 - 10, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);
		} else if (gameStatus == 57) {
			g.setClip(clip_X, clip_Y, clip_W, clip_H);

			newX = clip_X + 26 + 2;
			// Rows here start 15 px below clip_Y. frame_h is set from unselect again, and moveXY
			// runs once more with the row count.
			newY = clip_Y + 15;
			frame_h = unselect.getHeight();
			moveXY(lists.size());

			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					int color = 0xffffff;
					if (i == lineIndex) {
						color = 0x731c02;
						g.drawImage(select, clip_X
								+ (mc.gamePlaying.gameui.ui_Images[2]
										.getWidth() - select.getWidth()) / 2,
								clip_Y + i * frame_h + v_Y
										- ((select.getHeight() - unselect.getHeight()) / 2), 0);
					} else {
						color = 0xffffff;
						g.drawImage(unselect, clip_X
								+ (mc.gamePlaying.gameui.ui_Images[2]
										.getWidth() - unselect.getWidth()) / 2,
								clip_Y + i * frame_h + v_Y, 0);
					}

					Member member = (Member) lists.elementAt(i);
					String name = member.ogmName;
					String strLevel = "LV." + member.ogmLevel;
					// The "NPCID" entry in mg.mgHasttable must be a string that parses as a byte.
					// When it is 4, the level is shown without the "LV." prefix.
					if(Byte.parseByte((String)mg.mgHasttable.get("NPCID")) == 4){
						strLevel = member.ogmLevel+"";
					}
					mc.worldImage.getHeight();
					int start = i * frame_h + newY + v_Y;
					int newY1 = clip_Y
							+ i
							* frame_h
							+ v_Y
							+ (unselect.getHeight() - g.getFont().getHeight())
							/ 2;

					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					g.setColor(color);
					// 排名
					g.drawString(new String((i + 1) + "."), newX, newY1, 0);
					// Screens wider than 480 put the level and name at +51 and +132. Narrower
					// screens use +41 and +106.
					if (ICanvas.ScreenWidth > 480) {
						if (g.getFont().stringWidth(strLevel) > g.getFont()
								.stringWidth("LV.65")) {
							if (i == lineIndex) {
								drawScrollHori(g, strLevel, newX + 51, newY1,
										g.getFont().stringWidth("LV.65.."), g
												.getFont().getHeight());
							} else {
								g.drawSubstring(strLevel, 0, 5, newX + 51,
										newY1, 0);
								g.drawString("..", newX + 51
										+ g.getFont().stringWidth(strLevel.substring(0, 5)),
										newY1, 0);
							}
						} else {
							// 等级
							g.drawString(strLevel, newX + 51, newY1, 0);
						}
						g.setClip(clip_X, clip_Y, clip_W, clip_H);
						// 姓名
						g.drawString(name, newX + 132, newY1, 0);
					} else {
						// Levels wider than "LV.65" are cut to five characters plus "..", or
						// scrolled when selected.
						if (g.getFont().stringWidth(strLevel) > g.getFont()
								.stringWidth("LV.65")) {
							if (i == lineIndex) {
								drawScrollHori(g, strLevel, newX + 41, newY1,
										g.getFont().stringWidth("LV.65.."), g
												.getFont().getHeight());
							} else {
								g.drawSubstring(strLevel, 0, 5, newX + 41,
										newY1, 0);
								g.drawString("..", newX + 41
										+ g.getFont().stringWidth(strLevel.substring(0, 5)),
										newY1, 0);
							}
						} else {
							// 等级
							g.drawString(strLevel, newX + 41, newY1, 0);
						}
						g.setClip(clip_X, clip_Y, clip_W, clip_H);
						// 姓名
						g.drawString(name, newX + 106, newY1, 0);
					}
					// Work and sex icon columns are at 203 and 255, or 253 and 318 on screens
					// wider than 480 (the values times 5 / 4, rounded down).
					int s_x = 176 + 27;
					int s_x_1 = 255;
					if (ICanvas.ScreenWidth > 480) {
						s_x = s_x * 5 / 4;
						s_x_1 = s_x_1 * 5 / 4;
					}
					if (mc.gamePlaying.workImage != null
							&& member.workID > 0) {
						if (member.workID == 9) {
							g.drawRegion(mc.worldImage, 0, 0,
									mc.worldImage.getWidth() / 3,
									mc.worldImage.getHeight(), 0, newX
											+ s_x, start, 0);
						} else if (member.workID % 2 == 1) {
							g.drawRegion(mc.worldImage,
									mc.worldImage.getWidth() / 3,
									0,
									mc.worldImage.getWidth() / 3,
									mc.worldImage.getHeight(), 0,
									newX + s_x, start, 0);

						} else if (member.workID % 2 == 0) {
							g.drawRegion(mc.worldImage,
									mc.worldImage.getWidth() * 2 / 3, 0,
									mc.worldImage.getWidth() / 3,
									mc.worldImage.getHeight(), 0, newX
											+ s_x, start, 0);

						}
					}
					// 性别
					if (member.ogmSex == 0) {
						g.drawRegion(mc.xingbie, 0, 0,
								mc.xingbie.getWidth() / 2,
								mc.xingbie.getHeight(), 0, newX
										+ s_x_1, start, 0);
					} else {
						g.drawRegion(mc.xingbie,
								mc.xingbie.getWidth() / 2, 0,
								mc.xingbie.getWidth() / 2,
								mc.xingbie.getHeight(), 0, newX
										+ s_x_1, start, 0);
					}
				}
			}
			drawScroll(g, clip_X + clip_W - 10, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);
		} else if (gameStatus == 1047) {
			int zoom = 240;
			if (ICanvas.ScreenWidth != 480) {
				zoom = 300;
			}
			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					int color = 0xffffff;
					if (lineIndex == i) {
						color = 0x731c02;
						g.drawImage(select, clip_X - 5, clip_Y
								- (select.getHeight() - unselect.getHeight())
								/ 2 + i * frame_h + v_Y, 0);
						// Buttons for the selected message are drawn inside the row loop. The list
						// clip is restored after each one so the sender text below stays inside
						// the list.
						int type = ((SysMsg) lists.elementAt(i)).type;
						switch (type) {
						case 101:
							// The left yj_tj button appears only when the list has fewer than four
							// entries. Type 102 always adds the right yj_sc button.
							if (lists.size() < 4) {
								g.setClip((ICanvas.ScreenWidth - back.getWidth() >> 1)
										+ 7 + zoom + 8,
										(ICanvas.ScreenHeight - back.getHeight() >> 1)
												+ 32 + yj_lz.getHeight() + 10 + 5,
										mc.gamePlaying.gameui.yj_tj.getWidth(),
										mc.gamePlaying.gameui.yj_tj.getHeight());
								g.drawImage(mc.gamePlaying.gameui.yj_tj,
										(ICanvas.ScreenWidth - back.getWidth() >> 1)
												+ 7 + zoom + 8,
										(ICanvas.ScreenHeight - back.getHeight() >> 1)
												+ 32 + yj_lz.getHeight() + 10 + 5, 0);
								g.setClip(clip_X, clip_Y, clip_W, clip_H);
							}
							break;
						case 102:
							if (lists.size() < 4) {
								g.setClip((ICanvas.ScreenWidth - back.getWidth() >> 1)
										+ 7 + zoom + 8,
										(ICanvas.ScreenHeight - back.getHeight() >> 1)
												+ 32 + yj_lz.getHeight() + 10 + 5,
										mc.gamePlaying.gameui.yj_tj.getWidth(),
										mc.gamePlaying.gameui.yj_tj.getHeight());
								g.drawImage(mc.gamePlaying.gameui.yj_tj,
										(ICanvas.ScreenWidth - back.getWidth() >> 1)
												+ 7 + zoom + 8,
										(ICanvas.ScreenHeight - back.getHeight() >> 1)
												+ 32 + yj_lz.getHeight() + 10 + 5, 0);
							}
							g.setClip((ICanvas.ScreenWidth - back.getWidth() >> 1)
									+ 7 + zoom + yj_lz.getWidth()
									- mc.gamePlaying.gameui.yj_sc.getWidth() - 8,
									(ICanvas.ScreenHeight - back.getHeight() >> 1)
											+ 32 + yj_lz.getHeight() + 10 + 5,
									mc.gamePlaying.gameui.yj_sc.getWidth(),
									mc.gamePlaying.gameui.yj_sc.getHeight());
							g.drawImage(mc.gamePlaying.gameui.yj_sc,
									(ICanvas.ScreenWidth - back.getWidth() >> 1)
											+ 7 + zoom + yj_lz.getWidth()
											- mc.gamePlaying.gameui.yj_sc.getWidth() - 8,
									(ICanvas.ScreenHeight - back.getHeight() >> 1)
											+ 32 + yj_lz.getHeight() + 10 + 5, 0);
							g.setClip(clip_X, clip_Y, clip_W, clip_H);
							break;
						}

					} else {
						color = 0xffffff;
						g.drawImage(unselect, clip_X
								+ (select.getWidth() - unselect.getWidth()) / 2 - 5,
								clip_Y + i * frame_h + v_Y, 0);
					}

					String from = ((SysMsg) lists.elementAt(i)).from;
					g.setColor(color);
					g.drawString(from, clip_X + 55, clip_Y
							+ ((unselect.getHeight() - g.getFont().getHeight()) / 2)
							+ i * frame_h + v_Y, 0);
				}
			}
			drawScroll(g, clip_X + clip_W - 15+4, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);
		}

		else if (gameStatus == 77) {
			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					int color = 0xffffff;
					if (lineIndex == i) {
						color = 0x731c02;
						g.drawImage(select, clip_X - 5, clip_Y
								- (select.getHeight() - unselect.getHeight())
								/ 2 + i * frame_h + v_Y, 0);
					} else {
						color = 0xffffff;
						g.drawImage(unselect, clip_X
								+ (select.getWidth() - unselect.getWidth()) / 2 - 5,
								clip_Y + i * frame_h + v_Y, 0);
					}

					String from = ((SysMsg) lists.elementAt(i)).from;
					g.setColor(color);
					g.drawString(from, clip_X + 55 - 25, clip_Y
							+ ((unselect.getHeight() - g.getFont().getHeight()) / 2)
							+ i * frame_h + v_Y, 0);

				}
			}
			drawScroll(g, clip_X + clip_W - 15+4, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);
		} else if (gameStatus == 1051) {
			drawBagFriend(g, lists, frame_h);
		} else if (gameStatus == 1048) {
			if (mc.gamePlaying.gameui.gameMenuSubStatus == 0
					|| mc.gamePlaying.gameui.gameMenuSubStatus == 2) {
				int zoom = 15;
				if (ICanvas.ScreenWidth > 480) {
					zoom = 20;
				}
				for (int i = 0; i < lists.size(); i++) {
					// Both halves of this test use the row's top edge. A row scrolled partly above
					// the list is not drawn. With frame_h 40 and v_Y -10, row 0 (top -10) is left
					// out.
					if (((i * frame_h + v_Y >= 0) || ((i) * frame_h
							+ v_Y >= 0))
							&& (i * frame_h + v_Y <= clip_H)) {
						// Only substatus 0 and 2 draw rows. Other substatuses draw nothing and no
						// scrollbar.
						String equipName = ((Goods) lists.elementAt(i)).EquipName;
						String equipNum = "数量：" + ((Goods) lists.elementAt(i)).EquipNum;
						String price = ((Goods) lists.elementAt(i)).Price + "银子";
						g.setClip(clip_X, clip_Y, clip_W, clip_H);
						if (lineIndex == i) {
							g.setColor(0x000000);
							g.drawImage(select, clip_X - 5, clip_Y
									- (select.getHeight() - unselect.getHeight())
									/ 2 + i * frame_h + v_Y, 0);
						} else {
							g.setColor(0xffffff);
							g.drawImage(unselect, clip_X
									+ (select.getWidth() - unselect.getWidth()) / 2 - 5,
									clip_Y + i * frame_h + v_Y, 0);
						}
						g.drawString(equipName, clip_X + 20, clip_Y
								+ (unselect.getHeight() - ICanvas.fontHeight) / 2
								+ i * frame_h + v_Y, 0);
						g.drawString(equipNum, clip_X
								+ (unselect.getWidth() - g.getFont()
										.stringWidth(equipNum)) / 2, clip_Y
								+ (unselect.getHeight() - ICanvas.fontHeight) / 2
								+ i * frame_h + v_Y, 0);
						// The price is right-aligned inside the row, with zoom 15, or 20 on
						// screens wider than 480.
						g.drawString(price, clip_X + unselect.getWidth()
								- g.getFont().stringWidth(price) - 15 - zoom,
								clip_Y + (unselect.getHeight() - ICanvas.fontHeight)
										/ 2 + i * frame_h + v_Y, 0);
					}
				}
				drawScroll(g, clip_X + clip_W, clip_Y, clip_H, lists.size()
						* frame_h, v_Y, mc.ac);
			}
		} else if (gameStatus == 1052) {
			if (ICanvas.ScreenWidth != 480) {
			}
			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					int color = 0xffffff;
					if (lineIndex == i) {
						color = 0x731c02;
						g.drawImage(select, clip_X - 5, clip_Y
								- (select.getHeight() - unselect.getHeight())
								/ 2 + i * frame_h + v_Y, 0);
					} else {
						color = 0xffffff;
						g.drawImage(unselect, clip_X
								+ (select.getWidth() - unselect.getWidth()) / 2 - 5,
								clip_Y + i * frame_h + v_Y, 0);
					}

					// Each element is a String array with at least three entries: [1] is the
					// centred text, and "1" in [2] adds the ui_Images[4] mark.
					String[] s1 = (String[]) lists.elementAt(i);
					g.setColor(color);
					g.drawString(s1[1], clip_X + select.getWidth() / 2, clip_Y
							+ ((unselect.getHeight() - g.getFont().getHeight()) / 2)
							+ i * frame_h + v_Y, 17);
					if (s1[2].equals("1")) {
						g.drawImage(
								mc.gamePlaying.gameui.ui_Images[4],
								clip_X + (select.getWidth() - unselect.getWidth())
										/ 2, clip_Y + i * frame_h + v_Y, 0);
					}
				}
			}
			drawScroll(g, clip_X + clip_W - 15+4, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);

		} else if (gameStatus == 1000) {
			// Rows here read mc.cmdDatas by index i, so it must be at least as long as lists.
			// Positions are measured from ui_back centred on the screen, not from clip_X.
			Image ui_back = mc.gamePlaying.gameui.ui_back;
			Image buy_name = mc.gamePlaying.gameui.buy_name;
			int zoom = 15;
			if (ICanvas.ScreenWidth > 480) {
				zoom = 20;
			}
			for (int i = 0; i < lists.size(); i++) {
				g.setColor(0xffffff);
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					if (lineIndex == i) {
						g.setColor(0x000000);
						g.drawImage(select, clip_X - 5, clip_Y
								- (select.getHeight() - unselect.getHeight())
								/ 2 + i * frame_h + v_Y, 0);
					} else {
						g.setColor(0xffffff);
						g.drawImage(unselect, clip_X
								+ (select.getWidth() - unselect.getWidth()) / 2 - 5,
								clip_Y + i * frame_h + v_Y, 0);
					}
					if (mc.gamePlaying.gameui.gameMenuSubStatus == 0) {
						OMember bl = ((OMember) mc.cmdDatas.elementAt(i));
						int pm = bl.type;
						String name = bl.ogmName;
						short sex = bl.ogmSex;
						String sexStr;
						// ogmSex 0 and 1 have their own labels. Any other value gets the third
						// label.
						if (sex == 0) {
							sexStr = "普通";
						} else if (sex == 1) {
							sexStr = "贵族";
						} else {
							sexStr = "未开通";
						}
						g.drawString(String.valueOf(pm),
								(ICanvas.ScreenWidth - ui_back.getWidth()) / 2
										+ (ui_back.getWidth() - unselect.getWidth()) / 2 + 24,
								(ICanvas.ScreenHeight - ui_back.getHeight() >> 1)
										+ 25 + buy_name.getHeight() + 10
										+ (unselect.getHeight() - ICanvas.fontHeight) / 2
										+ unselect.getHeight() * i + v_Y, 0);
						g.drawString(name,
								(ICanvas.ScreenWidth - ui_back.getWidth()) / 2
										+ (ui_back.getWidth() - g.getFont().stringWidth(name)) / 2,
								(ICanvas.ScreenHeight - ui_back.getHeight() >> 1)
										+ 25 + buy_name.getHeight() + 10
										+ (unselect.getHeight() - ICanvas.fontHeight) / 2
										+ unselect.getHeight() * i + v_Y, 0);
						g.drawString(sexStr,
								(ICanvas.ScreenWidth - ui_back.getWidth()) / 2
										+ (ui_back.getWidth() - unselect.getWidth()) / 2
										+ unselect.getWidth()
										- g.getFont().stringWidth(sexStr) - 18 - zoom,
								(ICanvas.ScreenHeight - ui_back.getHeight() >> 1)
										+ 25 + buy_name.getHeight() + 10
										+ (unselect.getHeight() - ICanvas.fontHeight) / 2
										+ unselect.getHeight() * i + v_Y, 0);
						// drawScroll runs once for every visible row, inside the loop.
						drawScroll(g, clip_X + clip_W, clip_Y, clip_H, lists
								.size()
								* frame_h, v_Y,
								mc.ac);
					} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 1
							|| mc.gamePlaying.gameui.gameMenuSubStatus == 2) {
						OMember bbl = ((OMember) mc.cmdDatas.elementAt(i));
						String goodsName = bbl.ogmName;
						// In these substatuses, ogmLevel is shown as the quantity and type as the
						// price.
						String goodsNum = "数量：" + bbl.ogmLevel;
						String goodsPrice = bbl.type + "银子";
						g.drawString(goodsName,
								(ICanvas.ScreenWidth - ui_back.getWidth()) / 2
										+ (ui_back.getWidth() - unselect.getWidth()) / 2 + 24,
								(ICanvas.ScreenHeight - ui_back.getHeight() >> 1)
										+ 25 + buy_name.getHeight() + 10
										+ (unselect.getHeight() - ICanvas.fontHeight) / 2
										+ unselect.getHeight() * i + v_Y, 0);
						g.drawString(goodsNum,
								(ICanvas.ScreenWidth - ui_back.getWidth()) / 2
										+ (ui_back.getWidth() - g.getFont().stringWidth(goodsNum)) / 2,
								(ICanvas.ScreenHeight - ui_back.getHeight() >> 1)
										+ 25 + buy_name.getHeight() + 10
										+ (unselect.getHeight() - ICanvas.fontHeight) / 2
										+ unselect.getHeight() * i + v_Y, 0);
						g.drawString(goodsPrice,
								(ICanvas.ScreenWidth - ui_back.getWidth()) / 2
										+ (ui_back.getWidth() - unselect.getWidth()) / 2
										+ unselect.getWidth()
										- g.getFont().stringWidth(goodsPrice) - 18 - zoom,
								(ICanvas.ScreenHeight - ui_back.getHeight() >> 1)
										+ 25 + buy_name.getHeight() + 10
										+ (unselect.getHeight() - ICanvas.fontHeight) / 2
										+ unselect.getHeight() * i + v_Y, 0);
						drawScroll(g, clip_X + clip_W, clip_Y, clip_H, lists
								.size()
								* frame_h, v_Y,
								mc.ac);
					}
				}
			}
		} else if (gameStatus == 1053) {
			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					if (lineIndex == i) {
						g.setColor(0x000000);
						g.drawImage(select, clip_X - 5, clip_Y
								- (select.getHeight() - unselect.getHeight()) / 2
								+ i * frame_h + v_Y, 0);
					} else {
						int color = 0xffffff;
						g.setColor(color);
						g.drawImage(unselect, clip_X
								+ (select.getWidth() - unselect.getWidth()) / 2 - 5,
								clip_Y + i * frame_h + v_Y, 0);
					}
					// Rows read mc.cmdDatas, and workName is indexed by workID, so both must cover
					// these values.
					Member v_player = (Member) mc.cmdDatas.elementAt(i);
					newY = clip_Y
							+ (unselect.getHeight() - ICanvas.font.getHeight()) / 2
							+ i * frame_h + v_Y;
					newX = clip_X + 25;
					if (mc.worldImage != null && v_player.workID > 0) {
						if (v_player.workID == 9) {
							g.drawRegion(mc.worldImage, 0, 0,
									mc.worldImage.getWidth() / 3,
									mc.worldImage.getHeight(),
									0, newX, newY, 0);
						} else if (v_player.workID % 2 == 1) {
							g.drawRegion(mc.worldImage,
									mc.worldImage.getWidth() / 3, 0,
									mc.worldImage.getWidth() / 3,
									mc.worldImage.getHeight(),
									0, newX, newY, 0);
						} else if (v_player.workID % 2 == 0) {
							g.drawRegion(mc.worldImage,
									mc.worldImage.getWidth() * 2 / 3, 0,
									mc.worldImage.getWidth() / 3,
									mc.worldImage.getHeight(),
									0, newX, newY, 0);
						}
					}
					newX += mc.worldImage.getWidth() / 3 + 10;
					g.drawString(v_player.ogmName, clip_X + 25
							+ mc.worldImage.getWidth() / 3 + 5, newY, 0);
					newX += (ICanvas.fontWidth * 6) + 20;
					if (v_player.ogmSex == 0)
						g.drawRegion(mc.xingbie, 0, 0,
								mc.xingbie.getWidth() / 2,
								mc.xingbie.getHeight(), 0, newX,
								newY, 0);
					else
						g.drawRegion(mc.xingbie,
								mc.xingbie.getWidth() / 2, 0,
								mc.xingbie.getWidth() / 2,
								mc.xingbie.getHeight(), 0, newX, newY,
								0);
					newX += 30;
					String v_level = "LV：" + v_player.ogmLevel;
					g.drawString(v_level, newX, newY, 0);
					newX += 100;
					g.drawString(mc.gamePlaying.workName[v_player.workID],
							newX, newY, 0);
				}
			}
			drawScroll(g, clip_X + clip_W, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);
		} else if (gameStatus == 1060) {
			Image bet_rec_bg = mc.gamePlaying.gameui.bet_rec_bg;
			// The row pitch is the font height plus 10, scaled by 5 / 4 on screens wider than 480.
			frame_h = ICanvas.fontHeight + 10;
			if (ICanvas.ScreenWidth > 480) {
				frame_h = frame_h * 5 / 4;
			}

			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					g.setColor(0x731c02);
					Goods goods = (Goods) mc.cmdDatas.elementAt(i);
					String num = String.valueOf(goods.EquipNum);
					// Each half of bet_rec_bg is one column, with text centred in it. With a 200
					// px background and text 20 px wide, the first column starts at clip_X + 40.
					g.drawString(num, clip_X
							+ ((bet_rec_bg.getWidth() / 2 - g.getFont().stringWidth(num)) / 2),
							clip_Y + i * frame_h + v_Y, 0);
					g.drawString("100", clip_X + (bet_rec_bg.getWidth() / 2)
							+ ((bet_rec_bg.getWidth() / 2 - g.getFont()
									.stringWidth("100")) / 2), clip_Y + i
							* frame_h + 4 + v_Y, 0);
				}
			}
			drawScroll(g, clip_X + clip_W - 12, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);
		} else if (drawVerticalFrame1(g, lists, gameStatus)) {
			drawOthers(g, lists, gameStatus);
		}

		// Restores a full-screen clip so that later drawing is not limited to the list area. The
		// early returns at the empty list, the chat states and the 34103 send all skip this reset.
		g.setClip(0.0F, 0.0F, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
	}
}
