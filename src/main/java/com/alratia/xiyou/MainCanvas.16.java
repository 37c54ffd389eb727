package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class MainCanvas implements Runnable {

	int dlgHeight;

	
	Image selectImages;

	public GamePlaying gamePlaying = null;

	public GameHome gameHome = null;

	public GameInput gameWorld = null;// 世界

	public MainGame theGame = null;

	public GameShop gameShop = null;

	public short ScreenWidth = 0, ScreenHeight = 0;

	public CutString cutString = null;// 文字

	public Image[][] menuIcon = null;

	public Image zhanghuchongzhi = null;

	public int menuSelectAngle = 2;// 主场景菜单 选取第3个图标

	public Vector cmdDatas;

	public AdapteClip ac, ac1;

	public Image selectBgImage;// 选择角色背景图

	public float coefficientW;

	public float coefficientH;

	// 角色选择
	float[][] select_XY_800;

	float[][] Bottom_XY_800;

	public Member toChangan;

	public int released_x;

	public int released_y;

	public int release_time;

	public int release_dis;

	public Vector V_mName;

	public boolean ifconfirm;

	public String commonTips;

	Vector menus;

	/** 0默认  1  颜色                                        2货币 */
	public int stringType = 0;

	public int moneyType = 0;

	/** 遇到'^'开始计数，遇到'#'结束计数，用于补齐对齐 */
	public boolean start = false;

	/** '^'与'#'之间的字数 */
	public int start_count = 0;

	public int daojuIndex;

	public String daojuString;

	// 消息
	public int msgX;

	/**
	 * Per the menu comments, isColonel runs from 1 (leader) to 5 (member); a smaller number is a
	 * higher rank.
	 */
	public void banghuiSubKey() {
		if (gamePlaying.gameui.gameMenuSubStatus == 0) {
			theGame.gameSendCmd(33212, true);
			ifconfirm = false;
		} else if (gamePlaying.gameui.gameMenuSubStatus == 10) {
			int playerID = theGame.banghuiId[ac.getIndex()];
			theGame.mgHasttable.put("playerID", String.valueOf(playerID));
			theGame.gameSendCmd(33235, true);
			ifconfirm = false;
		} else if (ifconfirm == true) {
			int playerID = ((Member) cmdDatas.elementAt(ac
					.getIndex())).ogmUID;
			theGame.mgHasttable.put("playerID", String.valueOf(playerID));

			if (gamePlaying.gameui.gameMenuSubStatus == 8) {
				switch (ac1.getIndex()) {
				
				case 1:// 传位
					theGame.gameSendCmd(33214, true);
					break;

				case 2:// 驱逐

					theGame.gameSendCmd(33215, true);
					break;
				}
			}
			ifconfirm = false;
		} else {
			// 二级目录
			if (gamePlaying.gameui.gameMenuSubStatus == 8) {
				switch (ac1.getIndex()) {
				case 0:// 任命
					if (theGame.ogMember.isColonel == 5) {
						theGame.gameInfo = "对不起，您是帮众，无此权限！";
						gamePlaying.gamePopUp.toGameUI(55, -1);
						break;
					}
					// Equal rank passes this check; only a strictly higher-ranked target is
					// refused.
					if (theGame.ogMember.isColonel > ((Member) cmdDatas
							.elementAt(ac.getIndex())).isColonel) {
						theGame.gameInfo = "您不可以操作职位比您高的成员！";
						gamePlaying.gamePopUp.toGameUI(55, -1);
						break;
					}
					if (theGame.ogMember.isColonel == 4) {
						theGame.gameInfo = "护法暂时没有任命权限！";
						gamePlaying.gamePopUp.toGameUI(55, -1);
						break;
					}
					// 弹出二级菜单
					String[] subMenu = { "副帮主", "军师", "护法", "帮众" };
					// Rank 1 keeps the default list. Each list starts one rank below the
					// appointer's own.
					switch (theGame.ogMember.isColonel) {
					case 1:
						subMenu = new String[] { "副帮主", "军师", "护法", "帮众" };
						break;

					case 2:
						subMenu = new String[] { "军师", "护法", "帮众" };
						break;

					case 3:
						subMenu = new String[] { "护法", "帮众" };
						break;
					}
					ac1.initSubMenu(subMenu, gamePlaying.gameui.frame_unselect
							.getHeight());
					gamePlaying.gameui.gotoGameStatus(9, 0, 0);
					break;
				case 1:// 传位
					if (theGame.ogMember.isColonel != 1) {
						theGame.gameInfo = "对不起，您不是帮主，无此权限！";
						gamePlaying.gamePopUp.toGameUI(55, -1);
						break;
					}
					commonTips = "您确定将帮主职位传给"
							+ ((Member) cmdDatas.elementAt(ac
									.getIndex())).ogmName + "？";
					ifconfirm = true;
					break;
				case 2:// 驱逐
					if (theGame.ogMember.isColonel >= 1
							&& theGame.ogMember.isColonel <= 3) {
						// Expel needs the target to be strictly lower in rank.
						if (theGame.ogMember.isColonel < ((Member) cmdDatas
								.elementAt(ac.getIndex())).isColonel) {
							commonTips = "您确定将"
									+ ((Member) cmdDatas.elementAt(ac
											.getIndex())).ogmName + "驱逐出本帮？";
							ifconfirm = true;
						} else {
							theGame.gameInfo = "您不可以操作职位比您高的成员！";
							gamePlaying.gamePopUp.toGameUI(55, -1);
							break;
						}
					} else {
						theGame.gameInfo = "对不起，您无此权限！";
						gamePlaying.gamePopUp.toGameUI(55, -1);
						break;
					}
					break;
				case 3:// 邀请
					theGame.mgHasttable.put("playerID", String
							.valueOf(((Member) cmdDatas
									.elementAt(ac.getIndex())).ogmUID));
					theGame.gameSendCmd(33054, false);
					theGame.gameInfo = "邀请已发出!";
					gamePlaying.gamePopUp.toGameUI(55, -1);
					break;
				case 4:// 密聊
					gameWorld.inputChat((byte) -2, (((Member) cmdDatas
							.elementAt(ac.getIndex())).ogmUID),
							(((Member) cmdDatas.elementAt(ac
									.getIndex())).ogmName));
					break;
				}
			} else if (gamePlaying.gameui.gameMenuSubStatus == 9) {
				int playerID = ((Member) cmdDatas.elementAt(ac
						.getIndex())).ogmUID;
				theGame.mgHasttable.put("playerID", String.valueOf(playerID));

				// The chosen index is relative to the list built in case 8, so the sent rank is
				// own rank + 1 + index. A rank 2 appointer choosing index 0 sends "3".
				switch (theGame.ogMember.isColonel) {
				case 1:// 帮主身份
					switch (ac1.getIndex()) {
					case 0:// 副帮主
						theGame.mgHasttable.put("ifDrank", "2");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					case 1:// 军师
						theGame.mgHasttable.put("ifDrank", "3");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					case 2:// 护法
						theGame.mgHasttable.put("ifDrank", "4");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					case 3:// 帮众
						theGame.mgHasttable.put("ifDrank", "5");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					}
					break;
				case 2:// 副帮主
					switch (ac1.getIndex()) {
					case 0:// 军师
						theGame.mgHasttable.put("ifDrank", "3");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					case 1:// 护法
						theGame.mgHasttable.put("ifDrank", "4");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					case 2:// 帮众
						theGame.mgHasttable.put("ifDrank", "5");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					}
					break;
				case 3:// 军师
					switch (ac1.getIndex()) {
					case 0:// 护法
						theGame.mgHasttable.put("ifDrank", "4");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					case 1:// 帮众
						theGame.mgHasttable.put("ifDrank", "5");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					}
					break;
				}
			}
		}
	}

	public void drawDialg(Graphics g, String title, String info,
			String[] menu, String footer) {

		// menus doubles as the init-once flag. exitDlg sets it back to null, so the next dialog
		// reinitialises.
		if (menus == null) {
			menus = new Vector();
			for (int i = 0; i < menu.length; i++) {
				menus.addElement(menu[i]);
			}
			initDlg(info, menus, ICanvas.igGameStatus);
		}
		int w, h, x, y;
		w = zhanghuchongzhi.getWidth();
		h = zhanghuchongzhi.getHeight();
		x = (ScreenWidth - w) / 2;
		y = (ScreenHeight - h) / 2;
		g.drawImage(zhanghuchongzhi, x, y, 0);
		// 绘制关闭
		g.drawImage(gamePlaying.gameui.ui_Images[0], x + w
				- gamePlaying.gameui.ui_Images[0].getWidth(), y + 10, 0);
		// 绘制内容区域边框
		g.setColor(0xb07950);
		g.fillRoundRect(x + 18, y + 53, w - 36, dlgHeight, 10, 10);
		// 绘制标题
		g.setColor(0x843807);
		g.setFont(ICanvas.largeFont);
		g.drawString(title, (w - ICanvas.font.stringWidth(title)) / 2 + x,
				y + 12, 0);
		// 绘制正文
		g.setColor(0x000000);
		g.setFont(ICanvas.font);
		cutString.drawRowText(g, info, null, x + 28, y + 55, w - 56,
				dlgHeight, true, false, 0);
		// 绘制目录
		ac.drawVerticalFrame(g, menus, ICanvas.igGameStatus);
	}

	void initDlg(String info, Vector menus, int status) {
		gamePlaying.gameui.img_String = new String[] { "close", "frame1",
				"frame2", "buy_signr" };
		gamePlaying.gameui.initUIImage(gamePlaying.gameui.img_String);

		try {
			gamePlaying.gameui.bg_cx = Image.resizeImage(Image
					.createImage("/bjdimian.png"), 232.0f, 281.0f);
			gamePlaying.gameui.bg_lq = Image.resizeImage(Image
					.createImage("/bjdimian.png"), 358.0f, 118.0f);
			gamePlaying.gameui.bg_qd = Image.createImage("yj_qd.png");
			gamePlaying.gameui.bg_fh = Image.createImage("yj_fh.png");
			if (ScreenWidth > 480) {
				gamePlaying.gameui.bg_cx = ICanvas.resizeImage(
						gamePlaying.gameui.bg_cx, 0);
				gamePlaying.gameui.bg_lq = ICanvas.resizeImage(
						gamePlaying.gameui.bg_lq, 0);
				gamePlaying.gameui.bg_qd = ICanvas.resizeImage(
						gamePlaying.gameui.bg_qd, 0);
				gamePlaying.gameui.bg_fh = ICanvas.resizeImage(
						gamePlaying.gameui.bg_fh, 0);
			}
		} catch (Exception e) {
			// A missing image is only logged, and the dialog still opens.
			e.printStackTrace();
		}

		int sx, sy, w, h, strL;
		w = zhanghuchongzhi.getWidth();
		h = zhanghuchongzhi.getHeight();
		sx = (ScreenWidth - w) / 2;
		sy = (ScreenHeight - h) / 2;
		
		gamePlaying.gameui.frame_unselect = Image.resizeImage(
				gamePlaying.gameui.ui_Images[1],
				w - 34,gamePlaying.gameui.ui_Images[1].getHeight());
		gamePlaying.gameui.frame_select = Image.resizeImage(
				gamePlaying.gameui.ui_Images[2],
				w - 20,gamePlaying.gameui.ui_Images[2].getHeight());
		
		//计算弹框内文字高度
		if(ScreenWidth == 480) {
			if(menus.size()>2) {
				strL = ICanvas.font.stringWidth(info);
				// Text height is the wrapped lines plus two spare rows. 600px of text in a 300px
				// row gives (2 + 2) * font height.
				dlgHeight = (strL / (w - 36) + 2)
						* ICanvas.font.getHeight();
			} else {
				// With few options, the text box takes the fixed 205px less one row per option.
				dlgHeight = 205 - (menus.size())
				*gamePlaying.gameui.frame_unselect.getHeight();
			}
		} else {
			if(menus.size()>3) {
				strL = ICanvas.font.stringWidth(info);
				dlgHeight = (strL / (w - 36) + 3)
						* ICanvas.font.getHeight();
			} else {
				dlgHeight = 250 - (menus.size())
				*gamePlaying.gameui.frame_unselect.getHeight();
			}
		}
		cmdDatas = menus;
		// The option list starts 10px below the text box, which drawDialg places at y + 53. It
		// gets the dialog's remaining height less 15.
		ac.init(sx + 10, sy + 53 + dlgHeight + 10, w - 20, h
				- (dlgHeight+ 53 + 10)-15, status);
	}

	void exitDlg() {
		if (menus != null) {
			menus.clear();
		}
		menus = null;
		gamePlaying.gameui.igClear();
	}

	public void drawSelectIcon(Graphics g) {
		g.setClip(0.0f, 0.0f, (float) ICanvas.ScreenWidth,
				(float) ICanvas.ScreenHeight);
		g.drawImage(selectBgImage, 0.0f, 0.0f, 0);// 背景
		// 角色动画
		toChangan.ani.setPosition((int) (toChangan.drawX * coefficientW),
				(int) (toChangan.drawY * coefficientH));
		toChangan.ani.paint(g);
		toChangan.ani.nextFrame();
		toChangan.ani.setAction(0);// 默认选择第一个

		for (int i = 0; i < 7; i++) {
			float xx = select_XY_800[i][0] * coefficientW;// 图标X
			float yy = select_XY_800[i][1] * coefficientH;// 图标Y
			// selectImages is a strip of 7 equal frames; frame i starts at width * i / 7.
			drawClipImage(g, xx, yy, selectImages.getWidth() / 7, selectImages
					.getHeight(), selectImages.getWidth() * i / 7, 0,
					selectImages);
		}
	}

	public void menuIcon(int x, int y) {
		// Bottom_XY_800 must have at least as many rows as select_XY_800. The first hit box wins.
		for (int i = 0; i < select_XY_800.length; i++) {
			float xx = Bottom_XY_800[i][0] * coefficientW;
			float yy = Bottom_XY_800[i][1] * coefficientH;
			float ww = Bottom_XY_800[i][2] * coefficientW;
			float hh = Bottom_XY_800[i][3] * coefficientH;// 选择框宽高
			if (isCollide(x, y, xx, yy, ww, hh)) {
				menuSelectAngle = i;
				gameHome.keyMenu();
				break;
			}
		}
	}

	/**
	 * 绘制带颜色、货币和道具图标标记的字符串
	 * 
	 * @param g
	 *            画笔
	 * @param s
	 *            字符串
	 * @param x
	 *            横坐标
	 */
	public void drawComplex(Graphics g, String s, int x, int y, int oldcolor) {
		// Markup: '$' plus one digit picks a color through getColor, and '@' restores oldcolor.
		// '<' plus a digit picks a currency (9, 2 or 1), and the next '>' draws it as an icon.
		// Markup characters are never drawn.
		String colorStart = "$";
		String colorEnd = "@";
		char[] ch = s.toCharArray();
		for (int i = 0; i < ch.length; i++) {
			String subString = String.valueOf(ch[i]);
			// A '$' or '<' that ended the previous line leaves stringType set. The first character
			// of this line is then read as its digit and skipped, even if it is not one.
			if (i == 0) {
				if (stringType == 1) {// 特殊颜色
					try {
						int color = getColor(Integer.parseInt(String
								.valueOf(ch[i])));
						g.setColor(color);
					} catch (Exception e) {
						if (MainGame.ifDebug) {
							System.err.println("换行后，上一个'$'字符后面缺少数字");
						}
					}
					stringType = 0;
					continue;
				} else if (stringType == 2) {// 货币
					try {
						int money = Integer
								.parseInt(String.valueOf(ch[i]));
						// Other digits are consumed but leave moneyType unchanged, so a later '>'
						// draws nothing for them.
						if (money == 9 || money == 2 || money == 1) {
							moneyType = money;
						}
					} catch (Exception e) {
						if (MainGame.ifDebug) {
							System.err.println("换行后，上一个'<'字符后面缺少数字");
						}
					}
					stringType = 0;
					continue;
				}
			}

			// The digit is skipped only when it parses; a non-digit after '$' is drawn as text.
			if (subString.equals(colorStart)) {
				if (i + 1 < ch.length) {
					try {
						int color = getColor(Integer.parseInt(String
								.valueOf(ch[i + 1])));
						i++;
						g.setColor(color);
					} catch (Exception e) {
						if (MainGame.ifDebug) {
							System.err.println("'$'字符后面缺少数字");
						}
					}
				} else {
					stringType = 1;
				}
				continue;
			} else if (subString.equals(colorEnd)) {// out特殊颜色
				g.setColor(oldcolor);
				continue;
			} else if (subString.equals("<")) {
				if (i + 1 < ch.length) {
					try {
						int money = Integer
								.parseInt(String.valueOf(ch[i + 1]));
						if (money == 9 || money == 2 || money == 1) {
							moneyType = money;
						}
						i++;
					} catch (Exception e) {
						if (MainGame.ifDebug) {
							System.err.println("'<'字符后面缺少数字");
						}
					}
				} else {
					stringType = 2;
				}
				continue;
			} else if (subString.equals(">")) {
				// 绘制钻石或铜币图标
				if (moneyType == 9) {
					moneyType = 0;
					g.drawImage(gameShop.moneyImage[0], x, y, 0);
					x += gameShop.moneyImage[0].getWidth();
				} else if (moneyType == 2) {
					moneyType = 0;
					g.drawImage(gameShop.moneyImage[1], x, y, 0);
					x += gameShop.moneyImage[1].getWidth();
				} else if (moneyType == 1) {
					moneyType = 0;
					// Type 1 draws an item icon. The characters collected between '<1' and '>' are
					// its index, and the icon is centred vertically on the font height.
					daojuIndex = Integer.parseInt(daojuString);
					g.drawImage(getEquipImg(daojuIndex), x, y
							- (getEquipImg(daojuIndex).getHeight() - ICanvas.font
									.getHeight()) / 2, 0);
					x += getEquipImg(daojuIndex).getWidth();
					daojuString = "";
				}
				continue;
			} else if (gamePlaying.gameui.igGameMenu == 118 
					&& subString
					.equals("^")) {
				start = true;
				start_count = 0;
				continue;
			} else if (gamePlaying.gameui.igGameMenu == 118 
					&& subString
					.equals("#")) {
				start = false;
				// When '#' is the last character, the count is dropped so no padding carries into
				// the next call.
				if (i == s.length() - 1) {
					start_count = 0;
				}
				continue;
			} else {
				// While an item index is being read, every plain character goes into daojuString
				// instead of being drawn.
				if (moneyType == 1) {// 道具
					daojuString += subString;
					continue;
				}
			}
			if (start) {
				start_count++;
			}
			if (!start && start_count > 0) {
				// Pads the field to five digit widths after it. Three characters between '^' and
				// '#' shift the next character by 2 * width("0").
				x += (5 - start_count) * ICanvas.font.stringWidth("0");
				g.drawString(subString, x, y, 0);
				x += g.getFont().stringWidth(subString);
				start_count = 0;
			} else {
				g.drawString(subString, x, y, 0);
				x += g.getFont().stringWidth(subString);// 每个字符长度
			}
		}
	}

	/**
	 * Breaks at each '|', which is dropped, or where the next character would exceed width; that
	 * character starts the next line. '$' and '@' add no width, but the digit after '$' does.
	 */
	public Vector splitComplexS(String s, int width) {
		Vector v = new Vector();
		char[] ch = s.toCharArray();
		int w = 0;
		for (int i = 0, index_start = 0; index_start < ch.length
				&& i < ch.length; i++) {
			String subString = String.valueOf(ch[i]);
			if (subString.equals("|")) {
				w = 0;
				String subs = s.substring(index_start, i);
				v.addElement(subs);
				index_start = i + 1;
			} else {
				if (subString.equals("$") || subString.equals("@")) {
				} else {
					w += ICanvas.font.stringWidth(subString);
				}
				if (w > width) {
					w = 0;
					String subs = s.substring(index_start, i);
					v.addElement(subs);
					index_start = i;
				}
			}
		}
		return v;
	}

	public void drawPoint(Graphics graphics) {
		graphics.setClip(0.0f, 0.0f, ScreenWidth, ScreenHeight);
		// A zero coordinate means no tap, so a tap exactly at x 0 or y 0 leaves no marker.
		if (released_x != 0 && released_y != 0) {
			release_time += 15;
			release_dis += 7;
			// The ring grows 15px wide and 7px high per frame, centred on the tap. After three
			// frames (45), the fourth call clears it.
			if (release_time > 45) {
				release_time = 0;
				released_x = 0;
				released_y = 0;
				release_dis = 0;
			}
			graphics.setColor(0xff0000);// 点
			graphics.canvas.drawPoint(released_x, released_y,
					Graphics.paint);
			graphics.setColor(0x0000ff);// 圆圈
			if (release_time > 0 && release_time <= 45) {
				// No ring is drawn while the target is of type 6.
				if (gamePlaying == null || gamePlaying.mubiaoPlayer == null
						|| gamePlaying.mubiaoPlayer.type != 6) {
					graphics.drawArc(released_x - release_time / 2, released_y
							- release_dis / 2, release_time, release_dis, 0,
							360);
				}
			}
		}
	}

	public void drawMsgV(Graphics graphics) {
		int W = 480, H = ScreenHeight / 2 - 60;
		// Requires a non-empty msgVector. The head message scrolls 5px per call.
		String str = (String) theGame.msgVector.elementAt(0);

		graphics.setClip((ScreenWidth - W) / 2, H, W, ICanvas.fontHeight + 4);
		drawAlpImage(graphics, (ScreenWidth - W) / 2, H, W,
				ICanvas.fontHeight + 4, 0xa1000000);
		graphics.setColor(0, 255, 0);
		graphics.drawString(str, msgX, H, 0);
		msgX -= 5;
		// A message is dropped once it is fully off the left edge, and the next one restarts at x
		// 480.
		if (msgX < -ICanvas.font.stringWidth(str)) {
			theGame.msgVector.removeElementAt(0);
			msgX = 480;
		}
	}

	/* 怪物 */
	public void addMonsterName(String name) {
		// Keeps names unique, so removeName finds at most one match.
		if (!isName(name)) {
			V_mName.addElement(name);
		}
	}

	public void removeName(String name) {
		for (int i = 0; i < V_mName.size(); i++) {
			if (((String) V_mName.elementAt(i)).equals(name)) {
				V_mName.removeElementAt(i);
			}
		}
	}

	public boolean isName(String name) {
		for (int i = 0; i < V_mName.size(); i++) {
			if (((String) V_mName.elementAt(i)).equals(name)) {
				return true;
			}
		}
		return false;
	}

}
