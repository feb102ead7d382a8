/*
 * Key for the about screen binding. Each createBinding call returns a new AboutScreenProvider that
 * keeps this key as its owner.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class AboutScreenFactory extends Key {

	public AboutScreenFactory() {
	}

	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public AboutScreenProviderBase createProvider() {
		return new AboutScreenProvider(this);
	}

}
