package com.alratia.xiyou;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Character jobs (jobs.md §D) through the real client and the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class CharacterTest {
	private GameHost host;

	@After
	public void tearDown() {
		if (host != null) {
			host.close();
		}
	}

	private GamePlaying play() {
		return host.game().gamePlaying;
	}

	private GameUI ui() {
		return play().gameui;
	}

	/** Enters the world and taps away the tutorial text. */
	private void enter() throws Exception {
		host = GameHost.enterWorld();
		GameMiss guide = play().gamemiss;
		for (int i = 0; i < 5 && guide.ifYinDao; i++) {
			host.tap(400, 240);
		}
		// A new guide step swallows taps for its first ten frames.
		assertTrue(host.waitFor(() -> !guide.ifYinDao && guide.igGameValues >= 0, 5000));
	}

	/** Taps the avatar and waits for the attribute panel (UI 49). */
	private void openAttributes() {
		host.tap(play().touBj.getWidth() / 2, play().touBj.getHeight() / 2);
		assertTrue(host.waitFor(() -> ui().igGameMenu == 49, 3000));
	}

	/** A private field of the game, read as the code that draws it does. */
	static Object field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static void tap(GameHost host, MyBottom b) {
		host.tap(b.imgX + b.img.getWidth() / 2, b.imgY + b.img.getHeight() / 2);
	}

	@Test
	public void attributesAndPoints() throws Exception {
		enter();
		MainGame game = host.game().theGame;
		Member me = game.ogMember;
		int strength = me.strength, points = game.points;
		assertEquals(5, points);
		openAttributes();
		host.shot("attributes");

		// "+" next to the free points opens the allocation popup (1027).
		GameUI u = ui();
		host.tap(ICanvas.m_b_X_0 + u.m_b_X_600400 + 284 + 5,
				ICanvas.m_b_Y_0 + 236 + (ICanvas.fontHeight + 4) * 2 - u.pointMove_Y + 5);
		GamePopUpMenu pop = play().gamePopUp;
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1027, 3000));
		com.alratia.android.util.lcdui.Image[] text = (com.alratia.android.util.lcdui.Image[]) field(pop, "common_text");
		MyBottom row = pop.m_MyBotton[4];
		for (int i = 0; i <= points; i++) { // one more than there are points: no free points left
			host.tap(row.imgX + text[4].getWidth() + 96 + 5, row.imgY + 5);
		}
		assertEquals(points, host.game().addStrength);
		assertEquals(0, ICanvas.s_Number);
		host.shot("points");
		tap(host, pop.m_MyBotton[1]);
		assertTrue(host.waitFor(() -> me.strength == strength + points, 5000));
		assertEquals(0, game.points);
		assertEquals(0, host.game().addStrength);
	}
}
