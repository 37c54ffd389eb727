/*
 * Wraps an Android Bitmap and builds images by loading, copying, cropping with a mirror or
 * rotation, scaling, desaturating and overlaying. A bitmap is loaded from a drawable resource
 * whose name getResId derives from the file name, or else from a file under ICanvas.moca +
 * "/png/". ifResize marks bitmaps made by resizeImage and by the cropping createImage; remove and
 * clear recycle only those and merely drop the others. imgName is kept on loaded, scaled and
 * cropped images, so resizeImage can reload an image whose bitmap was released.
 */
package com.alratia.android.util.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.TypedValue;

import com.alratia.android.XiYou;
import com.alratia.xiyou.ICanvas;
import com.alratia.xiyou.MainGame;

import java.io.FileInputStream;
import java.io.InputStream;

public class Image {
	public boolean ifResize = false;
	public Bitmap bitmap = null;
	public String imgName = "";

	/**
	 * Accepts null images and null bitmaps; the reference is always cleared, so getWidth and
	 * getHeight then throw NullPointerException until the bitmap is reloaded.
	 */
	public static void remove(Image img) {
		if (img != null && img.bitmap != null) {
			if (img.ifResize) {
				if (!img.bitmap.isRecycled()) {
					img.bitmap.recycle();
				}
			}
			img.bitmap = null;
		}

	}

	public static void removes(Image[] imgs) {
		if (imgs != null) {
			for (int i = 0; i < imgs.length; i++) {
				remove(imgs[i]);
			}
		}
	}

	public void clear() {
		if (bitmap != null) {
			if (ifResize) {
				if (!bitmap.isRecycled()) {

					bitmap.recycle();

				}

			}
			bitmap = null;
		}
	}

	/**
	 * The copy keeps ifResize false and imgName empty, so remove never recycles it and resizeImage
	 * cannot reload it.
	 */
	public static Image createImage(Image image) {
		Image newImg = new Image();
		newImg.bitmap = Bitmap.createBitmap(image.bitmap);
		return newImg;
	}

	/**
	 * Returns null when no resource or file can be opened, or when decoding throws, runs out of
	 * memory or yields no bitmap. RGB_565 drops any alpha channel.
	 */
	public static Image createImage(String fileName) {
		Image newImg = new Image();
		try {

			newImg.imgName = fileName;
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;

			TypedValue value = new TypedValue();
			opt.inTargetDensity = value.density;

			InputStream is = null;

			// Fall back to a file under the game directory when no drawable
			// resource matches the name.
			int id = getResId(fileName);
			if (id == 0) {

				try {
					String string = ICanvas.moca + "/png/";
					is = new FileInputStream(string + fileName);
				} catch (Exception e) {
					if (MainGame.ifDebug) {
						e.printStackTrace();
					}
					return null;
				}
			} else {
				is = XiYou.graphics.getResources().openRawResource(id);
			}

			try {
				newImg.bitmap = BitmapFactory.decodeStream(is, null, opt);
			} finally {
				// Closes the stream even when decoding throws; the outer handlers then catch the
				// error, and the null check below turns it into a null result.
				is.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

		if (newImg.bitmap == null) {
			return null;
		}
		return newImg;
	}

	/**
	 * Scales by destW / width and destH / height; for 100x50 to 200x100 both factors are 2. A zero
	 * factor, or both factors being 1, returns the input unchanged. On success the source is
	 * passed to remove, so its bitmap is released, and the new image is marked ifResize.
	 */
	public static Image resizeImage(Image image, float destW, float destH) {
		if (image.bitmap == null) {
			image = Image.createImage(image.imgName);
		}
		int imgWidth = image.getWidth();
		int imgHeight = image.getHeight();
		float x = destW / imgWidth;
		float y = destH / imgHeight;
		if (x == 0 || y == 0 || (x == 1 && y == 1)) {
			return image;
		}
		Matrix matrix = new Matrix();
		matrix.postScale(x, y);
		Image image1 = new Image();
		image1.imgName = image.imgName;
		image1.bitmap = Bitmap.createBitmap(image.bitmap, 0, 0, imgWidth,
				imgHeight, matrix, true);
		if (image1.bitmap == null) {
			return image;
		}
		image.remove(image);
		image1.ifResize = true;
		image = image1;
		return image1;
	}

	/**
	 * Same as the three-argument version, except the source is released only when isremove is
	 * true.
	 */
	public static Image resizeImage(Image image, float destW, float destH,
			boolean isremove) {
		if (image.bitmap == null) {
			image = Image.createImage(image.imgName);
		}
		int imgWidth = image.getWidth();
		int imgHeight = image.getHeight();
		float x = destW / imgWidth;
		float y = destH / imgHeight;
		if (x == 0 || y == 0 || (x == 1 && y == 1)) {
			return image;
		}
		Matrix matrix = new Matrix();
		matrix.postScale(x, y);
		Image image1 = new Image();
		image1.imgName = image.imgName;
		image1.bitmap = Bitmap.createBitmap(image.bitmap, 0, 0, imgWidth,
				imgHeight, matrix, true);
		if (image1.bitmap == null) {
			return image;
		}
		if (isremove)
			image.remove(image);
		image1.ifResize = true;
		image = image1;
		return image1;
	}

	// Builds a drawable name by dropping path separators and every ".png" (or ".jpg"): initUIImage
	// adds one to names such as "close.png" that already end with it.
	public static int getResId(String fileName) {
		String[] newName = fileName.split("/");
		String newFile = "";
		for (int i = 0; i < newName.length; i++) {
			newFile = newFile + newName[i];
		}
		if (newFile.endsWith(".png")) {
			newName = newFile.split("\\.png");
		} else if (newFile.endsWith(".jpg")) {
			newName = newFile.split("\\.jpg");
		}
		newFile = "";
		for (int i = 0; i < newName.length; i++) {
			newFile = newFile + newName[i];
		}
		int id = XiYou.graphics.getResources().getIdentifier(newFile,
				"drawable", XiYou.graphics.context.getPackageName());
		return id;
	}

	/**
	 * transform must lie in 0..7, and the region must lie inside the source with a positive size,
	 * or IllegalArgumentException is thrown.
	 */
	public static Image createImage(Image image, int x, int y, int width,
			int height, int transform) {
		if ((((transform & ~7) != 0))) {
			throw new IllegalArgumentException();
		}
		if ((x < 0) || (y < 0) || (x + width > image.getWidth())
				|| (y + height > image.getHeight()) || (width <= 0)
				|| (height <= 0)) {
			throw new IllegalArgumentException();
		}
		Image newImage = new Image();
		Matrix mMatrix = new Matrix();
		Matrix tempMatrix = new Matrix();
		// Scales x by -1, a horizontal mirror; cases 1, 2, 4 and 7 add a rotation to it (0 degrees
		// leaves a pure mirror, 180 a vertical flip), while cases 3, 5 and 6 use the plain
		// rotation in tempMatrix.
		final float[] mirror = { -1, 0, 0, 0, 1, 0, 0, 0, 1 };
		mMatrix.setValues(mirror);
		switch (transform) {
		case 0:
			newImage.bitmap = Bitmap.createBitmap(image.bitmap, x, y, width,
					height);
			break;
		case 1:
			mMatrix.postRotate(180, width / 2, height / 2);
			break;
		case 2:
			mMatrix.postRotate(0, width / 2, height / 2);
			break;
		case 3:
			tempMatrix.reset();
			tempMatrix.setRotate(180, width / 2, height / 2);
			break;
		case 4:
			mMatrix.postRotate(270, width / 2, height / 2);
			break;
		case 5:
			tempMatrix.reset();
			tempMatrix.setRotate(90);
			break;
		case 6:
			tempMatrix.reset();
			tempMatrix.setRotate(270, width / 2, height / 2);
			break;
		case 7:
			mMatrix.postRotate(90, width / 2, height / 2);
			break;
		}
		// Picks the mirrored or the plain matrix; case 0 already has its crop.
		if (transform == 2 || transform == 7 || transform == 1 || transform == 4) {
			newImage.bitmap = Bitmap.createBitmap(image.bitmap, x, y, width,
					height, mMatrix, true);
		} else if (transform == 5 || transform == 3 || transform == 6) {
			newImage.bitmap = Bitmap.createBitmap(image.bitmap, x, y, width,
					height, tempMatrix, true);
		}
		newImage.imgName = image.imgName;
		// In case 0, createBitmap may return the source itself for a full-size region. Such a
		// result is not marked ifResize, so the source is kept.
		newImage.ifResize = newImage.bitmap != image.bitmap;
		return newImage;
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	/**
	 * Unlike the file loader, returns an Image even when decoding fails and the bitmap is null.
	 */
	public static Image createImage(byte[] imageData, int imageOffset,
			int imageLength) {
		Image newImg = new Image();
		newImg.bitmap = BitmapFactory.decodeByteArray(imageData, imageOffset,
				imageLength);
		return newImg;
	}

	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y,
			int width, int height) {
		if (rgbData == null) {
			throw new NullPointerException();
		}
		bitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
	}

	/**
	 * b selects ARGB_4444, which keeps alpha at 4 bits per channel, over RGB_565, which has no
	 * alpha.
	 */
	public static Image createRGBImage(int[] pixels, int w, int h, boolean b) {
		Image newImg = new Image();
		if ((w < 0) || (h < 0)) {
			throw new IllegalArgumentException();
		}
		if (b) {
			newImg.bitmap = Bitmap.createBitmap(pixels, w, h,
					Bitmap.Config.ARGB_4444);
		} else {
			newImg.bitmap = Bitmap.createBitmap(pixels, w, h,
					Bitmap.Config.RGB_565);
		}
		return newImg;
	}

	public static Bitmap getAlpha(Bitmap sourceImg, int number) {
		return sourceImg;

	}

	/**
	 * Draws the original through a zero-saturation colour matrix onto a new ARGB_4444 bitmap of
	 * the same size; the original is untouched and the result is not marked ifResize.
	 */
	public static Image toGrayscale(Image bmpOriginal) {
		int height = bmpOriginal.getHeight();
		int width = bmpOriginal.getWidth();

		Image bmpGrayscale = new Image();
		bmpGrayscale.bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_4444);
		Canvas c = new Canvas(bmpGrayscale.bitmap);
		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(f);
		c.drawBitmap(bmpOriginal.bitmap, 0, 0, paint);

		return bmpGrayscale;
	}

	/**
	 * Overlays the second image on the first at (x, y). A negative x or y, or one beyond the first
	 * image's size, gives a negative shrink (x1, y1) and an offset (x2, y2). For width 100 and x =
	 * -20: x1 = -20 and x2 = 20, so the first image is scaled to 80 wide and drawn at 20, and the
	 * second is drawn at x - x1 = 0.
	 */
	public static Image InDawImage(Image bmpOriginal, Image bmpOriginal2, int x,
			int y) {
		int x1 = 0;
		int y1 = 0;
		int x2 = 0;
		int y2 = 0;
		int height = bmpOriginal.getHeight();
		int width = bmpOriginal.getWidth();

		if (x < 0) {
			x1 = x;
			x2 = -x;
		} else if (x > width) {
			x1 = width - x;
			x2 = 0;
		}

		if (y < 0) {
			y1 = y;
			y2 = -y;
		} else if (y > height) {
			y1 = height - y;
			y2 = 0;
		}

		if (x1 < 0 || y1 < 0) {
			Image bmpGrayscale = new Image();
			bmpGrayscale.bitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_4444);
			// The three-argument resizeImage releases the first image's bitmap, so the caller's
			// first image is left without a bitmap and the new composite is returned instead.
			Image asda = Image.resizeImage(bmpOriginal, width + x1, height + y1);
			Canvas c = new Canvas(bmpGrayscale.bitmap);
			Paint paint = new Paint();
			c.drawBitmap(asda.bitmap, x2, y2, paint);
			c.drawBitmap(bmpOriginal2.bitmap, x - x1, y - y1, paint);
			bmpOriginal = bmpGrayscale;
		} else {
			// Draws into the first image's own bitmap, which Canvas requires to be mutable: a
			// decoded one is copied first.
			if (!bmpOriginal.bitmap.isMutable())
				bmpOriginal.bitmap = bmpOriginal.bitmap.copy(bmpOriginal.bitmap.getConfig(), true);
			// In this branch the first image itself is changed and returned.
			Canvas c = new Canvas(bmpOriginal.bitmap);
			Paint paint = new Paint();
			c.drawBitmap(bmpOriginal2.bitmap, x, y, paint);
		}

		return bmpOriginal;
	}
}
