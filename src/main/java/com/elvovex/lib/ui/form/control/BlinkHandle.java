/*
 * An ExtendedCompositeView with a blink operation, returned by CursorHolder.getCursor.
 */
package com.elvovex.lib.ui.form.control;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

public interface BlinkHandle extends ExtendedCompositeView {

    public void blink();

}
