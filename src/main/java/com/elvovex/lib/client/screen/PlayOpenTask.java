/*
 * Bundle callback given to DownloadRequirement when the play's bundle is missing; it pushes the
 * screen's play item onto the originating scene, then refreshes the clan panels.
 */
package com.elvovex.lib.client.screen;

import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.b.f.g.ordering.BundleCallback;

class PlayOpenTask implements BundleCallback {

	final PlayOpenCallback callback;
	final PlayRoomHandle play;

	PlayOpenTask(PlayOpenCallback callback, PlayRoomHandle play) {
		this.callback = callback;
		this.play = play;
	}

	@Override
	public void execute() {
		// open new play
		callback.action.game.push(callback.action.screen.createPlayItem(play));
		callback.action.screen.releaseAudio();
	}

}
