package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Social (jobs.md §H): chat, nearby players, private messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class SocialTest {
	private InGame g;

	@After
	public void tearDown() {
		if (g != null) g.host.close();
	}

	@Test
	public void chatRefusesTheTeamChannelWithoutATeamAndSendsNearby() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		GameUI ui = g.gp.gameui;
		g.host.tap(ICanvas.ScreenWidth - mc.liaotiankuang0.getWidth() + 5, 10);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 60));
		Image[] chat = GameUI.chat;
		int tabs = GameUI.dikuang_x + ui.jiange_x + chat[3].getWidth();
		int inX = GameUI.dikuang_x + 10 + GameUI.xiazudui.getWidth() + 3 + 10 + ui.duihuakuang.getWidth() / 2;
		int inY = GameUI.dikuang_y + chat[1].getHeight() - GameUI.xiazudui.getHeight() - 6 - 20 + ui.duihuakuang.getHeight() / 2;
		g.host.tap(tabs + chat[4].getWidth() * 3 / 2 - 14 + 5, GameUI.dikuang_y - chat[4].getHeight() / 2 + 2 + 5);   // 队伍
		assertEquals(-14, ui.igGameMenu);
		g.host.tap(inX, inY);
		assertEquals("你没有加入队伍,不能使用队伍频道聊天。", mc.theGame.gameInfo);
		assertEquals(null, g.host.nextStarted(500));
		g.host.shot("chat_no_team");
		g.host.tap(inX, inY);                                      // the tip goes
		g.host.tap(GameUI.dikuang_x + ui.jiange_x + 5, GameUI.dikuang_y - chat[3].getHeight() + 17);   // 全部
		assertEquals(-12, ui.igGameMenu);
		g.host.tap(inX, inY);
		g.host.form("大家好");
		assertTrue(g.waitFor(() -> mc.theGame.chatList[4].size() > 0
				&& ((SysMsg) mc.theGame.chatList[4].lastElement()).body.endsWith("大家好")));
		g.host.shot("chat_sent");
	}

	@Test
	public void nearbyPlayerGetsAPrivateMessage() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		GameUI ui = g.gp.gameui;
		g.menu(1);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 1053 && mc.cmdDatas != null && mc.cmdDatas.size() > 0));
		String name = ((Member) mc.cmdDatas.elementAt(0)).ogmName;
		g.host.shot("nearby");
		g.row(mc.ac, 0);
		GamePopUpMenu pop = g.gp.gamePopUp;
		assertTrue(g.waitFor(() -> pop.igGameMenu == 1026));
		g.host.tap(ICanvas.ScreenWidth / 2, ICanvas.ScreenHeight / 2 - 130);   // the top slot: private message
		assertEquals(33342, g.host.form("你好"));
		assertTrue(g.waitFor(() -> pop.igGameMenu == 55 && "发送成功！".equals(mc.theGame.gameInfo)));
		assertTrue(g.waitFor(() -> mc.theGame.mailList.size() > 0
				&& ((SysMsg) mc.theGame.mailList.elementAt(0)).body.contains(name)));   // offline: the sender is told
	}
}
