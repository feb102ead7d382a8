/*
 * Hosts a PaymentContent as its delegate and keeps the page data it last showed, passing each new
 * page straight to the content's update. The default constructor resolves content through
 * PaymentContent.DEFAULT_FACTORY. A panel built without data calls update with null, so its
 * content starts cleared.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.page.PageInfo;

public class PaymentPanel extends DelegatingView {
  			
	// Delegate //
	
	@Override
	public ViewHost getDelegate() {
		return getContent();
	}
	
	
	// Fields //

	private PageInfo paymentData;
	
	
	
	// Constructor //
	
	public PaymentPanel() {
		this((PaymentContent) RESOLVER.resolve(PaymentContent.DEFAULT_FACTORY));
	}
	
	
	public PaymentPanel(PaymentContent content) {
		this(content, null);
	}


	public PaymentPanel(PaymentContent content, PageInfo paymentData) {
		super(content);
		setPaymentData(paymentData);
	}
	
	
	/** Returns the payment panel's content. */
	public PaymentContent getContent() {
		// Casts the delegate back, so the delegate must be the PaymentContent given at
		// construction.
		return (PaymentContent) super.getDelegate();
	}
	
	
	/** Set the purchase data for the payment overview. */
	public void setPaymentData(PageInfo paymentData) {
		// save:
		this.paymentData = paymentData;
		
		getContent().update(paymentData);
	}

}
