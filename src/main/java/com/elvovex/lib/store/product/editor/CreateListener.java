/*
 * Handles the ProductInfo returned by ProductCreator's load request. It wraps the info into a
 * Product and opens the product dialog on it for editing. On error it only refreshes the progress
 * field and shows the error.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.inventory.PurchaseBuilder;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class CreateListener extends ThreadedCallback {

	private final ProductCreator owner;
	private final TextField progress;
	
	CreateListener(ProductCreator owner, TextField progress) {
		this.owner = owner;
		this.progress = progress;
	}

	@Override
	public void doSuccess(Object result) {
		onProductCreated( (ProductInfo)result );
	}

	@Override
	public void doProgress(float value) {
		// nothing to do...
	}

	public void onProductCreated(ProductInfo product) {
		progress.refresh();

		// The new product takes the cash service identity as source, category Rank.ZERO, a null
		// label and AdminAccess.peerStart access; the dialog reports back to the creator's own
		// ProductCallback.
		Product purchase = PurchaseBuilder.of(product).setSource( owner.cash.getIdentity() ).setCategory(Rank.ZERO).setLabel(null).setAccess(AdminAccess.peerStart).build();
		ProductDialog.showDialog(owner.callback, owner.cash, purchase); // edit product
	}


	@Override
	public void doError(TaskException exception) {
		progress.refresh();

		Ui.showError(exception);
	}

}
