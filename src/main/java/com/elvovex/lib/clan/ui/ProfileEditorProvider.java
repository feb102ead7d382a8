/*
 * Binding for the profile editor key. Each bind call builds a new DefaultProfileEditor on the
 * given resolver, and overriding createEditor changes what bind returns.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ProfileEditorProvider extends AbstractProfileEditorProvider {
	final ProfileEditorFactory owner;

	ProfileEditorProvider(final ProfileEditorFactory owner) {
		this.owner = owner;
	}

	public AbstractProfileEditor createEditor(Resolver resolver) {
		return new DefaultProfileEditor(resolver);
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createEditor(resolver);
	}
	
}
