/*
 * A HitTestView with refresh; ControlContainer.getContent returns this type.
 */
package com.elvovex.lib.ui.form.control;

import com.elvovex.lib.demo.view.HitTestView;

public interface RendererHandle extends HitTestView {

    public void refresh();

}
