/*
 * Upload button handler that opens a file selector at the board's last folder and passes the
 * chosen files to a BundleSelectListener. It reads owner.locale, so the panel's configure must
 * have run first.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.ui.widget2.FileSelectorField;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class UploadAction extends ButtonAdapter2 {

	// owner
	final TranslationAdminPanel owner;
	
	UploadAction(TranslationAdminPanel owner) {
		super();
		
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		// ask the user for the files...
		FileSelectorField.create(new BundleSelectListener(this), owner.locale.getBoard().getLastFolder());
	}
	
}
