/*
 * Presenter around a SavedGamesViewBase that shows one saved game. Its constructor wires the view
 * in a fixed order: it installs a GameInfoEventForwarder, passes the services, then shows the
 * game. Select and delete events from the view reach the listener field through that forwarder.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.b.c.d.worlds.WorldHandle;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class GameInfoPresenter extends DelegatingView {
	/**
	 * Read by GameInfoEventForwarder on each event; while it is null, events are dropped.
	 */
	SavedGameSelectionListener listener;
	private WorldHandle gameInfo;

	@Override
	public ViewHost getDelegate() {
		// Narrowed to the view type by getViewBase, which casts the delegate stored by the
		// superclass.
		return getViewBase();
	}
	
	public GameInfoPresenter(PackCache updater, BundleRepository bundles, CashService cashService, GameCoinCatalog catalog, 
			AccountController accounts, WorldHandle gameInfo, boolean reload) {
		// Resolves the view implementation through the shared resolver under
		// SavedGamesViewBase.KEY; the result must be a SavedGamesViewBase or the cast fails.
		this((SavedGamesViewBase)DelegatingView.RESOLVER.resolve(SavedGamesViewBase.KEY), updater, bundles, cashService, catalog, accounts, gameInfo, reload);
	}
	
	public GameInfoPresenter(SavedGamesViewBase view, PackCache updater, BundleRepository bundles, CashService cashService, GameCoinCatalog catalog,
			AccountController accounts, WorldHandle gameInfo, boolean reload) {
		super(view);
		view.setListener(new GameInfoEventForwarder(this));
		// Services must come before showGame, because SavedGamePanel.showGame reads the bundle
		// repository to check whether the game's store is present.
		view.setServices(updater, bundles, cashService, catalog, accounts);
		showGame(gameInfo, reload);
	}
	
	public SavedGamesViewBase getViewBase() {
		return (SavedGamesViewBase)super.getDelegate();
	}
	
	public void setListener(SavedGameSelectionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Stores the handle and redraws the view; SavedGamePanel leaves out the delete button when
	 * reload is true.
	 */
	public void showGame(WorldHandle gameInfo, boolean reload) {
		this.gameInfo = gameInfo;
		getViewBase().showGame(gameInfo, reload);
	}

}
