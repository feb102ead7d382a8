/*
 * Provider under RangeIndicatorBase.FACTORY that answers each bind with a new RangeIndicator.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RangeIndicatorFactoryImpl extends RangeIndicatorProvider {

	final RangeIndicatorFactory factory;

	RangeIndicatorFactoryImpl(RangeIndicatorFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver parent) {
		return createIndicator(parent);
	}

	/**
	 * The indicator is built on the parent resolver handed to bind.
	 */
	public RangeIndicatorBase createIndicator(Resolver oldRegistry) {
		// create new range indicator
		return new RangeIndicator(oldRegistry);
	}

}
