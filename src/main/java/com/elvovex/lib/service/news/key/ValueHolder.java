/*
 * Keyed holder whose key is the wrapped Key itself, with a Time that ValueHolderSerializer fills
 * in when reading.
 */
package com.elvovex.lib.service.news.key;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.time.Time;

public final class ValueHolder implements Keyed {
  
  Key value;
  Time type;
  
  public ValueHolder(Key value) {
    this.value = value;
  }
  
  @Override
  public Key getKey() {
    return value;
  }
  
}
