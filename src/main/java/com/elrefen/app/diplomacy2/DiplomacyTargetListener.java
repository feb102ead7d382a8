/*
 * Passes a click on the diplomacy tab's nation entry button straight to the callback's onSelected,
 * so the host decides what choosing that nation does.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ui.profile.ProvinceSelectListener;

class DiplomacyTargetListener implements ProvinceSelectListener {

	final DiplomacyPanel p;
	final DiplomacyCallback callback;

	DiplomacyTargetListener(DiplomacyPanel p, DiplomacyCallback callback) {
		this.p = p;
		this.callback = callback;
	}

	@Override
	public void onSelected(Province sender) {
	    callback.onSelected(sender);
	}
}
