/*
 * Keyable subtype declaring no members; SizedImpl implements it.
 */
package com.elvovex.lib.node.link;

import com.elvovex.lib.suid.Keyable;

public interface Sized extends Keyable {

}
