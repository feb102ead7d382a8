/*
 * Default tray icon view: it stores the objects passed to configure and the handler set by
 * setHandler. When onError fires, it loads the store products for the catalog's premium offer, and
 * accepting them runs the handler through a TrayIconCallback.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.inventory.ProductGroup;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.store.product.editor.ProductLoader2;

/**
 * Default view for the tray icon presenter.
 */
public class TrayIconItem extends TrayIconBase {

    /**
     * Package-visible so TrayIconCallback can run it; TrayIcon sets it to a TrayIconListener.
     */
    TrayIconHandler handler;

    private PackCache connection;
    private BundleRepository handlerData;
    private CashService window;
    private GameCoinCatalog config;
    private AccountController scheduler;
    private String label;

    /**
     * Constructor.
     */
    public TrayIconItem() {
        this(Registry.DEFAULT);
    }

    /**
     * Constructor.
     * @param registry The resolver.
     */
    public TrayIconItem(Resolver registry) {
        // The resolver goes to the parent; TrayIconProviderImpl calls this constructor with the
        // bound resolver.
        super(registry);
    }

    /**
     * Needs configure to have run first, because config is read here; the premium offer is fetched
     * again at this point rather than stored.
     */
    @Override
    public void onError(Surface source) {
        // load the store products for the premium offer
        ProductGroup offer = config.getPremiumOffer();
        ProductLoader2.loadProducts(config.getStore(), new TrayIconCallback(this), offer);
    }

    @Override
    public void setHandler(TrayIconHandler handler) {
        this.handler = handler;
    }

    @Override
    public void configure(PackCache connection, BundleRepository handlerData, CashService window, GameCoinCatalog config, AccountController scheduler, String label) {
        this.connection = connection;
        this.handlerData = handlerData;
        this.window = window;
        this.config = config;
        this.scheduler = scheduler;
        this.label = label;
    }

}
