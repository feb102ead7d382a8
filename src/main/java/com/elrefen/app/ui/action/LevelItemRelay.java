/*
 * Adapts the card SelectionListener to a LevelItemListener: each invention a card reports as
 * selected is passed on unchanged as onProductSelected.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.ui.profile.SelectionListener;

class LevelItemRelay implements SelectionListener {
	
	final LevelListView owner;
	final LevelItemListener listener;
	
	LevelItemRelay(LevelListView owner, LevelItemListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onSelect(Invention item) {
		listener.onProductSelected(item);
	}

}
