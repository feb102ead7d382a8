/*
 * Button listener in BundleSetupDialog that, on each click, adds a new BundleParametersDialog
 * frame for the DirectorEdit to the screen.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.Ui;

class OpenParametersAction extends ButtonAdapter2 {

	final BundleSetupDialog parent;
	final DirectorEdit app;
	
	OpenParametersAction(BundleSetupDialog parent, DirectorEdit app) {
		this.parent = parent;
		this.app = app;
	}

	@Override
	public void onClick() {
		Ui.getScreen().addFrame(new BundleParametersDialog(app));
	}

}
