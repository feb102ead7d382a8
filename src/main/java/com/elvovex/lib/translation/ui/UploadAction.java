package com.elvovex.lib.translation.ui;

import com.elvovex.lib.ui.widget2.FileSelectorField;
import com.elvovex.lib.text.editor.field.ButtonAdapter;

class UploadAction extends ButtonAdapter {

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
