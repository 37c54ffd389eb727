/*
 * Drives the in-game pet panel as a player would, by tapping points worked out from the panel's
 * own images and clip geometry, then waiting on client fields and on the server's Player record.
 * The helpers row, bottom, top, use, confirm and friend turn a widget index into a tap point. Each
 * test calls InGame.enter first, which sets g, then opens menu 8 and waits for UI 118 before it
 * taps anything. Replies arrive asynchronously, so each step waits on a condition rather than
 * reading state straight after a tap.
 */
package com.alratia.xiyou;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameserver.GameServer;
import gameserver.Player;
import gameserver.World;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pets: the pet panel (menu 8, UI 118) and what its buttons do. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class PetTest {
	/**
	 * Set by each test through InGame.enter; tearDown checks for null so a test that fails before
	 * entering does not throw again while closing.
	 */
	private InGame g;

	@After
	public void tearDown() {
		if (g != null) g.host.close();
	}

	private Member pet(int i) {
		// zhenfaVc holds one entry per list row, free slots included, so one pet plus two free
		// slots gives a size of 3.
		return (Member) g.host.game().theGame.zhenfaVc.elementAt(i);
	}

	/** Taps row i of the pet list (its rows are as high as the list's own frame picture). */
	private void row(int i) {
		AdapteClip ac = g.host.game().ac;
		int h = ac.unselect.getHeight();
		// The y value counts rows down from the list's top plus its scroll offset v_Y; with h =
		// 40, row 1 is tapped at clip_Y + v_Y + 60, 10 pixels in from the left edge.
		g.host.tap(ac.clip_X + 10, ac.clip_Y + ac.v_Y + i * h + h / 2);
	}

	/** Taps button k (0 fight/rest, 1 feed, 2 regenerate, 3 trade, 4 let go) along the panel's bottom. */
	private void bottom(int k) {
		int w = g.gp.gameui.ui_Images[8].getWidth(), h = g.gp.gameui.ui_Images[8].getHeight();
		// Five equal buttons share the panel width with six equal gaps; for a width of 800 and w =
		// 100 the gap is 50, and button 2's centre is X0 + 150 + 200 + 50 = X0 + 400, the middle.
		int gap = (ICanvas.m_b_W_0 - w * 5) / 6;
		g.host.tap(ICanvas.m_b_X_0 + gap * (k + 1) + w * k + w / 2, ICanvas.m_b_Y_0 + ICanvas.m_b_H_0 - 10 - h / 2);
	}

	/** Taps button k (0 back, 1 skills) above the pet list. */
	private void top(int k) {
		AdapteClip ac = g.host.game().ac;
		int w = g.gp.gameui.ui_Images[8].getWidth(), h = g.gp.gameui.ui_Images[8].getHeight();
		// Two buttons share the list width with three gaps, and the tap lands half a button above
		// clip_Y, where the row sits over the list.
		g.host.tap(ICanvas.m_b_X_0 + (ac.clip_W - w * 2) / 3 * (k + 1) + w * k + w / 2, ac.clip_Y - h / 2);
	}

	/** Taps the 使用 button beside the bag grid (feeding, skill books). */
	private void use() {
		GamePopUpMenu p = g.gp.gamePopUp;
		int w2 = p.gongImage[2].getWidth(), h2 = p.gongImage[2].getHeight(), w4 = p.gongImage[4].getWidth(), h4 = p.gongImage[4].getHeight();
		// The button image gongImage[4] is centred in the column of gongImage[2] at the right edge
		// and centred vertically in the height left under it; the extra 10 on each axis moves the
		// tap inside the button.
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 15 - w2 + (w2 - w4) / 2 + w4 / 2 + 10,
				ICanvas.m_b_Y_0 + 42 + h2 + (ICanvas.m_b_H_0 - (h2 + 42 + 15) - h4) / 2 + h4 / 2 + 10);
	}

	/** Taps the ok button of the panel's confirm box. */
	private void confirm() {
		GamePopUpMenu p = g.gp.gamePopUp;
		// The ok button sits at a fixed offset from t_p_L_X and t_p_L_Y, so these must already
		// have been set by drawing the confirm box.
		g.host.tap(p.t_p_L_X + 30, p.t_p_L_Y + 20);
	}

	@Test
	public void petPanel() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		GameUI ui = g.gp.gameui;
		Player me = GameHost.server().world().player(game.ogMember.ogmUID);
		g.menu(8);                                                // 33402 -> UI 118: one pet, two free slots
		// Three entries: the one pet the new role starts with and two free slots.
		assertTrue(g.waitFor(() -> ui.igGameMenu == 118 && game.zhenfaVc.size() == 3));
		assertEquals("小白狐", pet(0).ogmName);
		g.host.shot("pets");
		row(1);                                          // a free slot
		assertTrue(g.waitFor(() -> mc.ac.lineIndex == 1));
		bottom(0);
		// Fight/rest on a free slot is refused by the client itself, so the tip is already set
		// when the tap returns, with no wait.
		assertEquals("操作失败！", game.gameInfo);
		assertEquals(1, mc.isTiShi);
		g.host.tap(400, 240);
		assertTrue(g.waitFor(() -> mc.isTiShi <= 0));

		row(0);
		assertTrue(g.waitFor(() -> mc.ac.lineIndex == 0));
		bottom(0);                                                // 出战: 33407
		CharacterTest.message(g.host, "小白狐出战了！");
		// ogmType 1 marks the pet as fighting; resting sets it to 2 further down.
		assertEquals(1, pet(0).ogmType);

		top(1);                                                   // its skills: 33403
		// Sub-status 6 is the skill list, and the wait lasts until all ten skills have arrived.
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 6 && pet(0).HeroMagic.size() == 10));
		assertEquals("撕咬", ((Member) pet(0).HeroMagic.elementAt(0)).ogmName);
		int w8 = ui.ui_Images[8].getWidth(), h8 = ui.ui_Images[8].getHeight();
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 20 - ui.ui_Images[2].getWidth() / 2 + w8 / 2,
				ICanvas.m_b_Y_0 + ICanvas.m_b_H_0 - 10 - h8 / 2);   // lock the first skill: confirm, 33416
		// Read without waiting because the lock confirm box opens on the tap itself, before
		// anything is sent.
		assertEquals(8, ui.gameMenuSubStatus);
		assertEquals("确认花费2星币锁定该技能？", ui.sellOrbuy);
		confirm();
		assertTrue(g.waitFor(() -> mc.isTiShi == 1 && "技能已锁定。".equals(game.gameInfo)));
		// A locked skill reads ogmType 1 on the client.
		assertEquals(1, ((Member) pet(0).HeroMagic.elementAt(0)).ogmType);
		g.host.tap(400, 240);
		assertTrue(g.waitFor(() -> mc.isTiShi <= 0));
		// The book goes straight into the server's bag, so the book list served on the next tap
		// holds exactly one goods.
		me.bag.add(new Player.Item(98, 42, 0, "技能书：疾风", "提高宠物的速度。", 0, 10000, 1));
		g.host.tap(mc.ac.clip_X + mc.ac.clip_W / 2 + w8 / 2, ICanvas.m_b_Y_0 + ICanvas.m_b_H_0 - 10 - h8 / 2);   // 技能书: bag 14
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 7 && mc.gameHome.Goods.size() == 1));
		// Taps the first cell of the bag grid ac2, which is the one book.
		g.host.tap(mc.ac2.clip_X + mc.ac2.cell_W / 2, mc.ac2.clip_Y + mc.ac2.v_Y + mc.ac2.cell_H / 2);
		assertTrue(g.waitFor(() -> game.bagGoods != null && "技能书：疾风".equals(game.bagGoods.EquipName)));
		use();                                                    // learn it? confirm: 33415
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.gameMenuSubStatus == 3));
		confirm();
		assertTrue(g.waitFor(() -> mc.isTiShi == 1 && "小白狐学会了疾风！".equals(game.gameInfo)));
		g.host.tap(400, 240);
		assertTrue(g.waitFor(() -> mc.isTiShi <= 0));
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30);   // back to the skills (33403)
		// The learnt skill lands at index 2 of the pet's skills.
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 6 && "疾风".equals(((Member) pet(0).HeroMagic.elementAt(2)).ogmName)));
		top(0);
		assertEquals(0, ui.gameMenuSubStatus);

		bottom(2);                                                // 再生: confirm, 33412 asks the price, confirm, 33413
		// The first confirm is the client's own box (sub-status 2); only after it is accepted does
		// the server's price question arrive as sub-status 20.
		assertEquals(2, ui.gameMenuSubStatus);
		confirm();
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 20));
		assertEquals("再生小白狐需要5星币，确定再生吗？", ui.sellOrbuy);
		confirm();
		CharacterTest.message(g.host, "再生成功！");
		// The lock's 2 and the rebirth's 5 leave 3 of the 10 摩卡币 a new role starts with: 10 − 2 −
		// 5 = 3.
		assertEquals(3, game.goldCoin);

		bottom(0);                                                // 休息: 33410
		CharacterTest.message(g.host, "小白狐休息了。");
		assertEquals(2, pet(0).ogmType);
		bottom(1);                                                // 喂食: bag 13 (34032) has no pet food yet
		CharacterTest.message(g.host, "背包没有喂养宠物的物品！");
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30);   // out to buy food in the mall, and back
		assertTrue(g.waitFor(() -> !ui.isGameUI()));
		ShopTest.mall(g.host, 3, "宠物口粮");
		// The mall puts the bought food last in the server bag; this reference is read again after
		// feeding to check the count.
		Player.Item food = me.bag.get(me.bag.size() - 1);
		g.menu(8);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 118 && game.zhenfaVc.size() == 3));
		bottom(1);
		// Sub-status 1 is the feed list, filled from bag goods the pet can eat.
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 1 && mc.gameHome.Goods.size() == 1));
		g.host.tap(mc.ac2.clip_X + mc.ac2.cell_W / 2, mc.ac2.clip_Y + mc.ac2.v_Y + mc.ac2.cell_H / 2);   // the food
		assertTrue(g.waitFor(() -> game.bagGoods != null && "宠物口粮".equals(game.bagGoods.EquipName)));
		use();                                                    // feed one? confirm: 33409
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.gameMenuSubStatus == 2));
		assertEquals("确认给小白狐喂食宠物口粮？|增加1忠诚度", ui.sellOrbuy);
		confirm();
		assertTrue(g.waitFor(() -> mc.isTiShi == 1 && game.gameInfo.startsWith("小白狐吃了宠物口粮×1")));
		// The server's own item is read, so its count of 0 shows the single food was used up on
		// the server.
		assertEquals(0, food.num);
		g.host.tap(400, 240);
		assertTrue(g.waitFor(() -> mc.isTiShi <= 0));
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30);   // back to the list
		assertEquals(0, ui.gameMenuSubStatus);

		bottom(4);                                                // 放生: confirm, 33404, then the list again
		// Letting the pet go first opens the client's confirm box (sub-status 5); 33404 is only
		// sent after it is accepted.
		assertEquals(5, ui.gameMenuSubStatus);
		confirm();
		// A released pet's row is kept with ogmUID −1 instead of being removed.
		assertTrue(g.waitFor(() -> pet(0).ogmUID == -1 && "你放走了小白狐。".equals(game.gameInfo)));
	}

	/** Taps row i of the friend list the trade button opens (sub-status 4). */
	private void friend(int i) {
		AdapteClip ac = g.host.game().ac2;
		int h = ac.unselect.getHeight();
		g.host.tap(ac.clip_X + 10, ac.clip_Y + ac.v_Y + i * h + h / 2);
	}

	@Test
	public void unbindAndSellAPetToAFriend() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		GameUI ui = g.gp.gameui;
		GameServer s = GameHost.server();
		World w = s.world();
		// nanoTime makes the account name unique, so the test can run again against the same world
		// without the account already existing.
		Player buyer = w.createRole(w.createAccount("买家" + System.nanoTime(), "x"), "买家", 1, 0);
		w.player(game.ogMember.ogmUID).friends.add(buyer);
		// Command 666 from the buyer's id marks the friend online, as the buyer's own client
		// would.
		s.act(buyer.id, 666, new byte[0]);                         // the friend is online
		g.menu(8);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 118 && game.zhenfaVc.size() == 3));
		// The pet id is kept for the buyer's acceptance body sent later.
		int pet = pet(0).ogmUID;
		bottom(3);                                                // 交易 a bound pet: unbind first (33417)
		assertEquals(3, ui.gameMenuSubStatus);
		confirm();
		CharacterTest.message(g.host, "小白狐已解绑，可以交易了。");
		// After unbinding the client's pet reads growth 1.
		assertEquals(1, pet(0).growth);

		bottom(3);                                                // now the friend list (34004)
		// Two rows; the friend added above is tapped at row 1.
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 4 && mc.cmdDatas.size() == 2));
		friend(1);                                                // the price form (33418)
		assertEquals(33418, g.host.form("0"));
		// The client refuses a zero price with a tip and sends nothing.
		assertTrue(g.waitFor(() -> mc.isTiShi == 1 && "金钱不能为0！".equals(game.gameInfo)));
		g.host.tap(400, 240);
		assertTrue(g.waitFor(() -> mc.isTiShi <= 0));
		friend(1);
		assertEquals(33418, g.host.form("300"));
		CharacterTest.message(g.host, "交易请求已发送，等待对方确认。");

		// The buyer accepts by sending byte 0 and the pet id, which are packed into the command
		// body by GuildTest.body.
		s.act(buyer.id, 33419, GuildTest.body((byte) 0, pet));                   // the buyer takes it: 33419 sold
		// The 300 price brings the seller's money to 1300, and the sold pet's row becomes empty
		// (−1).
		assertTrue(g.waitFor(() -> game.money == 1300 && pet(0).ogmUID == -1));
		assertEquals("您的宠物售出成功！", game.gameInfo);
	}

	@Test
	public void anotherPlayersPet() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		GameUI ui = g.gp.gameui;
		g.menu(1);                                                // nearby players, then the nine-square
		// Menu 1 lists the nearby players; the wait lasts until at least one is listed, because
		// the name of the first one is used below.
		assertTrue(g.waitFor(() -> ui.igGameMenu == 1053 && mc.cmdDatas != null && mc.cmdDatas.size() > 0));
		String name = ((Member) mc.cmdDatas.elementAt(0)).ogmName;
		g.row(mc.ac, 0);
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.igGameMenu == 1026));
		g.host.tap(ICanvas.ScreenWidth / 2, ICanvas.ScreenHeight / 2);   // the centre: their pet (33403, pet -1)
		// Sub-status 21 is the view of another player's pet, entered from the nine-square menu's
		// centre.
		assertTrue(g.waitFor(() -> ui.igGameMenu == 118 && ui.gameMenuSubStatus == 21));
		assertTrue(mc.theGame.orderInfo.startsWith(name + "的小白狐"));
		assertEquals("撕咬", ((Member) mc.theGame.zhenfaVc.elementAt(0)).ogmName);
		g.host.shot("others_pet");
	}
}
