/*
 * Key for the toggle view; its binding is a ToggleProviderImpl that creates NotificationToggle
 * instances.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ToggleFactory extends Key {

	@Override
	public Binding createBinding() {
		return this.createProvider();
	}

	public ToggleProvider createProvider() {
		return new ToggleProviderImpl(this);
	}

}
