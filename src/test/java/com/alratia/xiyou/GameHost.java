package com.alratia.xiyou;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alratia.android.UIActivity;
import com.alratia.android.XiYou;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run under Robolectric: the game-server stand-in, the saved server address,
 * the screen (a bitmap the real game thread draws into), and input as a user gives it.
 * Tests that use it run with {@code @Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)}.
 */
public class GameHost {
	public static final String SCREEN = "w800dp-h480dp-land-mdpi";
	private static final int[] SUBMIT_IDS = { com.alratia.xmcs.R.id.input_submit, com.alratia.xmcs.R.id.ok_button,
			com.alratia.xmcs.R.id.imageButtonContain, com.alratia.xmcs.R.id.imageButtonCertain, com.alratia.xmcs.R.id.payconfirm };
	private static GameServer server;
	private static final Object frameLock = new Object();
	private static Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	private static Bitmap lastFrame;

	public ActivityController<XiYou> controller;
	public XiYou activity;

	/** The game-server stand-in, started once per test JVM. */
	public static synchronized GameServer server() {
		if (server == null) {
			server = GameServer.start(0);
		}
		return server;
	}

	/** Saves the settings of a user who has logged in before (MYZY_First as MainGame.writeifFirst writes it). */
	public static void returningUser(boolean audio) throws Exception {
		DataOutputStream out = new DataOutputStream(RuntimeEnvironment.getApplication().openFileOutput("MYZY_First", 0));
		out.writeBoolean(false);
		out.writeUTF("");
		out.writeBoolean(audio);
		out.writeBoolean(false);
		out.writeInt(120);
		out.close();
	}

	/** Starts the app the way a user does, with its saved server address pointing at the stand-in. */
	public static GameHost launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		DataOutputStream out = new DataOutputStream(app.openFileOutput("MYZY_URL", 0));
		out.writeUTF("127.0.0.1:" + server().port());
		out.writeBoolean(false);
		out.close();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		GameHost host = new GameHost();
		host.controller = Robolectric.buildActivity(XiYou.class).setup();
		host.activity = host.controller.get();
		host.waitFor(() -> lastFrame() != null, 5000);
		host.waitMs(1500);
		return host;
	}

	/** Starts as a returning user, logs in with account and password from menu entry 1 and picks role i of its list. */
	public static GameHost logIn(String account, String password, int i) throws Exception {
		returningUser(true);
		GameHost host = launch();
		host.turnTo(1);
		host.tapMenu();
		host.form(account, password);
		if (!host.waitFor(() -> ICanvas.igGameStatus == 100, 10000)) {
			throw new AssertionError("no role list, status " + ICanvas.igGameStatus);
		}
		host.tapLine(i);
		return host;
	}

	/** Logs in as a guest from a fresh start (music question, then 登陆) and waits for the world map. */
	public static GameHost enterWorld() throws Exception {
		GameHost host = launch();
		if (ICanvas.igGameStatus == 2) {
			host.answer(true);
		}
		host.tapMenu();
		host.awaitWorld();
		return host;
	}

	/** True while the world map is the screen: GamePlaying drawn in status 68. */
	public boolean inWorld() {
		return ICanvas.igGameStatus == 68 && game().iCanvas == game().gamePlaying;
	}

	/**
	 * Waits (up to 30 s) for the world map, lets it settle, and taps away the guide's text that a
	 * new hero gets on entering (it takes every tap until it goes, and for ten frames after).
	 */
	public void awaitWorld() {
		if (!waitFor(this::inWorld, 30000)) {
			throw new AssertionError("no world map, status " + ICanvas.igGameStatus + ": " + game().theGame.gameInfo);
		}
		waitMs(1000);
		closeGuide();
	}

	/** Taps the guide's text away, if it shows, and waits until the guide takes taps again. */
	public void closeGuide() {
		GameMiss guide = game().gamePlaying.gamemiss;
		if (guide.ifYinDao) {
			for (int i = 0; i < 5 && guide.ifYinDao; i++) {
				tap(ICanvas.ScreenWidth / 2, ICanvas.ScreenHeight / 3);
			}
			waitMs(2000);
		}
	}

	/**
	 * Taps the first-login guide text away once it asks for a tap (【点击屏幕继续】), then waits out the
	 * ten frames in which a new guide step swallows taps. True when the guide takes taps again.
	 */
	public boolean dismissGuide() {
		GameMiss m = game().gamePlaying.gamemiss;
		if (waitFor(() -> m.ifYinDao, 1000)) {   // SLACK × 1 s: the guide shows at once or not at all
			waitMs(1200);
			waitFor(() -> { tap(ICanvas.ScreenWidth / 2, 200); return !m.ifYinDao; }, 5000);
		}
		return waitFor(() -> !m.ifYinDao && m.igGameValues >= 0, 5000);
	}

	/** Taps the yes (left) or no (right) button of the main menu's question box. */
	public void answer(boolean yes) {
		GameMenu m = game().gameMenu;
		int w = m.setupImage.getWidth(), h = m.setupImage.getHeight();
		int dx = (ICanvas.ScreenWidth - w) / 2, dy = (ICanvas.ScreenHeight - h) / 2;
		int bw = yes ? m.L_setupImage.getWidth() : m.R_setupImage.getWidth();
		int x = yes ? dx + 15 + bw / 2 : dx + w - 15 - bw / 2;
		tap(x, dy + h - m.L_setupImage.getHeight() / 2 - 15);
	}

	/** Taps the main menu's front entry. */
	public void tapMenu() {
		tap(ICanvas.ScreenWidth / 2, ICanvas.ScreenHeight - game().gameMenu.menu1[0].getHeight() / 2 - 10);
	}

	/** Turns the main menu's carousel with drags until entry n (1..5) is in front. */
	public void turnTo(int n) {
		GameMenu m = game().gameMenu;
		for (int i = 0; i < 5 && m.seleteNum != n; i++) {
			if (m.seleteNum < n) {
				drag(300, 300, 150, 300);
			} else {
				drag(150, 300, 300, 300);
			}
			waitMs(1000);
		}
		if (m.seleteNum != n) {
			throw new AssertionError("menu entry " + m.seleteNum + " in front, not " + n);
		}
	}

	/** Taps line i of the list in the dialog on screen (server, region or role list). */
	public void tapLine(int i) {
		waitMs(300); // the dialog sets its list up when it is first drawn
		AdapteClip ac = game().ac;
		int h = game().gamePlaying.gameui.frame_unselect.getHeight();
		tap(ac.clip_X + ac.clip_W / 2, ac.clip_Y + ac.v_Y + i * h + h / 2);
	}

	public MainCanvas game() {
		return activity.mainCanvas;
	}

	/** Role uid sends cmd with these fields (a Byte as b, a Short as s, an Integer as i, a String as UTF), as its own client would. */
	public static void act(int uid, int cmd, Object... fields) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		for (Object f : fields) {
			if (f instanceof Byte) {
				d.writeByte((Byte) f);
			} else if (f instanceof Short) {
				d.writeShort((Short) f);
			} else if (f instanceof String) {
				d.writeUTF((String) f);
			} else {
				d.writeInt((Integer) f);
			}
		}
		server().act(uid, cmd, b.toByteArray());
	}

	/** Stops the game thread and the activity. */
	public void close() {
		if (activity.mainCanvas != null) {
			activity.mainCanvas.ifRun = false;
		}
		waitMs(300);
		controller.pause().stop().destroy();
		// Its connection ends with it, as when the app is left: the role goes offline and the
		// network thread stops, so neither reaches into the next test.
		MainGame g = activity.mainCanvas == null ? null : activity.mainCanvas.theGame;
		if (g != null && g.netData != null) {
			g.netData.disConnection();
		}
	}

	/** Runs the UI thread's queue and lets the game thread run for ms. */
	public void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		} while (System.currentTimeMillis() < end);
		ShadowLooper.idleMainLooper();
	}

	/** How many times longer than a quiet machine a wait allows: a walk or a round trip to the stand-in takes longer while another build shares the machine. */
	private static final int SLACK = 3;

	/** Waits until cond holds; false if it did not within SLACK × ms (a wait ends as soon as cond holds). */
	public boolean waitFor(BooleanSupplier cond, long ms) {
		long end = System.currentTimeMillis() + SLACK * ms;
		while (!holds(cond)) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			waitMs(50);
		}
		return true;
	}

	/** A scene the game thread is still swapping in (a field still null, a list it is still changing) counts as "not yet". */
	private static boolean holds(BooleanSupplier cond) {
		try {
			return cond.getAsBoolean();
		} catch (NullPointerException | ConcurrentModificationException e) {
			return false;
		}
	}

	private void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap at screen pixel (x, y), once no reply is pending (the frame loop has built the screen it opens), then two frames for the game to act on it. */
	public void tap(int x, int y) {
		if (ICanvas.igGameStatus == 125 && waitFor(() -> ICanvas.igGameStatus != 125, 5000)) {
			waitMs(150);
		}
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitMs(120);
		touch(MotionEvent.ACTION_UP, x, y);
		waitMs(250);
	}

	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 4; i++) {
			waitMs(60);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitMs(250);
	}

	/** A key press as the phone gives it, e.g. KeyEvent.KEYCODE_BACK. */
	public void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		waitMs(120);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		waitMs(250);
	}

	/** The next activity the game started (null if none within ms); it is taken off the list. */
	public Intent nextStarted(long ms) {
		Intent[] found = new Intent[1];
		waitFor(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, ms);
		return found[0];
	}

	/** Waits for the UIActivity form the game opens and starts it; null if none opened within ms. */
	public UIActivity openForm(long ms) {
		Intent intent;
		do {
			intent = nextStarted(ms);
			if (intent == null) {
				return null;
			}
		} while (!UIActivity.class.getName().equals(intent.getComponent().getClassName()));
		return Robolectric.buildActivity(UIActivity.class, intent).setup().get();
	}

	/** Types texts into the form's visible text fields, in order. */
	public static void fill(UIActivity ui, String... texts) {
		List<EditText> fields = new ArrayList<>();
		collect(ui.getWindow().getDecorView(), fields);
		for (int i = 0; i < texts.length && i < fields.size(); i++) {
			fields.get(i).setText(texts[i]);
		}
	}

	/** Presses the form's OK button, then lets the game act on it. */
	public void submit(UIActivity ui) {
		for (int id : SUBMIT_IDS) {
			View b = ui.findViewById(id);
			if (b != null && b.isShown()) {
				b.performClick();
				break;
			}
		}
		waitMs(300);
	}

	/**
	 * Waits for the UIActivity form the game opens, types texts into its fields in order and submits
	 * it with its OK button. Returns the form's status.
	 */
	public int form(String... texts) {
		UIActivity ui = openForm(10000);
		if (ui == null) {
			throw new AssertionError("no form opened");
		}
		fill(ui, texts);
		submit(ui);
		return UIActivity.status;
	}

	private static void collect(View v, List<EditText> fields) {
		if (v instanceof EditText && v.isShown()) {
			fields.add((EditText) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), fields);
			}
		}
	}

	/** A copy of the last frame the game posted. */
	public static Bitmap lastFrame() {
		synchronized (frameLock) {
			return lastFrame == null ? null : lastFrame.copy(Bitmap.Config.ARGB_8888, false);
		}
	}

	/** Saves the last frame as target/play/NAME.png. */
	public File shot(String name) throws Exception {
		File f = new File("target/play/" + name + ".png");
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		lastFrame().compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return f;
	}

	/** The host's screen: a SurfaceView whose holder locks a canvas over an 800x480 bitmap. */
	@Implements(SurfaceView.class)
	public static class Screen extends ShadowSurfaceView {
		private final SurfaceHolder holder = new FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(screen);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				synchronized (frameLock) {
					lastFrame = screen.copy(Bitmap.Config.ARGB_8888, false);
				}
			}
		};

		@Implementation
		@Override
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}
}
