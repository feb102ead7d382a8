/*
 * View over a GameManagerBase model that hands every call on to it. The constructors chain down to
 * one that stores the model as delegate and then calls its initialize, so the model is set up
 * before any forwarding method can run. The shortest constructor resolves the model from the
 * registry by GameManagerBase.FACTORY. The Components constructor passes its dialogs on as the
 * coin catalog.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.chess.tournament.CompetitionSettings;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.reward.Format;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.reward.TurnMode;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.pict.Pict;

public class GameWindow extends DelegatingView {
	
	@Override
	public ViewHost getDelegate() {
		// Returns the superclass delegate under the narrower model type.
		return getModel();
	}
	
	
	public GameWindow(Components components, CompetitionSettings settings, TurnMode[] turns, int stakes, long duration, boolean tournament) {
		this((GameManagerBase)REGISTRY.resolve(GameManagerBase.FACTORY), components, settings, turns, stakes, duration, tournament);
	}
	
	public GameWindow(GameManagerBase model, Components components, CompetitionSettings settings, TurnMode[] turns, int stakes, long duration, boolean tournament) {
		this(model, components.getDialogs(), settings, turns, stakes, duration, tournament);
	}
	
	public GameWindow(GameManagerBase model, GameCoinCatalog coins, CompetitionSettings settings, TurnMode[] turns, int stakes, long duration, boolean tournament) {
		// Here the model becomes the delegate, and initialize then receives every setting passed
		// to any of the constructors.
		super(model);
		model.initialize(coins, settings, turns, stakes, duration, tournament);
	}
	
	public GameManagerBase getModel() {
		return (GameManagerBase) super.getDelegate();
	}
	
	public void setOptions(TurnSchedule schedule) {
		getModel().setOptions(schedule);
	}
	
	
	public String getName() {
		return getModel().getName();
	}

	public String getOwner() throws TaskException {
		return getModel().getOwner();
	}

	public Pict getIcon() throws TaskException {
		return getModel().getIcon();
	}

	public String getStatus() {
		return getModel().getStatus(); 
	}

	public int getPlayerCount() {
		return getModel().getPlayerCount();
	}

	public Format getPhase() {
		return getModel().getPhase();
	}

	public GameConfig getSettings() {
		return getModel().getSettings();
	}

	public Scenario queryGames(long offset, Long count, long timestamp) throws TaskException {
		// Passes offset, count and timestamp through unchanged and lets the model's TaskException
		// reach the caller.
		return getModel().queryGames(offset, count, timestamp);
	}

	
}
