/*
 * Holds the six pictures that the AI icon providers read, filled by setIcons either with one
 * shared bitmap or by cutting a horizontal strip into equal-width slices.
 */
package com.elvovex.lib.players;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.boot.graphics.Bitmap;

public final class AiIcons {

	/** Bitmaps for the corresponding built-in AIs. */
	static Pict[] icons = new Pict[6];

	public static void setIcons(Bitmap bitmap) {
		setIcons(bitmap, false);
	}
	
	public static void setIcons(Bitmap bitmap, boolean splitHorizontal) {
		if (splitHorizontal) {
			// combined strip horizontally
			int width = bitmap.getWidth() / icons.length;
			int height = bitmap.getHeight();
			for (int i = 0; i < icons.length; i++) {
				icons[i] = Pict.fromBitmap(bitmap.view(i * width, 0, width, height));
			}
		} else {
			// same for every one
			Pict pict = Pict.fromBitmap(bitmap);
			for (int i = 0; i < icons.length; i++) {
				icons[i] = pict;
			}
		}
	}
	
}
