package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.b.c.d.worlds.WorldHandle;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * The user continue a saved game and can also remove 
 * (delete) saved games from the saved game list.
 */
public abstract class SavedGamesViewBase extends ViewHost {

    /**
     * Shared key under which the saved games view binding is looked up.
     */
    public static final Key KEY = new SavedGameViewFactory();

    protected SavedGamesViewBase(Resolver key) {
        super(key);
    }

    /**
     * Set the bundle select listener
     */
    public abstract void setListener(SavedGameListener listener);

    /**
     * Shows the given saved game in the view; reload is passed through from the caller.
     */
    public abstract void showGame(WorldHandle handle, boolean reload);

    /**
     * Hands the view the services it needs to show and price saved games.
     */
    public abstract void setServices(PackCache packs, BundleRepository repo, CashService cash, GameCoinCatalog coinCatalog, AccountController accountController);

}
