/*
 * Relays pack events to its page: an added pack goes to the page's packListener, and a removed
 * pack is dropped from pricing before the packs are reloaded.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundleKey;

class EventForwarder implements PackAddListener {
	
	final PackBrowserPage owner;

	EventForwarder(PackBrowserPage owner) {
		this.owner = owner;
	}

	@Override
	public void onPackAdded(BundleKey key) {
		owner.packListener.onItemEvent(key);
	}

	@Override
	public void onPackRemoved(BundleKey key) {
		owner.pricing.removeBundle(key);
		owner.reloadPacks();
	}
	
}
