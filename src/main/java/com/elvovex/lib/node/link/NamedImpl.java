package com.elvovex.lib.node.link;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Suid;

/**
 * Immutable Key form of Named, built from a Suid with no added state.
 */
public class NamedImpl extends Key implements Named {

  public NamedImpl(Suid suid) {
    super(suid);
  }

  /** Returns the id, the Suid given at construction. */
  public Comparable getId() {
    return getValue();
  }

}
