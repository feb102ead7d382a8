/*
 * An ExtendedCompositeView with a close operation; ControlHolder.getHandle returns this type.
 */
package com.elvovex.lib.ui.form.control;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

public interface ControlHandle extends ExtendedCompositeView {

    public void close();

}
