package com.elvovex.lib.server.monitor;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Scheduler;
import com.elvovex.lib.game.reward.SpeedClassifier;
import com.elvovex.lib.cache2.PageJoins;
import com.elvovex.lib.daemon.Components;

class RoomListProgressListener implements Scheduler {
	
    final RoomListView owner;
    final Components data;
    
    // package private constructor
    RoomListProgressListener(RoomListView owner, Components data) {
    	this.owner = owner;
    	this.data = data;
    }
    
    @Override
    public void schedule(Callback callback) {
    	// Loads the room pages through the client of the current connection; the callback then
    	// gets a CacheView.
    	PageJoins.join(callback, data.getConnection().getRoom(), null, SpeedClassifier.FLASH_SPEED_SHORT, SpeedClassifier.SLOW_SPEED_MEDIUM);
    }
    
}
