/*
 * Key for the notification menu view; its binding is a provider that creates NotificationMenuImpl
 * instances.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class NotificationMenuFactory extends Key {

	@Override
	public Binding createBinding() {
		return this.createProvider();
	}

	public NotificationMenuProvider createProvider() {
		return new NotificationMenuProviderImpl(this);
	}

}
