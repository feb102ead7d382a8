/*
 * Callback contract with three events: select a bundle, select it with a player count, or remove
 * it.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.suid.UnsignedInt;

public interface ScenarioHandler {
	
	void onSelect(BundleKey bundle);
	void onSelectWithStatus(BundleKey bundle, UnsignedInt playerCount);	
	void onRemove(BundleKey bundle);

}
