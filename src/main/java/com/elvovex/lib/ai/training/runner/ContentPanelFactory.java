/*
 * Supplies the quick games panel for a loading screen; each bind call creates a fresh
 * QuickGamesPanel and does not read the resolver passed in.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.QuickGamesPanel;
import com.elvovex.lib.event.editor.QuickGamesPanelProviderBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ContentPanelFactory extends QuickGamesPanelProviderBase {

	final LoadingScreen owner;

	ContentPanelFactory(LoadingScreen owner) {
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver context) {
		return new QuickGamesPanel();
	}

}
