package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Vector;

public class MainCanvas implements Runnable {
	public boolean isLoginGame = false;

	public ICanvas iCanvas;
	public GameHome gameHome = null; // 家园
	public MainGame theGame = null;
	public GameKeting gameKeting = null;

	public static short ViewMapY = 0;
	public short ScreenWidth = 0, ScreenHeight = 0;
	public AudioPlayer audioPlayer;
	public Image zibj = null;

	private int s_blockNum;
	public byte[] s_blockOffsets;

	public static int box_Width = 0, box_Height = 0;
	public static int pointStartX = 0, pointStartY = 0;
	public static int pointMoveX = 0, pointMoveY = 0;

	public static boolean isPointMove = false;
	public byte isTiShi, openLeftMenu;
	public String[] middleStr;
	public Vector cmdDatas;
	public byte openSubMenu;
	public int friendSelect, leftMenuSelect, moveMenuSelect;

	public int moveSelect, select;
	public short addStrength, addIntellegence, addAgility, addStamina;
	public static Image[][] goodImages;
	public static Image[] iconImages;
	Random random;

	int beijingX;
	public Vector menuVector;
	public Image[] skillIcon;
	public int ViewY;

	public short buyNum;
	public String titleBank;
	public AdapteClip ac, ac1, ac2;
	public int released_x, released_y, release_time, release_dis;

	protected void paint(Graphics g) {
		// The first paint only draws the startup text and sets the flag, so game drawing begins on
		// the next paint. Anchor 17 is HCENTER|TOP.
		if (!isLoginGame) {
			g.setColor(0);
			g.fillRect(0, 0, ScreenWidth, ScreenHeight);
			g.setFont(ICanvas.font);
			g.setColor(-1);
			g.drawString("程序启动中...", ScreenWidth / 2, ScreenHeight
					- ICanvas.fontHeight - 3, 17);
			isLoginGame = true;
		} else {
			// Both graphics references are set before igDisplays draws.
			iCanvas.igGraphics = g;

			ICanvas.graphics = g;
			ICanvas.graphics.setFont(ICanvas.font);
			iCanvas.igDisplays();

			drawPoint(g);
		}
	}

	public void drawTiShiTuBiao(Graphics g) {
	}

	public void keyPressed(int keyCode) {
		// -8 and -9 change the volume only while audioPlayer exists. Otherwise they are forwarded
		// as ordinary keys.
		if (keyCode == -8 && audioPlayer != null)
			audioPlayer.incVolumn();
		else if (keyCode == -9 && audioPlayer != null)
			audioPlayer.decVolumn();
		else
			iCanvas.igKeyPress(translateKeyValue(keyCode));
	}

	protected void keyRepeated(int keyCode) {

	}

	public void keyReleased(int keyCode) {
		iCanvas.igKeyReleased(translateKeyValue(keyCode));
	}

	/**
	 * Only -6 and -7 are remapped, to 1024 and 2048, the same values igMenuLR sends for 确定 and 返回.
	 * Every other code passes through unchanged.
	 */
	private int translateKeyValue(int keyValue) {
		if (keyValue == -6) {
			keyValue = 1024;
		} else if (keyValue == -7) {
			keyValue = 2048;

		} else {
			switch (keyValue) {
			case 35:
				keyValue = 35;
				break;
			case 42:
				keyValue = 42;
				break;
			case 48:
				keyValue = 48;
				break;
			case 49:
				keyValue = 49;
				break;
			case 50:
				keyValue = 50;
				break;
			case 51:
				keyValue = 51;
				break;
			case 52:
				keyValue = 52;
				break;
			case 53:
				keyValue = 53;
				break;
			case 54:
				keyValue = 54;
				break;
			case 55:
				keyValue = 55;
				break;
			case 56:
				keyValue = 56;
				break;
			case 57:
				keyValue = 57;
				break;

			}
		}
		return keyValue;
	}

	/**
	 * The hit areas extend 10 pixels either side of the 确定 and 返回 labels, and zibj must be loaded.
	 * 返回 first dismisses an open prompt before it sends the back key.
	 */
	public void igMenuLR(int x, int y) {
		int width = box_Width;
		int height = box_Height;

		if (y > (ICanvas.ScreenHeight - height) / 2 - 35 + 8 + height - 10
				&& y < (ICanvas.ScreenHeight - height) / 2 - 35 + 8 + height
						+ ICanvas.fontHeight + 15) {
			if (x > ((ICanvas.ScreenWidth - width) / 2 + 3)
					+ (zibj.getWidth() - (2 * ICanvas.fontWidth))
					/ 2 - 10
					&& x < ((ICanvas.ScreenWidth - width) / 2 + 3)
							+ (zibj.getWidth() - (2 * ICanvas.fontWidth))
							/ 2 + ICanvas.font.stringWidth("确定") + 10) {
				iCanvas.igKeyPress(1024);
			} else if (x > ((ICanvas.ScreenWidth - width) / 2 + width)
					- zibj.getWidth()
					- 3
					+ (zibj.getWidth() - (2 * ICanvas.fontWidth))
					/ 2 - 10
					&& x < ((ICanvas.ScreenWidth - width) / 2 + width)
							- zibj.getWidth()
							- 3
							+ (zibj.getWidth() - (2 * ICanvas.fontWidth))
							/ 2 + ICanvas.font.stringWidth("返回") + 10) {
				if (isTiShi > 0) {
					isTiShi = 0;
				} else {
					iCanvas.igKeyPress(2048);
				}
			}
		}
	}

	public void igLRkey(int x, int y) {

	}

	public void igYesNoKey(int x, int y) {

	}

	public void pointerPressed(int x, int y) {
		pointStartX = x;
		pointStartY = y;

		// The old positions are reset so drag deltas count from this press.
		if (ac != null) {
			ac.oldX = x;
			ac.oldY = y;
		}
		if (ac1 != null) {
			ac1.oldX = x;
			ac1.oldY = y;
		}
		if (ac2 != null) {
			ac2.oldX = x;
			ac2.oldY = y;
		}
		try {
			iCanvas.igPointerPressed(x, y);
		} catch (Exception e) {
			if (MainGame.ifDebug)
				e.printStackTrace();
		}
	}

	public void pointerReleased(int x, int y) {
		released_x = x;
		released_y = y;
		release_time = 0;
		release_dis = 0;
		if (isPointMove)
			isPointMove = false;
		try {
			iCanvas.igPointerReleased(x, y);
		} catch (Exception e) {
			if (MainGame.ifDebug)
				e.printStackTrace();
		}
		// The start point is cleared only after the release handler has run, so the handler can
		// still read it.
		pointStartX = -1;
		pointStartY = -1;
	}

	public void pointerDragged(int x, int y) {
		isPointMove = true;
		// The offsets are measured from the press point, not from the previous drag event.
		pointMoveX = x - pointStartX;
		pointMoveY = y - pointStartY;

		// Unlike pointerPressed, ac, ac1 and ac2 are used here without checks, so all three must
		// be set before any drag.
		ac.pointMoveY = pointMoveY;
		ac1.pointMoveY = pointMoveY;
		ac2.pointMoveY = pointMoveY;
		try {
			iCanvas.igPointerDragged(x, y);
		} catch (Exception e) {
			if (MainGame.ifDebug)
				e.printStackTrace();
		}

	}

	/**
	 * The code -1 maps to shortcut icon 9, and codes from 10000 index iconImages directly. Other
	 * codes split into sheet and cell by hundreds: 305 gives goodImages[3][5]. A cell past the
	 * sheet's end falls back to that sheet's cell 0, and a negative code falls back to
	 * goodImages[0][0].
	 */
	public static Image getEquipImg(int eq) {
		Image img = null;
		if ((eq) == -1) {
			img = MainCanvas.iconImages[9];
		} else if (eq >= 10000) {
			img = MainCanvas.iconImages[eq - 10000];
		} else {
			byte index = 0;
			if (eq >= 100) {
				index = (byte) (eq / 100);
				eq -= index * 100;
			}
			if (eq < 0) {
				img = MainCanvas.goodImages[0][0];
			} else {
				if (eq >= MainCanvas.goodImages[index].length) {
					img = MainCanvas.goodImages[index][0];
				} else {
					img = MainCanvas.goodImages[index][eq];
				}
			}
		}
		return img;
	}

	/**
	 * Every sheet is cut into 10 columns of square cells, each width/10 wide, and the whole rows
	 * are kept. A 400x160 sheet gives 40-pixel cells, 4 rows and 40 images.
	 */
	public void initGoodsImg() {
		goodImages = null;
		byte length = 8;
		goodImages = new Image[length][];
		Image img;
		int i;
		for (int g = 0; g < length; g++) {
			img = Image.createImage("/goods" + g + ".png");
			goodImages[g] = new Image[(img.getHeight() / (img.getWidth() / 10)) * 10];
			for (i = 0; i < goodImages[g].length; i++) {
				goodImages[g][i] = Image.createImage(img, (i % 10)
						* (img.getWidth() / 10), (i / 10) * (img.getWidth() / 10),
						img.getWidth() / 10, img.getWidth() / 10, 0);
			}
		}
		img = Image.createImage("/kuaijieicon.png");
		iconImages = new Image[(img.getHeight() / (img.getWidth() / 10)) * 10];
		for (i = 0; i < iconImages.length; i++)
			iconImages[i] = Image
					.createImage(img, (i % 10) * (img.getWidth() / 10),
							(i / 10) * (img.getHeight() / 2),
							img.getWidth() / 10, img.getWidth() / 10, 0);

		img = Image.createImage("/skill_icon.png");
		skillIcon = new Image[(img.getHeight() / (img.getWidth() / 10)) * 10];
		for (i = 0; i < skillIcon.length; i++)
			skillIcon[i] = Image.createImage(img, (i % 10)
					* (img.getWidth() / 10), (i / 10) * (img.getWidth() / 10),
					img.getWidth() / 10, img.getWidth() / 10, 0);

	}

	public Image getSkillIcon(int idx) {
		return skillIcon[idx] == null ? skillIcon[0] : skillIcon[idx];
	}

	/**
	 * The result lies in startBase..endBase inclusive. getRandomInt(3, 5) returns i % 3 + 3, so 3,
	 * 4 or 5.
	 */
	public final int getRandomInt(int startBase, int endBase) {
		int i = random.nextInt();
		if (i < 0) {
			i = -i;
		}
		return i % (endBase + 1 - startBase) + startBase;
	}

	public void closeStream(DataInputStream is) throws Exception {
		is.close();
		s_blockOffsets = null;
		System.gc();
	}

	static final int readUnsignedShort(byte[] buf, int offset) {
		return ((buf[offset] & 0xff) << 8) + ((buf[offset + 1] & 0xff));
	}

	/**
	 * Entries hold cumulative end offsets, and block 0 starts at 0. With entries 10 and 25, block
	 * 1 is 15 bytes. This relies on s_blockOffsets, which closeStream clears.
	 */
	public int getBlockSize(int blockID) {
		int offset = 0, endOffset;

		if (blockID > 0)
			offset = readUnsignedInt(s_blockOffsets, (blockID - 1) * 4);
		endOffset = readUnsignedInt(s_blockOffsets, blockID * 4);

		return endOffset - offset;
	}

	/**
	 * The file starts with an unsigned short block count, then count 4-byte big-endian end
	 * offsets, then the data. A startBlock of -1 means the last block. The skip is measured from
	 * the start of the data.
	 */
	private DataInputStream openStream(String fn, int startBlock)
			throws Exception {
		// can read Byte,Boolean,Short,Int,long,UTF,line,
		// char,double,float,fully/parts of byte[]...
		DataInputStream is = new DataInputStream(fn.getClass()
				.getResourceAsStream(fn));
		s_blockNum = is.readUnsignedShort();

		s_blockOffsets = new byte[s_blockNum * 4];
		for (int j = 0; j < s_blockNum * 4; j++)
			s_blockOffsets[j] = is.readByte();

		int offset = 0;
		if (startBlock == -1)
			startBlock = s_blockNum - 1;

		if (startBlock > 0)
			offset = readUnsignedInt(s_blockOffsets, (startBlock - 1) * 4);
		is.skip(offset);

		return is;
	}

	static final int readUnsignedInt(byte[] buf, int offset) {
		return ((buf[offset] & 0xff) << 24) + ((buf[offset + 1] & 0xff) << 16)
				+ ((buf[offset + 2] & 0xff) << 8) + ((buf[offset + 3] & 0xff));
	}

	public Image map;

	public void changMap(int gmID, int layer, String currentmapmusicnum) {
		try {
			map = Image.createImage("/map_" + gmID + ".png");
			// On screens up to 480 wide, maps 102 to 104 use map_100 instead.
			if (ICanvas.ScreenWidth <= 480) {
				if (gmID > 100) {
					if (gmID == 102 || gmID == 103 || gmID == 104) {
						map = Image.createImage("/map_100.png");
					}
				}
			}
			if (map == null) {
				if (gmID > 100) {
					map = Image.createImage("/map_100.png");
				} else {
					map = Image.createImage("/map_3.png");
				}
			}
		} catch (Exception e) {
			if (MainGame.ifDebug)
				e.printStackTrace();
		}
	}

	/**
	 * Three copies are drawn side by side from beijingX, bottom-left anchored.
	 */
	public void showMap(Graphics g) {
		try {
			g.drawImage(map, beijingX, ScreenHeight + ViewY, 0x20 | 4);// 背景
			int bjx = beijingX + map.getWidth();
			g.drawImage(map, bjx, ScreenHeight + ViewY, 0x20 | 4);// 背景
			bjx += map.getWidth();
			g.drawImage(map, bjx, ScreenHeight + ViewY, 0x20 | 4);
		} catch (Exception ex) {
			GameInput.Info("show map: " + ex.getMessage());
		}
	}

	/**
	 * Each missing SP point is 12 minutes. With 7 points missing that is 84 minutes, shown as
	 * "1小时24分钟". Zero or negative parts are left out, so a full bar gives "".
	 */
	public String getTiliString() {
		String string = "";
		if ((theGame.ogMember.meMaxSP - theGame.ogMember.meSP) * 12 / 60 <= 0) {

		} else {
			string = (theGame.ogMember.meMaxSP - theGame.ogMember.meSP) * 12
					/ 60 + "小时";
		}
		if ((theGame.ogMember.meMaxSP - theGame.ogMember.meSP) * 12 % 60 <= 0) {

		} else {
			string = string
					+ ((theGame.ogMember.meMaxSP - theGame.ogMember.meSP) * 12 % 60)
					+ "分钟";
		}
		return string;
	}

	public void initAdd() {
		addStrength = 0; // 力量
		addIntellegence = 0; // 智力
		addAgility = 0; // 敏捷
		addStamina = 0; // 体力
	}

	/**
	 * This is an exchange sort, descending by banggong on channel 0 and by ogmLevel otherwise.
	 * Equal keys are not swapped. It also reorders v in place, and the returned Vector holds the
	 * same Member objects.
	 */
	public Vector paixu(Vector v, int channel) {
		Vector new_v = new Vector();
		for (int i = 0; i < v.size(); i++) {
			for (int j = i + 1; j <= v.size() - 1; j++) {
				Member m = (Member) v.elementAt(i), n = (Member) v.elementAt(j);
				if (channel == 0) {
					if (m.banggong < n.banggong) {
						v.setElementAt(n, i);
						v.setElementAt(m, j);
					}
				} else {
					if (m.ogmLevel < n.ogmLevel) {
						v.setElementAt(n, i);
						v.setElementAt(m, j);
					}
				}
			}
			new_v.addElement((Member) v.elementAt(i));
		}
		return new_v;
	}

	public void setMenuItem(String[] Menu) {
		openSubMenu = 1;
		leftMenuSelect = 0;
		this.middleStr = Menu;
	}

	private void coutKey(int igGameMenu) {
		if (igGameMenu != 117) {
			this.openLeftMenu = 0;
		}
	}

	public void minKey(int key) {
		switch (key) {
		case -2:
			if (cmdDatas != null) {
				select++;
				if (select + 1 > cmdDatas.size()) {
					select = 0;
					moveSelect = 0;
				}
				if (select + 1 > lenMenu / (ICanvas.fontHeight + 2)) {
					moveSelect++;
				}
			}
			break;
		case -1:
			select--;
			if (moveSelect > 0) {
				moveSelect--;
			}
			if (select < 0 && cmdDatas != null) {
				moveSelect = cmdDatas.size() - lenMenu
						/ (ICanvas.fontHeight + 2);
				select = cmdDatas.size() - 1;
			}
			break;
		}
	}

	public void keyLeft(int key) {
		int num = (ScreenHeight - 30) / (ICanvas.fontHeight + 4) - 1;
		switch (key) {
		case -2:
			leftMenuSelect++;
			if (leftMenuSelect > middleStr.length - 1) {
				leftMenuSelect = 0;
				moveMenuSelect = 0;
			}
			if (leftMenuSelect + 1 > num) {
				if (moveMenuSelect < middleStr.length - num) {
					moveMenuSelect++;
				}
			}
			break;
		// Wrapping to the bottom sets moveMenuSelect one past the last page, so the decrement
		// below lands on it. With 12 items and 8 rows it goes to 5, then to 4, showing items 4 to
		// 11.
		case -1:
			leftMenuSelect--;
			if (leftMenuSelect < 0) {
				if (middleStr.length > num) {
					moveMenuSelect = middleStr.length - num + 1;
				}
				leftMenuSelect = middleStr.length - 1;
			}
			if (moveMenuSelect > 0) {
				moveMenuSelect--;
			}
			break;
		}
	}

	public int menuIndex, menuMove, lenMenu;

	public void keyMenu(int key) {
		int num = (ICanvas.ScreenHeight - 60) / (ICanvas.fontHeight + 3);
		int lengh = ((MenuClass) menuVector.elementAt(menuVector.size() - 1)).menuString.length;
		switch (key) {
		case -2:
			menuIndex++;
			if (menuIndex > lengh - 1) {
				menuIndex = 0;
				menuMove = 0;
			}
			if (menuIndex + 1 > num) {
				if (menuMove < lengh - num) {
					menuMove++;
				}
			}
			break;
		// This wraps the same way as keyLeft. menuVector's last entry is the menu being navigated.
		case -1:
			menuIndex--;
			if (menuIndex < 0) {
				if (lengh > num) {
					menuMove = lengh - num + 1;
				}
				menuIndex = lengh - 1;
			}
			if (menuMove > 0) {
				menuMove--;
			}
			break;
		}
	}

	/**
	 * Each case resets buyNum to 1 and picks the ranking by its NPCID value. Other indexes do
	 * nothing.
	 */
	public void keyTop(int index) {
		switch (index) {
		case 0:
			titleBank = "道行排行";
			buyNum = 1;
			theGame.mgHasttable.put("NPCID", "0");
			theGame.gameSendCmd(33118, true); // 排行榜
			break;
		case 1:
			titleBank = "财富排行";
			buyNum = 1;
			theGame.mgHasttable.put("NPCID", "4");
			theGame.gameSendCmd(33118, true); // 排行榜
			break;
		case 2:
			titleBank = "鱼塘排行";
			buyNum = 1;
			theGame.mgHasttable.put("NPCID", "2");
			theGame.gameSendCmd(33118, true); // 排行榜
			break;
		case 3:
			titleBank = "农场排行";
			buyNum = 1;
			theGame.mgHasttable.put("NPCID", "1");
			theGame.gameSendCmd(33118, true); // 排行榜
			break;
		case 4:
			titleBank = "烹饪排行";
			buyNum = 1;
			theGame.mgHasttable.put("NPCID", "7");
			theGame.gameSendCmd(33118, true); // 排行榜
			break;
		case 5:
			titleBank = "炼丹排行";
			buyNum = 1;
			theGame.mgHasttable.put("NPCID", "8");
			theGame.gameSendCmd(33118, true); // 排行榜
			break;
		case 6:
			titleBank = "炼器排行";
			buyNum = 1;
			theGame.mgHasttable.put("NPCID", "9");
			theGame.gameSendCmd(33118, true); // 排行榜
			break;
		}
	}

	/**
	 * Keys '1' to '9' give 1 to 9. '0' and every other key give 0.
	 */
	public int getMenuIndex(int key) {
		int index = 0;
		switch (key) {
		case 49:
			index = 1;
			break;
		case 50:
			index = 2;
			break;
		case 51:
			index = 3;
			break;
		case 52:
			index = 4;
			break;
		case 53:
			index = 5;
			break;
		case 54:
			index = 6;
			break;
		case 55:
			index = 7;
			break;
		case 56:
			index = 8;
			break;
		case 57:
			index = 9;
			break;
		}
		return index;
	}

	/**
	 * This scrolls so the chosen item sits on the last visible row. With 8 rows and index 9,
	 * menuMove becomes 2.
	 */
	public void setCaseIndex(int key) {
		menuIndex = getMenuIndex(key);
		int num = (ICanvas.ScreenHeight - 60) / (ICanvas.fontHeight + 3);
		if (menuIndex > num - 1) {
			menuMove = menuIndex - (num - 1);
		} else {
			menuMove = 0;
		}
	}

	/**
	 * Down tolerates a null v, but up and page-down need v to be non-null. Paging moves by num
	 * rows and is clamped to the list.
	 */
	public void keyFriend(int key, Vector v) {
		int num = (ScreenHeight - ICanvas.fontHeight * 2 - 14)
				/ (ICanvas.fontHeight + 4);
		switch (key) {
		case -2:
			if (v == null || friendSelect >= v.size() - 1)
				friendSelect = 0;
			else
				friendSelect++;
			break;
		case -1:
			friendSelect--;
			if (friendSelect < 0) {
				friendSelect = v.size() - 1;
			}
			break;
		case -3:
			friendSelect -= num;
			if (friendSelect < 0)
				friendSelect = 0;
			break;
		case -4:
			friendSelect += num;
			if (friendSelect > v.size() - 1)
				friendSelect = v.size() - 1;
			break;
		}
	}

	public void gameInsert(Graphics g) {
	}

	public void drawNPC(Graphics g, Member Monster) {
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		if (Monster.iImageRole != null) {
			// The unmirrored image goes left of drawX and a mirrored copy (transform 2) goes right
			// of it, so the figure is centred on drawX.
			if (Monster.ogmSex == 55) {
				// left half as is, right half mirrored
				g.drawRegion(Monster.iImageRole, 0, 0,
						Monster.iImageRole.getWidth(),
						Monster.iImageRole.getHeight(), 0, Monster.drawX
								- Monster.iImageRole.getWidth(), Monster.drawY
								+ MainCanvas.ViewMapY, 4 | 0x20);
				g.drawRegion(Monster.iImageRole, 0, 0,
						Monster.iImageRole.getWidth(),
						Monster.iImageRole.getHeight(), 2, Monster.drawX,
						Monster.drawY + MainCanvas.ViewMapY, 4 | 0x20);
			} else {
				g.drawRegion(Monster.iImageRole, 0, 0,
						Monster.iImageRole.getWidth(),
						Monster.iImageRole.getHeight(), Monster.transform,
						Monster.drawX, Monster.drawY + MainCanvas.ViewMapY,
						33);
			}
		}
		// The name needs iImageRole, because it is placed above the image's height.
		if (Monster.type == 3 && Monster.ogmSex != 7)
			drawFont(g, Monster.ogmName, Monster.drawX
					- ICanvas.font.stringWidth(Monster.ogmName) / 2,
					Monster.drawY + MainCanvas.ViewMapY
							- Monster.iImageRole.getHeight()
							- ICanvas.fontHeight - 5, 0, 0xff00);// 名字
		// Ifketou is parsed last, so it is only read when all the other conditions hold. It must
		// then be present and numeric.
		if (gameHome.playerLandID != theGame.ogMember.ogmUID
				&& gameKeting != null && gameHome.roomType == 1
				&& Monster.type == 32 && Monster.monsterType == 3
				&& Byte.parseByte((String) theGame.mgHasttable.get("Ifketou")) == 0) {
			if (gameKeting.playerTou != null)
				drawRegion(g, gameKeting.playerTou, 36, 36, 27, 27, 0,
						Monster.drawX - 12, Monster.drawY + MainCanvas.ViewMapY
								- 60);
		}
	}

}
