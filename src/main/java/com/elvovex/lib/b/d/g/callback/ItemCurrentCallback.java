/*
 * Callback that takes a freshly fetched address as the new current user. It stores the address in
 * the manager's current-user field and in the user cache under its account, then signals the
 * wrapped listener.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

// callback when current user data was fetched
class ItemCurrentCallback implements Callback
{
    final UserManager owner;
    final Listener callback;

    ItemCurrentCallback(UserManager owner, Listener callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data)
    {
        setCurrentItem((MailAddress)data);
    }
    
    @Override
    public void onProgress(float progress)
    {
    }

    public void setCurrentItem(MailAddress item)
    {
        // replace current user if there is one
        if (null != owner.currentUser) {
            owner.currentUser = item;

            // store to cache
            if (null != owner.userCache) {
                // The cache write also needs the cache to exist.
                owner.userCache.put(item.getAccount(), item);
            }
        }
            
        // fire listener
        callback.onDone();
    }

    @Override
    public void onError(TaskException error) {
        callback.onError(error);
    }

}
