/*
 * A HitTestView with a draw operation; TextControl.getColors returns this type.
 */
package com.elvovex.lib.ui.form.control;

import com.elvovex.lib.demo.view.HitTestView;

public interface DrawHandle extends HitTestView {

    public void draw();

}
