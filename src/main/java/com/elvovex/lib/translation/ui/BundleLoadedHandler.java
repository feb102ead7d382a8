/*
 * Item callback that shows the chosen item in the owner's finished view, together with the
 * language box's current bundle, then makes that view visible and removes the key-select button
 * from the layout.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.localized.LocalizedValue;

class BundleLoadedHandler implements ItemCallback {

	// owner
	final MainPanel owner;
	
	BundleLoadedHandler(MainPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemChosen(LocalizedValue item) {
		// show the text view
		owner.finishedView.show(owner.context, owner.languageBox.getBundle(), item);
		owner.finishedView.setVisibility(Visibility.VISIBLE);
		owner.selectKeyButton.setVisibility(Visibility.INVISIBLE_GONE);
	}
	
}
