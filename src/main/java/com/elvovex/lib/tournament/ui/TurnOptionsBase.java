/*
 * Abstract host for turn option forms, resolved by TYPE. Callers fill it with setOptions, offering
 * modes, turn maximums and times, and later call apply to write the chosen values into a
 * TurnSchedule; apply may throw TaskException to reject the input.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.chess.tournament.CompetitionSettings;
import com.elvovex.lib.game.reward.TurnMode;
import com.elvovex.lib.game.reward.TurnSchedule;

public abstract class TurnOptionsBase extends ViewHost {
	
	public static final Key TYPE = new TurnOptionsType();
	
	protected TurnOptionsBase(Resolver host) {
		super(host);
	}
	
	public abstract void setOptions(CompetitionSettings game, TurnMode[] modes, long[] maximums, long maxTurns, long[] timesPerTurn, long timesPerTurnResult, long[] times, long timePerTurn);
	public abstract void apply(TurnSchedule schedule) throws TaskException;
	
}
