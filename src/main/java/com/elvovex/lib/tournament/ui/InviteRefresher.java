package com.elvovex.lib.tournament.ui;

/** Widget that shows the invite view only while the attached game is joinable and refreshes the game on every update. */
class InviteRefresher extends com.elvovex.lib.ui.TickingLayout {

		final InviteHandler owner;
	
		/**
		 * The layer value is passed to the timed widget unchanged.
		 */
		InviteRefresher(final InviteHandler owner, final int layer) {
			super(layer);
			this.owner = owner;
		}

		@Override
		public void draw(final com.elvovex.lib.boot.capture.Timing timing) {
			// When both games are set, the session is checked last, so its joinability decides the
			// final visibility.
			super.draw(timing);

			// show only while joinable and refresh the attached game
			if (owner.game != null) {
				setVisibility(owner.game.isJoinable()? com.elvovex.lib.core.gui.element.type.Visibility.VISIBLE : com.elvovex.lib.core.gui.element.type.Visibility.INVISIBLE_GONE);
				owner.game.refresh(false);
			}
			if (owner.gameInvite != null) {
				setVisibility(owner.gameInvite.isJoinable()? com.elvovex.lib.core.gui.element.type.Visibility.VISIBLE : com.elvovex.lib.core.gui.element.type.Visibility.INVISIBLE_GONE);
				owner.gameInvite.refreshIfStale(false);
			}
		}
	
}
