package com.elvovex.lib.node.link;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Key;

/**
 * Key built from a ComparablePair; it adds no state or behaviour beyond the Key constructor.
 */
public class Tag extends Key {

  public Tag(ComparablePair pair) {
    super(pair);
  }

  /** Returns the pair given at construction. */
  public Comparable getPair() {
    return getValue();
  }

}
