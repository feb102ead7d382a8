/*
 * Supplies the matchmaker view for a loading screen; each bind call returns a new MatchmakerView
 * and does not read the resolver.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.MatchmakerBaseProvider;
import com.elvovex.lib.event.editor.MatchmakerView;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ListPanelFactory extends MatchmakerBaseProvider {

	final LoadingScreen owner;

	ListPanelFactory(LoadingScreen owner) {
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver context) {
		return new MatchmakerView();
	}

}
