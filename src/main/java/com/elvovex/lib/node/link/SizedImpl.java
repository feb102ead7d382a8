/*
 * A Sized key, built by passing a String id to Key's constructor.
 */
package com.elvovex.lib.node.link;

import com.elvovex.lib.suid.Key;

public class SizedImpl extends Key implements Sized {

  public SizedImpl(String id) {
    super(id);
  }

}
