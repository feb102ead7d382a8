/*
 * Key for the template editor; each binding it creates is a new TemplateEditorProvider holding
 * this factory.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TemplateEditorFactory extends Key {

	@Override
	public Binding createBinding() {
		return create();
	}
	
	public AbstractTemplateEditorProvider create() {
		return new TemplateEditorProvider(this);
	}
	
}
