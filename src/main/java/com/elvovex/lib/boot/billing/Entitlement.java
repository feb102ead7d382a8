package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * This is an abstract base class for entitlements you get for various purchases and offer types.
 */
public abstract class Entitlement {
  
  /**
   * The owner may be null; the serializer reads entitlements with a null owner first and then sets
   * it.
   */
  protected Entitlement(Store owner) {
    this.owner = owner;
  }

  public static final ObjectSerializer serializer = new EntitlementSerializer();

  Store owner;

}
