/*
 * Pairs a caller-supplied map, looked up by Store, with a new empty OfferList. Instances come only
 * from create, because the constructor is private.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.properties.OrderedMap;

/**
 * Offer base data.
 */
public final class OfferCache {

  private OfferCache() {
    // privatize constructor
  }
  
  public static OfferCache create(OrderedMap libraries, boolean singleInstance, int librariesSize) {
    OfferCache store = new OfferCache();
    // The map is kept by reference, so later changes by the caller show up in lookup.
    store.store = libraries;
    store.shared = singleInstance;
    store.offers = new OfferList(librariesSize);
    return store;
  }

  public Object lookup(Store account) {
    return store.get(account);
  }

  public OfferList getOffers() {
    return offers;
  }

  private OrderedMap store;
  private boolean shared;
  private OfferList offers;
  
}
