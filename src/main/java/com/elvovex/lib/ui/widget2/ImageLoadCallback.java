/*
 * Receives a loaded image from the view panel, along with its decoded bitmap and file handle.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.pict.Pict;

public interface ImageLoadCallback {

	public void onImageLoaded(Pict image, Bitmap original, Handle fileInfo);
	
}
