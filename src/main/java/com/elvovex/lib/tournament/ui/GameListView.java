package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.forum.model.Post;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;

/**
 * A view that shows a list of games.
 */
public abstract class GameListView extends ViewHost {
	
	/**
	 * Registry key used to resolve the concrete list view implementation.
	 */
	public final static Key factory = new GameListFactory();

	//GameListView

	protected GameListView(Resolver b) {
		super(b);
	}

	/**
	 * Opens the component with the given page, topic, detail and filter.
	 */
	public abstract void showGames(int page, Topic topic, Message detail, Post filter, boolean checkFresh);

	/**
	 * Sets the game list listener.
	 */
	public abstract void setListener(GameMessageListener listener);

}
