/*
 * After the user confirms joining, shows a progress field and asks the owner's event to join with
 * the game name given at construction. It passes the member identity only when the event holds a
 * credential, and null otherwise. A JoinGameCallback closes the field and handles the result.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;

class JoinGameAction implements JoinGameListener {

	final EnrollmentPanel owner;

	final String gameName;
	   
	JoinGameAction(EnrollmentPanel owner, String gameName) {
		this.owner = owner;
		this.gameName = gameName;
	}
	
	@Override
	public void onConfirmed() {
  	    // create text field to show progress/error
		TextField dialog = TextField.create(Messages.translate(Messages.translate("joiningDOT[i18n]: joining...")));
		// only supply if active member
		Member member = (owner.event.hasCredential()) ? owner.event.getIdentity() : null;
		// grab the game name
		String gameName = this.gameName;
		// action!
		owner.event.join(new JoinGameCallback(this, dialog), owner.event.getKey(), member, gameName);
	}
}
