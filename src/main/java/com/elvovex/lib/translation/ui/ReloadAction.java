/*
 * Button handler that opens the translation guide for the owning MainPanel's context on click.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ReloadAction extends ButtonAdapter2 {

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
