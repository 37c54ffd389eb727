package com.alratia.xiyou;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.KeyEvent;

import java.util.Arrays;

import com.alratia.android.util.lcdui.Image;

import gameserver.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The home through the client and the game-server stand-in. */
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
		assertNotEquals(888, g.gp.gamemiss.getMissStep());   // the bedroom's Menu tap opens no "Main menu?"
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
		Member land = g.gp.all_Element.elementAt(0);
		g.host.tap(land.drawX + farm.lvdiImage.getWidth() / 2, land.drawY + mc.ViewY + farm.lvdiImage.getHeight() / 2);
		assertTrue(g.waitFor(() -> mc.buylose == 4));
		for (int k = 0; k < 6; k++) {
			assertEquals(0, farm.caidi[k]);
			assertEquals(0, GameHost.server().world().player(mc.theGame.ogMember.ogmUID).plots[k]);
		}
		assertEquals(exp + 12, mc.theGame.caiexpMin);
		g.host.shot("farm-ploughed");
	}

	// ---- farm ----

	/** The server's record of the role the client plays. */
	private Player me() {
		return GameHost.server().world().player(g.host.game().theGame.ogMember.ogmUID);
	}

	/** Enters the own farm with every plot ploughed (ploughing is farmPloughsEveryWastePlot's). */
	private GameNongchang farm() throws Exception {
		g = InGame.enter();
		Arrays.fill(me().plots, (byte) 0);
		gate(6);
		MainCanvas mc = g.host.game();
		assertTrue("status " + ICanvas.igGameStatus + ", quit " + g.gp.gamequit + ", tip " + mc.isTiShi + " " + mc.theGame.gameInfo,
				g.waitFor(() -> ICanvas.igGameStatus == 67 && g.gp.gamequit == 0));
		return mc.gameNongchang;
	}

	/** Taps farm plot k (column k / 3, row k % 3 of the grid the farm draws). */
	private void plot(int k) {
		Image land = g.host.game().gameNongchang.lvdiImage;
		Member at = g.gp.all_Element.elementAt(0);
		int w = land.getWidth(), h = land.getHeight();
		g.host.tap(at.drawX + w * (k / 3) + w / 2, at.drawY + g.host.game().ViewY + h * (k % 3) + h / 2);
	}

	/** Waits for the home warehouse (UI 1030) and taps its use button on the first goods. */
	private void useFirst() {
		useFirst(1030);
	}

	/** Waits for the home warehouse or shop (UI 1030 / 1045) and taps its right-hand button (use, buy, sell). */
	private void useFirst(int panel) {
		GameUI ui = g.gp.gameui;
		assertTrue(g.waitFor(() -> ui.igGameMenu == panel && ui.ui_Images != null));
		int w = ui.ui_Images[2].getWidth();
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - ui.ui_Images[7].getWidth() + w + 15 + w * 3 / 4,
				ICanvas.m_b_Y_0 + 40 + ui.ui_Images[7].getHeight() + 10 + ui.ui_Images[2].getHeight() / 2);
	}

	/** Sows plot k with the warehouse's first seed (the plot's menu opens the warehouse on seeds). */
	private void sow(GameNongchang farm, int k) {
		plot(k);
		useFirst();
		assertTrue(g.waitFor(() -> farm.caidi[k] == 1 && farm.V_seed[k].growth == 0));
	}

	/** Taps a growing crop and the 施肥 (left) or 铲除 (right) button of the pop 1044 it opens. */
	private void cropButton(int k, boolean left) {
		plot(k);
		choose(left);
	}

	/** Taps the left or right button of pop 1044 (a growing crop's or fish's choice). */
	private void choose(boolean left) {
		GamePopUpMenu p = g.gp.gamePopUp;
		assertTrue(g.waitFor(() -> p.igGameMenu == 1044 && p.frame_unselect != null));
		Image f = left ? p.frame_select : p.frame_unselect;
		int x = (ICanvas.ScreenWidth - p.resizeBG.getWidth() >> 1) + (left ? 20 : p.frame_unselect.getWidth() + 50);
		g.host.tap(x + f.getWidth() / 2, (ICanvas.ScreenHeight - f.getHeight() >> 1) + 5 + f.getHeight() / 2);
	}

	/** Closes the open panel (UI) with its back button. */
	private void close() {
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 28, ICanvas.m_b_Y_0 + 32);
		assertTrue(g.waitFor(() -> !g.gp.gameui.isGameUI()));
	}

	/** Taps the message popup away. */
	private void dismiss() {
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.igGameMenu == 55));
		g.host.tap(400, 240);
		assertTrue(g.waitFor(() -> !g.gp.gamePopUp.isGameUI()));
	}

	@Test
	public void farmSowsFertilisesHarvestsAndRipens() throws Exception {
		GameNongchang farm = farm();
		sow(farm, 0);
		sow(farm, 1);
		assertEquals(1, me().homeStore.get(0).num);
		assertTrue(me().crops[0] != null && me().crops[1] != null);
		g.host.shot("farm-sown");

		cropButton(0, true);
		useFirst();
		assertTrue(g.waitFor(() -> farm.V_seed[0].growth == 1 && farm.V_seed[0].AttackNum == 4));
		dismiss();
		assertTrue(me().crops[0].ripe());
		plot(0);
		assertTrue(g.waitFor(() -> farm.caidi[0] == 6));
		assertEquals(null, me().crops[0]);
		assertTrue(me().homeStore.stream().anyMatch(t -> t.name.equals("萝卜") && t.num == 10));

		// sell one in the farm's shop (bottom button 2: 34097 produce -> UI 1045 -> 34098)
		int money = me().money;
		bottom(2);
		useFirst(1045);
		confirmCount();
		dismiss();
		assertEquals(money + 5, me().money);
		assertEquals(money + 5, g.host.game().theGame.money);
		assertTrue(me().homeStore.stream().anyMatch(t -> t.name.equals("萝卜") && t.num == 9));
		close();

		// the other crop ripens by itself: the client asks after it (34006) as its time runs out
		assertTrue(g.host.waitFor(() -> farm.V_seed[1].growth == 1 && farm.V_seed[1].AttackNum == 4, 40000));
		g.host.shot("farm-ripe");
	}

	/** Confirms the count asked for by a shop's buy or sell button (count 1). */
	private void confirmCount() {
		GamePopUpMenu p = g.gp.gamePopUp;
		assertTrue(g.waitFor(() -> g.gp.gameui.gameMenuSubStatus > 0));
		g.host.waitMs(300);
		g.host.tap(p.t_p_L_X + 45, p.t_p_L_Y + 30);
	}

	@Test
	public void farmBuysFertiliserWhenThereIsNoneAndClearsACrop() throws Exception {
		GameNongchang farm = farm();
		MainCanvas mc = g.host.game();
		me().homeStore.removeIf(t -> t.type == 9);
		sow(farm, 0);
		sow(farm, 1);

		// no fertiliser: the question (pop 1046) opens its shop (33085 NPC 19), which sells it (34087)
		GamePopUpMenu p = g.gp.gamePopUp;
		cropButton(0, true);
		lacking();
		me().gold = 4;                                            // fewer 摩卡币 than its price: refused (-2: pop 116)
		useFirst();
		confirmCount();
		assertTrue(g.waitFor(() -> p.igGameMenu == 116));
		g.host.tap((ICanvas.ScreenWidth + p.buy_bg.getWidth()) / 2 - 10 - p.buy_fh.getWidth() / 2,
				(ICanvas.ScreenHeight + p.buy_bg.getHeight()) / 2 - 10 - p.buy_fh.getHeight() / 2);
		assertTrue(g.waitFor(() -> !p.isGameUI()));
		assertEquals(4, me().gold);
		me().gold = 10;
		int money = me().money;
		useFirst();
		confirmCount();
		dismiss();
		assertEquals(5, me().gold);                               // charged in 摩卡币, as the client shows and counts it
		assertEquals(5, mc.theGame.goldCoin);
		assertEquals(money, me().money);
		assertTrue(me().homeStore.stream().anyMatch(t -> t.type == 9 && t.num == 1));

		// back to the warehouse (the left button) and fertilise
		toStore();
		useFirst();
		assertTrue(g.waitFor(() -> farm.V_seed[0].growth == 1));
		dismiss();

		cropButton(1, false);
		assertTrue(g.waitFor(() -> p.igGameMenu == 1040));
		g.host.tap(p.t_p_L_X + 32, p.t_p_L_Y + 16);
		dismiss();
		assertEquals(0, farm.caidi[1]);
		assertEquals(null, me().crops[1]);
		assertEquals(0, me().plots[1]);

		// no seeds left: the lack-of-item popup (1046, Goodstype 7) opens the seed shop (33085 NPC 15), paid in 铜钱
		me().homeStore.removeIf(t -> t.type == 7);
		plot(1);
		lacking();
		money = me().money;
		useFirst();
		confirmCount();
		dismiss();
		assertEquals(money - 20, me().money);
		assertEquals(money - 20, mc.theGame.money);
		toStore();
		useFirst();
		assertTrue(g.waitFor(() -> farm.caidi[1] == 1));
	}

	/** Taps the shop's left button, back to the home warehouse, which lists the one goods bought. */
	private void toStore() {
		GameUI ui = g.gp.gameui;
		MainCanvas mc = g.host.game();
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - ui.ui_Images[7].getWidth() + ui.ui_Images[1].getWidth() / 2,
				ICanvas.m_b_Y_0 + 40 + ui.ui_Images[7].getHeight() + 10 + ui.ui_Images[1].getHeight() / 2);
		assertTrue(g.waitFor(() -> mc.gameHome.isStat == 0 && mc.cmdDatas.size() == 1));
	}

	/** Waits for the lack-of-item popup (1046) that an empty warehouse list opens, and taps 是 (its shop). */
	private void lacking() {
		GamePopUpMenu p = g.gp.gamePopUp;
		assertTrue(g.waitFor(() -> p.igGameMenu == 1046));
		g.host.tap(p.t_p_L_X + 32, p.t_p_L_Y + 16);
		assertTrue(g.waitFor(() -> g.host.game().gameHome.isStat == 1 && !p.isGameUI()));
	}

	@Test
	public void friendsFarmIsVisitedRobbedWeededAndHelped() throws Exception {
		GameNongchang own = farm();
		MainCanvas mc = g.host.game();
		sow(own, 0);
		Player friend = me().friends.get(0);
		GameHost.act(friend.id, 34010, me().id, (byte) 0, (byte) 1);     // weeds on my crop

		// the farm's friend list (34004, UI 1029) and a visit to the friend's farm (34075)
		bottom(1);
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == 1029 && mc.cmdDatas.size() == 1));
		g.row(mc.ac, 0);
		assertTrue(g.waitFor(() -> mc.gameHome.playerLandID == friend.id && mc.gameNongchang != null && mc.gameNongchang != own && g.gp.gameui.igGameMenu != 1029));
		GameNongchang f = mc.gameNongchang;
		assertTrue(g.waitFor(() -> ICanvas.igGameStatus == 67 && f.caidi[1] == 1 && f.V_seed[1].growth == 1));
		assertEquals(friend.name, mc.gameHome.homeName);
		g.host.shot("friend-farm");

		// steal from the ripe crop
		plot(1);
		assertTrue(g.waitFor(() -> f.V_seed[1].ifDiaoyu));
		assertEquals(8, friend.crops[1].left);

		// plant weeds on the growing one, two at most
		plot(0);
		for (int n = 1; n <= 2; n++) {
			g.host.key(KeyEvent.KEYCODE_7);
			int weeds = n;
			assertTrue(g.waitFor(() -> f.V_seed[0].caoNum == weeds));
		}
		g.host.key(KeyEvent.KEYCODE_7);
		assertEquals(4, mc.buylose);
		assertEquals("不能放杂草了！", mc.gameHome.buyloseinfo);
		assertEquals(2, friend.crops[0].weeds);
		g.host.tap(400, 240);

		// weeding asked on the robbed plot, which has none: refused, nothing sent
		plot(1);
		assertEquals(1, f.seleteCaidi);
		int weeded = GameHost.server().received(34009);
		g.host.key(KeyEvent.KEYCODE_5);
		assertEquals("这块地不需要除草。", mc.gameHome.buyloseinfo);
		assertEquals(weeded, GameHost.server().received(34009));
		g.host.tap(400, 240);

		// help: weed it
		plot(0);
		assertTrue(g.waitFor(() -> f.V_seed[0].caoNum == 0));
		assertEquals(0, friend.crops[0].weeds);
		assertEquals("除草成功~获得2点农场经验！", mc.gameHome.buyloseinfo);
		g.host.tap(400, 240);

		// home again (34075): weed the own crop the friend planted weeds on
		bottom(0);
		assertTrue(g.waitFor(() -> mc.gameHome.playerLandID == me().id && mc.gameNongchang != f && mc.gameNongchang.V_seed[0].caoNum == 1));
		plot(0);
		assertTrue(g.waitFor(() -> mc.gameNongchang.V_seed[0].caoNum == 0));
		assertEquals(0, me().crops[0].weeds);
	}

	// ---- fish pond ----

	/** Waits for a fish or a piece of trash to swim into view, clear of the home's buttons, and taps it. */
	private void tapSwimmer(Member m) {
		int[] at = new int[2];
		assertTrue(g.host.waitFor(() -> {
			at[0] = m.drawX + m.iImageRole.getWidth() / 2;
			at[1] = m.drawY + g.host.game().ViewY + m.iImageRole.getHeight() / 2;
			boolean free = at[0] > 60 && at[0] < ICanvas.ScreenWidth - 60;
			for (int n = -30; n <= 30; n += 30) {
				for (MyBottom b : g.host.game().gameHome.myboto) {
					free &= !b.getKeyTurn(at[0] + n, at[1]);
				}
			}
			return free;
		}, 30000));
		byte speed = m.speedX;
		m.speedX = 0;   // held still for the tap: on a busy machine press to release can outlast its swim out from under the finger
		g.host.tap(at[0], at[1]);
		m.speedX = speed;
	}

	/** Stocks the pond with the warehouse's first fry (bottom button 2 opens the warehouse on fry; it stays open). */
	private Member stock(GameYutang pond) {
		bottom(2);
		useFirst();
		dismiss();
		close();
		assertEquals(1, pond.V_yu.size());
		return (Member) pond.V_yu.elementAt(0);
	}

	@Test
	public void pondIsTidiedStockedSpedUpFishedReleasedAndGrows() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		gate(4);
		assertTrue(g.waitFor(() -> ICanvas.igGameStatus == 65 && g.gp.gamequit == 0));
		GameYutang pond = mc.gameYutang;
		assertEquals(1, pond.V_laji.size());
		g.host.shot("pond");

		// fish the trash out (34109), then clean the water (34110: a tap on the bottom strip)
		int money = mc.theGame.money;
		tapSwimmer((Member) pond.V_laji.elementAt(0));
		assertTrue(g.waitFor(() -> pond.V_laji.isEmpty()));
		assertEquals(money + 10, mc.theGame.money);
		assertTrue(me().trash.isEmpty());
		g.host.tap(600, ICanvas.ScreenHeight - 10);
		assertTrue(g.waitFor(() -> mc.theGame.yutangState == 0 && mc.buylose == 4));
		assertEquals(0, me().pondDirt);
		g.host.tap(600, 200);

		// stock a fry (34105), speed it up (pop 1044 催生 -> 34116), catch it (34108)
		Member fish = stock(pond);
		me().homeStore.removeIf(t -> t.type == 10);
		tapSwimmer(fish);
		choose(true);
		GamePopUpMenu p = g.gp.gamePopUp;
		lacking();                                                // no 催生剂: its shop (33085 NPC 20), paid in 摩卡币
		int gold = me().gold;
		useFirst();
		confirmCount();
		dismiss();
		assertEquals(gold - 5, me().gold);
		assertEquals(gold - 5, mc.theGame.goldCoin);
		toStore();
		useFirst();
		dismiss();
		assertEquals(1, fish.growth);
		tapSwimmer(fish);
		assertTrue(g.waitFor(() -> pond.V_yu.isEmpty()));
		assertEquals(null, me().fish[0]);
		assertTrue(me().homeStore.stream().anyMatch(t -> t.name.equals("草鱼") && t.num == 10));

		// let the next one go (pop 1044 放生 -> pop 1040 -> 34023)
		tapSwimmer(stock(pond));
		choose(false);
		assertTrue(g.waitFor(() -> p.igGameMenu == 1040));
		g.host.tap(p.t_p_L_X + 32, p.t_p_L_Y + 16);
		dismiss();
		assertTrue(pond.V_yu.isEmpty());
		assertEquals(null, me().fish[0]);

		// no fry left: the fry shop (1046 Goodstype 8 -> 33085 NPC 13) sells one for 铜钱; the last one grows up by itself (34106)
		me().homeStore.removeIf(t -> t.type == 8);
		bottom(2);
		lacking();
		money = me().money;
		useFirst();
		confirmCount();
		dismiss();
		assertEquals(money - 20, me().money);
		toStore();
		useFirst();
		dismiss();
		close();
		Member last = (Member) pond.V_yu.elementAt(0);
		assertTrue(g.host.waitFor(() -> last.growth == 1 && last.AttackNum == 4, 40000));
	}

	@Test
	public void friendsPondIsRobbedOfAGrownFish() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		Player friend = me().friends.get(0);
		GameHost.act(friend.id, 34105, 3);                // the friend stocks a fry and has it grown
		GameHost.act(friend.id, 34116, (byte) 0, 4);
		gate(4);
		assertTrue(g.waitFor(() -> ICanvas.igGameStatus == 65 && g.gp.gamequit == 0));
		bottom(1);
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == 1029 && mc.cmdDatas.size() == 1));
		g.row(mc.ac, 0);
		assertTrue(g.waitFor(() -> mc.gameHome.playerLandID == friend.id && mc.gameYutang.V_yu.size() == 1));
		assertEquals(friend.name, mc.gameHome.homeName);
		Member fish = (Member) mc.gameYutang.V_yu.elementAt(0);
		assertEquals(1, fish.growth);
		tapSwimmer(fish);
		assertTrue(g.waitFor(() -> fish.growth == 2));
		assertEquals(8, friend.fish[0].left);
		assertTrue(me().homeStore.stream().anyMatch(t -> t.name.equals("草鱼") && t.num == 2));
	}

	@Test
	public void pondItemFromTheBagLandsEveryGrownFishInThePondOnly() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		synchronized (GameHost.server().world()) {
			me().bag.add(new Player.Item(41, 37, 0, "鱼食", "鱼塘专用道具。", 0, 0, 1));
		}
		// in the world the client refuses it and asks nothing
		ItemTest.openBag(g.host);
		ItemTest.cell(g.host, 5);
		ItemTest.action(g.host, 0);
		CharacterTest.message(g.host, "只有在鱼塘才可以用此道具！");
		close();

		// in the pond, with a grown fish: # opens the bag, 使用 lands the fish (34018)
		gate(4);
		assertTrue(g.waitFor(() -> ICanvas.igGameStatus == 65 && g.gp.gamequit == 0));
		GameYutang pond = mc.gameYutang;
		Member fish = stock(pond);
		me().fish[0].sown -= 4 * 8000;
		assertTrue(g.host.waitFor(() -> fish.growth == 1, 20000));
		g.host.key(KeyEvent.KEYCODE_POUND);
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == 52 && g.gp.gameui.clip_w_boxNumber > 0));
		ItemTest.cell(g.host, 5);
		ItemTest.action(g.host, 0);
		assertTrue(g.waitFor(() -> pond.V_yu.isEmpty() && ICanvas.igGameStatus == 65));
		assertEquals("捞到了10条鱼。", mc.theGame.gameInfo);
		assertEquals(null, me().fish[0]);
		assertTrue(me().homeStore.stream().anyMatch(t -> t.name.equals("草鱼") && t.num == 10));
		assertTrue(me().bag.stream().noneMatch(t -> t.type == 37));
	}

	// ---- expansions ----

	/** Waits for the expansion question (pop 1041) and taps its left (扩建) or right (取消) button. */
	private void expand(boolean yes) {
		GamePopUpMenu p = g.gp.gamePopUp;
		assertTrue(g.waitFor(() -> p.igGameMenu == 1041 && p.t_p_L_X >= 0));
		g.host.tap(yes ? p.t_p_L_X + 32 : p.t_p_R_X + 32, (yes ? p.t_p_L_Y : p.t_p_R_Y) + 16);
	}

	@Test
	public void homeExpandsFarmPondAndRoomButNotAboveTheLevel() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		int money = me().money;
		gate(6);
		assertTrue(g.waitFor(() -> ICanvas.igGameStatus == 67 && g.gp.gamequit == 0));
		GameNongchang farm = mc.gameNongchang;
		assertEquals(7, farm.caidi[6]);
		plot(6);
		expand(true);
		dismiss();
		assertEquals(0, farm.caidi[6]);
		assertEquals(7, farm.caidi[7]);
		assertEquals(7, me().plots.length);
		assertEquals(money - 100, me().money);

		// the next plot needs farm level 2: 扩建 leaves the question open and asks nothing
		plot(7);
		expand(true);
		assertEquals(1041, g.gp.gamePopUp.igGameMenu);
		expand(false);
		assertTrue(g.waitFor(() -> !g.gp.gamePopUp.isGameUI()));
		assertEquals(7, me().plots.length);

		room(4, 65);
		bottom(3);
		expand(true);
		dismiss();
		assertEquals(4, me().pondSize);
		assertEquals(money - 300, mc.theGame.money);

		room(2, 66);
		bottom(3);
		expand(true);
		dismiss();
		assertEquals(2, me().homeLv);
		assertEquals(2, mc.theGame.caiLv);
		assertEquals(money - 800, mc.theGame.money);
	}

	// ---- bedroom ----

	/** Presses the OK key and waits for the bedroom state it leads to. */
	private void ok(java.util.function.BooleanSupplier then) {
		g.host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(g.waitFor(then));
	}

	@Test
	public void bedroomTrashIsPickedUpAndTheBedRestsThreeTimesADayAtMost() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		me().sleeps = 2;
		gate(2);
		assertTrue(g.waitFor(() -> ICanvas.igGameStatus == 66 && mc.gameKeting != null && mc.gameKeting.sleepNum == 2
				&& mc.gameHome.V_laji.size() == 1));   // the reply's trash is read after the rests
		GameKeting room = mc.gameKeting;
		g.host.shot("bedroom-bed");

		// walk over the trash the client scattered on the floor: it is picked up (34126);
		// it lies at random, so it is put clear of the bed, where a tap walks onto it
		Member trash = (Member) mc.gameHome.V_laji.elementAt(0);
		trash.drawX = trash.moveX = 150;
		g.host.tap(trash.drawX, trash.drawY + MainCanvas.ViewMapY);
		assertTrue(g.waitFor(() -> mc.gameHome.V_laji.isEmpty() && me().roomTrash.isEmpty()));
		Member hero = mc.theGame.ogMember;
		g.host.tap(200, MainCanvas.ViewMapY + 60);
		assertTrue(g.waitFor(() -> Math.abs(hero.drawX - 200) < 20 && !g.gp.autoMove));

		// the hero enters beside the bed: OK opens its menu, OK again lies down and rests (33374)
		mc.theGame.ogMember.meHP = 1;  // hurt: only a hurt hero rests
		ok(() -> mc.buylose == 1);
		ok(() -> !room.ifKEY && me().sleeps == 3);
		assertEquals(3, room.sleepNum);
		assertEquals(mc.theGame.ogMember.meMaxHP, mc.theGame.ogMember.meHP);

		// up, and back to bed: no fourth rest today
		ok(() -> mc.buylose == 1);
		ok(() -> room.ifKEY && mc.buylose == 0);
		g.host.tap(200, MainCanvas.ViewMapY + 60);
		assertTrue(g.waitFor(() -> Math.abs(hero.drawX - 200) < 20 && !g.gp.autoMove));
		hero.meHP = 1;
		ok(() -> mc.buylose == 1);
		ok(() -> mc.buylose == 6);
		assertEquals("恢复次数已满，无法恢复气血、法力", mc.theGame.gameInfo);
		assertEquals(3, me().sleeps);
	}

	@Test
	public void bedroomFurnitureIsPlacedMovedAndTakenBack() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		gate(2);
		assertTrue(g.waitFor(() -> ICanvas.igGameStatus == 66 && mc.gameKeting != null));
		GameKeting room = mc.gameKeting;

		// the furniture panel (bottom button 2: 34097 -> UI 1049); drag the vase out of it into the room (34091)
		bottom(2);
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == 1049 && mc.cmdDatas.size() == 1));
		AdapteClip grid = mc.ac1;
		int y = MainCanvas.ViewMapY + 150;
		g.host.drag(grid.clip_X + grid.cell_W / 2, grid.clip_Y + grid.cell_H / 2, 500, y);
		dismiss();
		Player.Furniture vase = me().furniture.stream().filter(f -> f.name.equals("花瓶")).findFirst().get();
		assertEquals(500, vase.x);
		assertEquals(150, vase.y);
		assertTrue(me().furnitureStore.isEmpty());
		assertEquals(1, room.jiaju_type);
		g.host.shot("bedroom-vase");

		// move it (34091 again)
		g.host.drag(500, y - 10, 650, y);
		dismiss();
		assertEquals(650, vase.x);

		// drag it onto 收回 (34092)
		GameUI ui = g.gp.gameui;
		g.host.drag(650, y - 10, ICanvas.ScreenWidth - 28 - ui.ui_Images[4].getWidth() / 2, ICanvas.ScreenHeight - 4 - ui.ui_Images[4].getHeight() / 2);
		dismiss();
		assertTrue(me().furniture.stream().noneMatch(f -> f.name.equals("花瓶")));
		assertEquals(1, me().furnitureStore.size());
		assertTrue(mc.gameHome.V_jiaju.stream().noneMatch(m -> m.ogmUID == vase.id));
	}

	// ---- kitchen ----

	/** Logs in as the xiake account's second role, level 15 (the kitchen needs level 10), and enters its kitchen. */
	private MainCanvas kitchen() throws Exception {
		return room15(3, 69);
	}

	/** Logs in as the xiake account's second role, level 15, and enters its room i of the ring menu. */
	private MainCanvas room15(int i, int status) throws Exception {
		GameHost host = GameHost.logIn("xiake", "xiake123", 1);
		host.awaitWorld();
		g = new InGame(host);
		host.dismissGuide();
		MainCanvas mc = g.host.game();
		assertEquals(15, mc.theGame.ogMember.ogmLevel);
		gate(i);
		assertTrue(g.waitFor(() -> ICanvas.igGameStatus == status && mc.gameDining != null && g.gp.gamequit == 0));
		return mc;
	}

	@Test
	public void forgeAnvilOpensTheRefinePanelForALevelFifteenRole() throws Exception {
		room15(1, 101);
		g.host.tap(ICanvas.ScreenWidth / 2, ICanvas.ScreenHeight / 2);
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == 101));
		assertEquals(1, GameHost.server().received(34216));
	}

	/** Taps the kitchen's stove (34102), which opens its list (UI 37). */
	private void stove() {
		g.host.tap(ICanvas.ScreenWidth / 2, ICanvas.ScreenHeight / 2 - 30);
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == 37));
	}

	/** Taps the 收取 button of row i of the stove's list. */
	private void takeRow(int i) {
		GameUI ui = g.gp.gameui;
		AdapteClip list = g.host.game().ac;
		int x = (ICanvas.ScreenWidth - ui.hechengBg.getWidth() >> 1) + ui.hechengBg.getWidth() - ui.shouqu.getWidth() - 24;
		g.host.tap(x + ui.shouqu.getWidth() / 2, list.clip_Y + list.v_Y + i * 56 + ui.shouqu.getHeight() / 2);
	}

	@Test
	public void kitchenCooksADishForALevelFifteenRole() throws Exception {
		MainCanvas mc = kitchen();

		// the stove (34102 -> UI 37), then a dish: the stove's list shows it being made
		stove();
		GameUI ui = g.gp.gameui;
		cook(mc);
		assertEquals("红烧肉（正在制作）", mc.theGame.gameInfo);

		// hurry it with the time scroll from the bag (34032 -> UI 111 -> 33500), then 收取 (34104)
		takeRow(0);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 111 && ui.ui_Images != null));
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - ui.ui_Images[4].getWidth() + ui.ui_Images[1].getWidth() * 3 / 2 + 15,
				ICanvas.m_b_Y_0 + 40 + ui.ui_Images[4].getHeight() + 10 + ui.ui_Images[1].getHeight() / 2);
		dismiss();
		assertTrue(g.waitFor(() -> ui.igGameMenu == 37 && ((Goods) mc.theGame.hecheng.elementAt(0)).isActo == 2));
		assertTrue(me().bag.stream().noneMatch(t -> t.name.equals("时间卷轴")));
		takeRow(0);
		dismiss();
		assertTrue(me().dishes.isEmpty());
		assertTrue(me().bag.stream().anyMatch(t -> t.name.equals("红烧肉")));

		// the next one: no time scroll left, the client says so
		cook(mc);
		takeRow(0);
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.igGameMenu == 55));
		assertEquals("您没有【时间卷轴】，请进入商城购买！", mc.theGame.gameInfo);
	}

	/** On the stove's list (UI 37): 添加 (34100, 34107 -> UI 76), one, 制作 (34101), and back to the list (34102). */
	private void cook(MainCanvas mc) {
		GameUI ui = g.gp.gameui;
		int dishes = me().dishes.size();
		g.host.tap(ICanvas.ScreenWidth / 2, (ICanvas.ScreenHeight + ui.hechengBg.getHeight() >> 1) - 10 - ui.tianjia.getHeight() / 2);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 76 && mc.gameHome.buyGoods != null && "红烧肉".equals(mc.gameHome.buyGoods.EquipName)));
		int x = (ICanvas.ScreenWidth - ui.ui_back.getWidth() >> 1) + 7 + ui.hc_yn[1].getWidth() + 20;
		int y = (ICanvas.ScreenHeight - ui.ui_back.getHeight() >> 1);
		g.host.tap(x + (ui.hc_ms.getWidth() - ui.hc_need_bg.getWidth() >> 1) + ui.hc_need_bg.getWidth() + ui.jiajian.getWidth() / 8,
				y + 48 + ui.hc_ms.getHeight() - ui.jiajian.getHeight() / 2);
		assertEquals(1, ui.hcNum);
		g.host.tap(x + ui.hc_ms.getWidth() - ui.hc_dh.getWidth() / 2, y + ui.ui_back.getHeight() - ui.hc_dh.getHeight() / 2);
		assertTrue(g.waitFor(() -> me().dishes.size() == dishes + 1 && mc.isTiShi == 1));
		g.host.tap(400, 240);
		g.host.tap((ICanvas.ScreenWidth + ui.ui_back.getWidth() >> 1) - 25, y + 29);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 37 && mc.theGame.hecheng.size() == dishes + 1));
		assertEquals(1, ((Goods) mc.theGame.hecheng.elementAt(0)).isActo);
	}

	@Test
	public void friendsKitchenIsRobbedOnceAndHelped() throws Exception {
		MainCanvas mc = kitchen();
		Player friend = me().friends.get(0);              // 青云: two 红烧肉 ready, a 佛跳墙 cooking
		bottom(1);
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == 1029 && mc.cmdDatas.size() == 1));
		g.row(mc.ac, 0);
		assertTrue(g.waitFor(() -> mc.gameHome.playerLandID == friend.id && ICanvas.igGameStatus == 69 && g.gp.gameui.igGameMenu != 1029));
		stove();
		assertTrue(g.waitFor(() -> mc.theGame.hecheng.size() == 2 && ((Goods) mc.theGame.hecheng.elementAt(0)).isActo == 2));
		Player.Dish ready = friend.dishes.get(0), cooking = friend.dishes.get(1);

		// take one of the ready dish (34124); a second time the client asks nothing
		takeRow(0);
		dismiss();
		assertEquals(1, ready.num);
		assertEquals(1, ((Goods) mc.theGame.hecheng.elementAt(0)).stat);
		assertTrue(me().bag.stream().anyMatch(t -> t.name.equals("红烧肉")));
		takeRow(0);
		assertEquals(1, ready.num);
		assertTrue(!g.gp.gamePopUp.isGameUI());

		// help with the other (34125): ready ten seconds sooner
		long done = cooking.done;
		takeRow(1);
		dismiss();
		assertEquals(done - 10000, cooking.done);
	}

	// ---- absorb cultivation, closed-door exp ----

	@Test
	public void masterLetsAbsorbOnceADayAndHasNoClosedDoorExpYet() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		int exp = me().exp;
		g.talk("炼丹师", 1);
		dismiss();
		assertEquals("你吸取了50点修为。", mc.theGame.gameInfo);
		assertEquals(exp + 50, me().exp);
		assertEquals(me().exp, mc.theGame.ogMember.expMin);

		g.talk("炼丹师", 1);
		dismiss();
		assertEquals("今天已经吸过功了，明天再来吧。", mc.theGame.gameInfo);
		assertEquals(exp + 50, me().exp);

		// no closed-door training behind this role: the client says so and asks nothing
		g.talk("炼丹师", 2);
		dismiss();
		assertEquals("你没有闭关经验可领取！", mc.theGame.gameInfo);
	}

	@Test
	public void closedDoorExpOfTwoHoursOfflineIsClaimedTwiceOverForCopper() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		Player me = me();
		// offline for two hours: the connection drops, the role's time offline is put back, a tap logs in again
		GameHost.server().drop(me.id);
		assertTrue(g.host.waitFor(() -> ICanvas.igGameStatus == 126 && me.offline > 0, 20000));   // the client retries first
		me.offline -= 2 * 3600 * 1000;
		assertTrue("guide step " + g.gp.gamemiss.getMissStep(), g.waitFor(() -> {
			g.host.tap(400, 240);                                 // taps go nowhere while the guide has a new step
			return ICanvas.igGameStatus != 126;
		}));
		g.host.awaitWorld();
		assertEquals("闭关时间：2小时0分钟|闭关经验：12", game.biguanStrng);
		int exp = me.exp, money = me.money;

		g.talk("炼丹师", 2);                                      // 321: the claim's choices (314-317)
		assertTrue(g.waitFor(() -> "查看详情".equals(mc.taskMenu.elementAt(0))));
		g.host.waitMs(300);
		NpcTest.option(g.host, 2);                                // 游戏币领取 (2倍): 33324 asks the price
		GamePopUpMenu p = g.gp.gamePopUp;
		assertTrue(g.waitFor(() -> p.igGameMenu == 1050));
		assertEquals("花费120铜钱领取2倍闭关经验，共24点，确定吗？", game.gameInfo);
		g.host.waitMs(300);
		g.host.tap(p.t_p_L_X + 20, p.t_p_L_Y + 15);              // 确定: 33325
		dismiss();
		assertEquals("领取闭关经验24点。", game.gameInfo);
		assertEquals(exp + 24, me.exp);
		assertEquals(me.exp, game.ogMember.expMin);
		assertEquals(money - 120, me.money);
		assertEquals(me.money, game.money);
		assertEquals("0", game.mgHasttable.get("ifBiGuan"));
		assertEquals(0, game.ifBiGuan);                           // the home lets the hero walk again
	}

	// ---- home invitation ----

	@Test
	public void homeInvitationSentFromTheNineSquareAndOneAcceptedInTheMailbox() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		Player me = me(), friend = me.friends.get(0);
		g.menu(1);                                                // nearby players, then the nine-square
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == 1053 && mc.cmdDatas != null && mc.cmdDatas.size() > 1));
		int row = 0;
		while (!friend.name.equals(((Member) mc.cmdDatas.elementAt(row)).ogmName)) {
			row++;
		}
		g.row(mc.ac, row);
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.igGameMenu == 1026));
		g.host.tap(ICanvas.ScreenWidth / 2 - 91, ICanvas.ScreenHeight / 2 - 91);   // up-left: invite home (34810)
		assertTrue(g.waitFor(() -> "邀请已发出，等待对方回应".equals(game.gameInfo) && friend.homeAsks.contains(me)));
		dismiss();
		close();
		GameHost.act(friend.id, 34811, (byte) 0, me.id);                   // the friend accepts: the inviter is told
		assertTrue(g.waitFor(() -> game.mailList.size() == 1));
		assertEquals("[青云]接受了你的家园邀请。", ((SysMsg) game.mailList.elementAt(0)).body);

		GameHost.act(friend.id, 34810, me.id);                             // the friend invites: mail type 59
		assertTrue(g.waitFor(() -> game.mailList.size() == 2));
		g.menu(10);
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == 54 && mc.msg.type == 59));
		g.host.shot("home-invitation");
		g.acceptMail();                                           // 同意: 34811
		assertTrue(g.waitFor(() -> me.homeAsks.isEmpty() && game.mailList.size() == 1));
	}
}
