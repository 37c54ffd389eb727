package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

import gameserver.Player;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs reached through an NPC's dialog with the real client and the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class NpcTest {
	/**
	 * Set by each test; it stays null if the test fails before launching, which tearDown checks.
	 */
	private GameHost host;

	@After
	public void tearDown() {
		if (host != null) {
			host.close();
		}
	}

	private GamePlaying play() {
		return host.game().gamePlaying;
	}

	/** Taps the NPC called name on the map (55176 -> dialog UI 123) and then its option i. */
	private void talk(String name, int i) {
		talk(host, name, i);
	}

	/**
	 * Scans V_NPC without breaking, so the last member with that name wins; if no NPC matches, npc
	 * stays null and the tap throws a NullPointerException. The tap goes 30 px above the member's
	 * drawY, shifted by ViewMapY as the other taps on map members are.
	 */
	static void talk(GameHost host, String name, int i) {
		GamePlaying play = host.game().gamePlaying;
		Member npc = null;
		for (Object o : play.V_NPC) {
			if (name.equals(((Member) o).ogmName)) {
				npc = (Member) o;
			}
		}
		host.tap(npc.drawX, npc.drawY + MainCanvas.ViewMapY - 30);
		// The dialog counts as open only once UI 123 is up and taskMenu holds its options.
		assertTrue(host.waitFor(() -> play.gameui.igGameMenu == 123 && !host.game().taskMenu.isEmpty(), 5000));
		host.waitMs(300); // the dialog sets its list up when it is first drawn
		option(host, i);
	}

	private void option(int i) {
		option(host, i);
	}

	/** Taps option i of the open dialog. */
	static void option(GameHost host, int i) {
		MainCanvas mc = host.game();
		AdapteClip ac = mc.ac;
		int h = mc.gamePlaying.gameui.frame_unselect.getHeight(), x = ac.clip_X + 10;
		// Row i's centre is clip_Y + i*h + v_Y + h/2, with v_Y the list's scroll offset. For
		// example, with clip_Y 100, clip_H 120, h 40, v_Y 0 and i 3, the centre is 240, which is
		// at or past the bottom at 220, so the list is dragged up first. The final tap reads v_Y
		// again after the drag and so lands on the scrolled row.
		if (ac.clip_Y + i * h + h / 2 + ac.v_Y >= ac.clip_Y + ac.clip_H) {   // scroll the lower options up first
			host.drag(x, ac.clip_Y + ac.clip_H - 5, x, ac.clip_Y + 5);
			// Taps the top edge at most three times, stopping as soon as ac, ac1 and ac2 all
			// report ifKeyUP.
			for (int k = 0; k < 3 && !(ac.ifKeyUP && mc.ac1.ifKeyUP && mc.ac2.ifKeyUP); k++) host.tap(x, ac.clip_Y + 2);
		}
		host.tap(x, ac.clip_Y + i * h + ac.v_Y + h / 2);
	}


	/** Waits for the tip text, then taps it away. */
	private void tip(String text) {
		MainCanvas mc = host.game();
		// tip compares the whole gameInfo, so it suits only exact texts. The tap at 400,240
		// dismisses the tip, and the wait for isTiShi to drop keeps the next talk from hitting it.
		assertTrue(host.waitFor(() -> mc.isTiShi > 0 && text.equals(mc.theGame.gameInfo), 5000));
		host.tap(400, 240);
		assertTrue(host.waitFor(() -> mc.isTiShi <= 0, 3000));
	}

	/** Taps the left button of the tower panel (UI 1067) that lies dy below its top: 50 挑战, 150 选关. */
	private void towerButton(int dy) {
		GameUI u = play().gameui;
		// x and y are the top-left corner of the centred resizeBG. The button's left edge is 30 px
		// in, and the tap goes to its centre; for example, dy 50 reaches 挑战.
		int x = (ICanvas.ScreenWidth - u.resizeBG.getWidth()) / 2, y = (ICanvas.ScreenHeight - u.resizeBG.getHeight()) / 2;
		host.tap(x + 30 + u.ui_Images[6].getWidth() / 2, y + dy + u.ui_Images[6].getHeight() / 2);
	}

	private Player server() {
		// Looks the Player up on each call by the hero's UID, so every call sees the server's
		// current record.
		return GameHost.server().world().player(host.game().theGame.ogMember.ogmUID);
	}

	/** A new guide step swallows taps for its first frames. */
	private void guideReady() {
		assertTrue(host.waitFor(() -> play().gamemiss.igGameValues >= 0, 3000));
	}

	/** Taps the operate button of the warehouse panel (UI 1036). */
	private void operate() {
		GameUI u = play().gameui;
		Image b = u.ui_Images[1];
		// Measured from the panel's right edge: the width of ui_Images[4] is taken off, then one
		// button width plus 15 is added to reach the second button, and the tap goes to its
		// centre.
		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - u.ui_Images[4].getWidth() + b.getWidth() + 15 + b.getWidth() / 2,
				ICanvas.m_b_Y_0 + 40 + u.ui_Images[4].getHeight() + 10 + b.getHeight() / 2);
	}

	@Test
	public void warehouse() throws Exception {
		host = CharacterTest.enterWorld();
		MainCanvas mc = host.game();
		GameUI u = play().gameui;
		talk("仓库管理员", 0); // deposit: the bag in UI 1036
		assertTrue(host.waitFor(() -> u.igGameMenu == 1036, 5000));
		ItemTest.cell(host, 0);
		assertEquals("金创药", ((Goods) mc.cmdDatas.elementAt(0)).EquipName);
		operate();
		assertTrue(host.waitFor(() -> u.gameMenuSubStatus == 1, 3000));
		// A tap near the pop-up's top-left corner picks the amount; the message that follows
		// confirms the deposit.
		host.tap(play().gamePopUp.t_p_L_X + 20, play().gamePopUp.t_p_L_Y + 20); // one of them
		CharacterTest.message(host, "存放成功!");
		assertEquals(2, ((Goods) mc.cmdDatas.elementAt(0)).EquipNum);
		host.shot("deposit");
		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30); // close
		assertTrue(host.waitFor(() -> u.igGameMenu != 1036, 3000));

		talk("仓库管理员", 1); // withdraw: the warehouse (34032 bagType 2)
		assertTrue(host.waitFor(() -> u.igGameMenu == 1036, 5000));
		// The warehouse now holds only the stack just deposited.
		assertEquals(1, mc.cmdDatas.size());
		ItemTest.cell(host, 0);
		operate();
		assertTrue(host.waitFor(() -> u.gameMenuSubStatus == 1, 3000));
		host.tap(play().gamePopUp.t_p_L_X + 20, play().gamePopUp.t_p_L_Y + 20);
		CharacterTest.message(host, "取出成功!");
		assertEquals(0, mc.cmdDatas.size());
		// With the list empty, operating again gets the server's refusal instead of a pop-up.
		operate(); // nothing left to take
		CharacterTest.message(host, "操作失败，无物品！");
	}

	@Test
	public void chooseSect() throws Exception {
		host = CharacterTest.enterWorld();
		Member me = host.game().theGame.ogMember;
		GameUI u = play().gameui;
		talk("门派接引使", 0); // 22010 -> UI 1038
		assertTrue(host.waitFor(() -> u.igGameMenu == 1038, 5000));
		// Shift binds looser than minus, so this is (ScreenWidth - width) >> 1, the centred
		// panel's left edge.
		int x = (ICanvas.ScreenWidth - u.ui_back.getWidth() >> 1), y = (ICanvas.ScreenHeight - u.ui_back.getHeight() >> 1);
		Image tab = u.jr_choice[1], row = u.jr_yn[1], join = u.jr_jr;
		host.tap(x + 12 + tab.getWidth() + tab.getWidth() / 2, y + 22 + tab.getHeight() / 2); // the second tab
		int joinX = x + 7 + row.getWidth() + 20 + u.jr_ms.getWidth() - join.getWidth() / 2;
		int joinY = y + u.ui_back.getHeight() - 10 - join.getHeight() / 2;
		// Join before any row is picked; the client answers with a hint and no request.
		host.tap(joinX, joinY); // no sect chosen yet
		assertEquals("请选择您想要的职业！", host.game().theGame.gameInfo);
		guideReady(); // the hint starts guide step 1001
		// The jr_yn[0] height times two moves the tap down to the third sect row; the server then
		// gives workID 8.
		host.tap(x + 12 + row.getWidth() / 2, y + 3 + tab.getHeight() + 30 - (row.getHeight() - u.jr_yn[0].getHeight()) / 2
				+ u.jr_yn[0].getHeight() * 2 + row.getHeight() / 2);
		host.shot("sects");
		host.tap(joinX, joinY);
		assertTrue(host.waitFor(() -> u.gameMenuSubStatus == 1, 3000));
		guideReady(); // guide step 1002
		// (ScreenHeight + height) >> 1 is the pop-up's bottom edge, so this is the centre of the
		// confirm button at its lower left.
		host.tap((ICanvas.ScreenWidth - u.sec_bg.getWidth() >> 1) + 10 + u.sec_qd.getWidth() / 2,
				(ICanvas.ScreenHeight + u.sec_bg.getHeight() >> 1) - 10 - u.sec_qd.getHeight() / 2);
		assertTrue(host.waitFor(() -> me.workID == 8, 5000));
		assertEquals("杀星", me.workName);
		assertEquals("妖", me.raceName);
		assertEquals("邪恶", me.worldName);
	}

	@Test
	public void repair() throws Exception {
		host = CharacterTest.enterWorld();
		MainGame game = host.game().theGame;
		int money = game.money;
		talk("铁匠", 0); // 34211: what it costs, asked by pop 88
		GamePopUpMenu pop = play().gamePopUp;
		assertTrue(host.waitFor(() -> pop.igGameMenu == 88, 5000));
		assertEquals("修理全部装备需要60铜钱，是否修理？", game.gameTips);
		// The pop-up's left button confirms; the server then takes the quoted 60 from money.
		host.tap(pop.t_p_L_X + 32, pop.t_p_L_Y + 16);
		CharacterTest.message(host, "装备修复成功!");
		assertEquals(money - 60, game.money);
		talk("铁匠", 0); // nothing worn down any more
		CharacterTest.message(host, "装备无需修理。");
	}

	@Test
	public void synthesis() throws Exception {
		host = CharacterTest.enterWorld();
		GameUI u = play().gameui;
		talk("炼丹师", 0); // 33100 recipes, 33107 the first one -> UI 76
		assertTrue(host.waitFor(() -> u.igGameMenu == 76 && host.game().gameHome.buyGoods.hechengNum == 1, 5000));
		assertEquals("大还丹", host.game().gameHome.buyGoods.EquipName);
		host.shot("synthesis");
		// x is the left edge of the detail column, right of the recipe rows.
		int x = (ICanvas.ScreenWidth - u.ui_back.getWidth() >> 1) + 7 + u.hc_yn[1].getWidth() + 20;
		int y = (ICanvas.ScreenHeight - u.ui_back.getHeight() >> 1);
		int makeX = x + u.hc_ms.getWidth() - u.hc_dh.getWidth() / 2, makeY = y + u.ui_back.getHeight() - u.hc_dh.getHeight() / 2;
		host.tap(makeX, makeY); // no count chosen yet
		CharacterTest.message(host, "请选择需要合成的数量.");
		// The tap goes an eighth of jiajian's width in from its left, the part the test uses as
		// plus; one press sets hcNum to 1.
		host.tap(x + (u.hc_ms.getWidth() - u.hc_need_bg.getWidth() >> 1) + u.hc_need_bg.getWidth() + u.jiajian.getWidth() / 8,
				y + 48 + u.hc_ms.getHeight() - u.jiajian.getHeight() / 2); // plus: one
		assertEquals(1, u.hcNum);
		host.tap(makeX, makeY);
		// The panel reloads (33100, 33107): one 金创药 is left, too few for another.
		assertTrue(host.waitFor(() -> host.game().menuNums[0] == 1, 5000));
		assertEquals(0, host.game().gameHome.buyGoods.hechengNum);
		CharacterTest.message(host, "合成成功，获得大还丹×1");
	}

	@Test
	public void functionNpcOpensItsSubDialogs() throws Exception {
		host = CharacterTest.enterWorld();
		MainCanvas mc = host.game();
		GameUI u = play().gameui;
		talk("副本接引人", 2); // 22031 -> 33069: a sub-dialog of its own
		// isdialogf together with SCType[0] 22053 tells this sub-dialog apart from the NPC's first
		// dialog, which also uses UI 123.
		assertTrue(host.waitFor(() -> u.igGameMenu == 123 && u.isdialogf && mc.SCType != null && mc.SCType[0] == 22053, 5000));
		assertEquals("渡劫飞升，凶险万分，请选择难度：", mc.stringTitle);
		assertEquals("普通难度", mc.taskMenu.elementAt(0));
		host.shot("subdialog");
		option(0); // 22053 -> 33069 again, remembered for 303
		assertTrue(host.waitFor(() -> u.igGameMenu == 123 && mc.SCType != null && mc.SCType[0] == 303, 5000));
		option(0); // 303 -> 33062, then 33075 into copy 100, the 渡劫山
		assertTrue(host.waitFor(() -> mc.theGame.copyType == 100 && ICanvas.igGameStatus == 68 && "渡劫山".equals(mc.theGame.mapName), 5000));
		assertEquals(100, server().copyType);
	}

	@Test
	public void dungeonEntriesAndEnteringThroughNpcOptions() throws Exception {
		host = CharacterTest.enterWorld();
		MainGame game = host.game().theGame;
		talk("副本接引人", 1); // 50 -> 33098: entries left
		tip("今日还可进入副本3次。");
		talk("副本接引人", 0); // 10001 -> 33075 copy 1
		assertTrue(host.waitFor(() -> game.copyType == 1 && ICanvas.igGameStatus == 68 && "黑风洞".equals(game.mapName), 5000));
		assertEquals(2, server().copyEntries);
		host.shot("copy");

		// Sends the hero back to map 0; waiting for NPCs to load keeps talk from searching an
		// empty V_NPC.
		GameHost.server().teleport(game.ogMember.ogmUID, 0, 0);
		assertTrue(host.waitFor(() -> game.copyType == 0 && ICanvas.igGameStatus == 68 && !play().V_NPC.isEmpty(), 5000));
		server().copyEntries = 0;
		talk("副本接引人", 1);
		// This tip carries text after a '|', so tip's exact compare cannot be used and the tip is
		// waited for and dismissed by hand.
		assertTrue(host.waitFor(() -> play().ifBuyWenDie && host.game().isTiShi > 0, 5000));
		assertTrue(game.gameInfo.startsWith("今日进入副本的次数已用完。|"));
		host.tap(400, 240);
		assertTrue(host.waitFor(() -> host.game().isTiShi <= 0, 3000));
		talk("副本接引人", 0); // refused
		CharacterTest.message(host, "今日进入副本的次数已用完。");
		assertEquals(0, game.copyType);
	}

	@Test
	public void pveTowerChallengesTheNextFloor() throws Exception {
		host = CharacterTest.enterWorld();
		MainGame game = host.game().theGame;
		GameUI u = play().gameui;
		GamePopUpMenu pop = play().gamePopUp;
		// Per its comment every floor is cleared at 91, so 挑战 only answers with a tip and opens no
		// pop-up.
		server().pveFloor = 91; // every floor cleared
		talk("副本接引人", 3); // 323 -> 55000 -> UI 1067
		assertTrue(host.waitFor(() -> u.igGameMenu == 1067, 5000));
		host.waitMs(300);
		int x = (ICanvas.ScreenWidth - u.resizeBG.getWidth()) / 2, y = (ICanvas.ScreenHeight - u.resizeBG.getHeight()) / 2;
		towerButton(50); // 挑战
		tip("轮回副本已通关，请明日再来~");
		// The close button sits 10 px in from the panel's top-right corner.
		host.tap(x + u.resizeBG.getWidth() - 10 - u.ui_Images[3].getWidth() / 2, y + 10 + u.ui_Images[3].getHeight() / 2);
		assertTrue(host.waitFor(() -> u.igGameMenu != 1067, 3000));

		server().pveFloor = 2;
		talk("副本接引人", 3);
		// The best floor is 2, so the pop-up asks about floor 3.
		assertTrue(host.waitFor(() -> u.igGameMenu == 1067 && u.pve_meNum == 2, 5000));
		host.shot("pve");
		towerButton(50);
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1043, 3000));
		assertEquals("是否挑战第3层关卡", pop.scInfo);
		host.waitMs(300);
		host.tap(pop.t_p_L_X + 32, pop.t_p_L_Y + 16); // 确定 -> 33075 into the tower
		assertTrue(host.waitFor(() -> game.copyType == 5 && ICanvas.igGameStatus == 68 && "轮回塔".equals(game.mapName), 5000));
	}

	@Test
	public void pveTowerPicksALevelOnceADay() throws Exception {
		host = CharacterTest.enterWorld();
		MainGame game = host.game().theGame;
		GameUI u = play().gameui;
		AdapteClip ac = host.game().ac;
		server().pveBest = 30; // the pick opens cells 11, 21, 31
		talk("副本接引人", 3);
		assertTrue(host.waitFor(() -> u.igGameMenu == 1067 && u.pve_ifSelet == 0, 5000));
		host.waitMs(300);
		towerButton(150); // 选关: the level grid, 3 cells a row
		assertTrue(host.waitFor(() -> u.gameMenuSubStatus == 1, 3000));
		// s is the stride from one cell to the next, c half a cell. The centre of row r, column k
		// is clip_X + k*s + c, clip_Y + v_Y + r*s + c; with pveBest 30 the first row holds 11, 21
		// and 31, so row 1, column 0 is 41 and row 0, column 1 is 21.
		int s = ac.cell_W + ac.interval1, c = ac.cell_W / 2;
		host.tap(ac.clip_X + c, ac.clip_Y + ac.v_Y + s + c); // 41
		tip("通关过40关才可开启");
		host.tap(ac.clip_X + s + c, ac.clip_Y + ac.v_Y + c); // 21 -> 33075 into floor 21
		// Picking 21 puts the player on floor 20, as both toMap and the server's pveFloor show.
		assertTrue(host.waitFor(() -> game.copyType == 5 && game.toMap == 20 && ICanvas.igGameStatus == 68 && "轮回塔".equals(game.mapName), 5000));
		assertEquals(20, server().pveFloor);

		GameHost.server().teleport(game.ogMember.ogmUID, 0, 0);
		assertTrue(host.waitFor(() -> game.copyType == 0 && ICanvas.igGameStatus == 68 && !play().V_NPC.isEmpty(), 5000));
		talk("副本接引人", 3);
		assertTrue(host.waitFor(() -> u.igGameMenu == 1067 && u.pve_meNum == 20 && u.pve_ifSelet == 1, 5000));
		host.waitMs(300);
		towerButton(150);
		tip("每天只可选关一次");
		// The refusal leaves the level grid closed.
		assertEquals(0, u.gameMenuSubStatus);
	}

	@Test
	public void rollCallAndRewardsOncePerTurn() throws Exception {
		host = CharacterTest.enterWorld();
		MainGame game = host.game().theGame;
		talk("城隍", 0); // 70 -> 33097
		tip("点卯成功，获得100铜钱。");
		talk("城隍", 0);
		tip("今日已经点过卯了。");
		int money = game.money;
		talk("城隍", 1); // 9 -> 33381: the rewards waiting
		tip("领取成功|<9200>");
		// The 200 matches the reward announced in the tip.
		assertEquals(money + 200, game.money);
		talk("城隍", 1);
		tip("暂无可领取的奖励。");
	}

	@Test
	public void noticesFromTheTownCrier() throws Exception {
		host = CharacterTest.enterWorld();
		MainCanvas mc = host.game();
		talk("城隍", 2); // 20001 -> 33111 bbsType 1 -> UI 77
		assertTrue(host.waitFor(() -> play().gameui.igGameMenu == 77 && mc.cmdDatas.size() == 1, 5000));
		SysMsg notice = (SysMsg) mc.cmdDatas.elementAt(0);
		assertEquals("游戏公告", notice.from);
		assertEquals("欢迎来到长安城，祝您游戏愉快！", notice.body);
		host.shot("notices");
	}

	@Test
	public void bedroomStewardListsGiftsAndNews() throws Exception {
		host = CharacterTest.enterWorld();
		MainCanvas mc = host.game();
		gameserver.World w = GameHost.server().world();
		Player friend = w.createRole(w.createAccount("红娘", "123456"), "月老", 1, 0); // a role of its own: act() keeps it online
		friend.friends.add(server());
		// The gift payload, in order: the receiver's id as an int, the item as a short and the
		// count as a byte, sent as 33066 on the friend's behalf.
		java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream d = new java.io.DataOutputStream(b);
		d.writeInt(server().id);
		d.writeShort(5); // 月饼礼盒
		d.writeByte(1);
		GameHost.server().act(friend.id, 33066, b.toByteArray()); // the friend's gift
		Member gate = mc.M_GoMap[1];
		host.tap(gate.drawX, gate.drawY + MainCanvas.ViewMapY - 10); // the home gate: ring menu, bedroom
		assertTrue(host.waitFor(() -> play().gamequit == 2, 8000));
		// Bottom_XY_800 entries hold x, y, width and height on an 800-wide layout; the centre is
		// scaled by coefficientW and coefficientH. For example, {100, 50, 40, 20} at a coefficient
		// of 1 gives a tap at 120, 60.
		float[] r = mc.Bottom_XY_800[2];
		host.tap((int) ((r[0] + r[2] / 2) * mc.coefficientW), (int) ((r[1] + r[3] / 2) * mc.coefficientH));
		assertTrue(host.waitFor(() -> ICanvas.igGameStatus == 66 && !play().V_NPC.isEmpty(), 8000));

		GameUI u = play().gameui;
		talk("管家", 0); // 288 -> 33067: the gift list, in the notice panel (UI 77)
		// The identity check proves the panel shows gameHome.homeList and not some other list of
		// notices.
		assertTrue(host.waitFor(() -> u.igGameMenu == 77 && mc.cmdDatas == mc.gameHome.homeList && mc.cmdDatas.size() == 1, 5000));
		assertEquals(friend.name + "赠送了月饼礼盒×1", ((SysMsg) mc.cmdDatas.elementAt(0)).from);
		host.shot("gifts");
		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30); // closed as that panel closes
		assertTrue(host.waitFor(() -> !u.isGameUI(), 3000));
		talk("管家", 1); // 20002 -> 34111: the home news, in the same panel and in place of the gifts
		// Two news lines replace the single gift entry in the same list.
		assertTrue(host.waitFor(() -> u.igGameMenu == 77 && mc.cmdDatas == mc.gameHome.homeList && mc.cmdDatas.size() == 2, 5000));
		assertEquals("家园等级1级。", ((SysMsg) mc.cmdDatas.elementAt(0)).from);
		assertEquals(friend.name + "来访，留下月饼礼盒×1。", ((SysMsg) mc.cmdDatas.elementAt(1)).from);
		host.shot("news");
	}
}
