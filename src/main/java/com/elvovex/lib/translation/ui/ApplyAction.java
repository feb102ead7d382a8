/*
 * Button handler that, on click, opens a BundleDialog for the owning MainPanel's context and its
 * currently selected item.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ApplyAction extends ButtonAdapter2 {

	// owner
	final MainPanel owner;
	
	ApplyAction(MainPanel owner) {
		super();
		
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		BundleDialog.show(owner.context, owner.selectedItem);
	}
	
}
