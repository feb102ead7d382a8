/*
 * Outward callback set on a ConnectionPanel; ConnectionPanelRelay forwards each of the four
 * connection events to it unchanged.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.account.access.Member;

/**
 * Represents an add/remove relationship update event.
 * 
 */
public interface ConnectionEventListener {
    public void onAdd(Member user);
    public void onRemove(Member user);
    public void onUpdate(Member user);
    public void onReset(Member user);
}
