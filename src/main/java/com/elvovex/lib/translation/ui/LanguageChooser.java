/*
 * Drop-down listing the locales of the panel's selected bundle, and re-syncing that list each time
 * it is drawn. items2 mirrors the entries by index, so a selected index maps back to a
 * LocaleSettings. When the bundle's page locales differ from items2, the change listener is
 * detached and both lists are rebuilt. The earlier selection is restored if its locale is still
 * present, and the listener is reattached afterwards.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.ui.event.listener.Deck;
import java.util.ArrayList;
import java.util.List;

class LanguageChooser extends DropDownList {

	// other
	
	final MainPanel owner;

	/**
	 * Parallel to the drop-down entries: index i holds the locale whose name was added at entry i.
	 */
	private List<LocaleSettings> items2 = new ArrayList<LocaleSettings>(128);
	
	LanguageChooser(MainPanel owner, Deck model, CharSequence popupText) {
		super(model, popupText);
		this.owner = owner;
	}
	
	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		
		// Without a bundle that has pages there is nothing to sync, so the list keeps whatever it
		// showed last.
		if (owner.selectedItem == null || !owner.selectedItem.hasPages()) {
			return;
		}
		
		owner.selectedItem.checkStale(false);
		
		// update list?
		boolean different = false;
		// Equal sizes still need a pairwise equals check; for example [en, de] against pages [en,
		// fr] differs at index 1 and triggers a rebuild.
		if (this.items2.size() == owner.selectedItem.size()) {
			// same size - but is it the same locales?
			for (int i=0; i<this.items2.size(); i++) {
				if (!this.items2.get(i).equals(owner.selectedItem.getPage(i).getLocale())) {
					different = true;
					break;
				}
			}
		} else {
			// different size!
			different = true;
		}
		
		if (different) {
			// remove listener
			DropDownListener old = getChangeListener();
			// Detached while the entries are cleared, re-added and reselected; at most one
			// notification is sent after the rebuild.
			setChangeListener(null);
			
			// remember selected item
			LocaleSettings selectedItem = null;
			// Read before clearing, because the index only has meaning against the old contents of
			// items2.
			if (getSelectedIndex() >= 0) {
				selectedItem = this.items2.get(getSelectedIndex());
			}
			
			// update list
			this.items2.clear();
			clearItems();
			for (int i=0; i<owner.selectedItem.size(); i++) {
				LocaleSettings locale = owner.selectedItem.getPage(i).getLocale();
				this.items2.add(locale);
				addItem(locale.getName());
				if (selectedItem != null && selectedItem.equals(locale)) {
					setSelectedIndex(i);
				}
			}
			
			// restore listener
			setChangeListener(old);
			// If no entry is selected after the rebuild, because the old locale is gone or none
			// was chosen, the listener gets a single onChanged call.
			if (getSelectedIndex() < 0) {
				// nothing selected anymore: notify the listener
				old.onChanged();
			}
		}
	}

}
