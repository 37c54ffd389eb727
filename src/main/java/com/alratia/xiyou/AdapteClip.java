/*
 * Keeps one scrollable rectangle with its bounds, vertical offset v_Y, selected row lineIndex and
 * pending drag direction pointXY, and draws and hit-tests the lists and grids shown in it,
 * choosing a layout by a numeric status. init(x, y, w, h, type) or initGrid(...) must run first to
 * set the bounds, reset scrolling and pick the step sizes. Drag handlers only record a direction.
 * Each draw call then runs one scroll step that moves v_Y, clamps it and ends the gesture, and
 * draws the visible rows and a scroll bar. Press handlers turn a tap into a row index with the
 * same geometry and act through mg.mgHasttable and mg.gameSendCmd.
 */
package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;
import com.alratia.android.XiYou;
import com.jalvotor.andriod.outService.OpenposServiceHelper;
import com.zaltedex.smk.SMKHelper;

public class AdapteClip {

	/**
	 * Panel images copied from gameui by init(x, y, w, h, type). Statuses 41 and 54 place their
	 * side buttons from the centered width and height of back and from the size of rw_ms or yj_lz.
	 */
	Image back, rw_ms, yj_lz;
	/**
	 * 区块宽高、坐标
	 */
	
	// 剪切区
	
	public int clip_W = 0;
	/**
	 * clip_X, clip_Y, clip_W and clip_H are the list rectangle. Rows are laid out from clip_Y, and
	 * every visibility test compares a row's offset plus v_Y against 0 and clip_H.
	 */
	public int clip_H = 0;
	public int clip_X = 0;
	public int clip_Y = 0;
	/**
	 * Set when a shop owner row is tapped in status 1000 sub-status 0: the owner's name, and a
	 * label chosen from ogmSex 0, 1 or any other value.
	 */
	public String shopName;
	public String shopSex;
	// 画布引用
	
	private MainCanvas mc = null;
	/**
	 * Set once by the constructor. Almost every method reads images, lists and statuses through mc
	 * and sends commands through mg, so both must be non-null before any draw or tap.
	 */
	private MainGame mg = null;
	/**
	 * 指针的当前所指的行
	 */
	
	// 当前所选行
	
	public int lineIndex = 0;
	/**
	 * Distance already scrolled by the current gesture. Each scroll step adds move and ends the
	 * gesture once the total reaches vDistance.
	 */
	private int verticalMove = 0;
	private int horizonMove = 0;
	/**
	 * Total distance one drag gesture may scroll. init(x, y, w, h, type) sets 30 or 100 for the
	 * statuses it lists; any other status keeps the value an earlier call left.
	 */
	private int vDistance = 30;
	/**
	 *	相对偏移的量
	 */
	
	// 滚动轴位置
	
	public int v_Y = 0;
	/**
	 * Pixels v_Y changes per scroll step, which is one step per draw call while a gesture is
	 * active. With move 20 and vDistance 100 a gesture lasts five frames, unless an end of the
	 * list is reached first.
	 */
	private int move = 10;
	/**
	 * Last pointer position seen by the drag handlers; init() sets it to -1. igPointerDragged
	 * compares each new y with oldY to pick a direction.
	 */
	public int oldX = -1;
	public int oldY = -1;
	/**
	 * Pending scroll direction: 0 none, 1 content moves up (v_Y decreases), 2 content moves down.
	 * Drag handlers set it. The scroll-step methods consume it and reset it to 0 when a gesture
	 * ends or an end of the content is reached.
	 */
	private byte pointXY = 0;
	/**
	 * True while no drag has begun since the last release. pointerDraggedSubMenu uses the first
	 * move after that to record the anchor point instead of choosing a direction.
	 */
	public boolean ifKeyUP = true;
	
	//----------------------------------------------------------------------------------------------------
	/**
	 * 当前界面的类型
	 */
	
	// 游戏状态
	
	public int gameStatus = -1;
	/**
	 * Wrapped text lines. addStrbuffer appends every line it produces here without clearing, so
	 * callers clear it first, as drawChat and addVector do.
	 */
	Vector newV = new Vector();
	/**
	 * Shop owner uid stored by a status 1000 sub-status 0 tap, and sent again as playerID when a
	 * goods row is tapped in sub-status 1.
	 */
	public int playerID;
	private int count = 0;
	/**
	 * Both drag handlers act only while the magnitude of this value exceeds 5. igPointerReleased
	 * sets it to 0, so dragging stays off until it is set again.
	 */
	public int pointMoveY = -1;
	// 被选择的格子下标
	
	public int e_select_index = 0;
	/**
	 * Row frame images: unselect for normal rows and select for the highlighted one. Rows are
	 * spaced by the unselect height, and the size difference between the two is halved to center
	 * one over the other.
	 */
	public Image unselect;
	/** beibao */
	
	//选中图片和非选中的图片
	
	public Image select;
	// 格子宽
	
	int cell_W = 0;
	// 格子高
	
	int cell_H = 0;
	// 格子之间的X方向的间隔
	
	int interval1 = 0;
	// 格子之间的Y方向的间隔
	
	int interval2 = 0;
	// 一行能装多少个格子
	
	int gridRowNum = 0;
	// 总格子数
	
	int gridTotalNum = 0;
	/**
	 * Grid geometry from initGrid. gridDispRow is the number of rows that fit, rounded up;
	 * gridExceedRow is the number of rows that do not fit, never negative; gridExceedH is their
	 * height including gaps.
	 */
	int gridDispRow = 0;
	int gridExceedRow = 0;
	int gridExceedH = 0;
	/**
	 * 分別驅動界面其它元素(如按鈕菜單等)時動態構建參數
	 */
	
	public int menuX = 0;
	/**
	 * Submenu rectangle computed by initSubMenu; move_h is the item height it was given. Press
	 * handlers pass menuHeight * (move_h + 3) as the height of the clip that hosts the submenu.
	 */
	public int menuY = 0;
	public int menuWidth = 0;
	public int menuHeight = 0;
	public int move_h = 0;
	//滚动条的图片
	
	public Image scrollBar1 = null;
	/**
	 * Scroll-bar track and thumb images. drawScroll caches them per clip and replaces each with a
	 * resized copy whenever the height it needs changes.
	 */
	public Image scrollBar2 = null;
	/**
	 * Horizontal offset of the scrolling text drawn by drawScrollHori. A row tap resets it to 0,
	 * so a newly selected name starts from its left edge.
	 */
	public int _x = 0;
	/**
	 * Vector.hashCode of the message list that drawChat last wrapped; -1 makes the first call
	 * rebuild newV. The hash is computed from the elements, so a list with the same hash is
	 * treated as unchanged.
	 */
	public int hashcode = -1;
	//定时器计数
	
	public byte time = 0;

	/**
	 * Keeps the canvas and game references only. The frame images stay null until init(x, y, w, h,
	 * type) runs.
	 */
	public AdapteClip(MainCanvas c, MainGame g) {
		mc = c;
		mg = g;
	}

	/**
	 * Sets the rectangle and status, resets scrolling through init(), then picks move and
	 * vDistance; statuses not listed keep whatever values an earlier call left. Example: status 90
	 * gives 30 per frame and 100 per gesture, so verticalMove goes 30, 60, 90, 120 and a drag
	 * scrolls four frames.
	 */
	public void init(int x, int y, int w, int h, int type) {
		clip_X = x;
		clip_Y = y;
		clip_W = w;
		clip_H = h;
		this.gameStatus = type;
		// The reset happens before the step values change, so a clip reused for another status
		// starts at the top with no selection.
		init();
		if (type == 123) {
			move = 10;
			vDistance = 30;
		} else if (type == 41) {
			move = 20;
			vDistance = 100;
		} else if (type == 1029) {
			move = 20;
			vDistance = 100;
		} else if (type == 37) {
			move = 20;
			vDistance = 100;
		} else if (type == 1048) {
			move = 20;
			vDistance = 100;
		} else if (type == 1000) {
			move = 20;
			vDistance = 100;
		} else if (type == 90) {
			move = 30;
			vDistance = 100;
		}
		// The images are fetched from gameui on every call, so gameui and its frame images must
		// exist before any clip is initialised.
		unselect = mc.gamePlaying.gameui.frame_unselect;
		select = mc.gamePlaying.gameui.frame_select;
		back = mc.gamePlaying.gameui.ui_back;
		rw_ms = mc.gamePlaying.gameui.rw_ms;
		yj_lz = mc.gamePlaying.gameui.yj_lz;
	}

	/**
	 * Resets only scroll and selection state. The rectangle, gameStatus, step sizes, cached
	 * scroll-bar images and the chat hash all survive, so a reset chat view keeps its wrapped
	 * lines.
	 */
	public void init() {
		lineIndex = 0;
		verticalMove = 0;
		v_Y = 0;
		oldX = -1;
		oldY = -1;
		pointXY = 0;
		e_select_index = 0;
		ifKeyUP = true;
	}

	/**
	 * Chat view. It wraps the body of each SysMsg into newV and runs one moveXY step over the
	 * wrapped line count. It then draws the lines that overlap the rectangle at a pitch of font
	 * height + 4, in a color chosen from gameui.igGameMenu.
	 */
	private void drawChat(Graphics g, Vector msgs, int gameStatus) {
		g.setClip(clip_X, clip_Y, clip_W, clip_H);
		int start_X = clip_X + 7;
		int start_Y = clip_Y - 5;
		int frame_h = ICanvas.fontHeight + 4;
		int i;
		// rebuild the wrapped line buffer only when the message list changed
		if (hashcode != msgs.hashCode()) {
			// A rebuild clears newV and wraps every message again, so that cost is paid only when
			// the list's hash changes.
			hashcode = msgs.hashCode();
			newV.removeAllElements();
			for (i = 0; i < msgs.size(); i++) {
				// The wrap width leaves 28 px of the rectangle unused, and one message can yield
				// several lines.
				addStrbuffer(((SysMsg) msgs.elementAt(i)).body, clip_W - 28);
			}
		}
		// Scrolling counts wrapped lines, not messages. moveXY uses font height + 4 as the row
		// height when igGameMenu is between -17 and -12 or is 60, which matches frame_h here.
		moveXY(newV.size());
		g.setClip(start_X, start_Y, clip_W, clip_H);
		int clipHeightAdjust = 0;
		// On screens wider than 480 the scroll track is drawn 15 px shorter.
		if (ICanvas.ScreenWidth > 480) {
			clipHeightAdjust = -15;
		}
		mc.stringType = 0;
		int color = 0x000000;
		// Text color is chosen by the current menu value; unmatched menus keep black.
		switch (mc.gamePlaying.gameui.igGameMenu) {
		case -17:
			color = 0xffffff;
			break;
		case -16:
			color = 0xff41e6;
			break;
		case -15:
			color = 0x5cff4b;
			break;
		case -14:
			color = 0xfff663;
			break;
		case -13:
			color = 0x3ff4ff;
			break;
		case -12:
		case 60:
			color = 0xffffff;
			break;
		default:
			break;
		}
	
		g.setColor(color);
		for (i = 0; i < newV.size(); i++) {
			if ((i * frame_h + v_Y >= 0)
					|| ((i + 1) * frame_h + v_Y >= 0)) {
				if (i * frame_h + v_Y <= clip_H) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					String msg = (String)newV.elementAt(i);
					// start_Y + 5 equals clip_Y, so line i is drawn at clip_Y + i * (font height +
					// 4) + v_Y.
					int sy_start = start_Y + 5 + (ICanvas.fontHeight + 4) * i + v_Y;
					mc.drawComplex(g, msg, clip_X + 10, sy_start, color);
				}
			}
		}
		int zoomX = -30;
		if (ICanvas.ScreenWidth > 480)
			zoomX = -35;
		// Content height is the wrapped line count times the line pitch. drawScroll draws nothing
		// when that is less than the track height.
		drawScroll(g, (clip_X + clip_W - 15) + zoomX, start_Y, clip_H + 15
				+ clipHeightAdjust, newV.size() * frame_h, v_Y,
				mc.ac);
	}

	/**
	 * Draws the list for one status code. The gameStatus parameter picks the layout, but the
	 * empty-list message, the chat redirect and moveXY's row height read the field of the same
	 * name, so callers normally pass the same value. Each branch draws only rows that overlap the
	 * rectangle, using select for lineIndex and unselect otherwise, then a scroll bar.
	 */
	public void drawVerticalFrame(Graphics g, Vector lists, int gameStatus) {
		// A null or empty list shows a centered placeholder and returns before any clip is set or
		// any scroll step runs.
		if (lists == null || lists.size() == 0) {
			g.setColor(0x000000);
			if (this.gameStatus == 1065) {
				g.drawString("当前场景没有怪物", clip_X + clip_W / 2, clip_Y + 10, 17);
			} else {
				g.drawString("暂时无内容", clip_X + clip_W / 2, clip_Y + 10, 17);
			}
			return;
		}
		// Chat statuses return early through drawChat, so they skip the full-screen clip reset at
		// the end of this method.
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
		// The row size defaults to the unselect frame, and status 1065 uses a text-height row.
		// Statuses 46, 37 and 1060 leave it 0 here and set frame_h inside their own branches; a
		// null unselect also leaves it 0.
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
		// Runs one scroll step per draw call, sized by the list length. Status 57 calls moveXY
		// again in its branch, so its list advances two steps per frame.
		moveXY(lists.size());
		// Status 1029: friend rows with a status icon, name, intimacy value, and a home label with
		// level.
		if (gameStatus == 1029) {
			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);

					int color = 0xffffff;
					// The select frame is raised by half the height difference so it stays
					// centered on the row. unselect is shifted right by half the width difference
					// so it lines up with select.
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
					newX = clip_X + 30;
					newY = clip_Y
							+ ((unselect.getHeight() - g.getFont().getHeight()) / 2)
							+ i * frame_h + v_Y;

					Member friend = (Member) lists.elementAt(i);
					String name = friend.ogmName;
					// ogmCaimature values 1 to 4 pick icon 6, 7, 5 or 8, and values 5 or 7 pick
					// icon 9. Any other value draws no icon, but the name still starts 45 px
					// further right.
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
					// The name column has a fixed width of six fontWidth units plus 30 px, so the
					// intimacy icon's position does not depend on the name's length.
					newX += ICanvas.fontWidth * 6 + 30;
					g.drawImage(mc.gamePlaying.gameui.ui_Images[4],
							newX, newY, 0);
					newX += mc.gamePlaying.gameui.ui_Images[4]
							.getWidth() + 12;
					String strQingMi = friend.youhaodu + "";
					g.drawString(strQingMi, newX, newY, 0);

					// The label prefix follows the home screen in mc.iCanvas.igGameStatus. Other
					// screens leave only the level text.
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
					// The home label is right-aligned 40 px inside the rectangle's right edge by
					// measuring its width.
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
						// worldImage holds three equal icons side by side: workID 9 takes the
						// first, other odd ids the second and even ids the third. Example: workID
						// 4 copies the region starting at two thirds of the width. A workID of 0
						// or less, or a null workImage, draws no icon.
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
						// Width of one wide character. The sex icon sits six of these widths after
						// the start of the name, which gives a fixed name column.
						int f_w = ICanvas.font.stringWidth("摩");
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
			// Status 41: task titles with a state mark, then the buttons and detail text for the
			// selected task. The detail text uses a second scroll pane, mc.ac1.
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
					if (lists.elementAt(i) != null
							&& lists.elementAt(i) instanceof Assignment) {
						String taskString = ((Assignment) lists.elementAt(i)).missTitile;
						g.setColor(color);
						g.drawString(taskString, clip_X + 30, clip_Y
								+ ((unselect.getHeight() - g.getFont().getHeight()) / 2)
								+ i * frame_h + v_Y, 0);

						// Misstype 0 shows rw_sign[1] and Misstype 1 shows rw_sign[0],
						// right-aligned 20 px inside the select frame and centered on the row.
						// Misstype -1 shows no mark.
						if ((lists.elementAt(i) instanceof Assignment)
								&& ((Assignment) lists.elementAt(i)) != null) {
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
			// The selected task's buttons and detail are drawn even when its row is scrolled out
			// of view. lineIndex must be a valid index, because elementAt throws otherwise.
			if ((lists.elementAt(lineIndex) instanceof Assignment)
					&& ((Assignment) lists.elementAt(lineIndex)) != null) {
				if (((Assignment) lists.elementAt(lineIndex)).Misstype == -1) {
					if (((Assignment) lists.elementAt(lineIndex)).findType > -1) {
						// rw_xl appears for Misstype -1 when findType is 0 or differs from
						// mg.copyType; rw_wc appears for Misstype 0. Each is placed relative to
						// the centered back image at the right edge of the rw_ms panel, with the
						// clip narrowed to the image.
						if (((Assignment) lists.elementAt(lineIndex)).findType == 0
								|| mg.copyType != ((Assignment) lists
										.elementAt(lineIndex)).findType) {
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

			// Bottom limit passed to drawTaskBg1: 54 px below the top of the centered back image,
			// plus 238 on screens wider than 480 or 191 otherwise.
			int hhh = 0;
			if (ICanvas.ScreenWidth > 480) {
				hhh = (ICanvas.ScreenHeight - back.getHeight() >> 1) + 54 + 238;
			} else {
				hhh = (ICanvas.ScreenHeight - back.getHeight() >> 1) + 54 + 191;
			}
			// The detail text is placed with mc.ac1's v_Y and clip_Y. mc.ac1.moveH then advances
			// that pane's scroll using the measured text height mc.maxHeight, so both panes scroll
			// during the same draw call.
			mc.drawTaskBg1(g, (Assignment) lists.elementAt(lineIndex),
					(ICanvas.ScreenWidth - back.getWidth() >> 1) + 7
							+ mc.gamePlaying.gameui.rw_choice[0].getWidth() * 3 + 7,
					(ICanvas.ScreenHeight - back.getHeight() >> 1)
							+ 32 + 25 + mc.ac1.v_Y + 10,
					rw_ms.getWidth() - 14, mc.ac1.clip_Y, hhh);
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
					// A sender wider than nine wide characters scrolls horizontally on the
					// selected row. On other rows it shows its first nine characters followed by
					// "..".
					if (g.getFont().stringWidth(from) > g.getFont()
							.stringWidth("哈") * 9) {
						if (i == lineIndex) {
							drawScrollHori(g, from, clip_X + 70, clip_Y
									+ ((unselect.getHeight() - g.getFont().getHeight()) / 2)
									+ i * frame_h + v_Y,
									g.getFont().stringWidth("哈") * 9,
									g.getFont().getHeight());
						} else {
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
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					// The icon depends on the message type: types 2 and 4/56 have fixed icons, and
					// any other type shows an opened or closed envelope chosen by isRead.
					int type = ((SysMsg) lists.elementAt(i)).type;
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

			// A second pass draws the action buttons for the selected mail only, wherever it is
			// scrolled. Each button lies outside the list, so the clip is narrowed to that button
			// first. Types 1, 2, 4/9/56, 55/57/99, 50 to 54/58 to 60 and 101/102 each get their
			// own button or pair of buttons; other types get none.
			for (int i = 0; i < lists.size(); i++) {
				int type = ((SysMsg) lists.elementAt(i)).type;
				if (lineIndex == i) {
					switch (type) {
					case 1:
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
			// Status 1028 is drawn by drawPK, which draws its own scroll bar.
			drawPK(g, lists, frame_h);

		} else if (gameStatus == 47) {
			// Status 47 has several sub-views chosen by gameui.gameMenuSubStatus. Sub-status 1
			// shows nine label rows: the first eight take their values from the list and the ninth
			// shows a rank name.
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
							// isColonel values 1 to 5 each map to a rank name. Any other value
							// leaves the ninth value blank.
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
						// Rows 1, 2 and 3 use label images 3, 1 and 2. Every other row uses the
						// label image with its own index.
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
				// Sub-status 2: up to five rows, each drawn only if the list has an entry for it.
				// Row 0's label is bh_war_text[0] when isWar is 1 and bh_war_text[1] otherwise;
				// later rows use index i + 1.
				frame_h = ICanvas.fontHeight + 4;
				int count = 5;
				for (int i = 0; i < count; i++) {
					if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
							+ v_Y >= 0))
							&& (i * frame_h + v_Y <= clip_H)) {
						if (i < lists.size()) {
							String info = (String) lists.elementAt(i);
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
				// Sub-statuses 4 and 12 to 15: one rich-text line per entry, drawn by drawSpecial
				// with "$" and "@" as its markers.
				frame_h = ICanvas.fontHeight + 4;

				g.setColor(0x803922);
				for (int i = 0; i < lists.size(); i++) {
					if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
							+ v_Y >= 0))
							&& (i * frame_h + v_Y <= clip_H)) {
						String info = (String) lists.elementAt(i);
						mc.drawSpecial(g, info, "$", "@", clip_X + 5,
								clip_Y + 1 + (ICanvas.fontHeight + 4) * i
										+ v_Y, 0x803922, 0, 0, 0, 0);
					}
				}

			} else if (mc.gamePlaying.gameui.gameMenuSubStatus >= 7
					&& mc.gamePlaying.gameui.gameMenuSubStatus <= 9) {
				// Sub-statuses 7 to 9: guild member rows with name, sex icon, level and
				// contribution. ogmIfOnline 1 draws the name in grey.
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
							// Example: clip_Y 100, start 90 and an icon 20 px high give a clip
							// starting at 100 that is 10 px high. A row wholly above the top, or
							// starting below the bottom, gets height -1.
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
						g.setClip(ICanvas.font.stringWidth(name) + newX,
								clip_start, mc.xingbie.getWidth() / 2,
								height);
						// The whole two-icon sex image is drawn, shifted left by half its width
						// when ogmSex is not 0. The half-width clip therefore shows the left icon
						// for 0 and the right icon otherwise.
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
				// Sub-statuses 10 and 16: names with two icons at the row's right end, 46 then 47.
				// igPointerPressed tests taps against these same x positions.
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
				// Sub-status 17: names come from mg.banghuiName by row index, so that array must
				// be at least as long as the list.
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
						String name = mg.banghuiName[i];
						int start = i * frame_h + newY + v_Y;
						int newY1 = newY - 3 + i * frame_h + v_Y;
						g.setClip(clip_X, clip_Y, clip_W, clip_H);
						g.setColor(0x731c02);
						g.drawString(name, newX, newY1, 0);
					}
				}
			}
			// The scroll height uses frame_h. That is font height + 4 for sub-statuses 1, 2, 4 and
			// 12 to 15, and the unselect height for the others.
			drawScroll(g, clip_X + clip_W, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);
		} else if (gameStatus == 106) {

			// Status 106: member rows with a lock icon when isSeverLock is 1, a work icon, name,
			// sex icon and level.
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
						g.setClip(clip_X, clip_Y, clip_X + 20 + frame_w + 5
								+ mc.gamePlaying.gameui.ui_Images[0]
										.getWidth(), clip_H);
						g.drawImage(
								mc.gamePlaying.gameui.ui_Images[0],
								clip_X + 20 + frame_w + 5, clip_Y + 10 + i
										* frame_h + v_Y, 0);
					}
					int height = mc.worldImage.getHeight();
					int start = i * frame_h + newY + v_Y;
					int newY1 = newY - 3 + i * frame_h + v_Y;
					int clip_start = start;

					if (mc.gamePlaying.workImage != null
							&& member.workID > 0) {
						// The clip is trimmed to the part of the work icon inside the rectangle. A
						// row lying entirely above or below gets height -1 and draws no icon.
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
							g.setClip(newX, clip_start,
									mc.worldImage.getWidth() / 3,
									height);
							// worldImage is drawn whole and shifted left by 0, one third or two
							// thirds of its width, so the one-third-wide clip shows the chosen
							// icon.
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
			// Status 76: goods names only.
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
			// Status 90. For popup sub-statuses 0 to 6, other than 3 and 5, the rows are framed
			// names from mg.banghuiName. Otherwise each entry is a plain line, and frame_h becomes
			// font height + 4, which the visibility test and the scroll height use from then on.
			for (int i = 0; i < lists.size(); i++) {
				if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
						+ v_Y >= 0))
						&& (i * frame_h + v_Y <= clip_H)) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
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
						frame_h = g.getFont().getHeight() + 4;
						String npcFun = (String) lists.elementAt(i);
						g.drawString(npcFun, clip_X + 10, clip_Y + 1
								+ (g.getFont().getHeight() + 4) * i + v_Y, 0);
					}
				}
			}
			// This pane caches its scroll-bar images on mc.ac1.
			drawScroll(g, clip_X + clip_W - 15, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac1);

		} else if (gameStatus == 1034) {
			// Status 1034: each row shows the item icon from MainCanvas.getEquipImg and its
			// description. No scroll bar is drawn.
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
			// Status 46: exactly eight label rows using list entries 0 to 7, at a pitch of font
			// height + 9. moveXY uses the same height when gameui.igGameMenu is 46.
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
			// Status 37: crafting queue. Rows are 45 px, or 56 on screens wider than 480 (45 * 5 /
			// 4); moveXY and igPointerPressed use the same height for this status.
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
						// isActo 2 adds the count after an "X". The switch then shows a waiting
						// label (0), a live countdown (1), or a done label (2) with the action
						// button that fits the viewer.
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
							// For a finished item, the land owner always sees the collect button.
							// A visitor sees it while stat is 0 and a taken label when stat is 1.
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
							// getTime must run once per frame for every counting row. It drives
							// the countdown that hechengInfo formats, and a true result ends the
							// draw.
							boolean time = getTime((Goods) lists.elementAt(i));
							if (mc.gameHome.playerLandID == mg.ogMember.ogmUID) {
								// hechengInfo is called twice per counting row per frame, once for
								// the text and once for its width. It can send 34102 when the
								// remaining time has no days and zero seconds.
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
								// A visitor's button depends on the room type: bangchu for 2,
								// zhulian for 5 or 6, and none for other types.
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
							// When a timer runs out, the item uid and the row and next-row indexes
							// are stored and 34103 is sent. The method then returns at once,
							// skipping the remaining rows, the scroll bar and the final clip reset
							// for this frame.
							if (time) {
								mg.mgHasttable.put("EquipUIDD", ""
										+ ((Goods) lists.elementAt(i)).EquipUIDD);
								mg.mgHasttable.put("nowIndex", ""
										+ i);
								mg.mgHasttable.put("nextIndex", ""
										+ (i + 1));
								mg.gameSendCmd(34103, true);
								return;
							}
						}
					}
				}
			}
			drawScroll(g, clip_X + clip_W + 5 - 10, clip_Y, clip_H, lists.size()
					* frame_h, v_Y, mc.ac);
		} else if (gameStatus == 57) {
			// Status 57: ranking rows with rank number, level, name, work icon and sex icon.
			g.setClip(clip_X, clip_Y, clip_W, clip_H);

			newX = clip_X + 26 + 2;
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
					// The "NPCID" entry in mg.mgHasttable must be a string that parses as an int.
					// When it is 4, the level is shown without the "LV." prefix.
					if(Integer.parseInt((String)mg.mgHasttable.get("NPCID")) == 4){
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
					// Columns shift on wide screens: the level goes at +51 and the name at +132,
					// otherwise at +41 and +106. A level string wider than "LV.65" scrolls on the
					// selected row and is cut to five characters plus ".." elsewhere.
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
					// Work and sex icon x offsets are 203 and 255, or 253 and 318 on wide screens
					// after the 5/4 scale with integer division.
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
			// Status 1047: a sender list whose selected row also draws buttons by type. Type 101
			// shows yj_tj while the list has fewer than four entries. Type 102 does the same and
			// always shows yj_sc.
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
						int type = ((SysMsg) lists.elementAt(i)).type;
						switch (type) {
						case 101:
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
			// Status 77: sender names only, 30 px from the rectangle's left edge.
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
			// Status 1051 is drawn by drawBagFriend, which caches its scroll bar on mc.ac1.
			drawBagFriend(g, lists, frame_h);
		} else if (gameStatus == 1048) {
			// Status 1048 draws only in sub-statuses 0 and 2. Each row shows the name at the left,
			// a count centered in the frame, and a price right-aligned with a margin of 15 px plus
			// zoom.
			if (mc.gamePlaying.gameui.gameMenuSubStatus == 0
					|| mc.gamePlaying.gameui.gameMenuSubStatus == 2) {
				int zoom = 15;
				if (ICanvas.ScreenWidth > 480) {
					zoom = 20;
				}
				for (int i = 0; i < lists.size(); i++) {
					// A row is drawn when its top or bottom edge is at or below the list top. With
					// frame_h 40 and v_Y -10, row 0 (-10 to 30) is drawn, clipped at the top.
					if (((i * frame_h + v_Y >= 0) || ((i + 1) * frame_h
							+ v_Y >= 0))
							&& (i * frame_h + v_Y <= clip_H)) {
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
			// Status 1052: each entry is a String array. Element 1 is centered as the text, and
			// element 2 equal to "1" adds an icon at the row's left.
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
			// Status 1000: the row count comes from lists, but each row's data comes from
			// mc.cmdDatas at the same index, so mc.cmdDatas must hold at least as many entries.
			// Positions are derived from the centered ui_back image rather than from the
			// rectangle.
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
						// The label comes from ogmSex: 0 and 1 have their own labels, and any
						// other value gets the third.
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
						// The scroll bar is drawn inside the loop, once for each visible row,
						// always with the same arguments.
						drawScroll(g, clip_X + clip_W, clip_Y, clip_H, lists
								.size()
								* frame_h, v_Y,
								mc.ac);
					} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 1
							|| mc.gamePlaying.gameui.gameMenuSubStatus == 2) {
						OMember bbl = ((OMember) mc.cmdDatas.elementAt(i));
						String goodsName = bbl.ogmName;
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
			// Status 1053: player rows from mc.cmdDatas with work icon, name, sex icon, level and
			// work name. workName is indexed by workID directly.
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
			// Status 1060: two columns per row, each centered in half of bet_rec_bg's width, with
			// EquipNum on the left and the literal "100" on the right. The row pitch is font
			// height + 10, scaled by 5/4 on wide screens, as in moveXY.
			Image bet_rec_bg = mc.gamePlaying.gameui.bet_rec_bg;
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
			// drawVerticalFrame1 draws statuses 1064 and 1065 and returns false. For any other
			// status it returns true, and drawOthers handles 7, 8 and 100.
			drawOthers(g, lists, gameStatus);
		}

		// Restores a full-screen clip so later drawing is not cut to this list.
		g.setClip(0.0F, 0.0F, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
	}

	/**
	 * Draws status 1028 by gameui sub-status. 0 and 2 show a player list; 3 shows a grid of three
	 * items per row from mc.myFaBao; 5 and 6 show a friend list; 4 and 7 show a parts list with
	 * action buttons on the selected row. A scroll bar follows whichever branch ran.
	 */
	public void drawPK(Graphics g, Vector VKM, int frame_h) {
		int sx_start = 0;
		int sy_start = 0;
		int color = 0xFFFFFF;
		if (mc.gamePlaying.gameui.gameMenuSubStatus == 2 || mc.gamePlaying.gameui.gameMenuSubStatus == 0) {
			for (int i = 0; i < VKM.size(); i++) {
				// only rows that are at least partly inside the clip are drawn
				if ((i*frame_h+v_Y >= 0 || (i+1)*frame_h+v_Y >= 0) && i*frame_h+v_Y <= clip_H) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					Member pk = (Member) VKM.elementAt(i);
					if (lineIndex == i) {
						color = 0x731C02;
						g.drawImage(select, clip_X, clip_Y
								- (select.getHeight()-unselect.getHeight())/2
								+ i * frame_h+v_Y, 0);
						// The highlighted player's uid is written to mg.mgHasttable on every
						// frame, so it always holds the row highlighted on the last drawn frame.
						mg.mgHasttable.put("playerID", new StringBuilder().append(pk.ogmUID).toString());
					} else {
						color = 0xFFFFFF;
						g.drawImage(unselect, clip_X+(select.getWidth()-unselect.getWidth())/2, clip_Y
								+ i * frame_h+v_Y, 0);
					}
					sx_start = clip_X;
					sy_start = clip_Y+(unselect.getHeight()-ICanvas.fontHeight)/2 + i
							* frame_h+v_Y;
					g.setColor(color);
					String string_Name = pk.ogmName;
					String string_Level = "LV:" + pk.ogmLevel;
					new StringBuilder(String.valueOf(pk.youhaodu)).toString();
					if (mc.gamePlaying.workImage!=null&&pk.workID>0) {
						
						if (pk.workID==9) {
							g.drawRegion(mc.worldImage, 0, 
									0, mc.worldImage.getWidth()/3, mc.worldImage.getHeight(), 0, 
									sx_start+35, sy_start, 0);
						}else{
							if (pk.workID%2==1) {
								g.drawRegion(mc.worldImage, mc.worldImage.getWidth()/3, 
										0, mc.worldImage.getWidth()/3, mc.worldImage.getHeight(), 0, 
										sx_start+35, sy_start, 0);
							}else if (pk.workID%2==0) {
								g.drawRegion(mc.worldImage, mc.worldImage.getWidth()*2/3, 
										0, mc.worldImage.getWidth()/3, mc.worldImage.getHeight(), 0, 
										sx_start+35, sy_start, 0);
							}
						}
					}
					g.setColor(color);
					g.drawString(string_Name, sx_start+10 + 35+mc.worldImage.getWidth()/3, sy_start, 0);
					
					// gender icon: left half of the image for ogmSex 0, right half otherwise
					if (pk.ogmSex == 0) {
						g.drawRegion(mc.xingbie, 
								0, 0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, sx_start+10 + 45+mc.worldImage.getWidth()/3+ ICanvas.font.stringWidth(string_Name), sy_start, 0);
					} else {
						g.drawRegion(mc.xingbie, 
								mc.xingbie.getWidth()/2, 0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, sx_start+10 + 45+mc.worldImage.getWidth()/3+ ICanvas.font.stringWidth(string_Name), sy_start, 0);	
					}
					g.drawString(string_Level, sx_start+10 + 55+mc.worldImage.getWidth()/3+ ICanvas.font.stringWidth(string_Name)+mc.xingbie.getWidth()/2, sy_start, 0);
				}
			}
		} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 3) {
			// Integer division drops a partial last row: seven items give two rows, and the
			// seventh item is not drawn. Only the first row can show the highlighted image, at
			// column lineIndex. Names come from mc.myFaBao, not from VKM.
			for (int j = 0; j < VKM.size()/3; j++) {
				for (int i = 0; i < 3; i++) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					if (lineIndex == i && j == 0) {
						g.drawImage(mc.gamePlaying.gameui.g_s_points_03, clip_X
								+ (mc.gamePlaying.gameui.g_s_points_03.getWidth() + 15) * i,clip_Y
								+ (mc.gamePlaying.gameui.g_s_points_02.getHeight() + 20) * j, 0);
					} else {
						g.drawImage(mc.gamePlaying.gameui.g_s_points_02, clip_X
								+ (mc.gamePlaying.gameui.g_s_points_02.getWidth() + 15) * i, clip_Y
								+ (mc.gamePlaying.gameui.g_s_points_02.getHeight() + 20) * j, 0);
					}
					g.drawString(((Goods) mc.myFaBao.elementAt(j*3+i)).EquipName,
							clip_X
									+ (mc.gamePlaying.gameui.g_s_points_02.getWidth() + 15)
									* i, clip_Y
									+ (mc.gamePlaying.gameui.g_s_points_02.getHeight() + 20)
									* j
									+ mc.gamePlaying.gameui.g_s_points_02.getHeight(), 0);
				}
			}
		}else if (mc.gamePlaying.gameui.gameMenuSubStatus == 5 || mc.gamePlaying.gameui.gameMenuSubStatus == 6) {
			for (int i = 0; i < VKM.size(); i++) {
				if ((i*frame_h+v_Y >= 0 || (i+1)*frame_h+v_Y >= 0) && i*frame_h+v_Y <= clip_H) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					if (lineIndex == i) {
						color = 0x731C02;
						g.drawImage(select, clip_X, clip_Y
								- (select.getHeight()-unselect.getHeight())/2
								+ i * frame_h+v_Y, 0);
					} else {
						color = 0xFFFFFF;
						g.drawImage(unselect, clip_X+(select.getWidth()-unselect.getWidth())/2, clip_Y
								+ i * frame_h+v_Y, 0);
					}
					sx_start = clip_X+40;
					sy_start = clip_Y+(unselect.getHeight()-ICanvas.fontHeight)/2 + i
							* frame_h+v_Y;
					Member pk = (Member) VKM.elementAt(i);

					// The name is prefixed with the bracketed work name indexed by workID. The sex
					// icon sits after a fixed column of ten fontWidth units plus 20 px.
					String string_Name = "["
							+ mc.gamePlaying.workName[pk.workID] + "]";
					string_Name += pk.ogmName;
					g.setColor(color);
					g.drawString(string_Name,  sx_start, sy_start, 0);
					sx_start += ICanvas.fontWidth*10 + 20;
					
					// gender icon: left half of the image for ogmSex 0, right half otherwise
					if (pk.ogmSex == 0) {
						g.drawRegion(mc.xingbie, 0, 
								0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, sx_start, sy_start, 0);
					} else {
						g.drawRegion(mc.xingbie, mc.xingbie.getWidth()/2, 
								0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, sx_start, sy_start, 0);
					}
					
					sx_start += 50;
					g.drawString("LV:" + pk.ogmLevel,sx_start, sy_start, 0);
				}
			}
		}else if (mc.gamePlaying.gameui.gameMenuSubStatus == 4 || mc.gamePlaying.gameui.gameMenuSubStatus == 7) {
		
			for (int i = 0; i < VKM.size(); i++) {
				if ((i*frame_h+v_Y >= 0 || (i+1)*frame_h+v_Y >= 0) && i*frame_h+v_Y <= clip_H) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);

					Goods gd = (Goods) VKM.elementAt(i);
					if (lineIndex == i) {
						color = 0x731C02;
						g.drawImage(select, clip_X, clip_Y
								- (select.getHeight()-unselect.getHeight())/2
								+ i * frame_h+v_Y, 0);
					} else {
						color = 0xFFFFFF;
						g.drawImage(unselect, clip_X+(select.getWidth()-unselect.getWidth())/2, clip_Y
								+ i * frame_h+v_Y, 0);
					}

					sx_start = clip_X + 45;
					sy_start = clip_Y+(unselect.getHeight()-ICanvas.fontHeight)/2 + i
							* frame_h+v_Y;
					String string_Name = gd.EquipName + "(" + gd.ifDie + ")";

					g.setColor(color);
					// Width left for the name before the two buttons. Example: clip_X 0, clip_W
					// 400, both buttons 60 wide and sx_start 45 give 400 - 70 - 80 - 45 - 5 = 200.
					int clipw = clip_X + clip_W 
				    - mc.gamePlaying.gameui.duobaoduobao.getWidth()-10
					- mc.gamePlaying.gameui.duobaoshouhu.getWidth()-20 - sx_start - 5;

					// names too wide for the space left of the buttons scroll on the selected row
					if (g.getFont().stringWidth(string_Name) > clipw && gd.ifDie > 0) {
						if (i == lineIndex) {
							drawScrollHori(g, string_Name, 
									sx_start, sy_start, clipw, ICanvas.font.getHeight());
						} else {
							g.drawString(string_Name, sx_start, sy_start, 0);
						}
					} else {
						g.drawString(string_Name, sx_start, sy_start, 0);
					}
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					sy_start = clip_Y+(unselect.getHeight()-mc.gamePlaying.gameui.duobaoshouhu.getHeight())/2 + i
					* frame_h+v_Y;
					// Buttons appear on the selected row only: duobaoduobao always, and
					// duobaoshouhu when ifDie is above 0. igPointerPressed checks taps against
					// matching rectangles.
					if (lineIndex == i) {
						if (gd.ifDie > 0) {
							g.drawImage(mc.gamePlaying.gameui.duobaoshouhu, clip_X + clip_W 
								    - mc.gamePlaying.gameui.duobaoduobao.getWidth()-10
									- mc.gamePlaying.gameui.duobaoshouhu.getWidth()-20,  sy_start, 0);
						}
						g.drawImage(mc.gamePlaying.gameui.duobaoduobao, clip_X + clip_W 
							    - mc.gamePlaying.gameui.duobaoduobao.getWidth()-30,  sy_start, 0);
					}
				}
			}
		}
		drawScroll(g, clip_X+clip_W-15, clip_Y, clip_H, VKM.size()*frame_h, v_Y, mc.ac);		
	}
		
	/**
	 * Passes the list height VKM.size() * h and the current offset to gameui.drawgundong, which
	 * draws the scroll indicator.
	 */
	public void drawTrangle(Graphics g,Vector VKM,int h){

		mc.gamePlaying.gameui.drawgundong(g, clip_X+clip_W-15, clip_Y,
				clip_H, VKM.size() * h, v_Y);
	}
	
	

	/**
	 * Guild info panel: seven fixed label rows, each reading its value from VKM by index, with
	 * labels 3, 1 and 2 for rows 1 to 3 as in status 47 sub-status 1. A null or empty VKM draws
	 * nothing, and visible rows need entries up to index 6.
	 */
	public void drawOtherInfo(Graphics g, Vector VKM, int gameStatus) {
		if (VKM == null) {
			return;
		}
		if(VKM.size() == 0){
			return;
		}

		g.setClip(clip_X, clip_Y, clip_W, clip_H);
		moveXY(VKM.size());
		int image_h = ICanvas.fontHeight+4;
		for (int i = 0; i <7; i++) {
			if ((i*image_h+v_Y >= 0 || (i+1)*image_h+v_Y >= 0) && i*image_h+v_Y <= clip_H) {
				String gd = (String) VKM.elementAt(i);
				if(i==1){
					g.drawImage(mc.gamePlaying.gameui.bh_info_text[3], clip_X,
							clip_Y+5 + (ICanvas.fontHeight+4) * i+v_Y, 0);
				}else if(i==2){
					g.drawImage(mc.gamePlaying.gameui.bh_info_text[1], clip_X,
							clip_Y+5 + (ICanvas.fontHeight+4) * i+v_Y, 0);
				}else if(i==3){
					g.drawImage(mc.gamePlaying.gameui.bh_info_text[2], clip_X,
							clip_Y+5 + (ICanvas.fontHeight+4) * i+v_Y, 0);
				}else{
					g.drawImage(mc.gamePlaying.gameui.bh_info_text[i], clip_X,
							clip_Y+5 + (ICanvas.fontHeight+4) * i+v_Y, 0);
				}
				
				g.setColor(0xA46843);
				g.fillRoundRect(clip_X+46, clip_Y+2+(ICanvas.fontHeight+4)*i+v_Y, 122, ICanvas.fontHeight+2, 10, 10);
				g.setColor(0xFFF3D6);
				g.drawString(gd, clip_X + 50, clip_Y +1+ (ICanvas.fontHeight+4) * i+v_Y, 0);
			}
		}
		drawScroll(g, clip_X+clip_W-15, clip_Y, clip_H, VKM.size()*image_h, v_Y, mc.ac);
	}
	
	/**
	 * Centered pop-up menu. The frame and rows are laid out from the screen size, MenuH visible
	 * rows (at most four) and the widest item, with a pitch of frame height + 3 per item.
	 * Scrolling uses this clip's v_Y and lineIndex, and the scroll bar caches its images on mc.ac1
	 * or mc.ac2.
	 */
	public void drawSubMenu(Graphics g, String[] VKM) {
		
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		int image_h = mc.gamePlaying.gameui.frame_unselect.getHeight();
		int image_w = mc.gamePlaying.gameui.frame_unselect.getWidth();
		
		int sx_start = 0;
		int sy_start = 0;
		int color = 0xFFFFFF;
		int backWidth = ICanvas.ScreenWidth;
		int MenuH = (ICanvas.ScreenHeight-30)/image_h-1;
		// at most four rows are shown at once
		MenuH = 4;
		if(VKM.length < MenuH){
			MenuH = VKM.length;
		}
		// The menu width is at least five fontWidth units and grows to fit the widest item.
		int MenuWidth = 5*ICanvas.fontWidth;
		for(int i = 0;i < VKM.length;i++){
			if(ICanvas.font.stringWidth(VKM[i]) > MenuWidth){
				MenuWidth = ICanvas.font.stringWidth(VKM[i]);
			}
		}
		int gunWidth1 = 7;
		int gunHeight1 = 7;
		// Left edge of the rows, centered with a 7 px allowance. Example: screen width 480 and
		// MenuWidth 100 give 4 + 373 / 2 = 190.
		sx_start = 4+(ICanvas.ScreenWidth-MenuWidth-gunWidth1)/2;
		sy_start =(ICanvas.ScreenHeight-MenuH*image_h)/2;
		int gunHeight = 17;
		
		int lineWidth = 4;
		int lineHeight = 4;
		
		// nested rounded frames behind the menu
		g.setColor(0xE4884A);
		// Five rounded rectangles drawn from the outside in, each inset by 3 to 4 px, form the
		// menu frame. All share the same height base of MenuH rows plus fixed padding.
		g.fillRoundRect((backWidth - MenuWidth - gunWidth1)/2-16, sy_start+gunHeight1-22, MenuWidth+gunWidth1+32, MenuH*image_h+10+gunHeight / 2+32, 10,10);
		g.drawRoundRect((backWidth - MenuWidth - gunWidth1)/2-16, sy_start+gunHeight1-22, MenuWidth+gunWidth1+32, MenuH*image_h+10+gunHeight / 2+32, 10,10);
		
		g.setColor(0xECB04F);
		g.fillRoundRect((backWidth - MenuWidth - gunWidth1)/2-13, sy_start+gunHeight1-19, MenuWidth+gunWidth1+26, MenuH*image_h+10+gunHeight / 2+26, 10,10);
		g.drawRoundRect((backWidth - MenuWidth - gunWidth1)/2-13, sy_start+gunHeight1-19, MenuWidth+gunWidth1+26, MenuH*image_h+10+gunHeight / 2+26, 10,10);
		
		g.setColor(0xAB812C);
		g.fillRoundRect((backWidth - MenuWidth - gunWidth1)/2-10, sy_start+gunHeight1-16, MenuWidth+gunWidth1+20, MenuH*image_h+10+gunHeight / 2+20, 10,10);
		g.drawRoundRect((backWidth - MenuWidth - gunWidth1)/2-10, sy_start+gunHeight1-16, MenuWidth+gunWidth1+20, MenuH*image_h+10+gunHeight / 2+20, 10,10);
		
		g.setColor(0xAC927E);
		g.fillRoundRect((backWidth - MenuWidth - gunWidth1)/2-7, sy_start+gunHeight1-7-6, MenuWidth+gunWidth1+14, MenuH*image_h+10+gunHeight / 2+14, 10,10);
		g.drawRoundRect((backWidth - MenuWidth - gunWidth1)/2-7, sy_start+gunHeight1-7-6, MenuWidth+gunWidth1+14, MenuH*image_h+10+gunHeight / 2+14, 10,10);
		
		g.setColor(0xE6D7BD);
		g.fillRoundRect((backWidth - MenuWidth - gunWidth1)/2-3, sy_start+gunHeight1-3-6, MenuWidth+gunWidth1+6, MenuH*image_h+10+gunHeight / 2+6, 10,10);
		
		g.setClip(clip_X, clip_Y, clip_W, clip_H);
		moveXY(VKM.length);
		for (int i = 0; i < VKM.length; i++) {			
			String gd = VKM[i];
			if (lineIndex == i) {
				g.setColor(0xFFA549);
				// The selected row is widened by lineWidth - 2 and made taller by lineHeight. Its
				// fill starts at sx_start - 1 but its outline at sx_start - 10. Other rows use the
				// plain width and frame height.
				int atempY = lineIndex*(image_h+lineHeight-1)+sy_start+5-lineHeight/2;
				g.fillRoundRect(sx_start-1, atempY+v_Y, MenuWidth + lineWidth-2,
						image_h + lineHeight, 8, 8);
				int atempY1 = lineIndex*(image_h+lineHeight-1)+sy_start+5-lineHeight/2;
				g.drawRoundRect(sx_start-10, atempY1+v_Y, MenuWidth + lineWidth-2,
						image_h + lineHeight, 8, 8);
				color = 0xE4FF77;
			} else {
				g.setColor(0xD1BFA7);
				int atempY = sy_start+5+(image_h+lineHeight-1)*i;
				g.fillRoundRect(sx_start, atempY+v_Y,MenuWidth, image_h, 8, 8);
				int atempY1 = sy_start+5+(image_h+lineHeight-1)*i;
				g.drawRoundRect(sx_start, atempY1+v_Y,MenuWidth, image_h, 8, 8);
				color = 0x846351;
			}
			g.setColor(color);
			String gstring = gd;
			int TextHeight = (image_h - ICanvas.fontHeight)/2;
				// Text is centered horizontally within MenuWidth and vertically within the frame
				// height.
				g.drawString(gstring,sx_start+(MenuWidth - ICanvas.font.stringWidth(gstring))/2,sy_start+5+(image_h+lineHeight-1)*i+TextHeight+v_Y, 20);
		}
		g.setClip(clip_X, clip_Y-40, clip_W, clip_H+80);
		// Scroll-bar images are cached on mc.ac1 when igGameMenu is 47 with sub-status 8, and on
		// mc.ac2 otherwise.
		if (mc.gamePlaying.gameui.igGameMenu == 47 && 
				mc.gamePlaying.gameui.gameMenuSubStatus == 8) {
			drawScroll(g, clip_X+clip_W+10, clip_Y, clip_H, VKM.length*image_h, v_Y, mc.ac1);
		}else{
			drawScroll(g, clip_X+clip_W+10, clip_Y, clip_H, VKM.length*image_h, v_Y, mc.ac2);
		}
	}
	
	/**
	 * Maps a tap to a submenu item using the items in mc.middleStr, which initSubMenu sets, a
	 * width of five fontWidth units, and an item pitch of image height + 3. It then runs the
	 * action for this clip's status: 47, 90 or 51. A tap on no item changes nothing.
	 */
	public void pointerSubMenu(int x, int y) {
		int MenuWidth = 5*ICanvas.fontWidth;
		int image_h = mc.gamePlaying.gameui.frame_unselect.getHeight();
		int MenuH = 4;
		if(mc.middleStr.length < MenuH){
			MenuH = mc.middleStr.length;
		}
		int sx_start = 4+(ICanvas.ScreenWidth-MenuWidth-7)/2;
		int sy_start = 5+(ICanvas.ScreenHeight-MenuH*image_h)/2;
		
		for (int i = 0; i < mc.middleStr.length; i++) {
			int atempY = sy_start+5+(image_h+3)*i;
			// The comparisons are strict, so a tap exactly on a row boundary selects neither row.
			if(x > sx_start && x < sx_start+MenuWidth
					&& y > (atempY+v_Y)&& y < (atempY+v_Y+image_h+3)){
				lineIndex = i;
					if (gameStatus == 47){
						mc.banghuiSubKey();
					}else if (gameStatus == 90) {
						mc.gamePlaying.gamePopUp.doBangHuiList(lineIndex);
					}else if (gameStatus == 51) {
						mc.gamePlaying.gamePopUp.doDrank(lineIndex);
					}
			}
		}
	}

	
	/**
	 * Submenu drag. The first qualifying move after a release stores the anchor. Later moves more
	 * than 5 px from it set the direction and move the anchor; smaller moves keep it, so slow
	 * drags add up. Example: anchor 200, y 203 does nothing, then y 207 sets pointXY 2 and moves
	 * the anchor to 207.
	 */
	public void pointerDraggedSubMenu(int x, int y){
		if(mc.isCollide(x, y, clip_X, clip_Y, clip_W, clip_H)
				&& Math.abs(pointMoveY) > 5){
			if(ifKeyUP){
				ifKeyUP = false;
				oldX = x;
				oldY = y;
			}else{
				// 1: dragged up, 2: dragged down
				if(y - oldY < 0 && Math.abs(y - oldY) > 5){
					pointXY = 1;
				}else if(y - oldY > 0 && Math.abs(y - oldY) > 5){
					pointXY = 2;
				}
				if(Math.abs(y - oldY) > 5){
					oldY = y;
				}
			}
		}
	}
	
	/**
	 * A release ends the drag: the next drag starts a new anchor, and pointMoveY 0 keeps both drag
	 * handlers inactive.
	 */
	public void igPointerReleased(int pointerX, int pointerY) {
		ifKeyUP = true;
		pointMoveY = 0;
	}
	
	/**
	 * Handles a tap inside the rectangle. It finds the row count for the status and the row size,
	 * then the row under the tap, selects that row and runs the status-specific action. That
	 * action is usually a command sent through mg.gameSendCmd with its parameters in
	 * mg.mgHasttable. A tap on no row does nothing.
	 */
	public void igPointerPressed(int x, int y) {
		if (!mc.isCollide(x, y, clip_X, clip_Y, clip_W, clip_H))
			return;
		int size = 0;
		// The row count comes from the list each status draws; statuses not listed use
		// mc.cmdDatas.
		if (gameStatus == 48) {
			size = mg.frienderList.size();										// 好友添加列表
		} else if (gameStatus==1028&&mc.gamePlaying.gameui.gameMenuSubStatus==0) {
			size = mg.pkGuy.size();
		} else if (gameStatus==1028&&mc.gamePlaying.gameui.gameMenuSubStatus==3) {			//法宝
			size = mc.myFaBao.size();
		}else if (gameStatus==1028&&mc.gamePlaying.gameui.gameMenuSubStatus==4) {			//部件
			size = mc.bujianGoods.size();
		}	else if (gameStatus == 106) {
			size = mg.chouren.size();											
		} else if (gameStatus == 1006) {
			size = mg.onlineUserList.size();										// 在线用户列表
		} else if (gameStatus == 41) {								// 世界任务
			size = mc.MissV.size();
		} else if (gameStatus == 54) {							// 邮件列表
			size = mg.mailList.size();
		} else if (gameStatus == 123||gameStatus == 81) {
			size = mc.taskMenu.size();
		} else if (gameStatus == 57) {
			size = mg.frienderList.size();
		} else if (gameStatus == 97) {
			size = mg.zhenfaVc.size();
		} else if (gameStatus == 1053) {
			size = mc.cmdDatas.size();
		} else {
			size = mc.cmdDatas.size();
		}
		
		int frame_h = 0, frame_w = 0;
		// Home statuses 99, 69 and 101 use 45 x 322 rows, or 56 x 402 on screens wider than 480,
		// except for status 1029. These match status 37's row height.
		if ((GameHome.igGameStatus == 99 || GameHome.igGameStatus == 69 || GameHome.igGameStatus==101) && gameStatus != 1029) {
			frame_h = 45;
			frame_w = 322;
			if (ICanvas.ScreenWidth > 480) {
				frame_h = frame_h * 5 / 4;
				frame_w = frame_w * 5 / 4;
			}
		} else if (mc.gamePlaying.gameui.igGameMenu == 47&&mc.gamePlaying.gameui.gameMenuSubStatus == 17)
		{
			frame_h = mc.gamePlaying.gameui.frame_unselect.getHeight();
			frame_w =clip_W;
		}else if(gameStatus==1065)
		{
			frame_w=unselect.getWidth()-40;
			frame_h=ICanvas.fontHeight+20;
		}
		else {
			frame_h = mc.gamePlaying.gameui.frame_unselect.getHeight();
			frame_w = mc.gamePlaying.gameui.frame_unselect.getWidth();
		}
		for (int i = 0; i < size; i++) {
			// A tap must fall strictly within the frame width and within the row's vertical span
			// at the current v_Y. The row position clip_Y + i * frame_h + v_Y is the same one the
			// rows are drawn at.
			if (x > clip_X && x < clip_X + frame_w
					&& y > clip_Y + i * frame_h + v_Y&& y < clip_Y + i * frame_h + v_Y + frame_h 
					) {
				int temp=0;
				// For status 1028 sub-status 4, lineIndex is left unchanged here so its branch can
				// tell a tap on the already selected row from a first tap. temp keeps the old
				// selection for status 97, and setting _x to 0 restarts the scrolling text.
				if (gameStatus!=1028||mc.gamePlaying.gameui.gameMenuSubStatus!=4)
				{
					temp=lineIndex;
					_x=0;
					lineIndex = i;}

					// Status 1029 visits the tapped friend's home. The friend's uid, name and sex
					// are stored and its status icon is cleared. The request and the room type
					// follow the current home screen, and then the UI closes.
					if (gameStatus == 1029) {
						Member frined = (Member) mc.cmdDatas.elementAt(lineIndex);
						mc.gameHome.playerLandID = frined.ogmUID;
						mc.gameHome.playerName = frined.ogmName;
						mg.mgHasttable.put("sex", "" + (int) frined.ogmSex);
						frined.ogmCaimature = 0;
						// 按家园当前状态发送对应请求
						switch (GameHome.igGameStatus) {
							
						case 65:
							mg.gameSendCmd(34079, true);
							break;
						case 66:
						    mc.gameHome.roomType=1;
							mg.gameSendCmd(34074, true);
							break;
						case 67:
							mg.gameSendCmd(34075, true);
							break;
						case 69:
							mc.gameHome.roomType=2;
							mg.gameSendCmd(34074, true);
							break;
						case 99:
							mc.gameHome.roomType=5;
							mg.gameSendCmd(34074, true);
							break;
						case 101:
							mc.gameHome.roomType=6;
							mg.gameSendCmd(34074, true);
							break;
							
						}
						mc.gamePlaying.gameui.backGameUI();
						return;
					} 
					
					/**********************************************************************
					 /* 功能：任務面板   *
					 /********************************************************************** */
					else if (gameStatus == 123) {
						// When the current task's tecID is 4 or 19, any row tapped in this dialog
						// advances the mission step to 102.
						if(mc.npcAssignment!=null&&(mc.npcAssignment.tecID==4||mc.npcAssignment.tecID==19))
						{
							mc.gamePlaying.gamemiss.setMissStep(102);
						}
						if (mc.gamePlaying.mubiaoPlayer != null) {
							
							// npcType 10000 to 14999 enters copy (value - 10000), and 15000 to
							// 19999 goes to map (value - 15000); both send 33075. Example: 10003
							// gives copyType 3, and 15020 gives copyType 0 and toMap 20. This
							// branch runs only when mc.SCType is null.
							if (mc.gamePlaying.mubiaoPlayer.npcType!=null&&(mc.SCType==null)&&lineIndex<mc.gamePlaying.mubiaoPlayer.npcType.length&&mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] >= 10000 && mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] <= 19999) {
								if (mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] >= 10000 && mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] <= 14999) {
									mg.copyType = (byte) (mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] - 10000);		// 副本
									mg.toMap = 0;
									mg.gameSendCmd(33075, true);
								} else if (mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] >= 15000 && mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] <= 19999) {
									mg.copyType = (byte) 0;
									mg.toMap = (short) (mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] - 15000);
									mg.gameSendCmd(33075, true);
								}
							} else if (mc.gamePlaying.gameui.isdialogf) {
								
								// Service ids from mc.SCType are tested in order. 60 to 70 send
								// 33078; the rest of 11 to 150 send 33085; 22031 to 22090 send
								// 33069, except 22057, which closes the dialog; 204 to 284 send
								// 33100. 314 to 317 and 303 have their own actions, and 701 to 799
								// send 33085.
								if (mc.SCType[lineIndex] >= 60 && mc.SCType[lineIndex] <= 70) {
									mg.mgHasttable.put("NPCID", "" + mc.SCType[lineIndex]);
									mg.gameSendCmd(33078, true);
								} else if (mc.SCType[lineIndex] >= 11 && mc.SCType[lineIndex] <= 150) {
									mg.mgHasttable.put("Goodstype", "0");
									mg.mgHasttable.put("NPCID", "" + mc.SCType[lineIndex]);
									mg.gameSendCmd(33085, true);
								} else if (mc.SCType[lineIndex] >= 22031 && mc.SCType[lineIndex] <= 22090) {
									if (mc.SCType[lineIndex]==22057) {
										mc.gamePlaying.gameui.isdialogf = false;
										mc.gamePlaying.gameui.backGameUI();
									} 
									else {
										// 记下 NPC 功能编号，供 303 选项使用
										if (mc.SCType[lineIndex]>=22053&&mc.SCType[lineIndex]<=22055) {
											mc.gamePlaying.npcFuncId=mc.SCType[lineIndex];
										}
										
										mg.mgHasttable.put("NPCID", "" + mc.SCType[lineIndex]);
										mg.gameSendCmd(33069, true);

									}
								}else if(mc.SCType[lineIndex]>=204&&mc.SCType[lineIndex]<=284)
									{mg.mgHasttable.put("NPCID", "" + mc.SCType[lineIndex]);
											mg.gameSendCmd(33100, true); }
								else if (mc.SCType[lineIndex] ==314) {
									mg.gameInfo=mg.biguanStrng;
									mc.gamePlaying.gamePopUp.toGameUI(55, -1);
									return;
								}else if (mc.SCType[lineIndex] ==315) {
									mc.gamePlaying.gameui.gameMenuSubStatus=0;
									mg.mgHasttable.put("biguanType","2");
									mg.gameSendCmd(33324, true);
									mc.ifconfirm=true;
									return;
								}else if (mc.SCType[lineIndex] ==316) {
									mc.gamePlaying.gameui.gameMenuSubStatus=0;
									mg.mgHasttable.put("biguanType","1");
									mg.gameSendCmd(33324, true);
									mc.ifconfirm=true;
									return;
								}else if (mc.SCType[lineIndex] ==317) {
									mg.mgHasttable.put("biguanType","0");
									mc.ifconfirm=false;
									mg.gameSendCmd(33325, true);
								}
								
								else if (mc.SCType[lineIndex] == 303) { 
									// 303 turns the remembered npcFuncId 22053, 22054 or 22055
									// into copyType 100, 101 or 102, clears npcFuncId, and sends
									// 33062. With any other remembered value, copyType keeps its
									// old value.
									if (	mc.gamePlaying.npcFuncId==22053) {
										mg.copyType=100;
										mg.toMap=0;
									}else if (mc.gamePlaying.npcFuncId==22054) {
										mg.copyType=101;
										mg.toMap=0;
									}else if (mc.gamePlaying.npcFuncId==22055) {
										mg.copyType=102;
										mg.toMap=0;
									}
									mc.gamePlaying.npcFuncId=0;
									mg.gameSendCmd(33062, true);
									}	
								else if (mc.SCType[lineIndex] >=701&& mc.SCType[lineIndex] <800) {
								    mg.mgHasttable.put("Goodstype", "0");
									mg.mgHasttable.put("NPCID", "" + mc.SCType[lineIndex]);
									mg.gameSendCmd(33085, true);
								
								}
							} else {
								// For the npc with uid 33102, the tap is dispatched on npcType[i]
								// to a purchase or input flow. Case 51 runs only when SMKHelper
								// detects its service. Case 54 installs the service through
								// OpenposServiceHelper first when it is missing. The method
								// returns without closing the dialog.
								if (mc.gamePlaying.mubiaoPlayer.ogmUID == 33102) {
									switch (mc.gamePlaying.mubiaoPlayer.npcType[i]) {
									case -1: {
										mg.gameSendCmd(33053, true);
									}
										break;
									case 43:														// 充值游戏币
										mc.gameWorld.inputTransation();
										break;
									case 44:
									case 45:
									case 46:
									case 90:
									case 91:
									case 92:
									case 93:
									case 94:
										mc.gameWorld.inputDangLe();
										break;
									case 51:														// 盛付通
										if (SMKHelper.getInstance(XiYou.activity).detectSmkExist())
										{
											mc.gameWorld.inputShengFuTong();
										}
										break;
									case 54: {
										OpenposServiceHelper helper=new OpenposServiceHelper(XiYou.activity);
										if (!helper.isOpenposServiceInstalled())
										{
											helper.installOpenposService();
										}
										else
											{
											mc.gameWorld.inputLeShua();
										}
									}
										break;
									default:
										break;
									}
									return;
								}
								// 22010 advances the mission to step 1001 when tecID is 10, and
								// opens UI 1038. 322 closes the dialog and sends 34073 only from
								// menu 123. Otherwise, chooseNpcAction returning true ends
								// handling with the dialog still open.
								if (mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] == 22010) {
									if (mc.npcAssignment!=null&&mc.npcAssignment.tecID==10) 
										mc.gamePlaying.gamemiss.setMissStep(1001);
									mc.gamePlaying.gameui.backGameUI();
									mc.gamePlaying.gameui.toGameUI(1038, -1);
									return;
								} else if (mc.gamePlaying.mubiaoPlayer.npcType[lineIndex] == 322) {
									mc.gamePlaying.gameui.isdialogf = false;
									if (mc.gamePlaying.gameui.igGameMenu == 123) {
										mg.gameSendCmd(34073, true);
									}
									return;
								} else if(mc.gamePlaying.chooseNpcAction(mc.gamePlaying.mubiaoPlayer,lineIndex))	{
									return;
								}
							}
							// Any other tap closes the dialog and returns to the game UI.
							mc.gamePlaying.gameui.isdialogf = false;
							mc.gamePlaying.gameui.backGameUI();
						}
						return;
					} 
					else if (gameStatus == 81) {
						// Status 81: row 0 sends 34300. Row 1 sets HP to 20% of max and subtracts
						// dieEXP, then travels with toMap -99; for example, meMaxHP 500 gives meHP
						// 100.
						if (lineIndex == 0) {										// 继续战斗  
							mg.gameSendCmd(34300, true);	
						} else if (lineIndex == 1) {
							mg.ogMember.meHP = mg.ogMember.meMaxHP * 2 / 10;
							mg.ogMember.expMin -= mg.dieEXP;
							mc.gamePlaying.gameui.backGameUI();
	
							mc.gamePlaying.ifDie = false;
							mg.ogMember.npcXY = 1;
							mg.toMap = -99;
	
							mg.gameSendCmd(33075, true);
						}
						return;
					}
					/**********************************************************************
					 /* 功能：世界任务选择  *
					 /********************************************************************** */
					else if (gameStatus == 41) {
						// Status 41: the tapped task becomes mc.npcAssignment, and Misstype 1 is
						// changed to -1. The request is 55034 when finishMessage is empty and
						// 35035 otherwise. The detail pane's scroll is then reset.
						mc.npcAssignment = (Assignment) mc.MissV
								.elementAt(lineIndex);
						if (mc.npcAssignment.Misstype == 1) {
							mc.npcAssignment.Misstype = -1;
						}
						if (mc.npcAssignment.finishMessage.equals("")) {
							mg.gameSendCmd(55034, true);
						} else {
							mg.gameSendCmd(35035, true);
						}
						mc.ac1.init();
						return;
					}
					/**********************************************************************
					 /* 功能：邮件列表处理  *
					 /********************************************************************** */
					else if (gameStatus == 54) {
						// Status 54 passes mc.ac's selection to gameui for mail handling.
						mc.gamePlaying.gameui.judgeSysMsgIndex(mc.ac.getIndex());
						return;
					} else if (gameStatus == 77 || gameStatus == 1047) {
						mc.ac1.init();
						// Statuses 77 and 1047: the selected message body is wrapped to the detail
						// pane's width + 10 into mc.commonV. mc.ac.addStrbuffer also appends those
						// lines to mc.ac's newV.
						mc.commonV = mc.ac
						.addStrbuffer(((SysMsg) mc.cmdDatas
								.elementAt(mc.ac.lineIndex)).body,mc.ac1.clip_W+10);
						return;
					}
					/**********************************************************************
					 /* 功能：寻路  *
					 /********************************************************************** */
					else if (gameStatus == 1066) {
						// Only a tap on the row's button rectangle, computed exactly as status
						// 1066 draws it, starts mc.findMap for the selected task.
						int findX = clip_X+unselect.getWidth()-mc.gamePlaying.gameui.ui_Images[3].getWidth()-20;
						int findY = clip_Y+(unselect.getHeight()-mc.gamePlaying.gameui.ui_Images[3].getHeight())/2+i * frame_h + v_Y;
						if (mc.isCollide(x, y, findX, findY, mc.gamePlaying.gameui.ui_Images[3].getWidth(), mc.gamePlaying.gameui.ui_Images[3].getHeight()))
						{
							mc.findMap(((Assignment) mc.cmdDatas.elementAt(mc.ac.lineIndex)));	
						}
						return;
					}
					/**********************************************************************
					 /* 功能：称号  *
					 /********************************************************************** */
					else if (gameStatus == 1052) {
						mc.ac1.init();
						String s1[] = (String[]) mc.cmdDatas.elementAt(mc.ac.lineIndex);
						// The '|' in the title makes addStrbuffer break the line, so the title and
						// the text after it go on separate lines.
						String strTitle = "称号："+(""+s1[1])+"|"+(""+s1[3]);
						mc.commonV = mc.ac.addStrbuffer(strTitle,mc.ac1.clip_W+10);
						return;
					}
					else if (gameStatus == 1028) {
						// Sub-status 0 moves to 2. In sub-status 4, a first tap selects the row. A
						// later tap on the selected row either hits duobaoduobao, which sends
						// 33903, or, when ifDie is above 0, duobaoshouhu, which opens popup 1028.
						// Sub-status 5 stores the friend's uid and moves to 6.
						if (mc.gamePlaying.gameui.gameMenuSubStatus == 0) {
							mc.gamePlaying.gameui.gameMenuSubStatus = 2;
						} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 4) {		//部件列表
					
							if (lineIndex==i)
							{
								int zaiX = clip_X + clip_W		- mc.gamePlaying.gameui.duobaoduobao.getWidth() -20;
								int zaiY = clip_Y + 13 + i * frame_h + v_Y-3;
								int agWidth = mc.gamePlaying.gameui.duobaoduobao.getWidth();
								int agHeight = mc.gamePlaying.gameui.duobaoduobao.getHeight();
								if (x >= zaiX && x <= zaiX + agWidth && y >= zaiY
										&& y <=  zaiY + agHeight){
									//夺宝
									mg.mgHasttable.put("GoodsID", ""+((Goods)mc.bujianGoods.elementAt(i)).EquipUID);
									mg.gameSendCmd(33903, true);
									return;
								}else if(((Goods)mc.bujianGoods.elementAt(i)).ifDie>0)
								{
									
									zaiX = clip_X + clip_W		- mc.gamePlaying.gameui.duobaoduobao.getWidth() -10-mc.gamePlaying.gameui.duobaoshouhu.getWidth()-10;
								    zaiY = clip_Y + 13 + i * frame_h + v_Y-3;
								     agWidth = mc.gamePlaying.gameui.duobaoshouhu.getWidth();
								     agHeight = mc.gamePlaying.gameui.duobaoshouhu.getHeight();
									if (x >= zaiX && x <= zaiX + agWidth && y >= zaiY
											&& y <=  zaiY + agHeight){
												//守护
												mg.mgHasttable.put("GoodsID", ""+((Goods)mc.bujianGoods.elementAt(i)).EquipUID);
												mg.gameInfo = "加入守护之灵";
												mc.gamePlaying.gamePopUp.toGameUI(1028, -1);
												return;
										}
								}
							}else{
							lineIndex=i;
							}
							
						}else if (mc.gamePlaying.gameui.gameMenuSubStatus == 5) {		//指定好友列表
							mg.mgHasttable.put("playerID", ""+((Member)mc.cmdDatas.elementAt(i)).ogmUID);
							mc.gamePlaying.gameui.gameMenuSubStatus=6;
							
						}
					} else if (gameStatus == 76) {
							// Status 76: buyGoods is read at lineIndex, which is already set to
							// the tapped row. Room types 2, 5 and 6 request with 34107, and others
							// with 33107.
							mc.gameHome.buyGoods = ((Goods) mc.cmdDatas.elementAt(lineIndex));
							mc.gamePlaying.gameui.hcNum=0;
							mc.ac1.init();
							lineIndex=i;
							if (mc.gameHome.roomType==2||mc.gameHome.roomType==5||mc.gameHome.roomType==6) {
								mg.gameSendCmd(34107, true);
							}else
							mg.gameSendCmd(33107, true);
						
					}else if (gameStatus==37) {
						frame_h = 45;
						if (ICanvas.ScreenWidth > 480) {
							frame_h = frame_h * 5 / 4;
						}
						final Goods gg=((Goods) mc.cmdDatas.elementAt(i));
						// The button rectangle has shouqu's size and sits at the right end of the
						// hechengBg panel, where status 37 draws its buttons.
						int hcX = (ICanvas.ScreenWidth - mc.gamePlaying.gameui.hechengBg.getWidth()
								>> 1)
								+ mc.gamePlaying.gameui.hechengBg.getWidth()
								- mc.gamePlaying.gameui.shouqu.getWidth()
								- 12
								- 12;
						int hcY = clip_Y + (i * frame_h)+v_Y;
						
						if (mc.gamePlaying.gameui.checkRangs(x , y 
								, hcX, hcY,
								mc.gamePlaying.gameui.shouqu.getWidth(),
								mc.gamePlaying.gameui.shouqu.getHeight())) {
								// isActo 1: the land owner sends 34032 with enchantStatus 111, and
								// a visitor sends 34125 for the item. isActo 2: the owner sends
								// 34104, and a visitor sends 34124 only while stat is 0. Items in
								// any other state ignore the tap.
								if (gg.isActo==1) {
									mc.enchantStatus=37;
									if (mc.gameHome.playerLandID==mg.ogMember.ogmUID) {
										mc.enchantStatus=111;
										mg.mgHasttable.put("bagType","0");
										mg.mgHasttable.put("operation","2");
										mg.gameSendCmd(34032, true);
									}else {
										mg.mgHasttable.put("EquipUIDD",""+gg.EquipUIDD);
										mg.gameSendCmd(34125, true);

									}
								}else if (gg.isActo==2) {
									if (mc.gameHome.playerLandID==mg.ogMember.ogmUID) {
										mg.mgHasttable.put("EquipUIDD",""+gg.EquipUIDD);
										mg.gameSendCmd(34104, true);
										}else if(gg.stat==0)
										{
											mg.mgHasttable.put("EquipUIDD",""+gg.EquipUIDD);
											mg.gameSendCmd(34124, true);
										}
								}
						}
					} 
					else if (gameStatus == 47) {
						// Sub-status 7: tapping oneself shows a message. Tapping another member
						// opens a five-item submenu in mc.ac1 sized by initSubMenu, whose height
						// menuHeight * (move_h + 3) follows the submenu's item pitch.
						if (mc.gamePlaying.gameui.gameMenuSubStatus==7) {
								if(mg.ogMember.ogmUID==((Member) mc.cmdDatas.elementAt(i)).ogmUID){
									mg.gameInfo="对不起，对自己无法操作！";
									mc.gamePlaying.gamePopUp.toGameUI(55, -1);		
								}else{
									String[] gxname = { "任命", "传位" ,"驱逐","组队" ,"私信"};
									this.initSubMenu(gxname, frame_h);
									mc.ac1.init(menuX, menuY, menuWidth, menuHeight
											* (move_h + 3), 47);
									mc.gamePlaying.gameui.gotoGameStatus(8, 0, 0);
								}
						}else if(mc.gamePlaying.gameui.gameMenuSubStatus==10) {	
							//image[46]为勾选,image[47]未勾选
						    if((x>clip_X+24+frame_w-mc.gamePlaying.gameui.ui_Images[47].getWidth()-mc.gamePlaying.gameui.ui_Images[46].getWidth())&&
					    		(x<clip_X+24+frame_w-mc.gamePlaying.gameui.ui_Images[47].getWidth())&&
					    		(y>clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[46].getHeight()) / 2 + i * frame_h + v_Y)&&
					    		(y<clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[46].getHeight()) / 2 + i * frame_h + v_Y+mc.gamePlaying.gameui.ui_Images[46].getHeight())
							){//勾选
						    	// The checkbox hit uses the same x positions as the drawing. The
						    	// uid comes from mg.banghuiId at the selected row.
						    	int playerID = mg.banghuiId[lineIndex];
						    	mg.mgHasttable.put("playerID",""+playerID);
						    	mg.gameSendCmd(33218, true);
						    	
						    }else if((x>clip_X+24+frame_w-mc.gamePlaying.gameui.ui_Images[47].getWidth())&&
					    		(x<clip_X+24+frame_w)&&
					    		(y>clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[47].getHeight()) / 2 + i * frame_h + v_Y)&&
					    		(y<clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[47].getHeight()) / 2 + i * frame_h + v_Y+mc.gamePlaying.gameui.ui_Images[47].getHeight())
						    ){//不勾
						    	mc.gamePlaying.gameui.doBangHuiAction(11);
						    }
						    
						    
						}else if(mc.gamePlaying.gameui.gameMenuSubStatus==17) {
						    // Sub-status 17: the two icons at the row's right end send 33211 with
						    // ifDrank 0 or 1 for the member at lineIndex.
						    if((x>clip_X+clip_W-mc.gamePlaying.gameui.ui_Images[52].getWidth()-mc.gamePlaying.gameui.ui_Images[51].getWidth())&&
					    		(x<clip_X+clip_W-mc.gamePlaying.gameui.ui_Images[52].getWidth())&&
					    		(y>clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[46].getHeight()) / 2 + i * frame_h + v_Y)&&
					    		(y<clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[46].getHeight()) / 2 + i * frame_h + v_Y+mc.gamePlaying.gameui.ui_Images[46].getHeight())
							){//勾选
						    	int playerID = mg.banghuiId[lineIndex];
						    	mg.mgHasttable.put("playerID",""+playerID);
						    	mg.mgHasttable.put("ifDrank","0");
						    	mg.gameSendCmd(33211, true);
						    	
						    }else if((x>clip_X+clip_W-mc.gamePlaying.gameui.ui_Images[52].getWidth())&&
					    		(x<clip_X+clip_W)&&
					    		(y>clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[47].getHeight()) / 2 + i * frame_h + v_Y)&&
					    		(y<clip_Y + (frame_h - mc.gamePlaying.gameui.ui_Images[47].getHeight()) / 2 + i * frame_h + v_Y+mc.gamePlaying.gameui.ui_Images[47].getHeight())
						    ){//不勾
							int playerID = mg.banghuiId[lineIndex];
							mg.mgHasttable.put("playerID",""+playerID);
							mg.mgHasttable.put("ifDrank","1");
							mg.gameSendCmd(33211, true);
						    }
						    
						    
						}
						
					}
					else if (gameStatus == 90) {
						// Status 90: sub-status 6 asks to confirm a challenge against the selected
						// guild and stores its id, and 4 sends 33228. Any other sub-status opens a
						// six-item submenu in mc.ac2 and sets sub-status 1.
						if (mc.gamePlaying.gamePopUp.gameMenuSubStatus == 6) {
							mc.gamePlaying.gamePopUp.scInfo = "你确定要挑战["
								+ mg.banghuiName[lineIndex] + "]吗？";
							mc.gamePlaying.gamePopUp.scInfoType = 9;
							mc.gamePlaying.gamePopUp.toGameUI(1043, 90);
							
							int playerID = mg.banghuiId[lineIndex];
							mg.mgHasttable.put("playerID",
									""+playerID);
							
						}else if (mc.gamePlaying.gamePopUp.gameMenuSubStatus == 4) {
							int playerID = mg.banghuiId[lineIndex];
							mg.mgHasttable.put("playerID",
									""+playerID);
							
							mg.gameSendCmd(33228, true);
						}
						else {
							String[] gxname = { "帮会信息", "申请加入","发动晋级战","发动征服战","按名称搜索"	,"按等级搜索"};
							this.initSubMenu(gxname, frame_h);
							mc.ac2.init(menuX, menuY, menuWidth, menuHeight
									* (move_h + 3), 90);
							mc.gamePlaying.gamePopUp.gameMenuSubStatus = 1;
						}
					}
					else if (gameStatus == 1034) {
						// Status 1034 passes the selected item to gameui and closes the popup.
						mc.gamePlaying.gameui.igPoinReAddwp((Goods)mc.cmdDatas.elementAt(lineIndex));
						mc.gamePlaying.gamePopUp.backGameUI();
					}
					else if (gameStatus == 1051) {
						// Status 1051 stores the friend's uid and opens number-input popup 113.
						mg.mgHasttable.put("playerID",
								""+((OMember) mg.frienderList.elementAt(lineIndex)).ogmUID);
						mg.gameInfo = "赠送数量";
						mc.gamePlaying.gamePopUp.toGameUI(113, -1);			//弹对话框输入数字
					}
					else if (gameStatus == 1048) {
						// Status 1048 reacts only in sub-status 0, and only inside the tapped
						// row's frame. It requests 33806 with the item's EquipIndex.
						if (mc.gamePlaying.gameui.gameMenuSubStatus==0&&mc.gamePlaying.gameui.checkRangs(x , y 
								, clip_X, clip_Y + (i * unselect.getHeight())+v_Y,
								unselect.getWidth(),
								unselect.getHeight())) {
							lineIndex=i;
							mc.ac1.init();
							IEquip bl = ((IEquip) mc.cmdDatas.elementAt(lineIndex));
							mg.mgHasttable.put("playerID",
									""+mg.ogMember.ogmUID);
							mg.mgHasttable.put("GoodsID",""+bl.EquipIndex);
							mg.gameSendCmd(33806, true);
						}
					}else if (gameStatus == 97) {
						// 换了选中行时清空其 HeroMagic 列表
						if (temp != i) {
							// m is taken at mc.ac.lineIndex, which is this clip's row only when
							// this clip is mc.ac.
							Member m = (Member) mg.zhenfaVc.elementAt(mc.ac.lineIndex);
							for (int ii = 0; ii < m.HeroMagic.size(); ii++) {
								Member friend = new Member();
								m.HeroMagic.setElementAt(friend, ii);
							}
						}
					}else if (gameStatus == 1000) {
						Image ui_back = mc.gamePlaying.gameui.ui_back;
						Image buy_name = mc.gamePlaying.gameui.buy_name;
						// Status 1000, sub-status 0: selecting a shop keeps its name, sex label
						// and uid, sends 33805, resets mc.ac's scroll and sets sub-status 1. In
						// sub-status 1, a goods tap sends 33806 with the stored uid.
						if (mc.gamePlaying.gameui.gameMenuSubStatus == 0) {
							if (mc.gamePlaying.gameui.checkRangs(x, y,
									(ICanvas.ScreenWidth - ui_back.getWidth()) / 2
									+ (ui_back.getWidth() - unselect.getWidth()) / 2,
									(ICanvas.ScreenHeight - ui_back.getHeight() >> 1) + 25 + buy_name.getHeight() + 10
									+ unselect.getHeight() * i + v_Y, unselect.getWidth(), unselect.getHeight())) {
								OMember bl = (OMember) mc.cmdDatas.elementAt(lineIndex);
								shopName = bl.ogmName;
								short sex = bl.ogmSex;
								if (sex == 0) {
									shopSex = "普通";
								} else if (sex == 1) {
									shopSex = "贵族";
								} else {
									shopSex = "未开通";
								}
								this.playerID = bl.ogmUID;
								mg.mgHasttable.put("playerID", ""+bl.ogmUID);
								mg.gameSendCmd(33805, true);
								lineIndex = i;
								mc.ac.init();
								mc.gamePlaying.gameui.gameMenuSubStatus = 1;
							}
						} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 1 && mc.gamePlaying.gameui.checkRangs(x, y,
								(ICanvas.ScreenWidth - ui_back.getWidth()) / 2
								+ (ui_back.getWidth() - unselect.getWidth()) / 2,
								(ICanvas.ScreenHeight - ui_back.getHeight() >> 1) + 25 + buy_name.getHeight() + 10
								+ unselect.getHeight() * i + v_Y, unselect.getWidth(), unselect.getHeight())) {
							mc.ac1.init();
							lineIndex = i;
							OMember bl = (OMember) mc.cmdDatas.elementAt(lineIndex);
							mg.mgHasttable.put("playerID", ""+this.playerID);
							mg.mgHasttable.put("GoodsID", ""+bl.ogmUID);
							mc.buyGoods.EquipDescribe = "";
							mg.gameSendCmd(33806, true);
						}
					}else if (gameStatus == 1053) {
						lineIndex = i;
						// Status 1053 makes the tapped player mc.gamePlaying.mubiaoPlayer and
						// opens popup 1026. Status 1064 sends 33243 for the tapped member.
						mc.gamePlaying.mubiaoPlayer = (Member) mc.cmdDatas.elementAt(lineIndex);
						mc.gamePlaying.gamePopUp.toGameUI(1026, -1);
					}else if (gameStatus == 1064) {
						lineIndex = i;
						OMember bl = (OMember) mc.cmdDatas.elementAt(lineIndex);
						mg.mgHasttable.put("playerID", ""+bl.ogmUID);
						mg.gameSendCmd(33243, true);
					}
					else if (gameStatus == 1065) {
						// Status 1065 toggles the tapped monster name in mc's name list; adding a
						// name also sets mc.ifauto.
						Member meber = ((Member) mc.cmdDatas.elementAt(lineIndex));
						if (mc.isName(meber.ogmName)) {
							mc.removeName(meber.ogmName);				
						} else {
							mc.ifauto = true;
							mc.addMonsterName(meber.ogmName);
						}
					}
					else {//特殊菜单处理 界面
						// Any other status falls back to pointerPressed, which acts on statuses 7,
						// 8 and 100.
						pointerPressed(x, y);
					}
			}
		}

	
	}

	/**
	 * Stores the items in mc.middleStr and computes the menu rectangle with the same width rule as
	 * drawSubMenu: at most four rows, at least five fontWidth units wide. Example: a 480 x 320
	 * screen, widest item 100, h 40 and four items give menuX 190 and menuY 85.
	 */
	public void initSubMenu(String[] name,int h){
		mc.middleStr = name;//易物名字
		move_h = h;//每个菜单项的高度
		menuHeight = 4;//显示菜单最大行数
		if (name.length<menuHeight) {
			menuHeight = name.length;
		}
		menuWidth = ICanvas.fontWidth * 5;//菜单的的宽度
		for(int i =0;i<name.length;i++){
			if (ICanvas.font.stringWidth(name[i])>menuWidth) {
				menuWidth = ICanvas.font.stringWidth(name[i]);
			}
		}
		menuX = (ICanvas.ScreenWidth- menuWidth - 7)/2 + 4;//菜单x坐标
		menuY = (ICanvas.ScreenHeight- menuHeight*move_h)/2 + 5;//菜单y坐标
	}
	
	/**
	 * List drag. While pointMoveY exceeds 5 inside the rectangle, each move sets the direction
	 * from its sign relative to oldY and then updates oldY, so the direction follows the latest
	 * movement. Beyond 20 it also clears ifKeyUP.
	 */
	public void igPointerDragged(int x, int y) {
		if (mc.isCollide(x, y, clip_X, clip_Y, clip_W, clip_H) && Math.abs(pointMoveY) > 5) {
			if (Math.abs(pointMoveY) > 20) {
				ifKeyUP = false;
			}
			if (y - oldY < 0) {
				pointXY = 1;
			} else if (y - oldY > 0) {
				pointXY = 2;
			}
			oldY = y;
		}
	}

	/**
	 * Cancels a pending scroll step without moving v_Y.
	 */
	public void resetMove() {
		pointXY = 0;
	}
	
	/**
	 * Picks the row height from the gameStatus field and the gameui state, then runs one scroll
	 * step. The height starts as 45 for status 37, font height + 10 for 1060, or the unselect
	 * frame height. It is adjusted for statuses 47 and 90 and for the chat menus, then finally
	 * overridden for igGameMenu 46 and status 1065.
	 */
	public void moveXY(int size ) {
		int image_h = 45;
		int s;
		if (this.gameStatus == 37){
			if (ICanvas.ScreenWidth > 480) {
				image_h = image_h * 5 / 4;
			}
		}
		else if (this.gameStatus == 1060){
			s = ICanvas.fontHeight + 10;
			if (ICanvas.ScreenWidth > 480) {
				s = s * 5 / 4;
			}
			image_h = s;
		}else {
			image_h = mc.gamePlaying.gameui.frame_unselect.getHeight();
		}
		
		if (gameStatus == 47) {
			if (mc.gamePlaying.gameui.gameMenuSubStatus == 8) {// 个人功法
				image_h += 3;
			} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 7) {// 队伍功法

			}else{
				image_h = ICanvas.fontHeight + 4;
			}
		}else if(gameStatus == 90) {//弹窗
			if (mc.gamePlaying.gamePopUp.gameMenuSubStatus == 1) {
				image_h += 3;
			} else if (mc.gamePlaying.gamePopUp.gameMenuSubStatus == 2 || mc.gamePlaying.gamePopUp.gameMenuSubStatus == 3) {
				image_h = ICanvas.fontHeight + 4;
			}else if (mc.gamePlaying.gamePopUp.gameMenuSubStatus == 5) {
				image_h = ICanvas.fontHeight + 4;
			}
		}else if(gameStatus == 47){//游戏页面
			if (mc.gamePlaying.gameui.gameMenuSubStatus == 1) {
				image_h = ICanvas.fontHeight + 4;
			}else if (mc.gamePlaying.gameui.gameMenuSubStatus== 2 || mc.gamePlaying.gameui.gameMenuSubStatus == 4) {
				image_h = ICanvas.fontHeight + 4;
			} else if (mc.gamePlaying.gameui.gameMenuSubStatus >= 12 && mc.gamePlaying.gameui.gameMenuSubStatus <= 15) {
				 image_h = ICanvas.fontHeight + 4;
			}
		}else {
			if (mc.gamePlaying.gameui.igGameMenu >= -17 && mc.gamePlaying.gameui.igGameMenu <= -12) {
				image_h = ICanvas.fontHeight + 4;
			}else if (mc.gamePlaying.gameui.igGameMenu == 60) {
				image_h = ICanvas.fontHeight + 4;
			}
		}
		if (mc.gamePlaying.gameui.igGameMenu == 46) {
			 image_h = ICanvas.fontHeight + 9;
		 }
		 if (gameStatus == 1065) {
			 image_h = ICanvas.fontHeight + 20;
		 }
		// Moving up does nothing once the content's bottom is within clip_H. Otherwise v_Y drops
		// by move and snaps to clip_H - size * image_h when the last row straddles the bottom.
		// Example: 10 rows of 40, clip_H 300 and move 10 take v_Y from -90 to -100, where the
		// bottom is exactly at 300, and the gesture stops.
		if (pointXY == 1) {
			if (size*image_h + v_Y <= clip_H) {
				pointXY = 0;
				verticalMove = 0;
				return;
			}
			v_Y -= move;
			verticalMove += move;
			// 界面整页
			if ((size*image_h + v_Y >= clip_H && (size-1)*image_h + v_Y <= clip_H)) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = clip_H - size*image_h;
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY= 0;
				verticalMove= 0;
			}
		} else if (pointXY == 2) {//  down up
			// Moving down, v_Y rises by move and snaps to 0 once it is within one row of the top.
			// Example: row height 40, v_Y -50 and move 20 give -30, so v_Y becomes 0.
			v_Y += move;
			verticalMove += move;
			if (image_h*1 + v_Y >= 0) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = 0;
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY = 0;
				verticalMove = 0;
			}
		} 
	}
	
	/**
	 * The same step as moveXY, but for content of a measured height H instead of rows; the snap
	 * margin at the bottom is one font height. The status 41 drawing calls it for mc.ac1.
	 */
	public void moveH(int H ) {
		int image_h = ICanvas.fontHeight ;
		
		if (pointXY == 1) {
			if (v_Y + H <= clip_H) {
				pointXY = 0;
				verticalMove = 0;
				return;
			}
			v_Y -= move;
			verticalMove += move;
			// 界面整页
			if ((v_Y + H >= clip_H && H - image_h*1 + v_Y<= clip_H)) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = clip_H - H;
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY= 0;
				verticalMove= 0;
			}
		} else if (pointXY == 2) {//  down up
			v_Y += move;
			verticalMove += move;
			if (image_h*1 + v_Y >= 0) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = 0;
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY = 0;
				verticalMove = 0;
			}
		} 
	}
	
	/**
	 * Current selection index; press handlers read it to know which row to act on.
	 */
	public int getIndex() {
		return lineIndex;
	}
	
	/**
	 * Replaces newV with the wrapped lines of every string in v, using mc.ac's width whatever clip
	 * this is. A null or empty v leaves newV empty.
	 */
	public void addVector(Vector v){
		newV.removeAllElements();
		if (v==null||v.size()==0) {
			return;
		}
		
		for(int i = 0;i<v.size();i++){
			addStrbuffer((String)v.elementAt(i),mc.ac.clip_W);
		}
		
	}
	/**
	 * Wraps txt into lines no wider than Wdith and returns them, also appending each line to newV.
	 * A '|' forces a break and is dropped. Otherwise characters are added until the running width
	 * reaches Wdith minus the current character's width, and that character starts the next line.
	 * Example: Wdith 100 with 20 px characters gives widths 20, 40, 60, 80, so each line holds
	 * three characters.
	 */
	public Vector addStrbuffer(String txt, int Wdith) {
		Vector vString = new Vector();
		int line = 0;
		String str = null;
		int len = txt.length();
		int i = 0;
		// '|' forces a line break, otherwise a line ends once it gets too wide
		do {
			int width = 0;
			boolean wrap = false;
			int lineStart = i;
			for (; i < len; ++i) {
				if (txt.charAt(i) == '|') {
					++i;
					wrap = true;
					break;
				}
				// A '>' counts 26 extra pixels on top of its own width.
				if (txt.charAt(i) == '>')
					width += 26;
				width +=  ICanvas.font.stringWidth(String.valueOf(txt.charAt(i)));
				if (width >= Wdith - ICanvas.font.stringWidth(String.valueOf(txt.charAt(i))))
					break;
			}
			line++;
			if (wrap) {
				// After a '|', i is one past it, so i - 1 drops the separator. A leading '|' gives
				// an empty line, and an empty txt gives one empty line.
				str = txt.substring(lineStart, i-1);
			} else {
				str = txt.substring(lineStart, i);
			}
			vString.addElement(str);
			// Appends to the shared newV without clearing it, so repeated calls on one clip
			// accumulate lines.
			newV.addElement(str);
		} while (i < len);
		String middleStr[] = new String[vString.size()];
		for (int j = 0; j < vString.size(); ++j) {
			middleStr[j] = ((String) vString.elementAt(j)).trim();
		}
		return vString;
	}
	/**
	 * Draws the rich-text lines v for the listed status indexes at a pitch of font height + 4,
	 * after one moveXY1 step, then a scroll bar cached on mc.ac1. Other indexes only run the step.
	 * The bar sits 35 px to the right (43 on wide screens), moved 10 px back for 1048, 1000, 76
	 * and 1060; 76 and 1060 also draw in black.
	 */
	public void drawCommonVector(Graphics g, Vector v, int index) {//通用vector显示
		if (v == null || v.size() == 0) {
			return;
		}
		Image un = mc.gamePlaying.gameui.frame_unselect;
		g.setClip(clip_X, clip_Y, clip_W + 8, clip_H);
		un.getHeight();
		moveXY1(v.size());
		if (index == 54 || index == 77 || index == 1047 || index == 1052 || index == 1048 || index == 1000 || index == 76 || index == 1060) {
			int s = ICanvas.fontHeight + 4;
			int color = 0xffffff;
			int sb = 0;
			if (index == 1048 || index == 1000) {
				sb = -10;
			} else if (index == 76) {
				color = 0x000000;
				sb = -10;
			}else if (index == 1060) {
				color = 0x000000;
				sb = -10;
			}
			mc.stringType = 0;
			g.setColor(color);
			for (int i = 0; i < v.size(); i++) {
				String str = (String) v.elementAt(i);
				int s1 = clip_Y + i * s  + v_Y;
				mc.drawComplex(g, str, clip_X + 8, clip_Y + 1 +( ICanvas.fontHeight + 4) * i + v_Y, color);//滚动文字
			}
			int save = 35;
			if (ICanvas.ScreenWidth > 480) {
				save = save * 5 / 4;
			}

			drawScroll(g, clip_X + clip_W - 15 + save + sb, clip_Y, clip_H, v.size() * s, v_Y, mc.ac1);
		}
	}
	
	/**
	 * Scroll step for drawCommonVector, with the same up and down rules as moveXY. The listed
	 * statuses use rows of font height + 4. Status 76 also counts one extra row, so it can scroll
	 * one row further.
	 */
	public void moveXY1(int size ) {
		int image_h = mc.gamePlaying.gameui.frame_unselect.getHeight();
		 if (gameStatus == 54 || gameStatus == 77 || gameStatus == 1047 || gameStatus == 1048 || gameStatus == 1000 || gameStatus == 1060) {
			 image_h = ICanvas.fontHeight + 4;
		 }else if(gameStatus == 76){
			 image_h = ICanvas.fontHeight + 4;
			 size++;
		 }
		if (pointXY == 1) {
			if (size*image_h + v_Y <= clip_H) {
				pointXY = 0;
				verticalMove = 0;
				return;
			}
			v_Y -= move;
			verticalMove += move;
			// 界面整页
			if ((size*image_h + v_Y >= clip_H && (size-1)*image_h + v_Y <= clip_H)) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = clip_H - size*image_h;
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY= 0;
				verticalMove= 0;
			}
		} else if (pointXY == 2) {//  down up
			v_Y += move;
			verticalMove += move;
			if (image_h*1 + v_Y >= 0) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = 0;
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY = 0;
				verticalMove = 0;
			}
		} 
	}
	
	/**
	 * Sets the grid rectangle and cell layout, then derives the columns per row, the total rows
	 * and the visible rows, both row counts rounded up. Example: clipW 300, cellW 60 and gap 10
	 * give 4 columns, and 10 goods give 3 rows; clipH 200 with cellH 60 and gap 10 gives 3 visible
	 * rows and none exceeding. clipW must be at least cellW + interval1, or the modulo by 0
	 * columns throws. Scrolling is reset through init().
	 */
	public void initGrid(int clipX, int clipY, int clipW, int clipH,
			int cellW, int cellH, int interval1, int interval2, int goodsSize
	) {
		clip_X = clipX;
		clip_Y = clipY;
		clip_W = clipW;
		clip_H = clipH;
		cell_W = cellW;
		cell_H = cellH;// 格子的宽、高
		this.interval1 = interval1;
		this.interval2 = interval2;

		gridRowNum = clip_W/(cell_W+interval1);
		if (goodsSize%gridRowNum == 0) {
			gridTotalNum = goodsSize/gridRowNum;				
		}else{
			gridTotalNum = goodsSize/gridRowNum + 1;
		}

		if (clip_H%(cell_H+interval2) == 0) {
			gridDispRow = clip_H/(cell_H+interval2);
		}else{
			gridDispRow = clip_H/(cell_H+interval2) + 1;
		}
		
		
		gridExceedRow = gridTotalNum - gridDispRow;
		if (gridExceedRow<0) {
			gridExceedRow = 0;
		}
		
		gridExceedH = gridExceedRow*(cell_H+interval2);
		init();
	}

	/**
	 * Draws the goods v as a grid. After one moveGrid step, each visible cell gets its background
	 * (plus img2 on the selected cell), its icon centered on img1, and a caption chosen by the
	 * current menu. Menu 1067 skips the normal background and icon, and draws a plain or
	 * highlighted name cell chosen by equipKind. The scroll indicator is drawn unless the menu is
	 * 1049.
	 */
	public void drawGrid(Graphics g, Vector v, Image img1, Image img2){				
		int size = v.size();
		img2.getWidth();
		img2.getHeight();

		g.setClip(clip_X - 15, clip_Y, clip_W + 15, clip_H);// 15px is for the drawing of the moving bar 
		
		moveGrid();
		
		for (int i = 0; i < size; i++) {
			Goods goods = (Goods) v.elementAt(i);	
			// Cell i sits in row i / gridRowNum and column i % gridRowNum. A cell is skipped when
			// its row lies wholly above the top or starts below clip_H.
			if ((i / gridRowNum * (cell_H + interval2) + v_Y < 0 && (i / gridRowNum + 1) * (cell_H + interval2) + v_Y < 0)
					|| (i / gridRowNum * (cell_H + interval2) + v_Y > clip_H)) {
				continue;
			}
			if(mc.gamePlaying.gameui.igGameMenu != 1067){
			if (e_select_index == i) {
				g.drawImage(img1, clip_X + (i%gridRowNum)*(cell_W+interval1), clip_Y + (i/gridRowNum)*(cell_H + interval2) + v_Y, 0);
				g.drawImage(img2, clip_X + (i%gridRowNum)*(cell_W+interval1), clip_Y + (i/gridRowNum)*(cell_H+interval2)+ v_Y , 0);
			} else {
				g.drawImage(img1, clip_X + (i%gridRowNum)*(cell_W+interval1), clip_Y + (i/gridRowNum)*(cell_H+interval2) + v_Y , 0);


			}}
			Image iconImg = MainCanvas.getEquipImg(goods.ImgID);
			if(mc.gamePlaying.gameui.igGameMenu != 1067)
				g.drawImage(iconImg, clip_X + (i%gridRowNum)*(cell_W+interval1) + img1.getWidth()/2, clip_Y + (i/gridRowNum)*(cell_H+ interval2) + v_Y + img1.getHeight()/2 , 3);
			/* 套装 素材 */
			 if(mc.gamePlaying.gameui.igGameMenu == 1049){
					String s = null;
					if(goods.stat == 1){
						g.setColor(0x000000);
					}else{
						g.setColor(255, 0, 0);
					}
					s = goods.EquipName;
					int x = (clip_X + (i%gridRowNum)*(cell_W+interval1) + img1.getWidth()/2);
					int y = clip_Y + (i/gridRowNum)*(cell_H+ interval2) + v_Y + img1.getHeight();
					g.drawString(s,x,y, 17);
			}else if ( mc.gamePlaying.gameui.igGameMenu == 1028 ||mc.gamePlaying.gameui.igGameMenu == 106) {
				// Menus 1028 and 106 caption each cell with its name and timeM/timeH. Popup menu
				// 23 and menu 118 draw the count in green at the cell's lower right.
				g.setColor(0x000000);
				String strs = goods.EquipName + "(" + goods.timeM +"/"+ goods.timeH +")";
				int x = (clip_X + (i%gridRowNum)*(cell_W+interval1) + img1.getWidth()/2);
				int y = clip_Y + (i/gridRowNum)*(cell_H+ interval2) + v_Y + img1.getHeight();
				g.drawString(strs,x,y,17);
			} else if (mc.gamePlaying.gamePopUp.igGameMenu == 23) {
				String numStr = new StringBuilder().append(((Goods)v.elementAt(i)).EquipNum).toString();
				g.setColor(0x00ff00);
				int mouX = clip_X + (i%gridRowNum)*(cell_W+interval1)  + img1.getWidth() -  g.getFont().stringWidth(numStr) - 8;
				int mouY = clip_Y + (i/gridRowNum)*(cell_H+ interval2) + v_Y +  img1.getHeight() - g.getFont().getHeight() - 8;
				g.drawString(numStr,mouX,mouY,0,12);
			} else if (mc.gamePlaying.gameui.igGameMenu == 118) {//钥匙
				String numStr = new StringBuilder().append(((Goods)v.elementAt(i)).EquipNum).toString();
				g.setColor(0x00ff00);
				int mouX = clip_X + (i%gridRowNum)*(cell_W+interval1)  + img1.getWidth() -  g.getFont().stringWidth(numStr) - 8;
				int mouY = clip_Y + (i/gridRowNum)*(cell_H+ interval2) + v_Y +  img1.getHeight() - g.getFont().getHeight() - 8;
				g.drawString(numStr,mouX,mouY,0,12);
			}else if(mc.gamePlaying.gameui.igGameMenu == 1067){//交易刷新
				String name = "" + ((Goods)v.elementAt(i)).EquipName;
				
				if (((Goods)v.elementAt(i)).equipKind == 0) {
					g.drawImage(img1, clip_X + (i%gridRowNum)*(cell_W+interval1), clip_Y + (i/gridRowNum)*(cell_H + interval2) + v_Y, 0);
					g.drawImage(img2, clip_X + (i%gridRowNum)*(cell_W+interval1), clip_Y + (i/gridRowNum)*(cell_H + interval2) + v_Y, 0);
					g.setColor(0x000000);
				}else {
					g.drawImage(img1, clip_X + (i%gridRowNum)*(cell_W+interval1), clip_Y + (i/gridRowNum)*(cell_H + interval2) + v_Y, 0);
					g.setColor(0xcecece);
				}
				g.drawString(name, clip_X + (i%gridRowNum)*(cell_W+interval1) + (img1.getWidth() - ICanvas.font.stringWidth(name))/2, clip_Y + (i/gridRowNum)*(cell_H+ interval2) + v_Y + (img1.getHeight() - ICanvas.font.getHeight())/2, 0);
			}
			
		}
		
		if(mc.gamePlaying.gameui.igGameMenu != 1049){
			drawGridTrangle(g, v,cell_H + interval2);
		}
	}
	
	/**
	 * Scroll step for grids. The content height is rows * (cell_H + interval2) less the final gap,
	 * and otherwise the rules match moveXY. The snap position clip_H - rows * pitch keeps that
	 * final gap.
	 */
	public void moveGrid(){
		if (pointXY == 1) {//  up
			if (gridTotalNum*(cell_H+interval2) + v_Y - interval2 <= clip_H) {
				pointXY = 0;
				verticalMove = 0;
				return;
			}
			v_Y -= move;
			verticalMove += move;
			// 界面整页
			if ((gridTotalNum*(cell_H+interval2) + v_Y - interval2 >= clip_H && (gridTotalNum-1)*(cell_H+interval2) + v_Y -interval2 <= clip_H)) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = clip_H - gridTotalNum*(cell_H+interval2);
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY= 0;
				verticalMove= 0;
			}
		} else if (pointXY == 2) {//  down 
			v_Y += move;
			verticalMove += move;
			if ((cell_H+interval2)*1 + v_Y >= 0) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = 0;
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY = 0;
				verticalMove = 0;
			}
		} 
	}

	/*
	 * 家具刷新界面的购买/取出家具
	 * x,y:触屏坐标
	 */
	public void downKetingJiaju(int x, int y) {
		// A tap on a visible cell that is already selected and has stat 1 creates a furniture
		// Member through getJiaju and sets jiaju_type 2. Any other hit cell only clears payPre,
		// and the first hit ends the search.
		int size = mc.cmdDatas.size();

		for(int i = 0;i < size; i++) {
			//不能按到界面外
			if ((i / gridRowNum * (cell_H + interval2) + v_Y < 0 && (i / gridRowNum + 1) * (cell_H + interval2) + v_Y < 0)
					|| (i / gridRowNum * (cell_H + interval2) + v_Y > clip_H)) {
				continue;
			}			
			if (mc.isCollide(x, y, clip_X + (i%gridRowNum)*(cell_W+interval1),
					clip_Y + (i/gridRowNum)*(cell_H + interval2) + v_Y, cell_W, cell_H)) {
				mc.payPre = 0;
				
				if (e_select_index == i && ((Goods)mc.cmdDatas.elementAt(i)).stat == 1) {
					mc.gameKeting.jiaju_type = 2;
					mc.gameKeting.M_jiaju = new Member();
					getJiaju(mc.gameKeting.M_jiaju, (Goods)mc.cmdDatas.elementAt(i), x, y);
				}
				break;
			}
		}		
	}
    
	/**
	 * Builds npc from the goods item and the tap point. It sets uid, name, type 32, monsterType
	 * from Hunger, a draw position at the tap and a world x offset by the camera. It then loads
	 * the images and adds npc to both the home list and the scene element list. ogmSex stores
	 * ImgID - 700; ImgID 712 gives 12.
	 */
	public void getJiaju(Member npc, Goods npcFun, int x, int y){
		npc.ogmUID = npcFun.EquipUID;
		npc.ogmName = npcFun.EquipName;
		npc.type = 32;
		npc.monsterType = npcFun.Hunger;
       
		npc.ogmSex = (short) (npcFun.ImgID - 700); //家具imgID比monster大700

		npc.drawX = (short) x;
    	npc.moveX = (short) (mc.gamePlaying.m_camPosX + x);
    	npc.moveY = npc.drawY = (short) y;
    	
        mc.gamePlaying.loadImages(npc);
    	mc.gameHome.V_jiaju.addElement(npc);
        mc.gamePlaying.all_Element.addElement(npc);   	
    }


	/**
	 * Grid tap handler; the list size and the action depend on the open menu (popup 23, or gameui
	 * 1037, 118, 1028, 1049, 1067). Each branch skips cells outside the visible rows and acts on
	 * the first cell hit.
	 */
	public void doGrid(int key_value1,int key_value2) {
	int vectorSize = 0;
	if (mc.gamePlaying.gamePopUp.igGameMenu==23||mc.gamePlaying.gameui.igGameMenu==1037||mc.gamePlaying.gameui.igGameMenu==118){
		vectorSize = mc.gameHome.Goods.size();
	} else if (mc.gamePlaying.gameui.igGameMenu==1028){
		vectorSize = mc.myFaBao.size();
	}else if (mc.gamePlaying.gameui.igGameMenu==1049||mc.gamePlaying.gameui.igGameMenu==1067){
		vectorSize = mc.cmdDatas.size();
	}

	    // Menus 23 and 118: the tapped cell becomes the bag selection and the trade inputs reset.
	    // An item with an empty description requests it with 35032.
	    if(mc.gamePlaying.gamePopUp.igGameMenu==23||mc.gamePlaying.gameui.igGameMenu==118){
	    		for ( int i = 0; i < vectorSize; i++) {
				if ((i / gridRowNum * (cell_H + interval2) + v_Y < 0 && (i
						/ gridRowNum + 1)
						* (cell_H + interval2) + v_Y < 0) || i
						/ gridRowNum * (cell_H + interval2) + v_Y > clip_H) {
					continue;
				}
				
				if (mc.isCollide(key_value1,key_value2, clip_X + i
						% gridRowNum
						* (cell_W + interval1), clip_Y + i / gridRowNum
						* (cell_W + interval2) + v_Y, cell_W, cell_H)) {
					mc.payPre=0;
					e_select_index = i;
					
					mc.gamePlaying.gamePopUp.jiaoyi_Num=0;
					mc.gamePlaying.gamePopUp.jiaoyi_price=0;
					mc.payPre=0;
					mc.commonString =null;
					mg.bagGoods = (Goods) mc.gameHome.Goods.elementAt(e_select_index);
					if (mg.bagGoods.EquipDescribe.equals("")) {
						mg.mgHasttable.put("bagType", "0");
						mg.gameSendCmd(35032, false);
					}
					break;
				}
			}
	    }else if(mc.gamePlaying.gameui.igGameMenu==1028){
	    		// Menu 1028: a first tap selects a cell, and tapping the selected cell again sends
	    		// 33902 for that item.
	    		for ( int i = 0; i < vectorSize; i++) {
				if ((i / gridRowNum * (cell_H + interval2) + v_Y < 0 && (i
						/ gridRowNum + 1)
						* (cell_H + interval2) + v_Y < 0) || i
						/ gridRowNum * (cell_H + interval2) + v_Y > clip_H) {
					continue;
				}
				
				if (mc.isCollide(key_value1,key_value2, clip_X + i
						% gridRowNum
						* (cell_W + interval1), clip_Y + i / gridRowNum
						* (cell_W + interval2) + v_Y, cell_W, cell_H)) {
					mc.payPre=0;
					if (e_select_index ==i) {
						mc.selfFaBao = (Goods)(mc.myFaBao.elementAt(i));
						mg.mgHasttable.put("playerID", mg.ogMember.ogmUID+"");
						mg.mgHasttable.put("GoodsID", mc.selfFaBao.EquipUID+"");
						mg.gameSendCmd(33902, true);
						break;
					}else {
						e_select_index = i;
						break;
					}
				}
			}
	    }
	    else if(mc.gamePlaying.gameui.igGameMenu==1037){
	    		// Menu 1037: the tap must fall inside the rectangle. The selection is stored in
	    		// mc.ac1, and the item's name, description and price are joined with '|' breaks
	    		// and wrapped to the info panel width into mc.commonString.
	    		if(mc.isCollide(key_value1, key_value2, clip_X, clip_Y,clip_W, clip_H)){
	    			 for ( int i = 0; i < vectorSize; i++) {
					if ((i / gridRowNum * (cell_H + interval2) + v_Y < 0 && (i
							/ gridRowNum + 1)
							* (cell_H + interval2) + v_Y < 0) || i
							/ gridRowNum * (cell_H + interval2) + v_Y > clip_H) {
						continue;
					}
					
					if (mc.isCollide(key_value1,key_value2, clip_X + i
							% gridRowNum
							* (cell_W + interval1), clip_Y + i / gridRowNum
							* (cell_W + interval2) + v_Y, cell_W, cell_H)) {
						mc.payPre=0;
						mc.ac1.e_select_index = i; // 当前购买的商品
						mc.payPre = 0;
						String info=((Goods) mc.gameHome.Goods.elementAt(mc.ac1.e_select_index))
								.EquipName +"|"+
								((Goods) mc.gameHome.Goods.elementAt(mc.ac1.e_select_index)).EquipDescribe+"|"+
								"单价："+"<2"+((Goods) mc.gameHome.Goods.elementAt(mc.ac1.e_select_index)).Price+">";
						mc.commonString = mc.addStrbuffer_1(info,mc.gamePlaying.gameui.ui_Images[6].getWidth()-28);//加上断行描述
						break;
					}
	    			 }
	    		}
	    }else if(mc.gamePlaying.gameui.igGameMenu==1049){
	    	    // Menu 1049 only changes the selection and returns; a tap on no cell sets
	    	    // jiaju_type to 1.
	    	    for ( int i = 0; i < vectorSize; i++) {
		    	   if ((i / gridRowNum * (cell_H + interval2) + v_Y < 0 && (i
						/ gridRowNum + 1)
						* (cell_H + interval2) + v_Y < 0) || i
						/ gridRowNum * (cell_H + interval2) + v_Y > clip_H) {
					continue;
				}
				
				if (mc.isCollide(key_value1,key_value2, clip_X + i
						% gridRowNum
						* (cell_W + interval1), clip_Y + i / gridRowNum
						* (cell_W + interval2) + v_Y, cell_W, cell_H)) {
					mc.payPre=0;
				if (e_select_index !=i) {
					e_select_index = i;
				}
				return;
				}
	    	 }
	    	    mc.gameKeting.jiaju_type=1;
	       }else if(mc.gamePlaying.gameui.igGameMenu==1067){
	    	   // Menu 1067: cell i gives level 10 * (i + 1) + 1, so cell 0 gives 11 and cell 2
	    	   // gives 31. The equipKind checked is that of mc.ac's e_select_index. Kind 0 travels
	    	   // to map level - 1 with 33075; any other kind sets a message when the level is
	    	   // below pve_meNum + 1 or above pve_higNum + 1. A tap on no cell sets jiaju_type 1.
	    	   for ( int i = 0; i < vectorSize; i++) {
		    	   if ((i / gridRowNum * (cell_H + interval2) + v_Y < 0 && (i
						/ gridRowNum + 1)
						* (cell_H + interval2) + v_Y < 0) || i
						/ gridRowNum * (cell_H + interval2) + v_Y > clip_H) {
					continue;
				}
				
				if (mc.isCollide(key_value1,key_value2, clip_X + i
						% gridRowNum
						* (cell_W + interval1), clip_Y + i / gridRowNum
						* (cell_W + interval2) + v_Y, cell_W, cell_H)) {
					e_select_index = i;							
					int level=10*(i+1)+1;
				if (((Goods) mc.cmdDatas.elementAt(mc.ac.e_select_index)).equipKind==0){//切换地图直接进入
					mg.copyType =mc.gamePlaying.gameui.pve_copyType;
					mg.toMap = (short)(level-1);
					mg.gameSendCmd(33075, true);
					return;
				} else{
					if (level<(mc.gamePlaying.gameui.pve_meNum+1)) {
						mg.gameInfo="所选关卡应大于当前关卡";
						mc.isTiShi=1;
					} else if((mc.gamePlaying.gameui.pve_higNum+1)<level){
						mg.gameInfo="通关过" + (level - 1) + "关才可开启";
						mc.isTiShi=1;
					}
					return;
				}
	    	   }
	    }
	       mc.gameKeting.jiaju_type=1;
	   }
	}
	/**
	 * Passes the grid's content height, rows times pitch less the last gap, to gameui.drawgundong.
	 */
	public void drawGridTrangle(Graphics g,Vector vec,int cellsIndex2){
		mc.gamePlaying.gameui.drawgundong(g,  clip_X + clip_W,clip_Y, clip_H, gridTotalNum * (cell_H + interval2) - interval2, v_Y);
	}
	/**
	 * Empties the rectangle, marks no status with -1 and resets scrolling. Step sizes and cached
	 * images are kept.
	 */
	public void clearClip() {
		clip_X = 0;
		clip_Y = 0;
		clip_W = 0;
		clip_H = 0;
		gameStatus = -1;

		init();
	}
	// 绘制好友
	public void drawFriend(Graphics g, Vector vec, int cell_H) {
		// Friend rows for status 48. The row count comes from vec, but each row's data comes from
		// mg.frienderList, so that list must be at least as long. The right-side items are placed
		// right to left from one edge: intimacy value, icon, level, then sex icon, each measured
		// so they abut.
		for (int i = 0; i < vec.size(); i++) {
			if ((i * cell_H + v_Y >= 0 || (i + 1) * cell_H + v_Y >= 0)
					&& i * cell_H + v_Y <= clip_H ) {
				int frontColor = 0xffffff;
				g.setClip(clip_X, clip_Y, clip_W, clip_H);
				if (lineIndex == i) {
					frontColor = 0x731c02;
					g.drawImage(select, clip_X, clip_Y -(select.getHeight()-unselect.getHeight())/2 + i * cell_H + v_Y, 0);//这里用于绘制选中
				} else {
					g.drawImage(unselect, clip_X +(select.getWidth()-unselect.getWidth())/2, clip_Y + i * cell_H + v_Y, 0);//这里用于绘制没有选中
				}

				int max_y = clip_Y + (unselect.getHeight()-ICanvas.font.getHeight())/2 + i * cell_H
						+ v_Y;
				OMember fe = (OMember) mg.frienderList.elementAt(i);
				String displayName = fe.ogmName;
				String displayLevel = "LV:"+fe.ogmLevel;
				String degree = fe.youhaodu+"";
				
				//绘制门派
				if(mc.gamePlaying.workImage!=null&&fe.workID>0){
					
					if(fe.workID==9)
						g.drawRegion(mc.worldImage, 0, 0,  mc.worldImage.getWidth()/3,  mc.worldImage.getHeight(), 0,  clip_X+25, max_y,0);
					 else if((fe.workID%2)==1)//表示奇数
						g.drawRegion(mc.worldImage, mc.worldImage.getWidth()/3, 0,  mc.worldImage.getWidth()/3,  mc.worldImage.getHeight(), 0,  clip_X+25, max_y,0);
					 else if((fe.workID%2)==0)//表示偶数
						g.drawRegion(mc.worldImage, mc.worldImage.getWidth()*2/3, 0,  mc.worldImage.getWidth()/3,  mc.worldImage.getHeight(), 0,  clip_X+25, max_y,0);
				}

				// 根据在线状态设置名字颜色
				
					if (fe.ogmIfOnline == 1) {// 1,为上线
						if (lineIndex == i) {
							g.setColor(0x545151);
						} else {
							g.setColor(0xc0c0c0);
						}
					} else {
						g.setColor(frontColor);
					}

				g.drawString(displayName,clip_X+25+mc.worldImage.getWidth()/3,max_y,0);
				// 设置性别图片
					if(fe.ogmSex == 0){
						// The right edge is clip_X - 22 + half the frame width difference +
						// unselect width - 20. Each item starts at that edge minus its own width
						// and the widths of everything to its right.
						g.drawRegion(mc.xingbie, 0, 0,mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gameui.ui_Images[3].getWidth()-ICanvas.font.stringWidth(displayLevel)-mc.xingbie.getWidth()/2, max_y, 0);
					}else{
						g.drawRegion(mc.xingbie, mc.xingbie.getWidth()/2,0,mc.xingbie.getWidth()/2,  mc.xingbie.getHeight(), 0, clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gameui.ui_Images[3].getWidth()-ICanvas.font.stringWidth(displayLevel)-mc.xingbie.getWidth()/2, max_y, 0);
					}
					//设置等级
					g.drawString(displayLevel, clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gameui.ui_Images[3].getWidth()-ICanvas.font.stringWidth(displayLevel) , max_y, 0);
					g.drawImage(mc.gamePlaying.gameui.ui_Images[3], clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gameui.ui_Images[3].getWidth(), max_y+3, 0);//绘制好感度这几个字
					g.drawString( degree,clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree), max_y, 0);//绘制好感度值
					
				}

			}

		// The scroll bar sits at the rectangle's right edge, with its images cached on mc.ac.
		drawScroll(g, clip_X + clip_W, clip_Y, clip_H, (vec.size()) * cell_H,v_Y,mc.ac);
	}
	/**
	 * Fallback list for statuses 7, 8 and 100: centered strings. The variable cell_W holds the
	 * unselect height, which is the row pitch used here.
	 */
	private void drawOthers(Graphics g, Vector vec, int status) {
		int cell_H = unselect.getWidth();
		int cell_W = unselect.getHeight();
		switch (status) {
		case 7:
		case 8:
		case 100:
			
			for (int i = 0; i < vec.size(); i++) {
				if ((i * cell_W + v_Y >= 0 || (i + 1) * cell_W + v_Y >= 0)
						&& i * cell_W + v_Y <= clip_H ) {
					int frontColor = 0xffffff;
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
				
					if (lineIndex == i) {
						frontColor = 0x731c02;
						g.drawImage(select, clip_X, clip_Y -(select.getHeight()-unselect.getHeight())/2 + i * cell_W + v_Y, 0);//这里用于绘制选中
					} else {
						g.drawImage(unselect, clip_X +(select.getWidth()-unselect.getWidth())/2, clip_Y + i * cell_W + v_Y, 0);//这里用于绘制没有选中
					}

					String npcFun = (String) vec.elementAt(i);
					int max_y = clip_Y + (unselect.getHeight()-g.getFont().getHeight())/2 + i * cell_W
							+ v_Y;

					g.setColor(frontColor);

					g.drawString(npcFun, ICanvas.ScreenWidth>>1, max_y, 17);
				}

			}

			drawScroll(g, clip_X + clip_W - 15, clip_Y, clip_H,
					(vec.size()) * cell_W, v_Y,mc.ac);
		}
	}


	/**
	 * Fallback tap action for statuses 7, 8 and 100: passes the status and the selected row to
	 * mc.gameMenu.doSvrList. Other statuses do nothing.
	 */
	private void pointerPressed(int x, int y) {
		switch (gameStatus) {
	
		case 7:
		case 8:
		case 100:
			
			mc.gameMenu.doSvrList((byte) gameStatus, (byte) lineIndex);
			break;
		}

	}

	// 滚动条
	public void drawScroll(Graphics g, int x, int y, int H, int maxh, int scroll,AdapteClip adapteClip) {
		// 不够一滚动
		if (maxh < H || maxh <= 0)
			return;

		// Nothing is drawn when the content is shorter than the track or empty. The clip is a 50
		// px strip starting at x - 20 and spanning the passed clip's height, and both images are
		// cached on that clip.
		g.setClip(x-20, adapteClip.clip_Y, 50.0F, adapteClip.clip_H); // 设置绘制剪切区与背景相等,实现裁剪
		//得到图片，并设置高
		if(adapteClip.scrollBar1==null||adapteClip.scrollBar1.getHeight()==0){
			adapteClip.scrollBar1=Image.createImage("/guntiaod.png");
		}
		// The track image is resized to H whenever its height differs, so it always matches the
		// list height.
		if (adapteClip.scrollBar1.getHeight() != H){
			adapteClip.scrollBar1=Image.resizeImage(adapteClip.scrollBar1, 12.0F,H);
				
			}
		// The thumb height is the track height scaled by H / maxh, and the thumb is drawn lower by
		// track height * -scroll / maxh. Example: H 300 and maxh 600 give a 150 px thumb; scroll
		// -300 places it 150 px down, with its bottom at the end of the track.
		int guody =(adapteClip.scrollBar1.getHeight() * H / maxh);
		//防止出现误差
		if(maxh<=H)
		{
			// This branch is reached only when maxh equals H, and gives a full-length thumb.
			guody=adapteClip.scrollBar1.getHeight();
		}
		//得到图片，并设置高
		if(adapteClip.scrollBar2==null||adapteClip.scrollBar2.getHeight()==0){
			adapteClip.scrollBar2=Image.createImage("/guntiaon.png");
		}
		if (adapteClip.scrollBar2.getHeight() != guody){
			adapteClip.scrollBar2=Image.resizeImage(adapteClip.scrollBar2, 6.0F,guody);
			}
		//设置绘制背景
		g.drawImage(adapteClip.scrollBar1, x, y, 17);

		// 绘制第一滚动条
		if(maxh<=H)
			g.drawImage(adapteClip.scrollBar2, x, y , 17);//设置第一个轮的开始
		else 
			g.drawImage(adapteClip.scrollBar2, x,y-(adapteClip.scrollBar1.getHeight() * scroll / maxh), 17);//设置第一个轮的开始

	}

	// 结束时间的合成
	public String hechengInfo(long time) {
		// Formats a remaining time in seconds as days:hours:minutes:seconds, leaving out parts
		// that are zero. Example: 3725 gives "1:2:5", 90061 gives "1:1:1:1", and 0 gives "0".
		String info = "";
		// 计算天数
		int td = (int) (time / (24 * 60 * 60));
		if (td > 0)
			info += td + ":";
		int rtd = (int) (time % (24 * 60 * 60));
		// 计算小时
		int th = rtd / (60 * 60);
		if (th > 0)
			info += th + ":";
		rtd %= (60 * 60);
		// 计算分钟
		int tm = rtd / 60;
		if (tm > 0)
			info += tm + ":";
		rtd %= 60;
		// 计算秒
		int ts = rtd;
		if (ts > 0)
			info += ts;
		if (info.equals("")){
			info = "0";
		}
		else{
			// rtd now equals the seconds part, so this holds for a nonzero time with no days and
			// zero seconds, such as 3600 ("1:") or 120 ("2:"). Home status 69 or 99 then sends
			// 34102 with its own NPCID and shouType.
			if (rtd <= 0 && td <= 0 && ts <= 0) {
				GameHome gameHome = mc.gameHome;
				if(GameHome.igGameStatus==69){
					mg.mgHasttable.put("NPCID", "6");
					mg.mgHasttable.put("shouType", "0");
					mg.gameSendCmd(34102, true);
					
				}else if(GameHome.igGameStatus==99){
					mg.mgHasttable.put("NPCID", "43");
					mg.mgHasttable.put("shouType", "1");
					mg.gameSendCmd(34102, true);
				}
			}
		}
		return info;

	}

	// 定时器
	public boolean getTime(Goods good) {
		// One counter is shared across all items. Every call increments it, and every eleventh
		// call decrements timeS of the item passed in that call. The method returns true once
		// timeS reaches -1. Example: timeS 0 with calls for that item alone gives true on the
		// eleventh call.
		time++;
		if (time > 10) {
			time = 0;
			good.timeS--;
			if (good.timeS <= -1) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Friend rows for status 1051, like drawFriend, but reading Member entries and taking the sex
	 * and intimacy images from gamePopUp. Names are drawn in the row color only, and the scroll
	 * bar is cached on mc.ac1.
	 */
	public void drawBagFriend(Graphics g, Vector vec, int cell_H) {
		for (int i = 0; i < vec.size(); i++) {
			if ((i * cell_H + v_Y >= 0 || (i + 1) * cell_H + v_Y >= 0)
					&& i * cell_H + v_Y <= clip_H ) {
				int frontColor = 0xffffff;
				g.setClip(clip_X, clip_Y, clip_W, clip_H);
				if (lineIndex == i) {
					frontColor = 0x731c02;
					g.drawImage(select, clip_X, clip_Y -(select.getHeight()-unselect.getHeight())/2 + i * cell_H + v_Y, 0);//这里用于绘制选中
				} else {
					g.drawImage(unselect, clip_X +(select.getWidth()-unselect.getWidth())/2, clip_Y + i * cell_H + v_Y, 0);//这里用于绘制没有选中
				}

				int max_y = clip_Y + (unselect.getHeight()-ICanvas.font.getHeight())/2 + i * cell_H
						+ v_Y;
				Member fe = (Member) mg.frienderList.elementAt(i);
				String displayName = fe.ogmName;
				String displayLevel = "LV:"+fe.ogmLevel;
				String degree = fe.youhaodu+"";
				
				
				//绘制门派
				if(mc.gamePlaying.workImage!=null&&fe.workID>0){
					
					if(fe.workID==9)
						g.drawRegion(mc.worldImage, 0, 0,  mc.worldImage.getWidth()/3,  mc.worldImage.getHeight(), 0,  clip_X+25, max_y,0);
					 else if((fe.workID%2)==1)//表示奇数
						g.drawRegion(mc.worldImage, mc.worldImage.getWidth()/3, 0,  mc.worldImage.getWidth()/3,  mc.worldImage.getHeight(), 0,  clip_X+25, max_y,0);
					 else if((fe.workID%2)==0)//表示偶数
						g.drawRegion(mc.worldImage, mc.worldImage.getWidth()*2/3, 0,  mc.worldImage.getWidth()/3,  mc.worldImage.getHeight(), 0,  clip_X+25, max_y,0);
				}

			
					g.setColor(frontColor);

				g.drawString(displayName,clip_X+25+mc.worldImage.getWidth()/3,max_y,0);
				// 设置性别图片
					if(fe.ogmSex == 0){
					
						g.drawRegion(mc.gamePlaying.gamePopUp.ui_Images[6], 0, 0,mc.gamePlaying.gamePopUp.ui_Images[6].getWidth()/2, mc.gamePlaying.gamePopUp.ui_Images[6].getHeight(), 0, clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gamePopUp.ui_Images[5].getWidth()-ICanvas.font.stringWidth(displayLevel)-mc.gamePlaying.gamePopUp.ui_Images[6].getWidth()/2, max_y, 0);
					}else{
						g.drawRegion(mc.gamePlaying.gamePopUp.ui_Images[6], mc.gamePlaying.gamePopUp.ui_Images[6].getWidth()/2,0,mc.gamePlaying.gamePopUp.ui_Images[6].getWidth()/2,  mc.gamePlaying.gamePopUp.ui_Images[6].getHeight(), 0, clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gamePopUp.ui_Images[5].getWidth()-ICanvas.font.stringWidth(displayLevel)-mc.gamePlaying.gamePopUp.ui_Images[6].getWidth()/2, max_y, 0);
					}
					//设置等级
					g.drawString(displayLevel, clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gamePopUp.ui_Images[5].getWidth()-ICanvas.font.stringWidth(displayLevel) , max_y, 0);
					
					g.drawImage(mc.gamePlaying.gamePopUp.ui_Images[5], clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gamePopUp.ui_Images[5].getWidth(), max_y+3, 0);//绘制好感度这几个字
					g.drawString( degree,clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree), max_y, 0);//绘制好感度值
					
				}

			}

		drawScroll(g, clip_X + clip_W-13, clip_Y, clip_H, (vec.size()) * cell_H,v_Y,mc.ac1);
	}

	/**
	 * Draws lists for statuses 97, 123 and 118 using another clip's rectangle, frames, selection
	 * and offset, while dragScrollScreen steps this object's own scroll state. scrollY is copied
	 * before that step, so the rows are drawn at clip's v_Y as it was on entry.
	 */
	public void drawScrollScreen(Graphics g, Vector lists, int gameStatus,
			AdapteClip clip) {
		Image unselect = clip.unselect;
		Image select = clip.select;
		int clip_X = clip.clip_X;
		int clip_Y = clip.clip_Y;
		int clip_W = clip.clip_W;
		int clip_H = clip.clip_H;
		int lineI = clip.lineIndex;
		int scrollY = clip.v_Y;

		int lineStep = 0;
		if (lists == null || lists.size() == 0) {
			g.setColor(0x000000);
			g.drawString("暂时无内容", clip_X + clip_W / 2, clip_Y + 10,
					0x10 | 1);
			return;
		}
		g.setClip(clip_X, clip_Y, clip_W, clip_H);
		// The row pitch is the unselect height, or font height + 4 when there is no usable frame
		// image.
		if (unselect == null || unselect.bitmap == null) {
			lineStep = ICanvas.fontHeight + 4;
		} else {
			// 以unselect为准

			int unselectWidth = unselect.getWidth();
			int unselectHeight = unselect.getHeight();
			lineStep = unselectHeight;
		}

		if (gameStatus == 97) {
			if (mc.gamePlaying.gameui.gameMenuSubStatus == 2) {
				if (clip == mc.ac1) {
					lineStep = ICanvas.fontHeight + 4;
				}
			}
		}
		if (gameStatus == 118) {
			if (clip == mc.ac1) {
				// 副清单的内容用富文本来显示，行高用文本字体高度
				lineStep = ICanvas.fontHeight + 4;
			}
			if (clip == mc.ac2) {
				if (mc.gamePlaying.gameui.gameMenuSubStatus == 22) {

					lineStep = ICanvas.fontHeight + 4;

				}
			}
		}
		int lineCount = lists.size();
		// Status 118 panes add virtual rows for the portrait and a 50 px animation, so the scroll
		// range covers them. Example: lineStep 24 and a 60 px portrait add 3 rows (60 / 24 = 2,
		// rounded up), and the animation adds 3 more.
		if (gameStatus == 118) {
			if (clip == mc.ac1
					|| clip == mc.ac2) {
				int index = mc.ac.lineIndex;
				if (mc.gamePlaying.gameui.gameMenuSubStatus >= 6
						&& mc.gamePlaying.gameui.gameMenuSubStatus < 20) {
					index = mc.gamePlaying.gameui.oldLineIndex;
				}
				// The member comes from mg.zhenfaVc at mc.ac's row, or at gameui.oldLineIndex in
				// sub-statuses 6 to 19, where its HeroMagic entry at mc.ac's row is used instead.
				Member m = (Member) mg.zhenfaVc.elementAt(index);
				if (mc.gamePlaying.gameui.gameMenuSubStatus >= 6
						&& mc.gamePlaying.gameui.gameMenuSubStatus < 20) {
					m = (Member) m.HeroMagic
							.elementAt(mc.ac.lineIndex);
				}
				// 头像占用的行数
				if ((mc.gamePlaying.gameui.gameMenuSubStatus >= 0 && mc.gamePlaying.gameui.gameMenuSubStatus < 20)
						|| mc.gamePlaying.gameui.gameMenuSubStatus == 22) {
					if (m.touxiang != null) {
						if (m.touxiang.getHeight() % lineStep == 0) {
							lineCount += m.touxiang.getHeight() / lineStep;
						} else {
							lineCount += m.touxiang.getHeight() / lineStep + 1;
						}
					}
				}
				// 角色动画占用的行数
				if ((mc.gamePlaying.gameui.gameMenuSubStatus < 6 || mc.gamePlaying.gameui.gameMenuSubStatus == 20)
						&& m.shen != null && clip == mc.ac1) {
					int shenHeight = 50;
					if (shenHeight % lineStep == 0) {
						lineCount += shenHeight / lineStep;
					} else {
						lineCount += shenHeight / lineStep + 1;
					}
				}
				if (mc.gamePlaying.gameui.gameMenuSubStatus == 21
						&& mg.petOwner.shen != null) {
					int shenHeight = 50;
					if (shenHeight % lineStep == 0) {
						lineCount += shenHeight / lineStep;
					} else {
						lineCount += shenHeight / lineStep + 1;
					}
				}
			}
		}
		this.dragScrollScreen(lineCount, lineStep);// 根据项数设置滚动偏移
		if (gameStatus == 97) {

			if (clip == mc.ac) {
				// 在进行逐行绘制
				for (int i = 0; i < lists.size(); i++) {

					// Rows lying wholly above the top are skipped, and the loop stops at the first
					// row that starts below clip_H, since every later row is lower still.
					if (i * lineStep + scrollY < 0
							&& (i + 1) * lineStep + scrollY < 0) {

						continue;
					}
					if (i * lineStep + scrollY > clip_H) {
						break;
					}

					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					String zhenfaName = ((Member) lists.elementAt(i)).ogmName;
					int color = 0xffffff;
					byte zhenfaStatus = ((Member) lists.elementAt(i)).ogmType;
					if (lineI == i) {
						// 选中
						color = 0x731c02;
						g.drawImage(
								select,
								clip_X
										- 5,
								clip_Y
										- (select.getHeight() - unselect
												.getHeight())
										/ 2
										+ i * lineStep + scrollY,
								0);
					} else {
						g.drawImage(unselect, (select.getWidth() - unselect
								.getWidth())
								/ 2
								+ clip_X - 5, i * lineStep + clip_Y + scrollY,
								0);
					}

					// 绘制战法状态图标
					if (zhenfaStatus == 4) {
						g.drawImage(
								mc.gamePlaying.gameui.ui_Images[5],
								(select.getWidth() - unselect.getWidth()) / 2
										+ clip_X - 5 + 10, i * lineStep + clip_Y
										+ scrollY + 5,
								0);
					} else if (zhenfaStatus == 2) {
						g.drawImage(
								mc.gamePlaying.gameui.ui_Images[6],
								(select.getWidth() - unselect.getWidth()) / 2
										+ clip_X - 5 + 10, i * lineStep + clip_Y
										+ scrollY + 5,
								0);
					} else if (zhenfaStatus == 3) {
						g.drawImage(
								mc.gamePlaying.gameui.ui_Images[7],
								(select.getWidth() - unselect.getWidth()) / 2
										+ clip_X - 5 + 10, i * lineStep + clip_Y
										+ scrollY + 5,
								0);
					}
					g.setColor(color);

					// 显示文本
					g
							.drawString(
									zhenfaName,
									(select.getWidth() - unselect.getWidth())
											/ 2 + clip_X - 5 + unselect.getWidth() / 2,
									(unselect
											.getHeight() - g.getFont().getHeight())
											/ 2
											+ clip_Y + i * lineStep + scrollY,
									0x10 | 1);

				}
				// Scroll-bar images are cached on the clip being drawn.
				this.drawScroll(g, clip_X + clip_W - 15 + 4, clip_Y, clip_H,
						lists.size() * lineStep, scrollY, clip);
			} else if (clip == mc.ac1) {
				// In the mc.ac1 pane, sub-status 1 lists members with work name, sex icon, level
				// and intimacy, and sub-status 2 shows rich-text lines at a pitch of font height +
				// 4.
				if (mc.gamePlaying.gameui.gameMenuSubStatus == 1) {
					// 在进行逐行绘制
					for (int i = 0; i < lists.size(); i++) {
						if (i * lineStep + scrollY < 0
								&& (i + 1) * lineStep + scrollY < 0) {
							continue;
						}
						if (i * lineStep + scrollY > clip_H) {
							break;
						}
						g.setClip(clip_X, clip_Y, clip_W, clip_H);
						int color = 0xffffff;
						if (lineI == i) {
							// 选中
							color = 0x731c02;
							g.drawImage(
									select,
									clip_X
											,
									clip_Y
											- (select.getHeight() - unselect
													.getHeight())
											/ 2
											+ i * lineStep + scrollY,
									0);
						} else {
							g.drawImage(unselect, (select.getWidth() - unselect
									.getWidth())
									/ 2
									+ clip_X , i * lineStep + clip_Y + scrollY,
									0);
						}
						int clipY1 = (unselect.getHeight() - ICanvas.font
								.getHeight())
								/ 2 + clip_Y + i * lineStep + scrollY;
						Member member = (Member) lists.elementAt(i);
                        int fontw = ICanvas.font.stringWidth("摩");
						// workName is indexed by workID directly. The sex icon sits after an
						// eleven-character column measured with one wide character.
						String string_Name = "[" + mc.gamePlaying.workName[member.workID] + "]";
						string_Name += member.ogmName;
						String string_Level = "LV:" + member.ogmLevel;

						String string_Qingmi = member.youhaodu + "";
						g.setColor(color);
                        g.drawString(string_Name, clip_X + 30,clipY1, 0);
                        if(member.ogmSex == 0){
                        	g.drawRegion(mc.xingbie, 0, 0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, clip_X + 30 + 11*fontw, clipY1, 0);	
                        }else{
                        	g.drawRegion(mc.xingbie, mc.xingbie.getWidth()/2, 0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, clip_X + 30 + 11*fontw, clipY1, 0);
                        }
                        g.drawString(string_Level, clip_X  + 30 + 11*fontw + mc.xingbie.getWidth()/2 + 3, clipY1,0);
                        g.drawImage(mc.gamePlaying.gameui.ui_Images[14], clip_X  + 30 + 11*fontw + mc.xingbie.getWidth()/2 + 3 + ICanvas.font.stringWidth(string_Level) + 3, clipY1 + 3, 0);
                        g.drawString(string_Qingmi, clip_X  + 30 + 11*fontw + mc.xingbie.getWidth()/2 + 3 + ICanvas.font.stringWidth(string_Level) + 3 + mc.gamePlaying.gameui.ui_Images[14].getWidth(), clipY1,0);

					}
					this.drawScroll(g, clip_X + clip_W, clip_Y, clip_H,
							lists.size() * lineStep, scrollY, clip);
				} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 2) {

					lineStep = ICanvas.fontHeight + 4;
					mc.stringType = 0;
					int color = 0x000000;
					g.setColor(color);

					for (int i = 0; i < lists.size(); i++) {
						if (i * lineStep + scrollY < 0
								&& (i + 1) * lineStep + scrollY < 0) {
							continue;
						}
						if (i * lineStep + scrollY > clip_H) {
							break;
						}

						String npcFun = (String) lists.elementAt(i);

						mc.drawComplex(g, npcFun, clip_X, clip_Y + 1
								+ (ICanvas.fontHeight + 4) * i + scrollY, 0);
					}
					this.drawScroll(g, clip_X + clip_W, clip_Y, clip_H,
							lists.size() * lineStep, scrollY, clip);
				}

			}
		} else if (gameStatus == 123) {
			// Status 123: plain strings centered on the screen's horizontal middle, with the
			// scroll bar cached on mc.ac1.
			for (int i = 0; i < lists.size(); i++) {

				if (i * lineStep + scrollY < 0
						&& (i + 1) * lineStep + scrollY < 0) {

					continue;
				}
				if (i * lineStep + scrollY > clip_H) {
					break;
				}

				g.setClip(clip_X, clip_Y, clip_W, clip_H);
				int color = 0xffffff;
				if (lineI == i) {
					// 选中
					color = 0x731c02;
					g.drawImage(
							select,
							clip_X
									,
							clip_Y
									- (select.getHeight() - unselect
											.getHeight())
									/ 2
									+ i * lineStep + scrollY,
							0);
				} else {
					g.drawImage(unselect, (select.getWidth() - unselect
							.getWidth())
							/ 2
							+ clip_X , i * lineStep + clip_Y + scrollY,
							0);
				}

				String npcFun = (String) lists.elementAt(i);

				int clipY1 = (unselect.getHeight() - g.getFont().getHeight())
						/ 2 + clip_Y + i * lineStep + scrollY;

				g.setColor(color);
				g.drawString(npcFun, ICanvas.ScreenWidth >> 1, clipY1,
						0x10 | 1);

			}
			this.drawScroll(g, clip_X + clip_W - 15, clip_Y, clip_H, lists
					.size()
					* lineStep, scrollY, mc.ac1);
		} else if (gameStatus == 118) {

			if (clip == mc.ac) {
				// 在进行逐行绘制
				for (int i = 0; i < lists.size(); i++) {

					if (i * lineStep + scrollY < 0
							&& (i + 1) * lineStep + scrollY < 0) {

						continue;
					}
					if (i * lineStep + scrollY > clip_H) {
						break;
					}

					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					Member m = (Member) lists.elementAt(i);
					String zhenfaName = m.ogmName;
					// In sub-statuses 6 to 19, 21 and 22, an entry with ogmType 1 gets the suffix
					// "(已锁)", and elsewhere "(参战)". Entries with uid -1 get no suffix.
					if ((mc.gamePlaying.gameui.gameMenuSubStatus >= 6 && mc.gamePlaying.gameui.gameMenuSubStatus < 20)
							|| mc.gamePlaying.gameui.gameMenuSubStatus == 21
							|| mc.gamePlaying.gameui.gameMenuSubStatus == 22) {

						// 战法清单
						if (m.ogmUID != -1) {
							if (m.ogmType == 1) {
								zhenfaName += new String("(已锁)");
							}
						}

					} else {
						if (m.ogmUID != -1) {
							if (m.ogmType == 1) {
								zhenfaName += new String("(参战)");
							}
						}
					}

					int color = 0xffffff;
					if (lineI == i) {
						// 选中
						color = 0x731c02;
						g.drawImage(
								select,
								clip_X
										- 5,
								clip_Y
										- (select.getHeight() - unselect
												.getHeight())
										/ 2
										+ i * lineStep + scrollY,
								0);
					} else {
						g.drawImage(unselect, (select.getWidth() - unselect
								.getWidth())
								/ 2
								+ clip_X - 5, i * lineStep + clip_Y + scrollY,
								0);
					}

					g.setColor(color);
					// 显示文本
					g
							.drawString(
									zhenfaName,
									(select.getWidth() - unselect.getWidth())
											/ 2 + clip_X - 5 + unselect.getWidth() / 2,
									(unselect
											.getHeight() - g.getFont().getHeight())
											/ 2
											+ clip_Y + i * lineStep + scrollY,
									0x10 | 1);

				}
				this.drawScroll(g, clip_X + clip_W - 15 + 4, clip_Y, clip_H,
						lists.size() * lineStep, scrollY, clip);
			} else if (clip == mc.ac1) {

				// mc.ac1 detail pane. The text starts below the portrait in sub-statuses 6 to 19,
				// or below the 50 px animation in sub-statuses under 6, 20, or 21 for the pet
				// owner. The scroll height adds the same amount. The animation is painted and
				// advanced one frame on every draw.
				lineStep = ICanvas.fontHeight + 4;
				int color = 0x000000;
				g.setColor(color);
				int tempLineIndex = mc.ac.lineIndex;
				if (mc.gamePlaying.gameui.gameMenuSubStatus >= 6
						&& mc.gamePlaying.gameui.gameMenuSubStatus < 20) {
					tempLineIndex = mc.gamePlaying.gameui.oldLineIndex;
				}
				Member m = (Member) mg.zhenfaVc.elementAt(tempLineIndex);
				if (mc.gamePlaying.gameui.gameMenuSubStatus >= 6
						&& mc.gamePlaying.gameui.gameMenuSubStatus < 20) {
					m = (Member) m.HeroMagic
							.elementAt(mc.ac.lineIndex);
				}
				int startY = clip_Y;
				if (m.touxiang != null) {
					if ((mc.gamePlaying.gameui.gameMenuSubStatus >= 6 && mc.gamePlaying.gameui.gameMenuSubStatus < 20)) {
						startY += m.touxiang.getHeight();
					}
				}
				if (mc.gamePlaying.gameui.gameMenuSubStatus < 6
						|| mc.gamePlaying.gameui.gameMenuSubStatus == 20) {
					if (m.shen != null) {
						int shenHeight = 50;
						startY += shenHeight;
					}
				}
				if (mc.gamePlaying.gameui.gameMenuSubStatus == 21
						&& mg.petOwner.shen != null) {
					int shenHeight = 50;
					startY += shenHeight;
				}
				mc.stringType = 0;
				for (int i = 0; i < lists.size(); i++) {

					String npcFun = (String) lists.elementAt(i);
					int clip_y1 = i * lineStep + clip_Y + scrollY;
					mc.drawComplex(g, npcFun, clip_X, startY + 1
							+ (ICanvas.fontHeight + 4) * i + scrollY, 0);
				}
				int shenHeight = 35;
				if (ICanvas.ScreenWidth > 480) {
					shenHeight = shenHeight * 5 / 4;
				}

				int lineStepCount = lists.size() * lineStep;
				if (m.touxiang != null) {
					if ((mc.gamePlaying.gameui.gameMenuSubStatus >= 6 && mc.gamePlaying.gameui.gameMenuSubStatus < 20)) {
						lineStepCount += m.touxiang.getHeight();
					}
				}

				if (mc.gamePlaying.gameui.gameMenuSubStatus < 6
						|| mc.gamePlaying.gameui.gameMenuSubStatus == 20) {
					if (m.shen != null) {
						int shenHeight2 = 50;
						lineStepCount += shenHeight2;
					}
				}
				if (mc.gamePlaying.gameui.gameMenuSubStatus == 21
						&& mg.petOwner.shen != null) {
					int shenHeight2 = 50;
					lineStepCount += shenHeight2;
				}
				this.drawScroll(g, clip_X + clip_W + 10, clip_Y, clip_H,
						lineStepCount, scrollY, mc.ac1);
				g.setClip(clip_X, clip_Y, clip_W, clip_H);

				if (m.touxiang != null) {
					if ((mc.gamePlaying.gameui.gameMenuSubStatus >= 6 && mc.gamePlaying.gameui.gameMenuSubStatus < 20)) {
						g.drawImage(m.touxiang, clip_W / 2 + clip_X, clip_Y
								+ scrollY, 0x10 | 1);
					}
				}
				if (mc.gamePlaying.gameui.gameMenuSubStatus < 6
						|| mc.gamePlaying.gameui.gameMenuSubStatus == 20) {
					if (m.shen != null) {
						m.shen.setTransform(0);
						m.shen.setPosition(clip_W / 2 + clip_X, clip_Y + 35
								+ scrollY);
						m.shen.paint(g);
						m.shen.nextFrame();
					}
				}
				if (mc.gamePlaying.gameui.gameMenuSubStatus == 21) {
					if (mg.petOwner.shen != null) {
						mg.petOwner.shen.setTransform(0);
						mg.petOwner.shen.setPosition(clip_W / 2 + clip_X,
								clip_Y + 35 + scrollY);
						mg.petOwner.shen.paint(g);
						mg.petOwner.shen.nextFrame();
					}
				}
			} else if (clip == mc.ac2) {
				// In sub-status 22, mc.ac2 shows the selected member's portrait with text below it
				// and returns. Otherwise it lists members like the mc.ac1 member list.
				if (mc.gamePlaying.gameui.gameMenuSubStatus == 22) {
					Member m = (Member) mg.zhenfaVc.elementAt(mc.ac.lineIndex);
					lineStep = ICanvas.fontHeight + 4;
					int color = 0x000000;
					g.setColor(color);
					int startY = clip_Y;
					if (m.touxiang != null) {
						startY += m.touxiang.getHeight();
					}
					mc.stringType = 0;
					for (int i = 0; i < lists.size(); i++) {
						String npcFun = (String) lists.elementAt(i);
						int clip_y1 = i * lineStep + clip_Y + scrollY;
						mc.drawComplex(g, npcFun, clip_X, startY + 1
								+ (ICanvas.fontHeight + 4) * i + scrollY, color);
					}
					int shenHeight = 35;
					if (ICanvas.ScreenWidth > 480) {
						shenHeight = shenHeight * 5 / 4;
					}
					int lineStepCount = lists.size() * lineStep;
					if (m.touxiang != null) {
						lineStepCount += m.touxiang.getHeight();
					}
					this.drawScroll(g, clip_X + clip_W + 10, clip_Y, clip_H,
							lineStepCount, scrollY, mc.ac1);
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					if (m.touxiang != null) {
						g.drawImage(m.touxiang, clip_W / 2 + clip_X, clip_Y
								+ scrollY, 0x10 | 1);
					}
					return;
				}
				// 在进行逐行绘制
				for (int i = 0; i < lists.size(); i++) {
					if (i * lineStep + scrollY < 0
							&& (i + 1) * lineStep + scrollY < 0) {
						continue;
					}
					if (i * lineStep + scrollY > clip_H) {
						break;
					}
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					int color = 0xffffff;
					if (lineI == i) {
						// 选中
						color = 0x731c02;
						g.drawImage(
								select,
								clip_X,
								clip_Y
										- (select.getHeight() - unselect
												.getHeight())
										/ 2
										+ i * lineStep + scrollY,
								0);
					} else {
						g.drawImage(unselect, (select.getWidth() - unselect
								.getWidth())
								/ 2
								+ clip_X, i * lineStep + clip_Y + scrollY,
								0);
					}
					int clipY1 = (unselect.getHeight() - ICanvas.font
							.getHeight())
							/ 2 + clip_Y + i * lineStep + scrollY;
					Member member = (Member) lists.elementAt(i);
					int fontw = ICanvas.font.stringWidth("摩");
					String string_Name = "[" + mc.gamePlaying.workName[member.workID] + "]";
					string_Name += member.ogmName;
					String string_Level = "LV:" + member.ogmLevel;

					String string_Qingmi = member.youhaodu + "";
					g.setColor(color);
					g.drawString(string_Name, clip_X + 30,clipY1, 0);
					if(member.ogmSex == 0){
						g.drawRegion(mc.xingbie, 0, 0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, clip_X + 30 + 11*fontw, clipY1, 0);
					}else{
						g.drawRegion(mc.xingbie, mc.xingbie.getWidth()/2, 0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, clip_X + 30 + 11*fontw, clipY1, 0);
					}
					g.drawString(string_Level, clip_X  + 30 + 11*fontw + mc.xingbie.getWidth()/2 + 3, clipY1,0);
					g.drawImage(mc.gamePlaying.gameui.ui_Images[14], clip_X  + 30 + 11*fontw + mc.xingbie.getWidth()/2 + 3 + ICanvas.font.stringWidth(string_Level) + 3, clipY1 + 3, 0);
					g.drawString(string_Qingmi, clip_X  + 30 + 11*fontw + mc.xingbie.getWidth()/2 + 3 + ICanvas.font.stringWidth(string_Level) + 3 + mc.gamePlaying.gameui.ui_Images[14].getWidth(), clipY1,0);
				}
				this.drawScroll(g, clip_X + clip_W, clip_Y, clip_H,
						lists.size() * lineStep, scrollY, clip);
			}
		}

	}
	/**
	 * Tap handler paired with drawScrollScreen. The hit test uses this object's rectangle and v_Y
	 * with clip's frame size, and stores the tapped row in clip.lineIndex. Statuses 97 and 118
	 * then act according to which pane clip is.
	 */
	public void doScrollScreen(int x,int y,int size,AdapteClip clip){
		if(mc.isCollide(x, y, clip_X, clip_Y, clip_W, clip_H)&&clip.unselect!=null&&clip.unselect.bitmap!=null){
			int frame_h =  clip.unselect.getHeight();
			int frame_w =  clip.unselect.getWidth();
			for(int i = 0;i < size;i++){
				if(x>clip_X&&x<clip_X+frame_w&&y>clip_Y+i*frame_h+v_Y&&y<clip_Y+i*frame_h+v_Y+frame_h){
					int temp = clip.lineIndex;
					_x  = 0;
					clip.lineIndex = i;
					if(gameStatus==97){
						// Changing the mc.ac row replaces every HeroMagic entry of the new row
						// with an empty Member, unless its ogmType is 2. A tap in mc.ac1 sends
						// 33307 with the selected member and the tapped entry.
						if(clip==mc.ac&&temp!=i){
							Member m = (Member)mg.zhenfaVc.elementAt(clip.lineIndex);
							for(int ii = 0;m.ogmType!=2&&ii < m.HeroMagic.size();ii++){
								Member friend = new Member();
								m.HeroMagic.setElementAt(friend,ii);
							}
							
						}else if(clip==mc.ac1){
							Member m = (Member)mg.zhenfaVc.elementAt(mc.ac.lineIndex);
							Member m1 = (Member)mc.cmdDatas.elementAt(clip.lineIndex);
							mg.mgHasttable.put("zhenfaId", m.ogmUID+"");
							mg.mgHasttable.put("uid", m1.ogmUID+"");
							mg.gameSendCmd(33307,true);				
						}
						return;
					}else if(gameStatus==118){
						// In sub-status 21, a member with a uid other than -1 opens mc.ac2 inside
						// the ui_Images[2] panel and moves to sub-status 22. A tap in mc.ac2
						// stores the pet and friend ids and asks for an amount; taps elsewhere
						// reset the detail pane.
						if(mc.gamePlaying.gameui.gameMenuSubStatus==21){
							Member m = (Member)mg.zhenfaVc.elementAt(mc.ac.lineIndex);
							if(m.ogmUID!=-1){
								mc.dikuangimg = Image.resizeImage(mc.dikuangimg,mc.gamePlaying.gameui.ui_Images[2].getWidth(),
										mc.gamePlaying.gameui.ui_Images[2].getHeight());
								mc.gamePlaying.gameui.gameMenuSubStatus = 22;
								mc.ac2.init(GameUI.m_b_X_0+GameUI.m_b_W_0-20-mc.gamePlaying.gameui.ui_Images[2].getWidth()+10, 
										GameUI.m_b_Y_0+GameUI.m_b_H_0-15-mc.gamePlaying.gameui.ui_Images[4].getHeight()-mc.gamePlaying.gameui.ui_Images[2].getHeight()+10
										+mc.gamePlaying.gameui.ui_Images[13].getHeight(), 
										mc.gamePlaying.gameui.ui_Images[2].getWidth()-20, 
										mc.gamePlaying.gameui.ui_Images[2].getHeight()-20-mc.gamePlaying.gameui.ui_Images[13].getHeight(), 118);
							}
							return;
						}else if(clip==mc.ac2){
							Member m = (Member)mg.zhenfaVc.elementAt(mc.ac.lineIndex);
							Member m1 = (Member)mc.cmdDatas.elementAt(clip.lineIndex);
							mg.mgHasttable.put("petId", m.ogmUID+"");
							mg.mgHasttable.put("petFriendId", m1.ogmUID+"");
							mc.gameWorld.inputPetMoney();
							return;
						}else{
							mc.ac1.init();
						}
						// Sub-status 22 falls back to 21 when the selected member has uid -1.
						if(mc.gamePlaying.gameui.gameMenuSubStatus==22){
							Member m = (Member)mg.zhenfaVc.elementAt(mc.ac.lineIndex);
							if(m.ogmUID==-1){
								mc.gamePlaying.gameui.gameMenuSubStatus = 21;
							}
						}
							
					}
					return;
				}
			}
		}
	}
	/**
	 * Scroll step over size rows of image_h, with the same rules as moveXY but written without
	 * early returns. drawScrollScreen passes its computed line count and pitch.
	 */
	public void dragScrollScreen(int size, int image_h) {
		if(pointXY==1){ //向上
			if(size*image_h+v_Y<=clip_H){
				pointXY = 0 ;
				verticalMove=0;
			}else{
				v_Y-=move;
				verticalMove += move;
				if(size*image_h+v_Y>=clip_H&&(size-1)*image_h+v_Y<=clip_H){
					pointXY = 0 ;
					verticalMove=0;
					v_Y = clip_H-size*image_h;
				}else if(verticalMove>=vDistance){
					pointXY = 0 ;
					verticalMove=0;
				}
			}
		}else if(pointXY==2){ //向下
			v_Y+=move;
			verticalMove += move;
			if(image_h*1+v_Y>=0){
				pointXY = 0 ;
				verticalMove=0;
				v_Y = 0;
			}else if(verticalMove>=vDistance){
				pointXY = 0 ;
				verticalMove=0;
			}
		}
	}
	
	/**
	 * Draws name offset by _x inside a w-wide box, then moves it 3 px left. Once the offset falls
	 * below minus the text width, it jumps to w, so the text re-enters from the right. Example: 90
	 * px text and w 100 go 0, -3, and so on to -90, then 100. _x is shared by every scrolling row
	 * of this clip.
	 */
	public void drawScrollHori(Graphics g, String name,int x,int y, int w, int h) {
		g.canvas.save();
		g.canvas.clipRect(x,y, x+w,y+h+5);
		g.drawString(name, _x+x, y, 0);
		// scroll left by 3 each call, wrap to the right edge once the text has left the area
	    _x = (_x-=3)<-g.getFont().stringWidth(name)?w:_x;
		g.canvas.restore();
	}
	
	
	/**
	 * Draws statuses 1064 and 1065 and returns false. For anything else it draws nothing and
	 * returns true, so drawVerticalFrame can try drawOthers.
	 */
	public boolean drawVerticalFrame1(Graphics g,Vector lists,int gameStatus) {
			int px,py;
			int frame_w, frame_h = 0;
			if(unselect!=null&&gameStatus!=46
					&&gameStatus!=37&&gameStatus!=1060) {
				frame_w = unselect.getWidth(); 
				frame_h = unselect.getHeight();
			}
			
			if(gameStatus==1064){
				for(int i = 0;i < lists.size();i++){
					if((i*frame_h+v_Y>=0||(i+1)*frame_h+v_Y>=0)&&i*frame_h+v_Y<=clip_H){
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					if(lineIndex==i){
						g.setColor(0x000000);
						g.drawImage(select,clip_X-5, clip_Y-(select.getHeight()-unselect.getHeight())/2+i*frame_h+v_Y, 0);
					} else {
						int color = 0xffffff;
						g.setColor(color);
                        g.drawImage(unselect, clip_X+(select.getWidth()-unselect.getWidth())/2-5, clip_Y +i*frame_h+v_Y, 0);
					}
					// Status 1064 reads each row's player from mc.cmdDatas by index. The sex icon
					// is placed after the measured name, and the level and online text follow at
					// fixed steps.
					OMember v_player = (OMember)mc.cmdDatas.elementAt(i);
					int sy_start = clip_Y+(unselect.getHeight()-ICanvas.font.getHeight())/2+i*frame_h+v_Y;
					px = clip_X + 25;
					
					if(mc.worldImage!=null&&v_player.workID>0){
						if(v_player.workID==9){
							g.drawRegion(mc.worldImage, 0 , 0, mc.worldImage.getWidth()/3, 
									mc.worldImage.getHeight(), 
									0, px, sy_start,0);
						} else if(v_player.workID%2==1){
							g.drawRegion(mc.worldImage, mc.worldImage.getWidth()/3 , 0, mc.worldImage.getWidth()/3, 
									mc.worldImage.getHeight(), 
									0, px, sy_start,0);
						} else if(v_player.workID%2==0){
							g.drawRegion(mc.worldImage, mc.worldImage.getWidth()*2/3 , 0, mc.worldImage.getWidth()/3, 
									mc.worldImage.getHeight(), 
									0, px, sy_start,0);
						}
					}
					px = px + mc.worldImage.getWidth()/3+10;
					g.drawString(v_player.ogmName, px, sy_start, 0);
					px = px + ICanvas.font.stringWidth(v_player.ogmName)+20;
					if(v_player.ogmSex==0){
						g.drawRegion(mc.xingbie, 
								0, 0, mc.xingbie.getWidth()/2, 
								mc.xingbie.getHeight(), 
								0, px, sy_start,0);
					}else{
						g.drawRegion(mc.xingbie, 
								mc.xingbie.getWidth()/2, 0, mc.xingbie.getWidth()/2, 
								mc.xingbie.getHeight(), 
								0, px, sy_start,0);
					}
					px = px + 30;
					String v_level = "LV："+v_player.ogmLevel;
					g.drawString(v_level, px, sy_start, 0);
					px = px + 100;
					// ogmIfOnline 0 shows the first label, and any other value the second.
					g.drawString((v_player.ogmIfOnline==0 ? "在线": "离线") , px, sy_start, 0);
				}}
				drawScroll(g, clip_X+clip_W, clip_Y, clip_H,  lists.size()*frame_h, v_Y,mc.ac);
				return false;
			}else if(gameStatus == 1065){
				int px1;
				// Status 1065: a square one font height wide sits left of each name, with a check
				// mark when mc.isName reports the name. igPointerPressed toggles that state.
				frame_w = unselect.getWidth()-40;
				frame_h = ICanvas.fontHeight+20;
				int sidex = ICanvas.fontHeight;
				int color = 0x731c02;
				
				for(int i = 0;i < lists.size();i++){
					if((i*frame_h+v_Y>=0||(i+1)*frame_h+v_Y>=0)&&i*frame_h+v_Y<=clip_H){
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					px = clip_X + 85-sidex-15;
					py = clip_Y+(unselect.getHeight()-g.getFont().getHeight())/2+i*frame_h+v_Y;
					Member friend = (Member)lists.elementAt(i);
					String name = friend.ogmName;
					g.setColor(0);
					g.drawRect(px, py, sidex, sidex);
					if(mc.isName(name)){
						g.setColor(0x731c02);
						g.drawString("√", px, py, 0,sidex+15);
					}
					px1 = clip_X + 85;
					g.setColor(color);
					g.drawString(name, px1, py, 0);
				}}
				drawScroll(g, clip_X+clip_W-15, clip_Y, clip_H, lists.size()*frame_h, v_Y,mc.ac);
				return false;
			}
			return true;
		}
}
