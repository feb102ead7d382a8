/*
 * Supplies the event list panel for a loading screen; each bind call returns a new EventListPanel
 * and does not read the resolver passed in.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.EventListPanel;
import com.elvovex.lib.event.editor.EventListProviderBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TextPanelFactory extends EventListProviderBase {

	final LoadingScreen owner;

	TextPanelFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver context) {
		return new EventListPanel();
	}

}
