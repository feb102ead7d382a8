/*
 * Each bind returns a new ProfileView built with its no-argument constructor, which resolves
 * through Registry.DEFAULT rather than the given resolver.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ProfileViewProvider extends ProfileViewProviderBase {

	final ProfileViewFactory factory;

	ProfileViewProvider(ProfileViewFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}

	public ProfileViewBase createView(Resolver resolver) {
		return new ProfileView();
	}
}
