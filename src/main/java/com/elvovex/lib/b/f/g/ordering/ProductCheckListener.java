/*
 * State listener that, on enter, asks the owner's installer for the pack's purchase group. Without
 * a group the callback runs at once. With one, the group's products are loaded from the
 * installer's store, and the callback runs from PurchaseAcceptListener's onAccept instead.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.avatar.DefaultStateListener;
import com.elvovex.lib.account.Account;
import com.elvovex.lib.inventory.ProductGroup;
import com.elvovex.lib.store.product.editor.ProductLoader2;
import com.elvovex.lib.boot.schedule.Action;

class ProductCheckListener extends DefaultStateListener {

    final PackageDownloadPresenter owner;
    final Account pack;
    final Action callback;

    ProductCheckListener(PackageDownloadPresenter owner, Account pack, Action action) {
        this.owner = owner;
        this.pack = pack;
        this.callback = action;
    }

    @Override
    public void enter() {
        ProductGroup group = this.owner.installer.getPurchase(this.pack);
        if (group == null) {
            this.callback.run();
        } else {
            ProductLoader2.loadProducts(this.owner.installer.getStore(), new PurchaseAcceptListener(this), group);
        }
    }

}
