package com.elvovex.lib.idol.animation;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.color.ColorOffsetFilter;
import com.elvovex.lib.color.HsbOffset;
import com.elvovex.lib.ui.media.AbstractPicture;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A single frame of an animation: a bitmap with an optional color offset filter.
 */
public final class Frame extends AbstractPicture {

	public static final ObjectSerializer serializer = new FrameSerializer();

	/**
	 * Bitmap and filter are package-visible so the serializer and Clip can fill them directly.
	 */
	Bitmap bitmap;
	HsbOffset filter;

	/** Created by the serializer. */
	Frame() {
	}

	Frame(Bitmap bitmap, HsbOffset filter) {
		this.bitmap = bitmap;
		this.filter = filter;
	}

	Frame(Bitmap bitmap) {
		this(bitmap, null);
	}

	/** Returns the final bitmap image to be rendered on screen. */
	public Bitmap render() {
		Bitmap result;
		if (filter != null) {
			// apply filter to the frame
			result = Bitmap.create(bitmap.getWidth(), bitmap.getHeight());
			result.draw(bitmap, new ColorOffsetFilter(filter));
		} else {
			//... frame as is
			result = bitmap;
		}
		return result;
	}

	/** Returns full width. */
	@Override
	public int getWidth2() {
		return this.bitmap.getWidth();
	}

	/** Returns the width for given height. */
	@Override
	public int getWidthAt(int height) {
		// Heights above the full height are clamped, so the frame is never scaled up. Example:
		// 40x20 at height 10 gives 40*10/20 = 20.
		if (height > this.getHeight2()) {
			return this.getWidth2();
		} else {
			// Multiplies before dividing so integer division keeps precision; a zero full height
			// divides by zero.
			return this.getWidth2() * height / this.getHeight2();
		}
	}

	/** Returns the full height. */
	@Override
	public int getHeight2() {
		return this.bitmap.getHeight();
	}

	/** Returns the height for given width. */
	@Override
	public int getHeightAt(int width) {
		if (width > this.getWidth2()) {
			return this.getHeight2();
		} else {
			return this.getHeight2() * width / this.getWidth2();
		}
	}

	/**
	 * The image is shared by every caller and is freed once the reference count returns to zero.
	 */
	private Scalable image;
	private int refCount = 0;

	/**
	 * The angle is ignored and nothing is drawn until retain() has run.
	 */
	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
		// quick and dirty w/o rotation
		if (image != null) {
			graphics.drawImage(image, x, y, width, height);
		}
	}

	@Override
	public synchronized void retain() {
		// make sure we have a picture
		if (image == null) {
			// render() makes a new filtered bitmap per call, so it is built once here and cached.
			image = Services.getResources().createImage(this.render());
		}
		refCount++;
	}

	@Override
	public synchronized void release() {
		// release and make sure it's still needed
		refCount--;
		if (refCount == 0) {
			image.release();
			image = null;
		}
	}

}
