/*
 * An element showing the owning Menu model's jack view, read at construction and read again
 * whenever a new context is set.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.gui.component.ViewElement;

public final class SegmentPanelLayer extends ViewElement {

    private SegmentPanel panel;

    SegmentPanelLayer(SegmentPanel panel) {
        super(panel.owner.getModel().getJack());
        this.panel = panel;
    }

    @Override
    public void setContext(AppContext app) {
        setView(panel.owner.getModel().getJack());
    }

}
