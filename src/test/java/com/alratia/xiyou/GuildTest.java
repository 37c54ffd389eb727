package com.alratia.xiyou;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameserver.Player;
import gameserver.World;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Guilds: found one, browse, search, apply, invitations, the guild panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class GuildTest {
	/**
	 * Set by each test as its first step and shared by every helper below; it stays null if
	 * InGame.enter() throws, so tearDown has no host to close.
	 */
	private InGame g;

	@After
	public void tearDown() {
		if (g != null) g.host.close();
	}

	private Player me() {
		// The server-side Player of the client's own hero, found by the uid the client holds;
		// tests use it to set money directly and to check what the server recorded.
		return GameHost.server().world().player(g.host.game().theGame.ogMember.ogmUID);
	}

	/** A request body as another role's client writes it (Integer: i, Byte: b, String: U). */
	static byte[] body(Object... v) throws Exception {
		// Values are written in argument order: a String as UTF, a Byte as one byte, and anything
		// else cast to Integer and written as four bytes (so any other type throws
		// ClassCastException). For example, body(7, (byte) 0) gives five bytes.
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		for (Object o : v) {
			if (o instanceof String) d.writeUTF((String) o);
			else if (o instanceof Byte) d.writeByte((Byte) o);
			else d.writeInt((Integer) o);
		}
		return b.toByteArray();
	}

	/** A new role elsewhere that has founded guild name (as its own client would: 33202). */
	static Player leader(String name) throws Exception {
		World w = GameHost.server().world();
		Player p = w.createRole(w.createAccount("帮主" + name + System.nanoTime(), "x"), name + "帮主", 0, 0);
		GameHost.server().act(p.id, 33202, body(name));
		return p;
	}

	/**
	 * Taps entry i of the guild list's sub-menu (pop 90), which shows four rows: a lower row is
	 * dragged into view first. The lists a drag touched take the next releases (one each) for its end.
	 */
	private void subMenu(int i) {
		// Without a list given, the row belongs to the guild list's sub-menu clip, ac2.
		subMenu(g.host.game().ac2, i);
	}

	private void subMenu(AdapteClip m, int i) {
		MainCanvas mc = g.host.game();
		int h = g.gp.gameui.frame_unselect.getHeight(), x = m.clip_X + m.clip_W / 2;
		// The visible rows (at most four) are centred vertically, each h + 3 apart. With
		// ScreenHeight 480, h = 40 and six entries: (480 - 4 * 40) / 2 = 160, so row 0 centres at
		// 5 + 160 + 5 + 20 = 190 and row 4 at 190 + 4 * 43 = 362.
		int y = 5 + (ICanvas.ScreenHeight - Math.min(4, mc.middleStr.length) * h) / 2 + 5 + (h + 3) * i + h / 2;
		// A row whose scrolled position falls at or below the clip's bottom edge is out of view,
		// so the list is first dragged upwards.
		if (y + m.v_Y >= m.clip_Y + m.clip_H) {
			g.host.drag(x, m.clip_Y + m.clip_H - 5, x, m.clip_Y + 5);
			// Up to three taps at the clip's top edge feed releases to the lists the drag touched,
			// until ac, ac1 and the given list all report ifKeyUP; a tap made before that would be
			// eaten as the drag's end.
			for (int k = 0; k < 3 && !(mc.ac.ifKeyUP && mc.ac1.ifKeyUP && m.ifKeyUP); k++) {
				g.host.tap(x, m.clip_Y + 2);
			}
		}
		// v_Y is the list's scroll offset, so adding it keeps the tap on the row after a drag.
		g.host.tap(x, y + m.v_Y);
	}

	/** Taps the guild NPC (55176 -> dialog UI 123) and then its option i. */
	private void talk(int i) {
		NpcTest.talk(g.host, "帮会总管", i);
	}

	/** Taps the left (ok) button of the guild NPC's dialog, pop 1031. */
	private void dialogOk() {
		GamePopUpMenu p = g.gp.gamePopUp;
		// The dialog is centred on screen; its ok button sits 10 px in from the dialog's
		// bottom-left corner.
		int x = (ICanvas.ScreenWidth - p.resizeBG.getWidth()) / 2, y = (ICanvas.ScreenHeight - p.resizeBG.getHeight()) / 2;
		g.tap(x + 10, y + p.resizeBG.getHeight() - 10 - p.ui_Images[5].getHeight(), p.ui_Images[5]);
	}

	/** Founds guild name at the NPC: 建立帮会, ok (33201), ok, the name form (33202). */
	private void found(String name) throws Exception {
		GamePopUpMenu pop = g.gp.gamePopUp;
		talk(0);
		// Pop 1031 is the NPC's dialog; the first ok moves it to sub-status 1, and the second
		// opens the name form.
		assertTrue(g.waitFor(() -> pop.igGameMenu == 1031));
		dialogOk();
		assertTrue(g.waitFor(() -> pop.gameMenuSubStatus == 1));
		g.host.shot("guild_found");
		dialogOk();
		// The form's status must be 33202, the request that founds the guild with the typed name.
		assertEquals(33202, g.host.form(name));
		CharacterTest.message(g.host, "恭喜！帮会[" + name + "]建立成功。");
	}

	/** Taps the ok button of the guild panel's confirm box. */
	private void confirm() {
		GameUI ui = g.gp.gameui;
		// The confirm box is 358 by 137 px and centred; its ok button is placed 10 px in from the
		// bottom-left corner.
		g.host.tap((ICanvas.ScreenWidth - 358) / 2 + 10 + ui.ui_Images[40].getWidth() / 2,
				(ICanvas.ScreenHeight + 137) / 2 - 10 - ui.ui_Images[40].getHeight() / 2);
	}

	/** Opens entry i (0 notice, 1 members, 2 sub-guilds, 3 rename, 4 upgrade) of the panel's 管理 box. */
	private void manage(int i) {
		GameUI ui = g.gp.gameui;
		// Grid button 2 opens the 管理 box (sub-status 3), whose entries lie in one row.
		button(2);
		assertEquals(3, ui.gameMenuSubStatus);
		int[] b = ui.images_layout[2];
		// Entries step by one button width plus 1 px from a 15 px inset. With a button 60 px wide,
		// entry 3 centres at 15 + 61 * 3 + 30 = 228 px from the box's left edge.
		g.host.tap((ICanvas.ScreenWidth - ui.images_layout[20][2]) / 2 + 15 + (b[2] + 1) * i + b[2] / 2,
				(ICanvas.ScreenHeight - ui.images_layout[20][3]) / 2 + 45 + b[3] / 2);
	}

	/** Taps button i (0..5) of the guild panel's grid (UI 47). */
	private void button(int i) {
		int[] b = g.gp.gameui.images_layout[2];
		// The grid has three columns, so i % 3 picks the column and i / 3 the row, with 45 px and
		// 70 px gaps. For i = 4 that is column 1, row 1: x = b[0] + b[2] + 45 + b[2] / 2.
		g.host.tap(b[0] + i % 3 * (b[2] + 45) + b[2] / 2, b[1] + i / 3 * (b[3] + 70) + b[3] / 2);
	}

	@Test
	public void foundAGuildOnceTheMoneySuffices() throws Exception {
		g = InGame.enter();
		MainGame game = g.host.game().theGame;
		GamePopUpMenu pop = g.gp.gamePopUp;
		// Set on the server's Player, below the 500 the server asks for, so the first attempt is
		// refused.
		me().money = 100;
		talk(0);                                                  // 建立帮会: 33200 -> pop 1031
		assertTrue(g.waitFor(() -> pop.igGameMenu == 1031));
		dialogOk();                                               // 33201: too little money
		CharacterTest.message(g.host, "建立帮会需要500铜钱，您的钱不够。");

		// 1000 covers the 500 fee and leaves the 500 that is checked below.
		me().money = 1000;
		found("天庭");
		// The founder's isColonel is 1; an ordinary member's is 5 and no guild is 0, as the later
		// tests check.
		assertEquals(1, game.ogMember.isColonel);
		assertEquals(500, game.money);
	}

	@Test
	public void browseSearchAndApply() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		GamePopUpMenu pop = g.gp.gamePopUp;
		// Made before the list is opened, so the 33208 reply already includes it.
		Player shu = leader("蜀山");
		talk(1);                                                  // 帮会列表: 33208 -> pop 90
		assertTrue(g.waitFor(() -> pop.igGameMenu == 90 && game.bangHuiList.contains("蜀山")));
		// Guilds from earlier tests stay on the shared server, so the row comes from the client's
		// own list rather than a fixed index.
		int row = game.bangHuiList.indexOf("蜀山");
		g.row(mc.ac1, row);
		assertTrue(g.waitFor(() -> pop.gameMenuSubStatus == 1));
		subMenu(0);                                               // 帮会信息: 33218
		assertTrue(g.waitFor(() -> pop.gameMenuSubStatus == 2));
		assertEquals("蜀山", mc.commonV.elementAt(0));
		assertEquals("蜀山帮主", mc.commonV.elementAt(2));
		g.host.shot("guild_info");
		int sx = (ICanvas.ScreenWidth - pop.ui_Images[6].getWidth()) / 2, sy = (ICanvas.ScreenHeight - pop.ui_Images[6].getHeight()) / 2;
		// The card's close box sits 194 + 10 px in from its left edge.
		g.host.tap(sx + 194 + 10, sy + 20);                       // close the card
		assertEquals(0, pop.gameMenuSubStatus);

		g.row(mc.ac1, row);
		assertTrue(g.waitFor(() -> pop.gameMenuSubStatus == 1));
		subMenu(4);                                               // 按名称搜索: form 33229
		assertEquals(33229, g.host.form("蜀"));
		// The search reply becomes the list on screen (cmdDatas is bangHuiSearch), and 蜀 matches
		// only this guild, so row 0 is 蜀山.
		assertTrue(g.waitFor(() -> mc.cmdDatas == game.bangHuiSearch && game.bangHuiSearch.size() == 1));
		g.row(mc.ac1, 0);
		assertTrue(g.waitFor(() -> pop.gameMenuSubStatus == 1));
		subMenu(1);                                               // 申请加入: 33209
		assertTrue(g.waitFor(() -> pop.igGameMenu == 55 && "申请发送成功！".equals(game.gameInfo)));
		// 33211 carries the applicant's uid and a byte 0; on approval the hero becomes a plain
		// member, isColonel 5.
		GameHost.server().act(shu.id, 33211, body(game.ogMember.ogmUID, (byte) 0));   // the leader approves
		assertTrue(g.waitFor(() -> game.ogMember.isColonel == 5));
	}

	@Test
	public void acceptAnInvitationFromTheMailbox() throws Exception {
		g = InGame.enter();
		MainGame game = g.host.game().theGame;
		GameUI ui = g.gp.gameui;
		Player emei = leader("峨眉");
		// 33204 carries the invited role's uid; the client receives it as a mail of type 54.
		GameHost.server().act(emei.id, 33204, body(game.ogMember.ogmUID));   // its leader invites us: mail 54
		assertTrue(g.waitFor(() -> game.mailList.size() > 0));
		g.menu(10);                                               // the mailbox, UI 54
		assertTrue(g.waitFor(() -> ui.igGameMenu == 54 && g.host.game().msg != null && g.host.game().msg.type == 54));
		g.host.shot("guild_invitation");
		// near the accept button's right end: the reject button's box may reach into its left part
		g.host.tap((ICanvas.ScreenWidth - ui.ui_back.getWidth() >> 1) + 7 + 300 + ui.yj_qd.getWidth(),
				(ICanvas.ScreenHeight - ui.ui_back.getHeight() >> 1) + 32 + ui.yj_lz.getHeight() + 10 + ui.yj_qd.getHeight() / 2);
		assertTrue(g.waitFor(() -> game.ogMember.isColonel == 5));   // 33205: joined
		assertEquals("你加入了帮会[峨眉]。", game.gameInfo);
	}

	@Test
	public void guildPanel() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		GameUI ui = g.gp.gameui;
		GamePopUpMenu pop = g.gp.gamePopUp;
		found("昆仑");
		g.menu(5);                                                // 33237 -> UI 47
		assertTrue(g.waitFor(() -> ui.igGameMenu == 47 && ui.banghuiInfo != null));
		assertTrue(String.join("", ui.banghuiInfo).startsWith("昆仑"));
		g.host.shot("guild_panel");

		button(0);                                                // 帮会信息: 33207
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 1));
		assertEquals("昆仑", mc.cmdDatas.elementAt(0));
		// Element 5 of the info reply is the guild's id as text; the applicant's 33209 below needs
		// it as an int.
		int id = Integer.parseInt((String) mc.cmdDatas.elementAt(5));
		int x15 = (ICanvas.ScreenWidth - ui.images_layout[15][2]) / 2, y15 = (ICanvas.ScreenHeight - ui.images_layout[15][3]) / 2;
		g.host.tap(x15 + 194, y15 + 20);                          // close
		assertEquals(0, ui.gameMenuSubStatus);

		World w = GameHost.server().world();
		Player fan = w.createRole(w.createAccount("帮众" + System.nanoTime(), "x"), "昆仑弟子", 1, 0);
		GameHost.server().act(fan.id, 33209, body(id));           // someone applies
		button(4);                                                // 申请人列表: 33210
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 17 && mc.cmdDatas.size() == 1));
		AdapteClip l = mc.ac1;
		int h = ui.frame_unselect.getHeight();
		// The approve button is the one just left of the rightmost button on the row, and is
		// centred vertically within the row's height.
		g.host.tap(l.clip_X + l.clip_W - ui.ui_Images[52].getWidth() - ui.ui_Images[51].getWidth() / 2,
				l.clip_Y + (h - ui.ui_Images[46].getHeight()) / 2 + l.v_Y + ui.ui_Images[46].getHeight() / 2);   // approve: 33211
		CharacterTest.message(g.host, "昆仑弟子加入了帮会。");

		button(3);                                                // 捐赠: 33231, none yet
		CharacterTest.message(g.host, "暂无捐赠记录。");
		assertEquals(4, ui.gameMenuSubStatus);
		int x35 = (ICanvas.ScreenWidth - ui.ui_Images[35].getWidth()) / 2, y35 = (ICanvas.ScreenHeight - ui.ui_Images[35].getHeight()) / 2;
		// The amount field opens form 33232; the client then asks again for the record (33231) and
		// shows the donation.
		g.host.tap(x35 + 18 + 100, y35 + 220);                    // the amount: form 33232 ⇒ 33231
		assertEquals(33232, g.host.form("300"));
		assertTrue(g.waitFor(() -> mc.cmdDatas != null && mc.cmdDatas.size() > 0
				&& String.valueOf(mc.cmdDatas.elementAt(0)).contains("捐赠了300")));
		// Founding left 500, and 500 - 300 = 200.
		assertEquals(200, me().money);
		g.host.tap(x35 + 305, y35 + 20);                          // close
		assertEquals(0, ui.gameMenuSubStatus);

		// the 帮贡 given buys the grocer's guild goods (33101 at NPC 113)
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30);   // close the panel
		assertTrue(g.waitFor(() -> ui.igGameMenu == -1));
		g.talk("杂货商", 0);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 53));
		int cell = ui.bagdi.getWidth();
		// The third cell, index 2, holds 帮派令.
		g.host.tap(ui.x + 2 * (ui.cellW + cell) + cell / 2, ui.y + ui.bagdi.getHeight() / 2);   // 帮派令, 20 帮贡
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - ui.ui_Images[4].getWidth() + ui.ui_Images[1].getWidth() * 3 / 2 + 15,
				ICanvas.m_b_Y_0 + 50 + ui.ui_Images[4].getHeight() + ui.ui_Images[1].getHeight() / 2);
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 1 && pop.t_p_L_X >= 0));
		g.host.tap(pop.t_p_L_X + 45, pop.t_p_L_Y + 30);
		CharacterTest.message(g.host, "购买成功，获得帮派令×1");
		// Donating 300 gave 300 帮贡, and the 20 spent on 帮派令 leaves 280.
		assertEquals(280, game.ogMember.banggong);
		assertTrue(me().bag.stream().anyMatch(t -> t.name.equals("帮派令")));
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30);   // close the shop
		g.menu(5);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 47 && ui.gameMenuSubStatus == 0));

		g.host.tap(ui.images_layout[0][0] + ui.ui_Images[0].getWidth() / 2,
				ui.m_b_Y_0 + ui.m_b_H_0 - ui.ui_Images[56].getHeight() / 2 - 15);   // the notice
		assertEquals(14, ui.gameMenuSubStatus);
		// The save button is 10 px above the bottom of image 15, set in the same box as the info
		// card (x15, y15).
		int save = ui.ui_Images[15].getHeight() + y15 - 10 - ui.ui_Images[40].getHeight() / 2;
		g.host.tap(x15 + 10 + ui.ui_Images[40].getWidth() / 2, save);   // nothing typed yet
		CharacterTest.message(g.host, "您还未输入内容！");
		g.host.tap(x15 + 40, y15 + 60);                           // the text: form 33238 ⇒ 33237
		assertEquals(33238, g.host.form("每晚八点帮战"));
		assertTrue(g.waitFor(() -> String.join("", ui.banghuiInfo).contains("每晚八点帮战")));
		g.host.shot("guild_notice");

		manage(3);                                                // 修改名称: form 33239
		assertEquals(11, ui.gameMenuSubStatus);
		int x11 = (ICanvas.ScreenWidth - mc.confirmKuang.getWidth()) / 2, y11 = (ICanvas.ScreenHeight - mc.confirmKuang.getHeight()) / 2;
		g.host.tap(x11 + (mc.confirmKuang.getWidth() - ui.ui_Images[54].getWidth() - ui.ui_Images[57].getWidth()) / 2 + 5, y11 + 65);
		assertEquals(33239, g.host.form("瑶池"));
		CharacterTest.message(g.host, "帮会名称已改为[瑶池]。");
		g.host.tap(x11 + mc.confirmKuang.getWidth() - 20, y11 + 20);   // close
		assertEquals(3, ui.gameMenuSubStatus);
		g.host.tap((ICanvas.ScreenWidth - ui.images_layout[20][2]) / 2 + 314 + 5, (ICanvas.ScreenHeight - ui.images_layout[20][3]) / 2 + 20);   // close
		assertEquals(0, ui.gameMenuSubStatus);

		manage(4);                                                // 帮会升级: 33216, confirmed: 33217
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 15));
		g.host.tap((ICanvas.ScreenWidth - 250) / 2 + 10 + ui.ui_Images[40].getWidth() / 2,
				(ICanvas.ScreenHeight + 230) / 2 - 10 - ui.ui_Images[40].getHeight() / 2);
		CharacterTest.message(g.host, "帮会资金不足1000，无法升级。");
		g.host.tap((ICanvas.ScreenWidth - ui.images_layout[20][2]) / 2 + 314 + 5, (ICanvas.ScreenHeight - ui.images_layout[20][3]) / 2 + 20);
		assertEquals(0, ui.gameMenuSubStatus);

		Player fan2 = w.createRole(w.createAccount("帮众" + System.nanoTime(), "x"), "昆仑门人", 0, 0);
		// Both act as their own clients would: fan invites fan2 with 33204, and fan2 accepts with
		// 33205 (inviter's id, byte 0). That brings the guild to three members.
		GameHost.server().act(fan.id, 33204, body(fan2.id));      // the member invites another, who accepts
		GameHost.server().act(fan2.id, 33205, body(fan.id, (byte) 0));
		manage(1);                                                // 成员列表: 33206
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 7 && mc.cmdDatas.size() == 3));
		// Row 1 is a member other than the hero, so its sub-menu offers 任命, 传位 and 驱逐.
		g.row(mc.ac, 1);                                          // a member: 任命/传位/驱逐…
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 8));
		subMenu(mc.ac1, 0);                                       // 任命 副帮主: 33213
		assertEquals(9, ui.gameMenuSubStatus);
		// The first tap chooses 任命 (sub-status 9); this second tap picks the first rank, 副帮主, and
		// sends 33213.
		subMenu(mc.ac1, 0);
		CharacterTest.message(g.host, "任命成功！");

		manage(1);
		// The appointed member's name comes back with the [副帮主] suffix, which shows the rank took
		// effect on the server.
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 7 && ((Member) mc.cmdDatas.elementAt(1)).ogmName.endsWith("[副帮主]")));
		// Row 2 is the remaining member; expelling it leaves two rows.
		g.row(mc.ac, 2);
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 8));
		subMenu(mc.ac1, 2);                                       // 驱逐, confirmed: 33215
		assertTrue(mc.ifconfirm);
		confirm();
		CharacterTest.message(g.host, "驱逐操作成功！");

		manage(1);
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 7 && mc.cmdDatas.size() == 2));
		g.row(mc.ac, 1);
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 8));
		// Handing over leadership to row 1 makes the hero a plain member (isColonel 5), which is
		// why leaving the guild comes next.
		subMenu(mc.ac1, 1);                                       // 传位, confirmed: 33214
		assertTrue(mc.ifconfirm);
		confirm();
		CharacterTest.message(g.host, "传位成功！您现在是帮众！");
		assertEquals(5, game.ogMember.isColonel);

		button(5);                                                // 退出帮会, confirmed: 33212
		assertTrue(mc.ifconfirm);
		confirm();
		CharacterTest.message(g.host, "你退出了帮会[瑶池]。");
		// After leaving, isColonel is back to 0, the value for a role with no guild.
		assertEquals(0, game.ogMember.isColonel);
	}

	@Test
	public void guildWar() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		MainGame game = mc.theGame;
		GameUI ui = g.gp.gameui;
		GamePopUpMenu pop = g.gp.gamePopUp;
		found("华山");
		// The rival must exist before the list opens so it appears there.
		leader("泰山");
		talk(1);                                                  // 帮会列表: 发动晋级战 (33219 asks), ok: 33220
		assertTrue(g.waitFor(() -> pop.igGameMenu == 90 && game.bangHuiList.contains("泰山")));
		g.row(mc.ac1, game.bangHuiList.indexOf("泰山"));
		assertTrue(g.waitFor(() -> pop.gameMenuSubStatus == 1));
		subMenu(2);
		assertTrue(g.waitFor(() -> pop.gameMenuSubStatus == 3));
		dialogOk();
		CharacterTest.message(g.host, "已向[泰山]发动晋级战！");

		// The war declared above makes the server refuse a challenge with 本帮已在帮战中.
		talk(2);                                                  // 挑战帮会 (33208 -> pop 90, pick, confirm: 33245): at war already
		assertTrue(g.waitFor(() -> pop.igGameMenu == 90 && pop.gameMenuSubStatus == 6 && game.bangHuiList.contains("泰山")));
		g.row(mc.ac1, game.bangHuiList.indexOf("泰山"));
		assertTrue(g.waitFor(() -> pop.igGameMenu == 1043));
		assertEquals("你确定要挑战[泰山]吗？", pop.scInfo);
		g.host.tap(pop.t_p_L_X + 32, pop.t_p_L_Y + 16);
		CharacterTest.message(g.host, "本帮已在帮战中。");

		talk(3);                                                  // 帮战信息: 33227 -> pop 90, a guild: 33228
		// Both guilds of the war are listed, so the list has exactly two entries.
		assertTrue(g.waitFor(() -> pop.igGameMenu == 90 && pop.gameMenuSubStatus == 4 && game.bangZhanList.size() == 2));
		g.row(mc.ac1, game.bangZhanList.indexOf("泰山"));
		assertTrue(g.waitFor(() -> pop.gameMenuSubStatus == 5));
		assertEquals("对手帮会：华山", mc.cmdDatas.elementAt(1));
		g.host.shot("guild_war");
		int x = (ICanvas.ScreenWidth - pop.resizeBG.getWidth()) / 2, y = (ICanvas.ScreenHeight - pop.resizeBG.getHeight()) / 2;
		g.host.tap(x + pop.resizeBG.getWidth() - 10, y + 20);     // close
		assertTrue(g.waitFor(() -> !pop.isGameUI()));

		g.menu(5);
		assertTrue(g.waitFor(() -> ui.igGameMenu == 47));
		button(1);                                                // 帮战: 33228 (own), then 报名 33236
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 2 && "泰山".equals(mc.cmdDatas.elementAt(1))));
		// isWar 2 is the state the client holds while the guild is in a war.
		assertEquals(2, game.ogMember.isWar);
		// Two buttons, each as wide as image 17, are centred side by side in the confirm box; bx
		// is the left one's left edge, and 168 px down is their row.
		int bx = (ICanvas.ScreenWidth - mc.confirmKuang.getWidth()) / 2 + (mc.confirmKuang.getWidth() - ui.ui_Images[17].getWidth() * 2) / 2;
		g.host.tap(bx + ui.ui_Images[17].getWidth() / 2, (ICanvas.ScreenHeight - mc.confirmKuang.getHeight()) / 2 + 168 + ui.ui_Images[17].getHeight() / 2);
		CharacterTest.message(g.host, "报名参战成功！");
		// by is the bottom of that row; the record and ranking buttons lie just below it.
		int by = (ICanvas.ScreenHeight - mc.confirmKuang.getHeight()) / 2 + 168 + ui.ui_Images[17].getHeight();
		g.host.tap(bx + ui.ui_Images[43].getWidth() / 2, by + ui.ui_Images[43].getHeight() / 2);   // 帮战记录: 33224
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 12 && String.valueOf(mc.cmdDatas.elementAt(0)).contains("[华山]向[泰山]")));
		int x35 = (ICanvas.ScreenWidth - ui.ui_Images[35].getWidth()) / 2, y35 = (ICanvas.ScreenHeight - ui.ui_Images[35].getHeight()) / 2;
		g.host.tap(x35 + 305, y35 + 20);                          // closed: the war box again (33228)
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 2));
		g.host.tap(bx + ui.ui_Images[17].getWidth() + ui.ui_Images[19].getWidth() / 2, by + ui.ui_Images[19].getHeight() / 2);   // 排名: 33233
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 13 && mc.cmdDatas.size() >= 2));
		g.host.tap(x35 + 305, y35 + 20);
		assertTrue(g.waitFor(() -> ui.gameMenuSubStatus == 2));
		g.host.tap((ICanvas.ScreenWidth + mc.confirmKuang.getWidth()) / 2 - ui.ui_Images[34].getWidth() + 25,
				(ICanvas.ScreenHeight - mc.confirmKuang.getHeight()) / 2 + 20);   // close the war box, then the panel
		assertEquals(0, ui.gameMenuSubStatus);
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30);
		assertTrue(g.waitFor(() -> !ui.isGameUI()));

		// The member list holds only the hero, so row 0 dispatches the hero, and the message names
		// the hero's own name.
		talk(5);                                                  // 派遣参战: 33206 -> UI 1064, a member: 33243
		assertTrue(g.waitFor(() -> ui.igGameMenu == 1064 && mc.cmdDatas.size() == 1));
		g.row(mc.ac, 0);
		CharacterTest.message(g.host, "已派遣" + game.ogMember.ogmName + "参战。");
		g.host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30);
		assertTrue(g.waitFor(() -> !ui.isGameUI()));
		talk(4);                                                  // 帮战状况: 33240
		// The status counts one fighter, the one dispatched just above.
		CharacterTest.message(g.host, "本帮正与[泰山]进行晋级战，参战1人。");
	}
}
