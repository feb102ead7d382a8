/*
 * Middle step of a chained store. Once the profile mailbox arrives, it starts the group data load
 * through the manager's messenger. It passes a GroupDataLoader holding this step and the mailbox,
 * along with the current session and the parent's notify flag.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

// callback when the profile data was fetched
class ItemStoreResultCallback implements Callback
{
    final ItemStoreCallback parent;
    final com.elvovex.lib.account.access.MailAddress item;

    ItemStoreResultCallback(ItemStoreCallback parent, com.elvovex.lib.account.access.MailAddress item)
    {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onSuccess(Object data)
    {
        storeResult((MailBox)data);
    }
    
    @Override
    public void onProgress(float progress)
    {
    }

    public void storeResult(MailBox mailBox)
    {
        // continue with the next request
        parent.owner.messenger.load(new GroupDataLoader(this, mailBox), parent.owner.getSession(), parent.notify);
    }

    @Override
    public void onError(TaskException error) {
        // reset in case of error
        parent.owner.reset();
        parent.callback.onError(error);
    }

}
