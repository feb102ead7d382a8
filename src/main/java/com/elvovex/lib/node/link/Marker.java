/*
 * Keyable subtype that declares no members of its own.
 */
package com.elvovex.lib.node.link;

import com.elvovex.lib.suid.Keyable;

public interface Marker extends Keyable {

}
