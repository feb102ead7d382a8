/*
 * An ExtendedCompositeView with a paint operation; TextControl.getTextStyle returns this type.
 */
package com.elvovex.lib.ui.form.control;

import com.elvovex.lib.demo.view.ExtendedCompositeView;

public interface PaintHandle extends ExtendedCompositeView {

    public void paint();

}
