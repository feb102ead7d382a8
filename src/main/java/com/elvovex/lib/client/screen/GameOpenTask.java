/*
 * Bundle callback given to DownloadRequirement by GameOpenCallback; execute pushes the screen's
 * game item onto the originating scene, then refreshes the clan panels.
 */
package com.elvovex.lib.client.screen;

import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.b.f.g.ordering.BundleCallback;

class GameOpenTask implements BundleCallback {

	final GameOpenCallback callback;
	final GameSession game;

	GameOpenTask(GameOpenCallback callback, GameSession game) {
		this.callback = callback;
		this.game = game;
	}

	@Override
	public void execute() {
		// open new game
		callback.action.game.push(callback.action.screen.createGameItem(game));
		callback.action.screen.releaseAudio();
	}

}
