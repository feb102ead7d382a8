/*
 * Wraps a StatusPanelBase and forwards setServerInfo to its update, so the delegate starts
 * watching the given target. The no-arg constructor resolves the panel through
 * StatusPanelBase.FACTORY.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.b.a.async.AsyncTarget;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class LogPanelView extends DelegatingView {

	public LogPanelView() {
		this((StatusPanelBase)DelegatingView.RESOLVER.resolve(StatusPanelBase.FACTORY));
	}
	
	public LogPanelView(StatusPanelBase panel) {
		this(panel, null);
	}
	
	public LogPanelView(StatusPanelBase panel, AsyncTarget serverInfo) {
		super(panel);
		// The null target from the shorter constructors is passed on to update as well.
		setServerInfo(serverInfo);
	}

	public StatusPanelBase getPage() {
		return (StatusPanelBase)super.getDelegate();
	}
	
	@Override
	public ViewHost getDelegate() {
		return getPage();
	}
	
	public void setServerInfo(AsyncTarget serverInfo) {
		getPage().update(serverInfo);
	}
	
}
