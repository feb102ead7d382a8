/*
 * Wraps a RoomHandler screen as a delegating view and wires it up. The handler first gets a
 * PoolSetupListenerAdapter that forwards to the given sink, and then builds its contents from the
 * given components. The constructor without a screen resolves the handler from
 * DelegatingView.RESOLVER under RoomHandler.TYPE.
 */
package com.elvovex.lib.game.room.list;

public class PoolSetupView extends com.elvovex.lib.delegate.DelegatingView {
	
	// ******************************************************************************************************************
	
	public PoolSetupView(com.elvovex.lib.daemon.Components readerFactory, RoomEventSink roomEvents) {
		this((RoomHandler)com.elvovex.lib.delegate.DelegatingView.RESOLVER.resolve(RoomHandler.TYPE), readerFactory, roomEvents);
	}
	
	public PoolSetupView(RoomHandler screen, com.elvovex.lib.daemon.Components readerFactory, RoomEventSink roomEvents) {
		super(screen);
		screen.attachListener(new PoolSetupListenerAdapter(this, roomEvents));
		screen.attachView(readerFactory);
	}
	
	// ******************************************************************************************************************
	
	@Override
	public com.elvovex.lib.delegate.ViewHost getDelegate() {
		return getScreen();
	}
	
	public RoomHandler getScreen() {
		return (RoomHandler)super.getDelegate();
	}
	
}
