package com.elvovex.lib.color;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;

public final class ImageLimiter {
	
	/**
	 * Returns null for a null pict or when nothing fits. The encoded size is the measure used.
	 */
	public static final Pict limitSize(Pict pict, long maxBytes) {
		if (pict == null) {
			return null;
		} else if (pict.getBytes().length <= maxBytes) {
			// fits already, no need to compress!
			return pict;
			
		} else {
			// get bitmap
			Bitmap bitmap = pict.getBitmap();
			
			// try to reduce color space!
			int colorCount = Integer.MAX_VALUE;
			while (colorCount >= 2) {
				Bitmap tempBitmap;
				if (colorCount == Integer.MAX_VALUE) {
					// no filter first! (slow!?)
					tempBitmap = bitmap;
					
				} else {
					// process least important colors only!
					tempBitmap = bitmap.copy();
					ColorFilter filter = new OctTreeFilter(colorCount);
					filter.filterImage(tempBitmap);
				}
				
				// re-create pict to check
				pict = Pict.fromBitmap(tempBitmap, PictFormat.INT_SMOOTH);
				if (pict.getBytes().length <= maxBytes) {
					return pict;
				}
				
				// try less color!
				colorCount = (colorCount > 256 ? 256 : colorCount / 2);
			}
			
			// could not fit the limit
			return null;
		}
	}
	
}
