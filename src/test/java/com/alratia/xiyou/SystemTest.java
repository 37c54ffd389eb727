/*
 * Robolectric tests that enter a running game through InGame and compare what the client shows
 * with the server returned by GameHost.server(). The settings test opens the form activity with
 * the intent the game starts, edits its controls, then checks the game flags, the window
 * brightness and the saved file. It then opens the rankings and checks each tab against server
 * players. The customer-service test submits a question through a form and deletes it again,
 * waiting on the command list each time.
 */
package com.alratia.xiyou;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.alratia.android.UIActivity;
import com.alratia.xmcs.R;

import gameserver.Player;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** System: settings, rankings, notices and customer service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class SystemTest {
	private InGame g;

	@After
	public void tearDown() {
		if (g != null) g.host.close();
	}

	@Test
	public void settingsAreAppliedAndSavedThenRankingsShowTheirTabs() throws Exception {
		g = InGame.enter();
		MainGame game = g.host.game().theGame;
		assertTrue(game.ifAudio);
		g.menu(13);
		Intent form = g.host.nextStarted(5000);
		// The static status must read 99999 once menu 13 has started the settings form.
		assertEquals(99999, UIActivity.status);
		UIActivity ui = Robolectric.buildActivity(UIActivity.class, form).setup().get();
		((RadioButton) ui.findViewById(R.id.RadioButton_musicclose)).setChecked(true);
		((RadioButton) ui.findViewById(R.id.RadioButton_shakeopen)).setChecked(true);
		((SeekBar) ui.findViewById(R.id.SeekBar)).setProgress(150);
		ui.findViewById(R.id.ok_button).performClick();
		// Waits until GameInput.inputCMD is empty before reading the settings, so the form's
		// results have been taken in.
		assertTrue(g.waitFor(() -> GameInput.inputCMD.isEmpty()));
		assertFalse(game.ifAudio);
		assertTrue(game.ifShake);
		// A brightness progress of 150 must give a window brightness of 0.5, within 0.01.
		assertEquals(0.5f, g.host.activity.getWindow().getAttributes().screenBrightness, 0.01f);
		DataInputStream saved = new DataInputStream(g.host.activity.openFileInput("MYZY_First"));
		saved.readBoolean();
		saved.readUTF();
		// Layout after the skipped boolean and string: music (now off), shake (now on), then
		// brightness as an int.
		assertFalse(saved.readBoolean());
		assertTrue(saved.readBoolean());
		assertEquals(150, saved.readInt());

		GameUI gu = g.gp.gameui;
		g.menu(11);
		// Menu 57 is the ranking screen; the list needs at least three roles before the columns
		// are checked.
		assertTrue(g.waitFor(() -> gu.igGameMenu == 57 && game.frienderList.size() >= 3));
		assertTrue(gu.myselfBank.startsWith("我的排名：第"));
		assertEquals(top(game).prestige, first(game).titleNum);      // 道行: the top role's
		for (Object o : game.frienderList)   // the class column: each role's sect
			assertEquals(GameHost.server().world().player(((OMember) o).ogmUID).work, ((OMember) o).workID);
		g.host.shot("ranking");
		// The tabs are seven equal rows of ui_Images[0]; with a height of 280, h is 40 and tab k
		// is tapped at y = m_b_Y_0 + 60 + 40k.
		int h = gu.ui_Images[0].getHeight() / 7;
		java.util.function.IntConsumer tab = k -> g.host.tap(gu.m_b_X_0 + 16 + gu.ui_Images[0].getWidth() / 2, gu.m_b_Y_0 + 40 + k * h + h / 2);
		tab.accept(1);   // 财富
		assertTrue(g.waitFor(() -> first(game).titleNum == top(game).money));
		GameHost.act(20002, 34007, (byte) 0);   // 紫霞 ploughs her farm: 12 home exp
		tab.accept(3);   // 农场
		assertTrue(g.waitFor(() -> first(game).ogmUID == 20002 && first(game).titleNum == 12));
	}

	@Test
	public void customerServiceTakesAQuestionAndDeletesIt() throws Exception {
		g = InGame.enter();
		MainCanvas mc = g.host.game();
		GameUI gu = g.gp.gameui;
		g.menu(14);
		// Menu 1047 is customer service, with one row before anything is submitted.
		assertTrue(g.waitFor(() -> gu.igGameMenu == 1047 && mc.cmdDatas.size() == 1));   // only 提交问题或建议
		// Origin of the button row: the centred background, 307 px in, below the yj_lz image plus
		// 10.
		int x0 = (ICanvas.ScreenWidth - gu.ui_back.getWidth()) / 2 + 7 + 300, y0 = (ICanvas.ScreenHeight - gu.ui_back.getHeight()) / 2 + 32 + gu.yj_lz.getHeight() + 10;
		g.tap(x0 + 8, y0, gu.yj_tj);
		// Keeps the old list object so the wait below can tell that it was rebuilt.
		Object shown = mc.commonV;
		g.host.form("背包满了怎么办");
		assertTrue(g.waitFor(() -> mc.cmdDatas.size() == 2 && mc.commonV != shown));   // the list is built again (row 0 selected)
		assertTrue(((SysMsg) mc.cmdDatas.elementAt(1)).body.contains("背包满了怎么办"));
		g.host.shot("service");
		// Selects row 1, the question just added.
		g.row(mc.ac, 1);
		int del = x0 + gu.yj_lz.getWidth() - gu.yj_sc.getWidth() - 8;   // left part: 提交 overlaps it on the right
		// Taps 3 px inside the delete button's left edge, at half its height.
		g.host.tap(del + 3, y0 + gu.yj_sc.getHeight() / 2);
		assertTrue(g.waitFor(() -> mc.cmdDatas.size() == 1));
	}

	/**
	 * Ranking rows are OMember objects; row 0 is the one ranked first.
	 */
	private static OMember first(MainGame game) {
		return (OMember) game.frienderList.elementAt(0);
	}

	/** The server's role listed first. */
	private static Player top(MainGame game) {
		// Looks up the server's player by the row's ogmUID so client values can be compared with
		// server values.
		return GameHost.server().world().player(first(game).ogmUID);
	}

}
