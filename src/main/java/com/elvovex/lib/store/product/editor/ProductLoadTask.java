/*
 * Receives the result of an asynchronous product load and replaces the container's contents with
 * it. On success it adds a ProductView wired to the listener, and on error a translated error
 * line. In ProductLoader the container first holds a loading label, which either outcome replaces.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.daemon.Components;

final class ProductLoadTask extends ThreadedCallback {

	final Components client;
	final ProductListener listener;
	final WeightedLinearLayout container;
	
	ProductLoadTask(Components client, ProductListener listener, WeightedLinearLayout container) {
		this.client = client;
		this.listener = listener;
		this.container = container;
	}
	
	/**
	 * Progress is ignored, so the loading label stays until success or error.
	 */
	@Override
	public void doProgress(float percent) {
	}

	@Override
	public void doSuccess(Object result) {
		// The result is cast to Product, and any other type throws ClassCastException here.
		onProductLoaded((Product)result);
	}

	public void onProductLoaded(Product product) {
		ProductView view = new ProductView(product, client);
		view.setListener(listener);
		// removeAll runs first so the loading label, or an earlier view, is dropped before the
		// product view is added.
		container.removeAll();
		container.append(view);
	}

	@Override
	public void doError(TaskException exception) {
		Log2.error("Error loading product.", exception);

		container.removeAll();
		container.append(new TextLine(Messages.translate("ErrorloadingproductDOT[i18n]: Error loading product.")));
	}
	
}
