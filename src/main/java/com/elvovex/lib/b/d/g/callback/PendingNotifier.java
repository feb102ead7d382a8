/*
 * Callback that completes one shared load for a key and relays the outcome to every request
 * waiting on it. The waiting callbacks sit in the manager's pending-requests map as one list per
 * key. The list is taken out under the cache lock, and the callbacks run after the lock is
 * released. On success the item is cached first when it is non-null.
 */
package com.elvovex.lib.b.d.g.callback;

import java.util.List;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;

// utility callback to relay complete event to other registered listeners.
class PendingNotifier extends ThreadedCallback
{
    final UserManager owner;
    final Member key;

    PendingNotifier(UserManager owner, Member key)
    {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void doSuccess(Object data)
    {
        notifyItem((MailAddress)data);
    }

    @Override
    public void doProgress(float progress)
    {
    }

    public void notifyItem(MailAddress item)
    {
        // store to cache
        if (null != owner.userCache && null != item) {
            owner.userCache.put(item.getAccount(), item);
        }

        // notify all listeners
        List list;
        // Removing the list inside the lock hands it to this notifier alone, and calling out only
        // after the lock keeps waiting callbacks from running while it is held.
        synchronized (owner.cacheLock) {
            list = (List)owner.pendingRequests.remove(key);
        }
        // A missing list means nobody is waiting. A null item is still passed to each waiting
        // callback.
        if (null != list) {
            for (int i = 0; i < list.size(); i++) {
                ((Callback)list.get(i)).onSuccess(item);
            }
        }
    }

    @Override
    public void doError(TaskException error) {
        List list;
        synchronized (owner.cacheLock) {
            list = (List)owner.pendingRequests.remove(key);
        }
        if (null != list) {
            for (int i = 0; i < list.size(); i++) {
                ((Callback)list.get(i)).onError(error);
            }
        }
    }

}
