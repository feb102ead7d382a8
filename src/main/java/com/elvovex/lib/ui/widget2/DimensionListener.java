package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.pict.Pict;

/**
 * A listener notified when an image/view is loaded.
 */
public interface DimensionListener {

	public void onImageLoaded(Pict image, Bitmap original, Handle fileInfo);
	
}
