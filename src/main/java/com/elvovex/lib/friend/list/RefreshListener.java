package com.elvovex.lib.friend.list;

import com.elvovex.lib.clan.ui.DoneListener2;

/**
 * Listener for refresh request after edit.
 * 
 */
class RefreshListener implements DoneListener2 {

    final UnblockListener parent;
    
    RefreshListener(UnblockListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onDone() {
        // Reloads the dialog created for this unblock listener.
        parent.dialog.reload();
    }
}
