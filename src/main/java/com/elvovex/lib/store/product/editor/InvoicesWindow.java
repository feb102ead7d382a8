/*
 * Presenter that shows invoices through a ProductsPanel resolved by default from
 * DelegatingView.RESOLVER. loadInvoices starts an archive request on the connection's cash
 * service, and InvoicesLoadCallback later builds a window and passes it the arrays through
 * setItems.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.inventory.Account;
import com.elvovex.lib.inventory.Product;

public class InvoicesWindow extends Presenter {

	/**
	 * getView reads super.getRegistry, not this one, so this override and getView do not call each
	 * other in a loop.
	 */
	@Override
	public Painter getRegistry() {
		return getView();
	}
	
	public InvoicesWindow() {
		this((ProductsPanel)DelegatingView.RESOLVER.resolve(ProductsPanel.factory));
	}
	
	public InvoicesWindow(ProductsPanel panel) {
		super(panel);
	}
	
	public static void loadInvoices(Components context, Member member) {
		TextField progressMessage = TextField.create(Messages.translate("loading[i18n]: loading") + "...");
		// Passes the full range 0 to Long.MAX_VALUE along with the member; the callback receives
		// the progress field so it can hide it when the request ends.
		context.getConnection().getCashService().archive(new InvoicesLoadCallback(progressMessage, context), 0, Long.MAX_VALUE, member);
	}
	
	public ProductsPanel getView() {
		return (ProductsPanel)super.getRegistry();
	}
	
	public void setItems(Account[] accounts, Product[] products) {
		getView().update(accounts, products);
	}
	
}
