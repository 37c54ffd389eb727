package com.alratia.xiyou;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.alratia.android.UIActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payment: the mall's recharge prompt, the pay types, and the billing stand-in that never pays. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class PayTest {
	private static final String CLOSED = "充值功能暂未开放！";
	private InGame g;
	private MainCanvas mc;

	@After
	public void tearDown() {
		if (g != null) g.host.close();
	}

	@Test
	public void rechargeShowsSpendingAndEveryPayTypeIsRefusedUnpaid() throws Exception {
		g = InGame.enter();
		mc = g.host.game();
		GameUI ui = g.gp.gameui;
		GamePopUpMenu pop = g.gp.gamePopUp;
		g.menu(4);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 1037));
		AdapteClip grid = mc.ac1;
		int bx = ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 15 - ui.ui_Images[5].getWidth() / 2;
		int by = ICanvas.m_b_Y_0 + grid.clip_Y + grid.clip_H + 10 + ui.ui_Images[5].getHeight() / 2;
		buy(bx, by, 55);                                                     // 小还丹 for 10 摩卡币
		g.host.tap(400, 240);
		assertTrue(g.waitFor(() -> !pop.isGameUI() && ui.igGameMenu == 1037));
		g.host.tap(grid.clip_X + grid.cell_W + grid.interval1 + grid.cell_W / 2, grid.clip_Y + grid.cell_H / 2);
		buy(bx, by, 116);                                                    // too dear: 我要充值
		int px = (ICanvas.ScreenWidth - pop.buy_bg.getWidth()) / 2, py = (ICanvas.ScreenHeight + pop.buy_bg.getHeight()) / 2;
		g.host.tap(px + 10 + pop.buy_cz.getWidth() / 2, py - 10 - pop.buy_cz.getHeight() / 2);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 123 && g.gp.mubiaoPlayer.ogmUID == 33102 && mc.taskMenu.size() == 5));
		g.host.shot("pay_types");

		g.row(mc.ac, 0);                                                      // 消费查询
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 3 && mc.cmdDatas.size() == 2));
		assertTrue(((String) mc.cmdDatas.elementAt(1)).startsWith("小还丹, 1, 10"));
		g.host.shot("pay_spending");
		int sx = (ICanvas.ScreenWidth - ui.resizeBG.getWidth()) / 2, sy = (ICanvas.ScreenHeight - ui.resizeBG.getHeight()) / 2;
		g.host.tap(sx + ui.resizeBG.getWidth() - ui.ui_Images[0].getWidth() - 5, sy + 5);
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 0));

		g.row(mc.ac, 1);                                                      // 充值游戏币: card form 12345
		assertEquals(12345, g.host.form("1234567890", "888888", "50"));
		tip(CLOSED);
		g.row(mc.ac, 2);                                                      // 当乐 card form 99997
		assertEquals(99997, g.host.form("1234567890", "888888"));
		tip(CLOSED);

		g.row(mc.ac, 4);                                                      // 乐刷 without its service: offered
		Intent offer = g.host.nextStarted(3000);
		assertEquals(Intent.ACTION_VIEW, offer.getAction());
		assertTrue(offer.getDataString().endsWith("lepos.apk"));
		install("com.jalvotor.android.openpos");
		g.row(mc.ac, 4);
		assertEquals(33104, g.host.form("0"));                                // a zero amount is refused by the client
		tip("请输入正确信息！");
		g.row(mc.ac, 4);
		assertEquals(33104, g.host.form("50"));
		refused(pop);

		install("com.zaltedex.smk.plugin");                                   // 盛付通 with its plug-in
		g.row(mc.ac, 3);
		assertEquals(99998, g.host.form("30"));
		refused(pop);
		assertEquals(0, mc.theGame.goldCoin); // the start's 10 went on 小还丹; nothing was paid in
	}

	/** Taps the buy button at (bx, by), confirms the count and waits for the popup the reply opens. */
	private void buy(int bx, int by, int popup) {
		GamePopUpMenu pop = g.gp.gamePopUp;
		g.host.tap(bx, by);
		assertTrue(g.waitFor(() -> g.gp.gameui.gameMenuSubStatus == 1 && pop.t_p_L_X >= 0));
		g.host.tap(pop.t_p_L_X + 45, pop.t_p_L_Y + 30);
		assertTrue(g.waitFor(() -> pop.igGameMenu == popup));
	}

	/** Waits for the tip text, then taps it away; the pay dialog stays. */
	private void tip(String text) {
		assertTrue(g.waitFor(() -> mc.isTiShi == 1 && text.equals(mc.theGame.gameInfo)));
		g.host.tap(400, 240);
		assertTrue(g.waitFor(() -> mc.isTiShi <= 0 && g.gp.gameui.igGameMenu == 123));
		mc.theGame.gameInfo = "";
	}

	/** Waits for the order's refusal popup and taps it away. */
	private void refused(GamePopUpMenu pop) {
		assertTrue(g.waitFor(() -> pop.igGameMenu == 55 && CLOSED.equals(mc.theGame.gameInfo)));
		g.host.tap(400, 240);
		assertTrue(g.waitFor(() -> !pop.isGameUI()));
		mc.theGame.gameInfo = "";
	}

	private static void install(String pkg) {
		PackageInfo p = new PackageInfo();
		p.packageName = pkg;
		p.versionCode = 1;
		p.applicationInfo = new ApplicationInfo();
		p.applicationInfo.packageName = pkg;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
	}
}
