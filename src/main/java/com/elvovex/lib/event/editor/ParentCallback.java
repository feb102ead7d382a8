package com.elvovex.lib.event.editor;

import com.elvovex.lib.base.ui.view.widget.TriggerListener;

/**
 * Passes a trigger on the owner's widget through to the owner's listener.
 */
class ParentCallback implements TriggerListener {
    final EventEditPanel owner;

    ParentCallback(EventEditPanel owner2) {
        owner = owner2;
    }

    @Override
    public void onTrigger() {
        owner.listener.onTrigger();
    }
}
