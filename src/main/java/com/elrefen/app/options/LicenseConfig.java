package com.elrefen.app.options;

import com.elrefen.app.game.GameApp;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.b.b.b.login.GameCoinStore;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * The game's store: maps are bought one by one or all at once, multiplayer games are free to
 * join, and there are no subscriptions. So no coins are earned or spent, neither coin purchases
 * nor memberships are offered, and no store key is set up.
 */
public final class LicenseConfig extends GameCoinStore {

	private LicenseConfig() {
	}

	/**
	 * Sets the store up; the holder is filled once the cashiers are ready.
	 */
	public static ValueHolder create(Callback callback) {
		return initStore(callback, GameApp.getInstance(), new LicenseConfig(),
				0L, 0L, 0L, 0L, 0L,
				0L, 0L, 0L,
				0L, 0L,
				0L, 0L, 0L,
				false, false, null);
	}
}
