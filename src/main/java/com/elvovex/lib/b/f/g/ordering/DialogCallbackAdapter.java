/*
 * Bridges ConfirmCallback to BundleConfirmDialog, forwarding acceptance to its
 * BundleConfirmCallback when one is set.
 */
package com.elvovex.lib.b.f.g.ordering;

class DialogCallbackAdapter implements ConfirmCallback {

	final BundleConfirmDialog dialog;
	
	DialogCallbackAdapter(BundleConfirmDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onAccept() {
		if (dialog.callback != null) {
			dialog.callback.onConfirm();
		}
	}

}
