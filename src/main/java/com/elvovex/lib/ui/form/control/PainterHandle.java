/*
 * A Field subtype with repaint; ControlContainer.getFooter returns this type.
 */
package com.elvovex.lib.ui.form.control;

import com.elvovex.lib.ui.widget.Field;

public interface PainterHandle extends Field {

    public void repaint();

}
