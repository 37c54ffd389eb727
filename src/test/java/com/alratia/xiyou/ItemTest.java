package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameserver.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Item jobs through the real client and the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class ItemTest {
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

	private Goods bagItem(int i) {
		return (Goods) host.game().theGame.ogMember.HeroEquiment.elementAt(i);
	}

	/** Opens the bag (34032 -> UI 52) from the bottom menu's entry 0. */
	static void openBag(GameHost host) {
		CharacterTest.menu(host, 0);
		assertTrue(host.waitFor(() -> host.game().gamePlaying.gameui.igGameMenu == 52, 5000));
	}

	/** Taps bag cell i of UI 52. */
	static void cell(GameHost host, int i) {
		GameUI u = host.game().gamePlaying.gameui;
		int w = u.bagdi.getWidth(), h = u.bagdi.getHeight();
		host.tap(u.x + i % u.clip_w_boxNumber * (u.cellW + w) + w / 2,
				u.y + i / u.clip_w_boxNumber * (u.cellW + h) + u.pointMove_Y + h / 2);
		assertEquals(i, u.e_select_index);
	}

	/** Taps the bag's side button i (0 use, 1 compare, 2 quick bar, 3 sell). */
	static void action(GameHost host, int i) {
		GameUI u = host.game().gamePlaying.gameui;
		Image slot = u.ui_Images[2], icon = u.ui_Images[3];
		host.tap(ICanvas.m_b_X_0 + 17 + ICanvas.box_Clip_W + (slot.getWidth() - icon.getWidth()) / 2 + slot.getWidth() / 2,
				ICanvas.m_b_Y_0 + 71 - (200 - ICanvas.box_Clip_H) / 2 + (slot.getHeight() - 8) * i
						+ (slot.getHeight() - icon.getHeight()) / 2 + slot.getHeight() / 2);
	}

	/** Taps the left (confirm) button of the open two-button popup. */
	private void confirm() {
		GamePopUpMenu pop = play().gamePopUp;
		host.tap(pop.t_p_L_X + 32, pop.t_p_L_Y + 16);
	}

	@Test
	public void bagUseSellResetAndEquip() throws Exception {
		host = CharacterTest.enterWorld();
		MainGame game = host.game().theGame;
		openBag(host);
		assertEquals(5, game.ogMember.HeroEquiment.size());
		cell(host, 0); // the potion: its description comes with 35032
		assertTrue(host.waitFor(() -> bagItem(0).EquipDescribe.startsWith("恢复50点气血"), 3000));
		host.shot("bag");

		action(host, 0); // use
		CharacterTest.message(host, "使用成功!");
		assertEquals(2, bagItem(0).EquipNum);
		action(host, 0); // again at once: the potion is cooling down
		host.waitMs(500);
		assertEquals(2, bagItem(0).EquipNum);
		assertTrue(!play().gamePopUp.isGameUI());

		int money = game.money;
		action(host, 3); // sell one (pop 1025 starts the count at 1)
		assertTrue(host.waitFor(() -> play().gamePopUp.igGameMenu == 1025, 3000));
		confirm();
		assertTrue(host.waitFor(() -> game.money == money + 10, 5000));
		assertEquals(1, bagItem(0).EquipNum);
		CharacterTest.message(host, "出售成功,获得了<910>");

		cell(host, 1); // the reset item, which may not be sold
		action(host, 3);
		assertTrue(host.waitFor(() -> play().gamePopUp.igGameMenu == 1025, 3000));
		confirm();
		CharacterTest.message(host, "此物品不可出售!");

		action(host, 0); // use it: pop 1054 asks, 33064 resets the points
		assertTrue(host.waitFor(() -> play().gamePopUp.igGameMenu == 1054, 3000));
		confirm();
		CharacterTest.message(host, "属性点重新分配成功");
		assertEquals(4, game.ogMember.HeroEquiment.size());
		assertEquals(5, game.points);

		// The bag's equipment button: own worn equipment (34031 -> UI 46).
		Image b = play().gameui.ui_Images[5];
		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 42 - b.getWidth() / 2,
				ICanvas.m_b_Y_0 + ICanvas.m_b_H_0 - 14 - b.getHeight() / 2);
		assertTrue(host.waitFor(() -> play().gameui.igGameMenu == 46, 5000));
		assertEquals("桃木剑", ((Goods) game.ogMember.bodyEquip.elementAt(0)).EquipName);
		assertEquals(0, game.ogMember.wuqiType);

		// Select the weapon slot (its description comes with 35032) and take it off (33090).
		GameUI u = play().gameui;
		int slotW = u.ui_Images[6].getWidth() / host.game().index.length;
		host.tap(ICanvas.m_b_X_0 + 24 + u.ui_Images[0].getWidth() + 11 + slotW / 2,
				ICanvas.m_b_Y_0 + 72 + u.ui_Images[6].getHeight() / 2);
		assertTrue(host.waitFor(() -> game.bagGoods.EquipDescribe.endsWith("攻击+5"), 3000));
		host.shot("equipment");
		Image off = u.ui_Images[1];
		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 15 - u.ui_Images[5].getWidth() - off.getWidth() / 2,
				ICanvas.m_b_Y_0 + 52 + u.ui_Images[5].getHeight() - off.getHeight() - 5 + off.getHeight() / 2);
		assertTrue(host.waitFor(() -> game.ogMember.bodyEquip.isEmpty(), 5000));
		assertEquals(-1, game.ogMember.wuqiType);
		assertEquals("桃木剑", bagItem(4).EquipName);

		// Back to the bag (34032 -> UI 52): compare and wear (33091, 34090).
		Image bag = u.ui_Images[3];
		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 42 - bag.getWidth() / 2,
				ICanvas.m_b_Y_0 + ICanvas.m_b_H_0 - 14 - bag.getHeight() / 2);
		assertTrue(host.waitFor(() -> play().gameui.igGameMenu == 52, 5000));
		assertEquals(5, game.ogMember.HeroEquiment.size());
		cell(host, 0);
		action(host, 1); // the potion is no equipment
		CharacterTest.message(host, "选择装备再来比较吧！");
		cell(host, 4);
		action(host, 0);
		CharacterTest.message(host, "装备成功!");
		assertEquals("桃木剑", ((Goods) game.ogMember.bodyEquip.elementAt(0)).EquipName);
		assertEquals(0, game.ogMember.wuqiType);
		assertEquals(4, game.ogMember.HeroEquiment.size());
		cell(host, 1);
		assertEquals("青铜剑", bagItem(1).EquipName);
		action(host, 1);
		CharacterTest.message(host, "青铜剑：种类：武器    使用限制：1级    攻击+12；当前 桃木剑：种类：武器    使用限制：1级    攻击+5");
		action(host, 0); // the worn sword comes back to the bag
		CharacterTest.message(host, "装备成功!");
		assertEquals("青铜剑", ((Goods) game.ogMember.bodyEquip.elementAt(0)).EquipName);
		assertEquals("桃木剑", bagItem(3).EquipName);
	}

	/** Scrolls the bag to its end and taps the expand cell after the last slot (33815 -> pop 1038). */
	private void expandCell() {
		GameUI u = play().gameui;
		for (int k = 0; k < 6 && -u.pointMove_Y < u.exx_clll_H; k++) {
			host.drag(u.setx + 20, u.sety + u.seth - 5, u.setx + 20, u.sety + 5);
		}
		int i = u.max - 1, w = u.bagdi.getWidth(), h = u.bagdi.getHeight();
		host.tap(u.x + i % u.clip_w_boxNumber * (u.cellW + w) + w / 2,
				u.y + i / u.clip_w_boxNumber * (u.cellW + h) + u.pointMove_Y + h / 2);
		assertTrue(host.waitFor(() -> play().gamePopUp.igGameMenu == 1038, 5000));
		confirm();
	}

	@Test
	public void expandBag() throws Exception {
		host = CharacterTest.enterWorld();
		MainGame game = host.game().theGame;
		openBag(host);
		assertEquals(24, game.maxBag);
		expandCell();
		CharacterTest.message(host, "背包扩充成功！");
		assertEquals(28, game.maxBag);
		assertEquals(0, game.goldCoin);
		host.shot("expanded");
		expandCell(); // no gold left
		CharacterTest.message(host, "元宝不足，无法扩充背包。");
		assertEquals(28, game.maxBag);
	}

	@Test
	public void renameCard() throws Exception {
		host = CharacterTest.enterWorld();
		Member me = host.game().theGame.ogMember;
		String name = me.ogmName;
		openBag(host);
		cell(host, 3);
		assertEquals("改名卡", bagItem(3).EquipName);
		action(host, 0); // the rename form (UIActivity 33040)
		assertEquals(33040, host.form(name)); // a taken name: the card stays
		CharacterTest.message(host, "该昵称已被使用。");
		assertEquals(5, me.HeroEquiment.size());
		action(host, 0);
		host.form("小白龙");
		CharacterTest.message(host, "修改成功");
		assertEquals("小白龙", me.ogmName);
		assertEquals(4, me.HeroEquiment.size());
	}

	@Test
	public void giftToFriend() throws Exception {
		host = CharacterTest.enterWorld();
		MainGame game = host.game().theGame;
		openBag(host);
		cell(host, 4);
		assertEquals("月饼礼盒", bagItem(4).EquipName);
		action(host, 0); // a gift-bound item: the friend list (34004 -> pop 1051)
		GamePopUpMenu pop = play().gamePopUp;
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1051, 5000));
		assertEquals("青云", ((OMember) game.frienderList.elementAt(0)).ogmName);
		host.shot("friends");
		AdapteClip list = host.game().ac1;
		host.tap(list.clip_X + 20, list.clip_Y + play().gameui.frame_unselect.getHeight() / 2);
		assertTrue(host.waitFor(() -> pop.igGameMenu == 113, 3000)); // how many
		for (int i = 0; i < 3 && ICanvas.s_Number < 2; i++) {
			host.tap(pop.t_p_Jia_X + 16, pop.t_p_Jia_Y + 16);
		}
		host.tap(pop.t_p_Jia_X + 16, pop.t_p_Jia_Y + 16); // no more than there are
		assertEquals(2, ICanvas.s_Number);
		confirm();
		CharacterTest.message(host, "成功赠送给青云：月饼礼盒×2");
		assertEquals(4, game.ogMember.HeroEquiment.size());
	}

	/** Taps cell i of an enhancing panel's bag and puts the item into the panel (pop 1032, 放入). */
	private void putIn(int i) {
		cell(host, i);
		GamePopUpMenu pop = play().gamePopUp;
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1032, 3000));
		Image bg = pop.resizeBG, put = ICanvas.r_Image;
		host.tap((ICanvas.ScreenWidth + bg.getWidth()) / 2 - 10 - put.getWidth() / 2,
				(ICanvas.ScreenHeight + bg.getHeight()) / 2 - 10 - put.getHeight() / 2);
	}

	/** Taps tab i (strengthen, inlay, punch, remove, recast) of the enhancing panel (54052) and waits for its panel. */
	private void tab(int i, int menu) {
		GameUI u = play().gameui;
		int w = (ICanvas.m_b_W_0 - 30) / 5;
		host.tap(ICanvas.m_b_X_0 + 5 + i * w + u.ui_Images[i].getWidth() / 2, ICanvas.m_b_Y_0 + 5 + u.ui_Images[i].getHeight() / 2);
		assertTrue(host.waitFor(() -> u.igGameMenu == menu, 5000));
	}

	/** Checks the message popup's text and taps it away once the client takes taps (the panel reloads meanwhile). */
	private void told(String text) {
		GamePopUpMenu pop = play().gamePopUp;
		assertTrue(host.waitFor(() -> pop.igGameMenu == 55, 5000));
		assertEquals(text, host.game().theGame.gameInfo);
		assertTrue(host.waitFor(() -> {
			if (pop.igGameMenu == 55) host.tap(400, 240);
			return !pop.isGameUI();
		}, 5000));
	}

	@Test
	public void enhance() throws Exception {
		host = CharacterTest.enterWorld();
		MainCanvas mc = host.game();
		Player.Item sword = GameHost.server().world().player(mc.theGame.ogMember.ogmUID).worn.get(0);
		int money = mc.theGame.money;
		NpcTest.talk(host, "铁匠", 2); // 54052 -> UI 79: the worn sword first
		GameUI u = play().gameui;
		assertTrue(host.waitFor(() -> u.igGameMenu == 79, 5000));
		tab(1, 84); // inlay with no gem: the offer opens the mall's materials (NPC 102), where the materials are bought
		putIn(0);
		CharacterTest.tap(host, u.m_MyBotton[1]);
		GamePopUpMenu offer = play().gamePopUp;
		assertTrue(host.waitFor(() -> offer.igGameMenu == 1037 && offer.t_p_L_X > 0, 3000));
		host.tap(offer.t_p_L_X + 32, offer.t_p_L_Y + 16);
		ShopTest.mallBuy(host, "强化石", "钻头", "红宝石", "镶嵌符", "拆除符", "重铸石");
		NpcTest.talk(host, "铁匠", 2);
		assertTrue(host.waitFor(() -> u.igGameMenu == 79, 5000));
		CharacterTest.tap(host, u.m_MyBotton[3]); // strengthen with nothing put in
		CharacterTest.message(host, "请添加装备");
		putIn(0); // 54200 finds the stone
		assertTrue(host.waitFor(() -> u.m_MyBotton[1].gs != null, 5000));
		host.shot("strengthen");
		CharacterTest.tap(host, u.m_MyBotton[2]); // no lucky stone in the bag: 35085 tells of it (pop 1037)
		GamePopUpMenu info = play().gamePopUp;
		assertTrue(host.waitFor(() -> info.igGameMenu == 1037 && info.tempgs != null && "幸运石".equals(info.tempgs.EquipName), 5000));
		host.waitMs(300);
		host.shot("material");
		host.tap((ICanvas.ScreenWidth + info.resizeBG.getWidth()) / 2 - info.ui_Images[0].getWidth() / 2,
				(ICanvas.ScreenHeight - info.resizeBG.getHeight()) / 2 + 10 + info.ui_Images[0].getHeight() / 2); // close
		assertTrue(host.waitFor(() -> !info.isGameUI(), 3000));
		CharacterTest.tap(host, u.m_MyBotton[3]); // 54201
		told("装备强化成功！");
		assertTrue(host.waitFor(() -> "桃木剑+1".equals(((Goods) mc.shenVector.elementAt(0)).EquipName), 5000));
		assertEquals(money - 50, mc.theGame.money);

		tab(2, 83); // punch: 54202 finds the drill, 54203
		putIn(0);
		assertTrue(host.waitFor(() -> u.m_MyBotton[1].gs != null, 5000));
		CharacterTest.tap(host, u.m_MyBotton[3]);
		told("装备打孔成功！");
		assertEquals(1, sword.holes);

		tab(1, 84); // inlay: the sword, then the gem (54204 finds the charm), 54205
		putIn(0);
		CharacterTest.tap(host, u.m_MyBotton[1]);
		assertEquals("红宝石", ((Goods) u.v_goosd.elementAt(0)).EquipName);
		putIn(0);
		assertTrue(host.waitFor(() -> u.m_MyBotton[2].gs != null, 5000));
		CharacterTest.tap(host, u.m_MyBotton[3]);
		told("宝石镶嵌成功！");
		assertEquals(java.util.List.of("红宝石"), sword.gems);

		tab(3, 85); // remove: 54206 lists the gems, pop 1034 picks one, 54207
		putIn(0);
		assertTrue(host.waitFor(() -> u.m_MyBotton[1].gs != null, 5000));
		CharacterTest.tap(host, u.m_MyBotton[2]);
		assertTrue(host.waitFor(() -> play().gamePopUp.igGameMenu == 1034, 3000));
		host.tap(mc.ac1.clip_X + 20, mc.ac1.clip_Y + u.frame_unselect.getHeight() / 2);
		CharacterTest.tap(host, u.m_MyBotton[3]);
		told("拆除成功并获得宝石。");
		assertTrue(sword.gems.isEmpty());

		tab(4, 115); // recast: 54218 finds the stone, 54219 rolls, pop 1033 replaces (54220)
		putIn(0);
		assertTrue(host.waitFor(() -> u.m_MyBotton[1].gs != null, 5000));
		CharacterTest.tap(host, u.m_MyBotton[3]);
		GamePopUpMenu pop = play().gamePopUp;
		assertTrue(host.waitFor(() -> pop.igGameMenu == 1033, 5000));
		host.tap(pop.t_p_L_X + 32, pop.t_p_L_Y + 16);
		told("重铸属性已替换。");
		assertEquals(3, sword.bonus);
		assertEquals(money - 250, mc.theGame.money);
	}

	@Test
	public void refine() throws Exception {
		host = CharacterTest.enterWorld();
		MainGame game = host.game().theGame;
		ShopTest.mall(host, 2, "玄铁剑打造图", "玄铁矿", "玄铁矿", "炼晶");
		int money = game.money;
		NpcTest.talk(host, "铁匠", 1); // 34032 -> UI 101 with the blueprints
		GameUI u = play().gameui;
		assertTrue(host.waitFor(() -> u.igGameMenu == 101, 5000));
		assertEquals(1, u.v_goosd.size());
		CharacterTest.tap(host, u.m_MyBotton[3]); // refine with nothing put in
		CharacterTest.message(host, "请添加打造图");

		putIn(0); // the blueprint: 34213 names and finds the materials
		assertTrue(host.waitFor(() -> u.m_MyBotton[2].gs != null, 5000));
		assertEquals("玄铁矿", u.m_MyBotton[1].gs.EquipName);
		assertEquals(100, u.i_fy);
		host.shot("refine");
		CharacterTest.tap(host, u.m_MyBotton[3]); // 34217
		CharacterTest.message(host, "炼制成功，获得玄铁剑！");
		assertEquals(money - 100, game.money);
		assertTrue(host.waitFor(() -> u.v_goosd.isEmpty() && bagItem(game.ogMember.HeroEquiment.size() - 1).EquipName.equals("玄铁剑"), 5000));
	}

	@Test
	public void linkInChat() throws Exception {
		host = CharacterTest.enterWorld();
		MainCanvas mc = host.game();
		GameUI u = play().gameui;
		openBag(host); // the chat's bag shows the bag as last loaded
		host.tap(ICanvas.m_b_X_0 + ICanvas.m_b_W_0 - 30, ICanvas.m_b_Y_0 + 30);
		assertTrue(host.waitFor(() -> !u.isGameUI(), 3000));
		host.tap(ICanvas.ScreenWidth - mc.liaotiankuang0.getWidth() + 5, 10); // the chat (UI 60)
		assertTrue(host.waitFor(() -> u.igGameMenu == 60, 5000));
		Image[] chat = GameUI.chat;
		host.tap(GameUI.dikuang_x + 10 + GameUI.xiazudui.getWidth() + 3 + u.duihuakuang.getWidth() + 3 + 10 + u.charu.getWidth() / 2,
				GameUI.dikuang_y + chat[1].getHeight() - GameUI.xiazudui.getHeight() - 10 - 20 + u.charu.getHeight() / 2); // 插入
		assertEquals(ICanvas.GAME_CHAT_BAG, u.igGameMenu);
		host.shot("chat-bag");
		cell(host, 0); // the potion goes out as a link (34055) and the chat comes back
		assertTrue(host.waitFor(() -> mc.theGame.chatList[4].size() > 0, 5000));
		SysMsg line = (SysMsg) mc.theGame.chatList[4].lastElement();
		assertEquals("金创药", line.GoodsName);
		assertEquals(bagItem(0).EquipUID, line.GoodsID);
		assertEquals("金创药：恢复50点气血。", mc.theGame.gameInfo);
		assertEquals(-12, u.igGameMenu);
		assertTrue(host.waitFor(() -> mc.ac.hashcode == mc.theGame.chatList[4].hashCode() && mc.ac.newV.contains(line.body), 3000)); // the chat draws it
		host.shot("chat-link");
	}
}
