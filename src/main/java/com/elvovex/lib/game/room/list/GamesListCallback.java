/*
 * Receives the asynchronous games-list load for a MultiplayerGamesPanel, stores the result in the
 * panel and schedules the panel's next refresh: ten minutes after a success, two minutes after an
 * error.
 */
package com.elvovex.lib.game.room.list;

class GamesListCallback extends com.elvovex.lib.boot.schedule.ThreadedCallback {

	final MultiplayerGamesPanel panel;
	
	GamesListCallback(MultiplayerGamesPanel panel) {
		this.panel = panel;
	}

	// ******************************************************************************************************************
	
	@Override
	public void doSuccess(Object result) {
		handleLoaded((com.elvovex.lib.cache2.CacheView)result);
	}
	
	@Override
	public void doProgress(float progress) {}	
	
	public void handleLoaded(com.elvovex.lib.cache2.CacheView cache) {
		synchronized(panel.lock) {
			// Under panel.lock, the result is accepted only if the panel's room info is still the
			// very object its session reports as member, so a load that finishes after the room
			// changed is dropped.
			if ((panel.session != null) && (panel.roomInfo != null) && (panel.roomInfo == panel.session.getMember())) {
				panel.currentRoom = cache;
				panel.showGameRoom();
				// 1000 * 60 * 10 = 600000 ms from now.
				panel.nextRefreshTime = com.elvovex.lib.time.Clock.now() + 1000 * 60 * 10;
			}
		}
	}

	@Override
	public void doError(com.elvovex.lib.a.task.TaskException error) {
		com.elvovex.lib.boot.log.Log2.debug("Error loading games list.", error);
		
		// we may try again in 2 minutes
		panel.nextRefreshTime = com.elvovex.lib.time.Clock.now() + 1000 * 60 * 2;
	}

}
