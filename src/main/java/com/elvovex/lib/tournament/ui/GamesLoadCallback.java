package com.elvovex.lib.tournament.ui;

/**
 * Swaps the list contents for freshly loaded games and reopens the reload timer.
 */
class GamesLoadCallback extends com.elvovex.lib.boot.schedule.ThreadedCallback {

	GamesLoadCallback(ReloadGamesTask reloadGamesTask) {
		owner = reloadGamesTask;
	}
	
	final ReloadGamesTask owner;

	@Override
	public void doSuccess(Object result) {
		onGamesLoaded((com.elvovex.lib.cache2.CacheView)result);
	}

	@Override
	public void doProgress(float indicator) {
	}

	public void onGamesLoaded(com.elvovex.lib.cache2.CacheView pageSets) {
		// loading done
		owner.lastLoaded = com.elvovex.lib.time.Time.currentMillis();
		
		// remember how many old elements there are, then add the new ones
		int count = owner.owner.gameList.getChildCount();
		owner.owner.addGameItems(owner.packCache, owner.bundleController, owner.cashController, owner.coinCache, owner.accountController, owner.room, owner.joinState, pageSets.getPageSetList(), owner.speed, owner.secondaryFilter, owner.modRoom);
		
		// remove old elements
		for (int i=0; i<count; i++) {
			owner.owner.gameList.removeAt(0);
		}
		
		// now apply the current filters
		owner.owner.applyFilters();
	}

	/**
	 * Resetting the time here lets the next reload come 15 seconds after the failure, not right
	 * away.
	 */
	@Override
	public void doError(com.elvovex.lib.a.task.TaskException error) {
		// the error is only logged, the next tick tries again
		com.elvovex.lib.boot.log.Log2.debug("Error loading updated joinable games list.", error);
		owner.lastLoaded = com.elvovex.lib.time.Time.currentMillis();
	}
}
