/*
 * Daemon counterpart of GameApp: built from the same GameState registry and rule options, and
 * draws its status options from PlatformKeys.licenseKey().
 */
package com.elrefen.app.game;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.options.PlatformKeys;
import com.elvovex.lib.daemon.Daemon;
import com.elvovex.lib.server.setup.ServerOptions;

public final class GameBootstrap extends Daemon {

	public GameBootstrap() {
		super(GameState.registry, GameState.ruleOptions);
	}

	@Override
	protected ServerOptions createStatus() {
		return PlatformKeys.licenseKey();
	}
}
