/*
 * Binding for ConfirmDialogBase.FACTORY, with the key fixed by the base class: each bind call
 * builds a new ConfirmDialogView on the supplied resolver.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ConfirmDialogProvider extends ConfirmDialogProviderBase {

	final ConfirmDialogFactory factory;
	
	ConfirmDialogProvider(ConfirmDialogFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver registry) {
		return createDialog(registry);
	}

	public ConfirmDialogBase createDialog(Resolver registry) {
		return new ConfirmDialogView(registry);
	}

}
