/*
 * Robolectric tests of the game's start, driven through GameHost: each test launches the activity,
 * waits on the static ICanvas.igGameStatus, and answers prompts, taps, turns the menu or sends
 * keys. The status values the tests rely on are 2 for the first-run music question, 0 for the main
 * menu and 5 for the quit question. Answers are checked both in the running game and in the
 * "MYZY_First" file the game writes.
 */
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
		// JUnit makes a new instance per test, so host is still null only when launch threw before
		// assignment.
		if (host != null) {
			host.close();
		}
	}

	private GameMenu menu() {
		return host.game().gameMenu;
	}

	@Test
	public void firstRunAsksForMusicAndSavesTheAnswer() throws Exception {
		host = GameHost.launch();
		// On a first run the game stops at status 2, the music question; waitFor polls for up to
		// 5000 ms.
		assertTrue(host.waitFor(() -> ICanvas.igGameStatus == 2, 5000));
		host.shot("music");
		host.answer(true);
		assertEquals(0, ICanvas.igGameStatus);
		assertTrue(host.game().theGame.ifAudio);
		DataInputStream saved = new DataInputStream(host.activity.openFileInput("MYZY_First"));
		assertTrue(saved.readBoolean()); // no login yet: the question comes again until one
		// Skips the string stored between the two booleans.
		saved.readUTF();
		// Third field: the saved music answer, true after answering yes.
		assertTrue(saved.readBoolean());
		host.shot("menu");
	}

	@Test
	public void menuTurnsTogglesMusicAndOpensMoreGames() throws Exception {
		// Presets a saved answer, so the launch goes straight to the menu (status 0) with music
		// on.
		GameHost.returningUser(true);
		host = GameHost.launch();
		assertEquals(0, ICanvas.igGameStatus);
		assertTrue(host.game().theGame.ifAudio);
		GameMenu m = menu();
		// Taps the centre of the music icon in the top-right corner; with a 60 px wide icon, x is
		// ScreenWidth - 30.
		host.tap(ICanvas.ScreenWidth - m.music_on.getWidth() / 2, m.music_on.getHeight() / 2);
		assertFalse(host.game().theGame.ifAudio);

		// The menu starts on entry 3; entry 4 opens an ACTION_VIEW intent.
		assertEquals(3, m.seleteNum);
		host.turnTo(4);
		host.shot("menu");
		host.tapMenu();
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
		host.answer(false); // 否: stay
		assertEquals(0, ICanvas.igGameStatus);
		host.key(KeyEvent.KEYCODE_BACK);
		host.answer(true);
		assertTrue(host.waitFor(() -> host.activity.isFinishing(), 3000));
		// Closed here because tearDown only closes the host in the field, which is replaced below.
		host.close();

		host = GameHost.launch();
		// Entry 5 is the quit entry, which finishes the activity without the yes/no question.
		host.turnTo(5);
		host.tapMenu();
		assertTrue(host.waitFor(() -> host.activity.isFinishing(), 3000));
	}
}
