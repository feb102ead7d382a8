/*
 * Turns quick-join actions from a MultiplayerScreen into navigation. A result with a cache view
 * opens JoinedGameMenu, and one without opens JoinGameMenu; both carry the two time speeds and the
 * screen's route.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.game.room.list.QuickJoinListener;
import com.elvovex.lib.game.reward.TimeSpeed;

class GameCreationListener implements QuickJoinListener {

		//parent
		final MultiplayerScreen parent;

		GameCreationListener(MultiplayerScreen parent) {
			this.parent = parent;
		}

		@Override
		public void onActionWithResult(TimeSpeed timeLeft, TimeSpeed timeRight, CacheView cache) {
			parent.open(new JoinedGameMenu(parent.getRoute(), timeLeft, timeRight, cache));
		}
		
		@Override
		public void onAction(TimeSpeed timeLeft, TimeSpeed timeRight) {
			parent.open(new JoinGameMenu(parent.getRoute(), timeLeft, timeRight));
		}

}
