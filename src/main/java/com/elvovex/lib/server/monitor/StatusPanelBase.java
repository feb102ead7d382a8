/*
 * Abstract status panel type. Its static FACTORY key binds to StatusPanelProvider, which creates
 * ServerStatusPanel instances, and subclasses supply update.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.b.a.async.AsyncTarget;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class StatusPanelBase extends ViewHost {
	
	public static final Key FACTORY = new StatusPanelFactory();
	
	protected StatusPanelBase(Resolver context) {
		super(context);
	}

	public abstract void update(AsyncTarget target);
	
}
