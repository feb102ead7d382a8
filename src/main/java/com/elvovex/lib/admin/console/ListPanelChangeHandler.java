/*
 * Forwards page change events to the owning ListPanel's Refreshable, and does nothing while none
 * is set.
 */
package com.elvovex.lib.admin.console;

class ListPanelChangeHandler implements ChangeListener {
	final ListPanel owner;
	ListPanelChangeHandler(final ListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onChange() {
		if (this.owner.listener != null) this.owner.listener.refresh();
	}

}
