/*
 * Forwards each color change to the owning EventEditPanel's listener, discarding the new color
 * value.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.core.ui.element.component.ColorListener;

class ParentIndexHandler implements ColorListener {
    final EventEditPanel owner;

    ParentIndexHandler(EventEditPanel owner2) {
        owner = owner2;
    }

    @Override
    public void colorChanged(int value) {
        owner.listener.onTrigger();
    }
}
