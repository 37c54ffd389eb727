/*
 * Robolectric tests of the game's social features, each driving the client by screen taps while
 * acting as the other roles straight on the in-process server through GameHost.server().act with
 * hand-packed payloads. Each test enters the game through InGame.enter, waits on client state
 * (igGameMenu codes, pop-up codes, lists, gameInfo text) with g.waitFor, and checks the matching
 * server-side Player fields. Private helpers turn image sizes and ICanvas screen constants into
 * tap points for tabs, side buttons, menus, notices and close corners. The roles are shared
 * between tests, so tests that change marriage, pieces or masters set them back before ending.
 */
package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;

import gameserver.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Social: chat, nearby players, private messages, friends and the other relations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class SocialTest {
	/**
	 * The entered game for the current test, read by tearDown; JUnit makes a new instance per
	 * test, so it is null until InGame.enter returns.
	 */
	private InGame g;

	/**
	 * Closes the host only if entering succeeded, so a test that failed inside InGame.enter does
	 * not throw a second error here.
	 */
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
		// x where the tabs after the first one begin: the panel's left edge plus its gap plus the
		// first tab's width; the team tab is tapped one and a half tab widths further, less 14,
		// plus 5.
		int tabs = GameUI.dikuang_x + ui.jiange_x + chat[3].getWidth();
		// inX and inY are the centre of the input box, found by adding the small team icon's width
		// and the margins on x, and stepping up from the bottom of chat[1] on y.
		int inX = GameUI.dikuang_x + 10 + GameUI.xiazudui.getWidth() + 3 + 10 + ui.duihuakuang.getWidth() / 2;
		int inY = GameUI.dikuang_y + chat[1].getHeight() - GameUI.xiazudui.getHeight() - 6 - 20 + ui.duihuakuang.getHeight() / 2;
		g.host.tap(tabs + chat[4].getWidth() * 3 / 2 - 14 + 5, GameUI.dikuang_y - chat[4].getHeight() / 2 + 2 + 5);   // 队伍
		assertEquals(-14, ui.igGameMenu);
		g.host.tap(inX, inY);
		assertEquals("你没有加入队伍,不能使用队伍频道聊天。", mc.theGame.gameInfo);
		// Without a team the input must not open the text form, so nothing may be started within
		// 500 ms.
		assertEquals(null, g.host.nextStarted(500));
		g.host.shot("chat_no_team");
		// A second tap is needed first, or the tip would take the tap meant for the next tab.
		g.host.tap(inX, inY);                                      // the tip goes
		g.host.tap(GameUI.dikuang_x + ui.jiange_x + 5, GameUI.dikuang_y - chat[3].getHeight() + 17);   // 全部
		assertEquals(-12, ui.igGameMenu);
		g.host.tap(inX, inY);
		g.host.form("大家好");
		// The body is checked only by its ending, since a channel and speaker prefix comes before
		// the text (see the nearby line test).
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
		// The list is waited on as well as the UI code, because the rows arrive after the panel
		// opens and k indexes into cmdDatas.
		assertTrue(g.waitFor(() -> ui.igGameMenu == 1053 && mc.cmdDatas != null && mc.cmdDatas.size() > 0));
		int k = 0;   // the first one offline (other tests' roles may still be online)
		while (GameHost.server().world().player(((Member) mc.cmdDatas.elementAt(k)).ogmUID).online()) k++;
		String name = ((Member) mc.cmdDatas.elementAt(k)).ogmName;
		g.host.shot("nearby");
		// Tapping row k of the list clip opens the nine-square pop-up (1026) around that role.
		g.row(mc.ac, k);
		GamePopUpMenu pop = g.gp.gamePopUp;
		assertTrue(g.waitFor(() -> pop.igGameMenu == 1026));
		g.host.tap(ICanvas.ScreenWidth / 2, ICanvas.ScreenHeight / 2 - 130);   // the top slot: private message
		// form types the text and returns the command it sent, so the private message is checked
		// as 33342.
		assertEquals(33342, g.host.form("你好"));
		assertTrue(g.waitFor(() -> pop.igGameMenu == 55 && "发送成功！".equals(mc.theGame.gameInfo)));
		// The recipient was chosen offline, so the server mails the sender a notice naming them,
		// which lands at index 0 of mailList.
		assertTrue(g.waitFor(() -> mc.theGame.mailList.size() > 0
				&& ((SysMsg) mc.theGame.mailList.elementAt(0)).body.contains(name)));   // offline: the sender is told
	}

	@Test
	public void friendPanelTabsOpenMastersEnemiesAndSearch() throws Exception {
		g = InGame.enter();
		MainGame game = g.host.game().theGame;
		GameUI ui = g.gp.gameui;
		g.menu(2);
		// Both conditions are waited on so the tab taps come after the friend list has arrived
		// with its one entry.
		assertTrue(g.waitFor(() -> ui.igGameMenu == 48 && game.frienderList.size() == 1));
		tab(2);                                                    // 师徒: 33027 -> UI 80
		assertTrue(g.waitFor(() -> ui.igGameMenu == 80));
		assertTrue(game.master.isEmpty() && game.student.isEmpty());
		g.host.shot("masters");
		tab(3);                                                    // 仇人: 33708 -> UI 106
		assertTrue(g.waitFor(() -> ui.igGameMenu == 106));
		tab(4);                                                    // 搜索: UI 1006
		assertTrue(g.waitFor(() -> ui.igGameMenu == 1006));
		tab(0);                                                    // back to the friends: 34004 -> UI 48
		assertTrue(g.waitFor(() -> ui.igGameMenu == 48));
		tab(1);                                                    // QQ friends: 34004 friendType 1 -> UI 1039
		assertTrue(g.waitFor(() -> ui.igGameMenu == 1039));
	}

	@Test
	public void friendAddedFromTheNearbyListThenDeleted() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		// me is the server's Player for the client's own uid; both sides are checked, client lists
		// and server sets.
		Player me = GameHost.server().world().player(game.ogMember.ogmUID), zixia = other();
		g.menu(1);
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == 1053 && mc.cmdDatas != null && mc.cmdDatas.size() > 1));
		g.row(mc.ac, 1);                                           // 紫霞
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.igGameMenu == 1026));
		g.host.tap(ICanvas.ScreenWidth / 2 + 91, ICanvas.ScreenHeight / 2 - 91);   // up-right: add friend (34002)
		// gameInfo is already set when the tap returns, so this needs no wait, unlike the
		// server-side ask below.
		assertEquals("邀请已发送！", game.gameInfo);
		assertTrue(g.waitFor(() -> zixia.friendAsks.contains(me)));
		// Acting as the other role: 34003 with the asker's id and a 0 byte, five bytes in all.
		GameHost.server().act(zixia.id, 34003, ByteBuffer.allocate(5).putInt(me.id).put((byte) 0).array());   // she agrees
		g.host.tap(ICanvas.ScreenWidth / 2, 200);                 // the notice goes
		GameUI ui = g.gp.gameui;
		// The nearby list is closed and the friend panel reopened so the client asks for the list
		// again and sees two entries.
		close();
		g.menu(2);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 48 && game.frienderList.size() == 2));
		assertEquals("紫霞", ((OMember) game.frienderList.elementAt(1)).ogmName);
		g.row(mc.ac, 1);
		int[] b = ui.images_layout[0];
		// images_layout rows hold x, y, width, height; this is the second column's centre (x + w +
		// 3 + w/2) on the third row (y + 2*(h + 3) + h/2); with {100, 50, 40, 30} the tap falls at
		// 163, 131.
		g.host.tap(b[0] + b[2] + 3 + b[2] / 2, b[1] + 2 * (b[3] + 3) + b[3] / 2);   // 删除 (action 5)
		assertEquals("确定删除紫霞？", ui.sellOrbuy);
		// The question box needs a moment before it takes taps, as in confirm.
		g.host.waitMs(300);
		// This box's 确定 sits at +45, +30, not at the +20, +15 that confirm uses.
		g.host.tap(g.gp.gamePopUp.t_p_L_X + 45, g.gp.gamePopUp.t_p_L_Y + 30);      // 确定: 33348
		assertTrue(g.waitFor(() -> "删除成功！".equals(game.gameInfo) && game.frienderList.size() == 1));
		// Deleting must clear the friendship on both sides of the server, not only the client
		// list.
		assertTrue(!me.friends.contains(zixia) && !zixia.friends.contains(me));
	}

	@Test
	public void mailboxRepliesAcceptsAFriendRequestAndDeletes() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		GameUI ui = g.gp.gameui;
		Player me = GameHost.server().world().player(game.ogMember.ogmUID), zixia = other();
		// Acting as the other role: a friend request (34002) carrying only the target id becomes a
		// mail of type 50.
		GameHost.server().act(zixia.id, 34002, ByteBuffer.allocate(4).putInt(me.id).array());   // mail type 50
		whisper(zixia, me, "在吗");                                                                // mail type 2
		assertTrue(g.waitFor(() -> game.mailList.size() == 2));
		g.menu(10);
		// The whisper came second yet is selected on opening, so the newest mail is shown first.
		assertTrue(g.waitFor(() -> ui.igGameMenu == 54 && mc.msg.type == 2));   // newest first, selected
		g.host.shot("mailbox");
		// x0, y0 are the top-left corner of the mailbox background, centred on the screen.
		int x0 = (ICanvas.ScreenWidth - ui.ui_back.getWidth()) / 2, y0 = (ICanvas.ScreenHeight - ui.ui_back.getHeight()) / 2;
		// The count of 33342 commands so far, so the wait below sees exactly one more reply.
		int sent = GameHost.server().received(33342);
		g.acceptMail();                                            // 回复
		assertEquals(33342, g.host.form("在"));
		assertTrue(g.waitFor(() -> GameHost.server().received(33342) == sent + 1));
		notice();
		// Row 1 is the older mail, the friend request, which then becomes mc.msg.
		g.row(mc.ac, 1);
		assertEquals(50, mc.msg.type);
		g.acceptMail();                                            // 同意: 34003
		assertTrue(g.waitFor(() -> me.friends.contains(zixia) && zixia.friends.contains(me)));
		// Accepting removes the request mail; only the whisper, now read, is left.
		assertEquals(1, game.mailList.size());
		notice();
		// The one mail left has been read, so deleting the read mails empties the box.
		g.tap(x0 + 20, y0 + 30, ui.yj_sc_yd);                     // 删除已读: the read reply goes
		assertEquals(0, game.mailList.size());
		notice();
		// A fresh, unread whisper, so only 删除全部 can remove it.
		whisper(zixia, me, "再见");
		assertTrue(g.waitFor(() -> game.mailList.size() == 1));
		g.tap(x0 + 20 + ui.yj_sc_qb.getWidth() + 20, y0 + 30, ui.yj_sc_qb);   // 删除全部
		assertEquals("已删除全部邮件！", game.gameInfo);
		assertEquals(0, game.mailList.size());
	}

	@Test
	public void friendRequestRefusedInTheMailboxLeavesIt() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		GameUI ui = g.gp.gameui;
		Player me = GameHost.server().world().player(game.ogMember.ogmUID);
		GameHost.server().act(other().id, 34002, ByteBuffer.allocate(4).putInt(me.id).array());   // mail type 50
		assertTrue(g.waitFor(() -> game.mailList.size() == 1));
		g.menu(10);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 54 && mc.msg.type == 50));
		// The 34003 count before the tap; refusing must still send one answer.
		int answered = GameHost.server().received(34003);
		// The refuse button sits left of the accept image: from the mailbox's left edge, 7 + 300
		// plus yj_lz's width, back half of yj_jj's width and 8 more; y goes below yj_lz by 10 to
		// yj_jj's middle.
		g.host.tap((ICanvas.ScreenWidth - ui.ui_back.getWidth()) / 2 + 7 + 300 + ui.yj_lz.getWidth() - ui.yj_jj.getWidth() / 2 - 8,
				(ICanvas.ScreenHeight - ui.ui_back.getHeight()) / 2 + 32 + ui.yj_lz.getHeight() + 10 + ui.yj_jj.getHeight() / 2);   // 拒绝: 34003
		assertTrue(g.waitFor(() -> GameHost.server().received(34003) == answered + 1));
		assertEquals(0, game.mailList.size());
	}

	@Test
	public void searchFindsNobodyThenAPlayerWhoIsAskedToBeAFriend() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		GameUI ui = g.gp.gameui;
		Player me = GameHost.server().world().player(game.ogMember.ogmUID), zixia = other();
		g.menu(2);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 48));
		tab(4);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 1006));
		// images_layout[1] is the search-by-name row; its centre opens the name form.
		int[] row = ui.images_layout[1];
		g.host.tap(row[0] + row[2] / 2, row[1] + row[3] / 2);     // 按昵称搜索
		assertEquals(33032, g.host.form("无名氏"));
		// An unknown name ends in the notice pop-up (55) with the not-found text.
		assertTrue(g.waitFor(() -> "没有找到符合条件的玩家。".equals(game.gameInfo) && g.gp.gamePopUp.igGameMenu == 55));
		notice();
		g.host.tap(row[0] + row[2] / 2, row[1] + row[3] / 2);
		g.host.form("紫霞");
		// A found player switches the search panel to sub-status 1 with the results in
		// onlineUserList.
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 1 && game.onlineUserList.size() == 1));
		assertEquals(zixia.id, ((OMember) game.onlineUserList.elementAt(0)).ogmUID);
		g.host.shot("search");
		Image cell = mc.smallBG_select;
		// Add friend is the cell two widths in from the panel's right edge, less 15, on the third
		// row; one width in is the enemy action used in the enemy test.
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 15 - cell.getWidth() * 2 + cell.getWidth() / 2,
				ICanvas.m_b_Y_0 + 70 + 2 * cell.getHeight() + cell.getHeight() / 2);   // 加好友 (action 4): 34002
		assertEquals("邀请已发送！", game.gameInfo);
		assertTrue(g.waitFor(() -> zixia.friendAsks.contains(me)));
	}

	@Test
	public void teamFormedThenCaptaincyHandedOnAndLeft() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		Player me = GameHost.server().world().player(game.ogMember.ogmUID), zixia = other();
		team(me, zixia);
		// season 0 marks the captain in the client's own member record.
		assertEquals(0, game.ogMember.season);                     // the captain
		g.host.shot("team");
		teamMenu(1);                                               // 移交队长: 33057, push 2257
		// After the handover this role's season is 1 and the first member in Drank has season 0;
		// the server team list starts with the new captain.
		assertTrue(g.waitFor(() -> game.ogMember.season == 1 && ((Member) game.Drank.elementAt(0)).season == 0));
		assertEquals(zixia, me.team.get(0));
		// Channel type 5 is the team channel; its lines go to chatList[1] with the speaker's name
		// before the text.
		say(zixia, 5, "跟我来");                                   // a team line
		assertTrue(g.waitFor(() -> game.chatList[1].size() > 0
				&& ((SysMsg) game.chatList[1].lastElement()).body.endsWith("【紫霞】：跟我来")));
		// Now a member, this role's menu has leave in row 1, where a captain's has hand over.
		teamMenu(1);                                               // 离开队伍 (a member's menu): 33056
		assertTrue(g.waitFor(() -> game.Drank == null));
		// Both server teams are cleared, so a team of two is not left with one member.
		assertTrue(me.team == null && zixia.team == null);
	}

	/** Invites zixia from the nearby list's nine-square (33054); she joins (33055) and the list closes. */
	private void team(Player me, Player zixia) {
		// Shared by the team and marriage tests; it leaves the game with the nearby list closed
		// and the team formed.
		MainCanvas mc = g.host.game();
		g.menu(1);
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == 1053 && mc.cmdDatas != null && mc.cmdDatas.size() > 1));
		g.row(mc.ac, 1);                                           // 紫霞
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.igGameMenu == 1026));
		// The right slot of the nine-square, 130 px right of the screen centre.
		g.host.tap(ICanvas.ScreenWidth / 2 + 130, ICanvas.ScreenHeight / 2);   // right: team invite (33054)
		assertTrue(g.waitFor(() -> zixia.teamAsks.contains(me)));
		// Joining carries the inviter's id and a 0 byte.
		GameHost.server().act(zixia.id, 33055, ByteBuffer.allocate(5).putInt(me.id).put((byte) 0).array());   // she joins
		// Waits until the client's team list exists with one entry before closing the notice.
		assertTrue(g.waitFor(() -> mc.theGame.Drank != null && mc.theGame.Drank.size() == 1));
		notice();
		close();
	}

	@Test
	public void marriedAtTheMatchmakerThenDivorced() throws Exception {
		g = InGame.enter();
		MainGame game = g.host.game().theGame;
		GamePopUpMenu pop = g.gp.gamePopUp;
		Player me = GameHost.server().world().player(game.ogMember.ogmUID), zixia = other();
		// Option 1 of the matchmaker alone only yields a notice asking for a team with the
		// partner.
		g.talk("门派接引使", 1);                                    // 结婚, alone
		assertEquals("您要和谁结婚呀？你要和你的意中人组成队伍来我这边办理", game.gameInfo);
		notice();
		closeDialog();
		team(me, zixia);
		g.talk("门派接引使", 1);
		// With the partner in the team the same option opens the proposal question (1055).
		assertTrue(g.waitFor(() -> pop.igGameMenu == 1055));
		assertEquals("确认向紫霞求婚吗？", game.gameTips);
		// Two confirms: the proposal (33351) opens the second question (1056), whose confirm holds
		// the wedding (33352).
		confirm();                                                 // 33351 -> pop 1056
		assertTrue(g.waitFor(() -> pop.igGameMenu == 1056));
		confirm();                                                 // a wedding: 33352, push 2251
		// The client learns of the marriage from a push, so its b_Spouse and Spouse fields are
		// waited on.
		assertTrue(g.waitFor(() -> game.ogMember.b_Spouse == 1 && "紫霞".equals(game.ogMember.Spouse)));
		assertEquals("恭喜你与[紫霞]结为夫妻！", game.gameInfo);
		assertEquals(zixia, me.spouse);
		notice();
		closeDialog();
		g.talk("门派接引使", 2);                                    // 离婚
		// Option 2 asks to divorce through question 1057.
		assertTrue(g.waitFor(() -> pop.igGameMenu == 1057));
		confirm();                                                 // 33353, push 2251
		assertTrue(g.waitFor(() -> game.ogMember.b_Spouse == 0));
		assertTrue(me.spouse == null && zixia.spouse == null);
		closeDialog();
		// This role is still captain, so leave is row 3 of the captain's menu; leaving a team of
		// two clears hers too.
		teamMenu(3);                                               // 离开队伍
		assertTrue(g.waitFor(() -> zixia.team == null));
	}

	@Test
	public void weddingInvitationAndThankYouBanquetAnsweredInTheMailbox() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		gameserver.World w = GameHost.server().world();
		Player me = w.player(game.ogMember.ogmUID), zixia = other();
		// A new account and role made for this test, so that another role, not this one, marries
		// the other role.
		Player groom = w.createRole(w.createAccount("niulang", "niulang1"), "牛郎", 0, 0);
		// The friendship is set on the server directly, since only friends of the couple are
		// invited.
		me.friends.add(zixia);                                     // her friend, so invited
		zixia.friends.add(me);
		// The groom invites her to a team, she joins, he proposes and the wedding goes through,
		// each as a raw command.
		GameHost.server().act(groom.id, 33054, ByteBuffer.allocate(4).putInt(zixia.id).array());
		GameHost.server().act(zixia.id, 33055, ByteBuffer.allocate(5).putInt(groom.id).put((byte) 0).array());
		GameHost.server().act(groom.id, 33351, new byte[] {0});
		GameHost.server().act(groom.id, 33352, ByteBuffer.allocate(5).putInt(zixia.id).put((byte) 0).array());
		assertTrue(g.waitFor(() -> game.mailList.size() == 1));
		g.menu(10);
		// The wedding sends this role an invitation mail of type 58.
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == 54 && mc.msg.type == 58));
		// Answering the invitation gives a notice and then a thank-you banquet mail of type 60 in
		// its place.
		g.acceptMail();                                            // 33246 -> pop 55, then mail 60
		assertTrue(g.waitFor(() -> "你向[紫霞]和[牛郎]送上了祝福。".equals(game.gameInfo) && game.mailList.size() == 1));
		notice();
		assertEquals(60, mc.msg.type);
		g.acceptMail();                                            // 33244
		assertTrue(g.waitFor(() -> "你参加了[紫霞]的答谢宴会。".equals(game.gameInfo)));
		assertEquals(0, game.mailList.size());
		// Divorce and leave the team again, so later tests find the other role single and out of
		// any team.
		GameHost.server().act(groom.id, 33353, new byte[] {0});   // the stand-in's state for the other tests
		GameHost.server().act(groom.id, 33056, ByteBuffer.allocate(4).putInt(groom.id).array());
	}

	@Test
	public void duelWithAListedRoleIsFoughtReplayedAndRecorded() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		GameUI ui = g.gp.gameui;
		Player me = GameHost.server().world().player(game.ogMember.ogmUID);
		// Money before the duel, for the 10 copper the win must add.
		int money = me.money;
		g.menu(3);                                                 // 比武: 33911 -> UI 1028
		// pkGuy row 1 holds the other role, so the list must hold more than one.
		assertTrue(g.waitFor(() -> ui.igGameMenu == 1028 && game.pkGuy.size() > 1));
		assertEquals("紫霞", ((Member) game.pkGuy.elementAt(1)).ogmName);
		g.host.shot("duel_list");
		g.row(mc.ac, 1);
		// Picking a row opens the duel box (sub-status 2) at once, without a server reply.
		assertEquals(2, ui.gameMenuSubStatus);
		g.host.waitMs(300);
		// The fight button inside the centred k_roubo box; g.tap is given the button image as
		// well.
		g.tap(((ICanvas.ScreenWidth - ui.k_roubo.getWidth()) >> 1) + 20, ((ICanvas.ScreenHeight - ui.roubo.getHeight()) >> 1) + 5, ui.roubo);   // 33912
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.igGameMenu == 117 && mc.fightMember != null));
		assertEquals("紫霞", mc.fightMember[1].ogmName);
		assertEquals("你战胜了[紫霞]，获得10铜钱。", game.gameInfo);
		assertEquals(money + 10, game.money);
		assertEquals(90, me.sp);
		g.host.shot("duel");
		// The fight replay takes a while, hence 30 s for the closing notice.
		assertTrue(g.host.waitFor(() -> g.gp.gamePopUp.igGameMenu == 55, 30000));   // the replay ends in a notice
		notice();
		// Close corner of the panel: 25 px in from the right of the centred ui_back and 20 px
		// down.
		g.host.tap(((ICanvas.ScreenWidth - ui.ui_back.getWidth()) >> 1) + ui.ui_back.getWidth() - 25, ((ICanvas.ScreenHeight - ui.ui_back.getHeight()) >> 1) + 20);
		assertTrue(g.waitFor(() -> ui.igGameMenu == -1));
		g.talk("城隍", 4);                                         // 比武记录: 33906, in the notice panel (UI 77)
		// Option 4 of the city god shows the record in the notice panel, whose cmdDatas is then
		// myFightRecord itself.
		assertTrue(g.waitFor(() -> ui.igGameMenu == 77 && mc.cmdDatas == mc.myFightRecord && mc.myFightRecord.size() == 2));
		// Entry 0 is the win-loss summary; each later entry is one fight, with the same text in
		// from and body.
		assertEquals("1胜0负", ((SysMsg) mc.myFightRecord.elementAt(0)).from);
		assertEquals("战胜了[紫霞]", ((SysMsg) mc.myFightRecord.elementAt(1)).from);
		assertEquals("战胜了[紫霞]", ((SysMsg) mc.myFightRecord.elementAt(1)).body);   // the right pane's text
		g.host.shot("duel_record");
	}

	@Test
	public void treasurePieceBlessedThenOneSnatchedFromItsHolder() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		GameUI ui = g.gp.gameui;
		Player me = GameHost.server().world().player(game.ogMember.ogmUID), zixia = other();
		g.menu(3);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 1028 && game.pkGuy.size() > 1));
		// Top-left of the sub-menu icons; the treasure icon sits under the duel title and icon, 10
		// px lower.
		int subx = ((ICanvas.ScreenWidth - ui.ui_back.getWidth()) >> 1) + 30, suby = ((ICanvas.ScreenHeight - ui.ui_back.getHeight()) >> 1) + 15;
		g.tap(subx, ui.string_biwu.getHeight() + suby + ui.icon_biwu.getHeight() + 10, ui.icon_duobao);   // 夺宝: 33901
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 3 && mc.myFaBao.size() == 1));
		// A fresh day allows 5 of 5 treasure hunts.
		assertEquals("今日夺宝次数：5/5", mc.curString);
		AdapteClip grid = mc.ac1;
		// Up to two taps on the first cell: the loop stops once sub-status leaves 3, and the waits
		// are not asserted since a tap may only select the cell.
		for (int k = 0; k < 2 && ui.gameMenuSubStatus == 3; k++) {
			g.host.tap(grid.clip_X + grid.cell_W / 2, grid.clip_Y + grid.v_Y + grid.cell_H / 2);   // the treasure: 33902 on the selected one
			g.waitFor(() -> ui.gameMenuSubStatus == 4);
		}
		// Four pieces are listed, as the four names checked at the end.
		assertTrue(g.waitFor(() -> mc.bujianGoods != null && mc.bujianGoods.size() == 4));
		g.host.shot("treasure");
		// Piece numbers start at 1, so piece p is row p - 1 of rows h tall; with h = 40 and mine =
		// 2 the row centre is 60 px below the list's top.
		int piece = zixia.pieces().get(0), mine = me.pieces().get(0), h = ui.frame_unselect.getHeight();
		AdapteClip list = mc.ac;
		g.host.tap(list.clip_X + 10, list.clip_Y + list.v_Y + (mine - 1) * h + h / 2);   // my piece, then its 守护
		// The guard button is left of the snatch button: the list's right edge less both widths
		// and two 10 px gaps.
		g.host.tap(list.clip_X + list.clip_W - ui.duobaoduobao.getWidth() - 10 - ui.duobaoshouhu.getWidth() - 10 + 5,
				list.clip_Y + 13 + (mine - 1) * h + list.v_Y - 3 + 5);
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.igGameMenu == 1028));
		confirm();                                                 // one blessing: 33905
		// One blessing sets blessed[mine] to 1 on the server, and a notice follows.
		assertTrue(g.waitFor(() -> me.blessed[mine] == 1 && g.gp.gamePopUp.igGameMenu == 55));
		notice();
		g.host.tap(list.clip_X + 10, list.clip_Y + list.v_Y + (piece - 1) * h + h / 2);   // her piece, then its 夺宝: 33903
		g.host.tap(list.clip_X + list.clip_W - ui.duobaoduobao.getWidth() - 20 + 5, list.clip_Y + 13 + (piece - 1) * h + list.v_Y - 3 + 5);
		// Snatching lists the piece's holders (sub-status 5) in yongyouMember.
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 5 && mc.yongyouMember.size() > 0));
		int at = -1;
		// The holder's row is looked up by uid, since the list's order is the server's.
		for (int i = 0; i < mc.yongyouMember.size(); i++) {
			if (((Member) mc.yongyouMember.elementAt(i)).ogmUID == zixia.id) at = i;
		}
		h = ui.frame_unselect.getHeight();
		g.host.tap(grid.clip_X + 10, grid.clip_Y + grid.v_Y + at * h + h / 2);   // 紫霞
		// Choosing a holder opens the duel box at once (sub-status 6).
		assertEquals(6, ui.gameMenuSubStatus);
		g.host.waitMs(300);
		g.tap(((ICanvas.ScreenWidth - ui.k_roubo.getWidth()) >> 1) + 20, ((ICanvas.ScreenHeight - ui.roubo.getHeight()) >> 1) + 5, ui.roubo);   // 33904
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.igGameMenu == 117 && mc.fightMember != null));
		assertEquals("你从[紫霞]手中夺得了" + new String[] {"乾坤圈·一", "乾坤圈·二", "乾坤圈·三", "乾坤圈·四"}[piece - 1] + "！", game.gameInfo);
		// The piece was won, so curNum reads 4.
		assertEquals(4, mc.curNum);
		assertTrue(me.pieces().contains(piece) && !zixia.pieces().contains(piece));
		// The piece goes back to her list so later tests find it there.
		zixia.pieces().add(piece);                                   // the stand-in's state for the other tests
	}

	@Test
	public void helpAskedByMailWinsAFriendAPiece() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		gameserver.World w = GameHost.server().world();
		Player me = w.player(game.ogMember.ogmUID), zixia = other(), qingyun = w.account("demo").roles.get(0);
		// She duels the demo account's first role (a 0 byte, then his id), so he is in her fight
		// record.
		GameHost.server().act(zixia.id, 33912, ByteBuffer.allocate(5).put((byte) 0).putInt(qingyun.id).array());   // in her record
		// Asking for help names the opponent and the helper; the helper gets a mail of type 9
		// carrying the wanted piece.
		GameHost.server().act(zixia.id, 33909, ByteBuffer.allocate(8).putInt(qingyun.id).putInt(me.id).array());   // mail type 9
		assertTrue(g.waitFor(() -> game.mailList.size() == 1));
		int piece = qingyun.pieces().get(0);
		g.menu(10);
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == 54 && mc.msg.type == 9 && mc.msg.bujianID == piece));
		g.acceptMail();                                            // 助拳: 33910
		// Helping fights for her and moves the piece from the opponent to her.
		assertTrue(g.waitFor(() -> zixia.pieces().contains(piece) && !qingyun.pieces().contains(piece)));
		assertTrue(g.waitFor(() -> game.mailList.size() == 1 && ((SysMsg) game.mailList.elementAt(0)).body.startsWith("你助拳获胜")));
		// The Integer cast makes List.remove take the value, not an index.
		zixia.pieces().remove((Integer) piece);                    // the stand-in's state for the other tests
		qingyun.pieces().add(piece);
	}

	/** Taps the close corner of the NPC dialog (UI 123). */
	private void closeDialog() {
		GameUI ui = g.gp.gameui;
		// (ScreenWidth + width) / 2 is the right edge of the centred resizeBG; with 480 and 300
		// the tap is at x 390, 10 px below its top.
		g.host.tap((ICanvas.ScreenWidth + ui.resizeBG.getWidth()) / 2, (ICanvas.ScreenHeight - ui.resizeBG.getHeight()) / 2 + 10);
		assertTrue(g.waitFor(() -> ui.igGameMenu == -1));
	}

	/** Taps 确定 of the open question box. */
	private void confirm() {
		// Waits 300 ms so the box takes taps, then taps 20, 15 in from its top-left.
		g.host.waitMs(300);
		g.host.tap(g.gp.gamePopUp.t_p_L_X + 20, g.gp.gamePopUp.t_p_L_Y + 15);
	}

	/** Taps the first team member's bar under the avatar, then row i of its menu (pop 51). */
	private void teamMenu(int i) {
		MainCanvas mc = g.host.game();
		// The team bar lies under the avatar background, past the arrow and at half the bar's
		// height, 10 px from the left.
		g.host.tap(10, g.gp.touBj.getHeight() - 10 + mc.zuduiJT.getHeight() + mc.zuduiBg.getHeight() / 2);
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.igGameMenu == 51));
		g.host.waitMs(300);
		// At most four rows are shown, centred on the screen h + 3 apart; with a height of 320, h
		// = 40 and n = 4, row 0 starts at 90 and row 1's centre is 90 + 43 + 21 = 154.
		int h = g.gp.gameui.frame_unselect.getHeight(), n = Math.min(4, mc.middleStr.length);
		g.host.tap(ICanvas.ScreenWidth / 2, 5 + (ICanvas.ScreenHeight - n * h) / 2 + 5 + (h + 3) * i + (h + 3) / 2);
	}

	@Test
	public void aNearbyLineFromAnotherShowsAndTheWorldChannelWantsAHorn() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		GameUI ui = g.gp.gameui;
		// Channel type 3 comes out in chatList[4] as [附近] followed by the speaker in brackets and
		// the text.
		say(other(), 3, "有人吗");
		assertTrue(g.waitFor(() -> game.chatList[4].size() > 0
				&& "[附近]【紫霞】：有人吗".equals(((SysMsg) game.chatList[4].lastElement()).body)));
		g.host.tap(ICanvas.ScreenWidth - mc.liaotiankuang0.getWidth() + 5, 10);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 60));
		g.host.shot("chat_heard");
		Image[] chat = GameUI.chat;
		g.host.tap(GameUI.dikuang_x + ui.jiange_x + chat[3].getWidth() + chat[4].getWidth() / 2,
				GameUI.dikuang_y - chat[4].getHeight() + 9 + chat[4].getHeight() / 2);   // 世界
		// The world tab sets -13; sending on it needs a horn in the bag.
		assertEquals(-13, ui.igGameMenu);
		g.host.tap(GameUI.dikuang_x + 10 + GameUI.xiazudui.getWidth() + 3 + 10 + ui.duihuakuang.getWidth() / 2,
				GameUI.dikuang_y + chat[1].getHeight() - GameUI.xiazudui.getHeight() - 6 - 20 + ui.duihuakuang.getHeight() / 2);
		g.host.form("收购装备");
		assertTrue(g.waitFor(() -> "发送失败，你没有小喇叭了！".equals(game.gameInfo)));   // no horn in the bag
	}

	@Test
	public void enemyFromTheSearchIsListedFoughtThenDeleted() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		GameUI ui = g.gp.gameui;
		Player me = GameHost.server().world().player(game.ogMember.ogmUID), zixia = other();
		g.menu(2);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 48));
		tab(3);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 106));
		// Delete with an empty list gives a notice and sends nothing.
		sideButton(3);                                            // 删除, with no enemy
		assertEquals("暂无仇人，操作失败！", game.gameInfo);
		notice();
		tab(4);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 1006));
		int[] row = ui.images_layout[1];
		g.host.tap(row[0] + row[2] / 2, row[1] + row[3] / 2);     // 按昵称搜索
		g.host.form("紫霞");
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 1 && game.onlineUserList.size() == 1));
		Image cell = mc.smallBG_select;
		// The enemy action is one cell width in from the right, one further right than add friend.
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 15 - cell.getWidth() + cell.getWidth() / 2,
				ICanvas.m_b_Y_0 + 70 + 2 * cell.getHeight() + cell.getHeight() / 2);   // 仇人 (action 5): 33709
		assertTrue(g.waitFor(() -> "已将[紫霞]列为仇人。".equals(game.gameInfo) && me.enemies.contains(zixia)));
		notice();
		tab(3);                                                    // 33708 -> UI 106
		assertTrue(g.waitFor(() -> ui.igGameMenu == 106 && game.chouren.size() == 1));
		assertEquals("紫霞", ((Member) game.chouren.elementAt(0)).ogmName);
		g.host.shot("enemies");
		// Button 1 shows her magic treasures (33901) in sub-status 1; the corner tap below leaves
		// that view without waiting for UI -1.
		sideButton(1);                                             // her magic treasure: 33901 -> sub-status 1
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 1 && mc.myFaBao.size() == 1));
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30);
		sideButton(0);                                             // revenge: the duel box
		assertEquals(2, ui.gameMenuSubStatus);
		g.host.waitMs(300);
		g.tap(((ICanvas.ScreenWidth - ui.k_roubo.getWidth()) >> 1) + 20, ((ICanvas.ScreenHeight - ui.roubo.getHeight()) >> 1) + 5, ui.roubo);   // 33912
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.igGameMenu == 117 && mc.fightMember != null));
		assertEquals("紫霞", mc.fightMember[1].ogmName);
		assertTrue(g.host.waitFor(() -> g.gp.gamePopUp.igGameMenu == 55, 30000));
		notice();
		// The duel box stays open after the fight, so this first tap only closes it back to
		// sub-status 0.
		sideButton(3);                                             // outside the duel box, which stays till then
		assertEquals(0, ui.gameMenuSubStatus);
		sideButton(3);                                             // 删除: 33710
		// The client list empties on the tap; the server set is waited on.
		assertEquals(0, game.chouren.size());
		assertTrue(g.waitFor(() -> me.enemies.isEmpty()));
	}

	@Test
	public void masterFoundFromTheNineSquareThenLeft() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		GameUI ui = g.gp.gameui;
		Player me = GameHost.server().world().player(game.ogMember.ogmUID), bai = levelFifteen();
		g.menu(2);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 48));
		tab(2);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 80));
		sideButton(1);                                             // 解除, with neither master nor apprentice
		assertEquals("暂无师徒，操作失败！", game.gameInfo);
		notice();
		close();
		g.menu(1);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 1053 && mc.cmdDatas != null && mc.cmdDatas.size() > 1));
		g.row(mc.ac, 3);                                           // 白晶晶
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.igGameMenu == 1026));
		// The down slot asks to take her as apprentice, which fails at level 1.
		g.host.tap(ICanvas.ScreenWidth / 2, ICanvas.ScreenHeight / 2 + 130);   // down: 收徒 (33030), at level 1
		assertTrue(g.waitFor(() -> "你不能再收徒了。".equals(game.gameInfo)));
		notice();
		g.row(mc.ac, 3);
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.igGameMenu == 1026));
		g.host.tap(ICanvas.ScreenWidth / 2 + 91, ICanvas.ScreenHeight / 2 + 91);   // down-right: 拜师 (33025)
		// The down-right slot asks her to be master; her list of pupil asks must then hold this
		// role.
		assertTrue(g.waitFor(() -> bai.pupilAsks.contains(me)));
		GameHost.server().act(bai.id, 33026, ByteBuffer.allocate(5).putInt(me.id).put((byte) 0).array());   // she agrees
		// Checked without waiting, so this relies on act applying the change before it returns.
		assertEquals(bai, me.master);
		notice();
		close();
		g.menu(2);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 48));
		tab(2);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 80 && game.master.size() == 1));
		// The master's row shows her name with [师] added.
		assertEquals("白晶晶[师]", ((Member) game.master.elementAt(0)).ogmName);
		g.host.shot("master");
		sideButton(1);                                             // 解除
		// Button 1 with a master opens the question box (sub-status 1).
		assertEquals(1, ui.gameMenuSubStatus);
		g.host.waitMs(300);
		g.host.tap(g.gp.gamePopUp.t_p_L_X + 45, g.gp.gamePopUp.t_p_L_Y + 30);      // 确定: 33028
		assertTrue(g.waitFor(() -> "解除师徒关系成功！".equals(game.gameInfo) && game.master.isEmpty()));
		// Leaving clears this role's master and her apprentice list on the server.
		assertTrue(me.master == null && !bai.apprentices.contains(me));
	}

	@Test
	public void masterOfferedByMailIsAccepted() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		Player me = GameHost.server().world().player(game.ogMember.ogmUID), bai = levelFifteen();
		// She takes this role as apprentice by command, which reaches it as a mail of type 53.
		GameHost.server().act(bai.id, 33030, ByteBuffer.allocate(4).putInt(me.id).array());   // 收徒: mail type 53
		assertTrue(g.waitFor(() -> game.mailList.size() == 1));
		g.menu(10);
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == 54 && mc.msg.type == 53));
		g.acceptMail();                                            // 33031
		// The notice names her as master and this role's own name as apprentice.
		assertTrue(g.waitFor(() -> ("[白晶晶]收[" + me.name + "]为徒。").equals(game.gameInfo)));
		assertEquals(bai, me.master);
		GameHost.server().act(bai.id, 33029, ByteBuffer.allocate(4).putInt(me.id).array());   // her one place free again
	}

	/** Taps button i down the left of the master (UI 80: 0 chat, 1 leave the master, 2 expel) or enemy panel (UI 106: 0 duel, 3 delete). */
	private void sideButton(int i) {
		Image b = g.host.game().smallBG_select;
		// One column of buttons, 20 px in from the panel's left, b.height + 21 apart; with a
		// height of 40, button 3's centre is 228 px below the panel's top.
		g.host.tap(ICanvas.m_b_X_0 + 20 + b.getWidth() / 2, ICanvas.m_b_Y_0 + 25 + (b.getHeight() + 21) * i + b.getHeight() / 2);
	}

	/** from says text on chat channel type (33345). */
	private static void say(Player from, int type, String text) throws Exception {
		java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream d = new java.io.DataOutputStream(b);
		// The payload is a channel byte, then the text in writeUTF form: a two-byte length and
		// modified UTF-8.
		d.writeByte(type);
		d.writeUTF(text);
		GameHost.server().act(from.id, 33345, b.toByteArray());
	}

	/** Waits for the notice (pop 55) and taps it away. */
	private void notice() {
		assertTrue(g.waitFor(() -> g.gp.gamePopUp.igGameMenu == 55));
		// The notice goes on any tap; this one is near the top centre, clear of the panels below.
		g.host.tap(ICanvas.ScreenWidth / 2, 20);
	}

	/** from sends a private message (33342) to to. */
	private static void whisper(Player from, Player to, String text) throws Exception {
		java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream d = new java.io.DataOutputStream(b);
		// Target id, then target name and text, each in writeUTF form.
		d.writeInt(to.id);
		d.writeUTF(to.name);
		d.writeUTF(text);
		GameHost.server().act(from.id, 33342, b.toByteArray());
	}

	/** 紫霞, the demo account's second role, second in the nearby list: the other side of a job. */
	private static Player other() {
		// Index 1 is the demo account's second role; index 0 is the one used as the opponent in
		// the help test.
		return GameHost.server().world().account("demo").roles.get(1);
	}

	/** 白晶晶, level 15: one apprentice's place. */
	private static Player levelFifteen() {
		// The xiake account's second role.
		return GameHost.server().world().account("xiake").roles.get(1);
	}

	/** Taps the open panel's close corner. */
	private void close() {
		// The close corner is 30 px in from the right and top of the main panel rect.
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30);
		// Waits for UI -1 so the next menu opens from the plain game screen.
		assertTrue(g.waitFor(() -> g.gp.gameui.igGameMenu == -1));
	}

	/** Taps tab i (0 friends, 1 QQ friends, 2 masters, 3 enemies, 4 search) under the friend panels. */
	private void tab(int i) {
		Image bg = g.gp.f_s_Images[0];
		// Six slots of w - 6 each are centred on the screen; with a width of 480 and w = 86,
		// startx is 0.
		int w = bg.getWidth(), startx = (ICanvas.ScreenWidth - (w - 6) * 6) / 2;
		// Tab i's centre is slot i's start plus half the spare width beside its icon plus w / 2; y
		// is the middle of the strip 10 px above the panel's bottom.
		g.host.tap((w - g.gp.f_i_Images[i][0].getWidth()) / 2 + startx + (w - 6) * i + w / 2,
				ICanvas.m_b_Y_0 + ICanvas.m_b_H_0 - bg.getHeight() - 10 + bg.getHeight() / 2);
	}
}
