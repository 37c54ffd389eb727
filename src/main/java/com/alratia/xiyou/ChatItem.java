package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;

import java.util.ArrayList;

/**
 * One chat, game-info or mail entry laid out for CutString: the text is wrapped to a width when
 * the item is built, and painted line by line, one ICanvas.fontHeight per line.
 *
 * <p>Markup in the text: a span "$name@" is a highlighted name. SysMsg bodies carry goods links as
 * "^$name@" ("/#" links, ifGoods 0 or 1; the '^' marks where the goods icon was) or "$name@"
 * ("/&amp;" links, ifGoods 2), and fight messages carry player names and numbers the same way with
 * ifGoods -1 and goodsNameColor set. So every span is drawn in goodsNameColor, and the '^' in front
 * of a span is dropped. A '$' without a later '@', or an '@' outside a span, is plain text. '\n' and
 * '|' break the line. With the text-only constructor spans are drawn in the caller's colour (the
 * markers are still removed).
 */
public class ChatItem {

	/** Left edge and top of the item, in screen pixels. CutString moves y when the list scrolls. */
	public int x, y;
	/** Wrapped height in pixels: the number of lines times ICanvas.fontHeight. */
	public int height;
	/** Text colour of a game-info entry (drawGameInfo sets it before paint). */
	public int fontColor = 0xFFFFFF;
	/** Scroll anchor flag kept by CutString. */
	public boolean ifHeight;
	/** Selection flag kept by CutString. */
	public boolean ifHandle;

	private final int width;
	private final int goodsNameColor;
	private final boolean colourSpans;

	/** Laid-out lines: runs of text with their x offset and whether they are highlighted. */
	private Run[][] lines;
	/** Top of each line in screen pixels; setChatY shifts them. */
	private int[] lineY;

	private static final class Run {
		final String text;
		final int dx;
		final boolean span;

		Run(String text, int dx, boolean span) {
			this.text = text;
			this.dx = dx;
			this.span = span;
		}
	}

	public ChatItem(int x, int y, int width, String body, int goodsImg, byte ifGoods,
			int goodsNameColor) {
		this(x, y, width, body, goodsNameColor, true);
	}

	public ChatItem(int x, int y, int width, String body, int goodsImg, byte ifGoods,
			int goodsNameColor, int fontColor) {
		this(x, y, width, body, goodsNameColor, true);
		this.fontColor = fontColor;
	}

	public ChatItem(int x, int y, int width, String text) {
		this(x, y, width, text, 0xFFFFFF, false);
	}

	private ChatItem(int x, int y, int width, String body, int goodsNameColor,
			boolean colourSpans) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.goodsNameColor = goodsNameColor;
		this.colourSpans = colourSpans;
		layout(body == null ? "" : body);
	}

	/** Splits the text into characters tagged as span or plain, then wraps them to width. */
	private void layout(String body) {
		int n = body.length();
		StringBuilder chars = new StringBuilder(n);
		boolean[] spanFlags = new boolean[n];
		int count = 0;
		for (int i = 0; i < n; i++) {
			char c = body.charAt(i);
			if (c == '^' && i + 1 < n && body.charAt(i + 1) == '$'
					&& body.indexOf('@', i + 2) != -1) {
				continue; // goods icon marker
			}
			if (c == '$') {
				int end = body.indexOf('@', i + 1);
				if (end != -1) {
					for (int k = i + 1; k < end; k++) {
						chars.append(body.charAt(k));
						spanFlags[count++] = true;
					}
					i = end;
					continue;
				}
			}
			chars.append(c);
			spanFlags[count++] = false;
		}

		int lineHeight = ICanvas.fontHeight;
		ArrayList<Run[]> out = new ArrayList<Run[]>();
		ArrayList<Run> line = new ArrayList<Run>();
		StringBuilder run = new StringBuilder();
		boolean runSpan = false;
		int lineStart = 0; // index in chars of the line's first character
		int runDx = 0;
		for (int i = 0; i < count; i++) {
			char c = chars.charAt(i);
			if (c == '\n' || c == '|' || c == '\r') {
				if (c == '\r' && i + 1 < count && chars.charAt(i + 1) == '\n') {
					i++;
				}
				if (run.length() > 0) {
					line.add(new Run(run.toString(), runDx, runSpan));
				}
				out.add(line.toArray(new Run[0]));
				line.clear();
				run.setLength(0);
				lineStart = i + 1;
				runDx = 0;
				continue;
			}
			boolean span = spanFlags[i];
			if (i > lineStart
					&& width(chars.substring(lineStart, i + 1)) > width) {
				// does not fit: the character starts a new line
				if (run.length() > 0) {
					line.add(new Run(run.toString(), runDx, runSpan));
				}
				out.add(line.toArray(new Run[0]));
				line.clear();
				run.setLength(0);
				lineStart = i;
				runDx = 0;
			}
			if (run.length() > 0 && span != runSpan) {
				line.add(new Run(run.toString(), runDx, runSpan));
				run.setLength(0);
			}
			if (run.length() == 0) {
				runSpan = span;
				runDx = width(chars.substring(lineStart, i));
			}
			run.append(c);
		}
		if (run.length() > 0) {
			line.add(new Run(run.toString(), runDx, runSpan));
		}
		if (!line.isEmpty() || out.isEmpty()) {
			out.add(line.toArray(new Run[0]));
		}

		lines = out.toArray(new Run[0][]);
		lineY = new int[lines.length];
		for (int i = 0; i < lines.length; i++) {
			lineY[i] = y + i * lineHeight;
		}
		height = lines.length * lineHeight;
	}

	private static int width(String s) {
		return s.length() == 0 ? 0 : ICanvas.font.stringWidth(s);
	}

	/**
	 * Draws the lines scrolled up by rightLineIndex font lines, in the colour the caller has set;
	 * spans use goodsNameColor and the caller's colour is restored afterwards.
	 */
	public void paint(Graphics g, int rightLineIndex) {
		int offset = rightLineIndex * ICanvas.fontHeight;
		int colour = g.getColor();
		for (int i = 0; i < lines.length; i++) {
			int ly = lineY[i] - offset;
			Run[] runs = lines[i];
			for (int r = 0; r < runs.length; r++) {
				Run run = runs[r];
				boolean highlight = run.span && colourSpans;
				if (highlight) {
					g.setColor(goodsNameColor);
				}
				g.drawString(run.text, x + run.dx, ly, 0);
				if (highlight) {
					g.setColor(colour);
				}
			}
		}
	}

	/** Shifts the line positions by dy; the caller has already moved y by the same amount. */
	public void setChatY(int dy) {
		for (int i = 0; i < lineY.length; i++) {
			lineY[i] += dy;
		}
	}
}
