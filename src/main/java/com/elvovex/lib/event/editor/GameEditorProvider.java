/*
 * Binds the game editor key by building a new GameEditor on every bind call.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class GameEditorProvider extends AbstractGameEditorProvider {
	
	final GameEditorFactory factory;
	
	GameEditorProvider(GameEditorFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		// The editor itself is returned as the scoped resolver.
		return createEditor(resolver);
	}
	
	public AbstractGameEditor createEditor(Resolver resolver) {
		return new GameEditor();
	}

}
