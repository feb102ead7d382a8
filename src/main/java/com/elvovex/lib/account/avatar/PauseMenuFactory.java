/*
 * Key for the pause menu. Each createBinding call returns a new PauseMenuProvider that keeps this
 * key as its owner.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PauseMenuFactory extends Key {

	public PauseMenuFactory() {
	}

	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public PauseMenuProviderBase createProvider() {
		return new PauseMenuProvider(this);
	}

}
