/*
 * Declares the matchmaking view contract. Callers register a PoolListener, then call start with a
 * session and two setups.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.reward.TimeSpeed;

public abstract class MatchmakerBase extends ViewHost {

    /**
     * Key through which resolvers obtain a MatchmakerBase; MatchmakerBaseProvider returns it as
     * its binding key.
     */
    public static final Key factory = new MatchmakerBaseFactory();
    
    protected MatchmakerBase(Resolver resolver) {
        super(resolver);
    }
    
    /**
     * Begins waiting in the pool for the given session, using the two setups.
     */
    public abstract void start(Components session, TimeSpeed firstSetup, TimeSpeed secondSetup);
    
    public abstract void setListener(PoolListener listener);

}
