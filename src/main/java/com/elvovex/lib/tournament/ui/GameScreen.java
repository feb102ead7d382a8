package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.daemon.Components;

public class GameScreen extends DelegatingView {

	//DelegatingView
	
	@Override
	public ViewHost getDelegate() {
		return getView();
	}
	
	//GameScreen
	
	GameSelectionListener listener; 
	
	/**
	 * Creates a play screen using the default registry.
	 */
	public GameScreen() {
		// The resolved view must be a GameView or this cast throws ClassCastException.
		this((GameView) registry.resolve(GameView.factory));
	}
	
	/**
	 * Creates a game table screen with the given view.
	 */
	public GameScreen(GameView view) {
		super(view);
		// Wiring the join listener here means joins reach setListener's listener, even one set
		// later.
		view.setJoinListener(new GameScreenListener(this));
	}
	
	public GameView getView() {
		return (GameView) super.getDelegate();
	}
	
	/**
	 * Sets the game selection listener.
	 */
	public void setListener(GameSelectionListener listener) {
		this.listener = listener;
	}

	/**
	 * Opens the game screen showing a list of games to join.
	 */
	public void show(Components game, TimeSpeed minRating, TimeSpeed maxRating, CacheView selected) {
		// Pass null for selected to load the joined game from the server instead.
		getView().open(game, minRating, maxRating, selected);
	}
	
}
