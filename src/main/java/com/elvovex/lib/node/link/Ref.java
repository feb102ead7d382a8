package com.elvovex.lib.node.link;

import com.elvovex.lib.suid.Keyable;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Keyable that also exposes a target as an UnsignedInt; the class adds nothing beyond that getter.
 */
public interface Ref extends Keyable {
  
  public UnsignedInt getTarget();

  /** The target, under the name most callers read it by. */
  default UnsignedInt getId() {
    return getTarget();
  }

  /** The target, read as the key of a keyed collection. */
  default UnsignedInt getKey() {
    return getTarget();
  }
  
}
