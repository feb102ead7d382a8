/*
 * Button listener that, when clicked, calls onFinished on the exitAction stored in its owning
 * MainPanel.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ExitListener extends ButtonAdapter2 {

	// other
	
	final MainPanel owner;
	
	ExitListener(MainPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		this.owner.exitAction.onFinished();
	}

}
