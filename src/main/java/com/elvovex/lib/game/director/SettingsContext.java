/*
 * Read access to a game's summary, turn schedule and ranking; getGameSetup is a default alias for
 * getPreferences.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.game.result.Ranking;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.game.result.Summary;

public interface SettingsContext {
	Summary getConfig();
	TurnSchedule getStyle();
	Ranking getPreferences();

	/** The seats with their members, as getPreferences. */
	default Ranking getGameSetup() {
		// Implementers that override only getPreferences get the same ranking from both methods.
		return getPreferences();
	}
}
