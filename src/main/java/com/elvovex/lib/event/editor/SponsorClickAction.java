/*
 * Button handler that opens SponsorDialog for the channel the card stored in its last update.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class SponsorClickAction extends ButtonAdapter2 {
	final SponsorCard card;

	SponsorClickAction(SponsorCard card) {
		this.card = card;
	}
	
	@Override
	public void onClick() {
		SponsorDialog.showDialog(card.channel);
	}
}
