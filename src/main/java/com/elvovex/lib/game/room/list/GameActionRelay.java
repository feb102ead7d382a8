/*
 * Forwards a press of the Play button to the quick join screen's listener, along with the two
 * speed filters captured when the button was built.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.ui.widget2.ActionCallback;

/** relays the play action. */
class GameActionRelay implements ActionCallback {
	
	final QuickJoinScreen screen;
	final TimeSpeed filter1;
	final TimeSpeed filter2;
	
	GameActionRelay(QuickJoinScreen screen, TimeSpeed filter1, TimeSpeed filter2) {
		this.screen = screen;
		this.filter1 = filter1;
		this.filter2 = filter2;
	}
	
    @Override
	public void run() {
		screen.listener.onAction(filter1, filter2);
	}
}
