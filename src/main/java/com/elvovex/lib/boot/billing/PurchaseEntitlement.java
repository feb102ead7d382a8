package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config2.ConfigEntry;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Entitlements from a purchase in the market.
 */
public final class PurchaseEntitlement extends Entitlement {

  // construct but package-private
  PurchaseEntitlement(Store owner) {
    super(owner);
  }

  /**
   * The order id and purchase token start null and are set later by their setters.
   */
  public static PurchaseEntitlement create(Store accountId, ConfigEntry product) {
    // assemble
    PurchaseEntitlement entitlement = new PurchaseEntitlement(accountId);
    entitlement.product = product;

    // return assembled entitlement
    return entitlement;
  }

  public ConfigEntry getProduct() {
    return product;
  }
  
  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setPurchaseToken(String purchaseToken) {
    this.purchaseToken = purchaseToken;
  }

  // ----------------- package-private -----------------

  static final ObjectSerializer serializer64 = new PurchaseEntitlementSerializer();

  // ----------------- private -----------------

  ConfigEntry product;  // the purchased product
  String orderId;       // order id from market
  String purchaseToken;
  
}
