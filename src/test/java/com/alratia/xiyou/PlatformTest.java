/*
 * Checks the platform layer on its own, with no login: drawing tests render one frame into a new
 * Graphics and read the finished frame back through GameHost.lastFrame, while the other tests call
 * SpriteX, layout inflation, AudioPlayer, Pay.CenterStr and Connector directly. setUp installs the
 * new Graphics as XiYou.graphics before each test, so code that draws through that global field
 * uses the surface the test reads back.
 */
package com.alratia.xiyou;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;

import com.alratia.android.XiYou;
import com.alratia.android.util.io.Connector;
import com.alratia.android.util.io.SocketConnection;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import com.alratia.net.Pay;
import com.alratia.xmcs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The platform layer the screens stand on: Graphics, SpriteX, resources, Pay and Connector. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class PlatformTest {
	private Graphics g;

	@Before
	public void setUp() {
		g = new Graphics(RuntimeEnvironment.getApplication(), null);
		XiYou.graphics = g;
	}

	private Bitmap frame(Runnable draw) {
		// surfaceStart has to succeed before anything is drawn; the full black fill means only
		// this frame's red pixels can count, and surfaceEnd finishes the frame that lastFrame then
		// returns.
		assertTrue(g.surfaceStart());
		g.setColor(0);
		g.fillRect(0, 0, 800, 480);
		g.setColor(0xFF0000);
		draw.run();
		g.surfaceEnd();
		return GameHost.lastFrame();
	}

	private static boolean red(Bitmap b, int x, int y) {
		// The pixel must equal opaque red exactly, so blended edge pixels do not count.
		return b.getPixel(x, y) == Color.RED;
	}

	@Test
	public void clipReplacesAndFollowsTranslate() {
		Bitmap b = frame(() -> {
			g.setClip(0, 0, 10, 10);
			// The second setClip replaces the first instead of intersecting with it, so (5, 5)
			// inside the first clip stays black.
			g.setClip(20, 20, 10, 10);
			g.fillRect(0, 0, 100, 100);
		});
		assertTrue(red(b, 25, 25));
		assertFalse(red(b, 5, 5));
		assertFalse(red(b, 35, 35));
		b = frame(() -> {
			g.translate(100, 50);
			// The clip is given in translated coordinates: after translate(100, 50) it covers
			// 100–110 by 50–60, so 105,55 is red and 115,55 is not.
			g.setClip(0, 0, 10, 10);
			g.fillRect(0, 0, 100, 100);
		});
		assertTrue(red(b, 105, 55));
		assertFalse(red(b, 5, 5));
		assertFalse(red(b, 115, 55));
	}

	@Test
	public void imageAnchorsUseJ2meValues() {
		Image button = Image.createImage("/yj_jj.png");
		int w = button.getWidth(), h = button.getHeight();
		// the centre of the drawn image, for each anchor at (400, 240)
		assertFalse(frame(() -> g.drawImage(button, 400, 240, Graphics.HCENTER | Graphics.VCENTER)).getPixel(400, 240) == Color.BLACK);
		// RIGHT | BOTTOM puts the image up and to the left of the anchor, so the centre above-left
		// is drawn and the mirrored point below-right stays black.
		Bitmap b = frame(() -> g.drawImage(button, 400, 240, 8 | 32)); // RIGHT | BOTTOM
		assertFalse(b.getPixel(400 - w / 2, 240 - h / 2) == Color.BLACK);
		assertEquals(Color.BLACK, b.getPixel(400 + w / 2, 240 + h / 2));
		// 20 is LEFT (4) | TOP (16), which puts the image down and to the right of the anchor.
		b = frame(() -> g.drawImage(button, 400, 240, 20)); // LEFT | TOP
		assertFalse(b.getPixel(400 + w / 2, 240 + h / 2) == Color.BLACK);
		// A null image draws nothing and does not throw.
		b = frame(() -> g.drawImage(null, 0, 0, 20));
		assertEquals(Color.BLACK, b.getPixel(0, 0));
		// stamped inside an image as decoded, as the task screen stamps backzhu on its exit panel
		Image panel = Image.InDawImage(Image.createImage("/bjdimian.png"), button, 10, 17);
		// The button's centre pixel appears in the panel offset by (10, 17), the position given to
		// InDawImage.
		assertEquals(button.bitmap.getPixel(w / 2, h / 2), panel.bitmap.getPixel(10 + w / 2, 17 + h / 2));
	}

	@Test
	public void spriteActionsLoopOrStop() {
		SpriteX s = new SpriteX("/zhiyu.sprite", "/zhiyu.png");
		assertNotNull(s.iImageRole);
		// actionData[0][1] is action 0's frame count.
		int len = s.actionData[0][1];
		s.setAction(0);
		for (int i = 1; i < len; i++) {
			s.nextFrame();
		}
		assertEquals(len - 1, s.sequenceIndex);
		assertFalse(s.loopFinished);
		// Setting the action that is already current keeps the frame position, so the next step
		// wraps from the last frame to 0 and sets loopFinished.
		s.setAction(0); // the same action again does not rewind
		s.nextFrame();
		assertEquals(0, s.sequenceIndex);
		assertTrue(s.loopFinished);
		s.setLoop(false);
		s.setAction(1);
		for (int i = 0; i < len + 2; i++) {
			s.nextFrame();
		}
		// With looping off, the sprite stops on the last frame of action 1 and sets loopFinished.
		assertEquals(s.actionData[1][1] - 1, s.sequenceIndex);
		assertTrue(s.loopFinished);
		s.setAction(-1); // hidden: nothing moves
		s.nextFrame();
		assertEquals(0, s.sequenceIndex);
		// Missing resources give null action data instead of an exception.
		assertNull(new SpriteX("/nosuch.sprite", "/nosuch.png").actionData);
	}

	@Test
	public void resourcesLoadByName() throws Exception {
		assertTrue(Image.createImage("/menutext1.png").getWidth() > 0);
		assertTrue(new SpriteX("/jiao0.sprite", "/jiao0_0.png").actionData.length >= 15);
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		XiYou.activity = null;
		View main = LayoutInflater.from(a).inflate(R.layout.main, null);
		// The main layout's surface view is inflated as the Graphics class itself.
		assertTrue(main.findViewById(R.id.mysurfaceview) instanceof Graphics);
		for (int layout : new int[] { R.layout.input, R.layout.login, R.layout.zhuce, R.layout.modifyset,
				R.layout.modifyset_xianwang, R.layout.changname, R.layout.onelife, R.layout.transaction,
				R.layout.changeshopname, R.layout.setup, R.layout.danglepay, R.layout.submit_bank, R.layout.paypage_layout }) {
			assertNotNull(LayoutInflater.from(a).inflate(layout, null));
		}
	}

	@Test
	public void soundPlaysThroughAudioPlayer() throws Exception {
		// Every media source reports a 200 ms length with no preparation delay, so the shadow
		// player can prepare and start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		XiYou.activity = Robolectric.buildActivity(XiYou.class).get();
		AudioPlayer player = new AudioPlayer();
		// curMusicId_bg is static, so it is reset here; a value left by an earlier test would
		// stand in for a track already loaded.
		AudioPlayer.curMusicId_bg = 0; // as in a new process: no track loaded yet
		player.startBGMusic((byte) 1);
		// bgPlayer is private and is read through reflection.
		Field f = AudioPlayer.class.getDeclaredField("bgPlayer");
		f.setAccessible(true);
		assertTrue(((MediaPlayer) f.get(player)).isPlaying());
	}

	@Test
	public void centerStrCutsReplyFields() {
		String reply = "hRet=0\rinfo=ok\rsvrN=1;2;3;name\r";
		// CenterStr returns the text between the key and the terminator character; 13 is the \r
		// between fields.
		assertEquals("0", Pay.CenterStr(reply, "hRet=", 13));
		assertEquals("1", Pay.CenterStr(reply, "svrN=", ';'));
		// A key that is not present gives an empty string.
		assertEquals("", Pay.CenterStr(reply, "ip=", 13));
		// With no terminator found, the rest of the string is returned, trailing \r included.
		assertEquals("name\r", Pay.CenterStr("a;name\r", ";", '#'));
		// An empty key starts the cut at the beginning of the string.
		assertEquals("hRet", Pay.CenterStr(reply, "", '='));
	}

	@Test
	public void connectorOpensSocketAddresses() throws Exception {
		assertTrue(Connector.open("socket://127.0.0.1:" + GameHost.server().port()) instanceof SocketConnection);
		try {
			Connector.open("http://127.0.0.1:" + GameHost.server().port());
			fail("only socket:// is served");
		} catch (IOException expected) {
		}
	}
}
