/*
 * Provides a TemplatesPanel through bind and constructs a new panel on every call. The
 * LoadingScreen given to the constructor is kept in owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.TemplatesPanel;
import com.elvovex.lib.event.editor.TemplatesPanelProviderBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TemplatesPanelSupplier extends TemplatesPanelProviderBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ TemplatesPanelSupplier(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new TemplatesPanel();
	}
}
