/*
 * Handles the create button. It takes the clan name from the field and, when the name is
 * non-empty, loads matches for it with ClanNameConfirmAction to run next. A null or empty name
 * shows a message instead.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextEditor;

class CreateClanAction extends ButtonAdapter2 {
	
	final ClanPanel owner;
	final TextEditor nameField;
	
	CreateClanAction(ClanPanel owner, TextEditor nameField) {
		this.owner = owner;
		this.nameField = nameField;
	}

	@Override
	public void onClick() {
		String clanName = nameField.getText();
		if ((clanName != null) && (clanName.length() != 0)) {			
			// load clan vs name matches...
			ClanMatchLoader.load(new ClanNameConfirmAction(this, clanName), owner.user);
		} else {
			// clan name missing
			Ui.showMessage(Messages.translate("NoClanNameEnteredETC[i18n]: No clan name entered."));
		}
	}

}
