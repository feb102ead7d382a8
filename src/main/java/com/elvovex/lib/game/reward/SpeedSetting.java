/*
 * Rank tables for game speed. Each instance registers fast and slow ranks with their time values,
 * plus team ranks when built with teams. limitFor then picks one from whether the settings'
 * time-control period is fast and whether max. turns are set.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.suid.Rank;

/** Speed ranks, optionally with team variants.
 */
public final class SpeedSetting extends TimeLimitTable {

	public static final SpeedSetting withTeams = new SpeedSetting(true);
	public static final SpeedSetting withoutTeams = new SpeedSetting(false);
	
	private final Rank fast = Rank.of(200);
	private final Rank fastTeam = Rank.of(210);
	private final Rank slow = Rank.of(300);
	private final Rank slowTeam = Rank.of(310);
	
	private boolean teams;

	private SpeedSetting(boolean teams) {
		this.teams = teams;
		if (teams) {
			// Fast ranks carry 40 days in milliseconds (40*24*60*60*1000 = 3,456,000,000) and slow
			// ones 160 days; the long literal keeps the product from overflowing int.
			this.add(fast, "Fast[i18n]: Fast", 40l * 24 * 60 * 60 * 1000);
			this.add(fastTeam, "FastTeam[i18n]: Fast/Team", 40l * 24 * 60 * 60 * 1000);
			this.add(slow, "Slow[i18n]: Slow", 160l * 24 * 60 * 60 * 1000);
			this.add(slowTeam, "SlowTeam[i18n]: Slow/Team", 160l * 24 * 60 * 60 * 1000);
		} else {
			this.add(fast, "Fast[i18n]: Fast", 40l * 24 * 60 * 60 * 1000);
			this.add(slow, "Slow[i18n]: Slow", 160l * 24 * 60 * 60 * 1000);
		}
	}
	
	@Override
	public Rank limitFor(GameSettings content) {
		if (content.getTimeControl().getPeriod().isFast()) {
			if (this.teams) {
				// Here a team rank means maxTurns is non-null: a fast period with maxTurns 2 gives
				// fastTeam, with null gives fast. The withoutTeams table returns only the two
				// ranks it registered.
				return content.hasMaxTurns() ? this.fastTeam : this.fast;
			} else {
				return this.fast;
			} 
		} else {
			if (this.teams) {
				return content.hasMaxTurns() ? this.slowTeam : this.slow;
			} else {
				return this.slow;
			}
		}
	}

}
