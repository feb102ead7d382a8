/*
 * A receipt for one ConfigPicture offer, which is set from within the package; its equality and
 * hash depend only on that offer. equals matches another OfferReceipt holding the same offer
 * object, or a PurchaseEntitlement whose product's picture is that same object.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config2.ConfigPicture;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * An offer charge against an account.
 */
public final class OfferReceipt extends Receipt {

  // construct but package-private
  OfferReceipt(Store owner) {
    super(owner);
  }
  
  public ConfigPicture getOffer() {
    return offer;
  }

  @Override
  public int hashCode() {
    return offer.hashCode();
  }
  
  @Override
  public boolean equals(Object object) {
    boolean isEqual = false;
    
    if (object != null) {
      if (object instanceof OfferReceipt) {
        // This compares identity, so two distinct but equal pictures do not count as the same
        // offer.
        isEqual = ((OfferReceipt)object).offer == this.offer;
      } else if (object instanceof PurchaseEntitlement) {  // allow comparison with entitlement
        isEqual = ((PurchaseEntitlement)object).getProduct().getPicture() == this.offer;
      }
    }
    
    return isEqual;
  }

  // ----------------- package-private -----------------
  
  static final ObjectSerializer serializer65 = new ChargeSerializer();
  
  // ----------------- private -----------------
  
  ConfigPicture offer;
  
}
