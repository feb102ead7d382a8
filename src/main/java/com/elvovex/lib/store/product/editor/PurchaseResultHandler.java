/*
 * Runs when an image finishes loading. It stores the handle's root in the current settings and
 * shows the settings icon in ProductEditor's picture. Only after both steps does it notify the
 * editor's callback.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.ui.widget2.DimensionListener;
import com.elvovex.lib.pict.Pict;

class PurchaseResultHandler implements DimensionListener {
	final ProductEditor owner;

	PurchaseResultHandler(final ProductEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onImageLoaded(final Pict pict, final Bitmap bitmap, final Handle handle) {
		SettingsHolder.getCurrent().getSettings().setRoot(handle.getRoot());
		this.owner.picture.setPicture(SettingsHolder.getCurrent().getSettings().getIcon());
		this.owner.callback.onClose();
	}
}
