/*
 * A view that delegates to a turn-options presenter and fills it, at construction, with the
 * competition settings and the allowed turn modes, times and defaults. The presenter can be passed
 * in or resolved from the type key. Load applies a turn schedule to it and passes on any task
 * exception.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.game.reward.TurnMode;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.chess.tournament.CompetitionSettings;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class SavedGamesWidget extends DelegatingView {
	
	@Override
	public ViewHost getDelegate() {
		return getPresenter();
	}
	
	public SavedGamesWidget(TurnOptionsBase widget, CompetitionSettings settings, TurnMode[] modes, long days[], long daysDefault, long hours[], long hoursDefault, long extra[], long extraDefault) {
		super(widget);
		widget.setOptions(settings, modes, days, daysDefault, hours, hoursDefault, extra, extraDefault);
	}
	
	public SavedGamesWidget(CompetitionSettings currentChampionshipSettings, TurnMode[] availableTurnSpeedModes, long[] availableWeeks, long defaultWeeks, long[] availableDays, long defaultDays, long[] availableHours, long defaultHours) {
        // The resolved presenter receives weeks, days and hours in the slots that the other
        // constructor names days, hours and extra.
        this((TurnOptionsBase) DelegatingView.RESOLVER.resolve(TurnOptionsBase.TYPE), currentChampionshipSettings, availableTurnSpeedModes, availableWeeks, defaultWeeks, availableDays, defaultDays, availableHours, defaultHours);
	}
	
	public TurnOptionsBase getPresenter() {
		return (TurnOptionsBase) super.getDelegate();
	}
	
	public void load(TurnSchedule schedule) throws TaskException {
        getPresenter().apply(schedule);
	}
	
}
