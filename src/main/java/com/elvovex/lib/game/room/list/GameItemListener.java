package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.room.cache.Room;

/** if name or config in the GUI changed. */
class GameItemListener implements RoomChangeListener {
	
	final GamesListScreen screen;
	final Room game;
	final boolean rejoin;
	final JoinState type;
	final TimeSpeed filter1;
	final TimeSpeed filter2;
	/** The full list's cache, used to find page sets for the chosen room. */
	final CacheView listCache;
	
	GameItemListener(GamesListScreen screen, Room game, boolean rejoin, JoinState type, TimeSpeed filter1, TimeSpeed filter2, CacheView listCache) {
		this.screen = screen;
		this.game = game;
		this.rejoin = rejoin;
		this.type = type;
		this.filter1 = filter1;
		this.filter2 = filter2;
		this.listCache = listCache;
	}
	
	@Override
	public void onChange() {
		//refresh list:
		screen.load(game, rejoin, type, filter1, filter2, null);
	}
	
	@Override
	public void onChangeRoom(PlayRoomManager manager) {
		//show room:
		screen.listener.showRoom(manager, listCache.getPageSet(manager.getRoomSession().getParticipant()));
	}
}
