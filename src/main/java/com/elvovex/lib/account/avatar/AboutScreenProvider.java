/*
 * Binding created by AboutScreenFactory. Each bind call builds a new AboutScreen that uses the
 * given resolver, so every call returns a separate screen.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AboutScreenProvider extends AboutScreenProviderBase {
	
	final AboutScreenFactory owner;
	
	AboutScreenProvider(AboutScreenFactory owner) {
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createAboutScreen(resolver);
	}

	public AboutScreenBase createAboutScreen(Resolver resolver) {
		return new AboutScreen(resolver);
	}

}
