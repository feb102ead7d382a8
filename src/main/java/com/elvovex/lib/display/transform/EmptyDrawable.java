package com.elvovex.lib.display.transform;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.font2.AbstractTextSurface;

/**
 * A zero size drawable without any implementation. In many cases, this might be useful instead of using null.
 */
public final class EmptyDrawable extends AbstractTextSurface {

	/**
	 * Shared singleton; retain and release do nothing, so it is fine to share it anywhere.
	 */
	public static final EmptyDrawable INSTANCE = new EmptyDrawable();

	private EmptyDrawable() {
		// zero
	}

	@Override
	public int getWidth2() {
		return 0;
	}

	/**
	 * It reports 0 for every size, so it takes no space in any layout.
	 */
	@Override
	public int getWidthAt(int height) {
		// note that we do not show up in a zero height drawable/image
		return 0;
	}

	@Override
	public int getHeight2() {
		return 0;
	}

	@Override
	public int getHeightAt(int width) {
		// note that we do not show up in a zero width drawable/image
		return 0;
	}

	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
		// does nothing
	}

	@Override
	public void retain() {
		// zero
	}

	@Override
	public void release() {
		// zero
	}

}
