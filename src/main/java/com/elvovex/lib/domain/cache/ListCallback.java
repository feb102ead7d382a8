/*
 * Finishes the list load started by DomainCache.requestList. On success, it merges the loaded
 * pages into the owner's pages map and the loaded locale entries into entries, sorts entries, and
 * advances version to the newest info moment. Then, under the lock, it takes and clears the
 * pending listeners, stamps lastRefresh and clears failed before notifying each listener. On
 * error, it does the same bookkeeping with failed set, so refresh waits longer, and passes the
 * exception to each listener.
 */
package com.elvovex.lib.domain.cache;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.localized.LocalizedEntry;
import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.localized.TextKey;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;

import java.util.List;

class ListCallback extends ThreadedListener {

	final DomainCache owner;
	final SettableValueHolder oldEntries;
	final SettableValueHolder newEntries;

	ListCallback(DomainCache owner, SettableValueHolder oldEntries, SettableValueHolder newEntries) {
		this.owner = owner;
		this.oldEntries = oldEntries;
		this.newEntries = newEntries;
    }

    @Override
    public void doProgress(float progress) {
    }

    @Override
    public void doDone() {
        for (int i=0; i<((KeyedList)oldEntries.value).size(); i++) {
            // get entry
            LocalizedEntry page = (LocalizedEntry) ((KeyedList)oldEntries.value).get(i);

            // check if we already have the entry
            LocalizedEntry entry = (LocalizedEntry) owner.pages.get(page.getKeyString());
            // Pages are matched by key string; a known page keeps its existing object and copies
            // the fresh data into it.
            if (entry == null) {
            	// new entry
                owner.pages.put(page.getKeyString(), page);
                // In admin mode, each new page also gets a value in entries for the admin locale.
                if (owner.adminToken != null) {
                	owner.entries.put(new TextKey(page.getOwner(), owner.adminToken, page.getKeyString()), LocalizedValue.create(page, owner.adminToken));
                }
            } else {
                // update entry from backend
                entry.copyFrom(page);
            }
        }

        // update entries
        if (newEntries.value != null) {
	        for (int i=0; i<((KeyedList)this.newEntries.value).size(); i++) {
	            LocalizedEntry page = (LocalizedEntry) ((KeyedList)newEntries.value).get(i);

	            // get cached entry
	            LocalizedValue entry = (LocalizedValue) owner.entries.get(page.getTextKey());
	            // A locale entry seen for the first time is created from the page in pages with
	            // the same key string.
	            if (entry == null) {
	            	LocalizedEntry parent = (LocalizedEntry) owner.pages.get(page.getKeyString());
	            	entry = LocalizedValue.create(parent, page.getTextKey().getLocale());
	                owner.entries.put(page.getTextKey(), entry);
	            }
	            // update pending
	            entry.setLocalEntry(page);
			}
        }
        // Sorted once after all inserts, so getEntry indexes follow name order.
        owner.entries.sort(DomainCache.NAME_COMPARATOR);

        // update version from the loaded entries
        for (int i=0; i<((KeyedList)oldEntries.value).size(); i++) {
        	Moment date = ((LocalizedEntry) ((KeyedList)oldEntries.value).get(i)).getInfo();
        	// Keeps the latest info moment, which is passed as version to the next enqueue.
        	if ((owner.version == null) || date.isAfter(owner.version)) {
        		owner.version = date;
        	}
        }
        if (newEntries.value != null) {
	        for (int i=0; i<((KeyedList)this.newEntries.value).size(); i++) {
	        	Moment date = ((LocalizedEntry) ((KeyedList)newEntries.value).get(i)).getInfo();
	        	if ((owner.version == null) || (date.isAfter(owner.version))) {
	        		owner.version = date;
	        	}
	        }
        }

        // handle pending callbacks
        List list;
        // Clearing pending under the lock means any requestList from now on starts a new load
        // instead of joining this finished one.
        synchronized (owner.lock) {
    		list = owner.pending;
    		owner.pending = null;

    		owner.lastRefresh = Clock.now();
    		owner.failed = false;
        }
		// Listeners run outside the lock, so a listener that calls requestList starts a fresh
		// load.
		if (list != null) {
	        // handle pending requests synchronously
			for (int i=0; i<list.size(); i++) {
				((Listener)list.get(i)).onDone();
			}
		}
    }

    @Override
    public void doError(TaskException exception) {
    	// handle pending callbacks
        List list;
        synchronized (owner.lock) {
    		list = owner.pending;
    		owner.pending = null;

    		owner.lastRefresh = Clock.now();
    		// failed adds 20 s to the wait that refresh requires before the next load.
    		owner.failed = true;
        }
		if (list != null) {
	        // handle pending requests synchronously
	        for (int i=0; i<list.size(); i++) {
	        	((Listener)list.get(i)).onError(exception);
			}
		}
    }

}
