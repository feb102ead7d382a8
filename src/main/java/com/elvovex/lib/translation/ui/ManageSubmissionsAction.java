package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter;

class ManageSubmissionsAction extends ButtonAdapter {

	// owner
	final TranslationAdminPanel owner;
	
	ManageSubmissionsAction(TranslationAdminPanel owner) {
		super();
		
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		// launch
		UploadBundleLauncher.launch(owner.bundle);
	}
	
}
