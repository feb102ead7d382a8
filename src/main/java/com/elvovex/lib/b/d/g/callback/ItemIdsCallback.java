/*
 * First step of a two-step list load. It receives team accounts that carry only ids, collects
 * their first keys and asks the manager for those users, possibly from its cache. ItemListCallback
 * then rebuilds the list in the original order and reports to the listener held here, which also
 * receives any error from this step.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.TaskException;

// callback when only ids were loaded
class ItemIdsCallback implements Callback
{
    final UserManager owner;
    final Callback listener;

    ItemIdsCallback(UserManager owner, Callback listener)
    {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data)
    {
        fetchItems((KeyedList)data);
    }
    
    @Override
    public void onProgress(float progress)
    {
    }

    public void fetchItems(KeyedList items)
    {
        // store all ids that need to be loaded
        KeyList keys = new KeyList(items.size());
        // Null entries are skipped, so the key list can be shorter than the input.
        // ItemListCallback puts the nulls back as placeholders.
        for (long i=0; i<items.size(); i++) {
            TeamAccount account = (TeamAccount)items.get(i);
            if (account != null) {
                keys.add(account.getFirst());
            }
        }
        
        // callback for loading the items themselves
        owner.getUsersCached(new ItemListCallback(this, items), keys);
    }

    @Override
    public void onError(TaskException error) {
        listener.onError(error);
    }

}
