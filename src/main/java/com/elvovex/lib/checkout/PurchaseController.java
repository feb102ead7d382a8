package com.elvovex.lib.checkout;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.page.PageLoader;

/** Holds business logic of paying for an article and obtaining something in return. */
public class PurchaseController implements PageLoader {

	// Private Fields //
	
	private Resolver settings;
	
	/** Components to query. */
	Components context;
	
	
	// Constructor //
	
	public PurchaseController(Components context) {
		// Settings come from the default registry.
		this(Registry.DEFAULT, context);
	}
	
	
	public PurchaseController(Resolver settings, Components context) {
		this.settings = settings;
		this.context = context;
	}

	
	// PageLoader //
	
	@Override
	public void loadFor(Callback callback, String sku, String reference) {
		// Without a logged-in session the purchase waits. The listener resumes it on logon, or
		// ends with success and null.
		if (!context.getConnection().getSession().isLoggedIn()) {
			// if user is not logged in yet wait:
			context.getUndoManager().showPage(new PurchaseCallback2(this, callback, sku, reference));
		} else {
			// send payment query to server
			queuePurchase(callback, sku, context.getConnection().getSession().getIdentity(), reference);
		}
	}
	
	/**
	 * The sale lookup result goes to ArticleCallback, which opens the payment form for this sku.
	 */
	final void queuePurchase(final Callback callback, String sku, Member member, final String reference) {
		// send sale query to server
		context.getConnection().getSale().sendByKey(new ArticleCallback(this, sku, member, reference, callback), sku);
	}


	/** Queries the receipts of the logged-on user. */
	@Override
	public void load(Callback callback) {
		// Same deferral as loadFor, but on logon it resumes with a receipt query instead of a
		// purchase.
		if (!context.getConnection().getSession().isLoggedIn()) {
			// if user is not logged in yet wait:
			context.getUndoManager().showPage(new LogonCallback(this, callback));
		} else {
			// complete initialization:
			completePurchase(callback, context.getConnection().getSession().getIdentity());
		}
	}


	/**
	 * The receipt query result goes straight to the caller's callback.
	 */
	final void completePurchase(Callback callback, Member member) {
		// complete initialization:
		context.getConnection().getSale().queryReceipt(callback, member);
	}
	
}
