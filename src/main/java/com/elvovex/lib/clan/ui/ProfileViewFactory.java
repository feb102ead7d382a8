/*
 * Key for profile views; each createBinding call returns a fresh ProfileViewProvider that holds
 * this key.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ProfileViewFactory extends Key {

	@Override
	public Binding createBinding() {
		return newProvider();
	}
	
	public ProfileViewProviderBase newProvider() {
		return new ProfileViewProvider(this);
	}
	
}
