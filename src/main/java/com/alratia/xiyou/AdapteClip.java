package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

public class AdapteClip {

	Image back, rw_ms, yj_lz;
	public int clip_W = 0;
	public int clip_H = 0;
	public int clip_X = 0;
	public int clip_Y = 0;
	public String shopName;
	public String shopSex;
	private MainCanvas mc = null;
	private MainGame mg = null;
	public int lineIndex = 0;
	private int verticalMove = 0;
	private int horizonMove = 0;
	private int vDistance = 30;
	public int v_Y = 0;
	private int move = 10;
	public int oldX = -1;
	public int oldY = -1;
	private byte pointXY = 0;
	public boolean ifKeyUP = true;
	public int gameStatus = -1;
	Vector newV = new Vector();
	public int playerID;
	private int count = 0;
	public int pointMoveY = -1;
	public int e_select_index = 0;
	public Image unselect;
	public Image select;
	int cell_W = 0;
	int cell_H = 0;
	int interval1 = 0;
	int interval2 = 0;
	int gridRowNum = 0;
	int gridTotalNum = 0;
	int gridDispRow = 0;
	int gridExceedRow = 0;
	int gridExceedH = 0;
	public int menuX = 0;
	public int menuY = 0;
	public int menuWidth = 0;
	public int menuHeight = 0;
	public int move_h = 0;
	public Image scrollBar1 = null;
	public Image scrollBar2 = null;
	public int _x = 0;
	public int hashcode = -1;
	public byte time = 0;

	public AdapteClip(MainCanvas c, MainGame g) {
		mc = c;
		mg = g;
	}

	/**
	 * Resets scroll and selection first. Type codes not listed below keep the move and vDistance
	 * left by the previous init call.
	 */
	public void init(int x, int y, int w, int h, int type) {
		clip_X = x;
		clip_Y = y;
		clip_W = w;
		clip_H = h;
		this.gameStatus = type;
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
		unselect = mc.gamePlaying.gameui.frame_unselect;
		select = mc.gamePlaying.gameui.frame_select;
		back = mc.gamePlaying.gameui.ui_back;
		rw_ms = mc.gamePlaying.gameui.rw_ms;
		yj_lz = mc.gamePlaying.gameui.yj_lz;
	}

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

	private void drawChat(Graphics g, Vector msgs, int gameStatus) {
		g.setClip(clip_X, clip_Y, clip_W, clip_H);
		int start_X = clip_X + 7;
		int start_Y = clip_Y - 5;
		int frame_h = ICanvas.fontHeight + 4;
		int i;
		// rebuild the wrapped line buffer only when the message list changed
		if (hashcode != msgs.hashCode()) {
			hashcode = msgs.hashCode();
			newV.removeAllElements();
			for (i = 0; i < msgs.size(); i++) {
				addStrbuffer(((SysMsg) msgs.elementAt(i)).body, clip_W - 28);
			}
		}
		// Scroll state is updated from the wrapped line count before any row is positioned.
		moveXY(newV.size());
		g.setClip(start_X, start_Y, clip_W, clip_H);
		int clipHeightAdjust = 0;
		if (ICanvas.ScreenWidth > 480) {
			clipHeightAdjust = -15;
		}
		mc.stringType = 0;
		int color = 0x000000;
		// Text colour follows the current menu; any menu not listed draws in black.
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
			// A row is drawn if its top or bottom edge is at or below the clip top and its top is
			// not past clip_H. With frame_h 24 and v_Y -50, row 1 (-26 to -2) is skipped and row 2
			// (-2 to 22) is drawn.
			if ((i * frame_h + v_Y >= 0)
					|| ((i + 1) * frame_h + v_Y >= 0)) {
				if (i * frame_h + v_Y <= clip_H) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					String msg = (String)newV.elementAt(i);
					// start_Y + 5 equals clip_Y, so row i starts at clip_Y + i * frame_h + v_Y.
					int sy_start = start_Y + 5 + (ICanvas.fontHeight + 4) * i + v_Y;
					mc.drawComplex(g, msg, clip_X + 10, sy_start, color);
				}
			}
		}
		int zoomX = -30;
		if (ICanvas.ScreenWidth > 480)
			zoomX = -35;
		// On screens wider than 480 the bar sits 5 pixels further left and is 15 pixels shorter;
		// content height is lines times frame_h.
		drawScroll(g, (clip_X + clip_W - 15) + zoomX, start_Y, clip_H + 15
				+ clipHeightAdjust, newV.size() * frame_h, v_Y,
				mc.ac);
	}
}
