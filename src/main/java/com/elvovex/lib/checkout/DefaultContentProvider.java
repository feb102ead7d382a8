/*
 * Binding made by ContentFactory that yields an OrderSummary as the payment content each time it
 * is bound.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class DefaultContentProvider extends ContentProviderBase {

	/** Owning content factory. */
	final ContentFactory factory; 
	
	DefaultContentProvider(ContentFactory factory) {
		this.factory = factory;
	}
	
	
	// ContentProviderBase //
	
	@Override
	public ScopedResolver bind(Resolver registry) {
		return createContent(registry);
	}
	

	/**
	 * The registry argument is not used: every call returns a new OrderSummary built on
	 * Registry.DEFAULT.
	 */
	public PaymentContent createContent(Resolver registry) {
		return new OrderSummary();
	}
	

}
