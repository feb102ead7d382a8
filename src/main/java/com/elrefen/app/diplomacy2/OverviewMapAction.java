/*
 * Handles the map button: when a message is shown, it passes the sender, the recipient and, for
 * diplomacy messages only, the exchange's province (otherwise null) to the deal view; with no
 * message, a click does nothing.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.diplomacy.DiplomacyMessage;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class OverviewMapAction extends ButtonAdapter2 {
	final MessagePanel panel;
	final DealView dealView;
	
	OverviewMapAction(MessagePanel panel, DealView dealView) {
		super();
		this.panel = panel;
		this.dealView = dealView;
	}
	
	@Override
	public void onClick() {
		// is there a message?
		if (panel.message != null) {
			Province shows = (panel.message instanceof DiplomacyMessage) 
					? ((DiplomacyMessage)panel.message).getExchange().getProvince() : null;
			dealView.onDealChanged(panel.message.getFrom(), panel.message.getTo(), shows);
		}
	}
}
