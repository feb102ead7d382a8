/*
 * Builds the invoices panel as a single-select frame labelled Invoices. The frame holds a fixed
 * 380 by 380 scrolling area around a purchase-invoice list controller, whose view comes from the
 * resolver. onError adds that frame to the given surface, and update forwards the account and
 * product arrays to the list controller.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.inventory.Account;
import com.elvovex.lib.inventory.Product;

public class InvoicesPanel extends ProductsPanel {

	/**
	 * Field initializers run after super(resolver) and before the constructor body, so both fields
	 * exist when the constructor labels and fills contentPanel.
	 */
	private PurchaseInvoiceListController invoiceList = new PurchaseInvoiceListController((PurchaseInvoiceListView)resolve(PurchaseInvoiceListView.VIEW_TYPE));
	private SingleSelect contentPanel = new SingleSelect(getBase().getTouch());
	
	public InvoicesPanel() {
		this(Registry.DEFAULT);
	}
	
	public InvoicesPanel(Resolver resolver) {
		super(resolver);
		contentPanel.setLabel(Messages.translate("Invoices[i18n]: Invoices"));
		contentPanel.setSelectedItem(Ui.createFixedSize(new ScrollBar(getBase().getDecoder(), invoiceList), 380, 380));
	}
	
	@Override
	public void onError(Surface window) {
		window.addFrame(this.contentPanel);
	}

	@Override
	public void update(Account[] accounts, Product[] products) {
		invoiceList.setItems(accounts, products);
	}
	
}
