/*
 * Forwards each drop-down change to the owning EventEditPanel's listener as a single trigger.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.DropDownListener;

class DropDownForwarder implements DropDownListener {
    final EventEditPanel owner;

    DropDownForwarder(EventEditPanel owner2) {
        owner = owner2;
    }

    @Override
    public void onChanged() {
        owner.listener.onTrigger();
    }
}
