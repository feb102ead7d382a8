/*
 * Callback that reorders a fetched list of team accounts to follow a given id list and passes the
 * ordered list to the listener. For each id it scans the fetched items for the first non-null
 * entry whose second key equals that id, so the work grows as ids times items.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.TaskException;

// callback when the items should be re-ordered
class ItemOrderCallback implements Callback
{
    final UserManager owner;
    final KeyList ids;
    final Callback listener;

    ItemOrderCallback(UserManager owner, KeyList ids, Callback listener)
    {
        this.owner = owner;
        this.ids = ids;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data)
    {
        orderByIds((KeyedList)data);
    }
    
    @Override
    public void onProgress(float progress)
    {
    }

    public void orderByIds(KeyedList items)
    {
        KeyedList result = new KeyedList(ids.size());
        // The result holds one entry per id, and an id with no match gets null. Example: ids [a,
        // b, c] with fetched [c-entry, a-entry] give [a-entry, null, c-entry]. Fetched entries
        // that match no id are dropped, and a repeated id repeats the same entry.
        for (int i=0; i<ids.size(); i++) {
            // locate the data in the fetched one
            TeamAccount data = null;
            for (int j=0; j<items.size(); j++) {
                TeamAccount test = (TeamAccount)items.get(j);
                if ((null != test) && (test.getSecond().equals(ids.get(i)))) {
                    data = test;
                    break;
                }
            }
            
            // set
            result.add(data);
        }
        
        // notify
        listener.onSuccess(result);
    }
    
    @Override
    public void onError(TaskException error) {
        listener.onError(error);
    }
    
}
