/*
 * A no-argument operation run through perform, as held by ActionElement.
 */
package com.elvovex.lib.gui.component;

public interface Action {

    void perform();
}
