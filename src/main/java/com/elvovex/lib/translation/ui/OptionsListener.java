/*
 * Button listener that, when clicked, opens the options window for the Components context stored
 * in the owning panel.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class OptionsListener extends ButtonAdapter2 {
	
	// other
	
	final MainPanel owner;
	
	OptionsListener(MainPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		OptionsWindow.show(this.owner.context);
	}

}
