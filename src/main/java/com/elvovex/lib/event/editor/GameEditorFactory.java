/*
 * Key for the game editor; each binding it creates is a new GameEditorProvider holding this
 * factory.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class GameEditorFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return create();
	}
	
	public AbstractGameEditorProvider create() {
		return new GameEditorProvider(this);
	}

}
