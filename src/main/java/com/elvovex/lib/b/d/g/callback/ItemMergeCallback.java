package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

// listener that merges the item into the cache when done
class ItemMergeCallback implements Listener
{
    final UserManager owner;
    final MailAddress item;
    final Listener callback;

    ItemMergeCallback(UserManager owner, MailAddress item, Listener callback)
    {
        this.owner = owner;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onProgress(float progress)
    {
    }

    @Override
    public void onDone()
    {
        // get the existing user from cache
        MailAddress existing = (MailAddress)owner.userCache.get(item.getAccount());
        if (null == existing) {
            // store as is
            existing = item;
        } else {
            // merge data and re-store
            existing.copyFrom(item);
        }

        // store to cache
        owner.userCache.put(existing.getAccount(), existing);

        // fire listener
        callback.onDone();
    }

    @Override
    public void onError(TaskException error) {
        callback.onError(error);
    }

}
