/*
 * Keyable subtype declaring no members; Link and NamedImpl build on it.
 */
package com.elvovex.lib.node.link;

import com.elvovex.lib.suid.Keyable;

public interface Named extends Keyable {
  
}
