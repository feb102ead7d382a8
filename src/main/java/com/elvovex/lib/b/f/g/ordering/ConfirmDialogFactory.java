/*
 * Registry key for the confirmation dialog; its binding is a ConfirmDialogProvider that creates
 * ConfirmDialogView instances.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ConfirmDialogFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public ConfirmDialogProviderBase createProvider() {
		return new ConfirmDialogProvider(this);
	}
	
}
