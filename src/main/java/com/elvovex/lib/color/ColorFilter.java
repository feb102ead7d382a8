/*
 * Transforms one packed color or a whole bitmap in place; IDENTITY changes nothing.
 */
package com.elvovex.lib.color;

import com.elvovex.lib.boot.graphics.Bitmap;

public interface ColorFilter {
	
	public static final ColorFilter IDENTITY = new IdentityFilter();
	
	public int filterColor(int rgb);
	
	public void filterImage(Bitmap bitmap);
	
}
