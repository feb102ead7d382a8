/*
 * Declares the panel contract: a Painter that can start matchmaking for a session with two setups.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.game.reward.TimeSpeed;

public abstract class MatchmakerPanelBase extends Painter {

    /**
     * Key through which resolvers obtain a panel, as MatchmakerWindow does.
     */
    public static final Key factory = new MatchmakerPanelFactory();
    
    protected MatchmakerPanelBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void startMatchmaking(Components session, TimeSpeed first, TimeSpeed second);

}
