/*
 * Concrete buy view. When given a content surface, it shows a progress text and starts the
 * purchase of the configured product for the configured user through the configured store. Store,
 * product and user are read only when onError runs, so the setters have to be called before then.
 * The outcome arrives in an InventoryBuyTask, which closes the progress text and calls the
 * listener.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.inventory.Inventory;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;

public class InventoryBuyScreen extends InventoryBuyView
{
    /**
     * Package-private so InventoryBuyTask and InventoryBuyFailure can reach it; it has to be set
     * before the purchase finishes, since both call it directly.
     */
    InventoryBuyListener listener;

    private Inventory store;
    private Product2 product;
    private Member user;

    public InventoryBuyScreen() {
        this(Registry.DEFAULT);
    }

    public InventoryBuyScreen(Resolver base) {
        super(base);
    }

    public void onError(Surface content)
    {
        // debug
        Log2.debug("XUInventoryBuy.open(...)");

        // content...
        TextField ct1 = new TextField(getBase().getHttpClient(), Messages.translate("purchasingDOT[i18n]: purchasing..."));
        content.addFrame(ct1);

        // start purchase process
        store.purchaseItem(new InventoryBuyTask(this, ct1), product, user);
    }

    public void setListener(InventoryBuyListener listener) {
        this.listener = listener;
    }

    public void setStore(Inventory store) {
        this.store = store;
    }

    public void setProduct(Product2 product) {
        this.product = product;
    }

    public void setUser(Member user) {
        this.user = user;
    }
}
