/*
 * Wraps a drawable without changing its size, and reports 0 for every size when there is none.
 * During drawing it calls setArgb with the stored layer value before the inner draw and popColor
 * after it. Both calls happen only when a drawable is present.
 */
package com.elvovex.lib.display.transform;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.ui.media.Picture;

public class LayeredDrawable extends DelegatingDrawable {

	private int layer;

	public LayeredDrawable() {
		this(null);
	}

	public LayeredDrawable(Picture drawable) {
		// The default layer value is -1.
		this(drawable, -1);
	}

	public LayeredDrawable(Picture drawable, int layer) {
		// defaults
		setDrawable(drawable);
		setLayer(layer);
	}

	@Override
	public Picture getDrawable() {
		return super.getDrawable();
	}

	@Override
	public void setDrawable(Picture drawable) {
		super.setDrawable(drawable);
	}

	public void setLayer(int layer) {
		this.layer = layer;
	}

	@Override
	public int getWidth2() {
		Picture drawable = getDrawable();
		return drawable != null ? drawable.getWidth2() : 0 ;
	}

	@Override
	public int getWidthAt(int height) {
		Picture drawable = getDrawable();
		return drawable != null ? drawable.getWidthAt(height) : 0 ;
	}

	@Override
	public int getHeight2() {
		Picture drawable = getDrawable();
		return drawable != null ? drawable.getHeight2() : 0 ;
	}

	@Override
	public int getHeightAt(int width) {
		Picture drawable = getDrawable();
		return drawable != null ? drawable.getHeightAt(width) : 0;
	}

	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
		Picture drawable = getDrawable();
		if (drawable != null) {
			// setArgb and popColor bracket the inner draw so the color state set here ends with
			// this call; removing either one breaks the pairing.
			graphics.setArgb(layer);
			drawable.drawScaledRotated(graphics, x, y, width, height, angle);
			graphics.popColor();
		}
	}

}
