package com.elrefen.app.ui.profile;

import com.elvovex.lib.gui.scroll.ActionHandler;

/**
 * Handles changes in the group element list box.
 */
class ListChangeHandler implements ActionHandler {
	
	final OptionPanel owner; 
	
	ListChangeHandler(OptionPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction() {
		// user selection changed
		if (owner.listener != null) {
			// Unlike notifyListener, this passes the index on even when it is negative.
			owner.listener.onIndexChanged(owner.list.getSelectedIndex());
		}
	}
		
}
