package com.alratia.xiyou;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameserver.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Fights (jobs.md §C) in the field, through the stand-in; the world helpers are WorldTest's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class FightTest {
	private final WorldTest w = new WorldTest();

	@After
	public void tearDown() {
		if (w.host != null) {
			w.host.close();
		}
	}

	@Test
	public void fightAMonsterAndGetItsExpAndMoney() throws Exception {
		w.enter();
		w.walkRightTo(100);
		Player me = w.serverMe();
		int money = me.money;
		Member boar = (Member) w.play().Monster.elementAt(0);
		assertTrue(w.host.waitFor(() -> {
			if (boar.meHP > 0 && w.play().mubiaoPlayer != boar) {
				w.tapMember(boar.ogmUID);
			}
			return me.exp > 0;
		}, 30000));
		w.host.shot("fight");
		// the kill was reported with 33062: the server granted the boar's exp and money, and the reply shows them
		assertEquals(20, me.exp);
		assertEquals(money + 10, me.money);
		assertTrue(w.host.waitFor(() -> w.theGame().money == me.money && w.me().expMin == me.exp, 3000));
	}
}
