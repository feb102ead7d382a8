/*
 * Abstract view host for a list of games, looked up through the factory key. Implementations get a
 * GameChoiceListener and can be filled in three ways: from a room and cache view, from one page
 * set, or from a forum category on a board. The reload flag in each of them is passed on by the
 * caller.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.cache2.PageSet;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class GamesListBase extends ViewHost {
	/**
	 * Key whose binding is a GamesListProvider, which creates a GamesListPanel for each registry;
	 * GamesListProviderBase returns it from getKey, and GamesListView resolves it.
	 */
	public static final Key factory = new GamesListBaseFactory();
	
	protected GamesListBase(Resolver registry) {
		super(registry);
	}

	abstract public void setListener(GameChoiceListener listener);

	/**
	 * Fills the list from a room, join state and cache view, filtered by two time speeds and a
	 * member. GamesListLoader carries the same services, room, join state and speeds into the
	 * panel's filter controls.
	 */
	abstract public void loadGamesByRange(PackCache packCache, BundleRepository bundles,
			CashService cashService, GameCoinCatalog catalog, GameBoard board, AccountController accounts,
			Room room, JoinState joinState, CacheView cache, TimeSpeed speed, TimeSpeed otherSpeed, Member member, boolean reload);

	/**
	 * Fills the list from a single page set of a join state in a play room.
	 */
	abstract public void loadGamesFromCache(PackCache packCache, BundleRepository bundles, CashService cashService, 
			GameCoinCatalog catalog, GameBoard board, AccountController accounts, 
			PlayRoomManager room, JoinState joinState, PageSet pageSet, boolean reload);
	
	/**
	 * Fills the list with the games of one forum category on a play-room board, for the given
	 * member.
	 */
	abstract public void loadGames(PackCache packCache, BundleRepository bundles,
			CashService cashService, GameCoinCatalog catalog, GameBoard board, AccountController accounts, 
			PlayRoomManager room, Category category, Member member, boolean reload);
	
}
