/*
 * A RootControl that hands out its BlinkHandle through getCursor.
 */
package com.elvovex.lib.ui.form.control;

public interface CursorHolder extends RootControl {

    // -- blink --

    public BlinkHandle getCursor();

}
