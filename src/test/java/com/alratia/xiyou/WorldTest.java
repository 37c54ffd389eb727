package com.alratia.xiyou;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameserver.Account;
import gameserver.GameServer;
import gameserver.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The world from the world map, through the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class WorldTest {
	GameHost host;

	@After
	public void tearDown() {
		if (host != null) {
			host.close();
		}
	}

	GamePlaying play() {
		return host.game().gamePlaying;
	}

	Member me() {
		return host.game().theGame.ogMember;
	}

	Player serverMe() {
		return GameHost.server().world().player(me().ogmUID);
	}

	/** Enters the world and taps the welcome text away. */
	void enter() throws Exception {
		host = GameHost.enterWorld();
		assertTrue(host.dismissGuide());
	}

	/** Another player on a plain socket: the demo account's first role entering the town. */
	static final class Rival implements AutoCloseable {
		final Socket socket;
		final DataOutputStream out;
		final int id;

		Rival() throws IOException {
			Account a = GameHost.server().world().account("demo");
			id = a.roles.get(0).id;
			socket = new Socket(GameServer.HOST, GameHost.server().port());
			out = new DataOutputStream(socket.getOutputStream());
			send(55551, a.uid, 0, "", "", id, (short) 0, (byte) 0);
			send(33075, (byte) 0, (short) -99, (byte) 0);
		}

		/** A plain frame: length, session, cmd, then the fields (Integer, Short, Byte, String). */
		void send(int cmd, Object... fields) throws IOException {
			java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(b);
			for (Object f : fields) {
				if (f instanceof Integer) d.writeInt((Integer) f);
				else if (f instanceof Short) d.writeShort((Short) f);
				else if (f instanceof Byte) d.writeByte((Byte) f);
				else d.writeUTF((String) f);
			}
			out.writeShort(b.size() + 8);
			out.writeInt(-1);
			out.writeInt(cmd);
			b.writeTo(out);
			out.flush();
		}

		@Override
		public void close() throws IOException {
			socket.close();
		}
	}

	private Member other(int id) {
		return host.game().theGame.getMember(play().V_Player, id);
	}

	@Test
	public void walkAndSeeOthersWalkAndLeave() throws Exception {
		enter();
		host.tap(600, MainCanvas.ViewMapY + 120);
		assertTrue(host.waitFor(() -> me().moveX > 560, 5000));
		host.shot("walked");

		int rivalId;
		try (Rival rival = new Rival()) {
			rivalId = rival.id;
			assertTrue(host.waitFor(() -> other(rival.id) != null, 3000));
			Member m = other(rival.id);
			assertTrue(play().all_Element.contains(m));
			rival.send(34077, (byte) 2);
			rival.send(34078, (byte) 2, (short) 700, (short) 120);
			assertTrue(host.waitFor(() -> m.newX == 700 && m.newY == 120, 3000));
			rival.send(33089, (short) 300, (short) 100);
			assertTrue(host.waitFor(() -> m.newX == 300, 3000));
			// with a player near, the hero's position goes to the server (33089)
			assertTrue(host.waitFor(() -> serverMe().x == me().moveX && serverMe().y == me().drawY, 5000));
			host.shot("others");
		}
		assertTrue(host.waitFor(() -> play().V_Player.isEmpty(), 3000));
		for (Object o : play().all_Element) {
			assertFalse(((Member) o).ogmUID == rivalId);
		}
	}

	MainGame theGame() {
		return host.game().theGame;
	}

	/** Taps the quick-bar slot i. */
	void quickBar(int i) {
		int w = play().kuaijie[0].img.getWidth(), h = play().kuaijie[0].img.getHeight();
		host.tap(host.game().iconNum + 137 + w * i + w / 2, ICanvas.ScreenHeight - h / 2);
	}

	/** Walks right (taps at the right edge, below the NPCs) to the first portal, taps it, and waits for map `to`. */
	void walkRightTo(int to) {
		assertTrue(host.waitFor(() -> {
			Member gate = host.game().M_GoMap[0];
			if (theGame().toMap == to && ICanvas.igGameStatus == 68) {
				return true;
			} else if (gate.drawX < ICanvas.ScreenWidth - 20) {
				host.tap(gate.drawX, MainCanvas.ViewMapY + gate.drawY);
			} else {
				host.tap(ICanvas.ScreenWidth - 20, MainCanvas.ViewMapY + 185);
			}
			return false;
		}, 60000));
	}

	/** Taps the member with this uid on the map. */
	void tapMember(int uid) {
		for (Object o : play().all_Element) {
			Member m = (Member) o;
			if (m.ogmUID == uid) {
				host.tap(m.drawX, MainCanvas.ViewMapY + m.drawY - 20);
				return;
			}
		}
		throw new AssertionError("no member " + uid);
	}

	/** Taps row i of the open NPC dialog's option list. */
	private void option(int i) {
		AdapteClip ac = host.game().ac;
		int rowH = play().gameui.frame_unselect.getHeight();
		host.tap(ac.clip_X + 20, ac.clip_Y + ac.v_Y + i * rowH + rowH / 2);
	}

	/** Taps the message pop-up away. */
	void dismissPopup() {
		assertTrue(host.waitFor(() -> {
			if (play().gamePopUp.isGameUI()) {
				host.tap(ICanvas.ScreenWidth / 2, ICanvas.ScreenHeight / 2);
			}
			return !play().gamePopUp.isGameUI();
		}, 3000));
	}

	@Test
	public void portalReturnToCityRestAndForcedMove() throws Exception {
		enter();
		Member me = me();
		// 回城术 in town is refused by the client: nothing is sent
		quickBar(0);
		host.waitMs(500);
		assertEquals(0, theGame().toMap);
		assertEquals(me.meMaxMP, me.meMP);

		walkRightTo(100);
		assertEquals(100, serverMe().mapId);
		assertTrue(host.waitFor(() -> play().Monster.size() == 6, 3000));
		host.shot("field");

		quickBar(0);
		assertTrue(host.waitFor(() -> theGame().toMap == 0 && ICanvas.igGameStatus == 68, 5000));
		assertEquals(0, serverMe().mapId);
		assertEquals(me().meMaxMP - 10, me().meMP);

		// the inn keeper: 55176 gives the options; 休息 (318) sends 33374 and restores MP
		tapMember(1);
		assertTrue(host.waitFor(() -> play().gameui.igGameMenu == 123, 5000));
		assertEquals("休息", host.game().taskMenu.elementAt(0));
		host.shot("npc");
		option(0);
		assertTrue(host.waitFor(() -> me().meMP == me().meMaxMP && ICanvas.igGameStatus == 68, 5000));
		assertEquals(55, play().gamePopUp.igGameMenu);
		assertEquals("休息完毕，气血和法力已恢复。", theGame().gameInfo);
		host.shot("rested");
		dismissPopup();
		// resting again at full strength is refused by the client
		if (play().gameui.igGameMenu != 123) {
			tapMember(1);
			assertTrue(host.waitFor(() -> play().gameui.igGameMenu == 123, 5000));
		}
		option(0);
		assertTrue(host.waitFor(() -> play().gamePopUp.igGameMenu == 55, 3000));
		assertEquals("状态已满，不需要休息！", theGame().gameInfo);

		// a move forced by the server (4810)
		GameHost.server().teleport(me().ogmUID, 0, 100);
		assertTrue(host.waitFor(() -> theGame().toMap == 100 && ICanvas.igGameStatus == 68, 5000));
		assertEquals(100, serverMe().mapId);
	}

	@Test
	public void returnToCityInACopyAsksFirst() throws Exception {
		enter();
		GameHost.server().teleport(me().ogmUID, 1, 0); // into the copy 黑风洞
		assertTrue(host.waitFor(() -> theGame().copyType == 1 && ICanvas.igGameStatus == 68, 5000));
		GamePopUpMenu pop = play().gamePopUp;
		quickBar(0); // 回城术: pop 1043 asks first
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1043, 3000));
		host.waitMs(300);
		host.shot("copy_return");
		host.tap(pop.t_p_R_X + 32, pop.t_p_R_Y + 16); // 返回: nothing is sent
		assertTrue(host.waitFor(() -> !pop.isGameUI(), 3000));
		assertEquals(1, serverMe().copyType);
		quickBar(0);
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1043, 3000));
		host.waitMs(300);
		host.tap(pop.t_p_L_X + 32, pop.t_p_L_Y + 16); // 确定 -> 33075 toMap -99
		assertTrue(host.waitFor(() -> theGame().copyType == 0 && theGame().toMap == 0 && ICanvas.igGameStatus == 68, 5000));
		assertEquals(0, serverMe().copyType);
		assertEquals(me().meMaxMP - 10, me().meMP);
	}

	/** Opens the task list's daily tab and taps 寻访 on row i, whose target lies in copyType (MissionTest shows the panel). */
	void seekDaily(int i, int copyType) {
		MainCanvas mc = host.game();
		GameUI ui = play().gameui;
		host.tap(ICanvas.ScreenWidth - 5, ICanvas.ScreenHeight - 5);
		assertTrue(host.waitFor(() -> ui.igGameMenu == 41 && mc.npcAssignment != null && ICanvas.igGameStatus == 68, 5000));
		host.waitMs(500);
		int x0 = (ICanvas.ScreenWidth - ui.ui_back.getWidth()) / 2, y0 = (ICanvas.ScreenHeight - ui.ui_back.getHeight()) / 2;
		host.tap(x0 + 12 + ui.rw_choice[1].getWidth() * 3 / 2, y0 + 30 + ui.rw_choice[1].getHeight() / 2);
		assertTrue(host.waitFor(() -> mc.MissV == mc.MissMeiRi && mc.MissMeiRi.size() == 3, 5000));
		host.waitMs(500); // the list is set up when first drawn
		new InGame(host).row(mc.ac, i);
		Assignment a = (Assignment) mc.MissV.elementAt(i); // 55034 fills in the target
		assertTrue(host.waitFor(() -> a.findType == 0 && a.copyType == copyType && ICanvas.igGameStatus == 68, 5000));
		host.waitMs(500);
		host.tap(x0 + 7 + ui.rw_choice[0].getWidth() * 3 + ui.rw_ms.getWidth() - ui.rw_xl.getWidth() / 2,
				y0 + 32 + ui.rw_ms.getHeight() + 10 + ui.rw_xl.getHeight() / 2);
	}

	@Test
	public void seekTaskTargetsOnTheMapFromACopyAndAtHome() throws Exception {
		enter();
		Player sp = serverMe();
		sp.tasks.removeIf(t -> t.title.equals("完善资料"));
		Player.Task farm = new Player.Task(9001, 1, "照料农田", "回家园翻地。", 0, 1, 100);
		farm.copyType = -2; // the target is the farm
		sp.tasks.add(farm);
		Player.Task visit = new Player.Task(9002, 1, "拜见城隍", "去城隍处点卯。", 0, 1, 100);
		visit.x = 750; // where the town crier stands
		visit.y = 140;
		sp.tasks.add(visit);

		seekDaily(2, 0); // on this map: walk to the NPC there and talk
		assertTrue(host.waitFor(() -> play().gameui.igGameMenu == 123 && "点卯".equals(host.game().taskMenu.elementAt(0)), 8000));
		option(0); // 点卯
		assertTrue(host.waitFor(() -> host.game().isTiShi > 0, 5000));
		host.tap(400, 240);
		GameHost.server().teleport(me().ogmUID, 1, 0);
		assertTrue(host.waitFor(() -> theGame().copyType == 1 && ICanvas.igGameStatus == 68, 5000));

		seekDaily(0, 0); // in a copy, pop 1043 asks before leaving it
		GamePopUpMenu pop = play().gamePopUp;
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1043, 3000));
		host.waitMs(300);
		host.tap(pop.t_p_L_X + 32, pop.t_p_L_Y + 16);
		assertTrue(host.waitFor(() -> theGame().toMap == 100 && theGame().copyType == 0 && ICanvas.igGameStatus == 68, 5000));
		assertEquals(100, sp.mapId);

		seekDaily(1, -2); // findMap -2: the farm (34075)
		assertTrue(host.waitFor(() -> ICanvas.igGameStatus == 67 && host.game().iCanvas == host.game().gameHome, 5000));
		host.shot("seek_farm");
	}
}
