/*
 * Toggle handler that tells its EventPanel owner's listener that work is complete each time the
 * toggle changes.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class PoolRefreshAction extends ToggleButtonAdapter {

    final EventPanel owner;
    
    PoolRefreshAction(EventPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onToggle() {
        owner.listener.onComplete();
    }

}
