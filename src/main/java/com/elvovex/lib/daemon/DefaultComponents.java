package com.elvovex.lib.daemon;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.b.a.async.NetworkContext;
import com.elvovex.lib.game.reward.SettingFlags;
import com.elvovex.lib.server.setup.ServerSetup;

/**
 * The components of the client app, connected through the discovery of the given server setup.
 */
public final class DefaultComponents extends Components {

	/**
	 * @param registry the game state codec
	 * @param ruleOptions the game's rule flags
	 */
	public DefaultComponents(ServerSetup setup, ObjectSerializer registry, SettingFlags ruleOptions) {
		super(new Connection(new NetworkContext(setup.getOptions().getSetup(), setup.getOptions().getKey(), registry, ruleOptions)),
				new AccountController());
	}

}
