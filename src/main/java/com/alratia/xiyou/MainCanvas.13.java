package com.alratia.xiyou;

import com.alratia.android.XiYou;
import com.alratia.android.util.lcdui.Font;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class MainCanvas implements Runnable {

	public Member[] fightMember;

	public FightMsg[] fightMsg;

	private Thread gameThread;

	public ICanvas iCanvas;

	boolean ifRun = false;

	public GameMenu gameMenu = null;

	public GameInput gameWorld = null;

	public MainGame theGame = null;

	public GameNongchang gameNongchang = null;

	public Image xingbie = null;

	public Image jiajian = null;

	public Image shuzi1 = null;

	public Image menu_1 = null;

	public Image shouImage = null;

	public Image yuImage = null;

	public Image lajImage = null;

	public Image triangle = null;

	public Image[] iImages = null;

	public short imageCount = 0;

	public short currentImage = 0;

	public Vector playerEquip = new Vector();

	public byte openLeftMenu;

	public String[] middleStr;

	public Vector cmdDatas;

	public int friendSelect;

	public int leftMenuSelect;

	public int moveMenuSelect;

	public byte rightStatus;

	byte oldIgGameStus;

	public String[] setupText0;

	public String[][] setupValues0;

	public byte[] SetupIndex0;

	public String[] setupText1;

	public String[][] setupValues1;

	public byte[] SetupIndex1;

	public String[] setupText2;

	public String[][] setupValues2;

	public byte[] SetupIndex2;

	public Vector menuVector;

	public byte ifJie;

	public byte fightIndex;

	public Vector fightGuo;

	public int menuIndex;

	public int menuMove;

	byte LRselet;

	byte gameCount;

	public boolean start;

	public XiYou midletObject;

	/**
	 * Builds one line of battle log text for a two-fighter fight; the opponent of fightMember[i]
	 * is fightMember[Math.abs(i - 1)], so index 0 maps to 1 and 1 maps to 0.
	 */
	public void addFightMsg(FightMsg fightMsg) {
		SysMsg sysMsg = new SysMsg();
		sysMsg.goodsNameColor = 0x00ff00;
		sysMsg.fontColor = 0xffffff;
		String guoString = "";
		for (int i = 0; i < fightMember.length; i++) {
			if (fightMsg.fightID == fightMember[i].ogmUID) {
				if (fightMsg.fightType == -1) {
					guoString = "$" + fightMember[i].ogmName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，掉了$"
							+ fightMsg.fightHp + "@滴血";
				} else if (fightMsg.fightType == 0) {
					guoString = "$" + fightMember[i].ogmName + "@使用技能$"
							+ fightMsg.fightName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，掉了$"
							+ fightMsg.fightHp + "@滴血";
				} else if (fightMsg.fightType == 31) {
					guoString = "$" + fightMember[i].ogmName + "@对$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@使用变形术";
				} else if (fightMsg.fightType == 17) {
					guoString = "$" + fightMember[i].ogmName + "@使用无敌技能";
				} else if (fightMsg.fightType == 15) {// 治愈技能
					guoString = "$" + fightMember[i].ogmName + "@使用治愈技能对自己加了$"
							+ fightMsg.fightHp + "@滴血";
				} else if (fightMsg.fightType == 2) {// 眩晕
					guoString = "$" + fightMember[i].ogmName + "@使用技能$"
							+ fightMsg.fightName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，把他眩晕。";
				} else if (fightMsg.fightType == 4) {// 定身
					guoString = "$" + fightMember[i].ogmName + "@使用技能$"
							+ fightMsg.fightName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，把他定身。";
				} else if (fightMsg.fightType == 5) {// 混乱
					guoString = "$" + fightMember[i].ogmName + "@使用技能$"
							+ fightMsg.fightName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，把他混乱。";
				} else if (fightMsg.fightType == 6) {// 冰冻
					guoString = "$" + fightMember[i].ogmName + "@使用技能$"
							+ fightMsg.fightName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，把他冰冻。";
				} else if (fightMsg.fightType == 1) {
					guoString = "$" + fightMember[i].ogmName + "@使用技能$"
							+ fightMsg.fightName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，让他持续中毒。";
				} else {
					guoString = "$" + fightMember[i].ogmName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，掉了$"
							+ fightMsg.fightHp + "@滴血";
				}
				// Once fightIndex reaches the last entry of this.fightMsg, the opponent's death is
				// appended to the line.
				if (fightIndex == this.fightMsg.length - 1) {
					guoString = guoString + "，$" + fightMember[Math.abs(i - 1)].ogmName
							+ "@死亡战斗结束";
				}
			}
		}
		// If no member's ogmUID equals fightID, an empty body is still queued.
		sysMsg.body = guoString;
		fightGuo.addElement(sysMsg);
		// Keeps at most five log lines; the oldest is dropped first.
		if (fightGuo.size() > 5) {
			fightGuo.removeElementAt(0);
		}
	}

	public void staticTriangleLR(Graphics g, int x, int y, int lrWidth, int colr) {
		g.setColor(colr);
		g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 5, x + 6, y,
				20);
		g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 6, x + lrWidth + 12, y,
				20);

	}

	public void drawTriangleLR(Graphics g, int x, int y, int lrWidth, int colr) {
		g.setColor(colr);
		// On every eighth value of gameCount the arrows are drawn 3 px further out, which makes
		// them twitch.
		if (gameCount % 8 != 0) {
			// The left triangle's tip is at (x, y); the right tip is at x + lrWidth + 24. For
			// example, with x = 10 and lrWidth = 40, the tips are at 10 and 74, or at 7 and 77 on
			// a shifted frame.
			g.fillTriangle(x, y, x + 12, y - 12, x + 12, y + 12);
			g.fillTriangle(x + lrWidth + 12, y - 12, x + lrWidth + 12 + 12, y,
					x + lrWidth + 12, y + 12);
		} else {
			g.fillTriangle(x - 3, y, x + 12 - 3, y - 12, x + 12 - 3, y + 12);
			g.fillTriangle(x + lrWidth + 12 + 3, y - 12, x + lrWidth + 12 + 12 + 3, y,
					x + lrWidth + 12 + 3, y + 12);
		}
	}

	public void drawTriangleR(Graphics g, int x, int y, int colr) {
		g.setColor(colr);
		if (gameCount % 8 != 0) {
			g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 6, x - 25, y + 6,
					20);
		} else {
			g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 6, x + 3 - 25, y + 6,
					20);
		}
	}

	public void drawTriangleL(Graphics g, int x, int y, int colr) {
		g.setColor(colr);
		if (gameCount % 8 != 0) {
			g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 5, x - 25, y + 6,
					20);
		} else {
			g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 5, x - 3 - 25, y + 6,
					20);
		}
	}

	public void drawTriangleU(Graphics g, int x, int y, int colr) {
		g.setColor(colr);
		if (gameCount % 8 != 0) {
			g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 3, x - 15, y - 15,
					20);
		} else {
			g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 3, x - 15, y - 15 - 3,
					20);
		}
	}

	public void drawTriangleD(Graphics g, int x, int y, int colr) {
		g.setColor(colr);
		if (gameCount % 8 != 0) {
			g.drawImage(triangle, x - 15, y + 6, 20);
		} else {
			g.drawImage(triangle, x - 15, y + 6 + 3, 20);
		}
	}

	/**
	 * 设置右边菜单效果.
	 */
	public void reghtKuai(int key) {
		// rightStatus selects which right-hand menu level interprets the key: -1 top level, 0
		// settings, 3 rankings, 5 feedback, 1 and 6 search.
		if (rightStatus == -1) {
			switch (key) {
			case '7':
				setCaseIndex(key);
				// Two presses are needed: the first arms ifJie and sets LRselet to 1. The second
				// resets the game state only if LRselet has become 0 by then.
				if (ifJie == 0) {
					ifJie = 3;
					LRselet = 1;
				} else {
					ifJie = 0;
					if (LRselet == 0) {
						ifJie = 0;
						menuVector.removeAllElements();
						iCanvas.igClear();
						if (theGame.Drank != null) {
							theGame.Drank.removeAllElements();
						}
						// Cached rankings, equipment and menus are cleared before returning to
						// gameMenu so no data carries over.
						theGame.ogMember.HeroEquiment.removeAllElements();
						playerEquip.removeAllElements();
						gameMenu.init();
						gameMenu.igInit();
						iCanvas = gameMenu;
					}
				}
				break;
			case '1':
				// Saves the current status before the request so it can be restored afterwards.
				oldIgGameStus = ICanvas.igGameStatus;
				theGame.gameSendCmd(33102, true);
				break;
			case '2':// 设置
				setCaseIndex('2');
				String[] ma = new String[3];
				ma[0] = "特效设置";
				ma[1] = "人物设置";
				ma[2] = "聊天设置";
				middleStr = ma;
				addMenu(ma);
				rightStatus = 0;
				initMenuIndex();
				break;
			case '3':// 排行
				setCaseIndex('3');
				String[] men = new String[7];
				men[0] = "道行排行";
				men[1] = "财富排行";
				men[2] = "鱼塘排行";
				men[3] = "农场排行";
				men[4] = "烹饪排行";
				men[5] = "炼丹排行";
				men[6] = "炼器排行";
				middleStr = men;
				addMenu(men);
				rightStatus = 3;
				initMenuIndex();
				break;
			case '4':// 建议问题反馈
				setCaseIndex('4');
				String[] mes = new String[2];
				mes[0] = "提交建议";
				mes[1] = "提交问题";
				middleStr = mes;
				addMenu(mes);
				rightStatus = 5;
				initMenuIndex();
				break;
			case '5':// 搜索
				setCaseIndex('5');
				String[] mer = new String[3];
				mer[0] = "昵称搜索";
				mer[1] = "ID搜索";
				mer[2] = "等级搜索";
				middleStr = mer;
				addMenu(mer);
				rightStatus = 6;
				initMenuIndex();
				break;
			case '0':
				theGame.mgHasttable.put("bbsType", "1");
				theGame.gameSendCmd(33111, true);
				break;
			case '6':
				setCaseIndex('6');
				gameWorld.oldMenu = 34;
				gameWorld.disModifPSW();
				break;
			}
		} else if (rightStatus == 0) {
			// Any key at this level, even one no case handles, switches to gameMenu; an unhandled
			// key leaves cmdDatas empty.
			Vector newValue = new Vector();
			initFriend();
			switch (key) {
			case '0':
				setCaseIndex('0');
				for (int i = 0; i < setupText0.length; i++) {
					// Each entry reads "label(current value)", with the value picked by that row's
					// SetupIndex.
					newValue.addElement(setupText0[i] + "("
							+ setupValues0[i][SetupIndex0[i]] + ")");
				}
				gameMenu.menuSelect = 1;
				break;
			case '1':
				setCaseIndex('1');
				for (int i = 0; i < setupText1.length; i++) {
					newValue.addElement(setupText1[i] + "("
							+ setupValues1[i][SetupIndex1[i]] + ")");
				}
				gameMenu.menuSelect = 2;
				break;
			case '2':
				setCaseIndex('2');
				for (int i = 0; i < setupText2.length; i++) {
					newValue.addElement(setupText2[i] + "("
							+ setupValues2[i][SetupIndex2[i]] + ")");
				}
				gameMenu.menuSelect = 3;
				break;
			}
			cmdDatas = newValue;
			rightStatus = -1;
			openLeftMenu = 0;
			// The previous canvas and status are stored before status 2 is set, so gameMenu can
			// return to them.
			gameMenu.backIGame = iCanvas;
			gameMenu.backGameStatus = ICanvas.igGameStatus;
			iCanvas = gameMenu;
			ICanvas.igGameStatus = 2;
		} else if (rightStatus == 3) {
			switch (key) {
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
				keyTop(getMenuIndex(key));
				break;
			}
		} else if (rightStatus == 5) {
			switch (key) {
			case '0':
				theGame.mgHasttable.put("bbsType", "2");
				theGame.gameSendCmd(33111, true);
				break;
			case '1':
				theGame.mgHasttable.put("bbsType", "3");
				theGame.gameSendCmd(33111, true);
				break;
			}
		} else if (rightStatus == 1) {
			switch (key) {
			case '0':
				setCaseIndex('0');
				oldIgGameStus = ICanvas.igGameStatus;
				theGame.gameSendCmd(33102, true);
				break;
			}
		} else if (rightStatus == 6) {
			switch (key) {
			case '0':
				setCaseIndex('0');
				gameWorld.oldMenu = 34;
				gameWorld.friendsSearch((byte) 1);
				break;
			case '1':
				setCaseIndex('1');
				gameWorld.oldMenu = 34;
				gameWorld.friendsSearch((byte) 0);
				break;
			case '2':
				setCaseIndex('2');
				gameWorld.oldMenu = 34;
				gameWorld.friendsSearch((byte) 2);
				break;
			}
		}

	}

	/**
	 * With a null array the width of a placeholder string is returned. A non-null array must have
	 * at least one element, because strings[0] is read.
	 */
	public int getMaxMenuWidth(String[] strings, Font font) {
		int width = font.stringWidth("0哈哈哈哈");
		if (strings != null) {
			width = font.stringWidth("0" + strings[0]);
			for (int i = 0; i < strings.length; i++) {
				int w = font.stringWidth("0" + strings[i]);
				if (w > width) {
					width = w;
				}
			}
			if (width < font.stringWidth("0哈哈哈哈")) {
				width = font.stringWidth("0哈哈哈哈");
			}
			width = menu_1.getWidth();
		}
		return width;
	}

	public int[] getPixels(Image img) {
		int w = img.getWidth();
		int h = img.getHeight();
		int pixels[] = new int[w * h];
		// Pixels are stored row by row, with a scan length equal to the image width.
		img.getRGB(pixels, 0, w, 0, 0, w, h);
		return pixels;
	}

	/**
	 * Fills a rectangle with one ARGB color; alpha is processed, so the top byte sets
	 * transparency. A new image is allocated on every call.
	 */
	public void drawAlpImage(Graphics g, int x, int y, int width, int height,
			int color) {
		int[] imgData = new int[width * height];
		for (int i = 0; i < imgData.length; i++) {
			imgData[i] = color;
		}
		Image image = Image.createRGBImage(imgData, width, height, true);
		g.drawImage(image, x, y, 0);
		imgData = null;
	}

	public void initFriend() {
		friendSelect = 0;
	}

	public void initLeft() {
		leftMenuSelect = 0;
		moveMenuSelect = 0;
	}

	public void initMenuIndex() {
		menuIndex = 0;
		menuMove = 0;
	}

	/**
	 * Drops every reference so the images can be collected, then resets both counters.
	 */
	protected final void clearImage() {
		for (int i = iImages.length - 1; i >= 0; i--) {
			iImages[i] = null;
		}
		imageCount = 0;
		currentImage = 0;
	}

	protected final Image getCurrentImage() {
		if (++currentImage > imageCount + 1) {
			currentImage = 1;
		}
		return iImages[currentImage - 1];
	}

	/**
	 * The counter advances even when loading fails. In that case the returned slot holds whatever
	 * it held before, possibly null.
	 */
	protected final Image createImages(String name) {
		Image img = null;
		try {
			img = Image.createImage(name);
			iImages[imageCount] = img;
		} catch (Exception e) {
		}
		imageCount++;
		return iImages[imageCount - 1];
	}

	public void initimg(int status) {
		switch (status) {
		case 14:
			// A failed load skips the remaining loads in this block; images already loaded stay in
			// place.
			try {
				// Each image loads only while its field is null, so repeated calls reuse it.
				if (xingbie == null) {
					xingbie = Image.createImage("/xingbie.png");
				}
				if (shouImage == null) {
					shouImage = Image.createImage("/shou.png");

				}
				if (yuImage == null) {
					yuImage = Image.createImage("/yu1012.png");
				}
				if (lajImage == null) {
					lajImage = Image.createImage("/yu100_2.png");
				}
				if (gameNongchang.zacaoImage == null) {
					gameNongchang.zacaoImage = Image.createImage("/zacao.png");
				}
				if (gameNongchang.worms == null) {
					gameNongchang.worms = Image.createImage("/chong.png");
				}

			} catch (Exception e) {

			}
			break;
		case 37:
		case 39:
		case 47:
		case 48:
		case 54:
		case 56:
		case 60:
		case 64:
		case 80:
		case 90:
		case 106:
		case 118:
			try {
				if (xingbie == null) {
					xingbie = Image.createImage("/xingbie.png");
				}
			} catch (Exception e) {
			}
			break;

		case 49:
		case 50:
			try {
				if (shuzi1 == null)
					shuzi1 = Image.createImage("/shuzi1.png");
				if (jiajian == null)
					jiajian = Image.createImage("/jiajian.png");
			} catch (Exception e) {
			}
			break;
		}

	}

	/**
	 * Before pushing, the current selection and scroll offset are saved into the previous top
	 * entry; setMenu restores them.
	 */
	public void addMenu(String[] str) {
		if (menuVector.size() > 0) {
			MenuClass lastMenu = (MenuClass) menuVector.elementAt(menuVector
					.size() - 1);
			lastMenu.ifSelect = false;
			lastMenu.selectIndex = menuIndex;
			lastMenu.moveSelectIndex = menuMove;
		}
		MenuClass menoClass = new MenuClass();
		menoClass.menuString = str;
		menoClass.maxWidth = (getMaxMenuWidth(str, ICanvas.font));
		menoClass.ifSelect = true;
		menuVector.addElement(menoClass);
	}

	/**
	 * Pops the top menu and restores the selection saved on the new top. With one entry or none,
	 * the stack is emptied.
	 */
	public void setMenu() {
		if (menuVector.size() > 1) {
			menuVector.removeElementAt(menuVector.size() - 1);
			((MenuClass) menuVector.elementAt((menuVector.size() - 1))).ifSelect = true;
			menuIndex = ((MenuClass) menuVector.elementAt((menuVector.size() - 1))).selectIndex;
			menuMove = ((MenuClass) menuVector.elementAt((menuVector.size() - 1))).moveSelectIndex;
		} else {
			menuVector.removeAllElements();
		}
	}

	public int getColor(int station) {

		int k = 0;
		switch (station) {
		case 1:
			k = 0xffffff;// 白色
			break;
		case 2:
			k = 0x00ff00;// 绿色
			break;
		case 3:
			k = 0x3AFFEA;
			break;
		case 4:
			k = 0xff0000;
			break;
		case 5:
			k = 0xffff00;
			break;
		case 6:
			k = 0x8A2BE2;
			break;
		case 7:
			k = 0x0000ff;
			break;
		case 8:
			k = 0x5561F9;
			break;
		}
		// Unknown codes give 0.
		return k;
	}

	public int getChatGoodsColor(IEquip iEquip) {
		int color = 0;
		if (iEquip.equipKind == 2) {
			color = 1;
		} else if (iEquip.equipKind == 1) {
			color = 2;
		} else {
			color = 0;
		}
		return color;
	}

	/**
	 * Releases images for the status groups that initimg loads, then requests collection.
	 */
	public void clearimg(int status) {
		switch (status) {
		case 37:
		case 39:
		case 47:
		case 48:
		case 54:
		case 56:
		case 60:
		case 64:
		case 80:
		case 90:
		case 106:
		case 118:
			xingbie = null;
			break;
		case 36:
		case 49:
		case 50:
			jiajian = null;
			break;
		}
		System.gc();
	}

	public void start() {
		try {
			// ifRun guards against starting a second game thread.
			if (!ifRun) {
				ifRun = true;
				gameThread = new Thread(this);
				gameThread.start();
			}
		} catch (Exception e) {
		} catch (Throwable e) {
		}
	}

	/**
	 * surfaceEnd runs even when surfaceStart returned false or paint threw.
	 */
	public void draw() {
		try {
			if (XiYou.graphics.surfaceStart()) {
				paint(XiYou.graphics);
			}
		} catch (Exception e) {
			if (MainGame.ifDebug) {
				e.printStackTrace();
			}
		} finally {
			XiYou.graphics.surfaceEnd();
		}
	}

	@Override
	public void run() {
		long timetaken;
		// Draws at most one frame every 100 ms. wait releases the monitor, so a notify on this
		// object wakes the loop early.
		while (ifRun) {
			try {
				long starttime = System.currentTimeMillis();
				draw();
				timetaken = (System.currentTimeMillis() - starttime);
				synchronized (this) {
					if (timetaken < 100) {
						wait(100 - timetaken);
					}
				}
			} catch (Exception e) {
			}
		}
		// Reached only after ifRun is cleared; leaving the loop shuts the application down.
		midletObject.destroyApp(true);

	}

}
