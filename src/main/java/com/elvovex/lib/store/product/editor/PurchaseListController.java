/*
 * Presenter for the purchase list panel. loadPurchases requests a member's ledger from the cash
 * service. PurchaseLoadCallback then builds a PurchaseListController from the result, sets its
 * items and shows it.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.text.editor.field.TextField;

public class PurchaseListController extends Presenter {

	public PurchaseListController() {
		this(
            (PurchaseListPanel)DelegatingView.resolver.resolve(PurchaseListPanel.viewType)
        );
	}

	public PurchaseListController(PurchaseListPanel listPanel) {
		super(listPanel);
	}

	/**
	 * Passes 0 and Long.MAX_VALUE as the bounds with the member. The loading field goes to the
	 * callback, which hides it on both success and error.
	 */
	public static void loadPurchases(final Components context, Member member) {
		// loading text
		final TextField loadingText = TextField.create(Messages.translate("loading[i18n]: loading") + "...");

		// load the member's purchases
		context.getConnection().getCashService().listLedger(
				new PurchaseLoadCallback(loadingText, context),
				0,
				Long.MAX_VALUE,
				member
		);
	}

	public PurchaseListPanel getListPanel() {
		return (PurchaseListPanel)super.getRegistry();
	}

	public void setItems(Deadline[] deadlines, Product[] products) {
		// Delegates unchanged to the panel, which expects products[i] to belong with deadlines[i].
		getListPanel().setItems(deadlines, products);
	}

}
