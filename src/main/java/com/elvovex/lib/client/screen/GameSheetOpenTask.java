/*
 * Bundle callback that opens the single game sheet: it builds a pager for element 0 through the
 * play, wraps it as a game item, pushes it onto the originating scene, then refreshes the clan
 * panels.
 */
package com.elvovex.lib.client.screen;

import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.b.f.g.ordering.BundleCallback;

class GameSheetOpenTask implements BundleCallback {

	final GameSheetCallback parent;
	final KeyedList sheet;

	GameSheetOpenTask(GameSheetCallback parent, KeyedList sheet) {
		this.parent = parent;
		this.sheet = sheet;
	}

	@Override
	public void execute() {
		// open game
		parent.callback.action.game.push(parent.callback.action.screen.createGameItem(parent.play.newPager((Message) sheet.get(0L))));

      	parent.callback.action.screen.releaseAudio();

	}

}
