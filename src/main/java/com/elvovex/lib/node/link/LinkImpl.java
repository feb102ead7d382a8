/*
 * A Link whose key behaviour comes from MutableKey, built from a Suid.
 */
package com.elvovex.lib.node.link;

import com.elvovex.lib.suid.MutableKey;
import com.elvovex.lib.suid.Suid;

public class LinkImpl extends MutableKey implements Link {

  public LinkImpl(Suid suid) {
    super(suid);
  }

}
