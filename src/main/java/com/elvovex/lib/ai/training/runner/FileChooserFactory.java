/*
 * Provides a GameTemplateEditor through bind and constructs a new one on every call. The
 * LoadingScreen given at construction is held in owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.AbstractTemplateEditorProvider;
import com.elvovex.lib.event.editor.GameTemplateEditor;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class FileChooserFactory extends AbstractTemplateEditorProvider {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ FileChooserFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new GameTemplateEditor();
	}
}
