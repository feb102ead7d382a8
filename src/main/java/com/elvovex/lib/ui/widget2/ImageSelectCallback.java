/*
 * Handles the result of image file selection for an ImageViewPanel. The bitmap is checked against
 * the panel's size limits and converted to a picture. The picture is then shown directly, unless
 * file-size checking is on and the original file is smaller, in which case the original bytes are
 * loaded through ImageDataHandler. An image outside the limits only produces a message.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;

class ImageSelectCallback extends ThreadedCallback {

	final ImageLoadListener handler;

	ImageSelectCallback(ImageLoadListener handler) {
		this.handler = handler;
	}

	@Override
	public void doSuccess(Object result) {
		loadImage((Pair) result);
	}

	@Override
	public void doProgress(float progress) {
		// nothing to report
	}

	public void loadImage(Pair result) {
		// A null pair, or a pair without a bitmap, is dropped silently.
		if (result != null && result.getFirst() != null){
			Bitmap image = (Bitmap)result.getFirst();
			// All four bounds are inclusive: with width limits 100 to 200, widths 100 and 200 pass
			// and 201 fails.
			if (image.getWidth() >= this.handler.panel.limit.getMinWidth() && image.getWidth() <= this.handler.panel.limit.getMaxWidth() && image.getHeight() >= this.handler.panel.limit.getMinHeight() && image.getHeight() <= this.handler.panel.limit.getMaxHeight()) {

				// convert and see if the original file is smaller
				Pict image0 = Pict.fromBitmap((Bitmap)result.getFirst(), PictFormat.INT_SMOOTH);
				// Becomes true when the original file is smaller than the converted bytes; an
				// original of 30000 bytes against 120000 converted bytes loads the original.
				boolean exceedsLimit = false;
				// do we even need to check?
				if (this.handler.panel.checkFileSize) {
					long originalSize = 0;
					try {
						originalSize = ((Handle)result.getSecond()).getSize();
					}
					catch (Exception e) {
						// An unreadable size becomes Long.MAX_VALUE, which is never smaller, so
						// the converted picture is kept.
						Log2.error("Error obtaining original file size.", e);
						// assume a big file size
						originalSize = Long.MAX_VALUE;
					}
					// check size
					exceedsLimit = (originalSize < image0.getBytes().length);
				}
				
				// load the original data instead
				if (exceedsLimit) {
					TextField alert = TextField.create(Messages.translate("loading[i18n]: loading") + "...");
					// The second pair element is cast to Data here and to Handle elsewhere, so it
					// must be both; the converted picture goes along as the fallback.
					ResourceLoader.load(new ImageDataHandler(this, alert, image0, result), (Data)result.getSecond());
				}
				else {
					this.handler.panel.setImage(image0);
					this.handler.panel.listener.onImageLoaded(image0, (Bitmap)result.getFirst(), (Handle)result.getSecond());
				}
				
			}
			else {
				// Equal minimum and maximum in both axes mean one exact size, which the message
				// names, for example 64x64.
				if (this.handler.panel.limit.getMinWidth() == this.handler.panel.limit.getMaxWidth() && this.handler.panel.limit.getMinHeight() == this.handler.panel.limit.getMaxHeight()) {
					Ui.showMessage(Messages.translateFormat("ImageNeedsToHaveDimXYPixelsETC[i18n]: The Image needs to have dimension {0}x{1} pixels.", this.handler.panel.limit.getMinWidth(), this.handler.panel.limit.getMinHeight()));
				}
				else {
					Ui.showMessage(Messages.translate("ImageHasWrongDimETC[i18n]: The image has the wrong dimension."));
				}
			}
		}
	}

	@Override
	public void doError(TaskException error) {
		Ui.showError(error);
	}

}
