/*
 * Abstract model for game setup that the registry resolves through its FACTORY key, whose
 * binding's bind call creates a GameSetupForm. GameWindow calls initialize right after creating
 * it, then forwards setOptions, queries and getters to it.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.chess.tournament.CompetitionSettings;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.reward.Format;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.reward.TurnMode;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.pict.Pict;

public abstract class GameManagerBase extends ViewHost {
	
	/**
	 * Shared key whose binding reports this same key and creates the concrete model when bound.
	 */
	public static final Key FACTORY = new GameManagerFactory();

	protected GameManagerBase(Resolver parent) {
		super(parent);
	}
	
	public abstract Scenario queryGames(long offset, Long count, long timestamp) throws TaskException;
	
	/**
	 * GameWindow's constructor calls this before any other method. When that constructor starts
	 * from Components, the coin catalog comes from its dialogs.
	 */
	public abstract void initialize(GameCoinCatalog coins, CompetitionSettings settings, TurnMode[] turns, int stakes, long duration, boolean tournament);
	
	public abstract void setOptions(TurnSchedule schedule);

	public abstract String getName();

	public abstract String getOwner() throws TaskException;

	public abstract Pict getIcon() throws TaskException;

	public abstract String getStatus();

	public abstract int getPlayerCount();

	public abstract Format getPhase();

	public abstract GameConfig getSettings();
	
	
}
