/*
 * Cuts one strip image into the pictures the rating control draws. The strip is split into four
 * equal tiles, left to right: background, full star, hover star and selected star. The half star
 * is the left half of the full-star tile.
 */
package com.elvovex.lib.rating.ui;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.display.transform.ImageDrawable;

/**
 * Star images used by the rating control.
 */
@SuppressWarnings("static-method")
public class RatingIcons {

	private Picture background;
	private Picture fullStar;
	private Picture halfStar;
	private Picture hoverStar;
	private Picture selectedStar;

	public RatingIcons() {
		// An image is required; constructing without one always throws.
		throw new RuntimeException("Default icons not available.");
	}
	
	public RatingIcons(Scalable image) {
		// the image holds four tiles side by side
		int width = image.getWidth() / 4;
		int height = image.getHeight();

		background = new ImageDrawable(image, 0 * width, 0, width, height);
		fullStar = new ImageDrawable(image, 1 * width, 0, width, height);
		// With 100-pixel tiles this is the first 50 pixels of the full-star tile.
		halfStar = new ImageDrawable(image, 1 * width, 0, width / 2, height);
		hoverStar = new ImageDrawable(image, 2 * width, 0, width, height);
		selectedStar = new ImageDrawable(image, 3 * width, 0, width, height);
	}
		
	public Picture getBackground() {
		return background;
	}
		
	public Picture getFullStar() {
		return fullStar;
	}

	public Picture getHalfStar() {
		return halfStar;
	}

	public Picture getHoverStar() {
		return hoverStar;
	}

	public Picture getSelectedStar() {
		return selectedStar;
	}
	
}
