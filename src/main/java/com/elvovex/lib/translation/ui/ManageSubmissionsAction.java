/*
 * Button handler for the Pending button that launches the upload-bundle flow for the admin panel's
 * current bundle.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ManageSubmissionsAction extends ButtonAdapter2 {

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
