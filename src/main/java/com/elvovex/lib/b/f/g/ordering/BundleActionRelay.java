/*
 * Maps onApproveAction to onApprove and onDeleteAction to onReject on the dialog's handler, and
 * does nothing while no handler is set.
 */
package com.elvovex.lib.b.f.g.ordering;

class BundleActionRelay implements BundleActionListener {

	final BundleActionDialog dialog;
	
	BundleActionRelay(BundleActionDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onApproveAction() {
		if (dialog.handler != null) dialog.handler.onApprove();		
	}

	@Override
	public void onDeleteAction() {
		if (dialog.handler != null) dialog.handler.onReject();			
	}
	
}
