/*
 * Forwards each match summary to the message list of the client reached through the factory's
 * owning screen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.MatchSummaryListener;

class ConsoleOutputListener implements MatchSummaryListener {

	final ConsoleFactory owner;

	ConsoleOutputListener(ConsoleFactory owner) {
		this.owner = owner;
	}

	@Override
	public void onMatchSummary(String summary) {
		owner.owner.client.getMessages().add(summary);
	}

}
