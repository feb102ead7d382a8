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
		// Actions are dropped while no listener is set.
		if (((StatusPanel) owner).listener != null) {
			((StatusPanel) owner).listener.onAction();
		}
	}
	
}
