/*
 * Base for payment-content bindings; every subclass reports PaymentContent.DEFAULT_FACTORY as its
 * key and cannot override that.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ContentProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return PaymentContent.DEFAULT_FACTORY;
	}

}
