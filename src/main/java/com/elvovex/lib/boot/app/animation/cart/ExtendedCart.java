/*
 * Marker type: a Frame that adds no members of its own.
 */
package com.elvovex.lib.boot.app.animation.cart;

import com.elvovex.lib.boot.animation.Frame;

public interface ExtendedCart extends Frame {

}
