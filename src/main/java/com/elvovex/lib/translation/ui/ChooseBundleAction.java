/*
 * Button handler that opens a file selector for the bundle. Its owner and bundle fields are read
 * by BundleFileChooser and BundleLoader after a file is picked.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.ui.widget2.FileSelectorField;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ChooseBundleAction extends ButtonAdapter2 {

	final TranslationInstructionsPage owner;
	final GameBoard bundle;

	ChooseBundleAction(TranslationInstructionsPage owner, GameBoard bundle) {
		this.owner = owner;
		this.bundle = bundle;
	}
	
	@Override
	public void onClick() {
		FileSelectorField.create(new BundleFileChooser(this), bundle.getLogFile());
	}
	
}
