package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.DropDownListener;

/**
 * Passes a value change of the owner's spinner through to the owner's listener as a trigger.
 */
class ParentCallback implements DropDownListener {
    final EventEditPanel owner;

    ParentCallback(EventEditPanel owner2) {
        owner = owner2;
    }

    @Override
    public void onChanged() {
        owner.listener.onTrigger();
    }
}
