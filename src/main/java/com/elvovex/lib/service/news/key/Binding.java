/*
 * Keyed record that pairs a BindingEntry with a Suid type. Its key is the entry itself, and toKey
 * combines the entry's Key with the type into a SuidKey.
 */
package com.elvovex.lib.service.news.key;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Suid;

public final class Binding implements Keyed {

  BindingEntry entry;
  /**
   * The constructor does not set this field; BindingSerializer.readBinding assigns it, so it stays
   * null until then.
   */
  Suid value;
  
  public Binding(BindingEntry entry) {
    this.entry = entry;
  }
  
  @Override
  public Key getKey() {
    return getEntry();
  }
  
  public BindingEntry getEntry() {
    return entry;
  }
  
  public Key getValue() {
    return (Key)((ComparablePair)entry.getPair()).getFirst();
  }
  
  public SuidKey toKey() {
    return new SuidKey(getValue(), getType());
  }
  
  public Suid getType() {
    return value;
  }
  
}
