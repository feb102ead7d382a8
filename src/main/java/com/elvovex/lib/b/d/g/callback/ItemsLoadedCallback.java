/*
 * Threaded callback that appends loaded users to a list given at construction and caches each one
 * under its account when a user cache exists. It then passes that same list to the listener.
 * Errors go to the listener directly.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

// callback when items were loaded
class ItemsLoadedCallback extends ThreadedCallback
{
    final UserManager owner;
    final KeyedList items;
    final Callback listener;

    ItemsLoadedCallback(UserManager owner, KeyedList items, Callback listener)
    {
        this.owner = owner;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void doSuccess(Object data)
    {
        handleItems((KeyedList)data);
    }

    @Override
    public void doProgress(float progress)
    {
    }

    public void handleItems(KeyedList loaded)
    {
        // add all to the resulting list
        for (int i = 0; i < loaded.size(); i++) {
            MailAddress item = (MailAddress)loaded.get(i);
            items.add(item);

            // store to cache
            if (null != owner.userCache) {
                owner.userCache.put(item.getAccount(), item);
            }
        }

        listener.onSuccess(items);
    }

    @Override
    public void doError(TaskException error) {
        listener.onError(error);
    }

}
