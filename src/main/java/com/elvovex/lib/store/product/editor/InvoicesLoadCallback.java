/*
 * Handles the result of the invoice archive load. On success it hides the progress message and
 * copies the returned list into an Account array. It then looks up the store's Product details for
 * each account and opens a new InvoicesWindow with both arrays. On error it hides the progress
 * message and shows the error.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.inventory.Account;
import com.elvovex.lib.inventory.Product;

final class InvoicesLoadCallback implements Callback {
	
	final TextField progressMessage;
	final Components screenContext;
	
	InvoicesLoadCallback(TextField progressMessage, Components screenContext) {
		this.progressMessage = progressMessage;
		this.screenContext = screenContext;
	}
	

	@Override
	public void onSuccess(Object result) {
		onResult((KeyedList) result);
	}

	@Override
	public void onProgress(float progress) {
	}

	public void onResult(KeyedList accounts) {
		progressMessage.hide();

		// The array is sized from the list's count, and the cast requires every element to be an
		// Account; products[i] is filled for each items[i] so that later code can index both
		// arrays together.
		Account[] items = (Account[]) accounts.toArray(new Account[(int)accounts.size()]);
		Product[] products = new Product[items.length];
		for (int i = 0; i < items.length; i++) {
			Account item = items[i];
			Product product = screenContext.getDialogs().getStore().getDetails(item.getInfo());
			products[i] = product;
		}

		InvoicesWindow invoices = new InvoicesWindow();
		invoices.setItems(items, products);
		invoices.show();
	}

	@Override
	public void onError(TaskException error) {
		// The progress message is hidden on failure as well as on success, so it does not stay on
		// screen after the load ends.
		progressMessage.hide();
		Ui.showError(error);
	}
	
}
