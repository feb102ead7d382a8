package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

public abstract class RoomListBase extends ViewHost {

    // global key to utilize this base view
    public static final Key FACTORY = new RoomListBaseDescriptor();
    
	// -- construct --

	protected RoomListBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void update(Components data);

}
