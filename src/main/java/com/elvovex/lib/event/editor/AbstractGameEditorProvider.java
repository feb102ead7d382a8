/*
 * Base binding whose key is fixed to the game editor factory; subclasses supply the binding
 * itself.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractGameEditorProvider implements Binding {
	
	@Override
	public final Key getKey() {
		return AbstractGameEditor.factory;
	}

}
