package com.alratia.xiyou;

import com.alratia.android.XiYou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * An animated sprite: a set of actions, each a sequence of frames cut from one image sheet.
 *
 * <p><b>Data format.</b> {@code new SpriteX("/zhiyu.sprite", "/zhiyu.png")} reads the raw resource
 * {@code res/raw/zhiyu.sprite} (R.raw.zhiyu: the first argument with "/" and ".sprite" removed).
 * Its content is ASCII text: whitespace-separated decimal integers, the frame count of each
 * action in action order. For example {@code 4 4 2 1 4 4 4 4 4 4 4 4 4 4 4} describes 15 actions,
 * action 3 having a single frame. Counts must be 0 or more and there must be at least one.
 *
 * <p><b>Image layout.</b> The second argument names an image (loaded through InitIMG's
 * reference-counted cache, which InitIMG.clearPlayerImage releases). It is a grid: row a holds
 * action a, column f holds frame f. Cell width = image width / the largest frame count; cell
 * height = image height / the number of actions. A frame's reference point, the one given to
 * {@link #setPosition}, is the bottom centre of its cell (the feet). Transform 2 mirrors the frame
 * about that point's vertical line.
 *
 * <p>The parsed data is cached by name until {@link #removeAllSpx()}. The constructor never throws:
 * if the data cannot be read {@link #actionData} stays null, and if the image cannot be loaded
 * {@link #iImageRole} stays null; either way paint draws nothing.
 */
public class SpriteX {

	/** Parsed .sprite files by resource name. */
	private static final HashMap<String, int[][]> DATA = new HashMap<String, int[][]>();

	/**
	 * Per action: {index of its first frame (sum of the earlier counts), frame count}. Shared
	 * between sprites of the same data file; read only. Null when the data could not be loaded.
	 */
	public int[][] actionData;

	/** Current action; negative or out of range means hidden. */
	public int actionIndex = -1;

	/** Frame within the current action, 0 .. count-1. */
	public int sequenceIndex;

	/** Set by nextFrame when it is called on the last frame of the action (one pass done). */
	public boolean loopFinished;

	/** The sheet; null when it could not be loaded. */
	public Image iImageRole;

	private boolean loop = true;
	private int transform;
	private int x, y;

	public SpriteX(String spriteFile, String imageFile) {
		try {
			actionData = loadData(resourceName(spriteFile));
		} catch (Throwable t) {
			actionData = null;
		}
		try {
			if (imageFile != null) {
				iImageRole = InitIMG.getImage(imageFile);
				if (iImageRole == null) {
					forgetFailedImage(imageFile);
				}
			}
		} catch (Throwable t) {
			iImageRole = null;
		}
	}

	/** "/zhiyu.sprite" gives "zhiyu". */
	private static String resourceName(String spriteFile) {
		String name = spriteFile.replace("/", "");
		if (name.endsWith(".sprite")) {
			name = name.substring(0, name.length() - ".sprite".length());
		}
		return name;
	}

	private static int[][] loadData(String name) throws IOException {
		synchronized (DATA) {
			int[][] cached = DATA.get(name);
			if (cached != null) {
				return cached;
			}
		}
		Resources res = XiYou.graphics.getResources();
		int id = res.getIdentifier(name, "raw", XiYou.graphics.context.getPackageName());
		if (id == 0) {
			return null;
		}
		String text;
		InputStream in = res.openRawResource(id);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[256];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			text = out.toString("US-ASCII");
		} finally {
			in.close();
		}
		int[][] data = parse(text);
		if (data != null) {
			synchronized (DATA) {
				DATA.put(name, data);
			}
		}
		return data;
	}

	/** Returns null when the text is not a non-empty list of non-negative integers. */
	private static int[][] parse(String text) {
		String trimmed = text.trim();
		if (trimmed.length() == 0) {
			return null;
		}
		String[] tokens = trimmed.split("\\s+");
		int[][] data = new int[tokens.length][2];
		int first = 0;
		for (int a = 0; a < tokens.length; a++) {
			int count;
			try {
				count = Integer.parseInt(tokens[a]);
			} catch (NumberFormatException e) {
				return null;
			}
			if (count < 0) {
				return null;
			}
			data[a][0] = first;
			data[a][1] = count;
			first += count;
		}
		return data;
	}

	/**
	 * InitIMG keeps an entry even when the image failed to load, and its clearImage would then
	 * dereference the null image. Drop such an entry so a later load retries.
	 */
	private static void forgetFailedImage(String imageFile) {
		for (int i = InitIMG.iImageVector.size() - 1; i >= 0; i--) {
			IImage entry = (IImage) InitIMG.iImageVector.elementAt(i);
			if (entry.image == null && imageFile.equals(entry.resPath)) {
				InitIMG.iImageVector.removeElementAt(i);
			}
		}
	}

	/** Empties the data cache. Sprites already built keep their data. */
	public static void removeAllSpx() {
		synchronized (DATA) {
			DATA.clear();
		}
	}

	private boolean visible() {
		return actionData != null && actionIndex >= 0 && actionIndex < actionData.length;
	}

	/**
	 * Starts action a from its first frame. Does nothing when a is already the current action, so
	 * it can be called every frame. A negative or out-of-range action hides the sprite.
	 */
	public void setAction(int a) {
		if (a == actionIndex) {
			return;
		}
		actionIndex = a;
		sequenceIndex = 0;
		loopFinished = false;
	}

	public void setAction(int a, boolean loop) {
		this.loop = loop;
		setAction(a);
	}

	/** Whether the action repeats (the default) or stops on its last frame. */
	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	/** Sets the frame within the current action, clamped to its frames. */
	public void setFrame(int frame) {
		if (frame < 0) {
			frame = 0;
		}
		if (visible()) {
			int len = actionData[actionIndex][1];
			if (frame > len - 1) {
				frame = len > 0 ? len - 1 : 0;
			}
		}
		sequenceIndex = frame;
	}

	/**
	 * Advances one frame. Called on the last frame, it sets loopFinished and either wraps to frame
	 * 0 (looping) or stays (not looping); any other step clears loopFinished.
	 */
	public void nextFrame() {
		if (!visible()) {
			return;
		}
		int len = actionData[actionIndex][1];
		if (len <= 0) {
			return;
		}
		if (sequenceIndex < len - 1) {
			sequenceIndex++;
			loopFinished = false;
		} else {
			loopFinished = true;
			sequenceIndex = loop ? 0 : len - 1;
		}
	}

	/** Places the reference point (the bottom centre of the frame). */
	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/** 0 normal, 2 mirrored. */
	public void setTransform(int transform) {
		this.transform = transform;
	}

	public int getTransform() {
		return transform;
	}

	/** Drops the references to the data and the image (the image stays in InitIMG's cache). */
	public void clear() {
		actionData = null;
		iImageRole = null;
	}

	/** Draws the current frame at the position, under the caller's clip. */
	public void paint(Graphics g) {
		if (g == null || !visible()) {
			return;
		}
		Image img = iImageRole;
		if (img == null || img.bitmap == null) {
			return;
		}
		int len = actionData[actionIndex][1];
		if (len <= 0) {
			return;
		}
		int columns = 0;
		for (int i = 0; i < actionData.length; i++) {
			if (actionData[i][1] > columns) {
				columns = actionData[i][1];
			}
		}
		int frame = sequenceIndex < 0 ? 0 : (sequenceIndex >= len ? len - 1 : sequenceIndex);
		int cw = img.getWidth() / columns;
		int ch = img.getHeight() / actionData.length;
		if (cw <= 0 || ch <= 0) {
			return;
		}
		int t = (transform & ~7) == 0 ? transform : 0;
		g.drawRegion(img, frame * cw, actionIndex * ch, cw, ch, t, x, y,
				Graphics.HCENTER | Graphics.BOTTOM);
	}
}
