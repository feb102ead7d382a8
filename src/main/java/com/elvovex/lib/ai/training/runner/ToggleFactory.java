/*
 * Provides a BannedEditPanel through bind and creates a new panel on each call. The LoadingScreen
 * passed to the constructor is held in owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.BannedEditPanel;
import com.elvovex.lib.event.editor.PlanEditorModelProviderBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ToggleFactory extends PlanEditorModelProviderBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ ToggleFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new BannedEditPanel();
	}
}
