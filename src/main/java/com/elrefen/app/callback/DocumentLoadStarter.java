/*
 * Reacts to the user's folder selection for loading. It stores the folder root as the bundle
 * folder in the game settings, shows a progress field and starts BundleLoader on the first
 * selected handle. DocumentLoadListener takes over when loading finishes.
 */
package com.elrefen.app.callback;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.ui.widget2.SelectionHandler;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;

class DocumentLoadStarter implements SelectionHandler {

	final MapEditorActions outer;

	DocumentLoadStarter(MapEditorActions outer) {
		this.outer = outer;
	}

	@Override
	public void onSelect(Handle[] handles) {
		// Nothing happens for a null or empty selection, and extra handles are ignored.
		if (handles != null && handles.length >= 1) {
			Handle handle = handles[0];
			GameSettings settings = (GameSettings) GameApp.getInstance().loadResources();
			settings.setBundleFolder(handle.getRoot());

			// load the document
			TextField progress = TextField.create(Messages.translate("loadingDOT[i18n]: loading..."));
			// The handle goes to the listener as well, so the loaded map can be tied to where it
			// came from.
			Callback listener = new DocumentLoadListener(this, progress, handle);
			BundleLoader.loadBundle(listener, handle);
		}
	}

}
