package com.elvovex.lib.checkout;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.boot.billing.Receipt;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.page.PageInfo;
import com.elvovex.lib.sale.Sale;

/** Displays the payment form and takes user through the purchase process for an article. */
public class PaymentLauncher extends Presenter {
	
	// Delegate //
	
	@Override
	public CheckoutService getRegistry() {
		return (CheckoutService) super.getRegistry();
	}
	
	
	// Fields //

	PurchaseListener listener;
	
	private Sale paymentInfo;


	// Static //
	
	/** Launches the payment process for the given article. */
	public static void launch(Sale sale, String sku, Member member, String message, PageInfo paymentData, Receipt[] availableReceipts, PurchaseListener listener) {
		// The constructor sets the sale first, because the form's purchase check compares against
		// the sale's session user.
		PaymentLauncher launcher = new PaymentLauncher(sale);
		launcher.submit(sku, member, message, paymentData, availableReceipts);
		// The listener is attached after the form is filled. Until then the forwarder drops events
		// while listener is null.
		launcher.setListener(listener);
		
		launcher.show();
	}
	
	
	// Constructor //
	
	public PaymentLauncher(Sale paymentInfo) {
		this((CheckoutService) DelegatingView.RESOLVER.resolve(CheckoutService.KEY), paymentInfo);
	}
	
	
	/**
	 * The forwarder reads listener when each event fires, so setListener may be called after
	 * construction.
	 */
	public PaymentLauncher(CheckoutService view, Sale paymentInfo) {
		super(view);
		
		// setup the view with listener:
		view.setListener(new PaymentListenerForwarder(this));
		
		// set the payment info:
		this.update(paymentInfo);
	}

	
	public void setListener(PurchaseListener listener) {
		this.listener = listener;
	}
	
	
	// Methods //

	public void update(Sale paymentInfo) {
		this.paymentInfo = paymentInfo;
		// The launcher and its view each hold the sale, and both are updated together here.
		getRegistry().setSale(paymentInfo);
	}
	

	/** Passes the purchase details to the payment form. */
	public void submit(String sku, Member user, String message, PageInfo paymentData, Receipt[] availableReceipts) {
		this.getRegistry().purchase(sku, user, message, paymentData, availableReceipts);
	}

}
