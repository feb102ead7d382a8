/*
 * DelegatingView that resolves an EventListView from the registry and forwards update's event,
 * rank filter and count to it. getDelegate returns the typed view, which reads the superclass
 * delegate.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

public class EventListLauncher extends DelegatingView {

	// CONSTRUCTION //

	@Override
	public ViewHost getDelegate() {
		return getView();
	}
	
	public EventListLauncher() {
		// The cast assumes the registry's binding for EventListView.factory yields an
		// EventListView.
		this((EventListView)registry.resolve(EventListView.factory)); // go through the registration
	}
	
	// specify the view using the registered view
	public EventListLauncher(EventListView view) {
		super(view);
	}

	public EventListView getView() {
		return (EventListView)super.getDelegate();
	}

	// VIEW //
	
	public void update(Components event, Rank type, int count) {
		getView().update(event, type, count);
	}
	
}
