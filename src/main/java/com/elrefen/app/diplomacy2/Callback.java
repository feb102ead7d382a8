/*
 * A no-argument hook whose call() runs code the implementer supplies.
 */
package com.elrefen.app.diplomacy2;

public interface Callback {
    public void call();
}
