/*
 * Button listener for the scenery import row. A click opens an image selector at the stored browse
 * path and hands the selection to a SceneryLoadCallback that refers back to this action.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.game.GameApp;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.widget2.FileSelectorField;

class SceneryBrowseAction extends ButtonAdapter2 {

	final MapSetupDialog dialog;
	final DirectorEdit app;
	
	SceneryBrowseAction(MapSetupDialog dialog, DirectorEdit app) {
		super();
		this.dialog = dialog;
		this.app = app;
	}
	
	@Override
	public void onClick() {
		FileSelectorField.selectImage(new SceneryLoadCallback(this), ((GameSettings) GameApp.getContext().getSettings()).getBrowsePath());
	}
	
}
