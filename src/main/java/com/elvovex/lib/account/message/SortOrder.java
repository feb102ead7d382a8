/*
 * Two sort orders encoded by ordinal; VALUES caches values() for decoding.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.a.task.ObjectSerializer;

public enum SortOrder {

  /** Sort by time. */
  TIME,
  
  /** Sort by name. */
  NAME;
  
  public static final ObjectSerializer SERIALIZER = new SortOrderSerializer();

  private static final SortOrder[] VALUES = SortOrder.values();
  
  static public SortOrder[] getValues() {
    return VALUES;
  }
  
}
