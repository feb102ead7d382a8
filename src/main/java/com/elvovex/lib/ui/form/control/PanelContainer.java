/*
 * A ControlContainer that also exposes scroller, canvas and border handles through three getters.
 */
package com.elvovex.lib.ui.form.control;

public interface PanelContainer extends ControlContainer {

    // -- assorted --

    public ScrollerHandle getScrollerHandle();

    public CanvasHandle getCanvas();

    public BorderHandle getBorder();

}
