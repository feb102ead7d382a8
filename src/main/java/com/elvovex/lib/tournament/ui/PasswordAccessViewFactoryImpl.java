package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Factory implementation for creating a PasswordAccessView object.
 */
class PasswordAccessViewFactoryImpl extends PasswordAccessViewFactoryBase {

	final PasswordAccessViewFactory factory;
	
	PasswordAccessViewFactoryImpl(PasswordAccessViewFactory factory) {
		this.factory = factory;
	}
	
	/* (non-Javadoc)
	 * @see com.elvovex.lib.delegate.Binding#bind(com.elvovex.lib.delegate.Resolver)
	 */
	@Override
	public ScopedResolver bind(Resolver registry) {
		// Each bind makes a new PasswordAccessForm scoped to the given registry.
		return createView(registry); 
	}

	/**
	 * Creates a new password access view.
	 */
	public PasswordAccessView createView(Resolver registry) {
		// The form builds its complete dialog in the constructor.
		return new PasswordAccessForm(registry);
	}
}
