/*
 * Handles a newly loaded picture in three steps. It first stores the handle's root as the picture
 * root in the current settings. It then reads the settings' file info into the editor's picture
 * field again. Only after that does it notify the editor's change listener.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.widget2.DimensionListener;

class PictureChangeListener implements DimensionListener {

	final ProductFormEditor editor;
	
	PictureChangeListener(ProductFormEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void onImageLoaded(Pict pict, Bitmap bitmap, Handle handle) {
		SettingsHolder.getCurrent().getSettings().setPictureRoot(handle.getRoot());
		editor.pictField.setFileInfo(SettingsHolder.getCurrent().getSettings().getFileInfo());
		editor.triggerListener.changed();
	}
	
}
