package com.alratia.xiyou;

/** Taps on the world map's screens: the bottom menu, list rows, panel buttons. */
final class InGame {
	final GameHost host;
	final GamePlaying gp;

	InGame(GameHost host) {
		this.host = host;
		gp = host.game().gamePlaying;
	}

	/** Enters the world as a new guest. */
	static InGame enter() throws Exception {
		InGame g = new InGame(GameHost.enterWorld());
		g.host.dismissGuide();
		return g;
	}

	/** Opens the bottom menu (pop 1039) and taps its cell i (0..14), dragging the strip as needed. */
	void menu(int i) {
		host.tap(20, ICanvas.ScreenHeight - 10);
		GamePopUpMenu p = gp.gamePopUp;
		host.waitFor(() -> p.igGameMenu == 1039 && p.isWhole, 3000);
		int cw = gp.top_Menu.getWidth() / 15, y = p.m_b_Y_0 + gp.ui_maindown.getHeight() / 2;
		int left = p.m_b_X_0 + (p.m_b_W_0 - gp.ui_maindown.getWidth()) / 2 + p.down_menux;
		int right = left + gp.ui_maindown.getWidth() - 2 * p.down_menux;
		for (int k = 0; k < 6 && left + p.v_X + i * cw + cw > right; k++) {
			host.drag(right - 20, y, left + 20, y);
		}
		host.tap(left + p.v_X + i * cw + cw / 2, y);
	}

	/** Taps row i of the list ac shows. */
	void row(AdapteClip ac, int i) {
		int h = gp.gameui.frame_unselect.getHeight();
		host.tap(ac.clip_X + 10, ac.clip_Y + ac.v_Y + i * h + h / 2);
	}

	/** Taps the middle of an image drawn at (x, y). */
	void tap(int x, int y, com.alratia.android.util.lcdui.Image img) {
		host.tap(x + img.getWidth() / 2, y + img.getHeight() / 2);
	}

	/** Taps the NPC called name on the map (55176 -> dialog UI 123) and then its option i. */
	void talk(String name, int i) {
		NpcTest.talk(host, name, i);
	}

	/** Taps the mailbox's (UI 54) accept button under the selected mail (its right end: 拒绝 overlaps the rest). */
	void acceptMail() {
		GameUI ui = gp.gameui;
		host.tap((ICanvas.ScreenWidth - ui.ui_back.getWidth()) / 2 + 7 + 300 + 8 + ui.yj_qd.getWidth() - 4,
				(ICanvas.ScreenHeight - ui.ui_back.getHeight()) / 2 + 32 + ui.yj_lz.getHeight() + 10 + ui.yj_qd.getHeight() / 2);
	}

	boolean waitFor(java.util.function.BooleanSupplier c) {
		return host.waitFor(c, 8000);
	}
}
