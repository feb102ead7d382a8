/*
 * Forwards each key input to the owning EventEditPanel's listener as a trigger.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class KeyInputForwarder extends KeyAdapter {
    final EventEditPanel owner;

    KeyInputForwarder(EventEditPanel owner2) {
        owner = owner2;
    }

    @Override
    public void onInput() {
        owner.listener.onTrigger();
    }
}
