/*
 * Forwards presenter events to the panel's listener. It reads the field anew on each event, so a
 * later setListener takes effect without rewiring, and while no listener is set the event is
 * dropped.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.account.access.Member;

/**
 * Relays connection events to the panel's listener.
 * 
 */
class ConnectionPanelRelay implements ConnectionListener {

    final ConnectionPanel panel;

    ConnectionPanelRelay(ConnectionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAdd(Member user) {
        // The local copy lets the null check and the call see the same reference.
        ConnectionEventListener fwd = panel.listener;
        if (fwd != null) fwd.onAdd(user);
    }

    @Override
    public void onRemove(Member user) {
        ConnectionEventListener fwd = panel.listener;
        if (fwd != null) fwd.onRemove(user);
    }

    @Override
    public void onUpdate(Member user) {
        ConnectionEventListener fwd = panel.listener;
        if (fwd != null) fwd.onUpdate(user);
    }

    @Override
    public void onReset(Member user) {
        ConnectionEventListener fwd = panel.listener;
        if (fwd != null) fwd.onReset(user);
    }
}
