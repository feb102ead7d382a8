/*
 * Answers the delete-bundle question: option 0, the first button (Delete), removes the bundle from
 * the view's installed repository and rebuilds the list; any other option or a cancel leaves it in
 * place.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.module.content.download.bundle.BundleKey;

class BundleDeleteConfirm implements Callback {
	
	final BundleItemHandler handler;
	final BundleKey bundle;
	
	BundleDeleteConfirm(BundleItemHandler handler, BundleKey bundle) {
		this.handler = handler;
		this.bundle = bundle;
	}

	@Override
	public void onSelect(int option) {
		if (option == 0) {
			// do remove
			handler.view.installedBundles.removeBundle(bundle);
			handler.view.refresh();
		}
	}

	@Override
	public void onCancel() {
		// don't remove
	}
	
}
