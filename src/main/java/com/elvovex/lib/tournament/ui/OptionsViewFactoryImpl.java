package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Factory implementation for creating an OptionsView object.
 */
class OptionsViewFactoryImpl extends OptionsViewFactoryBase {

	final OptionsViewFactory factory;
	
	OptionsViewFactoryImpl(OptionsViewFactory factory) {
		this.factory = factory;
	}
	
	/* (non-Javadoc)
	 * @see com.elvovex.lib.delegate.Binding#bind(com.elvovex.lib.delegate.Resolver)
	 */
	@Override
	public ScopedResolver bind(Resolver registry) {
		return createView(registry); 
	}

	/**
	 * Creates a new options view.
	 */
	public OptionsView createView(Resolver registry) {
		// Passes null icons; OptionsPanel does not use them.
		return new OptionsPanel(registry, null);
	}
}
