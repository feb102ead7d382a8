package com.elvovex.lib.boot.graphics;

import com.elvovex.lib.ui.media.AbstractPicture;

public abstract class AbstractScalable extends AbstractPicture implements Scalable {

	/**
	 * Returns the width of the picture.
	 * @return
	 */
	@Override
	public final int getWidth2() {
		return getWidth();
	}

	/**
	 * Returns the width of the picture at the specified height.
	 * @param height
	 * @return
	 */
	@Override
	public final int getWidthAt(int height) {
		// Keeps the aspect ratio with integer division that truncates. For example, 200 by 100 at
		// height 50 gives 100. A height of zero throws.
		return getWidth() * height / getHeight();
	}
	
	/**
	 * Returns the height of the picture.
	 * @return
	 */
	@Override
	public final int getHeight2() {
		return getHeight();
	}

	/**
	 * Returns the height of the picture at the specified width.
	 * @param width
	 * @return
	 */
	@Override
	public final int getHeightAt(int width) {
		return getHeight() * width / getWidth();
	}	
}
