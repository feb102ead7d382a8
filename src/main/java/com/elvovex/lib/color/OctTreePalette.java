package com.elvovex.lib.color;

import com.elvovex.lib.boot.graphics.Bitmap;

/**
 * A palette implemented using the OctTree algorithm for color reduction.
 */
public final class OctTreePalette implements ColorPalette {

	/**
	 * The tree is kept after building because getIndex looks colors up through it.
	 */
	private OctTree tree;
	private int[] colors;

	private OctTreePalette() {
		// hidden!
	}
	
	/**
	 * Creates a palette from a Bitmap.
	 */
	public static OctTreePalette fromImage(Bitmap bitmap, int colorCount) {
		OctTreePalette palette = new OctTreePalette();

		// Allocate the octree to hold a max of colorCount colors
		palette.tree = new OctTree(colorCount);

		// Build the octtree from the image
		int rgb;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		for (int row = 0; row < height; ++row) {
			for (int col = 0; col < width; ++col) {
				// Pixels are inserted row by row, and the tree is reduced whenever its leaf count
				// passes the threshold. This keeps memory bounded regardless of image size.
				rgb = bitmap.getPixel(col,row);
				palette.tree.insert(rgb);
				// See if we need to reduce the tree
				if (palette.tree.leafCount > palette.tree.reduceThreshold) {
					palette.tree.reduce(palette.tree.reduceThreshold);
				}
			}
		}


		// Now do the final reduction (from requested depth down to 0)
		// to get the final palette.
		palette.colors = palette.tree.buildPalette();
		
		return palette;
	}
	
	@Override
	public int getColor(int index) {
		// The index must come from getIndex, which returns 0..colors.length-1.
		return colors[index];
	}
	
	@Override
	public int getIndex(int color) {
		return tree.findIndex(color);
	}
    
}
