/*
 * Opens a file selector for the map icon, starting at the store root saved in the game settings;
 * the chosen file goes to IconFileChooserCallback.
 */
package com.elrefen.app.callback;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.ui.widget2.FileSelectorField;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class BrowseIconAction extends ButtonAdapter2 {

	final BundleEditorPanel owner;
	
	BrowseIconAction(BundleEditorPanel bundle) {
		this.owner = bundle;
	}

	@Override
	public void onClick() {
		FileSelectorField.create(new IconFileChooserCallback(this), ((GameSettings)GameApp.releaseAudio().getSettings()).getStoreRoot());
	}

}
