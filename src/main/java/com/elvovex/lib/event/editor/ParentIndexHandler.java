package com.elvovex.lib.event.editor;

import com.elvovex.lib.base.ui.view.widget.IndexListener;

/**
 * Passes any index change to the owner's listener; the value itself is ignored.
 */
class ParentIndexHandler implements IndexListener {
    final EventEditPanel owner;

    ParentIndexHandler(EventEditPanel owner2) {
        owner = owner2;
    }

    @Override
    public void onIndex(int value) {
        owner.listener.onTrigger();
    }
}
