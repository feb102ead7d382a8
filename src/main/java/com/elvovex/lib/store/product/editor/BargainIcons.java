package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.ui.media.Picture;

/**
 * This splits the product picture into 4 icons placed side by side.
 * 
 */
public class BargainIcons {

	private Picture icon1;
	private Picture icon2;
	private Picture icon3;
	private Picture icon4;

	/**
	 * There is no default icon set, so constructing without a source always fails.
	 */
	public BargainIcons() {
		throw new RuntimeException("Default icon not available.");
	}

	/**
	 * Creates the BargainIcons from a scalable that contains 4 icons to be
	 * decoded.
	 */
	public BargainIcons(final Scalable scalable) {
		// Integer division drops any remainder. For example, a width of 130 gives four 32-pixel
		// slices and leaves the rightmost 2 pixels unused.
		final int width = scalable.getWidth() / 4;
		final int height = scalable.getHeight();
		this.icon1 = new ImageDrawable(scalable, width * 0, 0, width,
				height);
		this.icon2 = new ImageDrawable(scalable, width * 1, 0, width,
				height);
		this.icon3 = new ImageDrawable(scalable, width * 2, 0, width,
				height);
		this.icon4 = new ImageDrawable(scalable, width * 3, 0, width,
				height);
	}

	public Picture getIcon1() {
		return this.icon1;
	}

	public Picture getIcon2() {
		return this.icon2;
	}

	public Picture getIcon3() {
		return this.icon3;
	}

	public Picture getIcon4() {
		return this.icon4;
	}

}
