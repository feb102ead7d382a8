/*
 * Receives the icon file picked in the selector, remembers its root as the next starting folder,
 * and starts loading the image with a loading indicator shown.
 */
package com.elrefen.app.callback;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.ui.widget2.SelectionHandler;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Handle;

class IconFileChooserCallback implements SelectionHandler  {

	final BrowseIconAction owner;
	
	IconFileChooserCallback(BrowseIconAction owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect(Handle[] selection) {
		// Null or empty selections are ignored; when several files are picked, only the first is
		// used.
		if ((selection != null) && (selection.length >= 1)) {
			Handle handle = selection[0];
			
			// save the store root
			((GameSettings)GameApp.releaseAudio().getSettings()).setStoreRoot(handle.getRoot());
			
			// load the selected image
			TextField loading = TextField.create(Messages.translate("loadingDOT[i18n]: loading..."));
			// IconLoadCallback removes the indicator when loading ends, on success or on error.
			Services.getResources().load(new IconLoadCallback(this, loading), handle);
		}
	}

	
}
