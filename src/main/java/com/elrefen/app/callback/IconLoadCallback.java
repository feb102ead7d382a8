/*
 * Finishes an icon load: stores the image as the bundle's icon if it is exactly 80 by 80 pixels,
 * otherwise shows a message, and shows the error if loading fails. Both outcomes remove the
 * loading indicator first.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

class IconLoadCallback extends ThreadedCallback {

	final IconFileChooserCallback owner;
	final TextField loadingIndicator;
	
	IconLoadCallback(IconFileChooserCallback owner, TextField loadingIndicator) {
		this.owner = owner;
		this.loadingIndicator = loadingIndicator;
	}

	@Override
	public void doSuccess(Object obj) {
		// The loaded resource is expected to be a Bitmap; any other type throws ClassCastException
		// here.
		onImageLoaded((Bitmap)obj);
	}

	@Override
	public void doProgress(float progress) {
	}

	public void onImageLoaded(Bitmap image) {
		loadingIndicator.remove();
		if ((image.getWidth() == 80) && (image.getHeight() == 80)) {
	        // save the icon
			owner.owner.owner.bundle.setIcon(Pict.fromBitmap(image));
			owner.owner.owner.listener.onChange();
		}
		else {
			Ui.showMessage(Messages.translate("Wrong image dimensions. Required: 80x80."));
		}
	}
	
	@Override
	public void doError(TaskException cause) {
		loadingIndicator.remove();
		Ui.showError(cause);
	}
}
