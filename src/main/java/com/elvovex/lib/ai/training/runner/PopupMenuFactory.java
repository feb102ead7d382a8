/*
 * Provides an EventEditorDialog through bind and constructs a new dialog on every call. The
 * LoadingScreen given to the constructor is kept in owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.EventEditorDialog;
import com.elvovex.lib.event.editor.ProductionViewSource;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PopupMenuFactory extends ProductionViewSource {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ PopupMenuFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new EventEditorDialog();
	}
}
