package com.alratia.android;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.xiyou.ICanvas;
import com.alratia.xiyou.MainCanvas;
import com.alratia.xiyou.QQGame;
import com.alratia.xmcs.R;

/**
 * The game's activity and its J2ME "midlet": it sets up the screen and the game, forwards touch and
 * keys to {@link MainCanvas}, and offers the midlet services the game calls (properties, phone
 * information, opening a URL, quitting).
 */
public class XiYou extends Activity {

	/** The running activity. */
	public static XiYou activity;

	/** The game surface (view {@code mysurfaceview} of layout {@code main}). */
	public static Graphics graphics;

	/** The QQ game hall bridge; never null. */
	public static QQGame qqGame;

	public MainCanvas mainCanvas;

	/** Set once the game thread has ended (destroyApp), so onDestroy does not stop it again. */
	private volatile boolean gameEnded;

	private final int[] surfaceOffset = new int[2];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		qqGame = new QQGame();
		setContentView(R.layout.main);
		graphics = (Graphics) findViewById(R.id.mysurfaceview);

		// Resources and downloads go to <app files>/moca; the game adds "/name" itself and creates
		// the folder when it needs it.
		File base = getExternalFilesDir(null);
		if (base == null) {
			base = getFilesDir();
		}
		ICanvas.moca = new File(base, "moca").getPath();

		DisplayMetrics dm = getResources().getDisplayMetrics();
		ICanvas.ScreenWidth = (short) Math.max(dm.widthPixels, dm.heightPixels);
		ICanvas.ScreenHeight = (short) Math.min(dm.widthPixels, dm.heightPixels);

		mainCanvas = new MainCanvas(this);
		mainCanvas.init();
		mainCanvas.start();
	}

	@Override
	protected void onDestroy() {
		// Leaving by the game's own quit ends the game thread first. Otherwise stop it the way the
		// game does (quitGame also tells the server).
		if (mainCanvas != null && !gameEnded) {
			try {
				mainCanvas.gameMenu.quitGame();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}

	// ------------------------------------------------------------------ input

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mainCanvas == null) {
			return super.onTouchEvent(event);
		}
		// Window coordinates to surface coordinates.
		graphics.getLocationInWindow(surfaceOffset);
		int x = (int) event.getX() - surfaceOffset[0];
		int y = (int) event.getY() - surfaceOffset[1];
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mainCanvas.pointerPressed(x, y);
			return true;
		case MotionEvent.ACTION_MOVE:
			mainCanvas.pointerDragged(x, y);
			return true;
		case MotionEvent.ACTION_UP:
			mainCanvas.pointerReleased(x, y);
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int code = j2meKey(keyCode);
		if (code == 0 || mainCanvas == null) {
			return super.onKeyDown(keyCode, event);
		}
		if (event.getRepeatCount() == 0) {
			mainCanvas.keyPressed(code);
		}
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		int code = j2meKey(keyCode);
		if (code == 0 || mainCanvas == null) {
			return super.onKeyUp(keyCode, event);
		}
		mainCanvas.keyReleased(code);
		return true;
	}

	/** The J2ME key code the game understands for an Android key, or 0 for keys it does not use. */
	static int j2meKey(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return -1;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return -2;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return -3;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return -4;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			return 16384;
		case KeyEvent.KEYCODE_MENU:
			return -6;
		case KeyEvent.KEYCODE_BACK:
			return -7;
		case KeyEvent.KEYCODE_VOLUME_UP:
			return -8;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			return -9;
		case KeyEvent.KEYCODE_STAR:
			return '*';
		case KeyEvent.KEYCODE_POUND:
			return '#';
		default:
			if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
				return '0' + keyCode - KeyEvent.KEYCODE_0;
			}
			return 0;
		}
	}

	// ------------------------------------------------------------------ midlet services

	/**
	 * Called on the game thread when the game loop has ended: closes the activity on the UI
	 * thread.
	 */
	public void destroyApp(boolean unconditional) {
		gameEnded = true;
		runOnUiThread(new Runnable() {
			public void run() {
				finish();
			}
		});
	}

	/** Opens url in the app that views it (normally the browser). */
	public void platformRequest(String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * J2ME application property (the jad's Aid/Bid channel ids). This build sets none, so it
	 * returns null and the game uses its defaults.
	 */
	public static String getAppProperty(String key) {
		return null;
	}

	/** The phone's own number, or "0" when the phone does not tell it. */
	public static String getPhone() {
		String number = null;
		try {
			TelephonyManager tm = (TelephonyManager) activity.getSystemService(TELEPHONY_SERVICE);
			number = tm.getLine1Number();
		} catch (RuntimeException e) { // no permission or no telephony
		}
		return number == null || number.length() == 0 ? "0" : number;
	}

	/** The device model, sent as the user agent. */
	public static String getUA() {
		return Build.MODEL == null ? "" : Build.MODEL;
	}

	/** The app version as "d.d.d" (the game reads the digits at 0, 2 and 4); "1.0.0" by default. */
	public static String getVer() {
		try {
			String name = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
			if (name != null && name.matches("\\d\\.\\d\\.\\d.*")) {
				return name;
			}
		} catch (PackageManager.NameNotFoundException | RuntimeException e) {
		}
		return "1.0.0";
	}

	/** The time of day as "HH:mm". */
	public static String getTime() {
		return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
	}
}
