/*
 * Handles the image picked through LoadImageAction. It stores the folder the file came from as the
 * next starting folder. It sets the bitmap as the icon preview only if it measures exactly 80 by
 * 80 pixels; any other size shows a message. Load errors show the exception.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.ui.Ui;

class ImageLoadListener implements Callback {
  
	final LoadImageAction owner;
	
	ImageLoadListener(LoadImageAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(Object retval) {
		onImageLoaded((Pair)retval);
	}

	@Override
	public void onProgress(float progress) {
		// ignore
	}
	
	public void onImageLoaded(Pair data) {
		// With a null pair nothing happens, not even the folder update.
		if (data != null) {
			// remember the path
			SettingsHolder.getCurrent().getPreferences().setImageFolder(((Handle)data.getSecond()).getRoot());
			
			// check image dimension
			if (((Bitmap)data.getFirst()).getWidth() == 80 
			&& ((Bitmap)data.getFirst()).getHeight() == 80) {
				// set icon preview
				owner.owner.iconField.setPrimaryDrawable(Pict.fromBitmap((Bitmap)data.getFirst()));
				
			} else {
				// An image of 80 by 81 pixels, for example, lands here and the preview is left
				// unchanged, though its folder was already remembered above.
				Ui.showMessage(Messages.translateFormat("WrongimagedimensionRequiredXY[i18n]: Wrong image dimension. Required: {0}x{1}px.", 80, 80));
			}
		} 
	}
	
	@Override
	public void onError(TaskException exception) {
		Ui.showError(exception);
	}
}
