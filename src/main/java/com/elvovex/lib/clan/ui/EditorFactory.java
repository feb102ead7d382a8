/*
 * Binding created by EditorType; each bind call builds a new ProfileEditorPanel over the given
 * resolver and returns it as the scoped resolver.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class EditorFactory extends ProfileEditorFactoryBase {
	
	@SuppressWarnings("hiding")
	final EditorType type;
	
	EditorFactory(EditorType type) {
		this.type = type;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return create(resolver);
	}

	public ProfileEditorBase create(Resolver resolver) {
		return new ProfileEditorPanel(resolver);
	}
}
