/*
 * Base binding tied to the template editor factory key; getKey is final, so subclasses cannot
 * rebind it to another key.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractTemplateEditorProvider implements Binding {
	
	@Override
	public final Key getKey() {
		return AbstractTemplateEditor.factory;
	}

}
