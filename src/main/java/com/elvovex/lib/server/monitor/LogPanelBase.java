/*
 * Abstract log panel type. Its static factory key binds to LogPanelProvider, which creates
 * LogsPanel instances, and subclasses supply update.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.b.a.async.AsyncTarget;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class LogPanelBase extends ViewHost {
	
	public static final Key factory = new LogPanelFactory();
	
	protected LogPanelBase(Resolver context) {
		super(context);
	}
	
	public abstract void update(AsyncTarget target);
	
}
