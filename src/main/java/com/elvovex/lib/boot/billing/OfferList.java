/*
 * Keeps offers in an OrderedMap keyed by local identifier. An offer can be reached by position, by
 * that key, or by scanning for a store-specific identifier, and every method locks the list.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.properties.OrderedMap;

/**
 * A list of offers accessible by index or identifier.
 */
public final class OfferList {

  OfferList(int size) {
    store = new OrderedMap(size);
  }
  
  public synchronized Offer getAt(int i) {
    return (Offer)store.get(store.keyAt(i));
  }

  public synchronized int size() {
    return store.size();
  }

  public synchronized Offer getByIdentifier(String identifier) {
    return (Offer)store.get(identifier);
  }
  
  public synchronized Offer findIdentifierFor(String identifier, Store account) {
    for (int i=0; i<store.size(); i++) {
      Offer offer = (Offer)store.valueAt(i);
      // getIdentifierFor falls back to the local identifier, so an offer with no property for this
      // store matches on its own identifier.
      if (identifier.equals(offer.getIdentifierFor(account))) {
        return offer;
      }
    }
    return null;  // not found
  }

  public synchronized void add(Offer offer) {
    // The key is taken now, so an offer renamed later stays under its old identifier for
    // getByIdentifier.
    store.put(offer.getIdentifier(), offer);
  }
  
  private OrderedMap store;
  
}
