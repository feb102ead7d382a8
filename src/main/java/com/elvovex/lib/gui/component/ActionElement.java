/*
 * A ViewElement built on a ButtonView that can hold an Action. getView answers with getButtonView,
 * which casts the stored view back to ButtonView.
 */
package com.elvovex.lib.gui.component;

import com.elvovex.lib.demo.view.ButtonView;
import com.elvovex.lib.demo.view.HitTestView;

public abstract class ActionElement extends ViewElement implements Placeable {

    public ActionElement(ButtonView view) {
        super(view);
    }

    @Override
    public HitTestView getView() {
        return getButtonView();
    }

    public ButtonView getButtonView() {
        return (ButtonView) super.getView();
    }


    /**
     * Null until setAction is called; this class stores it but never runs it.
     */
    private Action action;

    public final Action getAction() {
        return this.action;
    }

    public final void setAction(Action action) {
        this.action = action;
    }

}
