package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.billing.OfferType;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.suid.ByteValue;
import com.elvovex.lib.text.Messages;

/**
 * Represents a product type that maps onto the billing offer types.
 */
public enum ProductType {

  /**
   * Codes are case sensitive and must stay unique, since fromCode returns the first match.
   */
  CONSUMABLE((char)'C', "Consumable[i18n]: Consumable"), 
  CONSUMABLE_NOT((char)'P', "Possessable[i18n]: Possessable"), 
  MEMBERSHIP((char)'M', "Membership[i18n]: Membership");
  
  /** The serializer for product types. */
  public static final ObjectSerializer SERIALIZER = new ProductTypeSerializer();
  
  /** Cached values of product types. */
  private static final ProductType[] ALL = ProductType.values();

  /** Reference code (case sensitive). */
  char code;
  /** I18N label to be localized. */
  private String label;
  
  private ProductType(char code, String label) {
    this.code = code;
    this.label = label;
  }
  
  public static ProductType[] getAll() {
    return ProductType.ALL;
  }

  /**
   * Derived from declaration order, so reordering or inserting constants changes stored billing
   * types; MEMBERSHIP is index 2.
   */
  public ByteValue toBillingType() {
    return ByteValue.ofIndex(this.ordinal());
  }
  
  public char getCode() {
    return code;
  }

  public OfferType toOfferType() {
    OfferType result;
    switch (this) {
      case CONSUMABLE:
        result = OfferType.CONSUMABLE;
        break;
      case CONSUMABLE_NOT:
        result = OfferType.CONSUMABLE_NOT;
        break;
      // MEMBERSHIP has no offer type of its own here and maps to CONSUMABLE, so toOfferType cannot
      // be reversed.
      case MEMBERSHIP:
        // memberships are billed as consumables
        result = OfferType.CONSUMABLE;
        break;
      default:
        throw new RuntimeException("Type not implemented: " + this);
    }
    return result;
  }
  
  /**
   * Returns the ProductType associated with the given reference code (null if 
   * not found).
   * @param code ProductType code.
   * @return The associated ProductType or null if not found.
   */
  public static ProductType fromCode(char code) {
    // Returns null for an unknown code rather than throwing; callers must handle that.
    ProductType result = null;
    for (int i = 0; i < ProductType.getAll().length; i++) {
      if (ProductType.getAll()[i].getCode() == code) {
        result = ProductType.getAll()[i];
        break;
      }
    }
    return result;
  }
  
  public String localize(LocaleSettings locale) {
    return Messages.translateIn(locale, this.label);
  }

  @Override
  public String toString() {
    // Uses the default locale, so the text varies by machine settings and is not suited to storage
    // or comparison.
    return localize(LocaleSettings.getDefault());  
  }

}
