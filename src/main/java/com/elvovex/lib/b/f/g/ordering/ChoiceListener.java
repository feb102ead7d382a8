/*
 * Copies one of two identifiers from a BundleIdOptions to the screen clipboard, based on which
 * option index was chosen.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.ui.select.SelectGroupListener;

class ChoiceListener implements SelectGroupListener {
	
	final BundleIdOptions owner;
	
	ChoiceListener(BundleIdOptions options) {
		this.owner = options;
	}
	
	@Override
	public void onSelect(int selection) {
		// Index 0 copies bundleId and 1 copies clipboardId; any other index does nothing.
		if (selection == 0) {
			Services.getScreen().getClipboard().copy(owner.bundleId);
		} else if (selection == 1) {
			Services.getScreen().getClipboard().copy(owner.clipboardId);
		}
	}
	
	@Override
	public void update() {
	}
	
}
