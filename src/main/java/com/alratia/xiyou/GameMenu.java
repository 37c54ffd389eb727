/*
 * Runs the pre-game menu and login flow. igDisplays draws the screen chosen by igGameStatus each
 * frame, and igKeyPress plus the pointer handlers move between those screens. The main screen is a
 * five-item carousel: drag events set poinMenuX and pointX, and drawBackground rescales the items
 * and animates them back to rest. Choosing an item in keyMenu starts network work: getServerList
 * fetches an address on a background thread, and cmdWhile reacts to each finished reply by sending
 * the next command or changing state. startGame and toMap then hand control to the play or home
 * canvas; readySDCard and toUpdate prepare resources first through states 17 and 18.
 */
package com.alratia.xiyou;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import com.alratia.android.UIActivity;
import com.alratia.android.XiYou;
import com.alratia.android.file.DownloadFile;
import com.alratia.android.file.zipFile;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import com.alratia.net.Pay;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

/**
 * igGameStatus selects the screen that igDisplays draws and that the input handlers serve.
 * igGameValues is reused as a per-state frame counter for timeouts, progress numbers and dot
 * animations, so any code that changes state usually resets it as well.
 */
public class GameMenu extends ICanvas {
	/**
	 * Holds 0 or 1. It is set to 1 when the reward prompt (state 4) is opened from the 35033
	 * reply. In state 4 it picks the payment branch, and otherwise its value becomes the next
	 * igGameStatus.
	 */
	public byte currencyIndex;
	private Image[] help;
	/**
	 * Set true when an account is submitted from state 11 and cleared on other login paths. State
	 * 120 reads it to decide between commands 33329 and 33328 once a session exists.
	 */
	public boolean kuaideng;
	Image menutext1 = null;
	Image menutext4 = null;
	Image[] menu1 = null;
	Image bk = null;
	public int menu_x[] = { 175, 265, 342, 520, 540 };
	public int menu_y[] = { 260, 306, 380, 330, 246 };
	/**
	 * Has several meanings. In state 0 it is the front carousel item, 1 to 5. On the input screens
	 * -1 and -2 flag an error banner, and 0 to 2 mark a tapped row. cmdWhile and the state 126
	 * keys also branch on it, so a stray value changes the login path.
	 */
	public byte seleteNum = 0;
	/**
	 * Sex value copied into a newly created role, both for the preview in state 100 and for the
	 * default role under QQGame.
	 */
	public byte seleteNum1 = 0;
	public byte seleteNum2 = 0;
	public byte seleteNum3 = 0;
	public byte seleteNum4 = 0;
	/**
	 * Preview member built when an empty role slot is picked in state 100; its images are loaded
	 * before entering state 10.
	 */
	public OMember seletePlay = null;
	public String seleteName = "";
	public String username = "";
	public int menuSelect = 0;
	/**
	 * Two options of the state 9 dialog: index 0 logs in at once, and the other returns to the
	 * server list.
	 */
	private String serverMenu[] = { "登 录", "进入选服" };
	/**
	 * Overloaded flag. In state 20 it means the spending-history result is on screen. In states 7
	 * and 8 it means the full-server message from doSvrList is shown instead of the list.
	 */
	public boolean PaySucced = false;
	public int pageCount = 0;
	public String cardPass = "";
	public String cardCode = "";

	/**
	 * The pay arrays are parallel and indexed by cutString.menuIndex on the recharge screen;
	 * payType picks the payment route. All of them are nulled when state 20 is left with key 2048.
	 */
	public byte[] payType = null;
	public String payMenu[] = null;
	public byte payCardIndex = 0;
	public String payInfo[] = null;
	public short payNum[] = null;
	public String payURL[][] = null;
	public Image kuang = null;

	public int minSelect = 0;
	public byte triangle = 0;
	public byte triangle1 = 0;
	private int listMove = 0;
	private Image arrowHeadImage = null;
	public int addFriendSelect = 0;
	public boolean ifregister = false;
	private String topsName[] = { "级别排行榜", "总PK获胜排名", "当天PK获胜排名", "在线时间排名",
			"官职排行榜" };
	private String topsTitle[] = { "排名", "昵称", "数值" };
	private final String helpInfo = "基本操作说明|左软键—确定/游戏菜单|右软键—返回/系统菜单|中间键—确定/交谈/攻击|方向键—移动|#键—聊天|5键—物理攻击|0键—物品快捷键|3键—任务快捷键|9键—地图快捷键|7键—商城快捷键|*键—设置物品快捷|1键—魔法快捷键";
	private boolean ifFuckNokia = true;
	/**
	 * Appended once to every chat list by toCommonMenu when igMainCanvas.ifTipsOption is 2, which
	 * then sets that option to 1 so it is not added again.
	 */
	public String chatHelpInfo = "操作提示:|$#号@聊天|$方向键@切换频道列表|$*键@快速切换频道";
	/**
	 * Lets the 35033 reply show the reward prompt only once per run, because it is cleared as soon
	 * as the prompt opens.
	 */
	public boolean ifRunPay = true;
	private OMember ghOgMember = null;
	public byte addFriend = 0;
	public String[] svrName = null;
	public byte svrIndex = 0;
	/**
	 * Row height for the input forms. Field rows sit at inHeight*2, *4 and *6 below the box top,
	 * which matches pwindex 1, 3 and 5 through (pwindex+1)*inHeight. For example, pwindex 3 gives
	 * an offset of 144.
	 */
	private int inHeight = 36;
	/**
	 * backGameStatus and backIGame are saved by toCommonMenu and restored by exitCommonMenu.
	 */
	public byte backGameStatus = -1;
	public ICanvas backIGame = null;
	/**
	 * Current help page in state 24, wrapped at both ends by igPointerReleased.
	 */
	private int helpNext = 0;
	public int bk_X = 0;
	public int bk_Y = 0;
	public int bs_Width = MainCanvas.box_Width;
	public int bs_Height = MainCanvas.box_Height;

	/**
	 * Stores only the two references. Images are loaded in init, and drawBackground calls init
	 * again whenever menutext4 is null.
	 */
	public GameMenu(MainCanvas c, MainGame the) {
		this.igMainCanvas = c;
		igMainGame = the;

	}

	/**
	 * Resets the frame counter and places item 3 at the front of the carousel, then loads the
	 * images and picks the first screen.
	 */
	public void init() {
		igGameValues = 0;
		seleteNum = 3;
		MainCanvas.ViewMapY = 0;
		menutext1 = Image.createImage("/menutext1.png");
		menutext4 = Image.createImage("/menutext4.png");
		menu1 = new Image[5];
		// Cuts menutext1 into five equal-width frames. A 500-pixel-wide strip gives frames 100
		// wide starting at x 0, 100, 200, 300 and 400.
		for (int i = 0; i < 5; i++) {
			menu1[i] = Image.createImage(menutext1, menutext1.getWidth() * i
					/ 5, 0, menutext1.getWidth() / 5, menutext1.getHeight(), 0);
		}
		bk = Image.createImage("/back.jpg");
		// Rescales only when the width differs from the screen, so a matching background is drawn
		// as loaded.
		if (bk.getWidth() != ScreenWidth)
			bk = Image.resizeImage(bk, ScreenWidth, ScreenHeight);
		// menu1XY and menu2XY get the same five anchor points, laid out around the screen centre
		// from menutext1's size.
		menu1XY = new int[][] {
				{ ScreenWidth / 2,
						ScreenHeight / 2 + menutext1.getHeight() / 2 - 8 },
				{ ScreenWidth / 2 - menutext1.getWidth(),
						ScreenHeight / 2 + menutext1.getHeight() / 2 },
				{ ScreenWidth / 2 - menutext1.getWidth() / 2,
						ScreenHeight / 2 },
				{ ScreenWidth / 2 + menutext1.getWidth() / 2,
						ScreenHeight / 2 },
				{ ScreenWidth / 2 + menutext1.getWidth(),
						ScreenHeight / 2 + menutext1.getHeight() / 2 } };

		menu2XY = new int[][] {
				{ ScreenWidth / 2,
						ScreenHeight / 2 + menutext1.getHeight() / 2 - 8 },
				{ ScreenWidth / 2 - menutext1.getWidth(),
						ScreenHeight / 2 + menutext1.getHeight() / 2 },
				{ ScreenWidth / 2 - menutext1.getWidth() / 2,
						ScreenHeight / 2 },
				{ ScreenWidth / 2 + menutext1.getWidth() / 2,
						ScreenHeight / 2 },
				{ ScreenWidth / 2 + menutext1.getWidth(),
						ScreenHeight / 2 + menutext1.getHeight() / 2 } };
		// Rest sizes: the front item at full size, its neighbours at 0.64 and the two far items at
		// 0.46. Dragging changes these values, and drawBackground reads them.
		scale = new float[] { 0.46f, 0.64f, 1.0f, 0.64f, 0.46f };

		music_on = Image.createImage("/music_on.png");
		music_off = Image.createImage("/music_off.png");
		// On first launch the music is switched off and state 2 asks whether to enable it. The
		// dialog images used by drawMusic are loaded only here and in the key-2048 handler, so
		// states 2 and 5 must be entered through one of these paths.
		if (igMainGame.ifFirst) {
			setMusic(false);
			igGameStatus = 2;
			setupImage = Image.createImage("/bjdimian.png");
			setupImage = Image.resizeImage(setupImage, 358.0f, 118.0f);
			setupImage = Image.resizeImage(setupImage, 318.0f, 108.0f);
			L_setupImage = Image.createImage("/music_yes.png");
			R_setupImage = Image.createImage("/music_no.png");
		} else {
			igGameStatus = 0;
			igMainCanvas.audioPlayer.startBGMusic((byte) 3);
		}
	}

	@Override
	public void igDisplays() {
		// The background is drawn before the clip is reset, so every state draws on top of it.
		if(bk!=null) graphics.drawImage(bk, (ScreenWidth - bk.getWidth()) / 2, (ScreenHeight - bk.getHeight()) / 2, 20);
		graphics.setClip(0.0f, 0.0f, ScreenWidth, ScreenHeight);
		// Any exception in a state is swallowed and reported only when MainGame.ifDebug is set.
		// gameWorld.igDisplays still runs after the switch.
		try {
			switch (igGameStatus) {
			case 0:
				drawBackground();
				break;
			case 1:
				igMainCanvas.drawDialg(graphics, "游戏公告", igMainGame.allTops,
						null, "任意键继续");
				break;
			case 2:
				drawBackground();
				drawMusic("是否开启音乐？");
				break;
			// Shows a white screen for 50 frames and then returns to the menu, leaving the counter
			// at -1.
			case 3:
				int w = ScreenWidth;
				int h = ScreenHeight;
				graphics.setColor(255, 255, 255);
				graphics.fillRect(0, 0, w, h);
				if (++igGameValues >= 50) {
					igGameValues = -1;
					igGameStatus = 0;
				}
				break;
			case 4:
			case 55:
				igMainCanvas.drawDialg(graphics, "获得奖励",
						igMainCanvas.gamePlaying.TiShikuang, null, "任意键返回");
				break;
			case 5:
				drawBackground();
				drawMusic("是否立即退出游戏？");
				break;
			case 7:
				if (PaySucced) {
					igMainCanvas.drawNetInfo(graphics,
							igMainGame.gameInfo);
				} else {
					String info = null;
					// lineIndex below zero means nothing is highlighted yet. An index past the end
					// of a list that has shrunk is clamped: with 3 names and lineIndex 4 it
					// becomes 2.
					if (igMainCanvas.ac.lineIndex < 0 || svrName == null) {
						info = "请选择游戏服务器";
					} else {
						if (igMainCanvas.ac.lineIndex >= svrName.length)
							igMainCanvas.ac.lineIndex = svrName.length - 1;
						info = "您选择了" + svrName[igMainCanvas.ac.lineIndex];
					}
					igMainCanvas.drawDialg(graphics, "选择服务器",
							info, svrName, "5键确定");
				}
				break;
			case 8:
				if (PaySucced) {
					igMainCanvas.drawNetInfo(graphics,
							igMainGame.gameInfo);
				} else {
					if (svrName != null) {
						String info = null;
						if (igMainCanvas.ac.lineIndex < 0) {
							info = "请选择游戏分区";
						} else {
							if (igMainCanvas.ac.lineIndex >= svrName.length)
								igMainCanvas.ac.lineIndex = svrName.length - 1;
							info = "$2" + svrName[igMainCanvas.ac.lineIndex] + "@";
						}
						igMainCanvas.drawDialg(graphics, "选择分区",
								info,
								svrName, "5键确定");
					}
				}
				break;
			// Account summary showing the server last used; cutString.menuIndex 0 selects the text
			// for logging in at once.
			case 9:
				String info1 = "帐号:" + igMainGame.ogMember.ogmUID + "|上次登录:$"
						+ MainGame.serverNames[MainGame.urlIndex] + "@";
				if (igMainCanvas.cutString.menuIndex == 0) {
					info1 += "|按确定键立即登录";
				} else {
					info1 += "|返回选择服务器列表";
				}
				igMainCanvas.drawDialg(graphics, "玩家帐号信息",
						info1, serverMenu, "5键确定");
				break;
			// States 11 and 13 draw nothing of their own; the next frame returns to the main menu.
			case 11:
				igGameStatus = 0;
				break;
			case 12:
				drawpwText();
				break;
			case 13:
				igGameStatus = 0;
				break;
			case 15:
				drawJiHuoMa();
				if (igMainCanvas.isTiShi > 0) {
					igMainCanvas.drawNetInfo(graphics,
							igMainGame.gameInfo);
				}
				break;
			case 16:
				// Under QQGame the connection choice is skipped and the address fetch starts at
				// once.
				if (QQGame.ifQQGame) {
					igGameStatus = 121;
					this.getServerList();
				} else {
					drawBackground();
					String chooseMenu[] = new String[2];
					chooseMenu[0] = "低速";
					chooseMenu[1] = "高速";
					igMainCanvas.drawTipsDialg(graphics, "联网方式",
							"请选择联网方式:|左键$2低速@联网请选择移动梦网($2cmwap@)接入点|右键$2高速@联网请选择GPRS连接互联网($2cmnet@)接入点|更多信息请访问:http://wap.portal.example", chooseMenu);
				}
				break;
			case 17:
			case 18:
				drawBackground();
				drawDownloadFile(igGameStatus);
				break;
			case 20:
				if (PaySucced) {
					igMainCanvas.drawDialg(graphics, "消费查询",
							igMainGame.allTops, null, "右软键返回");
				} else {
					drawBuyBean();
				}
				break;
			case 24:
				graphics.drawImage(help[helpNext], 0.0f, 0.0f, 0);
				break;
			case 27:
				drawBuyCard();
				break;
			// While Pay.retStatus stays -8 the pending text in gameInfo is shown; any other value
			// shows Pay.ErrorMsg and the hint to go back.
			case 30:
				if (Pay.retStatus == -8) {
					igMainCanvas.drawNetInfo(graphics,
							igMainGame.gameInfo);
				} else {
					igMainCanvas.drawNetInfo(graphics, Pay.ErrorMsg
							+ " 按右软键返回继续游戏");
				}
				break;
			case 31:
				igMainCanvas.drawBG(graphics, setupTitleString);
				igMainCanvas.drawDownMenu(graphics, "确定", "返回");
				igMainCanvas.drawList(graphics, igMainCanvas.cmdDatas, 31);
				break;
			// Role picker, with the same clamp as the server lists so a stale lineIndex cannot
			// pass the end of roleName.
			case 100:
				if (MainGame.roleId != null) {
					String info = null;
					if (igMainCanvas.ac.lineIndex < 0) {
						info = "方向键选择，中间键确定";
					} else {
						if (igMainCanvas.ac.lineIndex >= MainGame.roleId.length)
							igMainCanvas.ac.lineIndex = MainGame.roleId.length - 1;
						info = "$2" + MainGame.roleName[igMainCanvas.ac.lineIndex] + "@";
					}
					igMainCanvas.drawDialg(graphics, "选择角色",
							info,
							MainGame.roleName, "5键确定");
				}
				break;
			// Login wait screen. The dot string is chosen by the counter's remainder: at 21 it
			// takes the three-dot form (21%3 is 0), and at 14 the seven-dot form. The number shown
			// is igGameValues*100/999, so 200 frames display 20.
			case 120:
				String str = "请耐心稍候....";
				if (igGameValues % 3 == 0) {
					str = "请耐心稍候...";
				} else if (igGameValues % 7 == 0) {
					str = "请耐心稍候.......";
				} else if (igGameValues % 11 == 0) {
					str = "请耐心稍候........";
				} else if (igGameValues % 14 == 0) {
					str = "请耐心稍候.......";
				}
				w = ScreenWidth;
				h = ScreenHeight;
				graphics.setColor(-1);
				igMainCanvas.drawAlpImage(graphics, w / 2 - 230, h / 2 - fontHeight, 460, 95, 0xA1000000);
				graphics.setClip(0.0f, h / 2 - fontHeight, w, (fontHeight + 1) * 4);
				if (MainGame.serverNames != null
						&& MainGame.urlIndex < MainGame.serverNames.length)
					graphics.drawString("连接到：" + MainGame.serverNames[MainGame.urlIndex],
							w / 2, h / 2 - fontHeight + 17, 17);
				else
					graphics.drawString("网络初始化中", w / 2,
							h / 2 - fontHeight + 17, 17);
				graphics.drawString(str, w / 2, h / 2 + 17, 17);
				graphics.setColor(0, 255, 0);
				graphics.drawString("<" + (igGameValues * 100) / 999 + ">",
						w / 2, h / 2 + fontHeight + 17, 17);
				// While QQGame login is pending the counter runs to 399 frames. It then fails into
				// state 126 with netStatus -44, where any key ends the app.
				if (QQGame.ifQQGame && !QQGame.ifLoginOk) {
					if (++igGameValues >= 399) {
						igMainGame.netStatus = -44;
						igGameStatus = 126;
						igMainGame.gameInfo = "登录QQ游戏中心失败,请重新启动游戏。"
								+ XiYou.qqGame.rInfo;
						XiYou.qqGame.rInfo = "";
					}
					break;
				}
				// Once a session exists the counter is held at 1 and a command is sent. Without a
				// server change, a registration sends 33329, and a quick login (kuaideng) with
				// seleteNum other than 1 also sends 33329. Every other case sends 33328. With a
				// server change, the old state is cleared and 33330 is sent.
				if (igMainGame.netData != null) {
					if (igMainGame.netData.isExistSession()) {
						igGameValues = 1;
						if (!igMainGame.ifchangSvr) {
							if (ifregister) {
								ifregister = false;
								igMainGame.gameSendCmd(33329, true);
							} else if (seleteNum != 1) {
								if (kuaideng) {
									if (seleteNum == 2 || kuaideng == true) {
										igMainGame.gameSendCmd(33329, true);
									}
								} else {
									igMainGame.gameSendCmd(33328, true);
								}
							} else {
								igMainGame.gameSendCmd(33328, true);
							}
						} else {
							igMainGame.nowTecID = -1;
							igMainGame.clearAll();
							igMainGame.gameSendCmd(33330, true);
						}
					} else {
						// Without a session the counter counts to a 399-frame timeout: an error
						// screen under QQGame, disNetInfo(2) otherwise.
						if (++igGameValues >= 399) {
							if (QQGame.ifQQGame) {
								igMainGame.netStatus = -44;
								igGameStatus = 126;
								igMainGame.gameInfo = "登录失败，网络繁忙，请重新启动游戏。";
							} else
								igMainGame.disNetInfo(2); // 超时,连接失败

						}						
					}

				}
				break;
			// State 119 waits before reconnecting. A pending QQGame login fails after 268 frames.
			// An existing connection is dropped after 138 frames and the address fetch restarts.
			// With no connection the fetch starts at once. The break statements skip drawing on
			// the frame the state changes.
			case 119:
				if (igGameValues % 3 == 0 || igGameValues % 7 == 0
						|| igGameValues % 11 == 0 || igGameValues % 14 != 0) {
				}
				igGameValues++;
				if (QQGame.ifQQGame && !QQGame.ifLoginOk) {
					if(igGameValues>=268){
						igMainGame.disNetInfo(2);
						break;
					}
				} else if (igMainGame.netData != null) {
					if(igGameValues>=138){
						igGameStatus = 121;
						igMainGame.netData = null;
						this.getServerList();
						break;
					}
				} else {
					igGameStatus = 121;
					this.getServerList();
				}
				// continues with the update progress drawing below
			case 121:
				w = ScreenWidth;
				h = ScreenHeight;
				String str1 = "时间较长请稍候...";
				String str2 = ".";
				// ifcmwap only changes the heading: the second wording is used for the direct
				// connection.
				if (igMainGame.ifcmwap) {
					str = "更新文件中";
				} else {
					str = "更新文件中<高速>";
				}
				if (igGameValues % 9 == 0) {
					str2 = ".";
				} else if (igGameValues % 5 == 0) {
					str2 = "...";
				} else if (igGameValues % 2 == 0) {
					str2 = ".....";
				}
				graphics.setColor(0x334255);
				igMainCanvas.drawAlpImage(graphics, w / 2 - 230, h / 2 - fontHeight, 460, 95, 0xA1000000);
				graphics.setClip(0.0f, h / 2 - fontHeight, w, (fontHeight + 1) * 4);
				graphics.setColor(-1);
				graphics.drawString(str, w / 2, h / 2 + 17 - fontHeight - 3, 17);
				graphics.drawString(str1 + str2, w / 2, h / 2 + 17, 17);
				graphics.setColor(0, 255, 0);
				graphics.drawString("<" + (igGameValues * 100) / 999 + ">",
						w / 2, h / 2 + 17 + fontHeight + 3, 17);
				// If getServerList has not moved the screen on within 299 frames, the attempt
				// fails into state 126 with netStatus -44, so the next key ends the app.
				if (++igGameValues >= 299) {
					igGameValues = 0;
					igMainGame.netStatus = -44;
					igGameStatus = 126;
					igMainGame.gameInfo = "接入点选择错误，请关闭程序重新启动并选择正确连接方式.";
				}
				break;
			// Waits for a command reply and lets cmdWhile act on it each frame. While ifSending is
			// set it gives up after 24*49 = 1176 frames; otherwise it shows the abort question.
			case 125:
				igGameValues++;
				if (ifSending) {
					if (igGameValues > 24 * 49) {
						igMainGame.disNetInfo(2);
					}
					igMainCanvas.drawNetInfo(graphics, igMainGame.netInfo);
					cmdWhile();
				} else {
					igMainCanvas.drawNetInfo(graphics, "是否终止当前数据传送!");
				}
				break;
			case 126:
				igMainCanvas.drawNetInfo(graphics, igMainGame.gameInfo);
				break;
			default:
				break;
			}
			// The tip overlay is drawn after any state, so it covers whichever screen is active
			// until isTiShi is cleared.
			if (igMainCanvas.isTiShi > 0)
				igMainCanvas.drawNetInfo(graphics, igMainGame.gameInfo);
		} catch (Exception e) {
			if (MainGame.ifDebug) {
				e.printStackTrace();
				String strr = "D:";
				strr += this.igGameStatus + ",";
				GameInput.Info(strr + e.toString());
			}
		}
		igMainCanvas.gameWorld.igDisplays();
		
	}

	/**
	 * The frame height is (wrapped lines + 1) times the font height, with at least three font
	 * heights. With a 20-pixel font, 4 lines give 100 and 1 line gives 40, which is raised to 60.
	 * The box is centred vertically on y, with a light outer fill and a dark inner fill inset 3
	 * pixels.
	 */
	public void drawKuang(Graphics g, String str, int x, int y, int w, int h) {
		g.setClip(x, y, ScreenWidth, ScreenHeight);
		int Height = (getStringLine(str, w + 2) + 1) * (g.getFont().getHeight());
		if (Height < g.getFont().getHeight() * 3)
			Height = g.getFont().getHeight() * 3;
		g.setColor(0xC2FF);
		g.setClip(0.0f, 0.0f, ScreenWidth, ScreenHeight);
		g.fillRect(x + 1, y + 1 - Height / 2, w - 3, Height - 3);
		g.setColor(0x1F2E41);
		g.fillRect(x + 4, y + 4 - Height / 2, w - 8, Height - 8);
		g.drawRect(x + 1, y + 1 - Height / 2, w - 3, Height - 3);
		g.setColor(0xFFFFFF);
		if (igMainCanvas.cutString4 != null)
			igMainCanvas.cutString4.drawRowText(g, str, null, x + 6, y + 8 - Height / 2,
					w + 2, Height, true, false, 0xffffff);
	}

	/**
	 * destW and destH are scale factors passed to Matrix.postScale, not pixel sizes. A released
	 * bitmap is reloaded from imgName first. Below a factor of 0.8 the copy is also faded to alpha
	 * 100*destH, so 0.64 gives 64. The result is a new Image, which drawBackground removes right
	 * after drawing it.
	 */
	private Image resizeImage(Image src, float destW, float destH) {
		if (src.bitmap == null)
			src = Image.createImage(src.imgName);
		int imgWidth = src.getWidth();
		int imgHeight = src.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(destW, destH);
		Image image = new Image();
		image.imgName = src.imgName;
		image.bitmap = Bitmap.createBitmap(src.bitmap, 0, 0, imgWidth,imgHeight, matrix, true);
		if (destH < 0.8) {
			image.bitmap = Image.getAlpha(image.bitmap, (int) (100 * destH));
		}
		image.ifResize = true;
		return image;
	}

	/**
	 * Current scale of each carousel item; while a drag is active drawBackground moves these
	 * values away from their rest sizes.
	 */
	float[] scale = { 0.46f, 0.64f, 1.0f, 0.64f, 0.46f };

	/**
	 * Row seleteNum-1 gives the draw order: the two far items first, then the two neighbours, and
	 * the front item last so it sits on top. For example, row 0 draws items 2 and 3, then 1 and 4,
	 * then 0.
	 */
	byte menuMax[][] = { { 2, 3, 1, 4, 0 }, { 3, 4, 2, 0, 1 },
			{ 4, 0, 3, 1, 2 }, { 0, 1, 4, 2, 3 }, { 1, 2, 0, 3, 4 } };
	/**
	 * Frame counter for the first-run hint animation, reset by drawXaioGuo once it passes 6000.
	 */
	private int nXiaoguo = 0;

	public void drawBackground() {
		if (QQGame.ifQQGame) {
			graphics.setColor(0x6f, 0x70, 0x70);
			graphics.drawString("" + XiYou.qqGame.getQQName() + ">登录", 20,
					ScreenHeight - fontHeight - 10, 20);
		}
		// igClear nulls the menu images, so drawing again after it reloads them through init.
		if (menutext4 == null) {
			init();
		}
		int pianyi = 0; 
		// When MainGame.ifXianWang is set, the side decorations are raised 26 pixels.
		if(MainGame.ifXianWang) pianyi = 26;
		// menutext4 is drawn once on each side of the carousel; the left copy uses transform 2.
		igMainCanvas.drawRegion(graphics, menutext4, 0, 0, menutext4.getWidth(),
				menutext4.getHeight(), 2,
				ScreenWidth / 2 - menu1[0].getWidth() / 2
						- menutext4.getWidth() - 30, ScreenHeight
						- menu1[0].getHeight() / 4 - pianyi);

		igMainCanvas.drawRegion(graphics, menutext4, 0, 0, menutext4.getWidth(),
				menutext4.getHeight(), 0,
				ScreenWidth / 2 - menu1[0].getWidth() / 2 + menutext4.getWidth()
						+ 30 - 20, ScreenHeight - menu1[0].getHeight() / 4 - pianyi);
		graphics.setClip(0.0f, 0.0f, ScreenWidth, ScreenHeight);
		// Screens 480 pixels wide or narrower draw the carousel 15 pixels lower.
		int narrowScreenDrop = 15;
		if (ScreenWidth > 480)
			narrowScreenDrop = 0;
		// Input screens can leave seleteNum at 0 or below. It must be 1 to 5 here, because it
		// selects a menuMax row.
		if (seleteNum <= 0)
			seleteNum = 1;
		// Each item is classed by its position relative to the front item seleteNum-1: front, left
		// or right neighbour, or far left or far right. With seleteNum 3, item 2 is the front, 1
		// and 3 are the neighbours, and 0 and 4 are the far items.
		for (int i = 0; i < 5; i++) {
			int index = menuMax[seleteNum - 1][i];
			// The front item shrinks as the drag grows. Its scale is 1 minus the drag distance
			// times 0.002, so a 100-pixel drag either way gives 0.8. It also moves vertically by a
			// third of the offset.
			if (seleteNum - 1 == index) {
				int y = poinMenuX / 3;
				if (pointX == 1)
					y = -poinMenuX / 3;
				if (pointX == -1) {
					if (oldMenuX != -1)
						scale[index] = (float) (1 - pointX * poinMenuX * 0.002);
				} else {
					if (oldMenuX != -1)
						scale[index] = (float) (1 - poinMenuX * 0.002);
				}
				Image img = resizeImage(menu1[index], scale[index],
						scale[index]);
				graphics.drawImage(img, ScreenWidth / 2 - menu1[index].getWidth()
						/ 2 + poinMenuX, ScreenHeight + narrowScreenDrop - 10 + y, 36);
				Image.remove(img);
			} else if (seleteNum - 1 == (index+1)%5) {
				int x = pointX * poinMenuX;
				if (pointX == -1) {
					x = pointX * poinMenuX / 2;
					if (oldMenuX != -1)
						scale[index] = (float) (0.64 - pointX * poinMenuX * 0.002);
					if (scale[index] < 0.46f)
						scale[index] = 0.46f;
				} else {
					if (oldMenuX != -1)
						scale[index] = (float) (0.64 + pointX * poinMenuX * 0.002);
					if (scale[index] > 1.0f)
						scale[index] = 1.0f;
				}
				Image img = resizeImage(menu1[index], scale[index],
						scale[index]);
				graphics.drawImage(img, ScreenWidth / 2 - menu1[index].getWidth()
						/ 2 - 180 + x, ScreenHeight + narrowScreenDrop - 70 + poinMenuX / 3, 36);
				Image.remove(img);
			} else if (seleteNum % 5 == index) {
				int x = pointX * poinMenuX;
				if (pointX == 1) {
					x = pointX * poinMenuX / 2;
					if (oldMenuX != -1)
						scale[index] = (float) (0.64 - pointX * poinMenuX * 0.002);
					if (scale[index] < 0.46f)
						scale[index] = 0.46f;
				} else {
					if (oldMenuX != -1)
						scale[index] = (float) (0.64 + pointX * poinMenuX * 0.002);
					if (scale[index] > 1.0f)
						scale[index] = 1.0f;
				}
				Image img = resizeImage(menu1[index], scale[index],
						scale[index]);
				graphics.drawImage(img, ScreenWidth / 2 - menu1[index].getWidth()
						/ 2 + 180 - x, ScreenHeight + narrowScreenDrop - 70 - poinMenuX / 3, 36);
				Image.remove(img);
			} else if (seleteNum - 1 == (index+2)%5) {
				int x = poinMenuX / 2;
				int y = 0;
				if (pointX == -1) {
					x = poinMenuX;
				} else {
					y = poinMenuX / 3;
					if (oldMenuX != -1) {
						scale[index] = (float) (0.46 + pointX * poinMenuX * 0.002);
						if (scale[index] > 0.64)
							scale[index] = 0.64f;
					}
				}
				Image img = resizeImage(menu1[index], scale[index],
						scale[index]);
				graphics.drawImage(img, ScreenWidth / 2 - menu1[index].getWidth()
						/ 2 - 90 - x, ScreenHeight + narrowScreenDrop - 130 + y, 36);
				Image.remove(img);
			} else if ((seleteNum + 1)%5 == index) {
				int x = poinMenuX / 2;
				int y = 0;
				if (pointX == 1) {
					x = poinMenuX;
				} else {
					y = poinMenuX / 3;
					if (oldMenuX != -1) {
						scale[index] = (float) (0.46 + pointX * poinMenuX * 0.002);
						if (scale[index] > 0.64)
							scale[index] = 0.64f;
					}
				}
				Image img = resizeImage(menu1[index], scale[index],
						scale[index]);
				graphics.drawImage(img, ScreenWidth / 2 - menu1[index].getWidth()
						/ 2 + 90 - x, ScreenHeight + narrowScreenDrop - 130 - y, 36);
				Image.remove(img);
			}
		}
		// After release, a drag past 90 pixels keeps moving 20 pixels per frame until it reaches
		// 180 and the carousel turns one step. A shorter drag springs back 20 pixels per frame to
		// 0. For example, release at 100 gives 120, 140, 160, 180, and then seleteNum falls by
		// one, with 0 wrapping to 5. A leftward drag raises it instead, with 6 wrapping to 1.
		if (ifKeyUP) {
			if (oldMenuX != -1) {
				if (poinMenuX >= 90) {
					poinMenuX += 20;
					if (poinMenuX >= 180) {
						oldMenuX = -1;
						poinMenuX = 0;
						--seleteNum;
						if (seleteNum <= 0)
							seleteNum = 5;
					}
				} else if (poinMenuX <= -90) {
					poinMenuX -= 20;
					if (poinMenuX <= -180) {
						oldMenuX = -1;
						poinMenuX = 0;
						++seleteNum;
						if (seleteNum >= 6)
							seleteNum = 1;
					}
				} else if (pointX == -1) {
					poinMenuX += 20;
					if (poinMenuX >= 0) {
						oldMenuX = -1;
						poinMenuX = 0;
					}
				} else if (pointX == 1) {
					poinMenuX -= 20;
					if (poinMenuX <= 0) {
						oldMenuX = -1;
						poinMenuX = 0;
					}
				}
			}
		}

		// The music icon at the top right reflects ifAudio; igPointerReleased toggles it using the
		// same rectangle.
		if (igMainGame.ifAudio)
			graphics.drawImage(music_on, ScreenWidth - music_on.getWidth(), 0.0f,
					0);
		else
			graphics.drawImage(music_off, ScreenWidth - music_off.getWidth(),
					0.0f, 0);
		// On first launch an animated hint is drawn over the front item.
		if (igMainGame.ifFirst) {
			drawXaioGuo(
					ScreenWidth / 2 - menu1[0].getWidth() / 2 - 15,
					ScreenHeight + narrowScreenDrop - menu1[0].getHeight()+15);
		}
	}

	private Image xiaoguo[], hand;

	/**
	 * Images load on first use. The counter picks one of six frames, and the hand bobs 0 to 3
	 * pixels with nXiaoguo%4; at nXiaoguo 7 that is frame 1 with a 3-pixel offset. The clip is
	 * narrowed to the hint's area, so later drawing must reset it.
	 */
	public void drawXaioGuo(int x, int y) {
		if (xiaoguo == null) {
			xiaoguo = new Image[6];
			for (int i = 0; i < xiaoguo.length; i++) {
				xiaoguo[i] = Image.createImage("d_xiaoguo_" + i + ".png");
			}
		}
		if (hand == null) {
			hand = Image.createImage("hand.png");
		}
		int index = (++nXiaoguo) % xiaoguo.length;
		graphics.setClip(x, y, xiaoguo[index].getWidth() + hand.getWidth(),
				xiaoguo[index].getHeight() + hand.getHeight());
		graphics.drawImage(xiaoguo[index], x, y, 0);
		graphics.drawImage(hand, xiaoguo[0].getWidth() / 2 + x,
				xiaoguo[0].getHeight() / 2 + y + nXiaoguo % 4, 0);
		if(nXiaoguo>6000) nXiaoguo = 0;
	}

	/**
	 * Counts how many lines str wraps into at width w. A '|' forces a break, and empty segments
	 * before it are not counted. Otherwise a line ends once its width exceeds w - largeFontWidth,
	 * and the remainder is counted at the last character. "ab|cd" gives 2, null gives 1, and an
	 * empty string gives 0. The tab replacement changes only the stored pieces, not the count.
	 */
	public int getStringLine(String str, int w) {
		if (str != null) {
			Vector s = new Vector();
			StringBuffer sb = new StringBuffer();
			int i = 0;
			while (i < str.length()) {
				sb.append(str.charAt(i));
				while (true) {
					int index = sb.toString().indexOf("|");
					if (index >= 0) {// 出现回车
						if (sb.toString().substring(0, index).length() > 0) {
							String ss = sb.toString().substring(0, index);
							if (igMainCanvas.cutString != null)
								ss = igMainCanvas.cutString
										.replaceStr(ss, "\t", " ");
							s.addElement(ss);
						}
						sb.delete(0, index + 1);
					} else {
						if (font.stringWidth(sb.toString()) > w
								- largeFontWidth) {// 换行
							s.addElement(sb.toString());
							sb.delete(0, sb.length());
						} else if (str.length() - 1 == i) {// 已是结尾
							s.addElement(sb.toString());
						}
						break;
					}
				}
				i++;
			}
			return s.size();
		}
		return 1;
	}

	Image music_on, music_off, setupImage, L_setupImage, R_setupImage;

	/**
	 * A payType entry of "50" in mgHasttable shows the account, phone and amount from payIndex.
	 * Any other value shows the card serial, password and the face value payMenu[payCardIndex].
	 */
	public void drawBuyCard() {
		String menu[] = { "确定", "返回" };
		if (igMainGame.mgHasttable.get("payType").equals("50"))
			igMainCanvas.drawTipsDialg(graphics, "财付通充值", "帐号为："
					+ cardCode + "|手机号码为：" + cardPass + "|您选择的充值金额为："
					+ igMainGame.mgHasttable.get("payIndex") + "元", menu);
		else
			igMainCanvas.drawTipsDialg(graphics, "神州行充值", "序列号为："
					+ cardCode + "|密码为：" + cardPass + "|您选择的充值面额为："
					+ payMenu[payCardIndex] + "|请使用卡面面额为$2"
					+ payMenu[payCardIndex]
					+ "的充值卡@，如果充值金额和卡面面值不一样，引起$2卡密失效的情况由玩家自行承担@。特此声明!", menu);
	}

	/**
	 * netStatus 0 shows only a not-available notice. Otherwise the balance is shown, plus payInfo
	 * for the highlighted row once a row is selected and payInfo is loaded.
	 */
	public void drawBuyBean() {
		String info = "";
		if (igMainGame.netStatus == 0) {
			info = "功能暂未开放！";
		} else {
			if (igMainCanvas.cutString.menuIndex < 0) {
				info = "您的$2游戏币余额@$2为" + igMainGame.goldCoin + "@";
			} else {
				if (payInfo != null)
					info = "您的$2游戏币余额@$2为" + igMainGame.goldCoin
							+ "@, " + payInfo[igMainCanvas.cutString.menuIndex];
			}
		}
		igMainCanvas.drawNPCDialg(graphics, "账户充值", info, payMenu, false);
	}

	/**
	 * downloadFile and zFile are created together by toUpdate (readySDCard also creates zFile),
	 * and both are nulled once unpacking succeeds.
	 */
	private DownloadFile downloadFile;

	private zipFile zFile;

	/**
	 * Acts only when igMainGame.ifRecFinish is set, and branches on the last command in netCmd.
	 * Each case either sends the next command, which returns here when its reply finishes, or
	 * moves to another screen. The usual login chain is 33328 or 33329, then 33330, then 55551,
	 * ending in startGame.
	 */
	private void cmdWhile() {
		if (igMainGame.ifRecFinish) {
			switch (igMainGame.netCmd) {
			case 33034:
				// A role marked by ogmSex other than -1, with a live session, reconnects through
				// state 119 and forgets the cached role ids; otherwise the role list is requested
				// with 33330.
				if (igMainGame.ogMember.ogmSex != -1 && igMainGame.netData.isExistSession()) {
					igGameValues = 0;
					igGameStatus = 119;
					igMainGame.gameReInitNet();
					kuaideng = false;
					MainGame.roleId = null;
				} else
					igMainGame.gameSendCmd(33330, true);
				break;
			case 33328:
				// netStatus 0 with seleteNum 4 asks for the server list. Any other netStatus-0
				// case drops the connection, marks a server change and reconnects through state
				// 119, or downloads an update when version is 3. netStatus 2 loads the region
				// names and opens the list in state 7.
				if (igMainGame.netStatus == 0) {
					if (seleteNum == 4) {
						igMainGame.gameSendCmd(33043, true);
					} else {
						if (QQGame.ifQQGame)
							XiYou.qqGame.getSocketHead(igMainGame.oldSvrID);
						igMainGame.ifchangSvr = true;
						igMainGame.netData.disConnection();
						igMainGame.netData = null;
						igGameValues = 0;
						igMainGame.clearAll();
						if(igMainGame.version == 3) 
							this.toUpdate(MainGame.fileURL);
						else igGameStatus = 119;
					}
				} else if (igMainGame.netStatus == 2) {
					igMainCanvas.cutString.menuIndex = 0;
					svrName = new String[igMainGame.localList.length];
					for (int i = 0; i < igMainGame.localList.length; i++)
						svrName[i] = igMainGame.localList[i].locaName;
					igMainCanvas.exitDlg();
					if(igMainGame.version == 3) 
						this.toUpdate(MainGame.fileURL);
					else igGameStatus = 7;
				} else {
					igGameStatus = 0;
				}
				break;
			case 33043:// 服务器列表
				igMainCanvas.cutString.menuIndex = 0;
				svrName = new String[igMainGame.localList.length];
				for (int i = 0; i < igMainGame.localList.length; i++)
					svrName[i] = igMainGame.localList[i].locaName;
				igGameStatus = 7;
				break;
			case 33329:
				if (igMainGame.netStatus == 0) {
					igMainGame.gameSendCmd(33328, true);
				} else {
					igGameStatus = 0;
				}
				break;
			case 55551:
				if (igMainGame.netStatus >= 0)
					startGame();
				else
					igGameStatus = 0;
				break;
			// With no roles a default one is created and sent with 55551: seleteName and
			// seleteNum1 under QQGame, otherwise a visitor name built from MainGame.UID with a
			// random sex. With roleTopNum and roleNum both 1 the only role is chosen at once;
			// otherwise state 100 shows the list.
			case 33330:
				if (igMainGame.netStatus >= 0) {
					if (MainGame.roleNum == 0) {
						if (QQGame.ifQQGame) {
							igMainGame.ogMember.ogmName = seleteName;
							igMainGame.ogMember.ogmSex = seleteNum1;
						} else {
							igMainGame.ogMember.ogmName = "游客" + MainGame.UID;
							igMainGame.ogMember.ogmSex = (short) igMainCanvas.getRandomInt(0, 1);
						}
						igMainGame.ogMember.ogmType = (byte) igMainCanvas.getRandomInt(0, 1);
						igMainGame.gameSendCmd(55551, true);
					} else {
						if(MainGame.roleTopNum==1 && MainGame.roleNum ==1){
							igMainCanvas.ac.lineIndex =0;
							igMainGame.gameSendCmd(55551, true);
						}else{
							igMainCanvas.exitDlg();
							igGameStatus = 100;
						}
					} 
				}
				break;
			// The reward prompt opens once per run when not on first launch and tipsInfo is not
			// empty. menuSelect 3 makes the state 4 keys start the game afterwards. Otherwise the
			// first-run flag is cleared and saved before continuing.
			case 35033:
				igMainGame.mgHasttable.put("bagType", "0");
				igGameStatus = 0;
				if (!igMainGame.ifFirst && ifRunPay
						&& !igMainGame.tipsInfo.equals("")) {
					igGameStatus = 4;
					currencyIndex = 1;
					ifRunPay = false;
					menuSelect = 3;
				} else {
					igMainGame.ifFirst = false;
					igMainGame.writeifFirst();
					if (menuSelect == 2) {
						igMainCanvas.gameWorld.zuceziliao();
					} else
						startGame();
				}
				break;
			case 34076:
				igGameStatus = 68;
				break;
			// Makes the play canvas active and adds the player to its element list. On a first
			// game it sets mission index -2 and saves the first-game flag, then requests 34076,
			// whose reply sets state 68.
			case 55175:
				igMainCanvas.iCanvas = igMainCanvas.gamePlaying;
				igMainCanvas.gamePlaying.all_Element.addElement(igMainGame.ogMember);
				igGameStatus = 68;
				if (igMainGame.firstGame) {
					igMainCanvas.newMissIndex = -2;
					igMainGame.firstGame = false;
					igMainGame.writeInfo();
				}
				igMainGame.gameSendCmd(34076, true);
				break;
			// igClear frees the menu images before the world data is requested with 55175.
			case 33075: 
				igMainCanvas.V_mName.removeAllElements();
				igClear();
				igMainGame.gameSendCmd(55175, true);
				break;
			case 33053:
				igGameStatus = 20;
				break;
			case 33055:
				this.toCommonMenu(this, (byte) 0, (byte) 1);
				break;
			case 33068:
				username = "";
				igGameStatus = 15;
				break;
			}
		}
	}

	/**
	 * Opens this menu as an overlay for another screen: theCanvas stays active in iCanvas, and its
	 * state is saved for exitCommonMenu. The arrow and frame images load only when theCanvas is
	 * another canvas, and load failures are ignored. For example, the 33055 reply calls it with
	 * status 1, the notice dialog, and back state 0.
	 */
	public void toCommonMenu(ICanvas theCanvas, byte bakStatus, byte status) {
		if(theCanvas!=this){
			try {
				if(arrowHeadImage ==null) arrowHeadImage = Image.createImage("/jiantou.png");
				if(kuang == null) kuang = Image.createImage("/kuang.png");
			} catch (Exception e) {
			}
		}
		if (igMainCanvas.ifTipsOption == 2) {
			for (int i = 0; i < MainGame.chatList.length; i++)
				MainGame.chatList[i].addElement(chatHelpInfo);
			igMainCanvas.ifTipsOption = 1;
		}
		igMainCanvas.iCanvas = theCanvas;
		backGameStatus = bakStatus;
		igGameStatus = status;
		backIGame = theCanvas;
	}

	/**
	 * Drops the overlay images only when the overlay belonged to another canvas. Without a saved
	 * canvas the screen and state stay as they are, so a second call changes nothing.
	 */
	public void exitCommonMenu() {
		if(backIGame!=this){
			if(arrowHeadImage !=null) arrowHeadImage = null;
			if(kuang !=null) kuang = null;
		}
		if (backIGame != null) {
			igMainCanvas.iCanvas = backIGame;
			backIGame = null;
			igGameStatus = backGameStatus;
		}
	}
	public void setMenuStatus(byte i){
		igGameStatus = i;
	}
	/**
	 * A failure reading system messages is only printed; the game still moves on to the map.
	 */
	public void startGame() {
		try {
			igMainGame.readSysMsg();
		} catch (Exception e) {
			e.printStackTrace();
		}
		toMap();
	}

	/**
	 * Builds fresh popup and mission objects each time and loads the task icons once. tomapType
	 * then picks the destination: -7 initialises the world and requests 33075. Values -6 to -1
	 * open one of the player's own rooms on gameHome, free the menu images, and send that room's
	 * request. Any other value sets up only the popup and mission objects.
	 */
	public void toMap() {
		igMainCanvas.gamePlaying.gamePopUp = new GamePopUpMenu(igMainCanvas,
				igMainGame);
		igMainCanvas.gamePlaying.gamemiss = new GameMiss(igMainCanvas, igMainGame);
		if (igMainCanvas.gamePlaying.renwu == null)
			igMainCanvas.gamePlaying.renwu = Image.createImage("/renwu.png");
		if (igMainCanvas.gamePlaying.renwu1 == null)
			igMainCanvas.gamePlaying.renwu1 = Image.createImage("/renwu1.png");

		// Rooms -6, -5, -4 and -1 set roomType 6, 5, 2 and 1. Rooms -3 and -2 leave roomType as it
		// was. Only -4 clears gameHome before initialising it.
		switch (igMainGame.tomapType) {
		case -7:
			igMainCanvas.gamePlaying.init();
			igMainCanvas.gamePlaying.igInit();
			igMainCanvas.igInit();
			igMainGame.readInfo();
			igMainGame.copyType = 0;
			igMainGame.toMap = -99;
			igMainGame.gameSendCmd(33075, true);
			break;
		case -6:
			igMainCanvas.gameHome.init();
			igMainCanvas.igInit();
			igMainCanvas.iCanvas = igMainCanvas.gameHome;
			igClear();
			igMainGame.readInfo();
			igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
			igMainCanvas.gameHome.homeName = "我的炼器房";
			igMainCanvas.gameHome.roomType = 6;
			igMainCanvas.gameHome.nowCanvas = null;
			igMainCanvas.gameDining = new GameDining(igMainCanvas, igMainGame);
			igMainCanvas.gameDining.igInit();
			igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameDining;
			igMainCanvas.gamePlaying.m_camPosX = 0;
			igMainGame.gameSendCmd(34074, true);
			break;
		case -5:
			igMainCanvas.gameHome.init();
			igMainCanvas.igInit();
			igMainCanvas.iCanvas = igMainCanvas.gameHome;
			igClear();
			igMainGame.readInfo();
			igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
			igMainCanvas.gameHome.homeName = "我的炼丹房";
			igMainCanvas.gameHome.roomType = 5;
			igMainCanvas.gameHome.nowCanvas = null;
			igMainCanvas.gameDining = new GameDining(igMainCanvas, igMainGame);
			igMainCanvas.gameDining.igInit();
			igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameDining;
			igMainCanvas.gamePlaying.m_camPosX = 0;
			igMainGame.gameSendCmd(34074, true);
			break;
		case -4:
			igMainCanvas.gameHome.clear();
			igMainCanvas.gameHome.init();
			igMainCanvas.igInit();
			igMainCanvas.iCanvas = igMainCanvas.gameHome;
			igClear();
			igMainGame.readInfo();
			igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
			igMainCanvas.gameHome.homeName = "我的厨房";
			igMainCanvas.gameHome.roomType = 2;
			igMainCanvas.gameHome.nowCanvas = null;
			igMainCanvas.gameDining = new GameDining(igMainCanvas, igMainGame);
			igMainCanvas.gameDining.igInit();
			igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameDining;
			igMainCanvas.gamePlaying.m_camPosX = 0;
			igMainGame.gameSendCmd(34074, true);
			break;
		case -3:
			igMainCanvas.gameHome.init();
			igMainCanvas.igInit();
			igMainCanvas.iCanvas = igMainCanvas.gameHome;
			igClear();
			igMainGame.readInfo();
			igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
			igMainCanvas.gameHome.homeName = "我的鱼塘";
			igMainCanvas.gameHome.nowCanvas = null;
			igMainCanvas.gameYutang = new GameYutang(igMainCanvas, igMainGame);
			igMainCanvas.gameYutang.igInit();
			igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameYutang;
			igMainCanvas.gamePlaying.m_camPosX = 0;
			igMainGame.gameSendCmd(34079, true);
			break;
		case -2:
			igMainCanvas.gameHome.init();
			igMainCanvas.igInit();
			igMainCanvas.iCanvas = igMainCanvas.gameHome;
			igClear();
			igMainGame.readInfo();
			igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
			igMainCanvas.gameHome.homeName = "我的农场";
			igMainCanvas.gameHome.nowCanvas = null;
			igMainCanvas.gameNongchang = new GameNongchang(igMainCanvas,igMainGame);
			igMainCanvas.gameNongchang.igInit();
			igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameNongchang;
			igMainCanvas.gamePlaying.m_camPosX = 0;
			igMainGame.gameSendCmd(34075, true);
			break;
		case -1:
			igMainCanvas.gameHome.init();
			igMainCanvas.igInit();
			igMainCanvas.iCanvas = igMainCanvas.gameHome;
			igClear();
			igMainGame.readInfo();
			igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
			igMainCanvas.gameHome.homeName = "我的卧室";
			igMainCanvas.gameHome.roomType = 1;
			igMainCanvas.gameHome.nowCanvas = null;
			igMainCanvas.gameKeting = new GameKeting(igMainCanvas, igMainGame);
			igMainCanvas.gameKeting.igInit();
			igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameKeting;
			igMainCanvas.gamePlaying.m_camPosX = 0;
			igMainGame.gameSendCmd(34074, true);
			break;
		}
		// Players below level 15 start at mission step 1 unless display_Login is set.
		if (igMainGame.ogMember.ogmLevel < 15 && !igMainGame.display_Login) {
			igMainCanvas.gamePlaying.gamemiss.setMissStep(1);
		}
	}

	/**
	 * The logout command 890 is sent without waiting and the skill icons are saved, but only for a
	 * role that is set up and online. The main loop is stopped in every case.
	 */
	public void quitGame() {
		if (igMainGame.ogMember.ogmSex != -1
				&& igMainGame.netData.isExistSession()) {
			igMainGame.netStatus = 0;
			igMainGame.ifDropLine = false;
			igMainGame.gameSendCmd(890, false);
			igMainGame.writeSkillIcon();
		}
		igMainCanvas.ifRun = false;
	}

	/**
	 * Opens an external page through platformRequest. QQGame uses its feedback address, and
	 * otherwise ifUC chooses between the two fixed pages.
	 */
	public void moreGame() {
		if (QQGame.ifQQGame) {
			igMainCanvas.midletObject.platformRequest(XiYou.qqGame
					.getFeedBackUrl());
		} else {
			if (MainGame.ifUC)
				igMainCanvas.midletObject
						.platformRequest("http://9Game.CN/Url.Aspx?Id=1116");
			else
				igMainCanvas.midletObject.platformRequest("http://more.example/android/more.jsp?apid="
						+ MainGame.aid + "&u=" + igMainGame.union);
		}
	}

	@Override
	public void igInit() {

	}

	/**
	 * Under QQGame the first list entry becomes serverURL, cut at the first ';', so "a;b" gives
	 * "a". Both branches then show state 121 and fetch the address; ifSelectCMNET with no
	 * connection also clears ifcmwap first.
	 */
	public void loginGame(boolean ifSelectCMNET) {
		if (QQGame.ifQQGame) {
			String str[] = XiYou.qqGame.getServrList();
			if (str != null && str[0] != null) {
				if (str[0].indexOf(";") >= 0)// 接入信息是否切断
					MainGame.serverURL = str[0].substring(0, str[0].indexOf(";"));
				else
					MainGame.serverURL = str[0];
			}
		}
		if (igMainGame.netData == null && ifSelectCMNET) {
			igGameStatus = 121;
			igMainGame.ifcmwap = false;
			this.getServerList();
		} else {
			igGameStatus = 121;
			this.getServerList();
		}
	}

	/**
	 * Runs on its own thread after a 1308 ms pause, and sets the state and messages that
	 * igDisplays shows on later frames. A known serverURL becomes a one-entry table (server id 0,
	 * tag 49) and the network starts. Otherwise the login service is asked for an address: a
	 * positive hRet stores ip= as serverURL and runs again, and anything else ends in state 126.
	 */
	public void getServerList() {
		new Thread() {
			public void run() {
				try {
					this.sleep(1308);
				} catch (InterruptedException e) {
				}
				if (MainGame.serverURL != null) {
					MainGame.netURL = new String[1][3];
					MainGame.netSvrID = new byte[1];
					MainGame.netTagID = new byte[1];
					MainGame.netURL[0][0] = "direct";
					MainGame.netURL[0][1] = MainGame.serverURL;
					MainGame.netURL[0][2] = "闲";
					MainGame.netSvrID[0] = 0;
					MainGame.netTagID[0] = 49;
					igMainGame.gameInitNet();
				} else {
					String ret = Pay.getLoginInfo("http://login.example/getURL.jsp?apid="
									+ MainGame.aid
									+ "&u="
									+ igMainGame.union
									+ "&uid="
									+ igMainGame.ogMember.ogmUID
									+ "&mode="
									+ (igMainGame.ifcmwap ? "1" : "0")
									+ "&imei=" + igMainGame.imei,
							igMainGame.ifcmwap);
					if (ret != null) {
						String s = Pay.CenterStr(ret, "hRet=", 13);
						// An hRet that is missing or not a number stays -1 and is treated as a
						// failure.
						byte status = -1;
						try {
							status = Byte.parseByte(s);
						} catch (Exception e) {
						}
						if (status <= 0) {

							String hRet = Pay.CenterStr(ret, "info=", 13);
							igMainGame.gameInfo = hRet;
							if (hRet.equals(""))
								igMainGame.gameInfo = "[-1]接入点选择错误，请关闭程序重新启动并选择正确连接方式.";
							igMainGame.netStatus = 0;
							igGameStatus = 126;
							// Saves the first-run flag as false but keeps it true in memory, so
							// this run still follows first-launch behaviour while the next launch
							// does not.
							if(igMainGame.ifFirst) {
								igMainGame.ifFirst = false;
								igMainGame.writeifFirst();
								igMainGame.ifFirst = true;
							}
						} else {
							MainGame.serverURL = Pay.CenterStr(ret, "ip=", 13);
							getServerList();
						}
					} else {
						igMainGame.gameInfo = "[-2]接入点选择错误，请关闭程序重新启动并选择正确连接方式.";
						igMainGame.netStatus = 0;
						igGameStatus = 126;
						if(igMainGame.ifFirst) {
							igMainGame.ifFirst = false;
							igMainGame.writeifFirst();
							igMainGame.ifFirst = true;
						}
					}
				}
			}

		}.start();
	}
	/**
	 * Parses a server list reply in which hRet is the server count. Each svrN= field is read as
	 * ';'-separated parts: tag id, server id, a status index into stypes (0 to 4), then the name
	 * after one more ';'. The status label is appended to the name; status 2, for example, appends
	 * stypes[2] in brackets.
	 */
	public void getServerDir(String ret) {
		String s = Pay.CenterStr(ret, "hRet=", 13);
		byte status = -1;
		try {
			status = Byte.parseByte(s);
		} catch (Exception e) {
		}
		String hRet;
		if (status > 0) {
			int selectIndex=-1;	 
			String[] stypes={"荐","新","火","满","未开放"};
			hRet = Pay.CenterStr(ret, "ip=", 13);
			String type = Pay.CenterStr(hRet, "", ';');
			Pay.CenterStr(hRet.substring(hRet.indexOf(";")), ";", 13);
			MainGame.netURL = new String[status][3];
			MainGame.serverNames = new String[status];
			MainGame.netSvrID = new byte[status];
			MainGame.netTagID = new byte[status];
			for (int i = 0; i < status; i++) {
				hRet = Pay.CenterStr(ret, "svr" + (i + 1) + "=", 13);
				MainGame.netTagID[i] = Byte.parseByte(hRet.substring(0, hRet.indexOf(";")));

				hRet = Pay.CenterStr(hRet, ";", 13);
				MainGame.netSvrID[i] = Byte.parseByte(hRet.substring(0, hRet.indexOf(";")));
				// Remembers which entry matches the server last used (urlIndex), so it can be
				// offered in state 9.
				if(MainGame.netSvrID[i] ==MainGame.urlIndex) selectIndex = i;

				hRet = Pay.CenterStr(hRet, ";", 13);
				MainGame.netURL[i][0] = type;
				MainGame.netURL[i][1] = MainGame.serverURL;
				MainGame.netURL[i][2] = hRet.substring(0, hRet.indexOf(";"));

				hRet = Pay.CenterStr(hRet, ";", 13);
				MainGame.serverNames[i] = hRet.substring(hRet.indexOf(";") + 1, hRet.length());
				MainGame.serverNames[i] += " [" + stypes[Integer.parseInt(MainGame.netURL[i][2])] + "]";
			}
			// On first launch the first server is used at once. Otherwise a match opens the
			// confirm screen in state 9, and no match opens the list in state 8; a list of one
			// server goes straight to the state 120 login.
			if (igMainGame.ifFirst) {
				MainGame.urlIndex = 0;
				igMainGame.loginGame();
			} else {
				if(selectIndex>-1){
					igGameStatus = 9;
					MainGame.urlIndex = (byte) selectIndex;
				}else{
					igGameStatus = 8;
					if(status==1){
						MainGame.urlIndex = 0;
				        igMainGame.netInfo ="登录游戏服务器...";
				        igGameValues = 0;
				        igGameStatus = 120;
				        igMainGame.loginGame(); 
					} 
				} 
			}
		} else {
			hRet = Pay.CenterStr(ret, "info=", 13);
			igMainGame.gameInfo = hRet;
			if (hRet.equals(""))
				igMainGame.gameInfo = "服务器列表数据异常，请稍候再试。";
			igMainGame.netStatus = 0;
			igGameStatus = 126;
			if(igMainGame.ifFirst) {
				igMainGame.ifFirst = false;
				igMainGame.writeifFirst();
				igMainGame.ifFirst = true;
			}
		}
	}

	/**
	 * State 17 shows the download percentage and, at 100, moves to state 18 and starts unpacking
	 * the downloaded file. State 18 shows the counter-based progress. On success it clears both
	 * helpers and either moves to the login states (version 3) or runs the current menu item
	 * through keyMenu. iRet -4 continues to login without clearing them.
	 */
	public void drawDownloadFile(int stats) {
		int w = ScreenWidth;
		int h = ScreenHeight;
		String str1 = "时间较长请稍候..";
		String str2 = ".";
		if (igGameValues % 9 == 0) {
			str2 = ".";
		} else if (igGameValues % 5 == 0) {
			str2 = "..";
		} else if (igGameValues % 2 == 0) {
			str2 = "...";
		}
		graphics.setColor(0x334255);
		graphics.setClip(w / 2 - 230, h / 2 - fontHeight, 460.0f, 95.0f);
		igMainCanvas.drawAlpImage(graphics, w / 2 - 230, h / 2 - fontHeight, 460, 95, 0xA1000000);
		graphics.setClip(0.0f, h / 2 - fontHeight, w, (fontHeight + 1) * 4);
		graphics.setColor(-1);

		graphics.drawString(igMainGame.gameInfo, w / 2, h / 2 + 17 - fontHeight
				- 3, 17);
		graphics.drawString(str1 + str2, w / 2, h / 2 + 17, 17);
		graphics.setColor(0, 255, 0);
		if (stats == 17) {
			if (downloadFile != null) {
				graphics.drawString("<" + downloadFile.getProgress() + "%>", w
						/ 2, h / 2 + 17 + fontHeight + 3, 17);
				if (downloadFile.getProgress() >= 100) {
					igMainGame.gameInfo = "资源整理中...";
					igGameStatus = 18;
					igGameValues = 0;
					zFile.UnZipFolder(downloadFile.getFileUrl(), false);
				}
			}
		} else {
			igMainGame.gameInfo = "资源整理中..."+zFile.fileName;
			graphics.drawString("<" + (igGameValues * 100) / 999 + ">", w / 2,
					h / 2 + 17 + fontHeight + 3, 17);
			if (zFile.ifOK) {
				downloadFile = null;
				zFile = null;
				igGameValues = 0;
				if(igMainGame.version == 3){
					if (igMainGame.netStatus == 0) {
						igGameStatus = 119;
					} else if (igMainGame.netStatus == 2) {
						igGameStatus = 7;
					}
				}else{
					this.keyMenu();
				}
				
			} else if (zFile.iRet == -4) {
				if (igMainGame.netStatus == 0) {
					igGameStatus = 119;
				} else if (igMainGame.netStatus == 2) {
					igGameStatus = 7;
				}
			} else {
				int iRet = zFile.iRet;
			}
		}
		// Wraps the counter above 3999 so the displayed progress number stays bounded.
		if (++igGameValues > 3999)
			igGameValues = 0;
	}

	/**
	 * Centres the dialog image, draws the message in the large font and then restores the normal
	 * font. The left and right buttons sit 15 pixels in from the sides and 10 pixels up from the
	 * bottom; igPointerReleased tests the same spots with 10 extra pixels above each.
	 */
	public void drawMusic(String msg) {
		int w = setupImage.getWidth();
		int h = setupImage.getHeight();
		int x = (ScreenWidth - w) / 2;
		int y = (ScreenHeight - h) / 2;
		graphics.setClip(x, y, w, h);
		graphics.drawImage(setupImage, x, y, 0);
		graphics.setFont(largeFont);
		graphics.setColor(0x843807);
		graphics.drawString(msg, (w - largeFont.stringWidth(msg)) / 2 + x,
				ScreenHeight / 2 - 40, 0);
		graphics.setFont(font);
		graphics.drawImage(L_setupImage, x + 15, y + h - L_setupImage.getHeight()
				- 10, 0);
		graphics.drawImage(R_setupImage, x + w - R_setupImage.getWidth() - 15, y
				+ h - R_setupImage.getHeight() - 10, 0);
	}

	/**
	 * Static, so the highlighted row survives leaving the form. Values 1, 3 and 5 name the first,
	 * second and third row.
	 */
	public static byte pwindex = 1;

	public void drawpwText() {
		drawTSBg(graphics, "设置密码", "确定", "返回");
		// Error banner: -1 for an empty field, -2 when the two entries differ. The key handler
		// sets these values and clears them.
		if (seleteNum == -1 || seleteNum == -2) {
			String sr = "";
			if (seleteNum == -1) {
				sr = "密码不能为空!";
			} else if (seleteNum == -2) {
				sr = "您输入的密码不一致！";
			}
			graphics.setColor(0x9A6C4D);
			graphics.fillRect((ScreenWidth - font.stringWidth(sr)) / 2 - 5,
					(ScreenHeight - inHeight) / 2 - 3,
					font.stringWidth(sr) + 10, inHeight + 6);
			graphics.setColor(0xCFCFCF);
			graphics.drawRect((ScreenWidth - font.stringWidth(sr)) / 2 - 5,
					(ScreenHeight - inHeight) / 2 - 3,
					font.stringWidth(sr) + 10, inHeight + 6);
			graphics.drawString(sr, (ScreenWidth - font.stringWidth(sr)) / 2,
					(ScreenHeight - inHeight) / 2, 20);
			igMainCanvas.drawLR(graphics, "确定", "返回");
		} else {
			int width = bs_Width;
			int height = bs_Height;

			graphics.setColor(0x9A6C4D);
			graphics.fillRoundRect((ICanvas.ScreenWidth - width) / 2
					+ fontWidth * 6 + 22, inHeight * 2
							+ (ICanvas.ScreenHeight - height) / 2, width / 2,
					inHeight + 4, 10, 10);
			graphics.fillRoundRect((ICanvas.ScreenWidth - width) / 2
					+ fontWidth * 6 + 22, inHeight * 4
							+ (ICanvas.ScreenHeight - height) / 2, width / 2,
					inHeight + 4, 10, 10);
			graphics.setColor(0xEAB892);
			graphics.drawRoundRect((ICanvas.ScreenWidth - width) / 2
					+ fontWidth * 6 + 22, inHeight * 2
							+ (ICanvas.ScreenHeight - height) / 2, width / 2,
					inHeight + 4, 10, 10);
			graphics.drawRoundRect((ICanvas.ScreenWidth - width) / 2
					+ fontWidth * 6 + 22, inHeight * 4
							+ (ICanvas.ScreenHeight - height) / 2, width / 2,
					inHeight + 4, 10, 10);
			graphics.setColor(0xC48A63);
			graphics.drawRoundRect((ICanvas.ScreenWidth - width) / 2
					+ fontWidth * 6 - 2 + 22, inHeight * 2
							+ (ICanvas.ScreenHeight - height) / 2 - 2, width / 2 + 4,
					inHeight + 4 + 4, 10, 10);
			graphics.drawRoundRect((ICanvas.ScreenWidth - width) / 2
					+ fontWidth * 6 - 2 + 22, inHeight * 4
							+ (ICanvas.ScreenHeight - height) / 2 - 2, width / 2 + 4,
					inHeight + 4 + 4, 10, 10);
			graphics.setColor(0xFFDF8E);
			graphics.fillRoundRect((ICanvas.ScreenWidth - width) / 2
					+ fontWidth * 6 + 22, (pwindex + 1) * inHeight
							+ (ICanvas.ScreenHeight - height) / 2, width / 2,
					inHeight + 4, 10, 10);

			graphics.setColor(0x883B39);
			graphics.drawString("请输入密码：",
					(ICanvas.ScreenWidth - width) / 2 + 3, inHeight * 2
							+ (ICanvas.ScreenHeight - height) / 2, 0);
			graphics.drawString("再次输入密码：",
					(ICanvas.ScreenWidth - width) / 2 + 3, inHeight * 4
							+ (ICanvas.ScreenHeight - height) / 2, 0);

			// The two fields show MainGame.MID1 and gameWorld.NameString; state 12 sends 33034
			// only when these two strings are equal and neither is empty.
			graphics.setColor(-1);
			graphics.drawString(MainGame.MID1, ScreenWidth / 2 + 10,
					inHeight * 2 + (ICanvas.ScreenHeight - height) / 2, 17);
			graphics.drawString(
					igMainCanvas.gameWorld.NameString,
					ScreenWidth / 2 + 10,
					inHeight * 4 + (ICanvas.ScreenHeight - height) / 2,
					17);
		}
	}

	/**
	 * Three-row form: account, password, and a check box at pwindex 5 that shows addFriend. The -1
	 * banner text depends on which of the two fields is empty.
	 */
	public void drawpwLogin() {
		drawTSBg(graphics, "登陆游戏", "确定", "返回");
		if (seleteNum == -1 || seleteNum == -2) {
			String sr = "";
			if (seleteNum == -1) {
				if (igMainCanvas.gameWorld.NameString.equals("")
						&& username.equals(""))
					sr = "账号或密码不能为空!";
				else if (username.equals(""))
					sr = "账号不能为空!";
				else
					sr = "密码不能为空!";
			} else if (seleteNum == -2) {
				sr = "您输入的密码不一致！";
			}
			graphics.drawString(sr, (ScreenWidth - font.stringWidth(sr)) / 2,
					(ScreenHeight - inHeight) / 2, 20);
		} else {
			int width = bs_Width;
			int height = bs_Height;

			graphics.setColor(0x9A6C4D);
			graphics.fillRoundRect((ICanvas.ScreenWidth - width) / 2 + fontWidth
					* 4, inHeight * 2 + (ICanvas.ScreenHeight - height) / 2, width
							- fontWidth * 4 - 12, inHeight + 4, 10, 10);
			graphics.fillRoundRect((ICanvas.ScreenWidth - width) / 2 + fontWidth
					* 4, inHeight * 4 + (ICanvas.ScreenHeight - height) / 2, width
							- fontWidth * 4 - 12, inHeight + 4, 10, 10);
			graphics.setColor(0xFFDF8E);
			switch (pwindex) {
			case 1:
				graphics.fillRoundRect((ICanvas.ScreenWidth - width) / 2 + 1
						+ fontWidth * 4, inHeight * 2
								+ (ICanvas.ScreenHeight - height) / 2, width - fontWidth
								* 4 - 12, inHeight + 4, 10, 10);
				break;
			case 3:
				graphics.fillRoundRect((ICanvas.ScreenWidth - width) / 2 + 1
						+ fontWidth * 4, inHeight * 4
								+ (ICanvas.ScreenHeight - height) / 2, width - fontWidth
								* 4 - 12, inHeight + 4, 10, 10);
				break;
			case 5:
				graphics.fillRoundRect((ICanvas.ScreenWidth - width) / 2 + 1
						+ fontWidth * 3, inHeight * 6
								+ (ICanvas.ScreenHeight - height) / 2, width - fontWidth
								* 4 - 12, inHeight + 4, 10, 10);
				break;
			}

			graphics.setColor(0xEAB892);
			graphics.drawRoundRect((ICanvas.ScreenWidth - width) / 2 + fontWidth
					* 4, inHeight * 2 + (ICanvas.ScreenHeight - height) / 2, width
							- fontWidth * 4 - 12, inHeight + 4, 10, 10);
			graphics.drawRoundRect((ICanvas.ScreenWidth - width) / 2 + fontWidth
					* 4, inHeight * 4 + (ICanvas.ScreenHeight - height) / 2, width
							- fontWidth * 4 - 12, inHeight + 4, 10, 10);

			graphics.setColor(0xC48A63);
			graphics.drawRoundRect((ICanvas.ScreenWidth - width) / 2 + fontWidth
					* 4 - 2, inHeight * 2 + (ICanvas.ScreenHeight - height) / 2 - 2,
					width - fontWidth * 4 - 12 + 4, inHeight + 4 + 4, 10, 10);
			graphics.drawRoundRect((ICanvas.ScreenWidth - width) / 2 + fontWidth
					* 4 - 2, inHeight * 4 + (ICanvas.ScreenHeight - height) / 2 - 2,
					width - fontWidth * 4 - 12 + 4, inHeight + 4 + 4, 10, 10);

			graphics.setColor(0x883B39);
			graphics.drawString("账号：", (ICanvas.ScreenWidth - width) / 2 + 10,
					(ICanvas.ScreenHeight - height) / 2 + 8 + inHeight, 0);
			graphics.drawString("密码：", (ICanvas.ScreenWidth - width) / 2 + 10,
					(ICanvas.ScreenHeight - height) / 2 + 18 + inHeight * 2,
					0);
			graphics.drawString("把我列为好友需要确认", (ICanvas.ScreenWidth - width)
					/ 2 + 10,
					(ICanvas.ScreenHeight - height) / 2 + 30 + inHeight * 3,
					0);

			graphics.drawRect((ICanvas.ScreenWidth - width) / 2 + fontWidth,
					inHeight * 6 + (ICanvas.ScreenHeight - height) / 2, 12, 12);
			if (addFriend == 1) {
				graphics.fillRect((ICanvas.ScreenWidth - width) / 2 + fontWidth
						+ 3, inHeight * 6
								+ (ICanvas.ScreenHeight - height) / 2 + 3, 7, 7);
			}
			graphics.setColor(-1);
			graphics.drawString(username, ScreenWidth / 2,
					inHeight * 2 + (ICanvas.ScreenHeight - height) / 2, 17);
			// Copies username into NameString on every frame, so the second field shows the same
			// text as the account row.
			igMainCanvas.gameWorld.NameString = username;
			graphics.drawString(
					igMainCanvas.gameWorld.NameString,
					ScreenWidth / 2,
					inHeight * 4 + (ICanvas.ScreenHeight - height) / 2,
					17);
		}
	}

	/**
	 * Centres the panel image and draws the title 10 pixels below its top edge.
	 */
	public void drawTSBg(Graphics g, String s, String lString, String rString) {
		g.drawImage(igMainCanvas.zhanghuchongzhi,
				(ScreenWidth - igMainCanvas.zhanghuchongzhi.getWidth()) / 2,
				(ScreenHeight - igMainCanvas.zhanghuchongzhi.getHeight()) / 2,
				0);
		g.drawString(s, ScreenWidth / 2, (ScreenHeight - igMainCanvas.zhanghuchongzhi.getHeight()) / 2 + 10, 17);
	}

	/**
	 * Single-field account form; an empty username shows a tap hint instead of text.
	 */
	public void drawnameText() {
		drawTSBg(graphics, "注册账号", "确定", "返回");
		if (seleteNum == -1) {
			String sr = "";
			if (seleteNum == -1) {
				sr = "您还没输账号呢!";
			}
			graphics.setColor(0x9A6C4D);
			graphics.fillRect((ScreenWidth - font.stringWidth(sr)) / 2 - 5,
					(ScreenHeight - inHeight) / 2 - 3,
					font.stringWidth(sr) + 10, inHeight + 6);
			graphics.setColor(0xCFCFCF);
			graphics.drawRect((ScreenWidth - font.stringWidth(sr)) / 2 - 5,
					(ScreenHeight - inHeight) / 2 - 3,
					font.stringWidth(sr) + 10, inHeight + 6);
			graphics.drawString(sr, (ScreenWidth - font.stringWidth(sr)) / 2,
					(ScreenHeight - inHeight) / 2, 20);
			igMainCanvas.drawLR(graphics, "确定", "返回");
		} else {
			int width = bs_Width;
			int height = bs_Height;
			graphics.setColor(0x9A6C4D);
			graphics.fillRoundRect((ICanvas.ScreenWidth - width) / 2 + fontWidth,
					inHeight * 2 + (ICanvas.ScreenHeight - height) / 2, width
							- fontWidth * 2 - 14, inHeight + 4, 10, 10);
			graphics.setColor(0xEAB892);
			graphics.drawRoundRect((ICanvas.ScreenWidth - width) / 2 + fontWidth,
					inHeight * 2 + (ICanvas.ScreenHeight - height) / 2, width
							- fontWidth * 2 -14 , inHeight + 4, 10, 10);
			graphics.setColor(0xC48A63);
			graphics.drawRoundRect(
					(ICanvas.ScreenWidth - width) / 2 + fontWidth - 2,
					inHeight * 2 + (ICanvas.ScreenHeight - height) / 2 - 2, width
							- fontWidth * 2 - 14 + 4, inHeight + 4 + 4, 10, 10);
			graphics.setColor(-1);
			if (username.equals("")) {
				graphics.drawString("点这里输入账号", ScreenWidth >> 1, inHeight
						* 2 + (ICanvas.ScreenHeight - height) / 2, 17);
			} else
				graphics.drawString(username, ScreenWidth >> 1, inHeight * 2
						+ (ICanvas.ScreenHeight - height) / 2, 17);
		}
	}

	/**
	 * Activation-code form. The code is kept in username, which the 33068 reply clears.
	 */
	public void drawJiHuoMa() {
		if (seleteNum == -1) {
			String sr = "";
			if (seleteNum == -1) {
				sr = "您还没输激活码呢!";
			}
			graphics.setColor(0x16202C);
			graphics.fillRect((ScreenWidth - font.stringWidth(sr)) / 2 - 5,
					(ScreenHeight - inHeight) / 2 - 3,
					font.stringWidth(sr) + 10, inHeight + 6);
			graphics.setColor(0xCFCFCF);
			graphics.drawRect((ScreenWidth - font.stringWidth(sr)) / 2 - 5,
					(ScreenHeight - inHeight) / 2 - 3,
					font.stringWidth(sr) + 10, inHeight + 6);
			graphics.drawString(sr, (ScreenWidth - font.stringWidth(sr)) / 2,
					(ScreenHeight - inHeight) / 2, 20);
		} else {
			graphics.setColor(0x2A3249);
			graphics.fillRect(0, 0, ScreenWidth, ScreenHeight);

			graphics.setColor(0x836B80);
			graphics.fillRect(4, inHeight - 2, ScreenWidth - 8, inHeight + 4);
			graphics.setColor(-1);
			graphics.drawRect(4, inHeight - 2, ScreenWidth - 8, inHeight + 4);
			graphics.setColor(-1);
			if (username.equals("")) {
				graphics.drawString("点这里输入激活码", ScreenWidth >> 1, inHeight,
						17);
			} else
				graphics.drawString(username, ScreenWidth >> 1, inHeight,
						17);
			igMainCanvas.drawLR(graphics, "确定", "返回");
		}
	}

	/**
	 * Switches to state 17 and starts the download on its own thread, unless the file already
	 * reports 100 percent, in which case the next frame goes straight to unpacking.
	 */
	public void toUpdate(String url) {
		igGameStatus = 17;
		igMainGame.gameInfo = "游戏资源更新中...";
		zFile = new zipFile();
		downloadFile = new DownloadFile(url);
		if (downloadFile.getProgress() != 100)
			new Thread(downloadFile).start();
	}

	public boolean Sdcard_Exsit() {
		boolean ret = false;
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			ret = true;
		}
		return ret;
	}

	/**
	 * Reads the first int of update.info as the resource version. A missing, empty or unreadable
	 * file gives 100.
	 */
	public void getFileVer() {
		String tmp = ICanvas.moca + "/" + "update.info";
		File tmpFile = new File(tmp);
		if (tmpFile.exists() && tmpFile.length() > 0) {
			DataInputStream dio = null;
			try {
				dio = new DataInputStream(new FileInputStream(
						tmpFile));
				MainGame.fileVer = dio.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				MainGame.fileVer = 100;
			} finally {
				if (dio != null) {
					try {
						dio.close();
					} catch (Exception e) {
					}
				}
			}
		} else
			MainGame.fileVer = 100;
	}

	/**
	 * Chooses how resources are prepared. With no external storage it shows a notice and sets
	 * netStatus -44. A newly created folder unpacks the bundled resource. A leftover download.moca
	 * resumes the update from fileURL plus the screen width, for example fileURL + "800". An
	 * existing update.info needs nothing. Otherwise it uses the bundled raw resource if present,
	 * or downloads. Only the update.info case returns false.
	 */
	public boolean readySDCard() {
		boolean z = true;
		if (!this.Sdcard_Exsit()) {
			igMainGame.gameInfo = "手机储存卡不存在，请检查手机外置储存卡.";
			igMainCanvas.isTiShi = 2;			
			igMainGame.netStatus = -44;// 请检查手机储存卡...
			z = true;
		} else {
			File folder = new File(ICanvas.moca);
			this.zFile = new zipFile();
			if (folder.mkdirs()) {
				igGameStatus = 18;
				igMainGame.gameInfo = "游戏资源准备中..";
				zFile.UnZipFolder("moca", true);
				z = true;
			} else {
				String tmp = ICanvas.moca + "/" + "download.moca";
				File tmpFile = new File(tmp);
				if (tmpFile.exists() && tmpFile.length() > 0) {
					toUpdate(MainGame.fileURL+ScreenWidth);// 文件更新
					z = true;
				} else {
					tmp = ICanvas.moca + "/" + "update.info";
					tmpFile = new File(tmp);
					if (tmpFile.exists() && tmpFile.length() > 0) {
						z = false;
					} else {
						int id = XiYou.graphics.getResources().getIdentifier("moca", "raw", XiYou.graphics.context.getPackageName());
						if (id != 0) {
							igGameStatus = 18;
							igMainGame.gameInfo = "游戏资源准备中..";
							zFile.UnZipFolder("moca", true);
							z = true;
						} else {
							toUpdate(MainGame.fileURL+ScreenWidth);// 文件更新
							z = true;
						}
					}
				}
			}
		}
		return z;
	}

	/**
	 * Runs the front carousel item. Every item except 5 first loads the shared images and returns
	 * to state 0. Under QQGame a missing user id stops with an error. Item 3 then reconnects
	 * through state 119 when a session exists, using the old server id if the member has one and
	 * 600 otherwise, or starts a fresh login.
	 */
	private void keyMenu() {
		if (seleteNum == 5) {
		} else {
			igGameStatus = 125;
			igMainGame.netInfo = "加载中...";
			igMainCanvas.initImg();
			igGameStatus = 0;
			if (QQGame.ifQQGame) {
				if (XiYou.qqGame.getUserOpenID().equals("")) {
					igMainGame.netStatus = -44;
					igGameStatus = 126;
					igMainGame.gameInfo = "登录QQ游戏大厅失败，请重新启动游戏。";
					return;
				}
				if (seleteNum == 3) {
					if (igMainGame.netData != null
							&& igMainGame.netData.isExistSession()) {
						if (igMainGame.ogMember.ogmUID != -1) {
							XiYou.qqGame.getSocketHead(igMainGame.oldSvrID);
							igMainGame.ifchangSvr = true;
						} else
							XiYou.qqGame.getSocketHead((short) 600);
						igMainGame.ogMember.ogmSex = -1;
						igMainGame.netData.disConnection();
						igMainGame.netData = null;
						igGameValues = 0;
						igGameStatus = 119;
					} else {

						XiYou.qqGame.getSocketHead((short) 600);
						this.loginGame(false);
					}
					return;
				}
			}
		}
		// Item 1 opens the login form (moreGame under QQGame). Item 2 lists servers. Item 3 logs
		// in. Item 4 lists servers under QQGame and otherwise opens moreGame. Item 5 quits.
		switch (seleteNum) {
		case 1:
			if (QQGame.ifQQGame) {
				moreGame();
			} else {
				igMainGame.readInfo();
				this.login();
			}
			break;
		case 2:// 选服
			if (QQGame.ifQQGame) {
				moreGame();
			} else {
				if (igMainGame.netData != null
						&& igMainGame.netData.isExistSession()) {
					igMainGame.gameSendCmd(33043, true);
				} else {
					igMainGame.readInfo();
					this.loginGame(false);
				}
			}
			break;
		case 3:// 登陆
			igMainGame.readInfo();
			if (username.equals("")) {
				this.loginGame(false);
			} else {
				if (igMainGame.netData != null
						&& igMainGame.netData.isExistSession()) {
					igMainGame.ifchangSvr = false;
					igMainGame.gameReInitNet();
					igMainGame.netData = null;
				} else {
					this.loginGame(false);
				}
			}
			kuaideng = false;
			break;
		case 4:// 更多
			if (QQGame.ifQQGame) {
				if (igMainGame.netData != null
						&& igMainGame.netData.isExistSession()) {
					igMainGame.gameSendCmd(33043, true);
				} else {
					XiYou.qqGame.getSocketHead((short) 600);
					this.loginGame(false);
				}
			} else
				moreGame();
			break;
		case 5:// 退出
			this.quitGame();
			break;
		}
	}

	@Override
	public void igKeyPress(int key) {
		// Key 2048 opens the exit prompt from the menu, loading its images, and closes it again
		// from state 5. While igMainCanvas.ifJie is above zero, the next key only clears it.
		if (key == 2048) {
			if (igGameStatus == 0) {
				igGameStatus = 5;
				setupImage = Image.createImage("/bjdimian.png");
				setupImage = Image.resizeImage(setupImage, 358.0f, 118.0f);
				setupImage = Image.resizeImage(setupImage, 318.0f, 108.0f);
				L_setupImage = Image.createImage("/music_yes.png");
				R_setupImage = Image.createImage("/music_no.png");
			} else if (igGameStatus == 5) {
				igGameStatus = 0;
			}
		} else if (igMainCanvas.ifJie > 0) {
			igMainCanvas.ifJie = -1;
		} else {
			switch (igGameStatus) {
			case 0:
				switch (key) {
				case 16384:
					try {
						keyMenu();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				break;
			// Reward prompt. With currencyIndex 1, key 16384 starts an SMS payment and then goes
			// on through the 2048 steps: release image 71, then start the game if menuSelect is 3
			// or run the menu item. Otherwise a single region is chosen at once, and several
			// regions restore the highlight to localID.
			case 4:
				igMainCanvas.cutString.KeyPress(key);
				if (currencyIndex == 1) {
					switch (key) {
					case 16384:
						Pay.smsPay(igMainGame.feeURL[0], igMainGame.feeURL[1],
								igMainGame.ogMember.ogmUID + "", MainGame.aid + "",
								igMainGame.union, (byte) igMainGame.tipsCount,
								igMainGame.autoCount);
					case 2048:
						igMainCanvas.clearimg(71);
						if (menuSelect == 3) {
							this.startGame();
						} else {
							try {
								keyMenu();
								currencyIndex = 0;
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						currencyIndex = 0;
						break;
					}
				} else {
					switch (key) {
					case 1024:
					case 2048:
					case 16384:
						if (svrName.length == 1) {
							igMainGame.mgHasttable.put("localIndex", "0");
							igMainGame.gameSendCmd(33043, true);
						} else {
							igMainCanvas.cutString.setMenuIndex(igMainGame.localID);
							igGameStatus = currencyIndex;
						}
						break;
					}
				}
				break;
			case 11:
				switch (key) {
				case 52:
				case 16384:
					if (seleteNum != -1)
						igMainCanvas.gameWorld.ModifyForm();
					break;
				case 2048:
					if (seleteNum == -1 || seleteNum == -2)
						seleteNum = 1;
					else
						igGameStatus = 0;
					break;
				// An empty account shows the -1 banner. Otherwise the account is submitted by
				// reconnecting or by a fresh login; kuaideng is set so that state 120 later sends
				// 33329.
				case 1024:
					if (username.equals(""))
						seleteNum = -1;
					else {
						
						if (QQGame.ifQQGame) {
							if (igMainGame.netData != null && igMainGame.netData.isExistSession()) { 
								igGameValues = 0; 
								igGameStatus = 119; 
								kuaideng = false;
								igMainGame.ifchangSvr = false;
								igMainGame.gameReInitNet(); 
							} else {
								igMainGame.ifchangSvr = false;
								this.loginGame(true);
							}
						} else {
							if (igMainGame.netData != null
									&& igMainGame.netData.isExistSession()) {
								igMainCanvas.gameWorld.NameString = "";
								MainGame.MID1 = "";
								igMainGame.gameSendCmd(33329, true);
							} else
								this.loginGame(true);
						}
						kuaideng = true;
					}
					break;
				}

				break;
			case 12:
				switch (key) {
				case 52:
				case 16384:
					if (seleteNum == -1 || seleteNum == -2)
						seleteNum = 0;
					else
						igMainCanvas.gameWorld.disPassWorld();
					break;
				case 2048:
					seleteNum = 0;
					break;
				case -1:
					pwindex = 1;
					break;
				case -2:
					pwindex = 3;
					break;
				// Both entries must be non-empty and equal before 33034 is sent; a mismatch shows
				// the -2 banner.
				case 1024:
					if (igMainCanvas.gameWorld.NameString.equals("")
							|| MainGame.MID1.equals(""))
						seleteNum = -1;
					else {
						if (igMainCanvas.gameWorld.NameString.equals(MainGame.MID1)) {
							igMainGame.gameSendCmd(33034, true);
						} else
							seleteNum = -2;
						break;
					}
					break;
				}
				break;
			case 13:
				switch (key) {
				case 16384:
					if (pwindex == 1)
						igMainCanvas.gameWorld.ModifyForm();
					else if (pwindex == 3)
						igMainCanvas.gameWorld.disPassWorld();
					else if (pwindex == 5)
						addFriend = (byte) (addFriend == 1 ? 0 : 1);
					break;
				case 2048:
					if (seleteNum == -1 || seleteNum == -2)
						seleteNum = 1;
					else
						igGameStatus = 0;
					break;
				// pwindex steps by 2 and stays within 1 to 5: from 3, key -2 gives 5, and again
				// stays at 5.
				case -1:
					pwindex -= 2;
					if (pwindex <= 1)
						pwindex = 1;
					break;
				case -2:
					pwindex += 2;
					if (pwindex >= 5)
						pwindex = 5;
					break;
				case 1024:
					if (igMainCanvas.gameWorld.NameString.equals("")
							|| username.equals(""))
						seleteNum = -1;
					else {
						if (igMainGame.netData != null
								&& igMainGame.netData.isExistSession()) {
							igMainGame.ifchangSvr = false;
							igGameValues = 0;
							igGameStatus = 119;
							kuaideng = false;
							igMainGame.gameReInitNet();
						} else
							this.loginGame(true);
						break;
					}
					break;
				}

				break;
			case 15:
				// While a tip is shown the first key only dismisses it.
				if (igMainCanvas.isTiShi > 0) {
					igMainCanvas.isTiShi = 0;
					break;
				}
				switch (key) {
				case 52:
				case 16384:
					if (seleteNum != -1)
						igMainCanvas.gameWorld.disJiHuoMa();
					break;
				case 2048:
					if (seleteNum == -1)
						seleteNum = 1;
					else
						exitCommonMenu();
					break;
				case 1024:
					if (username.equals(""))
						seleteNum = -1;
					else {
						igMainGame.gameSendCmd(33068, true);
						break;
					}
					break;
				}

				break;
			// Keys -3 and -4 move the highlight between the two connection modes. Key 1024 picks
			// the first mode (ifcmwap true) and key 2048 the direct one with serverURLDirect. Key
			// 16384 uses whichever is highlighted.
			case 16:
				switch (key) {
				case -2:
				case -1:
					igMainCanvas.cutString.KeyPress(key);
					break;
				case -4:
					igMainCanvas.seleteNum = 1;
					break;
				case -3:
					igMainCanvas.seleteNum = 0;
					break;
				case 1024:
					igGameStatus = 121;
					igMainGame.ifcmwap = true;
					this.getServerList();
					break;
				case 2048:
					MainGame.serverURL = MainGame.serverURLDirect;
					igGameStatus = 121;
					igMainGame.ifcmwap = false;
					this.getServerList();
					break;
				case 16384:
					igMainGame.ifcmwap = true;
					if (igMainCanvas.seleteNum == 1) {
						MainGame.serverURL = MainGame.serverURLDirect;
						igMainGame.ifcmwap = false;
					}
					igGameStatus = 121;
					this.getServerList();
					break;
				}
				break;
			case 20:
				igMainCanvas.cutString.KeyPress(key);
				switch (key) {
				case 16384:
					if (PaySucced) {
						PaySucced = false;
					} else {
						// Row 0 requests the spending history; rows above it pay by the route in
						// payType. A started payment waits in state 30. A failure goes to state
						// 126 with netStatus set to 20, so a key there returns to this screen.
						if (igMainCanvas.cutString.menuIndex > 0) {
							switch (payType[igMainCanvas.cutString.menuIndex]) {
							case 2:
								// payCount rotates through this row's payURL entries and wraps to
								// 0 after the last one; it moves forward in state 30 after a
								// success.
								if (payCount > payURL[igMainCanvas.cutString.menuIndex].length - 1)
									payCount = 0;
								if (Pay.mboxPay(
										payURL[igMainCanvas.cutString.menuIndex][payCount],
										igMainGame.ogMember.ogmUID + "", MainGame.aid + "",
										igMainGame.union, (byte) 10)) {
									igMainGame.gameInfo = "充值操作中，请等待...";
									igGameValues = 0;
									igGameStatus = 30;
								} else {
									igMainGame.gameInfo = Pay.ErrorMsg
											+ " 咨询客服电话:" + igMainGame.sTel;
									igMainGame.netStatus = igGameStatus;
									igGameStatus = 126;
								}
								break;
							case 0:
								if (Pay.smsPay(
										payURL[igMainCanvas.cutString.menuIndex][0],
										payURL[igMainCanvas.cutString.menuIndex][1],
										igMainGame.ogMember.ogmUID + "", MainGame.aid + "",
										igMainGame.union, (byte) 10,
										payNum[igMainCanvas.cutString.menuIndex])) {
									igMainGame.gameInfo = "充值操作中，请等待...";
									igGameValues = 0;
									igGameStatus = 30;
								} else {
									igMainGame.gameInfo = "充值失败," + Pay.ErrorMsg
											+ " 咨询客服电话:" + igMainGame.sTel;
									igMainGame.netStatus = igGameStatus;
									igGameStatus = 126;
								}
								break;
							case 5:
								if (Pay.gmpPay(
										payURL[igMainCanvas.cutString.menuIndex],
										igMainGame.ogMember.ogmUID + "", MainGame.aid + "",
										igMainGame.union,
										payNum[igMainCanvas.cutString.menuIndex], (byte) 10)) {
									igMainGame.gameInfo = "充值操作中，请等待...";
									igGameValues = 0;
									igGameStatus = 30;
								} else {
									igMainGame.gameInfo = Pay.ErrorMsg
											+ " 咨询客服电话:" + igMainGame.sTel;
									igMainGame.netStatus = igGameStatus;
									igGameStatus = 126;
								}
								break;
							case 6:
								igMainGame.mgHasttable.put("payType", "6");
								igMainCanvas.gameWorld.inputQQB();
								break;
							case 1:
								break;
							case 42:
								break;
							case 3:
								break;
							// Any other route opens the card-entry screen, with the row stored in
							// payMoneny and its type in mgHasttable.
							default:
								payMoneny = (byte) igMainCanvas.cutString.menuIndex;
								igMainGame.mgHasttable.put("payType",
										"" + payType[payMoneny]);
								igMainCanvas.gameWorld.payCardScreen();
								break;
							}
							break;
						}
						if (igMainCanvas.cutString.menuIndex == 0) {
							PaySucced = true;
							igMainGame.gameSendCmd(33053, true);
						}
					}
					break;
				// Key 2048 first dismisses the history. A second press leaves the overlay and
				// drops every pay table, so they must be loaded again before this screen is used.
				case 2048:
					if (PaySucced) {
						this.PaySucced = false;
					} else {
						this.exitCommonMenu();
						this.igMainCanvas.openLeftMenu = 0;
						this.menuSelect = 0;
						this.igMainCanvas.gameWorld.payString = null;
						payInfo = null;
						payMenu = null;
						payType = null;
						payNum = null;
						payURL = null;
					}
					break;
				}
				break;
			case 24:
				igGameStatus = 0;
				for (int i = 0; i < help.length; i++)
					Image.remove(help[i]);
				break;
			// Counts back presses from 0. The ninth press forces retStatus to -1, so even a
			// payment that never replies can be left. The same press then returns to state 20.
			case 30:
				if (key == 2048) {
					if (++igGameValues > 8)
						Pay.retStatus = -1;
				}
				switch (key) {
				case 1024:
				case 2048:
				case 16384:
					// A success on route 2 advances payCount, so the next attempt uses the next
					// address.
					if (Pay.retStatus == 1
							&& payType[igMainCanvas.cutString.menuIndex] == 2) {
						++payCount;

					}
					if (Pay.retStatus != -8) {
						Pay.retStatus = -8;
						igGameStatus = 20;
						igGameValues = 0;
					}
					break;
				}
				break;
			case 100:
				igMainCanvas.cutString.KeyPress(key);
				switch (key) { 
				case 1024:
				case 16384:
					// A slot whose role id is -1 is empty: it opens role creation in state 10 with
					// a preview built from seleteNum1 and seleteNum4. Any other slot starts play
					// with 55551.
					if(igMainCanvas.cutString.menuIndex>=0){
						if(MainGame.roleId[igMainCanvas.cutString.menuIndex] == -1){
							MainGame.roleIndex = 0;
							igGameStatus = 10;
							seleteName = "";
							seletePlay = new OMember();
							seletePlay.ogmSex = seleteNum1;
							seletePlay.ogmType = seleteNum4;
							igMainCanvas.gamePlaying.loadImages(seletePlay); 
							seletePlay.ani.setAction(0);
						}else{						
							igMainGame.gameSendCmd(55551, true);
						}
					} 
					break;
				}
				break;
			case 126:
				// With version 2 any key opens the update page and stops the app.
				if (igMainGame.version == 2) {
					try {
						igMainCanvas.midletObject.platformRequest(igMainGame.updateURL + "?ud="
								+ MainGame.aid + igMainGame.union);
					} catch (Exception e) {
						e.printStackTrace();
					}
					igMainCanvas.ifRun = false;
				} else {

					switch (key) {
					case 1024:
					case 2048:
					case 16384:
						igMainGame.ifFirst = false;
						// netStatus -44 ends the app and 20 returns to recharge. Other values go
						// back to the account form when seleteNum is 2 and to the login form
						// otherwise, or to the menu under QQGame.
						if (igMainGame.netStatus == -44) {
							igMainCanvas.ifRun = false;
						} else if (igMainGame.netStatus == 20) {
							igGameStatus = 20;
						} else {
							if (seleteNum == 2) {
								if (QQGame.ifQQGame) {
									igGameStatus = 0;
								} else {
									igGameStatus = 11;
								}
							} else {
								if (QQGame.ifQQGame) {
									igGameStatus = 0;
								} else {
									igGameStatus = 13;
								}
							}
						}
						break;
					}
				}
				break;
			}
		}
	}

	@Override
	public void igKeyReleased(int key) {
	
	}

	@Override
	public void igClear() {
		// Frees every menu image. The next drawBackground sees menutext4 as null and calls init
		// again.
		menutext1.clear();
		menutext1 = null;
		menutext4.clear();
		menutext4 = null;
		Image.removes(xiaoguo);
		xiaoguo = null;
		Image.removes(menu1);
		Image.remove(hand);
		hand = null;
		menu1 = null;
		bk.clear();
		bk = null;
	}

	/**
	 * Drag state for the carousel: oldMenuX -1 means no drag is active, poinMenuX is the offset
	 * within ±180, pointX is the direction (1 right, -1 left), and ifKeyUP is true while no finger
	 * is down.
	 */
	int oldMenuX = -1;
	int poinMenuX = 0;
	byte pointX = 1;
	boolean ifKeyUP = true;
	boolean ifkeyDOWN = false;
	public int[][] menu1XY;
	public int[][] menu2XY;

	@Override
	public void igPointerDragged(int x, int y) {
		// Ignored on first launch so the music prompt stays modal. The drag is always forwarded to
		// the list control first.
		if (!igMainGame.ifFirst) {
			igMainCanvas.ac.igPointerDragged(x, y);
			switch (igGameStatus) {
			case 0:
				// The first move records the start x; later moves update the offset only when it
				// stays strictly inside ±180 and is not 0. For example, start 300 and x 380 give
				// poinMenuX 80 with pointX 1.
				if (ifKeyUP) {
					ifKeyUP = false;
					oldMenuX = x;
				} else {
					if (x - oldMenuX > 0 && x - oldMenuX < 180) {
						poinMenuX = x - oldMenuX;
						pointX = 1;

					} else if (x - oldMenuX < 0 && x - oldMenuX > -180) {
						poinMenuX = x - oldMenuX;
						pointX = -1;
					}
				}
				break;
			}
		}
	}

	public int index = 0;
	public int indexCounttemp = 0;
	public int menu_circle = 50;
	public int _angle = -1;
	public int angle = 360 / 5;

	@Override
	public void igPointerPressed(int x, int y) {
		// A tap first dismisses a visible tip. In any state but 0, a 60×70 area near the box's
		// right edge closes the dialog back to the menu.
		if (igMainCanvas.isTiShi > 0) {
			igMainCanvas.isTiShi = 0;
		} else if (igGameStatus != 0 && igMainCanvas.isCollide(x, y, MainCanvas.box_X
						+ MainCanvas.box_Width - 50, (ScreenHeight - MainCanvas.box_Height) >> 1, 60.0f, 70.0f)) {
			igGameStatus = 0;
			igMainCanvas.exitDlg();

		} else {
			switch (igGameStatus) {
			case 0:
				// A press on the front item only arms ifkeyDOWN; the item runs on release if the
				// finger is still over it.
				if (x > ScreenWidth / 2 - menu1[0].getWidth() / 2
						&& x < ScreenWidth / 2 + menu1[index].getWidth() / 2
						&& y > ScreenHeight - menu1[0].getHeight() - 10
						&& y < ScreenHeight - 10) {
					ifkeyDOWN = true;
				}
				break;
			case 10: {
				// Rows are fontHeight+14 pixels apart from the box top plus inHeight*2+5. A tap on
				// row 0 confirms. On rows 1 and 2 the tap sets the row and sends key -3 or -4 when
				// it lands near the two amount buttons.
				int bw = ScreenWidth - (font.stringWidth("购") + 42) - 20;
				int x1 = bw / 2;
				x1 += font.stringWidth("购") + 6;
				if (y > inHeight * 2
						+ (ICanvas.ScreenHeight - bs_Height) / 2 + (fontHeight + 2)
						* 0 + 5 - 2
						&& y < inHeight * 2
								+ (ICanvas.ScreenHeight - bs_Height) / 2
								+ (fontHeight + 2 + 12) * 0 + 5 + fontHeight + 2) {
					seleteNum = 0;
					this.igKeyPress(16384);
				} else if (y > inHeight * 2
						+ (ICanvas.ScreenHeight - bs_Height) / 2 + (fontHeight + 2 + 12)
						* 1 + 5 - 2
						&& y < inHeight * 2
								+ (ICanvas.ScreenHeight - bs_Height) / 2
								+ (fontHeight + 2 + 12) * 1 + 5 + fontHeight + 2) {
					seleteNum = 1;

					if (x > x1 - 10 && x < x1 + 50) {
						this.igKeyPress(-3);
					} else if (x > x1 + font.stringWidth("购买数量") - 10
							&& x < x1 + font.stringWidth("购买数量") + 50) {
						this.igKeyPress(-4);
					}
				} else if (y > inHeight * 2
						+ (ICanvas.ScreenHeight - bs_Height) / 2 + (fontHeight + 2 + 12)
						* 2 + 5 - 2
						&& y < inHeight * 2
								+ (ICanvas.ScreenHeight - bs_Height) / 2
								+ (fontHeight + 2 + 12) * 2 + 5 + fontHeight + 2) {
					seleteNum = 2;

					if (x > x1 - 10 && x < x1 + 50) {
						this.igKeyPress(-3);
					} else if (x > x1 + font.stringWidth("购买数量") - 10
							&& x < x1 + font.stringWidth("购买数量") + 50) {
						this.igKeyPress(-4);
					}
				}
			}
				break;
			case 11:
			case 15:
				// Tapping the input field acts like key 16384, which opens the text editor unless
				// an error banner is shown.
				igMainCanvas.igMenuLR(x, y);
				int width = bs_Width;
				int height = bs_Height;
				if (x > (ICanvas.ScreenWidth - width) / 2 + fontWidth
						&& x < (ICanvas.ScreenWidth - width) / 2 + fontWidth + width
								- fontWidth * 2 - 14
						&& y > inHeight * 2
								+ (ICanvas.ScreenHeight - height) / 2
						&& y < inHeight * 2
								+ (ICanvas.ScreenHeight - height) / 2 + inHeight + 4) {
					this.igKeyPress(16384);
				}
				break;
			case 12:
				if (y > inHeight * 2
						+ (ICanvas.ScreenHeight - bs_Height) / 2 - 6
						&& y < inHeight * 2
								+ (ICanvas.ScreenHeight - bs_Height) / 2 + inHeight + 6) {
					igMainGame.gameSendCmd(33034, true);
				}
				break;
			case 13:
				igMainCanvas.igMenuLR(x, y);
				width = bs_Width;
				height = bs_Height;
				// Rows at inHeight*2, *4 and *6 set pwindex to 1, 3 or 5 and then press 16384 to
				// edit or toggle that row.
				if (x > (ICanvas.ScreenWidth - width) / 2 + 1 + fontWidth * 4
						&& x < (ICanvas.ScreenWidth - width) / 2 + 1 + fontWidth * 4
								+ width - fontWidth * 4 - 12) {
					if (y > inHeight * 2
							+ (ICanvas.ScreenHeight - height) / 2
							&& y < inHeight * 2
									+ (ICanvas.ScreenHeight - height) / 2 + inHeight
									+ 4) {
						pwindex = 1;
						this.igKeyPress(16384);
					} else if (y > inHeight * 4
							+ (ICanvas.ScreenHeight - height) / 2
							&& y < inHeight * 4
									+ (ICanvas.ScreenHeight - height) / 2 + inHeight
									+ 4) {
						pwindex = 3;
						this.igKeyPress(16384);
					} else if (y > inHeight * 6
							+ (ICanvas.ScreenHeight - height) / 2
							&& y < inHeight * 6
									+ (ICanvas.ScreenHeight - height) / 2 + inHeight
									+ 4) {
						pwindex = 5;
						this.igKeyPress(16384);
					}
				}
				break;
			case 16:
				// The first tap on a mode highlights it and a second tap confirms it. The returns
				// skip the soft-key check at the end.
				if (y > ICanvas.ScreenHeight - 55 - 20 && y < ICanvas.ScreenHeight - 55 + ICanvas.fontHeight + 20) {
					if(x > ICanvas.ScreenWidth / 2 - 65 - 10 && x < ICanvas.ScreenWidth / 2 - 65 + ICanvas.font.stringWidth("低速") + 10){
						if(igMainCanvas.seleteNum ==0){
							this.igKeyPress(16384);
							return;
						}
						igMainCanvas.seleteNum = 0;
					}else if(x > ICanvas.ScreenWidth / 2 + 35 - 10 && x < ICanvas.ScreenWidth / 2 + 35 + ICanvas.font.stringWidth("高速") + 10){
						if(igMainCanvas.seleteNum ==1){
							this.igKeyPress(16384);
							return;
						}
						igMainCanvas.seleteNum = 1;
					}
					return;
				}
				break;
			case 20: {
				// Taps in the top 35 pixels scroll up, and taps between y 265 and 295 scroll down.
				// The row index is (y - (npcFontH+62)) / fontHeight: with npcFontH 20, fontHeight
				// 24 and y 130 it is 2. Tapping the highlighted row confirms it.
				if (y < 35) {
					this.igKeyPress(-1);
				} else if (y > 265 && y < 295) {
					this.igKeyPress(-2);
				}
				if (igMainCanvas.cutString.menuIndex == -1) {
					this.igKeyPress(-2);
				}
				int yy = igMainCanvas.npcFontH + 62;
				int ii = (y - yy) / fontHeight;
				if (ii >= 0 && ii < igMainCanvas.cutString.maxArrayCount) {
					if (igMainCanvas.cutString.menuIndex == ii) {
						this.igKeyPress(16384);
					} else
						igMainCanvas.cutString.menuIndex = ii;
				}
			}
				break;
			case 31:
				for (int i = 0; i < igMainCanvas.cmdDatas.size(); i++) {
					if (x > MainCanvas.box_X + 60
							&& x < MainCanvas.box_X + MainCanvas.box_Width - 60
							&& y > MainCanvas.box_Y + (fontHeight + igMainCanvas.dchange)
									* i
							&& y < MainCanvas.box_Y + (i + 1)
									* (fontHeight + igMainCanvas.dchange)) {
						igMainCanvas.friendSelect = i;
						indexSetup = igMainCanvas.friendSelect;
						this.igKeyPress(16384);
					}
				}
				break;
			case 126:
				this.igKeyPress(16384);
				break;
			}
			// Soft-key areas are checked after every state that did not return early.
			igMainCanvas.igMenuLR(x, y);
		}
	}

	public int indexSetup = 0, indexSetupSelect = 0;
	public String setupTitleString = "";

	@Override
	public void igPointerReleased(int x, int y) {
		// A list drag still in progress gets the release first. Otherwise an error banner
		// (negative seleteNum) is cleared by the tap, and after that ifJie is reset.
		if (igMainCanvas.ac.ifKeyUP == false)
			igMainCanvas.ac.igPointerReleased(x, y);
		else if (seleteNum < 0) {
			seleteNum = 0;
		} else if (igMainCanvas.ifJie >= 0) {
			igMainCanvas.ifJie = -1;
		} else {
			switch (igGameStatus) {
			case 0:
				// The drag always ends here. A confirm needs both press and release on the front
				// item, and a tap on the music icon toggles the sound.
				ifKeyUP = true;
				if (ifkeyDOWN
						&& x > ScreenWidth / 2 - menu1[0].getWidth() / 2
						&& x < ScreenWidth / 2 + menu1[index].getWidth() / 2
						&& y > ScreenHeight - menu1[0].getHeight() - 10
						&& y < ScreenHeight - 10) {
					this.igKeyPress(16384);
				}
				ifkeyDOWN = false;
				if(igMainCanvas.isCollide(x, y, ScreenWidth - music_on.getWidth(), 0.0f, music_on.getWidth(), music_on.getHeight())){
					if(igMainGame.ifAudio){
						this.setMusic(false);
					}else{
						this.setMusic(true);
					}
				} 
				break;
			case 2:
			case 5:
				// Uses drawMusic's layout. The left button turns music on in state 2 or quits in
				// state 5; the right one turns music off in state 2. Both buttons return to the
				// menu.
				int w = setupImage.getWidth();
				int h = setupImage.getHeight();
				int dx = (ScreenWidth - w) / 2;
				int dy = (ScreenHeight - h) / 2;
				if(igMainCanvas.isCollide(x, y, dx+15, dy+h-L_setupImage.getHeight()-10-10, L_setupImage.getWidth(), L_setupImage.getHeight()+10)){
					if(igGameStatus==2){
						this.setMusic(true);
						igGameStatus = 0;
					}else{
						this.quitGame();
					}
				}else if(igMainCanvas.isCollide(x, y, dx+w-R_setupImage.getWidth()-15, 
						dy+h-R_setupImage.getHeight()-10-10, R_setupImage.getWidth(), R_setupImage.getHeight()+10)) {
					if(igGameStatus==2){
						this.setMusic(false);
						igGameStatus = 0;
					}else{
						igGameStatus = 0;
					}
				}
				break;
			case 7:
			case 8:
				// A tap takes the full-server message away and shows the list again.
				if (PaySucced) {
					PaySucced = false;
					break;
				}
				// fall through
			case 100:
				// The list control handles the release as its press, so the row is chosen when the
				// finger lifts.
				igMainCanvas.ac.igPointerPressed(x, y);
				break;
			case 24: {
				// The top-right 70×70 corner closes help and frees the pages. Other taps page back
				// on the left half and forward on the right half, wrapping at both ends.
				if(igMainCanvas.isCollide(x, y, ScreenWidth-70, 0.0f, 70.0f, 70.0f)){
					igGameStatus = 0;
					for(int i=0;i<help.length;i++)
						Image.remove(help[i]);
					break;
				}
				if(x<ScreenWidth/2){
					if(--helpNext <0)
						helpNext = help.length-1;
				}else{
					if(++helpNext > help.length-1)
						helpNext = 0;
				}
				break;
			}
			}
		}
	}

	/**
	 * Called with the list state and the chosen row. State 7 turns the chosen region into its
	 * server names, each with a type label, and opens state 8. State 100 starts play with the
	 * chosen role. From state 8, server types 0, 1, 2 and 4 switch to that server and reconnect
	 * through state 119; type 3 shows the full-server message.
	 */
	public void doSvrList(byte status, byte lineIndex) {
		if (status == 7) {
			igMainCanvas.cutString.menuIndex = 0;
			svrIndex = lineIndex;
			svrName = new String[igMainGame.localList[svrIndex].svrList.length];
			for (int i = 0; i < igMainGame.localList[svrIndex].svrList.length; i++)
				svrName[i] = igMainGame.localList[svrIndex].svrList[i].locaName
						+ "["
						+ igMainGame.svrType[igMainGame.localList[svrIndex].svrList[i].svrType]
						+ "]";
			igMainCanvas.exitDlg();
			igGameStatus = 8;
		} else if (status == 100) {
			if (lineIndex >= 0)
				igMainGame.gameSendCmd(55551, true);
		} else {
			if (svrName != null && lineIndex >= 0) {
				switch (igMainGame.localList[svrIndex].svrList[lineIndex].svrType) {
				case 0:
				case 1:
				case 2:
				case 4:
					igMainGame.oldSvrID = igMainGame.netData.svrID = igMainGame.localList[svrIndex].svrList[lineIndex].locaID;
					igMainGame.nowSvrName = igMainGame.localList[svrIndex].locaName + igMainGame.localList[svrIndex].svrList[lineIndex].locaName;
					if (QQGame.ifQQGame) {
						XiYou.qqGame.getSocketHead(igMainGame.oldSvrID);
					}else{
						// The previous address is kept in serverURLbak before the chosen server's
						// address replaces it.
						MainGame.serverURLbak = MainGame.serverURL;
						MainGame.serverURL = igMainGame.localList[svrIndex].svrList[lineIndex].serverURL;
					}
					igMainGame.ifchangSvr = true;
					// Clearing ogmSex and dropping the connection and friend list makes the
					// reconnect log in from scratch on the new server.
					igMainGame.ogMember.ogmSex = -1;
					igMainGame.netData.disConnection();
					igMainGame.netData = null;
					igMainGame.frienderList
							.removeAllElements();
					igGameValues = 0;
					igGameStatus = 119;
					igMainCanvas.exitDlg();
					break;
				case 3:
					PaySucced = true;
					igMainGame.gameInfo = "此服已满员，请选择其他服。";
					break;
				}
			}
		}
	}

	/**
	 * Position in the current route-2 address list, rotated by state 30 after each success.
	 */
	private int payCount = 0;
	public short payMoneny = 0;

	/**
	 * UIActivity.status tells the form screen which command it serves, so it must be set before
	 * the activity starts; zhuce uses 33329 and login uses 33328.
	 */
	public void zhuce() {
		UIActivity.status = 33329;
		Intent i = new Intent();
		i.setClass(XiYou.activity, UIActivity.class);
		XiYou.activity.startActivity(i);
	}

	public void login() {
		UIActivity.status = 33328;
		Intent i = new Intent();
		i.setClass(XiYou.activity, UIActivity.class);
		XiYou.activity.startActivity(i);
	}

	// 音乐
	public void setMusic(boolean on_off){
		// The choice is saved through writeifFirst before the player is started or released.
		igMainGame.ifAudio = on_off;
		igMainGame.writeifFirst();
		if(on_off){
			igMainCanvas.audioPlayer.initAudioPlayer();
		}else{
			igMainCanvas.audioPlayer.clearAudioPlayer();
		}
	} 
}
