package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.text.LengthValidator;
import com.elvovex.lib.text.Validator;

/**
 * Offers a thing that you can buy & entitles you to certain content.
 * An offer can have multiple vendor store "properties", which identifier to map the
 * offer via your own identifier to the various store identifiers used in the vendor
 * stores.
 */
public class Offer {

  public Offer(String identifier, OfferType type) {
    this.identifier = identifier;
    this.type = type;
  }

  public String getIdentifier() {
    return identifier;    
  }

  /**
   * The per-store identifier wins when one is set; otherwise the offer's own identifier is
   * returned, so the result is never null while the identifier isn't.
   */
  public synchronized String getIdentifierFor(Store store) {
    // use property if exist, otherwise use local identifier
    return hasProperty(store) ? getProperty(store) : identifier;
  }

  /**
   * Only the setter validates; the constructor and the serializer assign the identifier unchecked.
   */
  public synchronized void setIdentifier(String identifier) {
    // check
    if (!(identifierValidator.accepts(identifier))) {
      throw new RuntimeException("Invalid offer identifier.");
    }
    this.identifier = identifier;
  }
  
  public synchronized boolean hasProperty(Store store) {
    return properties != null ? properties.containsKey(store) : false;
  }
  
  public synchronized String getProperty(Store store) {
    return properties == null ? null : (String)properties.get(store);
  }
  
  public synchronized void setProperty(Store store, String key) {
    // The map is created lazily, so an offer without store identifiers keeps properties null.
    if (properties == null) properties = new OrderedMap(8);
    properties.put(store, key);
  }

  public synchronized void clearProperties() {
    // Setting null rather than emptying keeps "no properties" distinct, and the serializer writes
    // it as a length of -1.
    properties = null;  // discard all
  }

  public synchronized OfferType getType() {
    return type;
  }

  /**
   * Hash and equality use only the identifier, so two offers with different types or store
   * identifiers are equal if their identifiers match.
   */
  @Override
  public int hashCode() {
    return identifier.hashCode();
  }

  @Override
  public boolean equals(Object object) {
    if ((object != null) && (object instanceof Offer)) {
      Offer other = (Offer)object;
      return identifier.equals(other.identifier);
    } else {
      return false;
    }
  }

  @Override
  public String toString() {
    return identifier;
  }

  public static final ObjectSerializer serializer = new OfferSerializer(); 

  /**
   * Lowercase letters, digits, '.', '-' and '_' only, with a length from 1 to 99.
   */
  public static final Validator identifierValidator = new LengthValidator("abcdefghijklmnopqrstuvwxyz0123456789.-_", 1, 99);

  String identifier;
  OfferType type;
  
  OrderedMap properties;  // this holds our per-store identifier
  
}
