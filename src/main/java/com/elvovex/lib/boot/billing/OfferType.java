/*
 * Enumerates offer types, each with a one-character code used for storage and lookup and a message
 * key that is translated on demand for display.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/**
 * Types of offers.
 */
public enum OfferType {

  /**
   * These codes are what OfferTypeSerializer writes, so changing one makes stored types of that
   * kind read back as null.
   */
  CONSUMABLE      ('C', "Consumable[i18n]: Consumable"),
  CONSUMABLE_NOT  ('P', "Possessable[i18n]: Possessable");

  public static final ObjectSerializer SERIALIZER = new OfferTypeSerializer();

  /** Return all instances of this enum. */
  public static OfferType[] getValues() {
    return allValues;
  }

  public char getCode() {
    return code;
  }
  
  public static OfferType fromCode(char code) {
    for (int i=0; i<getValues().length; i++) {
      if (getValues()[i].getCode() == code) return getValues()[i];
    }
    return null;
  }
    
  public String getLabel(LocaleSettings locale) {
    return Messages.translateIn(locale, label);
  }
  
  @Override
  public String toString() {
    // The text depends on the default locale, so don't use toString as a stable key; use getCode
    // instead.
    return getLabel(LocaleSettings.getDefault());
  }
  
  OfferType(char code, String label) {
    this.code = code;
    this.label = label;
  }

  char code;
  private String label;

  private final static OfferType[] allValues = values();
  
}
