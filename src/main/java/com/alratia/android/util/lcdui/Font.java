/*
 * Describes a font as an Android Typeface plus a size, and measures text with the static shared
 * Graphics.paint. getmyH and stringmyWidth switch the paint to this font's size and then restore
 * it. getH, getHeight and stringWidth measure at whatever size the paint holds, and getFont leaves
 * the paint at the size it was asked for.
 */
package com.alratia.android.util.lcdui;

import android.graphics.Paint.FontMetrics;
import android.graphics.Typeface;

import com.alratia.xiyou.ICanvas;

public class Font {

	public static int SIZE_SMALL = 20;
	public static int SIZE_MEDIUM = 26;
	public static int SIZE_LARGE = 32;
	public static int FACE_SYSTEM = 0; 

	public static final int STYLE_BOLD = 1;
	public static final int STYLE_ITALIC = 2;
	public static final int STYLE_UNDERLINED = 4;
	public static final int STYLE_PLAIN = 0;

	public static final int DEFAULT = 10;
	private static final Font DEFAULT_FONT = new Font(null, 22);

	private Typeface iTypeface = Typeface.DEFAULT;
	private int size;

	private int width;

	public void setWidth(int w) {
		this.width = w;
	}

	public void setHeight(int h) {
		this.height = h;
	}

	public int getWidth() {
		return this.width;
	}

	/**
	 * Measures at this font's size on the shared Graphics.paint, then sets the text size back to
	 * the size the paint had before the call.
	 */
	public int getmyH() {
		float a = Graphics.paint.getTextSize();
		Graphics.paint.setTextSize(getSize());
		FontMetrics fontMetrics = Graphics.paint.getFontMetrics();
		Graphics.paint.setTextSize(a);
		// ascent is negative, so for ascent -20.5 and descent 5.2 the result is ceil(25.7) = 26.
		return (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
	}

	/**
	 * While height is unset, leaves the paint at ICanvas.font's size; it never uses this font's
	 * own size.
	 */
	public int getH() {
		if (this.height == 0) {
			Graphics.paint.setTextSize(ICanvas.font.getSize());
		}

		FontMetrics fontMetrics = Graphics.paint.getFontMetrics();
		return (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
	}

	private int height;

	/**
	 * Measures only on the first call, with 0 meaning not yet measured, at the paint's current
	 * size, minus 2; setHeight replaces it.
	 */
	public int getHeight() {
		if (this.height == 0) {
			FontMetrics fontMetrics = Graphics.paint.getFontMetrics();
			height = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent)
					- 2;
		}
		return height;
	}

	public Font(Typeface aTypeface, int aSize) {
		// iTypeface starts as Typeface.DEFAULT, so the argument is stored even when it is null.
		if (iTypeface != null) {
			iTypeface = aTypeface;
		}
		size = aSize;
	}

	public Typeface getTypeface() {
		return iTypeface;
	}

	public void setSize(int fontSize) {
		size = fontSize;
	}

	public int getSize() {
		return size;
	}

	public static Font getDefaultFont() {
		return DEFAULT_FONT;
	}

	/**
	 * face is ignored. Underlined or combined style flags return the shared size-22 default, but
	 * the paint is still left at the requested size.
	 */
	public static Font getFont(int face, int style, int size) {

		if (Graphics.paint != null) {
			Graphics.paint.setTextSize(size);
			Graphics.paint.setAntiAlias(true);
		}
		switch (style) {
		case STYLE_BOLD:
			return new Font(Typeface.defaultFromStyle(Typeface.BOLD), size);
		case STYLE_ITALIC:
			return new Font(Typeface.defaultFromStyle(Typeface.ITALIC), size);
		case STYLE_PLAIN:
			return new Font(Typeface.defaultFromStyle(Typeface.NORMAL), size);
		}
		return DEFAULT_FONT;
	}

	public int charWidth(char arg) {
		return size;
	}

	public int stringWidth(String arg) {
		return (int) Graphics.paint.measureText(arg);
	}

	public int stringmyWidth(String arg) {
		float a = Graphics.paint.getTextSize();
		Graphics.paint.setTextSize(getSize());
		int b = (int) Graphics.paint.measureText(arg);
		Graphics.paint.setTextSize(a);
		return b;
	}
}
