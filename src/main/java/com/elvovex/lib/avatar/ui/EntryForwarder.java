/*
 * Relays a selection from an AbstractListPanel to the ListPanel's ItemListener and drops it while
 * none is set.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.idol.animation.Idol;

class EntryForwarder implements EntryListener {

	final ListPanel panel;
	
	EntryForwarder(ListPanel panel) {
		this.panel = panel;
	}
	
	@Override public void itemSelected(Idol selected) {
		if (panel.listener != null) {
			panel.listener.itemSelected(selected);
		}
	}

}
