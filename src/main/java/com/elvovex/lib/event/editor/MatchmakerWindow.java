/*
 * Window that shows a matchmaking panel and starts matchmaking on it as soon as it is built. The
 * static show method builds it from the registry's panel and displays it.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.game.reward.TimeSpeed;

/**
 * Matchmaker.
 */
public class MatchmakerWindow extends Presenter {

    public MatchmakerWindow(Components session, TimeSpeed first, TimeSpeed second) {
        // Resolves the panel through the global registry key, so the bound panel class decides
        // which panel is used.
        this((MatchmakerPanelBase) DelegatingView.REGISTRY.resolve(MatchmakerPanelBase.factory), session, first, second);
    }

    public MatchmakerWindow(MatchmakerPanelBase panel, Components session, TimeSpeed first, TimeSpeed second) {
    	// The window is bound to the panel first; startMatchmaking, called next, fills the panel's
    	// content with the matchmaking view.
    	super(panel);
        
        // start it
        panel.startMatchmaking(session, first, second);
    }
    
    public MatchmakerPanelBase getPanel() {
    	// Calls the superclass, not the override below, so the two methods do not recurse.
    	return (MatchmakerPanelBase) super.getRegistry();
    }
    
    @Override
    public Painter getRegistry() {
        return getPanel();
    }
    
    public static void show(Components session, TimeSpeed first, TimeSpeed second) {
        // Matchmaking has already started by the time the window is shown, because the constructor
        // starts it.
        new MatchmakerWindow(session, first, second).show();
    }
    
}
