/*
 * Presenter wrapping an EventInformationView. The static show creates a launcher through the
 * registry, hands the room, plan and event id to the view, and then shows it.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.match.pool.PlanHolder;

public class EventInformationLauncher extends Presenter {

	// CONSTRUCTION //

	public static void show(Room room, PlanHolder plan, String eventId) {
		EventInformationLauncher view = new EventInformationLauncher();
		// Data reaches the view before show is called.
		view.update(room, plan, eventId);
		view.show();
	}

	@Override
	public Painter getRegistry() {
		// Returns the typed view; getView reads super.getRegistry, so this override does not
		// recurse.
		return getView();
	}
	
	public EventInformationLauncher() {
		// The cast assumes the binding registered for EventInformationView.factory yields an
		// EventInformationView.
		this((EventInformationView)DelegatingView.registry.resolve(EventInformationView.factory)); // go through the registration
	}
	
	// specify the view using the registered view
	public EventInformationLauncher(EventInformationView view) {
		super(view);
	}

	public EventInformationView getView() {
		return (EventInformationView)super.getRegistry();
	}

	// VIEW //
	
	public void update(Room room, PlanHolder plan, String eventId) {
		getView().update(room, plan, eventId);
	}
	
}
