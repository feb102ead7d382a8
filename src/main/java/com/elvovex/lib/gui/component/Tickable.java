/*
 * Receives a tick call carrying an int direction.
 */
package com.elvovex.lib.gui.component;

public interface Tickable {

    void tick(int direction);
}
