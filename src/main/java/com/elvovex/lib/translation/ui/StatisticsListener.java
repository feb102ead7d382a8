/*
 * Button listener that opens the translation dialog for the panel's selected bundle, which may be
 * null, when clicked.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class StatisticsListener extends ButtonAdapter2 {

	// other
	
	final MainPanel owner;
	
	StatisticsListener(MainPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		TranslationDialog.show(this.owner.selectedItem);
	}

}
