/*
 * Abstract view host for one pack in the list, bound in the registry under FACTORY. The list page
 * resolves the concrete view through this key. Implementations receive a selection listener, the
 * services through loadPack, and a pack with its statistics and rating through showPackState.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.account.Account;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.rating.model.Rating;
import com.elvovex.lib.rating.model.RatingStats;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class PackDownloadView extends ViewHost {

    /** Registry key for the view implementation. */
    public static final Key FACTORY = new PackViewFactoryProvider();

    protected PackDownloadView(Resolver delegateHost) {
        super(delegateHost);
    }

    /** Sets the listener. */
    public abstract void setListener(PackSelectionListener listener);

    /** Loads the pack. */
    public abstract void loadPack(PackCache packSource, BundleRepository pricing, CashService priceInfo, GameCoinCatalog subscription, AccountController offerInfo);

    /**
     * Receives the pack together with its matched statistics and rating.
     */
    public abstract void showPackState(Account pack, RatingStats stats, Rating rating);

}
