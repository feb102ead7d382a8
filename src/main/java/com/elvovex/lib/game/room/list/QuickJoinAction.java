/*
 * Handles the Quick Join button by opening the matchmaker window for the session with the button's
 * two speed filters. QuickJoinScreen adds this button only when filter1 is non-null and its
 * ordinal is no greater than that of RAPID_SPEED.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.event.editor.MatchmakerWindow;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Handles clicks on the quick join button.
 */
class QuickJoinAction extends ButtonAdapter2 {
	
	final QuickJoinScreen screen;
	final Components session;
	final TimeSpeed filter1;
	final TimeSpeed filter2;
	
	QuickJoinAction(QuickJoinScreen screen, Components session, TimeSpeed filter1, TimeSpeed filter2) {
		this.screen = screen;
		this.session = session;
		this.filter1 = filter1;
		this.filter2 = filter2;
	}
	
    @Override
	public void onClick() {
    	MatchmakerWindow.show(session, filter1, filter2);
	}
}
