/*
 * Removes one store's row from ProductEditor's special-ID section, then notifies the editor's
 * callback.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.ui.widget2.ActionCallback;

class BargainRemoveHandler implements ActionCallback {
	final ProductEditor owner;

	BargainRemoveHandler(final ProductEditor owner, final Store store) {
		this.owner = owner;
		item = store;
	}

	final Store item;
	@Override
	public void run() {
		// The store's position in the targets list selects the entry to delete from the container
		// and from each list, so all of them must stay in the same order.
		final int index = this.owner.specialIdTargets.indexOf(this.item);
		this.owner.specialIdContainer.removeAt(index);
		this.owner.specialIdRows.remove(index);
		this.owner.specialIdTargets.remove(index);
		this.owner.specialIdFields.remove(index);
		this.owner.callback.onClose();
	}
}
