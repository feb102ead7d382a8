/*
 * Wraps an EventsBase view and forwards the player and category it reports to a
 * GameActionListener. showPool asks the view to load events for a session. The listener is read on
 * each event, so it may be set or changed after construction.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Hosts the events view and forwards its selections.
 */
public class MatchmakerScreen extends DelegatingView {

    GameActionListener listener;
    
    public MatchmakerScreen() {
        this((EventsBase) DelegatingView.REGISTRY.resolve(EventsBase.factory));
    }

    public MatchmakerScreen(EventsBase view) {
    	super(view);
    	
        // The bridge holds this screen and reads its listener field at each event, rather than a
        // copy taken at construction.
        view.setListener(new MatchmakerScreenListener(this));
    }

    @Override
    public ViewHost getDelegate() {
    	// Returns the same delegate as the superclass, cast to EventsBase through getScreen.
    	return getScreen();
    }
    
    public EventsBase getScreen() {
    	return (EventsBase) super.getDelegate();
    }

    public void setListener(GameActionListener listener) {
        this.listener = listener;
    }
    
    public void showPool(Components components) {
        // refresh
    	getScreen().showEvents(components);
    }

}
