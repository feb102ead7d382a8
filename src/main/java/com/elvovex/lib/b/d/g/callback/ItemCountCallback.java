/*
 * Listener that, when the wrapped request finishes, copies the given account details into the
 * manager's current status if both belong to the same account, and then passes completion on to
 * the wrapped listener. Errors go straight to the wrapped listener and leave the status untouched.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

// listener that copies the details into the current status when done
class ItemCountCallback implements Listener
{
    final UserManager owner;
    final AccountDetails link;
    final Listener callback;
    
    ItemCountCallback(UserManager owner, AccountDetails link, Listener callback)
    {
        this.owner = owner;
        this.link = link;
        this.callback = callback;
    }
    
    @Override
    public void onProgress(float progress)
    {
    }
    
    @Override
    public void onDone()
    {
        // store to current
        if (null != owner.currentStatus && owner.currentStatus.getAccount().equals(link.getAccount())) {
            owner.currentStatus.copyFrom(link);
        }
        
        // fire listener
        callback.onDone();
    }
    
    @Override
    public void onError(TaskException error) {
        callback.onError(error);
    }
    
}
