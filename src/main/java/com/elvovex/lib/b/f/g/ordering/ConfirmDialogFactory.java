package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.base.gui.design.Key;

/**
 * Key whose binding creates ConfirmDialogView.
 */
final class ConfirmDialogFactory extends Key {
	
	@Override
	public Binding getBinding() {
		return createProvider();
	}

	public ConfirmDialogProviderBase createProvider() {
		return new ConfirmDialogProvider(this);
	}
	
}
