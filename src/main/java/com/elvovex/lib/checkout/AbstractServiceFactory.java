package com.elvovex.lib.checkout;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/** A generic Binding for the checkout service. */
public abstract class AbstractServiceFactory implements Binding
{

	/**
	 * Every subclass reports the checkout key, so all bindings register under the same key.
	 */
	@Override
	public final Key getKey() {
		return CheckoutService.KEY;
	}
	
}
