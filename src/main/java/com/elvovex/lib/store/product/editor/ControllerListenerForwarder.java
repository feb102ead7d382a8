/*
 * Relays a controller's success or failure to the RestoreFlow's listener. The listener is read at
 * each call, so one set after construction still receives events, and a null one drops them.
 */
package com.elvovex.lib.store.product.editor;

class ControllerListenerForwarder implements ControllerListener {

	final RestoreFlow owner;
	
	ControllerListenerForwarder(RestoreFlow owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSuccess() {
		if (owner.listener != null) {
			owner.listener.onSuccess();
		}
	}
	
	@Override
	public void onFailure() {
		if (owner.listener != null) {
			owner.listener.onFailure();
		}
	}
	
}
