/*
 * Wraps an optional drawable but always reports the fixed width and height given at construction,
 * whatever size is asked about. Drawing still passes the caller's rectangle to the inner drawable,
 * so the fixed size only affects layout queries.
 */
package com.elvovex.lib.display.transform;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.ui.media.Picture;

public class FixedSizeDrawable extends DelegatingDrawable {

	private int width;
	private int height;

	public FixedSizeDrawable(int width, int height) {
		// No inner drawable: a box of this size that draws nothing.
		this(width, height, null);
	}

	public FixedSizeDrawable(int width, int height, Picture drawable) {
		// defaults
		setDrawable(drawable);

		// fixed size
		this.width = width;
		this.height = height;
	}

	@Override
	public Picture getDrawable() {
		return super.getDrawable();
	}

	@Override
	public void setDrawable(Picture drawable) {
		super.setDrawable(drawable);
	}

	@Override
	public int getWidth2() {
		return width;
	}

	@Override
	public int getWidthAt(int height) {
		// The height argument is ignored.
		return width;
	}

	@Override
	public int getHeight2() {
		return height;
	}

	@Override
	public int getHeightAt(int width) {
		return height;
	}

	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
		Picture drawable = getDrawable();
		if (drawable != null) {
			// Uses the caller's width and height, not the fixed ones.
			drawable.drawScaledRotated(graphics, x, y, width, height, angle);
		}
	}

}
