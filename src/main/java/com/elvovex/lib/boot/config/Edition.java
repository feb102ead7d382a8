package com.elvovex.lib.boot.config;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * The key is what gets serialized, and toString also returns it, so the key doubles as the
 * displayed text.
 */
public enum Edition {

  FULL("FULL"),
  
  LITE("LITE"),
  
  FREE("FREE"),
  
  TEST("TEST");
  
  /// this object adapter for serialization.
  public static final ObjectSerializer ADAPTER = new EditionAdapter();
  
  /// the possible values...
  private static final Edition[] VALUES = values();
  /// lookup key of this object.
  private String key;
  
  /// creates a new object.
  private Edition(String key) {
    this.key = key;
  }
  
  /// obtains the list of all possible values.
  public static Edition[] getAll() {
    return VALUES;
  }

  /// return the key.
  public String getKey() {
    return this.key;
  }
  
  /// gets an object by key.
  public static Edition fromKey(String key) {
    // Case-insensitive match; null, empty and unknown keys give null.
    if ((key != null) && (!"".equals(key))) {
      for (int i = 0; i < getAll().length; i++) {
        if (key.equalsIgnoreCase(getAll()[i].getKey())) {
          return getAll()[i];
        }
      }
    }
    return null;
  }
  
  /// returns the key.
  public String toString() {
    return this.key;
  }
  
}
