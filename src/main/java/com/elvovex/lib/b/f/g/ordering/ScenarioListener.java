/*
 * Receives GameDetailView events: onSelect on edit confirm, onSelectWithStatus on a part choice,
 * and onRemove on delete or edit cancel.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.suid.UnsignedInt;

public interface ScenarioListener {
	
	void onSelect(BundleKey scenario);
	void onSelectWithStatus(BundleKey scenario, UnsignedInt playerCount);
	void onRemove(BundleKey scenario);

}
