/*
 * A ViewElement on a SliderView, marked Overlay; getView returns the stored view cast through
 * getSliderView.
 */
package com.elvovex.lib.gui.component;

import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.SliderView;

public abstract class SliderElement extends ViewElement implements Overlay {

    public SliderElement(SliderView view) {
        super(view);
    }

    @Override
    public HitTestView getView() {
        return getSliderView();
    }

    public SliderView getSliderView() {
        return (SliderView) super.getView();
    }

}
