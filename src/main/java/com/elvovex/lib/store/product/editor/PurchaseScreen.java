/*
 * Purchase list panel. It resolves a PurchaseListViewBase, wraps it in a ProductListHost inside a
 * ScrollBar fixed at 380 by 380, and places that under a Balances header. onError adds the header
 * to the stage, and setItems passes both arrays to the host.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SingleSelect;

public class PurchaseScreen extends PurchaseListPanel {

	private ProductListHost listView;
	private SingleSelect header;

	public PurchaseScreen() {
		this(Registry.DEFAULT);
	}

	public PurchaseScreen(Resolver resolver) {
		super(resolver);

		//// list view ////

		// list
		listView = new ProductListHost((PurchaseListViewBase)resolve(PurchaseListViewBase.viewType));

		//// view showing ////

		header = new SingleSelect(getBase().getTouch());
		header.setLabel(Messages.translate("Balances[i18n]: Balances"));
		// The scroll area stays 380 by 380 however many rows are loaded.
		header.setSelectedItem(Ui.createFixedSize(new ScrollBar(getBase().getDecoder(), listView), 380, 380));
	}

	@Override
	public void onError(Surface stage) {
		// Only the header is added; the list is shown as its content.
		stage.addFrame(header);
	}

	@Override
	public void setItems(Deadline[] deadlines, Product[] products) {
		// Both arrays go to the host unchanged.
		listView.loadProducts(deadlines, products);
	}

}
