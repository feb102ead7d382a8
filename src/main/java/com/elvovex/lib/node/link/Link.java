/*
 * Combines Named and KeyableItem into one type, adding no members.
 */
package com.elvovex.lib.node.link;

import com.elvovex.lib.suid.KeyableItem;

public interface Link extends Named, KeyableItem {
  
}
