package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.daemon.Components;

/**
 * A simple game view displays a game that was joined (if any) and allows to join a game.
 */
public abstract class GameView extends ViewHost {
	
	/**
	 * Registry key resolving to a GameTableView via GameTableViewFactory.
	 */
	public final static Key factory = new GameTableFactoryKind();

	//GameView

	protected GameView(Resolver resolver) {
		super(resolver);
	}

	/**
	 * Opens the component with the given game, range and joined game (may be null).
	 */
	public abstract void open(Components game, TimeSpeed min, TimeSpeed max, CacheView joined);

	/**
	 * Sets the join game listener.
	 */
	public abstract void setJoinListener(GameJoinListener listener);
	
}
