/*
 * Asks the user to confirm starting the game early with a Start or Cancel dialog.
 * StartGameConfirmListener receives the choice; option 0 is Start because it is the first entry in
 * the button list.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;

class StartGameAction extends ButtonAdapter2 {
	
	final EnrollmentPanel owner;
	
	final PlayRoomHandle game;

	StartGameAction(EnrollmentPanel owner, PlayRoomHandle game) {
		this.owner = owner;
		this.game = game;
	}
	
	@Override
	public void onClick() {
		// confirm
		Ui.showDialog(
			MessageType.QUESTION,
			Messages.translate("StartGame[i18n]: Start Game"), 
			Messages.translate("StartGameEarlyETC[i18n]: Do you really want to start the game early?"), 
			new StartGameConfirmListener(this),
			new CharSequence[] {
					Messages.translate("Start[i18n]: Start"),
					Messages.translate("Cancel[i18n]: Cancel"),
			});
	}
}
