/*
 * Binding that creates a new LoadingSpinner for each resolver it is bound to and keeps the key
 * that created it.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class SpinnerProvider extends BaseComponentFactory {
	
	final SpinnerFactory factory;
	
	SpinnerProvider(SpinnerFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
        return this.create(resolver);
	}
	
	public AbstractSpinner create(Resolver resolver) {
		return new LoadingSpinner(resolver);
	}
	
}
