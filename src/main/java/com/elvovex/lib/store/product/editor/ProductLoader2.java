/*
 * Presenter for the product selection window, plus static entry points that load products and open
 * it. loadProducts and loadProductsWithTitle show a loading text, ask the store for the products,
 * then restore purchases to get a ledger before showing them. loadInBackground instead loads the
 * user's inventory and the products, and filters out free and already owned items. Both paths end
 * in showProducts, which builds the window, attaches the PurchaseCoinsCallback and shows it;
 * completion reaches that callback through ProductLoaderListener.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.inventory.CurrencyConverter;
import com.elvovex.lib.inventory.Inventory;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.inventory.ProductGroup;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class ProductLoader2 extends Presenter
{
    /**
     * Returns the typed view, which getView itself reads from super.getRegistry.
     */
    public Painter getRegistry() { return getView(); }

    PurchaseCoinsCallback listener;

    public ProductLoader2(Product2[] products, CurrencyConverter buyGrants, Member user) {
        // Resolves the view through the PurchaseController2 factory key on the shared
        // DelegatingView resolver.
        this((PurchaseController2) DelegatingView.RESOLVER.resolve(PurchaseController2.factory), products, buyGrants, user);
    }

    public ProductLoader2(PurchaseController2 controller, Product2[] products, CurrencyConverter buyGrants, Member user)
    {
        super(controller);

        // ProductLoaderListener reads the listener field only when completion fires, so
        // setListener may follow construction, as it does in showProducts.
        controller.setListener(new ProductLoaderListener(this));
        getView().start(products, buyGrants, user);
    }

    public static void loadProducts(Inventory store, PurchaseCoinsCallback listener, ProductGroup group)
    {
        loadProductsWithTitle(store, listener, group.getName(), group.getProducts());
    }

    public static void loadProductsWithTitle(Inventory store, PurchaseCoinsCallback listener, String title, ProductInfo... infos)
    {
        TextField message = Ui.createTextWith(Messages.translate("loading[i18n]: loading") + "...");
        store.purchase(new ProductsLoadedCallback(store, message, listener), title, infos);
    }

    public static boolean hasCoins(Components client, Member user)
    {
        // True only for a non-null user of type PEER whose client's store is enabled; any other
        // user gives false without touching the client.
        return (user != null && user.getType() == UserType.PEER) ? client.getDialogs().getStore().isEnabled() : false;
    }

    public static void loadInBackground(Components client, Member user, PurchaseCoinsCallback callback)
    {
        TextField message = Ui.createTextWith(Messages.translate("loading[i18n]: loading") + "...");
        client.getConnection().getScheduler().schedule(
                new InventoryQueryCallback(client, message, user, callback),
                0L,
                Long.MAX_VALUE,
                user);
    }

    static void showProducts(Product2[] products, CurrencyConverter buyGrants, Member user, PurchaseCoinsCallback listener)
    {
        ProductLoader2 window = new ProductLoader2(products, buyGrants, user);
        window.setListener(listener);
        window.show();
    }

    /**
     * Casts the presenter's registry, so the view passed to the constructor has to be a
     * PurchaseController2.
     */
    public PurchaseController2 getView() {
        return (PurchaseController2)super.getRegistry();
    }

    public void setListener(PurchaseCoinsCallback listener) {
        this.listener = listener;
    }
}
