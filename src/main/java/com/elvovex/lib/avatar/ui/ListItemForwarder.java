/*
 * Passes an editor's selection to the DefaultListPanel's EntryListener, which must be set when the
 * selection fires.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.idol.animation.Idol;

class ListItemForwarder implements CombinationsSelectionListener {

	final DefaultListPanel panel;
	
	ListItemForwarder(DefaultListPanel panel) {
		this.panel = panel;
	}
	
	@Override public void onSelected(Idol selected) {
		panel.listener.itemSelected(selected);
	}

}
