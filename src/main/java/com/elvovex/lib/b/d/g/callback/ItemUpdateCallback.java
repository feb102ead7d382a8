/*
 * Listener that runs after a profile update and applies the updated mailbox to the manager's local
 * copies before signalling completion. It copies into the current settings when they belong to the
 * same account, and into the cached profile when the profile cache holds that account.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;

// callback when the profile was updated
class ItemUpdateCallback extends ThreadedListener
{
    final UserManager owner;
    final MailBox item;
    final Listener callback;

    ItemUpdateCallback(UserManager owner, MailBox item, Listener callback)
    {
        this.owner = owner;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void doProgress(float progress)
    {
    }

    @Override
    public void doDone()
    {
        // store to current
        if (null != owner.currentSettings && owner.currentSettings.getAccount().equals(item.getAccount())) {
            owner.currentSettings.copyFrom(item);
        }

        // store to cache
        if (owner.profileCache.contains(item.getAccount())) {
            MailBox existing = (MailBox)owner.profileCache.get(item.getAccount());
            existing.copyFrom(item);
        }

        // notify listener
        callback.onDone();
    }
    
    @Override
    public void doError(TaskException error) {
        callback.onError(error);
    }
    
}
