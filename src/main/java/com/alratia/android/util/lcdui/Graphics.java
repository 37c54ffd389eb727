package com.alratia.android.util.lcdui;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.alratia.android.XiYou;
import com.alratia.xiyou.ICanvas;

/**
 * The J2ME Graphics over an Android Canvas, and the game's surface (the {@code mysurfaceview} view
 * of layout {@code main}). There is one instance, XiYou.graphics.
 *
 * <p>A frame is {@code if (surfaceStart()) paint(g);} followed by {@code surfaceEnd()}. Between the
 * two, {@link #canvas} is the locked surface canvas and the drawing methods work in J2ME terms:
 * <ul>
 * <li>coordinates are pixels relative to the current translation ({@link #translate} accumulates);
 * <li>{@link #setClip} replaces the clip (it does not intersect). The canvas is kept at its base
 * save count plus one save that holds the clip and the translation, so raw
 * {@code canvas.save()/clipRect/restore()} sequences by callers nest inside that state;
 * <li>anchors are the J2ME ones, 0 meaning TOP|LEFT;
 * <li>colour and text size live in the shared static {@link #paint}, which Font also measures with.
 * </ul>
 * Outside a frame (no canvas locked) every drawing call does nothing.
 */
public class Graphics extends SurfaceView {

	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	/**
	 * Colour and text size for all drawing. Must exist before ICanvas is initialised, because its
	 * static initialiser measures text through Font, which uses this paint.
	 */
	public static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** Images ignore the shared paint's colour; no filtering, so cells stay pixel-exact. */
	private static final Paint BITMAP_PAINT = new Paint();

	/** The locked surface canvas, valid only between surfaceStart and surfaceEnd. */
	public Canvas canvas;
	public Context context;
	public Vibrator vibrator;

	/** Current colour as 0xRRGGBB. */
	private int color;
	private Font font;

	/** Save count of the canvas as it was locked; every state change restores to it. */
	private int baseCount = 1;
	/** Accumulated translation. */
	private int transX, transY;
	/** Last clip that was set, in untranslated canvas pixels. */
	private float clipX, clipY, clipW, clipH;

	private final Rect srcRect = new Rect();
	private final RectF dstRect = new RectF();
	private final Matrix matrix = new Matrix();
	private final Path path = new Path();

	public Graphics(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		try {
			vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		} catch (RuntimeException e) {
			vibrator = null;
		}
		setColor(0);
	}

	/**
	 * The activity that hosts this view: the XiYou this view was inflated in, else XiYou.activity.
	 * Null if neither is a XiYou (callers mostly read the static XiYou.activity through it, which
	 * works on null too).
	 */
	public XiYou getMidlet() {
		Context c = context;
		while (c instanceof ContextWrapper) {
			if (c instanceof XiYou) {
				return (XiYou) c;
			}
			Context base = ((ContextWrapper) c).getBaseContext();
			if (base == c) {
				break;
			}
			c = base;
		}
		Object activity = XiYou.activity;
		return activity instanceof XiYou ? (XiYou) activity : null;
	}

	// ------------------------------------------------------------------ frame

	/**
	 * Locks the surface canvas for one frame and resets the drawing state: the clip is the whole
	 * canvas and the translation is 0. Returns false (and leaves {@link #canvas} null) when no canvas
	 * could be locked, e.g. before the surface exists.
	 */
	public boolean surfaceStart() {
		if (canvas != null) {
			surfaceEnd();
		}
		Canvas c;
		try {
			c = getHolder().lockCanvas();
		} catch (RuntimeException e) {
			c = null;
		}
		if (c == null) {
			return false;
		}
		canvas = c;
		baseCount = c.getSaveCount();
		transX = 0;
		transY = 0;
		clipX = 0;
		clipY = 0;
		clipW = c.getWidth();
		clipH = c.getHeight();
		applyState();
		return true;
	}

	/** Posts the frame if a canvas is locked; safe to call when none is. */
	public void surfaceEnd() {
		Canvas c = canvas;
		if (c == null) {
			return;
		}
		canvas = null;
		try {
			c.restoreToCount(baseCount);
		} catch (RuntimeException e) {
			// unbalanced saves by a caller; the surface is posted anyway
		}
		try {
			getHolder().unlockCanvasAndPost(c);
		} catch (RuntimeException e) {
			// the surface went away while the frame was drawn
		}
	}

	/** Rebuilds the canvas state: base, one save, the clip (absolute), then the translation. */
	private void applyState() {
		Canvas c = canvas;
		if (c == null) {
			return;
		}
		c.restoreToCount(baseCount);
		c.save();
		c.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
		c.translate(transX, transY);
	}

	// ------------------------------------------------------------------ state

	/** Replaces the clip with the given rectangle, relative to the current translation. */
	public void setClip(float x, float y, float width, float height) {
		clipX = x + transX;
		clipY = y + transY;
		clipW = width < 0 ? 0 : width;
		clipH = height < 0 ? 0 : height;
		applyState();
	}

	public int getClipX() {
		return (int) (clipX - transX);
	}

	public int getClipY() {
		return (int) (clipY - transY);
	}

	public int getClipWidth() {
		return (int) clipW;
	}

	public int getClipHeight() {
		return (int) clipH;
	}

	/** Moves the origin by (x, y); successive calls add up. The clip stays where it is. */
	public void translate(int x, int y) {
		transX += x;
		transY += y;
		applyState();
	}

	public int getTranslateX() {
		return transX;
	}

	public int getTranslateY() {
		return transY;
	}

	/** Sets the colour from 0xRRGGBB; the top byte is ignored and the colour is always opaque. */
	public void setColor(int rgb) {
		color = rgb & 0xFFFFFF;
		paint.setColor(0xFF000000 | color);
	}

	public void setColor(int red, int green, int blue) {
		setColor(((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF));
	}

	/** The current colour as 0xRRGGBB. */
	public int getColor() {
		return color;
	}

	/** Stores the font and applies its size and typeface to the shared paint. */
	public void setFont(Font f) {
		if (f == null) {
			f = Font.getDefaultFont();
		}
		font = f;
		paint.setTextSize(f.getSize());
		paint.setTypeface(f.getTypeface());
	}

	/** The last font set, or ICanvas.font before any. */
	public Font getFont() {
		if (font == null) {
			font = ICanvas.font;
			if (font == null) {
				font = Font.getDefaultFont();
			}
		}
		return font;
	}

	// ------------------------------------------------------------------ anchors

	private static float alignX(float x, int width, int anchor) {
		if ((anchor & HCENTER) != 0) {
			return x - width / 2;
		}
		if ((anchor & RIGHT) != 0) {
			return x - width;
		}
		return x;
	}

	private static float alignY(float y, int height, int anchor) {
		if ((anchor & VCENTER) != 0) {
			return y - height / 2;
		}
		if ((anchor & BOTTOM) != 0) {
			return y - height;
		}
		return y;
	}

	// ------------------------------------------------------------------ images

	/** Draws the image with its anchor point at (x, y). A null or cleared image is ignored. */
	public void drawImage(Image img, float x, float y, int anchor) {
		Canvas c = canvas;
		if (c == null || img == null) {
			return;
		}
		Bitmap b = img.bitmap;
		if (b == null || b.isRecycled()) {
			return;
		}
		c.drawBitmap(b, alignX(x, b.getWidth(), anchor), alignY(y, b.getHeight(), anchor),
				BITMAP_PAINT);
	}

	/**
	 * Draws the region (xSrc, ySrc, width, height) of the image, transformed like
	 * Image.createImage(Image, x, y, w, h, transform): 0 none, 1 MIRROR_ROT180, 2 MIRROR, 3 ROT180,
	 * 4 MIRROR_ROT270, 5 ROT90, 6 ROT270, 7 MIRROR_ROT90 (mirror about the vertical axis first,
	 * then rotate clockwise). The anchor applies to the transformed size. A null or cleared image, an
	 * empty region or an invalid transform draws nothing.
	 */
	public void drawRegion(Image img, int xSrc, int ySrc, int width, int height,
			int transform, float xDest, float yDest, int anchor) {
		Canvas c = canvas;
		if (c == null || img == null || width <= 0 || height <= 0 || (transform & ~7) != 0) {
			return;
		}
		Bitmap b = img.bitmap;
		if (b == null || b.isRecycled()) {
			return;
		}
		boolean swap = transform >= 4;
		int tw = swap ? height : width;
		int th = swap ? width : height;
		float dx = alignX(xDest, tw, anchor);
		float dy = alignY(yDest, th, anchor);
		srcRect.set(xSrc, ySrc, xSrc + width, ySrc + height);
		if (transform == 0) {
			dstRect.set(dx, dy, dx + width, dy + height);
			c.drawBitmap(b, srcRect, dstRect, BITMAP_PAINT);
			return;
		}
		int angle;
		switch (transform) {
		case 1:
		case 3:
			angle = 180;
			break;
		case 4:
		case 6:
			angle = 270;
			break;
		case 5:
		case 7:
			angle = 90;
			break;
		default:
			angle = 0;
		}
		boolean mirror = transform == 1 || transform == 2 || transform == 4 || transform == 7;
		matrix.reset();
		if (mirror) {
			matrix.setScale(-1, 1);
		}
		matrix.postRotate(angle);
		dstRect.set(0, 0, width, height);
		matrix.mapRect(dstRect);
		matrix.postTranslate(dx - dstRect.left, dy - dstRect.top);
		dstRect.set(0, 0, width, height);
		c.save();
		c.concat(matrix);
		c.drawBitmap(b, srcRect, dstRect, BITMAP_PAINT);
		c.restore();
	}

	// ------------------------------------------------------------------ text

	/** Draws the string in the current colour and the paint's current text size. */
	public void drawString(String str, float x, float y, int anchor) {
		Canvas c = canvas;
		if (c == null || str == null) {
			return;
		}
		paint.setStyle(Paint.Style.FILL);
		Paint.FontMetrics fm = paint.getFontMetrics();
		float w = paint.measureText(str);
		float bx = x;
		if ((anchor & HCENTER) != 0) {
			bx = x - w / 2;
		} else if ((anchor & RIGHT) != 0) {
			bx = x - w;
		}
		float by;
		if ((anchor & BASELINE) != 0) {
			by = y;
		} else if ((anchor & BOTTOM) != 0) {
			by = y - fm.descent;
		} else if ((anchor & VCENTER) != 0) {
			by = y - (fm.ascent + fm.descent) / 2;
		} else {
			by = y - fm.ascent;
		}
		c.drawText(str, bx, by, paint);
	}

	/** As drawString, at the given text size for this call only. */
	public void drawString(String str, float x, float y, int anchor, int size) {
		float old = paint.getTextSize();
		paint.setTextSize(size);
		try {
			drawString(str, x, y, anchor);
		} finally {
			paint.setTextSize(old);
		}
	}

	/** Draws str[offset, offset+len); out-of-range values are clamped. */
	public void drawSubstring(String str, int offset, int len, float x, float y, int anchor) {
		if (str == null) {
			return;
		}
		int n = str.length();
		if (offset < 0) {
			offset = 0;
		}
		if (offset > n) {
			offset = n;
		}
		if (len < 0) {
			len = 0;
		}
		if (len > n - offset) {
			len = n - offset;
		}
		drawString(str.substring(offset, offset + len), x, y, anchor);
	}

	// ------------------------------------------------------------------ shapes

	private Paint fill() {
		paint.setStyle(Paint.Style.FILL);
		return paint;
	}

	private Paint stroke() {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		return paint;
	}

	public void fillRect(float x, float y, float width, float height) {
		if (canvas == null || width <= 0 || height <= 0) {
			return;
		}
		canvas.drawRect(x, y, x + width, y + height, fill());
	}

	/** The outline covers width+1 by height+1 pixels, as in J2ME. */
	public void drawRect(float x, float y, float width, float height) {
		if (canvas == null || width < 0 || height < 0) {
			return;
		}
		canvas.drawRect(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f, stroke());
	}

	/** arcWidth and arcHeight are the corner diameters, as in J2ME. */
	public void fillRoundRect(float x, float y, float width, float height, float arcWidth,
			float arcHeight) {
		if (canvas == null || width <= 0 || height <= 0) {
			return;
		}
		dstRect.set(x, y, x + width, y + height);
		canvas.drawRoundRect(dstRect, arcWidth / 2, arcHeight / 2, fill());
	}

	public void drawRoundRect(float x, float y, float width, float height, float arcWidth,
			float arcHeight) {
		if (canvas == null || width < 0 || height < 0) {
			return;
		}
		dstRect.set(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f);
		canvas.drawRoundRect(dstRect, arcWidth / 2, arcHeight / 2, stroke());
	}

	public void fillTriangle(float x1, float y1, float x2, float y2, float x3, float y3) {
		if (canvas == null) {
			return;
		}
		path.reset();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.close();
		canvas.drawPath(path, fill());
	}

	/** Covers both end points, as in J2ME. */
	public void drawLine(float x1, float y1, float x2, float y2) {
		if (canvas == null) {
			return;
		}
		Paint p = stroke();
		p.setStrokeCap(Paint.Cap.SQUARE);
		canvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, p);
		p.setStrokeCap(Paint.Cap.BUTT);
	}

	/**
	 * Outlines the arc of the ellipse inscribed in (x, y, width, height). Angles are in degrees, 0 at
	 * three o'clock and counter-clockwise, as in J2ME.
	 */
	public void drawArc(float x, float y, float width, float height, int startAngle, int arcAngle) {
		if (canvas == null || width < 0 || height < 0) {
			return;
		}
		dstRect.set(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f);
		canvas.drawArc(dstRect, -startAngle, -arcAngle, false, stroke());
	}
}
