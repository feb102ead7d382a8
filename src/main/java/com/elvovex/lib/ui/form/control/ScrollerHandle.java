/*
 * A HitTestView with validate; PanelContainer.getScrollerHandle returns this type.
 */
package com.elvovex.lib.ui.form.control;

import com.elvovex.lib.demo.view.HitTestView;

public interface ScrollerHandle extends HitTestView {

    public void validate();

}
