package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.daemon.Components;

public abstract class DashboardBase extends Painter {

    // global key to utilize this base view
    public static final Key FACTORY = new DashboardDescriptor();
    
	// -- construct --

	protected DashboardBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void update(Components data);

}
