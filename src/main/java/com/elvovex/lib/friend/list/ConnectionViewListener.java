/*
 * Adapts the selection widget's callback: every picked member reaches the view's listener as
 * onUpdate, so that listener must be set before any pick.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.SelectionCallback;

/**
 * Receives a callback from selection.
 * 
 */
class ConnectionViewListener implements SelectionCallback {

    final ConnectionView view;
    
    ConnectionViewListener(ConnectionView view) {
        this.view = view;
    }
    
    @Override
    public void onSelected(final Member user) {
        view.listener.onUpdate(user);
    }
}
