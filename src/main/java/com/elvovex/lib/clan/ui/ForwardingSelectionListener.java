/*
 * Passes selection changes from the list model to the owning MemberListController's listener,
 * which is read on each event; when it is null the event is dropped.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class ForwardingSelectionListener implements SelectionChangeListener {
    
    final MemberListController owner;
    
    ForwardingSelectionListener(MemberListController owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSelectionChanged(Member userId) {
        
        // forward message...
        if (owner.listener != null) {
            owner.listener.onSelectionChanged(userId);
        }

    }

}
