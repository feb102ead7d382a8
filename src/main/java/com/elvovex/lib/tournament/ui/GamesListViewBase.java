/*
 * Abstract painter for the games-list dialog, found through the factory key. It can show a
 * category's games or a join state's game details, and it reports updates to a GamesListDelegate.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class GamesListViewBase extends Painter {
	/**
	 * Key bound through GamesListViewBaseFactory; GamesListDialog's default constructor resolves
	 * it.
	 */
	public static final Key factory = new GamesListViewBaseFactory();

	protected GamesListViewBase(Resolver registry) {
		super(registry);
	}

	public abstract void showGameDetails(Components components, JoinState joinState, CacheView cache, TimeSpeed speed,
			TimeSpeed otherSpeed, Member member);

	public abstract void showGames(Components components, PlayRoomManager board, Category category, Member member);

	/**
	 * GamesListDialog calls this once in its constructor with its forwarder.
	 */
	public abstract void setListener(GamesListDelegate delegate);
	
}
