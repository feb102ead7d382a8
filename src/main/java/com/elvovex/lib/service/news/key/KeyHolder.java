/*
 * Keyed wrapper around a KeyEntry plus a flag; its key is the entry itself, and the flag has no
 * setter here, so KeyHolderSerializer fills it when reading.
 */
package com.elvovex.lib.service.news.key;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;

public final class KeyHolder implements Keyed {
  
  KeyEntry entry;
  boolean flagged;
  
  public KeyHolder(KeyEntry entry) {
    this.entry = entry;
  }
  
  @Override
  public Key getKey() {
    return getEntry();
  }
  
  public KeyEntry getEntry() {
    return entry;
  }
  
}
