/*
 * Renders the invoice list in a single layout. Each update clears it and then adds one
 * PurchaseInvoiceController per account with its matching product. When there are no accounts it
 * adds a single n/a label instead.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.widget2.Label;
import com.elvovex.lib.ui.widget2.TextComponent;
import com.elvovex.lib.inventory.Account;
import com.elvovex.lib.inventory.Product;

public class PurchaseInvoiceListPanel extends PurchaseInvoiceListView {
	
	private WeightedLinearLayout spacer = Ui.createLayout(32);
	
	public PurchaseInvoiceListPanel() {
		super(Registry.DEFAULT);
	}
	
	@Override
	public Element getKey() {
		return spacer;
	}
	
	@Override
	public void update(Account[] items, Product[] products) {
		// Clearing first stops rows from an earlier update from building up.
		spacer.removeAll();

		// A null array and an empty array both lead to the n/a label.
		if (items != null && items.length > 0) {
			for (int i = 0; i < items.length; i++) {
				Account item = items[i];
				// products must be at least as long as items, because products[i] is read for
				// every items[i].
				Product product = products[i];
				PurchaseInvoiceController itemWidget = new PurchaseInvoiceController((PurchaseInvoiceView)resolve(PurchaseInvoiceView.VIEW_TYPE));
				itemWidget.setItem(item, product);
				spacer.append2(itemWidget);
			}

		} else {
			spacer.addExpanding(new Label((TextComponent)resolve(TextComponent.type), Messages.translate("na[i18n]: n/a")));
		}
	}
	
}
