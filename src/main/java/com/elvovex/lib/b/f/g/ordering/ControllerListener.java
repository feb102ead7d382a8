/*
 * Turns a bundle view's edit and delete callbacks into onConfirm and onCancel on the owner's
 * listener, and drops them while no listener is set.
 */
package com.elvovex.lib.b.f.g.ordering;

class ControllerListener implements BundleOptionsCallback {
	
	final ItemEditor owner;

	ControllerListener(ItemEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onEdit() {
		if (owner.listener != null) owner.listener.onConfirm();
	}

	@Override
	public void onDelete() {
		if (owner.listener != null) owner.listener.onCancel();
	}

}
