/*
 * Receives the raw bytes of the chosen image file from the background load started by
 * ImageSelectCallback, closes the loading notice, and shows either those bytes decoded as a
 * picture or the converted fallback. The picture is set on the same ImageViewPanel and passed to
 * its listener with the bitmap and handle from the original selection pair, so the listener gets
 * the same arguments as on the direct path.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.image.ImageFormats;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.a.task.TaskException;

class ImageDataHandler extends ThreadedCallback {

	final ImageSelectCallback handler;
	final TextField dialog;
	final Pict fallback;
	/**
	 * The selection pair: the first element is the decoded Bitmap and the second is the file
	 * Handle.
	 */
	final Pair result;
	
	ImageDataHandler(ImageSelectCallback handler, TextField dialog, Pict fallback, Pair result) {
		this.handler = handler;
		this.dialog = dialog;
		this.fallback = fallback;
		this.result = result;
	}

	@Override
	public void doSuccess(Object result) {
		onDataLoaded((byte[]) result);
	}

	@Override
	public void doProgress(float progress) {
		// nothing to report
	}
	
	public void onDataLoaded(byte[] data){
		// Closed first, so the notice goes away whichever picture ends up shown.
		this.dialog.close();

		// use the original data if it is a readable image
		Pict image0 = null;
		if (ImageFormats.isImage(data)) {
			// is correct image
			if (ImageFormats.isSupported(data)) {
				image0 = Pict.fromBytes(data);
			}
			else {
				// don't know? Than we have a problem.
				image0 = this.fallback;
			}
		}
		else {
			// not an image, use fallback
			image0 = this.fallback;
		}

		this.handler.handler.panel.setImage(image0);
		this.handler.handler.panel.listener.onImageLoaded(image0, (Bitmap)result.getFirst(), (Handle)result.getSecond());
	}

	@Override
	public void doError(TaskException error) {
		this.dialog.close();
		Ui.showError(error);
	}

}
