/*
 * Binding that ignores the home resolver and returns a fresh PaymentForm on every bind, while
 * keeping a reference to the key that created it.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class CheckoutServiceFactoryImpl extends AbstractServiceFactory
{

	CheckoutServiceFactoryImpl(CheckoutServiceFactory factory) {
		this.factory = factory;
	}

	final CheckoutServiceFactory factory;
	
    @Override
    public ScopedResolver bind(Resolver home) {
		return createService(home);
	}

	public CheckoutService createService(Resolver home) {
		return new PaymentForm();
	}

}
