package com.alratia.xiyou;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The start: XiYou under Robolectric, the music question and the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class StartTest {
	private GameHost host;

	@After
	public void tearDown() {
		if (host != null) {
			host.close();
		}
	}

	private GameMenu menu() {
		return host.game().gameMenu;
	}

	/** Taps the yes (left) or no (right) button of the menu's question box. */
	private void answer(boolean yes) {
		GameMenu m = menu();
		int w = m.setupImage.getWidth(), h = m.setupImage.getHeight();
		int dx = (ICanvas.ScreenWidth - w) / 2, dy = (ICanvas.ScreenHeight - h) / 2;
		int bw = yes ? m.L_setupImage.getWidth() : m.R_setupImage.getWidth();
		int x = yes ? dx + 15 + bw / 2 : dx + w - 15 - bw / 2;
		host.tap(x, dy + h - m.L_setupImage.getHeight() / 2 - 15);
	}

	@Test
	public void firstRunAsksForMusicOnceAndKeepsTheAnswer() throws Exception {
		host = GameHost.launch();
		assertTrue(host.waitFor(() -> ICanvas.igGameStatus == 2, 5000));
		host.shot("music");
		answer(false);
		assertEquals(0, ICanvas.igGameStatus);
		assertFalse(host.game().theGame.ifAudio);
		host.close();

		host = GameHost.launch();
		host.waitMs(500);
		assertEquals(0, ICanvas.igGameStatus);
		assertFalse(host.game().theGame.ifAudio);
		host.shot("menu");
	}

	@Test
	public void menuTurnsTogglesMusicAndOpensMoreGames() throws Exception {
		host = GameHost.launch();
		host.waitFor(() -> ICanvas.igGameStatus == 2, 5000);
		answer(true);
		assertTrue(host.game().theGame.ifAudio);
		GameMenu m = menu();
		host.tap(ICanvas.ScreenWidth - m.music_on.getWidth() / 2, m.music_on.getHeight() / 2);
		assertFalse(host.game().theGame.ifAudio);

		byte before = m.seleteNum;
		host.drag(300, 300, 150, 300);
		host.waitMs(1000);
		assertNotEquals(before, m.seleteNum);
		while (m.seleteNum != 4) {
			host.drag(300, 300, 150, 300);
			host.waitMs(1000);
		}
		int cy = ICanvas.ScreenHeight - m.menu1[0].getHeight() / 2 - 10;
		host.tap(ICanvas.ScreenWidth / 2, cy);
		Intent view = host.nextStarted(3000);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getDataString().startsWith("http://more.example/"));
	}

	@Test
	public void backKeyAndQuitEntryEndTheApp() throws Exception {
		host = GameHost.launch();
		host.waitFor(() -> ICanvas.igGameStatus == 2, 5000);
		answer(false);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(5, ICanvas.igGameStatus);
		answer(false); // 否: stay
		assertEquals(0, ICanvas.igGameStatus);
		host.key(KeyEvent.KEYCODE_BACK);
		answer(true);
		assertTrue(host.waitFor(() -> host.activity.isFinishing(), 3000));
		host.close();

		host = GameHost.launch();
		GameMenu m = menu();
		while (m.seleteNum != 5) {
			host.drag(300, 300, 150, 300);
			host.waitMs(1000);
		}
		host.tap(ICanvas.ScreenWidth / 2, ICanvas.ScreenHeight - m.menu1[0].getHeight() / 2 - 10);
		assertTrue(host.waitFor(() -> host.activity.isFinishing(), 3000));
	}
}
