/*
 * Single callback told which bundle, by BundleKey, has changed.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundleKey;

public interface ItemListener {

	public void onItemChanged(BundleKey item);
	
}
