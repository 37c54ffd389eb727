package com.alratia.xiyou;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home (jobs.md §G) through the client and the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class HomeTest {
	private InGame g;

	@After
	public void tearDown() {
		if (g != null) {
			g.host.close();
		}
	}

	/** Taps icon i of the home ring menu (alchemy, forge, bedroom, kitchen, pond, world, farm). */
	private void ring(int i) {
		MainCanvas mc = g.host.game();
		assertTrue(g.waitFor(() -> g.gp.gamequit == 2));
		float[] b = mc.Bottom_XY_800[i];
		g.host.tap((int) ((b[0] + b[2] / 2) * mc.coefficientW), (int) ((b[1] + b[3] / 2) * mc.coefficientH));
	}

	/** Taps the home's bottom button i. */
	private void bottom(int i) {
		MyBottom b = g.host.game().gameHome.myboto[i];
		g.host.tap(b.imgX + b.img.getWidth() / 2, b.imgY + b.img.getHeight() / 2);
	}

	/** Opens the ring menu from a home room (bottom button 0) and enters room i. */
	private void room(int i, int status) {
		bottom(0);
		ring(i);
		assertTrue(g.waitFor(() -> ICanvas.igGameStatus == status && g.gp.gamequit == 0));
	}

	/** Walks onto the town's home gate, which opens the ring menu, and enters room i. */
	private void gate(int i) {
		Member gate = g.host.game().M_GoMap[1];
		g.host.tap(gate.drawX, gate.drawY + MainCanvas.ViewMapY - 10);
		ring(i);
	}

	@Test
	public void ringMenuEntersOwnRoomsAndRefusesRoomsAboveTheLevel() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		gate(2);
		assertTrue(g.waitFor(() -> ICanvas.igGameStatus == 66 && mc.iCanvas == mc.gameHome));
		assertEquals("我的卧室", mc.gameHome.homeName);
		g.host.shot("home-bedroom");

		// alchemy needs level 10: the hint, and the ring menu stays
		bottom(0);
		ring(0);
		assertTrue(g.waitFor(() -> mc.isTiShi == 1));
		assertEquals(66, ICanvas.igGameStatus);
		g.host.tap(400, 240);
		assertTrue(g.waitFor(() -> mc.isTiShi == 0));

		ring(6);
		assertTrue(g.waitFor(() -> ICanvas.igGameStatus == 67 && g.gp.gamequit == 0));
		assertEquals("我的农场", mc.gameHome.homeName);
		g.host.shot("home-farm");
		room(4, 65);
		assertEquals("我的鱼塘", mc.gameHome.homeName);
		g.host.shot("home-pond");
		room(5, 68);
		assertTrue(g.waitFor(() -> mc.iCanvas == g.gp));
		g.host.shot("home-back");
	}

	@Test
	public void farmPloughsEveryWastePlot() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		gate(6);
		assertTrue(g.waitFor(() -> ICanvas.igGameStatus == 67 && g.gp.gamequit == 0));
		GameNongchang farm = mc.gameNongchang;
		int exp = g.host.game().theGame.caiexpMin;
		Member land = (Member) g.gp.all_Element.elementAt(0);
		g.host.tap(land.drawX + farm.lvdiImage.getWidth() / 2, land.drawY + mc.ViewY + farm.lvdiImage.getHeight() / 2);
		assertTrue(g.waitFor(() -> mc.buylose == 4));
		for (int k = 0; k < 6; k++) {
			assertEquals(0, farm.caidi[k]);
			assertEquals(0, GameHost.server().world().player(mc.theGame.ogMember.ogmUID).plots[k]);
		}
		assertEquals(exp + 12, mc.theGame.caiexpMin);
		g.host.shot("farm-ploughed");
	}
}
