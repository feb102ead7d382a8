/*
 * Single callback receiving the BundleKey of an item event.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundleKey;

public interface ItemEventHandler {

	public void onItemEvent(BundleKey key);
	
}
