/*
 * Forwards the panel's load callback to ImageView's DimensionListener with the same picture,
 * bitmap and handle, skipping it while none is set.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.pict.Pict;

class ImageViewListener implements ImageLoadCallback {

	final ImageView view;
	
	ImageViewListener(ImageView view) {
		this.view = view;
	}

	@Override
	public void onImageLoaded(Pict image, Bitmap original, Handle fileInfo) {
		if (this.view.listener != null) {
			this.view.listener.onImageLoaded(image, original, fileInfo);
		}
	}

}
