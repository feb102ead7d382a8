/*
 * Makes pressing enter in the clan name field do the same as clicking the create button.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.EnterKeyAdapter;
import com.elvovex.lib.text.editor.field.Button2;

/**
 * An action definition that performs creation if enter is pressed.
 */
class ClanNameEnterAction extends EnterKeyAdapter {
	
	final ClanPanel owner;
	final Button2 createButton;
	
	ClanNameEnterAction(ClanPanel owner, Button2 createButton) {
		this.owner = owner;
		this.createButton = createButton;
	}
	
	@Override
	public void onEnter() {
		// The cast holds because ClanPanel gives the button a CreateClanAction, so enter runs the
		// same name check and creation as a click.
		ButtonAdapter2 buttonAction = (ButtonAdapter2) createButton.getListener();
		buttonAction.onClick();
	}

}
