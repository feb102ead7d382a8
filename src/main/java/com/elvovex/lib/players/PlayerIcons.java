package com.elvovex.lib.players;

import com.elvovex.lib.profile.type.Gender;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.boot.graphics.Bitmap;

/**
 * Slot 0 is the icon with no gender and slot n+1 holds gender ordinal n, matching
 * PlayerSources.getSource.
 */
public final class PlayerIcons {

	/** Bitmaps for the built-in player icons: one without gender first, then one per gender. */
	static Pict[] icons = new Pict[Gender.getValues().length + 1];

	public static void setIcons(Bitmap bitmap) {
		setIcons(bitmap, false);
	}
	
	/**
	 * The strip is split into one slice per gender plus one, so its width should divide evenly by
	 * that count.
	 */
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
