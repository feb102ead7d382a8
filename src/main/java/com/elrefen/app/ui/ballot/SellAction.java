/*
 * Button listener that loads its settlement into the owning TradePanel's shared trade dialog in
 * sell mode and shows that dialog, without any tutorial step.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.Ui;

class SellAction extends ButtonAdapter2 {
	final TradePanel owner;
	final Settlement offer;
	
	SellAction(TradePanel owner, Settlement offer) {
		this.owner = owner;
		this.offer = offer;
	}

	@Override
	public void onClick() {
		// trade action
		owner.updater.setTrade(offer, false);
		Ui.getScreen().show(owner.updater);
	}
}
