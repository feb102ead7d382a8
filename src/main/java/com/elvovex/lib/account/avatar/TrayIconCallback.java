package com.elvovex.lib.account.avatar;

import com.elvovex.lib.store.product.editor.PurchaseCoinsCallback;

/**
 * Callback that runs the handler of the item.
 */
class TrayIconCallback implements PurchaseCoinsCallback {

	/**
	 * Item whose handler is run once the coin purchase is accepted.
	 */
	final TrayIconItem item;
	
	TrayIconCallback(TrayIconItem item) {
		this.item = item;
	}

	/**
	 * Runs the item's handler, so setHandler must have been called before any purchase finishes.
	 */
	@Override
	public void onAccept() {
		// run original item!
		item.handler.run();
	}

}
