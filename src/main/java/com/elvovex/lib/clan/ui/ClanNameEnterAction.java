package com.elvovex.lib.clan.ui;

import com.elvovex.lib.core.ui.gui.component.widget.field.ButtonAdapter;
import com.elvovex.lib.text.editor.field.EnterKeyAdapter;
import com.elvovex.lib.core.ui.gui.component.widget.field.TextButton;

/**
 * An action definition that performs creation if enter is pressed.
 */
class ClanNameEnterAction extends EnterKeyAdapter {
	
	final ClanPanel owner;
	final TextButton createButton;
	
	ClanNameEnterAction(ClanPanel owner, TextButton createButton) {
		this.owner = owner;
		this.createButton = createButton;
	}
	
	@Override
	public void onEnter() {
		// Assumes the create button's listener is a button adapter; any other listener type throws
		// a cast exception.
		ButtonAdapter buttonAction = (ButtonAdapter) createButton.getListener();
		buttonAction.onClick();
	}

}
