package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import java.util.Vector;

/**
 * Drawing helpers for dialogs, item lists and scrolling text. Positions come from the static box_*
 * rectangle and the font metrics held in ICanvas, so both must be set before any draw call.
 */
public class MainCanvas  implements Runnable {

	public GameHome gameHome = null;

	public GameShop gameShop = null;

	public static int box_X = 0;

	public static int box_Y = 0;

	public static int box_Width = 0;

	public static int box_Height = 0;

	public static int pointMoveY = 0;

	public short ScreenWidth = 0;

	public short ScreenHeight = 0;

	public CutString cutString = null;

	public CutString cutString2 = null;

	public int payPre;

	int moenyType;

	public int line;

	public int count;

	public boolean isStirngmove;

	public int _x;

	byte gameCount;

	String[][] strLianQi;

	String[][] lianqi;

	public CutString cutString4 = null;

	public int select_index;

	public int timecount;

	/**
	 * Copies the new size into ICanvas as well, because the drawing code reads the screen size
	 * from ICanvas rather than from this object. Sizes are narrowed to short.
	 */
	protected void sizeChanged(int Width, int Height) {
		ScreenWidth  = (short) Width;
		ScreenHeight = (short) Height;
		ICanvas.ScreenWidth = ScreenWidth;
		ICanvas.ScreenHeight = ScreenHeight;
	}

	public void drawChoiceNum(Graphics g, int num) {
		g.setClip((ScreenWidth - 176) / 2, 80.0F, 176.0F, 60.0F);
		g.setColor(0x00FFFF);
		g.fillRect((ScreenWidth - 176) / 2 - 1, 81, 174, 61);
		g.setColor(0x123456);
		g.drawString("数量选择", (ScreenWidth - ICanvas.fontWidth * 4) / 2, 86, 0);
		int x = (ScreenWidth - ICanvas.font.stringWidth("" + num)) / 2;
		int y = ICanvas.fontHeight + 91;
		// The arrows sit 25 to 30 px to the left of the number and 25 px past its right edge, so
		// they move outward as the number gets wider.
		g.drawString("" + num, x, y, 0);
		// 数量左右两侧的箭头
		g.fillTriangle(x - 30, y + 10, x - 25, y + 5, x - 25, y + 15);
		int z = x + 25 + ICanvas.font.stringWidth("" + num);
		g.fillTriangle(z, y + 10, z - 5, y + 5, z - 5, y + 15);
	}

	/**
	 * Auto-scrolls when the messages are taller than heightx. Each call moves the text up 2 px.
	 * payPre is shared with the String[] overload, so only one of them should drive it at a time.
	 */
	public void drawScrollLine(Graphics g, Vector Message, int oriX, int oriY,
			int canvason, int heightx, int interval) {
		if (Message == null || Message.size() <= 0)
			return;
		g.getColor();
		int height = ICanvas.fontHeight + interval;

		// Scrolling text starts at oriY + heightx / 2, so the first line enters from the middle of
		// the box.
		if (height * Message.size() > heightx) {
			g.setClip(oriX, oriY, canvason, heightx);
			payPre = payPre - 2;
			for (int i = 0; i < Message.size(); i++) {
				g.setColor(((SysMsg) Message.elementAt(i)).fontColor);
				drawSpecial(g, ((SysMsg) Message.elementAt(i)).body, "$", "@",
						oriX + 5, oriY + (heightx / 2) + (height * i)
								+ payPre, ((SysMsg) Message.elementAt(i)).fontColor,
						oriX, oriY, canvason, heightx);

			}
			// 如果滚动完成，则重新处理数据
			if (payPre < 0 - (height * Message.size())) {
				payPre = 0;
			}
		} else {
			g.setClip(oriX, oriY, canvason, heightx);
			for (int i = 0; i < Message.size(); i++) {
				g.setColor(((SysMsg) Message.elementAt(i)).fontColor);
				drawSpecial(g, ((SysMsg) Message.elementAt(i)).body, "$", "@",
						oriX + 5, oriY + (height * i),((SysMsg) Message.elementAt(i)).fontColor, oriX,
						oriY + (height * i), canvason, heightx);
			}
		}

	}


	int save_color;

	/**
	 * With type 0 this draws the list rows and the text of the selected row. Any other type draws
	 * the item picture and its description. line must be a valid index into strLianQi.
	 */
	public void drawLianQi(Graphics g, int igGameStatus, int type) {
		g.setClip(0.0F, 0.0F, ICanvas.ScreenHeight, ICanvas.ScreenHeight);
		if(type == 0){
			// Each row advances by fontHeight + 8: a box fontHeight + 4 high plus a 4 px gap.
			for(int i = 0; i < strLianQi.length; i++){
				g.setColor(0x7875AB);
				g.fillRect(ICanvas.ScreenWidth/2 - ICanvas.fontWidth * 4 - 10, box_Y + 15 + (ICanvas.fontHeight + 4 + 4) * i, ICanvas.fontWidth * 4, ICanvas.fontHeight + 4);
				g.setColor(0x4F5A7F);
				g.drawRect(ICanvas.ScreenWidth/2 - ICanvas.fontWidth * 4 - 10, box_Y + 15 + (ICanvas.fontHeight + 4 + 4) * i, ICanvas.fontWidth * 4, ICanvas.fontHeight + 4);
				g.setColor(0x00FF00);
				g.drawString(strLianQi[i][0], ICanvas.ScreenWidth/2 - ICanvas.fontWidth * 4 - 10, box_Y + 15 + (ICanvas.fontHeight + 4 + 4) * i + 2, 0);
				g.setColor(0x7875AB);
				g.fillRect(ICanvas.ScreenWidth/2, box_Y + 15 + (ICanvas.fontHeight + 4 + 4) * i, ICanvas.fontWidth * 6, ICanvas.fontHeight + 4);
				g.setColor(0x4F5A7F);
				g.drawRect(ICanvas.ScreenWidth/2, box_Y + 15 + (ICanvas.fontHeight + 4 + 4) * i, ICanvas.fontWidth * 6, ICanvas.fontHeight + 4);
				// lianqi[i][1] must parse as an int, or this throws. When it is -1, the right-hand
				// box is left empty.
				if(Integer.parseInt(lianqi[i][1]) != -1){
					g.setColor(0xFFFFFF);
					g.drawString(lianqi[i][0] + "x" + lianqi[i][2], ICanvas.ScreenWidth/2, box_Y + 15 + (ICanvas.fontHeight + 4 + 4) * i + 2, 0);
				}
				
			}
			g.setColor(0xFFFF00);
			g.drawRect(box_X + 15, box_Y + 15 + strLianQi.length * (ICanvas.fontHeight + 4 + 4), box_Width - 30, box_Height - (ICanvas.fontHeight + 12 + strLianQi.length * (ICanvas.fontHeight + 8) + ICanvas.fontHeight * 2));
			g.setColor(0xFFFFFF);
			int height = box_Height - (ICanvas.fontHeight + 12 + strLianQi.length * (ICanvas.fontHeight + 8) + ICanvas.fontHeight * 2);
			int totalLine = cutString4.drawRowText(g, strLianQi[line][1],null, box_X + 17, 20 + box_Y + strLianQi.length * (ICanvas.fontHeight + 4 + 4), box_Width - 30, height, false, false, 0);
			if (cutString4.isMoreThanCanvas) {
				gameCount++;
				gameCount = gameCount > 60 ? 0 : gameCount;
				// The right arrow shows only while more lines remain after rightLineIndex than fit
				// in (height - 4) / fontHeight.
				if (totalLine - cutString4.rightLineIndex > (height - 4)
						/ ICanvas.fontHeight) {
					drawTriangleR(g, ICanvas.ScreenWidth - 17, ICanvas.fontHeight + 24
							+ strLianQi.length * (ICanvas.fontHeight + 4 + 4)
							+ height / 2, 0x00FF00);
				}
				if (cutString4.rightLineIndex > 0) {
					g.setClip(0.0F, ICanvas.fontHeight + 24 + strLianQi.length * (ICanvas.fontHeight + 4 + 4)
							+ height / 2 - 10, 20.0F, 20.0F);
					drawTriangleL(g, 4, ICanvas.fontHeight + 24
							+ strLianQi.length * (ICanvas.fontHeight + 4 + 4)
							+ height / 2, 0x00FF00);
				}
			}

			g.setColor(0xFF0000);
			g.drawRect(ICanvas.ScreenWidth/2 - 1, box_Y + 17 + line * (ICanvas.fontHeight + 4 + 4) - 1, ICanvas.fontWidth * 6 + 2, ICanvas.fontHeight + 4 + 2);
			return;
		}
		drawFont(g, "打造图", box_X + 15, box_Y + 16, 0, 0x00FF00);
		g.setColor(0xFFFF00);
		g.fillRect(ICanvas.fontWidth * 3 + box_X + 16, box_Y + 14 + (ICanvas.fontHeight - 14) / 2,
				36, 36);
		g.drawRect(ICanvas.fontWidth * 3 + box_X + 14, box_Y + 12 + (ICanvas.fontHeight - 14) / 2,
				39, 39);
		g.setColor(0xFF0000);

		// timecount cycles from 0 to 20. The red frame is skipped on counts 0, 5, 10, 15 and 20,
		// which makes it flicker. It only appears at all when select_index is even.
		timecount++;
		if (timecount > 20) {
			timecount = 0;
		}
		if (timecount % 5 != 0) {
			if (select_index % 2 == 0) {
				g.drawRect(ICanvas.fontWidth * 3 + box_X + 14, box_Y + 12
						+ (ICanvas.fontHeight - 14) / 2, 39, 39);
			}
		}

		g.setColor(0xFFFF00);
		g.drawRect(box_X + 15, box_Y + 15 + ICanvas.fontHeight + 20, box_Width - 30, box_Height
				- (ICanvas.fontWidth * 5 + 15));

		g.setColor(0xFFFFFF);
		if (gameHome.buyGoods != null) {
			g.drawImage(getEquipImg(gameHome.buyGoods.ImgID), box_X + 16
					+ ICanvas.fontWidth * 3 + 1, box_Y + 14 + (ICanvas.fontHeight - 14) / 2 + 1,
					0);

			cutString.drawRowText(g, gameHome.buyGoods.EquipDescribe, null,
					 box_X + 17,
					box_Y + 15 + ICanvas.fontHeight + 5,
					box_Width - 30, box_Height
							- (ICanvas.fontWidth * 7 + 15), false, false,
					0);
			if (cutString.isMoreThanCanvas) {
				// Page indicator in the form "current/total", with arrows drawn on both sides.
				String str = cutString.getNowPageMemeber(cutString.rightLineIndex)
						+ "/" + cutString.getCurrPageNumber();
				g.setColor(0xFFFFFF);
				g.drawString(str, (ICanvas.ScreenWidth - ICanvas.font
						.stringWidth(str)) / 2, ICanvas.ScreenHeight
						- (ICanvas.fontHeight * 2) - 10, 0);
				staticTriangleLR(g,
						(ICanvas.ScreenWidth - ICanvas.font.stringWidth(str)) / 2 - 12,
						ICanvas.ScreenHeight - (ICanvas.fontHeight * 2) - 10 + (ICanvas.fontHeight - 4)
								/ 2 + 1, 30, 0x00FF00);
			}
		}
	}

	/**
	 * The user scrolls this text: pointMoveY is applied once for each call with isStirngmove set.
	 */
	public void drawScrollLine(Graphics g, String[] str, int oriX, int oriY,
			int canvas, int heightx, int interval) {
		if (str == null)
			return;
		int height = ICanvas.fontHeight + interval + 2;
		// Example: fontHeight 16 and interval 2 give a line height of 20. With 10 lines (200 px)
		// and heightx 105 (100 after this step), payPre is clamped to the range -100 to 0.
		heightx = heightx - 5;
		g.getColor();

		if (height * str.length > heightx) {
			// The clip is 30 px wider than the text so that it also covers the scroll bar drawn at
			// oriX + canvas + 8.
			g.setClip(oriX, oriY, canvas + 30, heightx);

			if (isStirngmove) {
				payPre += pointMoveY;
				if (payPre < 0 - (height * str.length - heightx)) {
					payPre = 0 - (height * str.length - heightx);
				}
				if (payPre > 0) {
					payPre = 0;
				}

			}

			stringType = 0;
			g.setColor(0xffffff);
			for (int i = 0; i < str.length; i++) {
				drawComplex(g, str[i], oriX + 5, oriY + (height * i)
						+ payPre, 0xffffff);

			}
			cutString2.drawgundong(g, oriX + canvas + 8, oriY, heightx,
					height * str.length, payPre);

			// Cleared so that a single drag moves the text only once.
			isStirngmove = false;
		} else {
			stringType = 0;
			g.setColor(0xffffff);
			g.setClip(oriX, oriY, canvas, heightx);
			for (int i = 0; i < str.length; i++) {
				drawComplex(g, str[i], oriX + 5, oriY + (height * i)
						, 0xffffff);
			}
		}
	}

	// 转义符
	public void drawSpecial(Graphics graphic, String tempStr,
			String colorStart, String colorEnd, int ori_x, int ori_y,
			int oldClor, int clipx, int clipy, int clipwidth, int clipheight) {
		if (tempStr.indexOf(colorStart) == -1
				&& tempStr.indexOf(colorEnd) == -1) {

			if (tempStr.indexOf('<') != -1) {
				int tempMoney = 0;
				moenyType = 0;
				String tempString = "";
				String tempString_4 = "";
				int moneyEndX = 0;
				// moenyType is parsed before the closing ">" is looked for. If ">" is missing and
				// text precedes "<", the method returns below before moenyType is reset. The next
				// call then finishes the amount in the moenyType > 0 branch.
				try {
					moenyType = Integer.parseInt(tempStr.substring(
							tempStr.indexOf('<') + 1,
							tempStr.indexOf('<') + 2));
					tempString = tempStr.substring(0, tempStr.indexOf('<'));
					tempMoney = Integer.parseInt(tempStr.substring(tempStr.indexOf('<') + 2,
							tempStr.indexOf('>')));
					if (tempStr.indexOf('>') < tempStr.length() - 1) {
						tempString_4 = tempStr.substring(tempStr.indexOf('>') + 1);
					}
				} catch (Exception e) {
					if (!tempString.equals("")) {
						graphic.drawString(tempString, ori_x, ori_y, 0);
						if (tempStr.indexOf('<') + 1 < tempStr.length()) {
							tempString_4 = tempStr.substring(tempStr
									.indexOf('<') + 2, tempStr.length());
							graphic
									.drawString(
											tempString_4,
											ori_x
													+ ICanvas.font
															.stringWidth(tempString)
													+ 7, ori_y, 0);
						}
						return;
					} else {
						graphic.drawString(tempStr, ori_x, ori_y, 0);
					}
				}
				if (!tempString.equals("")) {
					graphic.drawString(tempString, ori_x, ori_y, 0);
				}
				// drawMoney returns the x where the amount ends, so the trailing text follows it.
				// For other types moneyEndX stays 0, and the trailing text starts at ori_x.
				if (moenyType == 9) {
					moneyEndX = gameShop.drawMoney(graphic, ori_x
							+ ICanvas.font.stringWidth(tempString) + 7, ori_y,
							tempMoney, 0, 0);
				}else if(moenyType == 2){
					moneyEndX = gameShop.drawMoney(graphic, ori_x
							+ ICanvas.font.stringWidth(tempString) + 7, ori_y,
							tempMoney, 1, 0);
				}
				if (!tempString_4.equals("")) {
					graphic
							.drawString(tempString_4,
									(moenyType == 9 || moenyType == 2) ? moneyEndX
											: (ori_x + moneyEndX), ori_y, 0);

					if (moenyType == 8) {
					}
				}
				moenyType = 0;

			} else if (moenyType > 0) {
				if (tempStr.indexOf('<') == -1
						&& tempStr.indexOf('>') != -1) {
					String tempString = "";
					String tempString_4 = "";
					int moneyEndX = 0;
					int tempMoney = -1;
					try {
						tempMoney = Integer.parseInt(tempStr.substring(0, tempStr
								.indexOf('>')));
					} catch (Exception e) {
					}
					if (tempStr.indexOf('>') < tempStr.length() - 1) {
						tempString_4 = tempStr
								.substring(tempStr.indexOf('>') + 1);
					}

					if (moenyType == 9) {
						moneyEndX = gameShop.drawMoney(graphic, ori_x
								+ ICanvas.font.stringWidth(tempString) + 7, ori_y,
								tempMoney, 0, 0);
					}else if(moenyType == 2){
						moneyEndX = gameShop.drawMoney(graphic, ori_x
								+ ICanvas.font.stringWidth(tempString) + 7, ori_y,
								tempMoney, 1, 0);
					}

					if (!tempString_4.equals("")) {
						graphic
								.drawString(
										tempString_4,
										(moenyType == 9 || moenyType == 2) ? moneyEndX
												: (ori_x + moneyEndX), ori_y, 0);

						if (moenyType == 8) {

						}
					}
					moenyType = 0;

				}

			} else {
				graphic.drawString(tempStr, ori_x, ori_y, 20);
			}
		} else {
			int tempColor;
			int tempLen = 0;
			// Every case cuts tempStr at or past a marker, or empties it, so the loop ends once no
			// marker is left.
			while (true) {

				if (tempStr.indexOf(colorStart) != -1
						&& tempStr.indexOf(colorEnd) != -1
						&& tempStr.indexOf(colorEnd) > tempStr
								.indexOf(colorStart)) {
					// 色前部分原色输出
					graphic.drawSubstring(tempStr, 0, tempStr
							.indexOf(colorStart),
							ori_x + tempLen, ori_y, 0);

					tempLen += ICanvas.font.stringWidth(tempStr.substring(0,
							tempStr.indexOf(colorStart)));

					// A non-digit after colorStart falls back to getColor(1).
					try {
						tempColor = getColor(Integer.parseInt(tempStr.substring(
								tempStr.indexOf(colorStart) + 1, tempStr
										.indexOf(colorStart) + 2)));
					} catch (Exception e) {
						tempColor = getColor(1);
					}
					graphic.setColor(tempColor);

					graphic.drawSubstring(tempStr, tempStr
							.indexOf(colorStart)
							+ 2, tempStr.indexOf(colorEnd)
							- tempStr.indexOf(colorStart) - 2, ori_x + tempLen,
							ori_y, 0);
					tempLen += ICanvas.font.stringWidth(tempStr.substring(tempStr
							.indexOf(colorStart) + 2, tempStr
							.indexOf(colorEnd)));

					tempStr = tempStr.substring(tempStr.indexOf(colorEnd) + 1,
							tempStr.length());

					graphic.setColor(oldClor);
				} else if (tempStr.indexOf(colorStart) != -1
						&& tempStr.indexOf(colorEnd) == -1) {
					// 色前部分原色输出
					graphic.drawSubstring(tempStr, 0, tempStr
							.indexOf(colorStart),
							ori_x + tempLen, ori_y, 0);

					tempLen += ICanvas.font.stringWidth(tempStr.substring(0,
							tempStr.indexOf(colorStart)));

					try {
						tempColor = getColor(Integer.parseInt(tempStr.substring(
								tempStr.indexOf(colorStart) + 1, tempStr
										.indexOf(colorStart) + 2)));
						// Remembered so that a later string starting with text and then colorEnd
						// continues in the same colour.
						save_color = tempColor;
					} catch (Exception e) {
						tempColor = getColor(1);
					}
					graphic.setColor(tempColor);
					if (tempStr.equals("$") && tempStr.length() == 1) {
						tempStr = "";
					} else {
						graphic.drawSubstring(tempStr, tempStr.indexOf(colorStart)+2, tempStr.length() - tempStr.indexOf(colorStart)-2,
								ori_x + tempLen, ori_y, 0);
						tempStr = "";
					}
				} else if (tempStr.indexOf(colorStart) != -1
						&& tempStr.indexOf(colorEnd) != -1
						&& tempStr.indexOf(colorEnd) < tempStr
								.indexOf(colorStart)) {
					try {
						tempColor = getColor(Integer.parseInt(tempStr.substring(
								tempStr.indexOf(colorStart) + 1, tempStr
										.indexOf(colorStart) + 2)));

					} catch (Exception e) {
						tempColor = getColor(1);
					}

					graphic.setColor(tempColor);

					graphic.drawSubstring(tempStr, 0, tempStr.indexOf(colorEnd),ori_x + tempLen, ori_y, 0);
					tempLen += ICanvas.font.stringWidth(tempStr.substring(0,
							tempStr.indexOf(colorEnd)));

					graphic.setColor(oldClor);

					tempStr = tempStr.substring(tempStr.indexOf(colorEnd) + 1,
							tempStr.length());

					graphic.setColor(oldClor);
				} else if (tempStr.indexOf(colorStart) == -1
						&& tempStr.indexOf(colorEnd) != -1) {

					try {
						tempColor = save_color;
					} catch (Exception e) {
						tempColor = getColor(1);
					}
					graphic.setColor(tempColor);
					graphic.drawSubstring(tempStr, 0, tempStr.indexOf(colorEnd),ori_x + tempLen + 5, ori_y, 0);
					tempLen += ICanvas.font.stringWidth(tempStr.substring(0,
							tempStr.indexOf(colorEnd)));

					graphic.setColor(oldClor);
					graphic
							.drawSubstring(
									tempStr,
									tempStr.indexOf(colorEnd) + 1,
									tempStr.length()
											- tempStr.indexOf(colorEnd) - 1,
									ori_x + tempLen, ori_y, 0);

					tempStr = tempStr.substring(tempStr.indexOf(colorEnd) + 1,
							tempStr.length());
				}
				if (tempStr.indexOf(colorStart) == -1
						&& tempStr.indexOf(colorEnd) == -1) {
					break;
				}

			}

			// The plain remainder can still hold a money tag. It is drawn from ori_x + tempLen,
			// after the coloured parts.
			if (tempStr.length() > 0 && tempStr.indexOf(colorStart) == -1
					&& tempStr.indexOf(colorEnd) == -1) {
				if (tempStr.indexOf('<') != -1) {
					int textX = ori_x + tempLen;
					int tempMoney = 0;
					moenyType = 0;
					String tempString = "";
					String tempString_4 = "";
					int moneyEndX = 0;
					try {
						moenyType = Integer.parseInt(tempStr.substring(tempStr
								.indexOf('<') + 1, tempStr.indexOf('<') + 2));

						tempMoney = Integer.parseInt(tempStr.substring(tempStr.indexOf('<') + 2,
								tempStr.indexOf('>')));
						tempString = tempStr.substring(0, tempStr.indexOf('<'));
						if (tempStr.indexOf('>') < tempStr.length() - 1) {
							tempString_4 = tempStr.substring(tempStr
									.indexOf('>') + 1);
						}
					} catch (Exception e) {
						graphic.drawString(tempStr, textX, ori_y, 0);
					}
					if (!tempString.equals("")) {
						graphic.drawString(tempString, textX, ori_y, 0);
					}
					if (moenyType == 9) {
						moneyEndX = gameShop.drawMoney(graphic, textX
								+ ICanvas.font.stringWidth(tempString) + 7, ori_y,
								tempMoney, 0, 0);
					}else if(moenyType == 2){
						moneyEndX = gameShop.drawMoney(graphic, textX
								+ ICanvas.font.stringWidth(tempString) + 7, ori_y,
								tempMoney, 1, 0);
					}

					if (!tempString_4.equals("")) {
						graphic
								.drawString(
										tempString_4,
										(moenyType == 9 || moenyType == 2) ? moneyEndX
												: (textX + moneyEndX),
										ori_y, 0);
						if (moenyType == 8) {

						}

					}
					moenyType = 0;

				} else {
					graphic.setColor(oldClor);
					graphic.drawString(tempStr, ori_x + tempLen, ori_y, 0);
				}
			}
		}

	}

	public int stringType;

}
