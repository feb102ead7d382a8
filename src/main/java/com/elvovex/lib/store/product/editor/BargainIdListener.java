/*
 * Takes the ID typed into the prompt that BargainPurchase.purchaseOnce shows. If the offer
 * validator rejects the ID, it shows a message and stops. Otherwise it builds an enabled item for
 * the given product and opens the bargain editor on it.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.ProductBuilder;
import com.elvovex.lib.inventory.ProductType;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.boot.billing.Offer;
import com.elvovex.lib.boot.billing.ProductReference;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.core.event.InputListener;
import com.elvovex.lib.store.product.Currency;
import com.elvovex.lib.ui.Ui;

final class BargainIdListener implements InputListener {

final Product type;
final BargainPurchaseHandler listener;
final CashService purchase;

BargainIdListener(Product type, BargainPurchaseHandler listener, CashService purchase) {
  this.type = type;
  this.listener = listener;
  this.purchase = purchase;
}
 
@Override
public void onInput(String id) {
  if (!Offer.identifierValidator.accepts(id)) {
    Ui.showMessage("The ID is invalid.");
  } else {
    // Membership products get a time value of 2678400000; every other product type gets 1.
    long time = type.getType() == ProductType.MEMBERSHIP ? 2678400000l : 1l;
    // The item starts at a price of 0 in USD under a fixed store constant, with the product code
    // as its description and the product picture as its icon.
    Product2 bargain = ProductBuilder.create(type, time, id)
      .setOwner(Store.STEAM, null)
      .setPrice(new ProductReference(Currency.USD, 0l))
      .setDescription(type.getCode())
      .setIcon(type.getPict())
      .setEnabled(true).build();
    BargainPurchase.show(this.listener, this.purchase, bargain, type);
  }
}

}
