/*
 * A RootControl adding getHandle; ControlContainer and HeaderHolder build on it.
 */
package com.elvovex.lib.ui.form.control;

public interface ControlHolder extends RootControl {

    // -- assorted --

    public ControlHandle getHandle();

}
