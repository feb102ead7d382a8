/*
 * A Check subtype whose getFont returns an Orientation; TextControl.getPalette returns it.
 */
package com.elvovex.lib.ui.form.control;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.widget.Check;

public interface FontHandle extends Check {

    // -- font --

    public Orientation getFont();

}
