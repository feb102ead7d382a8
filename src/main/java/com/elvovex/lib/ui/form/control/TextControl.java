/*
 * A RootControl exposing PaintHandle, FontHandle and DrawHandle through getTextStyle, getPalette
 * and getColors.
 */
package com.elvovex.lib.ui.form.control;

public interface TextControl extends RootControl {

    // -- style --

    public PaintHandle getTextStyle();

    // -- assorted --

    public FontHandle getPalette();

    public DrawHandle getColors();

}
