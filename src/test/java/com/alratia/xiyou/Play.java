package com.alratia.xiyou;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertTrue;

/**
 * The start runner: starts the game-server stand-in, launches XiYou with the saved server address
 * pointing at it, and plays the script named by -Dplay.script (default: the README's example).
 * Lines: {@code tap X Y}, {@code drag X1 Y1 X2 Y2}, {@code key BACK|MENU|DPAD_CENTER|<code>},
 * {@code form TEXT...} (types into the next UIActivity form and submits it; "-" for an empty
 * field), {@code act UID CMD FIELD...} (role UID sends CMD, as the other player's own client would; each field
 * typed as b:BYTE, s:SHORT, i:INT or u:UTF), {@code wait MS}, {@code shot NAME} (target/play/NAME.png); # starts a comment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN, shadows = GameHost.Screen.class)
public class Play {
	@Test
	public void play() throws Exception {
		String script = System.getProperty("play.script", "src/test/resources/example.play");
		GameHost host = GameHost.launch();
		try {
			for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
				String[] w = line.trim().split("\\s+");
				switch (w[0]) {
				case "tap":
					host.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
					break;
				case "drag":
					host.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
					break;
				case "key":
					host.key(w[1].matches("\\d+") ? Integer.parseInt(w[1]) : KeyEvent.keyCodeFromString("KEYCODE_" + w[1]));
					break;
				case "form":
					String[] texts = new String[w.length - 1];
					for (int i = 1; i < w.length; i++) {
						texts[i - 1] = w[i].equals("-") ? "" : w[i];
					}
					host.form(texts);
					break;
				case "act":
					Object[] fields = new Object[w.length - 3];
					for (int i = 3; i < w.length; i++) {
						String v = w[i].substring(2);
						fields[i - 3] = w[i].startsWith("b:") ? (Object) Byte.valueOf(v) : w[i].startsWith("s:") ? (Object) Short.valueOf(v)
								: w[i].startsWith("u:") ? v : (Object) Integer.valueOf(v);
					}
					GameHost.act(Integer.parseInt(w[1]), Integer.parseInt(w[2]), fields);
					break;
				case "wait":
					host.waitMs(Long.parseLong(w[1]));
					break;
				case "shot":
					assertTrue(host.shot(w[1]).length() > 0);
					break;
				default:
					if (!w[0].isEmpty() && !w[0].startsWith("#")) {
						throw new IllegalArgumentException("unknown script line: " + line);
					}
				}
			}
		} finally {
			host.close();
		}
	}
}
