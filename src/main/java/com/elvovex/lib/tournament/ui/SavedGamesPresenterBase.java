/*
 * Abstract presenter for the saved-games list. It is registered under a key that the component
 * resolves when no presenter is passed in. Subclasses take a select handler, and then the
 * services, store, row limit and read-only flag in setup.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.b.c.d.worlds.WorldStore;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class SavedGamesPresenterBase extends ViewHost {

    public static final Key KEY = new SavedGamesPresenterViewProvider();

    protected SavedGamesPresenterBase(Resolver key) {
        super(key);
    }

	public abstract void setListener(SavedGameSelectHandler listener);
    /**
     * The component calls setListener before setup.
     */
    public abstract void setup(PackCache packs, BundleRepository repo, CashService cash, GameCoinCatalog coinCatalog, AccountController accountController, WorldStore store, long limit, boolean readonly);
    
}
