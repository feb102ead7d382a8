/*
 * Builds a scheduled events view whose titles reach the owning screen's client messages: bind
 * returns a new ScheduledEventsView wired to a LogOutputListener holding this factory.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.ScheduledEventsBaseProvider;
import com.elvovex.lib.event.editor.ScheduledEventsView;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class LogPanelFactory extends ScheduledEventsBaseProvider {

	final LoadingScreen owner;

	LogPanelFactory(LoadingScreen owner) {
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver context) {
		return new ScheduledEventsView(new LogOutputListener(this));
	}

}
