package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class MainCanvas implements Runnable {

	public GamePlaying gamePlaying = null;

	public ICanvas iCanvas;

	public MainGame theGame = null;

	public short ScreenWidth = 0, ScreenHeight = 0;

	public Image triangle = null;

	public Vector msgList = new Vector();

	byte oldIgGameStus;

	public Vector magicVectors;

	public byte[] magicType;

	public Image liaotiankuang0, liaotiankuang1;

	public int _x;

	public int lenMenu;

	public boolean isliaotiankuang;

	public static int pointStartX = 0, pointStartY = 0;

	private int wordChatTime;

	private byte wordChatIndex;

	private int wordW;

	/**
	 * Draws a scrollable list with one row per entry, each row fontHeight + 2 high; _select is the
	 * highlighted index and _move is how many rows are scrolled off the top.
	 */
	public void drawNpcMenu(Graphics g, Vector vet, int x, int y, int width, int height, int _select, int _move) {
		if (vet == null) {
			return;
		}
		g.setClip(0, 0, iCanvas.ScreenWidth, iCanvas.ScreenHeight);
		int x1 = x;
		int y1 = y;
		int w = width;
		int h = height;
		// The menu is always at least one row high.
		if (height < iCanvas.fontHeight + 2) {
			h = iCanvas.fontHeight + 2;
		}
		int roundx;
		// When the entries fill or exceed the box, clip to whole rows only. Otherwise h shrinks to
		// fit the entries, e.g. 3 entries at fontHeight 14 give h = 48.
		if (vet.size() >= h / (iCanvas.fontHeight + 2)) {
			g.setColor(0xc1ff);
			g.setClip(x1 - 10, y1 - 2, w + 20, h / (iCanvas.fontHeight + 2) * (iCanvas.fontHeight + 2) + 2 + 2);
		} else {
			h = vet.size() * (iCanvas.fontHeight + 2);
			g.setClip(x1 - 10, y - 2, w + 20, vet.size() * (iCanvas.fontHeight + 2) + 4 + 2);
		}
		// lenMenu holds the height actually used, which may be smaller than the height passed in.
		lenMenu = h;
		roundx = 10;
		for (int i = 0; i < vet.size(); i++) {
			if (i == _select) {
				g.setColor(0xffffd8);
				g.fillRoundRect(x1 - 1, y1 + (iCanvas.fontHeight + 2) * _select - (iCanvas.fontHeight + 2) * _move - 2, w + 4,
						iCanvas.fontHeight + 4 + 2, roundx, roundx);
				g.setColor(0xffba2f);
				g.fillRoundRect(x1 + 2, y1 + 2 + (iCanvas.fontHeight + 2) * _select - (iCanvas.fontHeight + 2) * _move - 2, w - 4 + 4,
						iCanvas.fontHeight + 4 - 2, roundx, roundx);
				g.setColor(0xffffff);
				g.drawRoundRect(x1 + 2, y1 + 2 + (iCanvas.fontHeight + 2) * _select - (iCanvas.fontHeight + 2) * _move - 2, w - 4 + 4,
						iCanvas.fontHeight + 4 - 2, roundx, roundx);
			} else {
				g.setColor(0x946949);
				g.fillRoundRect(x1 + 4, y1 + 2 + (iCanvas.fontHeight + 2) * i - (iCanvas.fontHeight + 2) * _move, w - 4, iCanvas.fontHeight,
						roundx, roundx);
				g.setColor(0xe9b58e);
				g.drawRoundRect(x1 + 4, y1 + 2 + (iCanvas.fontHeight + 2) * i - (iCanvas.fontHeight + 2) * _move, w - 4, iCanvas.fontHeight,
						roundx, roundx);
				g.setColor(0xffffb9);
			}
			// Entries with these two task labels are drawn green, overriding the row colour.
			if (vet.elementAt(i).equals("(已接任务)") || vet.elementAt(i).equals("(可接任务)")) {
				g.setColor(0x24ff06);
			}
			// A selected entry wider than the box scrolls left by 4 pixels per draw through _x and
			// wraps once it has moved half its width off. _x is shared, so it is never reset
			// between entries.
			if (i == _select && iCanvas.font.stringWidth((String) vet.elementAt(i)) > width) {
				g.drawString((String) vet.elementAt(i), w / 2 + x1 - iCanvas.font.stringWidth((String) vet.elementAt(i)) / 2 + _x,
						(iCanvas.fontHeight + 2) * i + y1 - (iCanvas.fontHeight + 2) * _move - 1, 20);
				_x -= 4;
				if (_x < -iCanvas.font.stringWidth((String) vet.elementAt(i)) / 2) {
					_x = x1 + 5;
				}
			} else {
				g.drawString((String) vet.elementAt(i), w / 2 + x1 - iCanvas.font.stringWidth((String) vet.elementAt(i)) / 2, (iCanvas.fontHeight + 2)
						* i + y1 - (iCanvas.fontHeight + 2) * _move - 1, 20);
			}
		}
		g.setClip(0, 0, iCanvas.ScreenWidth, iCanvas.ScreenHeight);

		if (vet.size() > h / (iCanvas.fontHeight + 2)) {
			int xx = iCanvas.ScreenWidth / 2;
			int yy = h / (iCanvas.fontHeight + 2) * (iCanvas.fontHeight + 2) + y + 5;
			// gameCount cycles from 0 to 60 and only advances while the list overflows.
			gameCount++;
			if (gameCount > 60) {
				gameCount = 0;
			}
			if (_select < vet.size() - 1) {

				// A touch on the down arrow acts as key -2 and a touch on the up arrow as key -1.
				// The down arrow is shown only while the selection is not on the last entry.
				if (isCollide(pointStartX, pointStartY, xx - 15, yy + 6 + 5, 25, 25)) {
					iCanvas.igKeyPress(-2);
				}
				drawTriangleD(g, xx, yy + 5, 0xffcf6e);
			}
			if (_move > 0) {
				yy = y - 2;

				if (isCollide(pointStartX, pointStartY, xx - 15, yy - 25, 25, 25)) {
					iCanvas.igKeyPress(-1);
				}
				drawTriangleU(g, xx, yy - 25, 0xffcf6e);
			}
		}
	}

	byte gameCount;

	public void drawIsAbandonTask(Graphics g, int _select0, String is, String[] str) {

	}

	/**
	 * Digits come from one strip image with glyphs w wide: digit m sits at m*w and "/" at 10*w.
	 * For "3/5" with w = 8, the 3 is drawn with the strip shifted 24 px left. "-" draws nothing
	 * but still takes up a slot. Any other character throws NumberFormatException.
	 */
	public void drawShuZi(Graphics g, Image im, String str, int x, int y, int w, int h) {
		for (int i = 0; i < str.length(); i++) {
			if (str.substring(i, i + 1).equals("/")) {
				g.setClip(i * w + x, y, w, h);
				g.drawImage(im, i * w + x - w * 10, y, 20);
				g.setClip(0, 0, ScreenWidth, ScreenHeight);
				continue;
			} else if (str.substring(i, i + 1).equals("-")) {
				continue;
			}
			int m = Integer.parseInt(str.substring(i, i + 1));
			g.setClip(i * w + x, y, w, h);
			g.drawImage(im, i * w + x - m * w, y, 20);
			g.setClip(0, 0, ScreenWidth, ScreenHeight);
		}
	}

	public void drawShuZi2(Graphics g, Image im, String str, int x, int y, int w, int h) {
		for (int i = 0; i < str.length(); i++) {
			if (str.substring(i, i + 1).equals("/")) {
				g.setClip(i * w + x, y, w, h);
				g.drawImage(im, i * w + x - w * 10, y, 20);
				g.setClip(0, 0, ScreenWidth, ScreenHeight);
				continue;
			} else if (str.substring(i, i + 1).equals("-")) {
				continue;
			}
			int m = Integer.parseInt(str.substring(i, i + 1));
			g.setClip(i * w + x, y, w, h);
			g.drawImage(im, i * w + x - m * w, y, 20);
			g.setClip(0, 0, ScreenWidth, ScreenHeight);
		}
	}

	public void drawQuanKuang(Graphics g) {
		int W = liaotiankuang0.getWidth();
		int H;
		if (isliaotiankuang == true) {
			H = liaotiankuang1.getHeight();
		} else {
			H = liaotiankuang0.getHeight();
		}
		g.setClip(ScreenWidth - W, 0, W, H);
		if (isliaotiankuang) {
			g.drawImage(liaotiankuang1, ScreenWidth - W, 0, 20);
			g.setClip(ScreenWidth - W, 5, W - 10, H - 10);
			if (msgList.size() > 0) {
				drawScrollLine(g, msgList, ScreenWidth - W + 10, 5, W - 10, H - 8, 1);
			}
		} else {
			g.drawImage(liaotiankuang0, ScreenWidth - W, 0, 20);
			g.setClip(ScreenWidth - W + 5, 5, W - 15, H - 10);
			// Collapsed, the box shows one of the last three messages. wordChatTime runs from -1
			// down to -360 and wraps. Between -90 and -190 exclusive it shows the middle one. At
			// -90 and above, and from -190 down to above -270, it shows the newest. From -270 down
			// it shows the oldest.
			wordChatIndex = (byte) (msgList.size() <= 3 ? 0 : msgList.size() - 3);
			if (wordChatTime < -90 && wordChatTime > -190) {
				wordChatIndex++;
			} else if (wordChatTime > -270) {
				wordChatIndex += 2;
			}
			// With an empty list the index becomes -1 and nothing is drawn.
			if (wordChatIndex >= msgList.size()) {
				wordChatIndex = (byte) (msgList.size() - 1);
			}
			if (wordChatIndex >= 0) {
				if (iCanvas.font.stringWidth(((SysMsg) msgList.elementAt(wordChatIndex)).body) - 10 > W) {
					g.setColor(((SysMsg) msgList.elementAt(wordChatIndex)).fontColor);
					drawSpecial(g, ((SysMsg) msgList.elementAt(wordChatIndex)).body, "$", "@", ScreenWidth - W + 10, 5,
							((SysMsg) msgList.elementAt(wordChatIndex)).fontColor, 0, 00, 0, 00);
					if (wordW >= iCanvas.font.stringWidth(((SysMsg) msgList.elementAt(wordChatIndex)).body) - W + 60) {
						wordW = iCanvas.font.stringWidth(((SysMsg) msgList.elementAt(wordChatIndex)).body) - W + 60;
					} else {
						wordW += 5;
					}
				} else {
					wordW = 0;
					g.setColor(((SysMsg) msgList.elementAt(wordChatIndex)).fontColor);
					drawSpecial(g, ((SysMsg) msgList.elementAt(wordChatIndex)).body, "$", "@", ScreenWidth - W + 10, 5,
							((SysMsg) msgList.elementAt(wordChatIndex)).fontColor, 0, 00, 0, 00);
					// Short messages take 4 ticks per frame in total, so the rotation runs four
					// times faster.
					wordChatTime -= 3;
				}
			}
			wordChatTime--;
			if (wordChatTime < -360) {
				wordChatTime = -1;
			}
		}
		if (isliaotiankuang) {
			// Transform 3 is used only when expanded, so the arrow's orientation shows the box
			// state.
			g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 3, ScreenWidth - triangle.getWidth() - 7, H
					- triangle.getHeight() - 3, 20);
		} else {
			g.drawImage(triangle, ScreenWidth - triangle.getWidth() - 7, H - triangle.getHeight() - 3, 20);
		}

	}

	/**
	 * Bounds are strict, so a point exactly on an edge is not a hit.
	 */
	public boolean isCollide(float pointX, float pointY, float objX, float objY, float objWidth, float objHeight) {
		if (pointX > objX && pointX < objX + objWidth && pointY > objY && pointY < objY + objHeight) {
			return true;
		} else {
			return false;
		}
	}

	public int iconNum, iconWidth;

	/**
	 * The shortcut bar starts at x = 137 and is iconWidth wide. iconNum is the horizontal scroll
	 * offset, used between -220 and 0 by the arrow tests.
	 */
	public void drawIcon(Graphics g) {
		int x = 137;
		if (iconWidth < gamePlaying.kuaijie[0].img.getWidth() * 8) {
			if (iconNum < 0) {
				g
						.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 6, iconWidth + x + 10,
								ScreenHeight - 50 + 6, 20);
			}
			if (iconNum > -220) {
				g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 5, x - 10 - triangle.getWidth(), ScreenHeight - 50 + 6, 20);
			}
		}

		g.setClip(x, ScreenHeight - gamePlaying.kuaijie[0].imgY + 5, iconWidth, gamePlaying.kuaijie[0].imgY + 5);

		for (int i = 0; i < gamePlaying.kuaijie.length; i++) {
			g.drawImage(gamePlaying.kuaijie[i].img, iconNum + gamePlaying.kuaijie[i].imgX, gamePlaying.kuaijie[i].imgY, 20);
		}
		int Width = 44;
		int slotWidth = gamePlaying.kuaijie[0].img.getWidth();
		// no skill or item icons in these two game states
		if (oldIgGameStus == 67 || oldIgGameStus == 65) {
			return;
		}
		// Slots lying wholly outside the visible window are skipped. magicType[i] decides the
		// cast: 2 means a Magic and 1 means a Goods.
		for (int i = 0; magicType != null && i < magicType.length; i++) {
			if (iconNum + x + i * slotWidth < 137 - gamePlaying.kuaijie[0].img.getWidth()
					|| iconNum + x + i * slotWidth > iconWidth + 137) {
				continue;
			}
			if (i < magicVectors.size() && magicVectors.elementAt(i) != null) {
				Image im = null;
				if (magicType[i] == 2) {
					if (((Magic) magicVectors.elementAt(i)).ImgID >= 0) {

						boolean iftips = false;
						if (((Magic) magicVectors.elementAt(i)).freetimeCD > 0) {
							iftips = true;

							// While on cooldown, every freetimeCD/10 frames the shade shrinks by 3
							// px more. With freetimeCD = 300 that is every 30 frames. The shade
							// height is the shade image's height minus h.
							if (((Magic) magicVectors.elementAt(i)).icon_time >= ((Magic) magicVectors.elementAt(i)).freetimeCD / 10) {
								((Magic) magicVectors.elementAt(i)).h = ((Magic) magicVectors.elementAt(i)).h_time;
								((Magic) magicVectors.elementAt(i)).icon_time = 0;
								((Magic) magicVectors.elementAt(i)).h_time += 3;
							}
							((Magic) magicVectors.elementAt(i)).icon_time++;
						} else {

							((Magic) magicVectors.elementAt(i)).h_time = 1;
							((Magic) magicVectors.elementAt(i)).h = slotWidth;
						}
						im = getSkillIcon(((Magic) magicVectors.elementAt(i)).ImgID);
						int clipX = iconNum + x + i * slotWidth, clipW = slotWidth;
						if (clipX < 137) {
							clipX = 137;
						}
						if (clipX + clipW > iconWidth + 137) {
							clipW -= (clipX + clipW - (iconWidth + 137));
						}

						g.setClip(iconNum + gamePlaying.kuaijie[i].imgX, gamePlaying.kuaijie[i].imgY, gamePlaying.kuaijie[i].img.getWidth(),
								gamePlaying.kuaijie[i].img.getHeight());
						g.drawImage(im, iconNum + x + i * slotWidth + slotWidth / 2, ScreenHeight - slotWidth + (slotWidth - Width) / 2, 17);
						if (iftips) {
							Image im_de1;
							im_de1 = gamePlaying.kuaijie_yinying;
							int h = gamePlaying.kuaijie_yinying.getHeight() - ((Magic) magicVectors.elementAt(i)).h;
							int w = gamePlaying.kuaijie_yinying.getWidth();
							g.drawRegion(im_de1, 0, 0, w, h, 0, iconNum + gamePlaying.kuaijie[i].imgX, gamePlaying.kuaijie[i].imgY, 0);
						}
					}
				} else if (magicType[i] == 1) {

					boolean iftips = false;
					// Item cooldowns come from one shared timer per subtype in gamePlaying, not
					// from the item itself.
					switch (((Goods) magicVectors.elementAt(i)).GoodsSubType) {
						case 1:
							if (gamePlaying.xue_time > 0) {
								iftips = true;
							}
							break;
						case 2:
							if (gamePlaying.fa_time > 0) {
								iftips = true;
							}
							break;
						case 3:
							if (gamePlaying.xue_fa_time > 0) {
								iftips = true;
							}
							break;
						default:
							break;
					}
					if (iftips) {

						((Goods) magicVectors.elementAt(i)).icon_time++;

						// The shade steps 2 px each time icon_time reaches freetime.
						if (((Goods) magicVectors.elementAt(i)).icon_time >= ((Goods) magicVectors.elementAt(i)).freetime) {

							((Goods) magicVectors.elementAt(i)).h_time += 2;
							((Goods) magicVectors.elementAt(i)).h = ((Goods) magicVectors.elementAt(i)).h_time;
							((Goods) magicVectors.elementAt(i)).icon_time = 0;
						} else {

							((Goods) magicVectors.elementAt(i)).h = ((Goods) magicVectors.elementAt(i)).h_time;
						}
					} else {

						((Goods) magicVectors.elementAt(i)).h_time = 1;
						((Goods) magicVectors.elementAt(i)).h = slotWidth;
					}
					im = getEquipImg(((Goods) magicVectors.elementAt(i)).ImgID);
					int clipX = iconNum + x + i * slotWidth, clipW = slotWidth;
					if (clipX < 137) {
						clipX = 137;
					}
					if (clipX + clipW > iconWidth + 137) {
						clipW -= (clipX + clipW - (iconWidth + 137));
					}
					g.setClip(clipX, ScreenHeight - slotWidth, clipW, slotWidth);

					g.drawImage(im, iconNum + x + i * slotWidth + slotWidth / 2, ScreenHeight - slotWidth + (slotWidth - Width) / 2, 17);
					if (iftips) {

						Image im_de1;
						im_de1 = gamePlaying.kuaijie_yinying;
						int h = gamePlaying.kuaijie_yinying.getHeight() - ((Goods) magicVectors.elementAt(i)).h;
						int w = gamePlaying.kuaijie_yinying.getWidth();
						g.drawRegion(im_de1, 0, 0, w, h, 0, iconNum + gamePlaying.kuaijie[i].imgX, gamePlaying.kuaijie[i].imgY, 0);
					}
				}
			}
		}
	}

	public void setMsg(SysMsg s) {
		// Messages containing "您" go to both the scrolling box (capped at 5) and the
		// second-to-last chat list. Others go to that chat list only if setTips accepts them.
		// chatList must have at least two entries.
		if (s.body.indexOf("您") >= 0) {
			msgList.addElement(s);
			theGame.chatList[theGame.chatList.length - 2].addElement(s);
			if (msgList.size() > 5) {
				msgList.removeElementAt(0);
			}
		} else {
			if (gamePlaying.setTips(s.body)) {
				theGame.chatList[theGame.chatList.length - 2].addElement(s);
			}
		}

		// Only one entry is removed, so the cap holds only because each call adds at most one.
		if (theGame.chatList[theGame.chatList.length - 2].size() > theGame.maxChatNum) {
			theGame.chatList[theGame.chatList.length - 2].removeElementAt(0);
		}
	}

	public void setMsgList(SysMsg s) {
		// Sets the rotation to the bottom of its cycle, so the next collapsed draw wraps it to -1
		// and restarts with the newest message.
		wordChatTime = -360;
		// A new SysMsg is added, so reassigning fields of s later does not change the list.
		SysMsg msg = new SysMsg();
		msg.fontColor = s.fontColor;
		msg.body = s.body;
		msg.GoodsImg = s.GoodsImg;
		msg.ifGoods = s.ifGoods;
		msg.goodsNameColor = s.goodsNameColor;
		msgList.addElement(msg);
		if (msgList.size() > 5) {
			msgList.removeElementAt(0);
		}
	}
}
