package com.elvovex.lib.idol.animation;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.color.HsbOffset;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * An idol animation is made up of clips.  A clip is made up from bitmaps and optional color filters;
 * its frames are every combination of bitmap and filter.
 */
public final class Clip {

	public static final ObjectSerializer serializer = new ClipSerializer();

	String name;
	String label;

	Bitmap[] bounds;             // the tile bitmaps as bounds for the sequence
	HsbOffset[] filters;         // possible filters to be used

	/**
	 * When set, frame 0 is a blank bitmap the size of the first bound.
	 */
	boolean repeat;  // adds a blank first frame
	private Frame[] frames;      // the frames based on the bounds and the filters

	/** Created by the serializer. */
	Clip() {
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Frames are built lazily once and cached; synchronized so concurrent callers share one array.
	 */
	private synchronized Frame[] buildFrames() {
		if (frames == null) {
			// Frames per bound times filters per bound. Example: 2 bounds, 3 filters and repeat
			// give 1 + 6 = 7 frames.
			int frameCount = (bounds.length)*(filters != null ? filters.length : 1);
			frames = new Frame[(repeat ? 1 : 0) + frameCount];
			
			int index = 0;

			// blank first frame
			if (repeat) {
				// An empty bounds array with repeat set fails on bounds[0].
				frames[index++] = new Frame(Bitmap.createFilled(bounds[0].getWidth(), bounds[0].getHeight(), 0));
			}

			// all remaining frames
			for (int i = 0; i < bounds.length; i++) {
				if (filters != null) {
					for (int k = 0; k < filters.length; k++) {
						// Frames are ordered bound first, then filter, all filters of one bound
						// following each other.
						frames[index++] = new Frame(bounds[i], filters[k]);
					}
				} else {
					frames[index++] = new Frame(bounds[i]);
				}
			}
		}
		return frames;
	}

	/** Returns a frame. */
	public Frame getFrame(int index) {
		return buildFrames()[index];
	}

	/** Returns the number of frames. */
	public int getFrameCount() {
		return buildFrames().length;
	}

}
