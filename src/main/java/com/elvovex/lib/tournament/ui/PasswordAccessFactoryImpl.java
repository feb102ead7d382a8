package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Factory implementation for creating a AbstractReportWindow object.
 */
class PasswordAccessFactoryImpl extends PasswordAccessFactoryBase {

	final PasswordAccessFactory factory;
	
	/**
	 * Holds the key that built it; bind never reads it.
	 */
	PasswordAccessFactoryImpl(PasswordAccessFactory factory) {
		this.factory = factory;
	}
	
	/* (non-Javadoc)
	 * @see com.elvovex.lib.delegate.Binding#bind(com.elvovex.lib.delegate.Resolver)
	 */
	@Override
	public ScopedResolver bind(Resolver registry) {
		// Each bind builds a fresh ReportGameDialog scoped to the given registry.
		return createView(registry); 
	}

	/**
	 * Creates a new report window.
	 */
	public AbstractReportWindow createView(Resolver registry) {
		// Returns a concrete ReportGameDialog behind the AbstractReportWindow type.
		return new ReportGameDialog(registry);
	}
}
