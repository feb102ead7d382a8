/*
 * Key for the enrollment view. Each createBinding call returns a new EnrollmentViewProvider that
 * keeps this factory.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class EnrollmentViewFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public EnrollmentViewProviderBase createProvider() {
		return new EnrollmentViewProvider(this);
	}

}
