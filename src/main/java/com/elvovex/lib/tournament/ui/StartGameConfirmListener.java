/*
 * Handles the answer to the start dialog. Choosing Start disables the join, disjoin and start
 * controls, shows a progress field and reloads the game with a StartGameCallback. Any other option
 * or a cancel does nothing.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class StartGameConfirmListener implements Callback {
	
	final StartGameAction action;
	
	StartGameConfirmListener(StartGameAction action) {
		this.action = action;
	}

	@Override
	public void onSelect(int option) {
		// Option indices follow the order of the button labels in StartGameAction, so 1 is Cancel
		// and falls through.
		if (option == 0) {
			// disable components
			this.action.owner.joinButton.setEnabledState(ButtonState.DISABLED);
			this.action.owner.disjoinButton.setEnabledState(ButtonState.DISABLED);
			this.action.owner.startButtonRow.setEnabledState(ButtonState.DISABLED);

			// display dialog
			TextField dialog = TextField.create(Messages.translate(Messages.translate("initializingDOT[i18n]: initializing...")));
			
			// action!
			this.action.game.reloadWith(new StartGameCallback(this, dialog));
		}
	}
	
	@Override
	public void onCancel() {
	}
}
