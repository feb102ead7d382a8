package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.DropDownListener;

/**
 * Forwards a drop-down change to the owner's listener.
 */
class ParentListenerSix implements DropDownListener {
    final EventEditPanel owner;

    ParentListenerSix(EventEditPanel owner2) {
        owner = owner2;
    }

    @Override
    public void onChanged() {
        owner.listener.onTrigger();
    }
}
