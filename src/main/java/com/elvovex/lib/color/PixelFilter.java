/*
 * Base for filters defined per color: the final filterImage visits the bitmap row by row and
 * overwrites each pixel in place with filterColor of it.
 */
package com.elvovex.lib.color;

import com.elvovex.lib.boot.graphics.Bitmap;

public abstract class PixelFilter implements ColorFilter {

	public PixelFilter() {
		// default!
	}
	
	public abstract int filterColor(int rgb);
	
	@Override
	public final void filterImage(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		for (int y=0; y<height; y++) {
			for (int x=0; x<width; x++) {
				bitmap.setPixel(x, y, filterColor(bitmap.getPixel(x, y)));
			}
		}
	}
	
}
