/*
 * Ticking layout that on each draw copies room data from the owner GameInfoPanel into its labels,
 * rewriting a label only when its cached values change.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.ui.TickingLayout;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.forum.model.Topic;

class GameInformationUpdater extends TickingLayout {

	final GameInfoPanel owner;

	GameInformationUpdater(GameInfoPanel owner, int delay) {
		super(delay);
		this.owner = owner;
	}

	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		if (owner.game != null) {
			Topic topicData = owner.game.getRoomInfo();
			if (topicData != null) {
				// For example, a timestamp of 3 against a time limit of 8 sets the text "3 / 8".
				if (owner.cachedTimestamp != topicData.getTimestamp()) {
					// update player count...
					owner.cachedTimestamp = topicData.getTimestamp();
					owner.playersLabel.setText(String.valueOf(topicData.getTimestamp()) + " / " + String.valueOf(topicData.getTopicForum().getTimeLimit()));
				}
				// A change in either the kind id or the local time rewrites the round label.
				if (owner.cachedRound != topicData.getKind().getId() || owner.cachedTurn != topicData.getLocalTime()) {
					owner.cachedRound = topicData.getKind().getId();
					owner.cachedTurn = topicData.getLocalTime();
					owner.currentRoundLabel.setText(topicData.getDisplayName());
				}
			}
		} else {
			// Resetting to Long.MIN_VALUE makes the next game's values differ from the cache,
			// unless they equal that value, so both labels refresh.
			owner.cachedTimestamp = Long.MIN_VALUE;
			owner.cachedRound = Long.MIN_VALUE;
			owner.cachedTurn = Long.MIN_VALUE;
		}
	}
}
