/*
 * Single-method callback interface: perform() takes no arguments and returns nothing.
 */
package com.elvovex.lib.game.room.list;

public interface Callback {
    public void perform();

}
