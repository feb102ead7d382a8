/*
 * Binds the template editor key by building a new GameTemplateEditor on the given resolver for
 * each bind call.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TemplateEditorProvider extends AbstractTemplateEditorProvider {
	
	final TemplateEditorFactory factory;
	
	TemplateEditorProvider(TemplateEditorFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createEditor(resolver);
	}
	
	public AbstractTemplateEditor createEditor(Resolver resolver) {
		// The new editor itself is returned as the scoped resolver.
		return new GameTemplateEditor(resolver);
	}

}
