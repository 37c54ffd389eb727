package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Character jobs through the real client and the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class CharacterTest {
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

	private GameUI ui() {
		return play().gameui;
	}

	private void enter() throws Exception {
		host = enterWorld();
	}

	/** Enters the world and taps away the tutorial text. */
	static GameHost enterWorld() throws Exception {
		GameHost host = GameHost.enterWorld();
		assertTrue(host.dismissGuide());
		return host;
	}

	private void openAttributes() {
		openAttributes(host);
	}

	/** Taps the avatar and waits for the attribute panel (UI 49). */
	static void openAttributes(GameHost host) {
		GamePlaying play = host.game().gamePlaying;
		host.tap(play.touBj.getWidth() / 2, play.touBj.getHeight() / 2);
		assertTrue(host.waitFor(() -> play.gameui.igGameMenu == 49, 3000));
	}

	/** Taps entry i of the bottom menu, reached through the top bar of the attribute panel (pop 129). */
	static void menu(GameHost host, int i) {
		openAttributes(host);
		GamePlaying play = host.game().gamePlaying;
		GamePopUpMenu pop = play.gamePopUp;
		host.tap(ICanvas.ScreenWidth / 2, ICanvas.m_b_Y_0 + 20);
		assertTrue(host.waitFor(() -> pop.igGameMenu == 129 && ICanvas.isWhole, 3000));
		Image bar = play.ui_maindown, strip = play.top_Menu;
		int w = strip.getWidth() / 15;
		host.tap(ICanvas.m_b_X_0 + (ICanvas.m_b_W_0 - bar.getWidth()) / 2 + 50 + pop.v_X + w * i + w / 2,
				ICanvas.m_b_Y_0 + 5 + strip.getHeight() / 2);
	}

	/** A private field of the game, read as the code that draws it does. */
	static Object field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static void tap(GameHost host, MyBottom b) {
		host.tap(b.imgX + b.img.getWidth() / 2, b.imgY + b.img.getHeight() / 2);
	}

	@Test
	public void attributesAndPoints() throws Exception {
		enter();
		MainGame game = host.game().theGame;
		Member me = game.ogMember;
		int strength = me.strength, points = game.points;
		assertEquals(5, points);
		openAttributes();
		host.shot("attributes");

		// "+" next to the free points opens the allocation popup (1027).
		GameUI u = ui();
		host.tap(ICanvas.m_b_X_0 + u.m_b_X_600400 + 284 + 5,
				ICanvas.m_b_Y_0 + 236 + (ICanvas.fontHeight + 4) * 2 - u.pointMove_Y + 5);
		GamePopUpMenu pop = play().gamePopUp;
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1027, 3000));
		Image[] text = (Image[]) field(pop, "common_text");
		MyBottom row = pop.m_MyBotton[4];
		for (int i = 0; i <= points; i++) { // one more than there are points: no free points left
			host.tap(row.imgX + text[4].getWidth() + 96 + 5, row.imgY + 5);
		}
		assertEquals(points, host.game().addStrength);
		assertEquals(0, ICanvas.s_Number);
		host.shot("points");
		tap(host, pop.m_MyBotton[1]);
		assertTrue(host.waitFor(() -> me.strength == strength + points, 5000));
		assertEquals(0, game.points);
		assertEquals(0, host.game().addStrength);
	}

	/** Taps button i (0 attributes, 1 skills, 2 titles) down the right edge of UI 49. */
	private void tabButton(int i) {
		Image b = ui().ui_Images[5];
		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - b.getWidth() / 2 - 8,
				ICanvas.m_b_Y_0 + 58 + b.getHeight() * i + b.getHeight() / 2);
	}

	private void tap(int[] box) {
		host.tap(box[0] + box[2] / 2, box[1] + box[3] / 2);
	}

	private void message(String text) {
		message(host, text);
	}

	/** Waits for the message popup (55), checks its text and taps it away. */
	static void message(GameHost host, String text) {
		GamePopUpMenu pop = host.game().gamePlaying.gamePopUp;
		assertTrue(host.waitFor(() -> pop.igGameMenu == 55, 5000));
		assertEquals(text, host.game().theGame.gameInfo);
		host.tap(400, 240);
		assertTrue(host.waitFor(() -> !pop.isGameUI(), 2000));
	}

	@Test
	public void skillsAndTitles() throws Exception {
		enter();
		MainCanvas mc = host.game();
		openAttributes();
		tabButton(1);
		assertTrue(host.waitFor(() -> ui().igGameMenu == 78, 5000));
		assertEquals("金刚护体", mc.magic[0][1].EquipName);
		assertEquals(0, mc.magic[0][1].level);
		host.shot("skills");

		// Select the unlearned skill, upgrade it: learnt (push 2362 puts it on slot 6).
		MyBottom row = ui().skillBotton[0];
		host.tap(row.imgX + row.imgWidth - 4 + row.imgWidth / 2, row.imgY + row.imgHeight / 2);
		assertEquals(1, mc.index_line);
		tap(ui().images_layout[4]);
		message("该技能升级成功！");
		assertEquals(1, mc.magic[0][1].level);
		assertEquals(1102, ((Magic) mc.magicVectors.elementAt(6)).EquipUID);
		tap(ui().images_layout[4]); // no skill points left
		message("技能点不足，无法升级。");
		assertEquals(1, mc.magic[0][1].level);

		// Put it on quick-bar slot 1 (pop 1024).
		tap(ui().images_layout[5]);
		GamePopUpMenu pop = play().gamePopUp;
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1024, 3000));
		MyBottom slot = pop.m_MyBotton[1];
		host.tap(slot.imgX + slot.img.getWidth() * 3 / 2, slot.imgY + slot.img.getHeight() / 2);
		message("设置成功！");
		assertEquals(1102, ((Magic) mc.magicVectors.elementAt(1)).EquipUID);
		assertEquals(2, mc.magicType[1]);

		// Titles: from the skill panel's side buttons to UI 1052, wear the first title.
		tap(new int[] { ui().images_layout[6][0], ui().images_layout[6][1] + ui().images_layout[6][3] * 2,
				ui().images_layout[6][2], ui().images_layout[6][3] });
		assertTrue(host.waitFor(() -> ui().igGameMenu == 1052, 5000));
		assertEquals("初出茅庐", mc.playerTitle[0]);
		host.shot("titles");
		GameUI u = ui();
		int zoom = ICanvas.ScreenWidth > 480 ? 300 : 240;
		int wearX = (ICanvas.ScreenWidth - u.ui_back.getWidth() >> 1) + zoom + u.ui_Images[2].getWidth() - u.ui_Images[3].getWidth();
		int wearY = (ICanvas.ScreenHeight - u.ui_back.getHeight() >> 1) + 32 + 10 + u.ui_Images[2].getHeight() + 5;
		int[] wear = { wearX, wearY, u.ui_Images[3].getWidth(), u.ui_Images[3].getHeight() };
		tap(wear);
		message("更换称号成功！");
		assertEquals("初出茅庐", mc.theGame.ogMember.titleName);
		tap(wear); // the title is already worn
		message("此称号正在使用！");
	}

	@Test
	public void formation() throws Exception {
		enter();
		MainGame game = host.game().theGame;
		int money = game.money;
		menu(host, 7); // generals and formations: 33303 -> UI 97
		assertTrue(host.waitFor(() -> ui().igGameMenu == 97, 5000));
		Member f = (Member) game.zhenfaVc.elementAt(0);
		assertEquals("天地阵", f.ogmName);
		assertEquals(4, f.ogmType);
		host.shot("formations");

		// 结阵 on a formation not learned yet shows what learning costs (33310); learn it (33309).
		GameUI u = ui();
		Image form = u.ui_Images[4];
		int[] formBox = { ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 33 - form.getWidth(),
				ICanvas.m_b_Y_0 + ICanvas.m_b_H_0 - 15 - form.getHeight(), form.getWidth(), form.getHeight() };
		tap(formBox);
		assertTrue(host.waitFor(() -> ui().gameMenuSubStatus == 2, 5000));
		assertEquals("学习天地阵需要500铜钱，效果：攻击+5%。", game.gameInfo);
		Image dialog = host.game().dikuangimg, learn = u.ui_Images[15];
		host.tap((ICanvas.ScreenWidth - dialog.getWidth()) / 2 + 10 + learn.getWidth() / 2,
				(ICanvas.ScreenHeight + dialog.getHeight()) / 2 - 15 - learn.getHeight() / 2);
		message("学会了天地阵！");
		assertEquals(money - 500, game.money);
		assertEquals(1, f.ogmType);

		tap(formBox); // 结阵 with its friend's slot empty
		message("请先选择好友结阵！");

		// Its slot: the friends in a sect (33305); the first takes the slot (33307).
		Image row = u.ui_Images[2], slot = u.ui_Images[9];
		int fh = ICanvas.font.getHeight();
		int[] slotBox = { ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 20 - row.getWidth() + (row.getWidth() - slot.getWidth() * 3) / 4,
				ICanvas.m_b_Y_0 + ICanvas.m_b_H_0 - 15 - form.getHeight() - row.getHeight() + fh + 10 + u.UI_height * (fh + 4), slot.getWidth(), slot.getHeight() };
		tap(slotBox);
		assertTrue(host.waitFor(() -> ui().gameMenuSubStatus == 1, 5000));
		assertEquals("青云", ((OMember) host.game().cmdDatas.elementAt(0)).ogmName);
		AdapteClip list = host.game().ac1;
		host.tap(list.clip_X + 10, list.clip_Y + list.v_Y + list.unselect.getHeight() / 2);
		message("青云加入了天地阵。");
		assertTrue(((Member) f.HeroMagic.elementAt(0)).touxiang != null);

		tap(formBox); // 结阵: the formation is in use (33311) for an hour
		message("天地阵结阵成功！");
		assertEquals(2, f.ogmType);
		assertEquals(3600, f.expMin, 5);
		assertEquals(1, game.ogMember.member_buff[4]);

		// Its friend slots cannot be changed while it is in use.
		tap(slotBox);
		message("该阵法已在使用中！");

		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30); // close the panel
		assertTrue(host.waitFor(() -> ui().igGameMenu != 97, 3000));
		menu(host, 7); // the list again (33303): in use, its time left and its friend's portrait
		assertTrue(host.waitFor(() -> game.zhenfaVc.size() == 2 && game.zhenfaVc.elementAt(0) != f, 5000));
		Member again = (Member) game.zhenfaVc.elementAt(0);
		assertEquals(2, again.ogmType);
		assertEquals(3600, again.expMin, 10);
		assertTrue(((Member) again.HeroMagic.elementAt(0)).touxiang != null);
		host.shot("formation-in-use");
	}

	@Test
	public void viewFriend() throws Exception {
		enter();
		menu(host, 2); // friends: 34004 -> UI 48
		assertTrue(host.waitFor(() -> ui().igGameMenu == 48, 5000));
		int[] b = ui().images_layout[0];
		host.tap(b[0] + b[2] + 3 + b[2] / 2, b[1] + b[3] / 2); // view the selected friend (33308 -> UI 46)
		assertTrue(host.waitFor(() -> ui().igGameMenu == 46, 5000));
		Member friend = host.game().playerMember;
		assertEquals("名字：青云", friend.playerInfo.elementAt(0));
		assertEquals("桃木剑", ((Goods) friend.bodyEquip.elementAt(0)).EquipName);
		host.shot("friend");

		// Their weapon slot: the piece's details open in the panel's popup, its close button shuts it.
		GameUI u = ui();
		int slotW = u.ui_Images[6].getWidth() / host.game().index.length;
		host.tap(ICanvas.m_b_X_0 + 24 + u.ui_Images[0].getWidth() + 11 + slotW / 2,
				ICanvas.m_b_Y_0 + 72 + u.ui_Images[6].getHeight() / 2);
		assertEquals(1, u.gameMenuSubStatus);
		assertEquals("种类：武器    使用限制：1级    攻击+5", host.game().theGame.bagGoods.EquipDescribe);
		host.shot("friend-weapon");
		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 15 - u.ui_Images[8].getWidth() / 2, ICanvas.m_b_Y_0 + 52 + 5);
		assertEquals(0, u.gameMenuSubStatus);
	}
}
