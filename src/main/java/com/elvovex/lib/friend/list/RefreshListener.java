/*
 * When the profile editor opened from the unblock dialog reports done, reloads the dialog held by
 * the UnblockListener.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.clan.ui.DoneListener;

/**
 * Listener for refresh request after edit.
 * 
 */
class RefreshListener implements DoneListener {

    final UnblockListener parent;
    
    RefreshListener(UnblockListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onDone() {
        parent.dialog.reload();
    }
}
