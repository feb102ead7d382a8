/*
 * Button listener that, on click, records the buy tutorial step, loads its settlement into the
 * owning TradePanel's trade dialog in buy mode, and shows that dialog.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.Ui;

class BuyAction extends ButtonAdapter2 {
	final TradePanel owner;
	final Settlement offer;
	
	BuyAction(TradePanel owner, Settlement offer) {
		this.owner = owner;
		this.offer = offer;
	}

	@Override
	public void onClick() {
		// trade action
		Tutorials.register(ActionIcon.BUY_TUTORIAL);
		// The true flag selects buying; SellAction passes false to the same shared dialog.
		owner.updater.setTrade(offer, true);
		Ui.getScreen().show(owner.updater);
	}
}
