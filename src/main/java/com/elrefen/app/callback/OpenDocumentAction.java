/*
 * When a pack request arrives, opens a file selector starting in the stored create folder. The
 * chosen folder, together with the request, goes to DocumentLoadCallback, which creates the
 * document there.
 */
package com.elrefen.app.callback;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.ui.widget2.FileSelectorField;
import com.elvovex.lib.ui.widget2.SelectionHandler;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.b.f.g.ordering.BundleStatusListener;

class OpenDocumentAction implements BundleStatusListener {

	final EditorOpenAction outer;

	OpenDocumentAction(EditorOpenAction outer) {
		this.outer = outer;
	}

	@Override
	public void onStatus(PackKey request) {
		SelectionHandler handler = new DocumentLoadCallback(this, request);

		FileSelectorField.create(handler, ((GameSettings) GameApp.getInstance().loadResources()).getCreateFolder());
	}

}
