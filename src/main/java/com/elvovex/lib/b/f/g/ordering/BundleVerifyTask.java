/*
 * On entering, runs the pending action at once when the coin catalog has no default offer.
 * Otherwise it loads that offer's products and leaves the action to BundleVerifyCallback, which
 * runs it on accept.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.account.avatar.DefaultStateListener;
import com.elvovex.lib.inventory.ProductGroup;
import com.elvovex.lib.store.product.editor.ProductLoader2;
import com.elvovex.lib.store.product.editor.PurchaseCoinsCallback;

class BundleVerifyTask extends DefaultStateListener {
	
	final BundleOptionsView owner;
	final Action onDone;

	BundleVerifyTask(BundleOptionsView owner, Action onDone) {
		this.owner = owner;
		this.onDone = onDone;
	}

	@Override public void enter() {
		ProductGroup group = owner.bundleStore.getDefaultOffer();
		
		if (group == null) {
			onDone.run();
		} else {
			PurchaseCoinsCallback callback = new BundleVerifyCallback(this);
			ProductLoader2.loadProducts(owner.bundleStore.getStore(), callback, group);
		}
	}

}
