/*
 * Wraps a room pane as a delegating view and hands load requests straight to it. At construction
 * it installs a forwarder on the pane, so the pane's show-room requests reach this holder's
 * listener.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.room.cache.Room;

public class GamesListHolder extends DelegatingView {
	
	public GamesListHolder() {
		// Gets the pane from the shared registry under the RoomPane factory key and casts it.
		this((RoomPane)DelegatingView.registry.resolve(RoomPane.FACTORY));
	}
	
	public GamesListHolder(RoomPane pane) {
		super(pane);
		pane.setHandler(new GamesListForwarder(this));
	}
	
	@Override
	public ViewHost getDelegate() {
		return getScreen();
	}
	
	public RoomPane getScreen() {
		return (RoomPane)super.getDelegate();
	}
	
	/**
	 * Read by the forwarder on each request, so it may be set or replaced at any time.
	 */
	RoomSelectionHandler listener;
	public void setListener(RoomSelectionHandler listener) {
		this.listener = listener;
	}
	
	public void loadGames(Components components, boolean empty, JoinState joinState, TimeSpeed filter1, TimeSpeed filter2, CacheView cache) {
		// Takes the room from the components' connection, then uses the Room overload.
		loadGames(components.getConnection().getRoom(), empty, joinState, filter1, filter2, cache);
	}
	
	public void loadGames(Room game, boolean empty, JoinState joinState, TimeSpeed filter1, TimeSpeed filter2, CacheView cache) {
		// load the in-progress games:
		getScreen().load(game, empty, joinState, filter1, filter2, cache);
	}
}
