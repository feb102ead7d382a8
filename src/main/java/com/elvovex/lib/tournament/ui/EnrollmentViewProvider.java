/*
 * Binding that builds a new EnrollmentView on the given resolver each time bind is called. Its key
 * is fixed to EnrollmentViewBase.FACTORY by its base class.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class EnrollmentViewProvider extends EnrollmentViewProviderBase {

	final EnrollmentViewFactory factory;
	
	EnrollmentViewProvider(EnrollmentViewFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver r) {
		return createView(r);
	}
	
	public EnrollmentViewBase createView(Resolver r) {
		return new EnrollmentView(r);
	}

}
