package com.alratia.xiyou;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.alratia.android.util.lcdui.Image;

import gameserver.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Fights in the field, through the stand-in; the world helpers are WorldTest's. */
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

	/** From the town through 双叉岭 and its east gate into 野猪林, the lair of the bosses. */
	private void enterLair() {
		w.walkRightTo(100);
		assertTrue(w.host.waitFor(() -> {
			if (w.theGame().toMap == 101) {
				return ICanvas.igGameStatus == 68;
			}
			Member gate = w.host.game().M_GoMap[1];
			if (gate.drawX < ICanvas.ScreenWidth - 20) {
				w.host.tap(gate.drawX, MainCanvas.ViewMapY + gate.drawY);
			} else {
				w.host.tap(ICanvas.ScreenWidth - 20, MainCanvas.ViewMapY + 185);
			}
			return false;
		}, 40000));
	}

	private Member boss(int uid) {
		return w.theGame().getMember(w.play().V_BOSS, uid);
	}

	/** Walks right until boss uid is on screen and taps it: the hero goes up to it and fights. */
	private Member attackBoss(int uid) {
		assertTrue(w.host.waitFor(() -> boss(uid) != null, 5000));
		Member b = boss(uid);
		assertTrue(w.host.waitFor(() -> {
			if (b.drawX < ICanvas.ScreenWidth - 60) {
				return true;
			}
			w.host.tap(ICanvas.ScreenWidth - 20, MainCanvas.ViewMapY + 185);
			return false;
		}, 20000));
		w.tapMember(uid);
		return b;
	}

	/** True once a damage number n has been shown (the client's V_HP). */
	private boolean shown(int n) {
		for (Object o : w.play().V_HP) {
			if (((HPelement) o).HPnum == n) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void fightABossAndLevelUp() throws Exception {
		w.enter();
		enterLair();
		Player me = w.serverMe();
		int money = me.money;
		Member boss = attackBoss(200001);
		// each blow goes to the server (34061); the reply sets the boss's HP and shows the damage
		assertTrue(w.host.waitFor(() -> shown(13), 20000));
		assertTrue(boss.meHP == 17 || boss.meHP == 4);
		w.host.waitMs(200);
		w.host.shot("boss");
		// the third blow fells it: 150 exp (a level up, 2262), its money (2256), and it leaves (4076)
		assertTrue(w.host.waitFor(() -> w.me().ogmLevel == 2, 20000));
		assertEquals(2, me.level);
		assertTrue(w.host.waitFor(() -> boss(200001) == null, 3000));
		assertEquals(50, w.me().expMin);
		assertEquals(money + 50, w.theGame().money);
	}

	@Test
	public void dieAtABossAndRevive() throws Exception {
		w.enter();
		enterLair();
		Player me = w.serverMe();
		InGame g = new InGame(w.host);
		attackBoss(200002);
		// its third blow kills: 2278 tells what a revival costs, and the death screen (UI 81) opens
		assertTrue(w.host.waitFor(() -> w.play().gameui.igGameMenu == 81, 30000));
		assertEquals(10, w.theGame().dieMoney);
		assertEquals(0, w.me().meHP);
		w.host.waitMs(300);
		w.host.shot("dead");
		// 原地复活 (row 0): 34300 pays the 10 gold for full HP and MP
		g.row(w.host.game().ac, 0);
		assertTrue(w.host.waitFor(() -> !w.play().ifDie && w.me().meHP == w.me().meMaxHP, 5000));
		assertEquals(0, me.gold);
		assertEquals(0, w.theGame().goldCoin);
		assertEquals(me.maxHp(), me.hp);

		// back at it until it kills again: with no gold left the revival in place is refused (UI 116, 返回)
		attackBoss(200002);
		assertTrue(w.host.waitFor(() -> w.play().gameui.igGameMenu == 81, 30000));
		g.row(w.host.game().ac, 0);
		GamePopUpMenu pop = w.play().gamePopUp;
		assertTrue(w.host.waitFor(() -> pop.igGameMenu == 116, 5000));
		assertEquals("摩卡币不足，无法原地复活。", w.theGame().gameInfo);
		w.host.tap((ICanvas.ScreenWidth + pop.buy_bg.getWidth()) / 2 - 10 - pop.buy_fh.getWidth() / 2,
				(ICanvas.ScreenHeight + pop.buy_bg.getHeight()) / 2 - 10 - pop.buy_fh.getHeight() / 2);
		assertTrue(w.host.waitFor(() -> !pop.isGameUI(), 3000));
		assertTrue(w.play().ifDie);
		// 回城复活 (row 1): the town (33075) with a fifth of the HP
		g.row(w.host.game().ac, 1);
		assertTrue(w.host.waitFor(() -> w.theGame().toMap == 0 && ICanvas.igGameStatus == 68, 5000));
		assertFalse(w.play().ifDie);
		assertEquals(0, me.mapId);
		assertEquals(me.maxHp() / 5, me.hp);
		assertEquals(me.hp, w.me().meHP);
	}

	/** The last line the client put in its system tips (chat list). */
	private String lastTip() {
		java.util.Vector<?> tips = w.theGame().chatList[w.theGame().chatList.length - 2];
		return ((SysMsg) tips.lastElement()).body;
	}

	@Test
	public void usePotionFromTheQuickBar() throws Exception {
		w.enter();
		GameHost host = w.host;
		// the bag's 金创药 on quick-bar slot 1 (设置快捷 -> pop 1024)
		ItemTest.openBag(host);
		ItemTest.cell(host, 0);
		ItemTest.action(host, 2);
		GamePopUpMenu pop = w.play().gamePopUp;
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1024, 3000));
		MyBottom slot = pop.m_MyBotton[1];
		host.tap(slot.imgX + slot.img.getWidth() * 3 / 2, slot.imgY + slot.img.getHeight() / 2);
		CharacterTest.message(host, "设置成功！");
		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30); // the bag's close box
		assertTrue(host.waitFor(() -> !w.play().gameui.isGameUI(), 3000));

		enterLair();
		Player me = w.serverMe();
		// a blow of 黑熊精, then home with 回城术 (quick-bar slot 0), out of the fight
		attackBoss(200002);
		assertTrue(host.waitFor(() -> me.hp < me.maxHp(), 20000));
		w.quickBar(0);
		assertTrue(host.waitFor(() -> w.theGame().toMap == 0 && ICanvas.igGameStatus == 68 && w.me().meHP == me.hp, 5000));
		int hp = me.hp;
		w.quickBar(1); // 33065: 50 HP back (2261), one potion fewer
		assertTrue(host.waitFor(() -> w.me().meHP == Math.min(me.maxHp(), hp + 50), 5000));
		assertEquals(me.hp, w.me().meHP);
		assertEquals(2, me.bag.get(0).num);
		// again at once: the client refuses while the potion cools down
		w.quickBar(1);
		assertEquals("对不起，该药品处于冷却中，无法使用！", lastTip());
		host.waitMs(500);
		assertEquals(2, me.bag.get(0).num);
	}

	@Test
	public void castASkillFromTheQuickBar() throws Exception {
		w.enter();
		GameHost host = w.host;
		MainCanvas mc = host.game();
		// 烈焰斩 from the skill panel (UI 49, its skills button -> UI 78) on quick-bar slot 2 (pop 1024)
		CharacterTest.openAttributes(host);
		GameUI ui = w.play().gameui;
		int bh = ui.ui_Images[5].getHeight();
		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - ui.ui_Images[5].getWidth() / 2 - 8, ICanvas.m_b_Y_0 + 58 + bh * 3 / 2);
		assertTrue(host.waitFor(() -> ui.igGameMenu == 78, 5000));
		assertEquals("烈焰斩", mc.magic[0][mc.index_line].EquipName);
		int[] set = ui.images_layout[5];
		host.tap(set[0] + set[2] / 2, set[1] + set[3] / 2);
		GamePopUpMenu pop = w.play().gamePopUp;
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1024, 3000));
		MyBottom slot = pop.m_MyBotton[1];
		host.tap(slot.imgX + slot.img.getWidth() * 5 / 2, slot.imgY + slot.img.getHeight() / 2);
		CharacterTest.message(host, "设置成功！");
		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30); // the panel's close box
		assertTrue(host.waitFor(() -> !ui.isGameUI(), 3000));

		enterLair();
		Player me = w.serverMe();
		attackBoss(200002);
		w.quickBar(2); // 30 MP; the hero casts it on 黑熊精 (34061 with the skill): 13 + 10 damage
		assertEquals(w.me().meMaxMP - 30, w.me().meMP);
		assertTrue(host.waitFor(() -> shown(23), 20000));
		assertEquals(w.me().meMP, me.mp);
		// home with 回城术 (10 MP); there the 10 MP left are short of 30, and the client refuses the cast
		w.quickBar(0);
		assertTrue(host.waitFor(() -> w.theGame().toMap == 0 && ICanvas.igGameStatus == 68, 5000));
		w.quickBar(2);
		assertEquals("对不起，你的法力值不足！", lastTip());
		assertEquals(10, w.me().meMP);
	}

	@Test
	public void autoFight() throws Exception {
		w.enter();
		enterLair();
		Player me = w.serverMe();
		MainCanvas mc = w.host.game();
		InGame g = new InGame(w.host);
		g.menu(12); // 自动打怪: UI 1065 lists the map's bosses
		GameUI ui = w.play().gameui;
		assertTrue(g.waitFor(() -> ui.igGameMenu == 1065));
		assertEquals("野猪王", ((Member) mc.cmdDatas.elementAt(0)).ogmName);
		AdapteClip ac = mc.ac;
		int fh = ICanvas.fontHeight, bw = ui.resizeBG.getWidth(), bh = ui.resizeBG.getHeight();
		// a tap on the first skill slot asks which skills auto-fight may cast (33900): the picker shows them
		int imgw = w.play().kuaijie[0].img.getWidth(), imgh = w.play().kuaijie[0].img.getHeight();
		int slotY = ac.clip_Y + ac.clip_H + 5 + fh + 5;
		int slotH = bh - (ui.ui_Images[0].getHeight() + fh + ac.clip_H + 5 + fh + 5) - 15;
		w.host.tap((ICanvas.ScreenWidth - bw) / 2 + 30 + (bw - 60 - imgw * 5) / 6 + imgw / 2, slotY + slotH / 2);
		assertTrue(g.waitFor(() -> mc.skillList != null && ui.gameMenuSubStatus == 1));
		assertEquals("烈焰斩", ((Magic) mc.skillList.elementAt(0)).EquipName);
		Image frame = mc.dikuangimg;
		w.host.tap((ICanvas.ScreenWidth - frame.getWidth()) / 2 + ui.ui_Images[0].getWidth() + imgw / 2,
				ac.clip_Y + ac.clip_H - frame.getHeight() + frame.getHeight() / 2 + 20);
		assertEquals(0, ui.gameMenuSubStatus);
		assertEquals("烈焰斩", ((Magic) mc.skillStorage.elementAt(0)).EquipName);
		// choose 野猪王 (its row; 选择目标 is ticked from the start), then close: the hero goes and fights it on its own
		w.host.tap(ac.clip_X + 10, ac.clip_Y + ac.v_Y + (fh + 20) / 2);
		assertTrue(mc.isName("野猪王"));
		assertTrue(mc.ifselete);
		w.host.shot("auto");
		Image close = ui.ui_Images[0];
		w.host.tap((ICanvas.ScreenWidth + bw) / 2 - close.getWidth() / 2, (ICanvas.ScreenHeight - bh) / 2 + 10 + close.getHeight() / 2);
		assertTrue(g.waitFor(() -> !ui.isGameUI()));
		assertTrue(w.host.waitFor(() -> me.level == 2, 30000));
		assertTrue(w.host.waitFor(() -> boss(200001) == null && w.me().ogmLevel == 2, 3000));
	}
}
