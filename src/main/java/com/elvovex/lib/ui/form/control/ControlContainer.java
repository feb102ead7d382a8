/*
 * A ControlHolder adding getFooter and getContent; panel, sidebar and toolbar containers extend
 * it.
 */
package com.elvovex.lib.ui.form.control;

public interface ControlContainer extends ControlHolder {

    // -- assorted --

    public PainterHandle getFooter();

    public RendererHandle getContent();

}
