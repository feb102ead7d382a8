/*
 * Presenter for buying one product. It resolves an InventoryBuyView, hooks a
 * PurchaseControllerListener to it, and mirrors store, product and user into the view through its
 * setters. The static purchase method builds, configures and shows the window in one call. The
 * view's confirm or cancel reaches the PurchaseListener set here.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Inventory;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class PurchaseController extends Presenter
{
   public Painter getRegistry() { return getView(); }

    PurchaseListener listener;

    private Inventory store;
    private Product2 product;
    private Member user;

    public PurchaseController(Inventory store) {
        this((InventoryBuyView) DelegatingView.RESOLVER.resolve(InventoryBuyView.FACTORY), store);
    }

    public PurchaseController(InventoryBuyView view, Inventory store) {
        super(view);

        // PurchaseControllerListener reads controller.listener only when an event fires, so
        // setListener may come later, as it does in purchase.
        view.setListener(new PurchaseControllerListener(this));

        // prepare view:
        setStore(store);
    }

    /**
     * Product, user and listener are all set before show, so the view is fully configured when it
     * appears.
     */
    public static void purchase(Inventory store, Product2 product, Member user, PurchaseListener listener)
    {
        PurchaseController window = new PurchaseController(store);
        window.setProduct(product);
        window.setUser(user);
        window.setListener(listener);
        window.show();
    }

    public void setListener(PurchaseListener listener) {
        this.listener = listener;
    }

    public void setStore(Inventory store) {
        this.store = store;
        // Each setter also forwards the value to the view, which is what InventoryBuyScreen reads
        // when it starts the purchase.
        this.getView().setStore(store);
    }

    public void setProduct(Product2 product) {
        this.product = product;
        this.getView().setProduct(product);
    }

    public void setUser(Member user) {
        this.user = user;
        this.getView().setUser(user);
    }

    public InventoryBuyView getView()
    {
        return (InventoryBuyView)super.getRegistry();
    }
}
