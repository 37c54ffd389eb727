package com.alratia.xiyou;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Missions: the guide, the task list, its tabs and details, going to the target. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class MissionTest {
	private InGame g;
	private final WorldTest w = new WorldTest();

	@After
	public void tearDown() {
		if (g != null) g.host.close();
		if (w.host != null) w.host.close();
	}

	private static Assignment task(java.util.Vector<?> v, int i) {
		return (Assignment) v.elementAt(i);
	}

	@Test
	public void guideLeadsToTheTaskListItsTabsDetailsAndTarget() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		GameUI ui = g.gp.gameui;
		GameMiss miss = g.gp.gamemiss;
		// a guest whose profile is done (LoginTest covers the profile task's guide step)
		GameHost.server().world().player(mc.theGame.ogMember.ogmUID).tasks.removeIf(t -> t.title.equals("完善资料"));
		assertEquals(1, miss.getMissStep());             // the guide points at the task icon
		g.host.tap(ICanvas.ScreenWidth - 5, ICanvas.ScreenHeight - 5);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 41 && mc.MissLiLian.size() == 1));
		assertTrue(miss.getMissStep() > 1);                 // and then on to the list
		assertEquals("初入长安", task(mc.MissLiLian, 0).missTitile);
		assertTrue(g.waitFor(() -> "初入长安".equals(mc.npcAssignment.name)));   // 55034: the first task's details
		g.host.shot("tasks");
		assertTrue(g.waitFor(() -> miss.getMissStep() < 1));   // the guide (no teaching step on these tasks) ends

		int x0 = (ICanvas.ScreenWidth - ui.ui_back.getWidth()) / 2, y0 = (ICanvas.ScreenHeight - ui.ui_back.getHeight()) / 2;
		g.host.tap(x0 + 12 + ui.rw_choice[1].getWidth() * 3 / 2, y0 + 30 + ui.rw_choice[1].getHeight() / 2);
		assertTrue(g.waitFor(() -> mc.MissMeiRi.size() == 1 && mc.MissV == mc.MissMeiRi));
		assertEquals("每日修行", task(mc.MissMeiRi, 0).missTitile);
		g.row(mc.ac, 0);
		assertTrue(g.waitFor(() -> "每日修行".equals(mc.npcAssignment.name) && mc.npcAssignment.toMap == 100));

		g.host.waitMs(500); // the details panel is redrawn with the new task first
		g.host.tap(x0 + 7 + ui.rw_choice[0].getWidth() * 3 + ui.rw_ms.getWidth() - ui.rw_xl.getWidth() / 2,
				y0 + 32 + ui.rw_ms.getHeight() + 10 + ui.rw_xl.getHeight() / 2);   // 寻访: go to the target
		assertTrue(g.waitFor(() -> g.host.game().theGame.toMap == 100 && ICanvas.igGameStatus == 68 && !ui.isGameUI()));
		g.host.shot("task_target");
	}

	@Test
	public void finishingATaskInTheFieldOpensTheTaskList() throws Exception {
		w.enter();
		MainCanvas mc = w.host.game();
		GameUI ui = mc.gamePlaying.gameui;
		gameserver.Player me = w.serverMe();
		me.tasks.removeIf(t -> t.title.equals("完善资料"));
		me.tasks.get(0).progress = me.tasks.get(0).goal - 1;     // one beast short of 初入长安
		w.host.tap(ICanvas.ScreenWidth - 5, ICanvas.ScreenHeight - 5);   // the task list, once
		assertTrue(w.host.waitFor(() -> ui.igGameMenu == 41 && mc.MissLiLian.size() == 1, 8000));
		assertEquals(1, task(mc.MissLiLian, 0).Misstype);
		assertTrue(w.host.waitFor(() -> mc.gamePlaying.gamemiss.getMissStep() < 1, 8000));
		w.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30);   // closed
		assertTrue(w.host.waitFor(() -> !ui.isGameUI(), 3000));

		w.walkRightTo(100);
		Member boar = (Member) w.play().Monster.elementAt(0);
		assertTrue(w.host.waitFor(() -> {                          // the kill (33062) completes it: 2281, 2237
			if (boar.meHP > 0 && w.play().mubiaoPlayer != boar && !ui.isGameUI()) w.tapMember(boar.ogmUID);
			return ui.igGameMenu == 41;
		}, 30000));
		assertTrue(w.host.waitFor(() -> mc.MissLiLian.size() == 1 && task(mc.MissLiLian, 0).Misstype == 0, 5000));
		w.host.shot("task_done");
	}

	/** Logs in as role i of the seeded laowan, last in yesterday: 55551 carries the login bonus, UI 1004 shows after 34076. */
	static GameHost backNextDay(int i) throws Exception {
		GameHost host = GameHost.logIn("laowan", "laowan123", i);
		assertTrue(host.waitFor(() -> host.inWorld() && host.game().gamePlaying.gameui.igGameMenu == 1004, 30000));
		return host;
	}

	/** Taps 领取 on UI 1004. */
	static void claimBonus(GameHost host) {
		GameUI ui = host.game().gamePlaying.gameui;
		host.tap(ICanvas.ScreenWidth / 2, (ICanvas.ScreenHeight - ui.ui_Images[0].getHeight()) / 2 + 195 + 69
				+ ui.ui_Images[2].getHeight() / 2);
		assertTrue(host.waitFor(() -> !ui.isGameUI(), 3000));
	}

	@Test
	public void aRoleBackTheNextDayGetsItsLoginBonus() throws Exception {
		GameHost host = backNextDay(0);                          // its second day in a row
		g = new InGame(host);                                    // closed after the test
		MainGame game = host.game().theGame;
		assertEquals(2, game.currentDay);
		assertEquals(1200, game.money);
		assertEquals(1200, GameHost.server().world().account("laowan").roles.get(0).money);
		host.shot("login_bonus");
		claimBonus(host);
		assertEquals(false, game.display_Login);
	}
}
