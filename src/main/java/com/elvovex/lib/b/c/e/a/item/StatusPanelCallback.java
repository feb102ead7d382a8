/*
 * Forwards page actions from the view to the owning StatusPanel's listener, and drops them while
 * no listener is set.
 */
package com.elvovex.lib.b.c.e.a.item;

class StatusPanelCallback implements PageListener {

	// the owning panel

	final StatusPanel owner;
	
	
	StatusPanelCallback(StatusPanel panel) {
		this.owner = panel;
	}

	
	// callback implementation

	@Override
	public void onAction() {
		if (owner.listener != null) {
			owner.listener.onAction();
		}
	}
	
}
