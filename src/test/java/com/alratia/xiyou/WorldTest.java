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

/** The world (jobs.md §B) from the world map, through the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class WorldTest {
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

	private Member me() {
		return host.game().theGame.ogMember;
	}

	private Player serverMe() {
		return GameHost.server().world().player(me().ogmUID);
	}

	/** Enters the world and taps the welcome text away. */
	private void enter() throws Exception {
		host = GameHost.enterWorld();
		assertTrue(host.waitFor(() -> {
			host.tap(400, 200);
			return !play().gamemiss.ifYinDao;
		}, 5000));
		// the guide's next step holds taps back for ten frames
		assertTrue(host.waitFor(() -> play().gamemiss.igGameValues >= 0, 3000));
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
}
