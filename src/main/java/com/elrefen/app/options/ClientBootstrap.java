package com.elrefen.app.options;

import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.b.b.b.login.TutorialModeBase;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * The game's tutorial mode: the tutorial bundles of the base, nothing of its own.
 */
public final class ClientBootstrap extends TutorialModeBase {

	private ClientBootstrap() {
	}

	/**
	 * The mode is ready at once; the callback hears of it before this returns.
	 */
	public static ValueHolder create(Callback callback) {
		return loadMode(callback, new ClientBootstrap());
	}
}
