package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.ui.media.Picture;

public class ImageSet {

	private Picture smallImage;
	private Picture mediumImage;
	private Picture largeImage;

	/** Not supported; an image source is required. */
	public ImageSet() {
		throw new RuntimeException("Default image not available.");		
	}

	/** Cuts the small, medium and large nine-cell images out of the given image source. */
	public ImageSet(Scalable scalable) {
		// Horizontally the small cut spans 0 to 36, the medium one 36 to 72, the large one 72 to
		// 96.
		smallImage = new NineCellLayout(scalable, 0, 12, 24, 36, 0, 10, 20, 32);
		mediumImage = new NineCellLayout(scalable, 36, 48, 60, 72, 0, 10, 20, 32);
		largeImage = new NineCellLayout(scalable, 72, 80, 88, 96, 0, 8, 16, 24);
	}
	
	public Picture getSmallImage() {
		return smallImage;
	}
	
	public Picture getMediumImage() {
		return mediumImage;
	}

	public Picture getLargeImage() {
		return largeImage;
	}

	/** The image of 24 pixel rows (the large cut), which the topic status badges are drawn with. */
	public Picture getDrawable() {
		return largeImage;
	}
	
}
