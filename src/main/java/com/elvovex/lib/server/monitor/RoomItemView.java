package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.b.a.async.AsyncTarget;

public abstract class RoomItemView extends ViewHost {

    // global key to utilize this base view
    public static final Key DESCRIPTOR = new RoomItemViewDescriptor();
    
    protected RoomItemView(Resolver resolver) {
        super(resolver);
    }
    
    public abstract void setRoom(AsyncTarget room);
    
}
