/*
 * Wraps a RoomItemView and forwards setServerInfo to its setRoom, so the delegate starts watching
 * the given target. The no-arg constructor resolves the view through RoomItemView.DESCRIPTOR.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.b.a.async.AsyncTarget;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class InfoPanelView extends DelegatingView {

	public InfoPanelView() {
		this((RoomItemView)DelegatingView.RESOLVER.resolve(RoomItemView.DESCRIPTOR));
	}
	
	public InfoPanelView(RoomItemView panel) {
		// The null target is passed straight on to setRoom.
		this(panel, null);
	}
	
	public InfoPanelView(RoomItemView panel, AsyncTarget serverInfo) {
		super(panel);
		setServerInfo(serverInfo);
	}

	public RoomItemView getPage() {
		return (RoomItemView)super.getDelegate();
	}
	
	@Override
	public ViewHost getDelegate() {
		return getPage();
	}
	
	public void setServerInfo(AsyncTarget serverInfo) {
		getPage().setRoom(serverInfo);
	}
	
}
