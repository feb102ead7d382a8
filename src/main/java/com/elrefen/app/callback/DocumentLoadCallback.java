/*
 * Handles the folder the user picks when creating a document. It stores the folder root as the
 * create folder in the game settings, opens a progress field, and starts MapLoader with the
 * current user's id and the pack request kept since construction. DocumentCreateListener then
 * receives the created campaign and closes the field.
 */
package com.elrefen.app.callback;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.bundle.MapLoader;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.ui.widget2.SelectionHandler;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.account.PackKey;

class DocumentLoadCallback implements SelectionHandler {

	final OpenDocumentAction outer;
	final PackKey request;

	DocumentLoadCallback(OpenDocumentAction outer, PackKey request) {
		this.outer = outer;
		this.request = request;
	}

	@Override
	public void onSelect(Handle[] handles) {
		// A null or empty selection does nothing, and only the first handle is used when several
		// are chosen.
		if (handles != null && handles.length >= 1) {
			Handle handle = handles[0];
			GameSettings settings = (GameSettings) GameApp.getInstance().loadResources();
			// This is stored before the load starts, and OpenDocumentAction reads it back as the
			// start folder of the next selector.
			settings.setCreateFolder(handle.getRoot());

			// create the document
			TextField progress = TextField.create(Messages.translate("creatingDOT[i18n]: creating..."));
			ThreadedCallback listener = new DocumentCreateListener(this, progress);
			MapLoader.loadMap(listener, handle, GameApp.getInstance().getSettings2().getUser().getUserId(), request);
		}
	}

}
