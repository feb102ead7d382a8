package com.elvovex.lib.display.transform;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.font2.AbstractTextSurface;

/**
 * Simple drawable that fills certain size with a color but is actually 0 size.
 */
public class ColorFillDrawable extends AbstractTextSurface {

	/**
	 * Shared, but setColor changes the colour for every user of INSTANCE.
	 */
	public static final ColorFillDrawable INSTANCE = new ColorFillDrawable();

	private int color;

	public ColorFillDrawable() {
		// Opaque black in ARGB.
		this(0xFF000000);
	}

	public ColorFillDrawable(int color) {
		setColor(color);
	}

	public void setColor(int color) {
		this.color = color;
	}

	/**
	 * Reports zero size, so it takes no layout space, but drawing fills whatever box is passed in.
	 */
	@Override
	public int getWidth2() {
		return 0;
	}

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
		graphics.fillRectTint(x, y, width, height, color);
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
