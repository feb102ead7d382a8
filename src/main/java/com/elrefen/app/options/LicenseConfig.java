package com.elrefen.app.options;

import com.elrefen.app.game.GameApp;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.b.b.b.login.GameCoinStore;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * The game's store. The game's coin rewards and costs are not in the sources, so they stay zero;
 * coin purchases and memberships are off, so coins can't be bought; no store key is set.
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
