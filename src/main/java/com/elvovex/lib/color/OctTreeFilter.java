/*
 * Reduces a bitmap's colors to an octree palette sized by colorCount: it builds an OctTreePalette
 * from every pixel, then replaces each pixel with its palette color in place. filterColor throws
 * because one color alone gives no palette.
 */
package com.elvovex.lib.color;

import com.elvovex.lib.boot.graphics.Bitmap;

public final class OctTreeFilter implements ColorFilter {

	private int colorCount;
	
	public OctTreeFilter(int colorCount) {
		this.colorCount = colorCount;
	}

	@Override
	public int filterColor(int rgb) {
		// the palette needs the whole image
		throw new RuntimeException("Not supported.");
	}
	
	@Override
	public void filterImage(Bitmap bitmap) {
		// create palette
		ColorPalette palette = OctTreePalette.fromImage(bitmap, colorCount);
		
		// apply!
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		for (int y=0; y<height; y++) {
			for (int x=0; x<width; x++) {
				bitmap.setPixel(x, y, palette.getColor(palette.getIndex(bitmap.getPixel(x, y))));
			}
		}
	}
	
}
