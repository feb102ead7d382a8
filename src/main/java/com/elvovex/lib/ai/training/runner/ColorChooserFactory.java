/*
 * Provides a GameEditor through bind and constructs a new instance on each call. The LoadingScreen
 * given to the constructor is held in owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.AbstractGameEditorProvider;
import com.elvovex.lib.event.editor.GameEditor;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ColorChooserFactory extends AbstractGameEditorProvider {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ ColorChooserFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new GameEditor();
	}
}
