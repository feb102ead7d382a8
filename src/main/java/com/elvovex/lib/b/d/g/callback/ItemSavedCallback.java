/*
 * Threaded callback that runs after a profile save. It stores the saved mailbox in the manager's
 * profile cache under the member id when that id is a member, then forwards the saved mailbox, or
 * any error, to the listener.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;

// callback when the item was saved
class ItemSavedCallback extends ThreadedCallback
{
    final UserManager owner;
    final Member id;
    final Callback listener;

    ItemSavedCallback(UserManager owner, Member id, Callback listener)
    {
        this.owner = owner;
        this.id = id;
        this.listener = listener;
    }

    @Override
    public void doSuccess(Object data)
    {
        handleSaved((MailBox)data);
    }
    
    @Override
    public void doProgress(float progress)
    {
    }

    public void handleSaved(MailBox saved)
    {
        // store all profile data to cache
        if (owner.isMember(id)) {
            owner.profileCache.put(id, saved);
        }

        listener.onSuccess(saved);
    }

    @Override
    public void doError(TaskException error) {
        listener.onError(error);
    }
    
}
