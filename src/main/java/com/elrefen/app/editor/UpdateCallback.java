/*
 * Receives the file selection from UpdateAction and, when at least one file was chosen, loads the
 * first one as a map with the current theme's resources and a new PackKey, reporting to
 * UpdateProgressCallback.
 */
package com.elrefen.app.editor;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.bundle.MapLoader;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.widget2.SelectionHandler;

class UpdateCallback implements SelectionHandler {

	final UpdateAction parent;
	
	UpdateCallback(UpdateAction parent) {
		this.parent = parent;
	}
	
	@Override
	public void onSelect(Handle[] handles) {
		// A null or empty selection does nothing; files beyond the first are ignored.
		if (handles != null && handles.length >= 1) {
			Handle file = handles[0];
			
			// remember this file for later
			((GameSettings) GameApp.getInstance().getContext()).setUpdateRoot(file.getRoot());
	
			// show status
			TextField progress = TextField.create(Messages.translate("updatingDOT[i18n]: updating..."));

			// load
			MapLoader.loadMap(new UpdateProgressCallback(this, progress), file, GameApp.getInstance().getSettings2().getTheme().getResources(), PackKey.create());
		}
	}
}
