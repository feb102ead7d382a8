package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.cache2.PageSet;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;

public class GameListScreen extends DelegatingView {

	//DelegatingView
	
	@Override
	public ViewHost getDelegate() {
		return getView();
	}
	
	//GameListScreen
	
	GameChangeListener listener; 
	
	/**
	 * Creates a play screen using the default registry.
	 */
	public GameListScreen() {
		// The resolved view must be a GamesListBase or this cast throws.
		this(
			(GamesListBase) registry.resolve(GamesListBase.factory));
	}
	
	/**
	 * Creates a game list screen with the given view.
	 */
	public GameListScreen(GamesListBase games) {
		super(games);
		// All list selections pass through GameListScreenListener to the listener set later.
		games.setListener(
			new GameListScreenListener(this));
	}
	
	public GamesListBase getView() {
		return (GamesListBase) super.getDelegate();
	}
	
	/**
	 * Sets the game selection listener.
	 */
	public void setListener(GameChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Opens the game screen showing a list of available games.
	 */
	public void showGames(Components game, PlayRoomManager roomManager, Category pageType, Member currentMember, boolean checkFresh) {
		// The connection limit and offset come first, followed by game components, as the view
		// expects.
		getView().loadGames(game.getConnection().getPackCache(), game.getMenu(), 
				game.getConnection().getCashService(), game.getDialogs(), game.getBoard(), game.getUndoManager(),
				roomManager, pageType, currentMember, checkFresh);
	}
	
	/**
	 * Opens the game screen showing a list of available games for a given filter.
	 */
	public void showGamesByFilter(Components game, PlayRoomManager roomManager, JoinState joinState, 
		PageSet pageTypes, boolean checkFresh) {
		getView().loadGamesFromCache(game.getConnection().getPackCache(), game.getMenu(), 
				game.getConnection().getCashService(), game.getDialogs(), game.getBoard(), game.getUndoManager(),
				roomManager, joinState, pageTypes, checkFresh);
	}

	/**
	 * Opens the game screen showing the details of a game.
	 */
	public void showGameDetails(Components game, JoinState joinState, CacheView game2, TimeSpeed minSpeed, TimeSpeed maxSpeed, 
			Member currentMember, boolean checkFresh) {
		// Unlike the other show methods, the page set comes from the game's connection, not the
		// caller.
		getView().loadGamesByRange(game.getConnection().getPackCache(), game.getMenu(), 
				game.getConnection().getCashService(), game.getDialogs(), game.getBoard(), game.getUndoManager(),
				game.getConnection().getRoom(), joinState, game2, minSpeed, maxSpeed, currentMember, checkFresh);
	}
	
}
