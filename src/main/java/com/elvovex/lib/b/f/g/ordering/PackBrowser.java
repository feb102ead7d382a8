/*
 * Delegating view that wraps an item renderer, the pack session, and routes its item events to an
 * optional window listener. The constructors form a chain. Those taking Components take the pack
 * cache and cash service from its connection and the other services from Components itself. Those
 * without a renderer resolve the registered one. All of them end in the full constructor, which
 * registers a PackSelectionForwarder and then starts processing. A missing mode becomes null and a
 * missing day limit becomes Long.MAX_VALUE.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/** Delegating view that shows the bundle list and forwards item events to its listener. */
public class PackBrowser extends DelegatingView {

    /**
     * Set by setPackWindowListener and null until then; the forwarder drops events while it is
     * null.
     */
    ItemListener listener;

    /** Uses the registered item renderer. */
    public PackBrowser(Components components) {
        // The renderer comes from the shared registry under ItemRenderer.FACTORY, so every browser
        // built this way gets whatever is bound there.
        this((ItemRenderer) registry.resolve(ItemRenderer.FACTORY), components);
    }

    public PackBrowser(Components components, Mode mode) {
        this((ItemRenderer) registry.resolve(ItemRenderer.FACTORY), components, mode);
    }

    public PackBrowser(Components components, Mode mode, long days) {
        this((ItemRenderer) registry.resolve(ItemRenderer.FACTORY), components, mode, days);
    }

    /** Constructor accepts a custom pack session implementation. */
    public PackBrowser(ItemRenderer session, Components components) {
        this(session, components.getConnection().getPackCache(), components.getMenu(), components.getConnection().getCashService(), components.getDialogs(), components.getUndoManager());
    }

    public PackBrowser(ItemRenderer session, Components components, Mode mode) {
        this(session, components.getConnection().getPackCache(), components.getMenu(), components.getConnection().getCashService(), components.getDialogs(), components.getUndoManager(), mode);
    }

    public PackBrowser(ItemRenderer session, Components components, Mode mode, long days) {
        this(session, components.getConnection().getPackCache(), components.getMenu(), components.getConnection().getCashService(), components.getDialogs(), components.getUndoManager(), mode, days);
    }

    /** Constructor accepts a custom pack session implementation. */
    public PackBrowser(ItemRenderer session, PackCache packSource, BundleRepository pricing, CashService priceInfo, GameCoinCatalog subscription, AccountController offerInfo) {
        this(session, packSource, pricing, priceInfo, subscription, offerInfo, null);
    }

    /** Constructor accepts a custom pack session implementation. */
    public PackBrowser(ItemRenderer session, PackCache packSource, BundleRepository pricing, CashService priceInfo, GameCoinCatalog subscription, AccountController offerInfo, Mode loadType) {
        this(session, packSource, pricing, priceInfo, subscription, offerInfo, loadType, Long.MAX_VALUE);
    }

    /** Constructor accepts a custom pack session implementation. */
    public PackBrowser(ItemRenderer session, PackCache packSource, BundleRepository pricing, CashService priceInfo, GameCoinCatalog subscription, AccountController offerInfo, Mode loadType, long days) {
        super(session);

        // The forwarder is added before process runs, so any item event raised during or after
        // loading passes through it.
        session.addListener(new PackSelectionForwarder(this));
        session.process(packSource, pricing, priceInfo, subscription, offerInfo, loadType, days);
    }

    @Override
    public ViewHost getDelegate() {
        // Returns the same delegate as the superclass, reached through getPackSession for the
        // narrower type.
        return getPackSession();
    }

    public ItemRenderer getPackSession() {
        // The cast holds because every constructor chain ends in super(session) with an
        // ItemRenderer.
        return (ItemRenderer) super.getDelegate();
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setPackWindowListener(ItemListener listener) {
        this.listener = listener;
    }

}
