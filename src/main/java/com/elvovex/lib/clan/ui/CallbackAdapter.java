/*
 * Action that passes the owning view's current member to its callback when the presenter's button
 * is clicked.
 */
package com.elvovex.lib.clan.ui;

class CallbackAdapter implements Action {

	final SelectionView owner;

	CallbackAdapter(SelectionView owner) {
		this.owner = owner;
	}

	@Override
	public void perform() {
		// With no callback set, the click does nothing.
		if (owner.callback != null) {
			owner.callback.onSelected(owner.getSelection());
		}
	}
	
}
