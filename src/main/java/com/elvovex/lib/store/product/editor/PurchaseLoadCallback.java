/*
 * Receives the ledger result and hides the loading text whatever the outcome. On success it
 * converts the list into parallel Deadline and Product arrays and shows them in a new
 * PurchaseListController. On error it shows the exception. Progress updates are ignored.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

final class PurchaseLoadCallback implements Callback {

	final TextField loadingText;

	final Components context;

	PurchaseLoadCallback(TextField loadingText, Components context) {
		this.loadingText = loadingText;
		this.context = context;
	}

	@Override
	public void onSuccess(Object value) {
		// The value must be a KeyedList of Deadline objects, or the casts fail.
		onLoaded((KeyedList)value);
	}

	@Override
	public void onProgress(float progress) {
		// ignore
	}

	/**
	 * The list size is cast to int to size the typed array handed to toArray.
	 */
	public void onLoaded(KeyedList deadlines) {
		// done loading
		loadingText.hide();

		// convert key-list to deadlines
		Deadline[] deadlinesArray = (Deadline[])deadlines.toArray(new Deadline[(int)deadlines.size()]);

		// build the product list
		Product[] products = new Product[deadlinesArray.length];
		// Each product is fetched from the store by its deadline's value, so products[i] always
		// matches deadlinesArray[i]. An empty ledger yields two empty arrays.
		for (int i = 0; i < deadlinesArray.length; i++) {
			// find product for key
			Deadline d = deadlinesArray[i];
			products[i] = context.getDialogs().getStore().getDetails(d.getValue());
		}

		// create purchase list
		PurchaseListController controller = new PurchaseListController();
		// Items are set before show, so the screen appears already filled.
		controller.setItems(deadlinesArray, products);

		// show the screen
		controller.show();
	}

	@Override
	public void onError(TaskException e) {
		// done loading
		loadingText.hide();

		// show error
		Ui.showError(e);
	}

}
