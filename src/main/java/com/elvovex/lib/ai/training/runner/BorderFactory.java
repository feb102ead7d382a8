/*
 * Provides a TemplateEditor through bind and creates a new one on each call. The LoadingScreen
 * passed to the constructor is kept in owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.TemplateEditor;
import com.elvovex.lib.event.editor.TemplateEditorProviderBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class BorderFactory extends TemplateEditorProviderBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ BorderFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new TemplateEditor();
	}
}
