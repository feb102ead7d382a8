/*
 * Second step of the list load begun by ItemIdsCallback. It takes the users fetched for the
 * collected keys, lays them out in the order of the original account list and hands the result to
 * the parent's listener. Errors go to that same listener.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

class ItemListCallback implements Callback
{
    final ItemIdsCallback parent;
    final KeyedList items;
    
    ItemListCallback(ItemIdsCallback parent, KeyedList items)
    {
        this.parent = parent;
        this.items = items;
    }
    
    @Override
    public void onSuccess(Object data)
    {
        reorderItems((KeyedList)data);
    }
    
    @Override
    public void onProgress(float progress)
    {
    }
    
    public void reorderItems(KeyedList fetched)
    {
        // Each input position adds exactly one entry, so the result is as long as items.
        KeyedList result = new KeyedList(items.size());
        
        // add in right order
        for (long i=0; i<items.size(); i++) {
            // find and add
            TeamAccount account = (TeamAccount) items.get(i);
            // A null account yields a null placeholder. A key the fetched list lacks yields
            // whatever find returns for a miss.
            if (account != null) {
                result.add(fetched.find(account.getFirst()));
            } else {
                result.add((MailAddress)null);
            }
        }
        
        // notify
        parent.listener.onSuccess(result);
    }

    @Override
    public void onError(TaskException error) {
        parent.listener.onError(error);
    }
    
}
