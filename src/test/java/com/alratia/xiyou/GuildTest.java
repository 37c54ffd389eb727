package com.alratia.xiyou;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameserver.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Guilds (jobs.md §H13-14): found one, browse, search, apply, invitations, the guild panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class GuildTest {
	private InGame g;

	@After
	public void tearDown() {
		if (g != null) g.host.close();
	}

	private Player me() {
		return GameHost.server().world().player(g.host.game().theGame.ogMember.ogmUID);
	}

	/** Taps the guild NPC (55176 -> dialog UI 123) and then its option i. */
	private void talk(int i) {
		Member npc = null;
		for (Object o : g.gp.V_NPC) if ("帮会总管".equals(((Member) o).ogmName)) npc = (Member) o;
		g.host.tap(npc.drawX, npc.drawY + MainCanvas.ViewMapY - 30);
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == 123 && !g.host.game().taskMenu.isEmpty()));
		g.row(g.host.game().ac, i);
	}

	/** Taps the left (ok) button of the guild NPC's dialog, pop 1031. */
	private void dialogOk() {
		GamePopUpMenu p = g.gp.gamePopUp;
		int x = (ICanvas.ScreenWidth - p.resizeBG.getWidth()) / 2, y = (ICanvas.ScreenHeight - p.resizeBG.getHeight()) / 2;
		g.tap(x + 10, y + p.resizeBG.getHeight() - 10 - p.ui_Images[5].getHeight(), p.ui_Images[5]);
	}

	@Test
	public void foundAGuildOnceTheMoneySuffices() throws Exception {
		g = InGame.enter();
		MainGame game = g.host.game().theGame;
		GamePopUpMenu pop = g.gp.gamePopUp;
		me().money = 100;
		talk(0);                                                  // 建立帮会: 33200 -> pop 1031
		assertTrue(g.waitFor(() -> pop.igGameMenu == 1031));
		dialogOk();                                               // 33201: too little money
		CharacterTest.message(g.host, "建立帮会需要500铜钱，您的钱不够。");

		me().money = 1000;
		talk(0);
		assertTrue(g.waitFor(() -> pop.igGameMenu == 1031));
		dialogOk();
		assertTrue(g.waitFor(() -> pop.gameMenuSubStatus == 1));
		g.host.shot("guild_found");
		dialogOk();                                               // the name form, 33202
		assertEquals(33202, g.host.form("天庭"));
		CharacterTest.message(g.host, "恭喜！帮会[天庭]建立成功。");
		assertEquals(1, game.ogMember.isColonel);
		assertEquals(500, game.money);
	}
}
