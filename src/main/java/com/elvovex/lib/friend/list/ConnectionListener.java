/*
 * Callback a ConnectionPage uses to report connection events; ConnectionPanel installs a
 * ConnectionPanelRelay as the implementation.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.account.access.Member;

/**
 * Represents an add/remove relationship update event.
 * 
 */
public interface ConnectionListener {
    public void onAdd(Member user);
    public void onRemove(Member user);
    public void onUpdate(Member user);
    public void onReset(Member user);
}
