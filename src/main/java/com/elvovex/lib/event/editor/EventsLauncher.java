/*
 * Presenter around a ScheduledEventsBase view. showEvents builds a launcher, hands the channel to
 * the view and then shows it.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.daemon.Components;

public class EventsLauncher extends Presenter {

	/**
	 * Launches a dialog displaying the list of events.
	 */
	public static void showEvents(Components channel) {
		EventsLauncher launcher = new EventsLauncher();
		launcher.setChannel(channel);
		// The channel is set before show, so the view is filled before it is displayed.
		launcher.show();
	}

	public EventsLauncher() {
		// The view comes from the shared DelegatingView resolver under
		// ScheduledEventsBase.factory.
		this((ScheduledEventsBase) DelegatingView.resolver.resolve(ScheduledEventsBase.factory));
	}

	public EventsLauncher(ScheduledEventsBase view) {
		super(view);
	}

	public ScheduledEventsBase getView() {
		// This calls the superclass getRegistry directly, so the override below, which calls
		// getView, does not recurse.
		return (ScheduledEventsBase) super.getRegistry();
	}

	@Override
	public Painter getRegistry() {
		return getView();
	}

	public void setChannel(Components channel) {
		getView().show(channel);
	}
}
