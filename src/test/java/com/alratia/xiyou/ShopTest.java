package com.alratia.xiyou;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.alratia.android.util.lcdui.Image;


import gameserver.Player;
import gameserver.World;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Shops, trade and market through the client and the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class ShopTest {
	private GameHost host;

	@After
	public void tearDown() {
		if (host != null) {
			host.close();
		}
	}

	private GamePlaying world() {
		return host.game().gamePlaying;
	}

	/** The server's record of the role the client plays. */
	private Player me() {
		return GameHost.server().world().player(host.game().theGame.ogMember.ogmUID);
	}

	/** Enters the world and taps the tutorial text away. */
	private void enter() throws Exception {
		host = GameHost.enterWorld();
		host.dismissGuide();
	}

	/** Opens the bottom menu bar and taps its icon i. */
	private void barIcon(int i) {
		GamePopUpMenu pop = world().gamePopUp;
		MainCanvas mc = host.game();
		host.tap(mc.menuDown.getWidth() / 10, ICanvas.ScreenHeight - mc.menuDown.getHeight() / 2);
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1039 && ICanvas.shiftDown == 0 && ICanvas.isWhole, 5000));
		int tw = world().top_Menu.getWidth() / 15;
		int x = ICanvas.m_b_X_0 + (ICanvas.m_b_W_0 - world().ui_maindown.getWidth()) / 2 + pop.down_menux + pop.v_X + i * tw;
		int y = ICanvas.m_b_Y_0 + (world().ui_maindown.getHeight() - world().top_Menu.getHeight()) / 2;
		host.tap(x + tw / 2, y + world().top_Menu.getHeight() / 2);
	}

	@Test
	public void mallBuysWithGoldAndRefusesWhatIsTooDear() throws Exception {
		enter();
		GameUI ui = world().gameui;
		MainGame g = host.game().theGame;
		barIcon(4);
		assertTrue(host.waitFor(() -> ui.igGameMenu == 1037, 5000));
		assertEquals(2, host.game().gameHome.Goods.size());
		host.shot("mall");
		int gold = g.goldCoin;
		AdapteClip grid = host.game().ac1;
		int bx = ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 15 - ui.ui_Images[5].getWidth() / 2;
		int by = ICanvas.m_b_Y_0 + grid.clip_Y + grid.clip_H + 10 + ui.ui_Images[5].getHeight() / 2;
		buy(bx, by, 55);
		assertEquals(gold - 10, g.goldCoin);
		assertEquals(gold - 10, me().gold);
		assertTrue(inBag("小还丹"));
		host.shot("mall-bought");
		host.tap(400, 240);
		assertTrue(host.waitFor(() -> !world().gamePopUp.isGameUI() && ui.igGameMenu == 1037, 3000));

		// the mount costs more gold than the player has: the recharge prompt, nothing charged
		host.tap(grid.clip_X + grid.cell_W + grid.interval1 + grid.cell_W / 2, grid.clip_Y + grid.cell_H / 2);
		assertEquals(1, grid.e_select_index);
		buy(bx, by, 116);
		assertEquals(gold - 10, g.goldCoin);
		assertEquals(gold - 10, me().gold);
		host.shot("mall-too-dear");

		// the fifth tab (NPC 105) sells the item of the bedroom's 闭关 form (加倍修炼), for 摩卡币
		GamePopUpMenu pop = world().gamePopUp;
		host.tap((ICanvas.ScreenWidth + pop.buy_bg.getWidth()) / 2 - 10 - pop.buy_fh.getWidth() / 2,
				(ICanvas.ScreenHeight + pop.buy_bg.getHeight()) / 2 - 10 - pop.buy_fh.getHeight() / 2);   // 返回
		assertTrue(host.waitFor(() -> !pop.isGameUI(), 3000));
		me().gold = 1;
		int tab = ICanvas.m_b_Y_0 + 56 + (ICanvas.ScreenWidth > 480 ? 61 : 46) * 4;
		host.tap(ICanvas.m_b_X_0 + 12 + ui.ui_Images[2].getWidth() / 2, tab + ui.ui_Images[2].getHeight() / 2);
		mallBuy(host, "修炼丹");
		assertEquals(0, me().gold);
		assertTrue(inBag("修炼丹"));
	}

	/** Opens the mall (menu #4) at its tab i (NPC 101, 112, 102, 104, 105) and buys one of each goods named. */
	static void mall(GameHost host, int i, String... names) {
		GameUI ui = host.game().gamePlaying.gameui;
		CharacterTest.menu(host, 4);
		assertTrue(host.waitFor(() -> ui.igGameMenu == 1037, 5000));
		int y = ICanvas.m_b_Y_0 + 56 + (ICanvas.ScreenWidth > 480 ? 61 : 46) * i;
		host.tap(ICanvas.m_b_X_0 + 12 + ui.ui_Images[2].getWidth() / 2, y + ui.ui_Images[2].getHeight() / 2);
		mallBuy(host, names);
	}

	/** Buys one of each goods named from the mall's tab on screen (34087), then closes the mall. */
	static void mallBuy(GameHost host, String... names) {
		GameUI ui = host.game().gamePlaying.gameui;
		GamePopUpMenu pop = host.game().gamePlaying.gamePopUp;
		AdapteClip grid = host.game().ac1;
		for (String name : names) {
			java.util.function.IntSupplier at = () -> {
				for (int k = 0; k < host.game().gameHome.Goods.size(); k++) {
					if (name.equals(((Goods) host.game().gameHome.Goods.elementAt(k)).EquipName)) return k;
				}
				return -1;
			};
			assertTrue(host.waitFor(() -> ui.igGameMenu == 1037 && at.getAsInt() >= 0, 5000));
			int k = at.getAsInt();
			host.tap(grid.clip_X + k % grid.gridRowNum * (grid.cell_W + grid.interval1) + grid.cell_W / 2,
					grid.clip_Y + k / grid.gridRowNum * (grid.cell_W + grid.interval2) + grid.v_Y + grid.cell_H / 2);
			host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 15 - ui.ui_Images[5].getWidth() / 2,
					ICanvas.m_b_Y_0 + grid.clip_Y + grid.clip_H + 10 + ui.ui_Images[5].getHeight() / 2);
			assertTrue(host.waitFor(() -> ui.gameMenuSubStatus == 1 && pop.t_p_L_X >= 0, 3000));
			host.tap(pop.t_p_L_X + 45, pop.t_p_L_Y + 30);
			assertTrue(host.waitFor(() -> pop.igGameMenu == 55, 5000));
			assertTrue(host.game().theGame.gameInfo, host.game().theGame.gameInfo.startsWith("购买成功"));
			host.tap(400, 240);
			assertTrue(host.waitFor(() -> !pop.isGameUI(), 3000));
		}
		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30);
		assertTrue(host.waitFor(() -> !ui.isGameUI(), 3000));
	}

	private boolean inBag(String name) {
		return inBag(name, 1);
	}

	/** Whether the server's bag holds this name at least n times (the start bag has one 金创药). */
	private boolean inBag(String name, int n) {
		return me().bag.stream().filter(i -> i.name.equals(name)).count() >= n;
	}

	/** Taps the NPC with this id on the screen and picks option i of its dialog. */
	private void talkTo(int npcId, int option) {
		GameUI ui = world().gameui;
		tapMember(3, npcId);
		assertTrue(host.waitFor(() -> ui.igGameMenu == 123, 5000));
		NpcTest.option(host, option);
	}

	/** Taps the member (3 NPC, 0 player) with this id on the map. */
	private void tapMember(int type, int id) {
		Member found = null;
		for (Member m : world().all_Element) {
			if (m.type == type && m.ogmUID == id) {
				found = m;
			}
		}
		host.tap(found.drawX, found.drawY - 30 + MainCanvas.ViewMapY);
	}

	@Test
	public void npcShopSellsForMoneyAndRefusesWithoutDiamonds() throws Exception {
		enter();
		GameUI ui = world().gameui;
		MainGame g = host.game().theGame;
		talkTo(11, 0);
		assertTrue(host.waitFor(() -> ui.igGameMenu == 53, 5000));
		assertEquals(3, host.game().cmdDatas.size());
		host.shot("npc-shop");
		int money = g.money;
		int bx = ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - ui.ui_Images[4].getWidth() + ui.ui_Images[1].getWidth() * 3 / 2 + 15;
		int by = ICanvas.m_b_Y_0 + 50 + ui.ui_Images[4].getHeight() + ui.ui_Images[1].getHeight() / 2;
		buy(bx, by, 55);
		assertEquals(money - 30, g.money);
		assertEquals(money - 30, me().money);
		assertTrue(inBag("金创药", 2));
		host.tap(400, 240);
		assertTrue(host.waitFor(() -> !world().gamePopUp.isGameUI() && ui.igGameMenu == 53, 3000));

		// the second goods is priced in diamonds, of which the player has none (33087)
		host.tap(ui.x + ui.cellW + ui.bagdi.getWidth() * 3 / 2, ui.y + ui.bagdi.getHeight() / 2);
		assertEquals(1, ui.e_select_index);
		buy(bx, by, 116);
		assertEquals(0, me().diamond);
		assertEquals(money - 30, me().money);
		assertFalse(inBag("回灵散"));
		GamePopUpMenu pop = world().gamePopUp;
		host.tap((ICanvas.ScreenWidth + pop.buy_bg.getWidth()) / 2 - 10 - pop.buy_fh.getWidth() / 2,
				(ICanvas.ScreenHeight + pop.buy_bg.getHeight()) / 2 - 10 - pop.buy_fh.getHeight() / 2);   // 返回
		assertTrue(host.waitFor(() -> !pop.isGameUI(), 3000));

		// the third is priced in 帮贡 (33101 at NPC 113), of which a role outside a guild has none
		host.tap(ui.x + 2 * (ui.cellW + ui.bagdi.getWidth()) + ui.bagdi.getWidth() / 2, ui.y + ui.bagdi.getHeight() / 2);
		assertEquals(2, ui.e_select_index);
		buy(bx, by, 55);
		assertEquals("您的帮贡不足。", g.gameInfo);
		assertFalse(inBag("帮派令"));
	}

	@Test
	public void diamondsAreBoughtWithinTheServersRange() throws Exception {
		enter();
		MainCanvas mc = host.game();
		MainGame g = mc.theGame;
		talkTo(21, 0);
		assertEquals(911, host.form("5"));
		assertTrue(host.waitFor(() -> g.diamond == 5 && g.goldCoin == 5, 5000));
		assertEquals(5, me().diamond);
		assertEquals(5, me().gold);
		assertTrue(g.gameInfo.endsWith("5"));
		host.tap(400, 240);
		assertTrue(host.waitFor(() -> mc.isTiShi <= 0, 3000));

		// 0 is outside the range the server gave (2245): the form's tip, nothing sent
		int sent = GameHost.server().received(33445);
		talkTo(21, 0);
		host.form("0");
		assertTrue(host.waitFor(() -> "请输入1-100以内的数字".equals(g.gameInfo), 3000));
		assertEquals(sent, GameHost.server().received(33445));
		assertEquals(5, me().diamond);
	}

	@Test
	public void codeIsRedeemedOnce() throws Exception {
		enter();
		MainGame g = host.game().theGame;
		GamePopUpMenu pop = world().gamePopUp;
		int money = g.money;
		talkTo(21, 1);
		assertEquals(33068, host.form("xiyou888"));
		assertTrue(host.waitFor(() -> pop.igGameMenu == 55 && g.money == money + 100, 5000));
		assertTrue(g.gameInfo.startsWith("兑换成功！"));
		assertEquals(money + 100, me().money);
		assertTrue(inBag("金创药", 2));
		host.shot("redeemed");
		host.tap(400, 240);
		assertTrue(host.waitFor(() -> !pop.isGameUI(), 3000));

		talkTo(21, 1);
		host.form("XIYOU888");
		assertTrue(host.waitFor(() -> pop.igGameMenu == 55 && "该兑换码已经使用过了。".equals(g.gameInfo), 5000));
		assertEquals(money + 100, me().money);
	}

	@Test
	public void tradeSellsGoodsToAPlayerWhoAccepts() throws Exception {
		enter();
		MainCanvas mc = host.game();
		MainGame g = mc.theGame;
		GamePopUpMenu pop = world().gamePopUp;
		Player buyer = partner();
		GameHost.act(buyer.id, 33075, (byte) 0, (short) 0, (byte) 0);
		GameHost.act(buyer.id, 33089, (short) 370, (short) 150);   // clear of the NPCs' tap boxes
		assertTrue(host.waitFor(() -> world().all_Element.stream().anyMatch(m -> m.ogmUID == buyer.id && Math.abs(m.drawX - 370) <= 10), 8000));
		tapMember(0, buyer.id);
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1026, 8000));
		Image slot = pop.ui_Images[0];   // the nine-square's down-left slot (trade), clear of the slots tested before it
		host.tap(ICanvas.ScreenWidth / 2 - 91 - slot.getWidth() / 2 + 2, ICanvas.ScreenHeight / 2 + 91 + slot.getHeight() / 2 - 2);
		assertTrue(host.waitFor(() -> pop.igGameMenu == 23 && mc.gameHome.Goods.size() > 0, 5000));
		AdapteClip grid = mc.ac1;
		int cell0X = grid.clip_X + grid.cell_W / 2, cell0Y = grid.clip_Y + grid.cell_H / 2;
		host.tap(cell0X, cell0Y);   // 金创药 ×3
		assertEquals("金创药", ((Goods) mc.gameHome.Goods.elementAt(grid.e_select_index)).EquipName);
		host.shot("trade-goods");

		// more than there are: the form's check, nothing sent
		int sent = GameHost.server().received(33076);
		tradeButton();
		assertEquals(33076, host.form("9", "200"));
		assertTrue(host.waitFor(() -> "交易物品数量有误！".equals(g.gameInfo), 5000));
		assertTrue(host.waitFor(() -> { host.tap(cell0X, cell0Y); return mc.isTiShi <= 0; }, 5000));   // the tip goes
		assertEquals(sent, GameHost.server().received(33076));

		int money = g.money;
		tradeButton();
		host.form("2", "200");
		assertTrue(host.waitFor(() -> pop.igGameMenu == 55 && g.gameInfo.startsWith("交易请求已发送"), 5000));
		host.tap(400, 240);
		GameHost.act(buyer.id, 33077, (byte) 0, buyer.offers.get(0).id());
		assertTrue(host.waitFor(() -> g.money == money + 200, 5000));
		assertEquals(money + 200, me().money);
		assertEquals(800, buyer.money);
		assertEquals(1, me().bag.stream().filter(i -> i.name.equals("金创药")).mapToInt(i -> i.num).sum());
		assertTrue(buyer.bag.stream().anyMatch(i -> i.name.equals("金创药") && i.num == 2));
		GameHost.act(buyer.id, 33075, (byte) 0, (short) 100, (byte) 0);   // off to the field, clear of the town's taps
	}

	@Test
	public void tradeRequestMailIsAccepted() throws Exception {
		enter();
		MainGame g = host.game().theGame;
		GameUI ui = world().gameui;
		Player seller = partner();
		int money = g.money;
		GameHost.act(seller.id, 33076, me().id, (short) 1, (byte) 1, (byte) 0, 50);   // one 金创药 for 50
		assertTrue(host.waitFor(() -> g.isMSG > -1 && g.mailList.size() > 0 && ((SysMsg) g.mailList.elementAt(0)).type == 4, 5000));
		mailbox();
		host.shot("trade-mail");
		mailButton(true);   // 同意
		assertTrue(host.waitFor(() -> g.money == money - 50, 5000));
		assertEquals(money - 50, me().money);
		assertEquals(1050, seller.money);
		assertTrue(inBag("金创药", 2));
		assertTrue(seller.bag.stream().anyMatch(i -> i.name.equals("金创药") && i.num == 2));
	}

	/**
	 * Opens the mailbox (UI 54) from the corner icon, which opens the task list instead while the
	 * first-login guide runs: the guide is first followed through the task list (a guest whose
	 * profile task is done, as in MissionTest).
	 */
	private void mailbox() {
		GameUI ui = world().gameui;
		me().tasks.removeIf(t -> t.title.equals("完善资料"));
		host.tap(ICanvas.ScreenWidth - 5, ICanvas.ScreenHeight - 5);
		assertTrue(host.waitFor(() -> ui.igGameMenu == 41 && world().gamemiss.getMissStep() < 0, 8000));
		int x0 = (ICanvas.ScreenWidth - ui.ui_back.getWidth()) / 2, y0 = (ICanvas.ScreenHeight - ui.ui_back.getHeight()) / 2;
		host.tap(x0 + ui.ui_back.getWidth() - 25, y0 + 29);
		assertTrue(host.waitFor(() -> !ui.isGameUI(), 3000));
		host.tap(ICanvas.ScreenWidth - 5, ICanvas.ScreenHeight - 5);
		assertTrue(host.waitFor(() -> ui.igGameMenu == 54, 5000));
	}

	/** Taps the mailbox's left (同意) or right (拒绝; 查看 on a promotion) button under the open mail. */
	private void mailButton(boolean left) {
		GameUI ui = world().gameui;
		int x = ((ICanvas.ScreenWidth - ui.ui_back.getWidth()) >> 1) + 7 + 300;
		int y = ((ICanvas.ScreenHeight - ui.ui_back.getHeight()) >> 1) + 32 + ui.yj_lz.getHeight() + 10;
		Image b = left ? ui.yj_qd : ui.yj_jj;
		x += left ? 8 : ui.yj_lz.getWidth() - b.getWidth() - 8;
		host.tap(x + b.getWidth() / 2, y + b.getHeight() / 2);
	}

	@Test
	public void promotionMailKeptOverALoginBuysWithGoldAndOneThatNeedsPaymentIsRefused() throws Exception {
		host = MissionTest.backNextDay(1);   // the day's first login brings the promotions (2258)
		assertEquals(2, sales(host.game().theGame));
		MissionTest.claimBonus(host);
		host.close();
		host = GameHost.logIn("laowan", "laowan123", 1);   // the same day again: the saved mail brings them back
		host.awaitWorld();
		MainGame g = host.game().theGame;
		assertEquals(2, sales(g));
		mailbox();
		host.shot("promotion");
		int gold = g.goldCoin;
		mailButton(false);   // 查看 the newest: 小还丹 for 5 摩卡币
		assertTrue(host.waitFor(() -> g.goldCoin == gold - 5 && sales(g) == 1, 5000));
		assertEquals(gold - 5, me().gold);
		assertTrue(inBag("小还丹"));

		// the other needs a payment, which billing leaves unpaid: nothing is asked of the server
		int sent = GameHost.server().received(33058);
		mailButton(false);
		assertEquals(sent, GameHost.server().received(33058));
		assertEquals(1, sales(g));
		assertEquals(gold - 5, me().gold);
	}

	/** The promotion mails (type 99) in the client's mailbox. */
	private static long sales(MainGame g) {
		return g.mailList.stream().filter(m -> ((SysMsg) m).type == 99).count();
	}

	/** Taps the trade button of the trade box (pop 23). */
	private void tradeButton() {
		GamePopUpMenu pop = world().gamePopUp;
		Image bg = pop.resizeBG, b2 = pop.gongImage[2], b4 = pop.gongImage[4];
		int sx = (ICanvas.ScreenWidth - bg.getWidth()) / 2, sy = (ICanvas.ScreenHeight - bg.getHeight()) / 2;
		int x = bg.getWidth() - 15 - b2.getWidth() + sx + (b2.getWidth() - b4.getWidth()) / 2;
		int y = sy + 42 + b2.getHeight() + (bg.getHeight() - (b2.getHeight() + 42 + 15) - b4.getHeight()) / 2;
		host.tap(x + b4.getWidth() / 2 + 10, y + b4.getHeight() / 2 + 10);
	}

	private static int partners;

	/** A new role in town, online as if its own client played it. */
	private static Player partner() {
		World w = GameHost.server().world();
		Player p = w.createRole(w.createAccount("商人" + ++partners + System.nanoTime(), "x"), "商人" + partners, 0, 0);
		GameHost.server().act(p.id, 666, new byte[] { 0 });
		return p;
	}

	@Test
	public void coinBetWithDiamondsThenItsRecordAndRebate() throws Exception {
		host = GameHost.logIn("xiake", "xiake123", 0);   // the seeded xiake's first role, 至尊宝, holds 150 diamonds
		host.awaitWorld();
		host.dismissGuide();
		MainCanvas mc = host.game();
		MainGame g = mc.theGame;
		GameUI ui = world().gameui;
		GamePopUpMenu pop = world().gamePopUp;
		talkTo(21, 2);
		assertTrue(host.waitFor(() -> ui.igGameMenu == 1058 && g.diamond == 150, 5000));   // 2244 with the NPC's menu
		Image pm = ui.bet_three_pmArr[0];
		int x0 = (ICanvas.ScreenWidth - ui.ui_back.getWidth()) / 2, y0 = (ICanvas.ScreenHeight - ui.ui_back.getHeight()) / 2;
		int addX = ICanvas.ScreenWidth / 2 + 30 + pm.getWidth() - ICanvas.ScreenWidth / 4 + pm.getWidth() / 2;
		int addY = y0 + ui.ui_back.getHeight() - pm.getHeight() - 30 + pm.getHeight() / 2;
		host.tap(addX, addY);
		assertEquals(100, ui.bet_threeNum);
		host.tap(addX, addY);   // 50 left: not another hundred
		assertTrue(host.waitFor(() -> pop.igGameMenu == 55 && "您的钻石不足，无法继续加注！".equals(g.gameInfo), 3000));
		assertEquals(100, ui.bet_threeNum);
		host.tap(400, 240);
		assertTrue(host.waitFor(() -> !pop.isGameUI(), 3000));

		Image start = ui.bet_three_start;
		int startX = ICanvas.ScreenWidth / 2 + 30 + pm.getWidth() * 3 + start.getWidth() / 2;
		int startY = y0 + ui.ui_back.getHeight() - start.getHeight() - 20 + start.getHeight() / 2;
		host.tap(startX, startY);   // 开拍
		assertTrue(host.waitFor(() -> g.diamond == 50 && !ui.startGame && pop.igGameMenu == 55, 10000));
		assertEquals(50, me().diamond);
		host.shot("bet");
		host.tap(400, 240);
		assertTrue(host.waitFor(() -> !pop.isGameUI(), 3000));
		assertEquals(50, ui.bet_threeNum);   // the bet is capped at the 50 left
		host.tap(startX, startY);   // a pair: twice the 50
		assertTrue(host.waitFor(() -> g.diamond == 100 && !ui.startGame && pop.igGameMenu == 55, 10000));
		host.tap(400, 240);
		assertTrue(host.waitFor(() -> !pop.isGameUI(), 3000));
		Image close = ui.bet_three_close;
		host.tap(x0 + ui.ui_back.getWidth() - close.getWidth() / 2, y0 + close.getHeight() / 2);
		assertTrue(host.waitFor(() -> !ui.isGameUI(), 3000));

		talkTo(21, 3);
		assertTrue(host.waitFor(() -> ui.igGameMenu == 1060 && mc.bet_RecStr.contains("未中"), 5000));
		host.tap((ICanvas.ScreenWidth + ui.bet_rec_bg.getWidth()) / 2 - ui.bet_rec_close.getWidth() / 2,
				(ICanvas.ScreenHeight - ui.bet_rec_bg.getHeight()) / 2 + ui.bet_rec_close.getHeight() / 2);
		assertTrue(host.waitFor(() -> !ui.isGameUI(), 3000));

		talkTo(21, 4);   // a tenth of the 100 lost comes back
		assertTrue(host.waitFor(() -> g.diamond == 110, 5000));
		assertEquals(110, me().diamond);
	}

	@Test
	public void cardFlipKeepsACardAndDealsAgain() throws Exception {
		enter();
		MainGame g = host.game().theGame;
		GamePlaying gp = world();
		GamePopUpMenu pop = gp.gamePopUp;
		talkTo(7, 0);   // into 黑风洞; its boss falls: the card flip (2273)
		assertTrue(host.waitFor(() -> g.copyType == 1 && g.getMember(gp.V_BOSS, 200003) != null, 8000));
		Member boss = g.getMember(gp.V_BOSS, 200003);
		host.tap(boss.drawX, MainCanvas.ViewMapY + boss.drawY - 20);
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1042 && gp.fanPaiStatus == 1, 30000));
		Image[] im = pop.ui_Images;
		int bottom = pop.fanPai_y + pop.fanPai_h - 5;
		int keepX = pop.fanPai_x + 15 + im[12].getWidth() * 2 + im[2].getWidth() / 2, keepY = bottom - im[2].getHeight() / 2;
		host.tap(keepX, keepY);   // 只要这张 before a card is chosen
		assertEquals("未选牌！", g.gameInfo);
		assertEquals(20, gp.fanPaiSubStatus);
		host.tap(keepX, keepY);   // the message goes
		assertEquals(0, gp.fanPaiSubStatus);

		Image card = im[8];
		int cardX = pop.fanPai_x + (pop.fanPai_w - 5 * card.getWidth() - 8) / 2 + card.getWidth() / 2, cardY = pop.fanPai_y + 47 + card.getHeight() / 2;
		host.tap(cardX, cardY);
		assertEquals(0, gp.fanPaiIndex);   // the first card: 金创药
		host.shot("cards");
		host.tap(keepX, keepY);
		confirm(() -> gp.fanPaiSubStatus == 24);
		assertTrue(host.waitFor(() -> gp.fanPaiStatus == 11 && inBag("金创药", 2), 5000));   // in the bag at once
		String[] dealt = { "金创药", "回灵散", "小还丹", "经验丹", "帮派令" };
		for (int i = 0; i < 5; i++) assertEquals(dealt[i], gp.fanPaiName[gp.fanPaiGrid[i]]);   // every card face up where it was dealt
		host.shot("again");
		int againX = pop.fanPai_x + pop.fanPai_w - 15 - im[13].getWidth() / 2, againY = bottom - im[13].getHeight() / 2;
		host.tap(againX, againY);   // 再来一次, for the 10 摩卡币 a guest holds
		confirm(() -> gp.fanPaiSubStatus == 23);
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1042 && gp.fanPaiStatus == 1 && g.goldCoin == 0, 5000));   // a new deal
		host.tap(cardX, cardY);
		host.tap(keepX, keepY);
		confirm(() -> gp.fanPaiSubStatus == 24);
		assertTrue(host.waitFor(() -> gp.fanPaiStatus == 11 && inBag("金创药", 3), 5000));
		host.tap(againX, againY);
		confirm(() -> gp.fanPaiSubStatus == 23);
		assertTrue(host.waitFor(() -> "摩卡币不足，请先充值。".equals(g.gameInfo) && pop.igGameMenu == 55, 5000));
	}

	/** Waits for the confirm dialog the condition tells of and taps its left (yes) button. */
	private void confirm(java.util.function.BooleanSupplier open) {
		GamePopUpMenu pop = world().gamePopUp;
		assertTrue(host.waitFor(() -> open.getAsBoolean() && pop.t_p_L_X >= 0, 3000));
		host.waitMs(200);   // the dialog places its buttons when it is drawn
		host.tap(pop.t_p_L_X + 45, pop.t_p_L_Y + 30);
	}

	@Test
	public void stallIsOpenedAndGoodsListedFromTheBag() throws Exception {
		enter();
		MainCanvas mc = host.game();
		MainGame g = mc.theGame;
		GameUI ui = world().gameui;
		GamePopUpMenu pop = world().gamePopUp;
		talkTo(11, 1);
		confirm(() -> pop.igGameMenu == 1043);   // no stall yet: open one
		assertTrue(host.waitFor(() -> ui.igGameMenu == 1048, 8000));
		assertEquals(me().name + "的小铺", world().shopName);
		host.shot("stall");

		Image tm = ui.sale_tmbutton;
		host.tap((ICanvas.ScreenWidth - tm.getWidth()) / 2 + tm.getWidth() / 2, (ICanvas.ScreenHeight - ui.ui_back.getHeight() >> 1) + 25 + tm.getHeight() / 2);
		assertTrue(host.waitFor(() -> ui.igGameMenu == 1036 && mc.cmdDatas.size() > 0, 5000));   // the bag to list from
		ItemTest.cell(host, 0);
		Image b = ui.ui_Images[1];
		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - ui.ui_Images[4].getWidth() + b.getWidth() + 15 + b.getWidth() / 2,
				ICanvas.m_b_Y_0 + 40 + ui.ui_Images[4].getHeight() + 10 + b.getHeight() / 2);
		assertEquals(33800, host.form("2", "300"));
		assertTrue(host.waitFor(() -> !me().stall.isEmpty(), 5000));
		assertEquals("金创药", me().stall.get(0).name);
		assertEquals(2, me().stall.get(0).num);
		assertEquals(300, me().stall.get(0).price);
		assertEquals(1, me().bag.stream().filter(i -> i.name.equals("金创药")).mapToInt(i -> i.num).sum());

		// close it (33802 -1): the listed goods come back into a slot of their own
		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30);   // from the bag back to the stall
		assertTrue(host.waitFor(() -> ui.igGameMenu == 1048, 5000));
		Image close = ui.sale_close;
		host.tap((ICanvas.ScreenWidth + ui.sale_select.getWidth()) / 2 - close.getWidth() / 2 - 18,
				(ICanvas.ScreenHeight + ui.ui_back.getHeight()) / 2 - close.getHeight() / 2 - 10);
		confirm(() -> pop.igGameMenu == 1043);
		stallMessage("商铺已关闭，物品已放回背包。");
		ItemTest.openBag(host);
		java.util.List<Goods> pots = new java.util.ArrayList<>();
		for (Object o : g.ogMember.HeroEquiment) if (((Goods) o).EquipName.equals("金创药")) pots.add((Goods) o);
		assertEquals(2, pots.size());
		assertEquals(2, pots.get(1).EquipNum);
		assertEquals(10, pots.get(1).Price);                         // its own price (售价), not the asking price or 0
		assertTrue(pots.get(0).EquipIndex != pots.get(1).EquipIndex);
	}

	@Test
	public void stallIsRenamedEnlargedMadeNobleExtendedAndGoodsTakenBack() throws Exception {
		enter();
		MainCanvas mc = host.game();
		GameUI ui = world().gameui;
		GamePopUpMenu pop = world().gamePopUp;
		Player p = me();   // a stall opened before, one 金创药 listed for 200
		p.stallName = "老店";
		p.stallSlots = 6;
		p.stallMinutes = 60;
		p.gold = 20;
		p.stall.add(new Player.Item(1, 20, 1, "金创药", "恢复50点气血。", 200, 10000, 1));
		p.stall.get(0).own = 10;
		talkTo(11, 1);
		assertTrue(host.waitFor(() -> ui.igGameMenu == 1048 && mc.cmdDatas.size() == 1, 8000));
		AdapteClip list = mc.ac;
		host.tap(list.clip_X + list.unselect.getWidth() / 2, list.clip_Y + list.v_Y + list.unselect.getHeight() / 2);
		assertTrue(host.waitFor(() -> ui.gameMenuSubStatus == 2, 5000));   // its details (33806)
		host.tap((ICanvas.ScreenWidth + ui.sale_bg.getWidth()) / 2 - ui.sale_c.getWidth() / 2, (ICanvas.ScreenHeight - ui.sale_bg.getHeight()) / 2 + ui.sale_c.getHeight() / 2);
		assertEquals(0, ui.gameMenuSubStatus);

		// the management panel: name, two more slots, 贵族, five more hours
		host.tap((ICanvas.ScreenWidth + ui.sale_select.getWidth()) / 2 - ui.sale_gl.getWidth() / 2 - 18,
				(ICanvas.ScreenHeight - ui.ui_back.getHeight() >> 1) + 25 + ui.sale_gl.getHeight() / 2);
		assertTrue(host.waitFor(() -> ui.gameMenuSubStatus == 1, 3000));
		Image bg = ui.sale_gl_bg, xg = ui.sale_gl_xg, kt = ui.sale_gl_kt;
		int interval = (bg.getWidth() - xg.getWidth() * 3) / 4, left = (ICanvas.ScreenWidth - bg.getWidth()) / 2;
		int y = (ICanvas.ScreenHeight + bg.getHeight()) / 2 - xg.getHeight() / 2 - 10;
		host.tap(left + interval + xg.getWidth() / 2, y);
		assertEquals(33803, host.form("新开张"));
		assertTrue(host.waitFor(() -> "新开张".equals(world().shopName), 5000));
		int more = left + interval * 3 + xg.getWidth() + kt.getWidth() + ui.sale_gl_kc.getWidth() / 2;
		p.gold = 1;                                                  // fewer 摩卡币 than two 玉鼎
		host.tap(more, y);
		confirm(() -> pop.igGameMenu == 1043);
		stallMessage("摩卡币不足，请充值。");
		p.gold = 20;
		host.tap(more, y);
		confirm(() -> pop.igGameMenu == 1043);
		stallMessage("商铺仓位已扩充到7个。");                        // two 玉鼎 buy one cell
		host.tap(left + interval * 2 + xg.getWidth() + kt.getWidth() / 2, y);   // 普通: 升级
		confirm(() -> pop.igGameMenu == 1043);
		stallMessage("商铺已升级为贵族商铺。");
		assertTrue(host.waitFor(() -> world().buyStats == 1, 5000));
		host.tap(left + interval * 2 + xg.getWidth() + kt.getWidth() / 2, y);   // 贵族: 玉鼎 for more time
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1043 && pop.t_p_Jia_X >= 0, 3000));
		host.waitMs(200);
		host.tap(pop.t_p_Jia_X + mc.jiajian.getWidth() / 4, pop.t_p_Jia_Y + mc.jiajian.getHeight() / 2);   // one more
		int steps = pop.s_Number;
		assertTrue(steps >= 1);
		confirm(() -> true);
		stallMessage("商铺时间已延长" + steps * 5 + "小时。");
		assertEquals(60 + steps * 300, p.stallMinutes);
		assertEquals(20 - 2 - 1 - steps, p.gold);                    // one 摩卡币 a 玉鼎, as the client's text says
		assertEquals(p.gold, mc.theGame.goldCoin);                   // the new totals (2256)
		host.tap(left + bg.getWidth() - ui.sale_gl_close.getWidth() / 2, (ICanvas.ScreenHeight - bg.getHeight()) / 2 + ui.sale_gl_close.getHeight() / 2);
		assertTrue(host.waitFor(() -> ui.gameMenuSubStatus == 0, 3000));

		// take the goods back (33801)
		host.tap(list.clip_X + list.unselect.getWidth() / 2, list.clip_Y + list.v_Y + list.unselect.getHeight() / 2);
		assertTrue(host.waitFor(() -> ui.gameMenuSubStatus == 2, 5000));
		host.tap((ICanvas.ScreenWidth + ui.sale_bg.getWidth()) / 2 - ui.sale_get.getWidth() / 2 - 10,
				(ICanvas.ScreenHeight + ui.sale_bg.getHeight()) / 2 - ui.sale_get.getHeight() / 2 - 10);
		assertTrue(host.waitFor(() -> p.stall.isEmpty() && inBag("金创药", 2), 5000));
		assertEquals(10, me().bag.get(me().bag.size() - 1).price);
	}

	/** Waits for the stall's answer in pop 55 and taps it away. */
	private void stallMessage(String text) {
		GamePopUpMenu pop = world().gamePopUp;
		assertTrue(host.waitFor(() -> pop.igGameMenu == 55 && text.equals(host.game().theGame.gameInfo), 5000));
		host.tap(400, 240);
		assertTrue(host.waitFor(() -> !pop.isGameUI(), 3000));
	}

	@Test
	public void marketOpensASellersStallAndBuysFromIt() throws Exception {
		enter();
		MainCanvas mc = host.game();
		MainGame g = mc.theGame;
		GameUI ui = world().gameui;
		Player first = partner(), seller = partner();
		for (Player p : new Player[] { first, seller }) {
			GameHost.act(p.id, 33802, (byte) 0);
			GameHost.act(p.id, 33800, (short) 1, (short) 1, 120);   // one 金创药 for 120
		}
		int money = g.money;
		talkTo(11, 2);
		assertTrue(host.waitFor(() -> ui.igGameMenu == 1000 && rowOf(seller.id) > 0, 5000));
		host.shot("market");

		// a search (33808, by goods name) for goods no stall has: the list stays, the message tells
		host.tap((ICanvas.ScreenWidth + ui.buy_select.getWidth()) / 2 - ui.buy_serch.getWidth() / 2 - 18,
				(ICanvas.ScreenHeight + ui.ui_back.getHeight()) / 2 - ui.buy_serch.getHeight() / 2 - 10);
		assertEquals(33808, host.form("无此商品"));
		assertTrue(host.waitFor(() -> "对不起，系统未能搜索到您要查找的商品。".equals(g.gameInfo), 5000));
		int blankX = (ICanvas.ScreenWidth - ui.ui_back.getWidth()) / 2 + 20, blankY = ICanvas.ScreenHeight / 2;
		assertTrue(host.waitFor(() -> { host.tap(blankX, blankY); return mc.isTiShi <= 0; }, 5000));   // the tip goes
		assertEquals(1, rowOf(seller.id) - rowOf(first.id));

		marketRow(rowOf(seller.id));   // the second of the two stalls
		assertTrue(host.waitFor(() -> ui.gameMenuSubStatus == 1 && mc.cmdDatas == mc.goodsList && mc.goodsList.size() == 1, 5000));
		assertEquals(seller.id, mc.ac.playerID);
		marketRow(0);
		assertTrue(host.waitFor(() -> ui.gameMenuSubStatus == 2, 5000));
		host.tap((ICanvas.ScreenWidth + ui.buy_bg.getWidth()) / 2 - ui.buy_buy.getWidth() / 2 - 10,
				(ICanvas.ScreenHeight + ui.buy_bg.getHeight()) / 2 - ui.buy_buy.getHeight() / 2 - 10);   // 购买
		assertTrue(host.waitFor(() -> g.money == money - 120, 5000));
		assertEquals(money - 120, me().money);
		assertEquals(1120, seller.money);
		assertTrue(seller.stall.isEmpty());
		assertTrue(inBag("金创药", 2));
		assertEquals(10, me().bag.get(me().bag.size() - 1).price);   // its own price, not the stall's
	}

	/** The market list's row (UI 1000) holding this seller, -1 if none. */
	private int rowOf(int seller) {
		java.util.Vector<?> l = host.game().cmdDatas;
		for (int i = 0; l != null && i < l.size(); i++) {
			if (l.elementAt(i) instanceof OMember && ((OMember) l.elementAt(i)).ogmUID == seller) {
				return i;
			}
		}
		return -1;
	}

	/** Taps row i of the market's list (UI 1000: the stalls, then a stall's goods). */
	private void marketRow(int i) {
		GameUI ui = world().gameui;
		AdapteClip ac = host.game().ac;
		host.tap(ICanvas.ScreenWidth / 2, (ICanvas.ScreenHeight - ui.ui_back.getHeight() >> 1) + 25 + ui.buy_name.getHeight() + 10
				+ ac.unselect.getHeight() * i + ac.v_Y + ac.unselect.getHeight() / 2);
	}

	/** Taps the buy button at (bx, by), confirms the count and waits for the popup the reply opens. */
	private void buy(int bx, int by, int popup) {
		GameUI ui = world().gameui;
		host.tap(bx, by);
		assertTrue(host.waitFor(() -> ui.gameMenuSubStatus == 1 && world().gamePopUp.t_p_L_X >= 0, 3000));
		host.tap(world().gamePopUp.t_p_L_X + 45, world().gamePopUp.t_p_L_Y + 30);
		assertTrue(host.waitFor(() -> world().gamePopUp.igGameMenu == popup, 5000));
	}
}
