package com.elvovex.lib.idol.animation;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.color.ColorOffsetFilter;
import com.elvovex.lib.ui.media.AbstractPicture;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of frames, one per clip, which are drawn on top of each other into a single image.
 */
public final class FrameSequence extends AbstractPicture {

	/**
	 * Frames are stacked in list order; index 0 is drawn first and fixes the size of the combined
	 * image.
	 */
	private List frames;
	private int useCount = 0;
	private Scalable image;
	private boolean dirty;

	/** Create via utility method instead. */
	private FrameSequence() {
	}

	/** Creates a frame sequence. */
	static FrameSequence create() {
		FrameSequence result = new FrameSequence();
		result.frames = new ArrayList(16);
		return result;
	}

	/** Builds the combined image of all frames. */
	public Bitmap buildImage() {
		// create our blank picture
		Bitmap result = Bitmap.create(((Frame)frames.get(0)).bitmap.getWidth(), ((Frame)frames.get(0)).bitmap.getHeight());
		// Later frames are painted over earlier ones, so list order is the stacking order.
		for (int i = 0; i < frames.size(); i++){
			Frame frame = (Frame)frames.get(i);
			if (frame.filter != null) {
				result.draw(frame.bitmap, new ColorOffsetFilter(frame.filter));
			} else {
				result.draw(frame.bitmap);
			}
		}
		return result;
	}
	
	/** Add a frame (sequence/image). */
	public void addFrame(int index, Frame frame) {
		frames.add(index, frame);
		// Marks the cached image stale; it is rebuilt on the next draw only while retained.
		dirty = true;
	}
	
	/** Sets a frame (sequence/image). */
	public void setFrame(int index, Frame frame) {
		frames.set(index, frame);
		dirty = true;
	}
	
	/** Returns full width. */
	@Override
	public int getWidth2() {
		if (frames.size() != 0) {
			// use first frame
			return ((Frame)frames.get(0)).getWidth2();
		} else {
			// no frame info
			return 0;
		}
	}

	/** Returns the width for given height. */
	@Override
	public int getWidthAt(int height) {
		if (frames.size() != 0) {
			// use first frame
			return ((Frame)frames.get(0)).getWidthAt(height);
		} else {
			// no frame info
			return 0;
		}
	}

	/** Returns the full height. */
	@Override
	public int getHeight2() {
		if (frames.size() != 0) {
			// use first frame
			return ((Frame)frames.get(0)).getHeight2();
		} else {
			// no frame info
			return 0;
		}
	}

	/** Returns the height for given width. */
	@Override
	public int getHeightAt(int width) {
		if (frames.size() != 0) {
			// use first frame
			return ((Frame)frames.get(0)).getHeightAt(width);
		} else {
			// no frame info
			return 0;
		}
	}

	@Override
	public synchronized void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
		// Draws nothing unless retain() has been called and release() has not brought the count
		// back to zero.
		if (image != null) {
			// update if we might be out of date
			if (dirty) {
				// The old image is released before it is replaced, so only one image per sequence
				// is held at a time.
				image.release();
				image = Services.getResources().createImage(buildImage());
				dirty = false;
			}

			// draw image
			graphics.drawImage(image, x, y, width, height);
		}
	}

	@Override
	public synchronized void retain() {
		// make sure we have a picture
		if (image == null) {
			// The image is built only on the first retain; later calls just raise the count.
			image = Services.getResources().createImage(buildImage());
			dirty = false;
		}
		useCount++;
	}

	@Override
	public synchronized void release() {
		// release and make sure it's still needed
		useCount--;
		// The image is freed only when every retain has been matched by a release.
		if (useCount == 0) {
			image.release();
			image = null;
		}
	}

}
