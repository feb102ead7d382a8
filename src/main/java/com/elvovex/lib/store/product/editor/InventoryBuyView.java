/*
 * Abstract view for a single purchase, resolved through the FACTORY key. PurchaseController pushes
 * the store, product, user and its own listener into it through the abstract setters.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Inventory;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class InventoryBuyView extends Painter
{
    /**
     * Key whose binding creates an InventoryBuyScreen for each resolver.
     */
    public static final Key FACTORY = new InventoryBuyViewFactory();

    protected InventoryBuyView(Resolver base) {
        super(base);
    }

    public abstract void setListener(InventoryBuyListener listener);

    public abstract void setProduct(Product2 product);

    public abstract void setStore(Inventory store);

    public abstract void setUser(Member user);
}
