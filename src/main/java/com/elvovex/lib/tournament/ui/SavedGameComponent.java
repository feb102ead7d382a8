package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.b.c.d.worlds.WorldStore;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * The user continue a saved game and can also remove (delete) saved games 
 * from the saved game list.
 */

public class SavedGameComponent extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		// The delegate is always the presenter passed to the constructor.
		return getPresenter();
	}
	
    /**
     * Outside listener told when a game is picked; may be null, in which case picks are dropped.
     */
    SavedGameSelectListener selectListener;
    
    /**
     * Creates a new saved games component for the given store.
     */
    public SavedGameComponent(Components components, WorldStore store) {
        // Builds the presenter from the factory key with no limit and read-write access.
        this((SavedGamesPresenterBase) DelegatingView.RESOLVER.resolve(SavedGamesPresenterBase.KEY), components, store);
    }
    
    /**
     * Creates a new saved games component for the given store.
     */
    public SavedGameComponent(SavedGamesPresenterBase presenter, Components components, WorldStore store, long limit, boolean readonly) {
        // Pulls the services from the components' connection, menu, dialogs and undo manager.
        this(presenter, components.getConnection().getPackCache(), components.getMenu(), components.getConnection().getCashService(), components.getDialogs(), components.getUndoManager(), store, limit, readonly);
    }
    
    /**
     * Creates a new saved games component for the given store.
     */
    public SavedGameComponent(SavedGamesPresenterBase presenter, Components components, WorldStore store) {
        this(presenter, components.getConnection().getPackCache(), components.getMenu(), components.getConnection().getCashService(), components.getDialogs(), components.getUndoManager(), store);
    }

    /**
     * Creates a new saved games component for the given store.
     */
    public SavedGameComponent(Components components, WorldStore store, long limit, boolean readonly) {
        // Like the components constructor above but with a result limit and read-only flag.
        this((SavedGamesPresenterBase) DelegatingView.RESOLVER.resolve(SavedGamesPresenterBase.KEY), components, store, limit, readonly);
    }

    /**
     * Creates a new saved games component for the given store.
     */
    public SavedGameComponent(SavedGamesPresenterBase presenter, PackCache packs, BundleRepository repo, CashService cash, GameCoinCatalog coinCatalog, AccountController accountController, WorldStore store) {
        // Long.MAX_VALUE means no limit on how many saved games are shown; false means deletion is
        // allowed.
        this(presenter, packs, repo, cash, coinCatalog, accountController, store, Long.MAX_VALUE, false);
    }
    
    /**
     * Creates a new saved games component for the given store.
     */
    public SavedGameComponent(SavedGamesPresenterBase presenter, PackCache packs, BundleRepository repo, CashService cash, GameCoinCatalog coinCatalog, AccountController accountController, WorldStore store, long limit, boolean readonly) {
    	super(presenter);
    	
        // sign up for all bundle select events
        presenter.setListener(new SavedGameComponentListener(this));
        
        // Setup also schedules the first load of saved games.
        presenter.setup(packs, repo, cash, coinCatalog, accountController, store, limit, readonly);
    }
    
    public SavedGamesPresenterBase getPresenter() {
    	return (SavedGamesPresenterBase) super.getDelegate();
    }

    
    public void setSelectListener(SavedGameSelectListener listener) {
        // Can be changed at any time; the forwarding listener reads this field on each pick.
        this.selectListener = listener;
    }
    
    
}
