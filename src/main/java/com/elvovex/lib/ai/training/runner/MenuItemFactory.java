/*
 * Provides an EventEditPanel through bind and creates a new one per call. Owner holds the
 * LoadingScreen passed at construction.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.EventEditPanel;
import com.elvovex.lib.event.editor.EventEditorSupplier;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class MenuItemFactory extends EventEditorSupplier {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ MenuItemFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new EventEditPanel();
	}
}
