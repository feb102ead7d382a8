/*
 * Click handler for the join button that either prompts for a password first or joins at once.
 * Both paths disable the join button and the start row before calling the panel's join.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class JoinAction extends ButtonAdapter2 {

	final EnrollmentPanel panel;
	final PlayRoomHandle event;

	JoinAction(EnrollmentPanel panel, PlayRoomHandle event) {
		this.panel = panel;
		this.event = event;
	}
	
	@Override
	public void onClick() {
		// is it password protected?
		if (event.getRoomInfo().isArchived()) {
			// ask and call back with the password
			PasswordAccessDialog.show(new JoinCallback(this));
		} else {
			panel.joinButton.setEnabledState(ButtonState.DISABLED);
			panel.startButtonRow.setEnabledState(ButtonState.DISABLED);
			// Null password because no prompt was shown for this room.
			panel.join(null);
		}
	}

}
