/*
 * Binding for the EditorPane key: binding it to a resolver creates a new
 * TranslationInstructionsPage on that resolver and returns it as the scoped resolver.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class EditorPaneProvider extends EditorPaneSource {

	private final EditorPaneFactory owner;

	EditorPaneProvider(EditorPaneFactory owner) {
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createPane(resolver);
	}

	public EditorPane createPane(Resolver resolver) {
		return new TranslationInstructionsPage(resolver);
	}
	
}
