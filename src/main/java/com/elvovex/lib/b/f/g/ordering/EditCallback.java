/*
 * Maps ItemEditor outcomes to the detail view's listener: confirm reports onSelect and cancel
 * reports onRemove, both for the edited key.
 */
package com.elvovex.lib.b.f.g.ordering;

class EditCallback implements ItemEditorListener {
	
	final EditAction owner;
	
	EditCallback(EditAction action) {
		this.owner = action;
	}
	
	@Override
	public void onConfirm() {
	  owner.owner.listener.onSelect(owner.scenario);
	}

	@Override
	public void onCancel() {
	  owner.owner.listener.onRemove(owner.scenario);
	}
	
}
