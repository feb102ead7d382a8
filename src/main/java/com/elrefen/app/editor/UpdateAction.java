/*
 * Graphics Update button of BundleSetupDialog: each click opens a file selector starting at the
 * settings' store root, and UpdateCallback receives the chosen files and starts loading the map.
 */
package com.elrefen.app.editor;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.widget2.FileSelectorField;

class UpdateAction extends ButtonAdapter2 {

	final BundleSetupDialog parent;
	final DirectorEdit app;
	
	UpdateAction(BundleSetupDialog parent, DirectorEdit app) {
		this.parent = parent;
		this.app = app;
	}

	@Override
	public void onClick() {
		FileSelectorField.create(new UpdateCallback(this), ((GameSettings) GameApp.getInstance().getContext()).getStoreRoot());
	}
}
