package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.cash.service.CashService;

/**
 * View for the tray icon presenter.
 */
abstract public class TrayIconBase extends Painter {

    /** The factory for the primary delegate to use. */
    final static public Key FACTORY = new TrayIconFactory();

    /**
     * Subclasses are created through the key's provider with the given resolver.
     */
    protected TrayIconBase(Resolver registry) {
        super(registry);
    }

    /**
     * Stores the handler that the view runs once its action completes.
     */
    public abstract void setHandler(TrayIconHandler handler);

    /**
     * Configure the related objects.
     * @param connection The pack cache.
     * @param handlerData The bundle repository.
     * @param window The cash service.
     * @param config The coin catalog.
     * @param scheduler The controller to use.
     * @param label The label.
     */
    public abstract void configure(PackCache connection, BundleRepository handlerData, CashService window, GameCoinCatalog config, AccountController scheduler, String label);

}
