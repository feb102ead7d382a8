/*
 * Passes a game chosen in the quick join screen's game list to the screen's listener, together
 * with the two speed filters the list was built with.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.tournament.ui.GameSelectionListener;

/** relays the selected game. */
class RoomSelectionRelay implements GameSelectionListener {
	
	final QuickJoinScreen screen;
	final TimeSpeed filter1;
	final TimeSpeed filter2;
	
	RoomSelectionRelay(QuickJoinScreen screen, TimeSpeed filter1, TimeSpeed filter2) {
		this.screen = screen;
		this.filter1 = filter1;
		this.filter2 = filter2;
	}

	@Override
	public void onGameSelected(CacheView cache) {
		screen.listener.onActionWithResult(filter1, filter2, cache);	
	}
}
