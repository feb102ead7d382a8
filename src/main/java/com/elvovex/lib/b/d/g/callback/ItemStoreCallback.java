package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

// callback when current user data was fetched
class ItemStoreCallback implements Callback
{
    final UserManager owner;
    final boolean replace;
    final Listener callback;
    final boolean notify;
    /** The same owner, callback and activation flag under the names the later steps read them by. */
    final UserManager manager;
    final Listener listener;
    final boolean context;
    
    ItemStoreCallback(UserManager owner, boolean replace, Listener callback, boolean notify)
    {
        this.owner = owner;
        this.replace = replace;
        this.callback = callback;
        this.notify = notify;
        this.manager = owner;
        this.listener = callback;
        this.context = replace;
    }
    
    @Override
    public void onSuccess(Object data)
    {
        storeItem((MailAddress)data);
    }
    
    @Override
    public void onProgress(float progress)
    {
    }
    
    public void storeItem(MailAddress item)
    {
        // continue with the next request
        owner.dispatcher.load(new ItemStoreResultCallback(this, item), owner.getSession(), notify);
    }
    
    @Override
    public void onError(TaskException error) {
        // reset in case of error
        owner.reset();
        callback.onError(error);
    }
    
}
