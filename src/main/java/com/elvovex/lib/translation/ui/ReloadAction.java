package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter;

class ReloadAction extends ButtonAdapter {

	// owner
	final MainPanel owner;
	
	ReloadAction(MainPanel owner) {
		super();
		
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		// show the guide
		TranslationGuideLauncher.show(owner.context);
	}
	
}
