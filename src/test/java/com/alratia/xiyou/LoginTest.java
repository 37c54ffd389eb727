package com.alratia.xiyou;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import com.alratia.android.UIActivity;
import com.alratia.android.util.lcdui.Image;
import com.alratia.net.NetDirect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;

import gameserver.Account;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The login jobs, each through the real client against the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class LoginTest {
	private final GameServer server = GameHost.server();
	private GameHost host;

	@After
	public void tearDown() {
		if (host != null) {
			host.close();
		}
	}

	private MainGame game() {
		return host.game().theGame;
	}

	private String username() {
		return host.game().gameMenu.username;
	}

	/**
	 * A start on a phone that has logged in before (the carousel turns only after a first login)
	 * up to the main menu with entry n in front.
	 */
	private void menuAt(int n) throws Exception {
		GameHost.returningUser(true);
		host = GameHost.launch();
		host.turnTo(n);
	}

	/** Opens the login form from menu entry 1 in front. */
	private UIActivity loginForm() {
		host.tapMenu();
		UIActivity form = host.openForm(5000);
		assertNotNull("no login form", form);
		assertEquals(33328, UIActivity.status);
		return form;
	}

	/** Waits for the menu (status 0) showing the tip text. */
	private void awaitTip(String text) {
		assertTrue(game().gameInfo, host.waitFor(() -> ICanvas.igGameStatus == 0 && host.game().isTiShi > 0
				&& text.equals(game().gameInfo), 10000));
	}

	/** Job 1: 登陆 with no account makes a guest and its role and shows the hero on the world map. */
	@Test
	public void guestLoginShowsTheHeroAndARestartSkipsTheMusicQuestion() throws Exception {
		host = GameHost.enterWorld();
		String guest = username();
		assertTrue(guest, guest.startsWith("游客"));
		Account account = server.world().account(guest);
		assertEquals(1, account.roles.size());
		Member hero = game().ogMember;
		assertEquals("游客" + MainGame.UID, hero.ogmName);
		assertEquals(account.roles.get(0).name, hero.ogmName);
		// on screen, inside the ground band the hero walks on
		assertTrue(hero.drawY >= 0 && hero.drawY < ICanvas.ScreenHeight - 50 - MainCanvas.ViewMapY);
		assertTrue(hero.drawX > 0 && hero.drawX < ICanvas.ScreenWidth);
		host.shot("guest-world");
		host.close();

		// After a login the music question is not asked again, and 登陆 takes the saved guest back.
		host = GameHost.launch();
		assertEquals(0, ICanvas.igGameStatus);
		host.tapMenu();
		host.awaitWorld();
		assertEquals(guest, username());
		assertEquals(1, account.roles.size());
	}

	/** Job 2: menu entry 1, account and password in the form; a wrong password gets the server's word. */
	@Test
	public void accountLoginThroughTheForm() throws Exception {
		Account account = server.world().createAccount("lin01", "secret1");
		server.world().createRole(account, "林风", 0, 0);
		menuAt(1);
		UIActivity form = loginForm();
		GameHost.fill(form, "", "secret1");
		host.submit(form);
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());

		GameHost.fill(form, "lin01", "wrong");
		host.submit(form);
		assertTrue(form.isFinishing());
		awaitTip("密码错误，请重新输入。");
		host.shot("wrong-password");
		host.tap(400, 240); // the tip goes

		host.tapMenu();
		host.form("lin01", "secret1");
		host.awaitWorld();
		assertEquals("lin01", username());
		assertEquals("林风", game().ogMember.ogmName);
	}

	/** Job 3: the login form's 注册 opens the register form; the new account logs in and gets a role. */
	@Test
	public void registerFromTheLoginForm() throws Exception {
		int registers = server.received(33329);
		menuAt(1);
		UIActivity login = loginForm();
		Button register = findButton(login.getWindow().getDecorView(), "注册");
		assertNotNull("no 注册 on the login form", register);
		register.performClick();
		assertTrue(login.isFinishing());
		UIActivity form = host.openForm(5000);
		assertNotNull("no register form", form);
		assertEquals(33329, UIActivity.status);
		GameHost.fill(form, "xin01", "pw1234", "pw1243");
		host.submit(form);
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());

		GameHost.fill(form, "xin01", "pw1234", "pw1234");
		host.submit(form);
		host.awaitWorld();
		assertEquals(registers + 1, server.received(33329));
		Account account = server.world().account("xin01");
		assertEquals("pw1234", account.password);
		assertEquals(1, account.roles.size());
		assertEquals(account.roles.get(0).name, game().ogMember.ogmName);
	}

	private static Button findButton(View v, String text) {
		if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
			return (Button) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				Button b = findButton(((ViewGroup) v).getChildAt(i), text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/** Job 4: 选服 on a live session: region, then server; a full server is refused. */
	@Test
	public void chooseRegionAndServer() throws Exception {
		host = GameHost.enterWorld();
		int roles = server.received(33330);
		// back to the main menu through the world's exit dialog, the connection stays
		host.key(KeyEvent.KEYCODE_BACK);
		GameMiss miss = host.game().gamePlaying.gamemiss;
		assertEquals(888, miss.getMissStep());
		assertTrue(host.waitFor(() -> miss.igGameValues >= 0, 5000)); // the dialog holds taps back for ten frames
		int bgX = (ICanvas.ScreenWidth - miss.exit_bg.getWidth()) / 2;
		int bgY = (ICanvas.ScreenHeight - miss.exit_bg.getHeight()) / 2;
		host.tap(bgX + 10 + miss.exit_qd.getWidth() / 2, bgY + miss.exit_bg.getHeight() - 10 - miss.exit_qd.getHeight() / 2);
		assertTrue(host.waitFor(() -> host.game().iCanvas == host.game().gameMenu && ICanvas.igGameStatus == 0, 3000));

		host.turnTo(2);
		host.tapMenu();
		assertTrue(host.waitFor(() -> ICanvas.igGameStatus == 7, 10000));
		host.shot("regions");
		host.tapLine(0);
		assertEquals(8, ICanvas.igGameStatus);
		host.shot("servers");
		host.tapLine(2); // 三区, full
		assertEquals("此服已满员，请选择其他服。", game().gameInfo);
		assertEquals(8, ICanvas.igGameStatus);
		host.shot("server-full");
		host.tap(400, 240); // the message goes, the list comes back
		assertFalse(host.game().gameMenu.PaySucced);
		assertEquals(8, ICanvas.igGameStatus);
		host.tapLine(1);
		host.awaitWorld();
		assertEquals(roles + 1, server.received(33330));
		assertEquals("本地大区二区 水帘洞", game().nowSvrName);
	}

	/** Job 5: an account with two roles gets the role list; the chosen role enters with 55551. */
	@Test
	public void roleListEntersTheChosenRole() throws Exception {
		menuAt(1);
		host.tapMenu();
		host.form("demo", "demo123");
		assertTrue(host.waitFor(() -> ICanvas.igGameStatus == 100, 10000));
		assertEquals(2, MainGame.roleId.length);
		host.shot("roles");
		host.tapLine(1);
		host.awaitWorld();
		assertEquals("紫霞", game().ogMember.ogmName);
		assertEquals(1, game().ogMember.ogmSex);
	}

	/**
	 * Job 6: the guide points a guest at the task list, whose first task (guide step 9) asks for
	 * the profile; closing the list opens the form, and 33132 saves nickname, sex, account and
	 * password.
	 */
	@Test
	public void guestProfileWhenTheGuideAsksForIt() throws Exception {
		host = GameHost.enterWorld();
		Account account = server.world().account(username());
		GamePlaying world = host.game().gamePlaying;
		GameUI ui = world.gameui;
		host.tap(ICanvas.ScreenWidth - 20, ICanvas.ScreenHeight - 20); // the task icon
		assertTrue(host.waitFor(() -> ui.igGameMenu == 41 && world.gamemiss.ifYinDao, 10000));
		assertEquals(9, host.game().npcAssignment.tecID);
		host.waitMs(1000);
		host.shot("profile-guide");
		host.closeGuide();
		int x = (ICanvas.ScreenWidth - ui.ui_back.getWidth() >> 1) + ui.ui_back.getWidth() - 25;
		host.tap(x, (ICanvas.ScreenHeight - ui.ui_back.getHeight() >> 1) + 25); // the list's close
		UIActivity form = host.openForm(5000);
		assertNotNull("no profile form", form);
		assertEquals(2, UIActivity.status);
		GameHost.fill(form, "", "xiaoyao01", "pw77", "pw77");
		host.submit(form);
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());

		GameHost.fill(form, "逍遥", "xiaoyao01", "pw77", "pw77");
		((RadioButton) form.findViewById(com.alratia.xmcs.R.id.RadioButton_female)).setChecked(true);
		host.submit(form);
		assertTrue(host.waitFor(() -> server.world().account("xiaoyao01") == account, 10000));
		assertEquals("pw77", account.password);
		assertEquals("逍遥", account.roles.get(0).name);
		assertEquals(0, account.roles.get(0).sex);
		assertTrue(host.waitFor(() -> "逍遥".equals(game().ogMember.ogmName), 5000));
		assertTrue(host.waitFor(() -> ui.igGameMenu == 41 && host.game().MissLiLian.size() > 0   // 2281: the task list opens, the task done
				&& ((Assignment) host.game().MissLiLian.elementAt(0)).Misstype == 0, 10000));
		assertEquals("完善资料", ((Assignment) host.game().MissLiLian.elementAt(0)).missTitile);
		assertEquals("xiaoyao01", username());
		assertTrue(host.waitFor(host::inWorld, 5000));
		host.close();

		// the phone keeps the new account: 登陆 after a restart uses it
		host = GameHost.launch();
		host.tapMenu();
		host.awaitWorld();
		assertEquals("xiaoyao01", username());
		assertEquals("逍遥", game().ogMember.ogmName);
	}

	/** Job 7: the first login fetches and unpacks the resource pack; a second login skips it. */
	@Test
	public void resourceUpdateOnceThenSkipped() throws Exception {
		int downloads = server.packDownloads();
		host = GameHost.enterWorld();
		assertTrue(server.packDownloads() > downloads);
		File moca = new File(ICanvas.moca);
		try (DataInputStream info = new DataInputStream(new FileInputStream(new File(moca, "update.info")))) {
			assertEquals(GameServer.PACK_VERSION, info.readInt());
		}
		for (String name : new String[] { "background1", "zacao", "chong", "yugan0", "yugou0", "pet_1", "magic_0", "shen0_0" }) {
			assertTrue(name, new File(moca, "png/" + name + ".png").isFile());
		}
		assertEquals(24, Image.createImage("/zacao.png").getWidth()); // the game loads it from the pack
		host.close();

		downloads = server.packDownloads();
		host = GameHost.launch();
		host.tapMenu();
		host.awaitWorld();
		assertEquals(downloads, server.packDownloads());
	}

	/**
	 * Job 8: the server drops the player (891, 890, 900 with its text, or closes without a word):
	 * the client says so, and a tap logs back in (33330, 55551) to the world map.
	 */
	@Test
	public void droppedConnectionTellsAndATapReconnects() throws Exception {
		host = GameHost.enterWorld();
		String maintenance = "服务器维护中，请稍候再登录。";
		Object[][] drops = { { 891, "网络连接断开，请点击屏幕重新连接" }, { 890, "网络异常断开,请稍候再登录。" },
				{ 900, maintenance }, { 0, "网络连接断开，请点击屏幕重新连接" } };
		for (Object[] drop : drops) {
			int cmd = (Integer) drop[0];
			int roles = server.received(33330), enters = server.received(55551);
			if (cmd == 0) {
				server.dropAll();
			} else {
				server.kick(cmd, maintenance);
			}
			// the network thread sets the text, then the status
			assertTrue("for " + cmd + ": " + ICanvas.igGameStatus + " " + game().gameInfo,
					host.waitFor(() -> ICanvas.igGameStatus == 126 && drop[1].equals(game().gameInfo), 20000));
			host.shot("dropped-" + cmd);
			host.tap(400, 240);
			host.awaitWorld();
			assertEquals(roles + 1, server.received(33330));
			assertEquals(enters + 1, server.received(55551));
		}
	}

	/** Job 9: after three quiet minutes the client sends the heartbeat 666; the answer keeps it in the world. */
	@Test
	public void heartbeatIsAnswered() throws Exception {
		host = GameHost.enterWorld();
		int beats = server.received(666), roles = server.received(33330);
		Field lastSend = NetDirect.class.getDeclaredField("starttime");
		lastSend.setAccessible(true);
		lastSend.setLong(game().netData, System.currentTimeMillis() - 181000); // three minutes pass
		assertTrue(host.waitFor(() -> server.received(666) > beats, 5000));
		host.waitMs(1000);
		assertTrue(host.inWorld());
		assertEquals(roles, server.received(33330)); // no reconnect
	}
}
