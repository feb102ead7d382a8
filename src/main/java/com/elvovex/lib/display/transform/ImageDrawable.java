/*
 * Draws one rectangular region of a Scalable source, scaled into whatever target rectangle it is
 * given. The region size is also the reported size. Retain and release are forwarded to the
 * source, and attachCount lets a source swap move the held retains to the new source.
 */
package com.elvovex.lib.display.transform;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.font2.AbstractTextSurface;

/**
 * An image part at a certain position.
 */
public class ImageDrawable extends AbstractTextSurface {

	private Scalable source;
	/**
	 * Top-left corner of the region inside the source.
	 */
	private int x,y;
	private int width, height;

	private int attachCount = 0;

	public ImageDrawable(Scalable source, int x, int y, int width, int height) {
		// defaults
		setSourceBounds(source, x, y, width, height);
	}

	public ImageDrawable() {
		this(null);
	}

	public ImageDrawable(Scalable source) {
		// Covers the whole source; a null source gives a 0 by 0 region.
		this(source, 0, 0, source != null ? source.getWidth() : 0, source != null ? source.getHeight() : 0);
	}

	public void setX(int x) {
		// Moves only the region and leaves the retain counts alone.
		this.x = x;
	}

	public void setSourceBounds(Scalable source, int x, int y, int width, int height) {
		// update releasing & retaining
		if (this.source != null) {
			// Release the old source once per held retain before replacing it, then retain the new
			// one the same number of times below.
			for (int i = 0; i < attachCount; i++) {
				this.source.release();
			}
		}

		// update
		this.source = source;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;

		// update releasing & retaining
		if (this.source != null) {
			for (int i = 0; i < attachCount; i++) {
				this.source.retain();
			}
		}
	}

	@Override
	public int getWidth2() {
		return width;
	}

	@Override
	public int getWidthAt(int height) {
		// The width shrinks in proportion and never grows: with a 100 by 50 region, height 25
		// gives 100*25/50 = 50, and height 80 gives 100.
		return height >= this.height ? width : width*height/this.height;
	}

	@Override
	public int getHeight2() {
		return height;
	}

	@Override
	public int getHeightAt(int width) {
		return width >= this.width ? height : height*width/this.width;
	}

	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
		if (source != null) {
			// Maps the stored source region onto the target rectangle; the angle is not passed on.
			graphics.drawImage(source, x, y, width, height, this.x, this.y, this.width, this.height);
		}
	}

	@Override
	public void retain() {
		attachCount++;
		if (source != null) {
			source.retain();
		}
	}

	@Override
	public void release() {
		attachCount--;
		if (source != null) {
			source.release();
		}
	}

}
