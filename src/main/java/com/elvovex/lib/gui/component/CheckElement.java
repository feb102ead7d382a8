/*
 * A ViewElement on a CheckBoxView, marked Checkable; getView returns the stored view cast back to
 * CheckBoxView through getCheckBoxView.
 */
package com.elvovex.lib.gui.component;

import com.elvovex.lib.demo.view.CheckBoxView;
import com.elvovex.lib.demo.view.HitTestView;

public abstract class CheckElement extends ViewElement implements Checkable {

    public CheckElement(CheckBoxView view) {
        super(view);
    }

    @Override
    public HitTestView getView() {
        return getCheckBoxView();
    }

    public CheckBoxView getCheckBoxView() {
        return (CheckBoxView) super.getView();
    }

}
