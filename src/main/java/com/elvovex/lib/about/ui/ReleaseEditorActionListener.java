/*
 * Forwards clicks on the editor's content button to the editor's current release listener,
 * skipping the call while none is set.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ReleaseEditorActionListener extends ButtonAdapter2 {

	final ReleaseEditor owner;
	
	ReleaseEditorActionListener(ReleaseEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		if (owner.listener != null) {
			owner.listener.onAction();
		}
	}
	
}
