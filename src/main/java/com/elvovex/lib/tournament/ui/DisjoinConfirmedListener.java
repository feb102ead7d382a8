/*
 * Once leaving is confirmed, shows a progress field and asks the owner's event to disjoin, handing
 * the field to a DisjoinGameCallback that closes it when the request ends.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;

class DisjoinConfirmedListener implements DisjoinListener {

	final EnrollmentPanel owner;
	
	DisjoinConfirmedListener(EnrollmentPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFinished() {
  	 	// show text field to signal progress
		TextField dialog = TextField.create(Messages.translate(Messages.translate("disjoiningDOT[i18n]: disjoining...")));
		
		// now action!
		this.owner.event.disjoin(new DisjoinGameCallback(this, dialog), this.owner.event.getKey());
	}
}
