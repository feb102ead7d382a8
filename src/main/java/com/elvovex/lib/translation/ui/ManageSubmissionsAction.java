package com.elvovex.lib.translation.ui;

import com.elvovex.lib.core.ui.display.widget.basic.field.ButtonAdapter;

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
