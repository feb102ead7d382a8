/*
 * Ticking layout that polls for a fresh games list while drawing. When the speed filter is live
 * and more than 15 seconds have passed since the last load, it starts a join request whose
 * GamesLoadCallback rebuilds the panel's list from this task's fields. lastLoaded is shared with
 * that callback, which writes the current time back on success and on error.
 */
package com.elvovex.lib.tournament.ui;

class ReloadGamesTask extends com.elvovex.lib.ui.TickingLayout {

	ReloadGamesTask(GamesListPanel gamesListPanel,
			int delay,
			com.elvovex.lib.game.reward.TimeSpeed filter,
			com.elvovex.lib.pack.cache.PackCache boardController,
			com.elvovex.lib.b.b.b.login.BundleRepository bundleController,
			com.elvovex.lib.cash.service.CashService cashController,
			com.elvovex.lib.b.b.b.login.GameCoinCatalog coinCache,
			com.elvovex.lib.account.avatar.AccountController accountController,
			com.elvovex.lib.room.cache.Room room,
			com.elvovex.lib.cache2.JoinState joinState,
			com.elvovex.lib.game.reward.TimeSpeed secondaryFilter,
			boolean modRoom) {
		super(delay);
		owner = gamesListPanel;
		this.speed = filter;
		packCache = boardController;
		this.bundleController = bundleController;
		this.cashController = cashController;
		this.coinCache = coinCache;
		this.accountController = accountController;
		this.room = room;
		this.joinState = joinState;
		this.secondaryFilter = secondaryFilter;
		this.modRoom = modRoom;
	}

	final GamesListPanel owner;
	final com.elvovex.lib.game.reward.TimeSpeed speed;
	final com.elvovex.lib.pack.cache.PackCache packCache;
	final com.elvovex.lib.b.b.b.login.BundleRepository bundleController;
	final com.elvovex.lib.cash.service.CashService cashController;
	final com.elvovex.lib.b.b.b.login.GameCoinCatalog coinCache;
	final com.elvovex.lib.account.avatar.AccountController accountController;
	final com.elvovex.lib.room.cache.Room room;
	final com.elvovex.lib.cache2.JoinState joinState;
	final com.elvovex.lib.game.reward.TimeSpeed secondaryFilter;
	final boolean modRoom;
	
	/**
	 * Set at construction, so the first reload comes about 15 seconds after the task is created.
	 */
	long lastLoaded = com.elvovex.lib.time.Time.currentMillis();
	
	@Override
	public void draw(com.elvovex.lib.boot.capture.Timing timing) {
		super.draw(timing);
		
		// reload periodically?
		if (this.speed != null && this.speed.isLive() && lastLoaded < com.elvovex.lib.time.Time.currentMillis()-15000) {
			// Example: lastLoaded 1000 and now 16001 gives 1000 < 1001, so a load starts;
			// MAX_VALUE then keeps the check false until the callback stores a real time.
			lastLoaded = Long.MAX_VALUE;// tag to not run twice during loading...
			com.elvovex.lib.cache2.PageJoins.joinWith(new GamesLoadCallback(this), room, joinState, speed, secondaryFilter, room.getIdentity());
		}
	}
}
