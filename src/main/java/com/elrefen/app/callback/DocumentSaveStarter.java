/*
 * Saves the editor's map to a folder the user picks. It points the current edit at the chosen
 * handle, re-binds the map view and file menu, and records the folder root as the bundle folder.
 * It then renders thumbnails and hands map and bundle to BundleLoader, with a progress field that
 * DocumentSaveProgressListener closes.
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

class DocumentSaveStarter implements SelectionHandler {

	final MapEditorActions outer;

	DocumentSaveStarter(MapEditorActions outer) {
		this.outer = outer;
	}

	@Override
	public void onSelect(Handle[] handles) {
		// A null or empty selection does nothing, and only the first handle is used.
		if (handles != null && handles.length >= 1) {
			Handle handle = handles[0];
			// The bundle is set first so the menu update and the save call below both see the new
			// target. FileMenuStatusPanel keeps Save disabled while the edit has no bundle.
			outer.editor.map.setBundle(handle);
			outer.editor.mapView.setMap(outer.editor.map);
			outer.editor.menu.addListener(outer.editor.map);
			GameSettings settings = (GameSettings) GameApp.getInstance().loadResources();
			settings.setBundleFolder(handle.getRoot());

			// save document
			TextField progress = TextField.create(Messages.translate("savingDOT[i18n]: saving..."));
			Callback listener = new DocumentSaveProgressListener(this, progress);
			// This runs before saveBundle is called, so thumbnails match the map state at the
			// start of the save.
			outer.editor.map.renderThumbnails();
			BundleLoader.getInstance().saveBundle(listener, outer.editor.map.getMap(), outer.editor.map.getBundle());
		}
	}

}
