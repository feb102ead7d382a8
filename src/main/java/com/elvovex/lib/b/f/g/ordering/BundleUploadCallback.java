/*
 * Finishes the submit started by BundleUploadTask. Either outcome closes the uploading field held
 * by the PictureUploadTask, and then shows either a success dialog or the error.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.boot.log.Log2;

class BundleUploadCallback extends ThreadedListener {
	
	final BundleUploadTask parent;
	
	BundleUploadCallback(BundleUploadTask bundleUploadTask) {
		this.parent = bundleUploadTask;
	}

	@Override public void doProgress(float progress) {
		// progress is not shown
	}

	@Override public void doDone() {
		// parent.parent is the PictureUploadTask that owns the uploading field.
		parent.parent.dialog.close();
		Ui.showDialog(MessageType.SUCCESS, Messages.translate("UploadSuccessful[i18n]: Upload Successful"),
				Messages.translate("UploadSuccessfulInfoETC[i18n]: Thanks for uploading your map to our server. We will have a look and approve it as soon as possible."));
	}
	
	@Override public void doError(TaskException error) {
		// failure to upload => error
		parent.parent.dialog.close();
		// The error is logged at debug level and then shown to the user.
		Log2.debug("Error uploading.", error);
		Ui.showError(error);
	}

}
