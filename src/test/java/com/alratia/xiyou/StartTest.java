package com.alratia.xiyou;

import android.content.Intent;
import android.view.KeyEvent;

import java.io.DataInputStream;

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
	public void firstRunAsksForMusicAndSavesTheAnswer() throws Exception {
		host = GameHost.launch();
		assertTrue(host.waitFor(() -> ICanvas.igGameStatus == 2, 5000));
		host.shot("music");
		answer(true);
		assertEquals(0, ICanvas.igGameStatus);
		assertTrue(host.game().theGame.ifAudio);
		DataInputStream saved = new DataInputStream(host.activity.openFileInput("MYZY_First"));
		assertTrue(saved.readBoolean()); // no login yet: the question comes again until one
		saved.readUTF();
		assertTrue(saved.readBoolean());
		host.shot("menu");
	}

	/** Turns the carousel with leftward drags until entry n is in front. */
	private void turnTo(int n) {
		GameMenu m = menu();
		for (int i = 0; i < 5 && m.seleteNum != n; i++) {
			host.drag(300, 300, 150, 300);
			host.waitMs(1000);
		}
		assertEquals(n, m.seleteNum);
	}

	private void tapMenu() {
		host.tap(ICanvas.ScreenWidth / 2, ICanvas.ScreenHeight - menu().menu1[0].getHeight() / 2 - 10);
	}

	@Test
	public void menuTurnsTogglesMusicAndOpensMoreGames() throws Exception {
		GameHost.returningUser(true);
		host = GameHost.launch();
		assertEquals(0, ICanvas.igGameStatus);
		assertTrue(host.game().theGame.ifAudio);
		GameMenu m = menu();
		host.tap(ICanvas.ScreenWidth - m.music_on.getWidth() / 2, m.music_on.getHeight() / 2);
		assertFalse(host.game().theGame.ifAudio);

		assertEquals(3, m.seleteNum);
		turnTo(4);
		host.shot("menu");
		tapMenu();
		Intent view = host.nextStarted(3000);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getDataString().startsWith("http://more.example/"));
	}

	@Test
	public void backKeyAndQuitEntryEndTheApp() throws Exception {
		GameHost.returningUser(false);
		host = GameHost.launch();
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(5, ICanvas.igGameStatus);
		answer(false); // 否: stay
		assertEquals(0, ICanvas.igGameStatus);
		host.key(KeyEvent.KEYCODE_BACK);
		answer(true);
		assertTrue(host.waitFor(() -> host.activity.isFinishing(), 3000));
		host.close();

		host = GameHost.launch();
		turnTo(5);
		tapMenu();
		assertTrue(host.waitFor(() -> host.activity.isFinishing(), 3000));
	}
}
