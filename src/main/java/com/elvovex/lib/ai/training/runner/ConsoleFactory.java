/*
 * Builds a matchmaker panel whose match summaries reach the owning screen's client messages: bind
 * returns a new MatchmakerPanel wired to a ConsoleOutputListener holding this factory.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.MatchmakerPanel;
import com.elvovex.lib.event.editor.MatchmakerPanelProvider;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ConsoleFactory extends MatchmakerPanelProvider {

	final LoadingScreen owner;

	ConsoleFactory(LoadingScreen owner) {
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver context) {
		return new MatchmakerPanel(new ConsoleOutputListener(this));
	}

}
