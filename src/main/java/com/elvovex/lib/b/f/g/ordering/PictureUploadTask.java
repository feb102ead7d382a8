/*
 * Receives the bundle data loaded in uploadPictures and starts loading the bundle's picture bytes,
 * passing both on to a BundleUploadTask. It holds the uploading field and the chosen images that
 * the later tasks read.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.module.content.download.bundle.BundleInfo;

class PictureUploadTask extends ThreadedCallback {
	
	final BundleOptionsView owner;
	final TextField dialog;
	final Pict[] images;

	PictureUploadTask(BundleOptionsView owner, TextField dialog, Pict[] images) {
		this.owner = owner;
		this.dialog = dialog;
		this.images = images;
	}

	@Override public void doSuccess(Object result) {
		byte[] data = (byte[]) result;
		parseBundle(data);
	}

	@Override public void doProgress(float progress) {
		// progress is not shown
	}
	
	public void parseBundle(byte[] result) {
		// Any throwable while starting the picture load closes the field and is logged and shown,
		// so the flow ends without a submit.
		try {
			BundleInfo config = owner.bundle.getInfo();
			
			// load the bundle's picture
			config.getKey3().loadBytes(new BundleUploadTask(this, config, result));

		} catch (Throwable t) {
			dialog.close();
			Log2.debug("Error parsing.", t);
			Ui.showError(t);
		}
	}

	@Override public void doError(TaskException error) {
		// failure to download => display error
		dialog.close();
		Log2.debug("Error loading.", error);
		Ui.showError(error);
	}

}
