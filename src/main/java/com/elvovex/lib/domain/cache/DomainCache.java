/*
 * Holds a client-side cache of a domain's pages and localized entries, fetched through a
 * LanguageCache backend, and coordinates list loads, locks and edits. requestList collects
 * listeners in the shared pending list under lock and starts a single ResourceLoader for the first
 * of them. ListCallback later fills pages, entries and version and releases every waiting
 * listener. refresh uses lastRefresh and failed to decide whether to start such a load. With
 * adminToken set, entries are looked up per locale key and delete and purge are refused; without
 * it, those two send key and pending value pairs.
 */
package com.elvovex.lib.domain.cache;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.RenderThreadCheck;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.AsyncWrapper;
import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.localized.Progress;
import com.elvovex.lib.localized.TextKey;
import com.elvovex.lib.localized.Tracker;
import com.elvovex.lib.localized.Workspace;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.IndexedMap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Caches the loaded entries of a domain, optionally for one locale, and keeps track of
 * pending list requests and of the lock on the selected text.
 */
public class DomainCache extends AsyncWrapper {

    /**
     * Shared by ListCallback, which sorts entries with it after every list load.
     */
    static final Comparator NAME_COMPARATOR = new NameComparator();

    /**
     * Listeners waiting on the list load in flight; null means no load is running. It is read and
     * replaced only under lock, and ListCallback sets it back to null when the load ends.
     */
    List pending;
    // pages are keyed by their key string, entries by their text key
    IndexedMap pages = new IndexedMap(10000);
    IndexedMap entries = new IndexedMap(10000);
    /**
     * Newest info moment among loaded entries; null until a load completes, then passed to every
     * enqueue call in requestList.
     */
    Moment version = null;

    /**
     * Guards pending, lastRefresh and failed, which ListCallback updates from its own callback.
     */
    final Object lock = new Object();

    private LocalizedValue selected = null;
    /**
     * MIN_VALUE means no lock request yet for the current selection, MAX_VALUE means a request is
     * in flight, and any other value is the time LockCallback recorded its answer.
     */
    long lockTime = Long.MIN_VALUE;

    final private LocaleCache context;
    LocaleSettings adminToken;

    long lastRefresh;
    boolean failed;

    @Override
    public AsyncBase getBase() {
    	return this.getBackend();
	}

    /**
     * Starts with empty maps and lastRefresh at MIN_VALUE, so the first refresh loads as long as
     * nothing is pending.
     */
    DomainCache(LocaleCache context, LocaleSettings adminToken) {
        super(context.getOwner());
        this.context = context;
        this.adminToken = adminToken;

        this.pages.clear();
        this.entries.clear();
        this.version = null;
        this.lastRefresh = Long.MIN_VALUE;
        this.failed = false;
    }

    public LanguageCache getBackend() {
    	// The base handed to the super constructor must be a LanguageCache, or this cast throws
    	// ClassCastException.
    	return (LanguageCache) super.getBase();
    }

    public LocaleCache getContext() {
    	return this.context;
    }

    /** The member of this session; same as getBackend().getMember(). */
    public Member getMember() {
    	return getBackend().getMember();
    }

    public void refresh(boolean force) {
    	RenderThreadCheck.check();
    	getContext().checkStale(force);
    	// reload only if nothing is pending and the last refresh is old enough; wait longer after a failure
    	boolean load = false;
    	synchronized (lock) {
    		// Required age is 10 s, or 300 s when forced, plus 20 s after a failed load; e.g.
    		// force=false after a failure needs lastRefresh older than now minus 30000 ms.
    		if ((pending == null) && (this.lastRefresh < Clock.now() - (force ? 300000L : 10000L) - (this.failed ? 20000L : 0L))) {
    			load = true;
    		}
    	}
    	if (load) {
    		// Registers a no-op listener, so the load still clears pending and stamps lastRefresh
    		// when it ends.
    		requestList(Listener.NOOP);
    	}
    }

    public void requestList(Listener listener) {
    	RenderThreadCheck.check();
		// Fails at once when the context has no pages or index, leaving pending untouched.
		if (context.getPages() == null || context.getIndex() == null) {
			listener.onError(new TaskException("Domain is 'null' (maybe different login)."));
			return;
		}
    	boolean load = false;
    	// add pending callback and start loading list
    	List list;
    	synchronized (lock) {
    		list = pending;
    		// Only the caller that finds no list creates it and starts a load; later callers just
    		// join and get the same outcome from ListCallback.
    		if (list == null) {
        		list = new ArrayList(2);
        		load = true;
    		}
    		list.add(listener);
    		pending = list;
    	}
        if (load) {
        	SettableValueHolder oldList = new SettableValueHolder();
        	SettableValueHolder newList = new SettableValueHolder();
            ResourceLoader loader = new ResourceLoader();

            getBackend().enqueue(loader.addResult(oldList), version, context.getPages().getVersion(), (LocaleSettings) null);
            // Without adminToken, newList is requested only while entries is still empty;
            // otherwise its value stays unset and ListCallback skips it.
            if (this.adminToken == null) {
            	// load new pending
            	if (entries.size() <= 0) {
            		getBackend().load(loader.addResult(newList), context.getPages().getVersion());
            	}

            } else {
            	// load any new pending
            	getBackend().enqueue(loader.addResult(newList), version, context.getPages().getVersion(), adminToken);
            }

            // Attached after both requests are added; ListCallback reads both holders when the
            // loader completes.
            loader.setProgressListener(new ListCallback(this, oldList, newList));
        }
    }

    public boolean isConnected() {
    	RenderThreadCheck.check();
    	return context.hasPages();
    }

    public Workspace getDomain() {
    	return context.getPages();
    }

    public Progress getUser() {
    	return context.getIndex();
    }

    public Tracker getAdminDomain() {
    	if (this.adminToken != null) {
	    	return context.getPage(this.adminToken);
    	} else {
    		return null;
    	}
    }

    public LocalizedValue getPage(String key) {
    	RenderThreadCheck.check();
        // Returns null outside admin mode; otherwise looks the entry up by a TextKey built from
        // the domain version, adminToken and key.
        return (this.adminToken != null) ? (LocalizedValue) entries.get(new TextKey(this.getDomain().getVersion(), this.adminToken, key)) : null;
    }

    public LocalizedValue getEntry(long index) {
    	RenderThreadCheck.check();
    	// index is narrowed to int; positions follow the order of the last NAME_COMPARATOR sort.
    	return (LocalizedValue) entries.getAt((int) index);
    }
    public long getEntryCount() {
    	RenderThreadCheck.check();
        return entries.size();
    }

    public void setSelected(LocalizedValue text) {
    	RenderThreadCheck.check();
    	// check if a new selection and therefore a new lock time
    	if (selected != text) {
        	lockTime = Long.MIN_VALUE;
    	}
        selected = text;

    	// keep text locked or acquire lock
	     if (text != null) {
		        // Asks for a lock when the text is neither locked nor has an alt value, has no
		        // pending user, or is pending for this member, and the last answer is over 5 s
		        // old; e.g. lockTime = now - 6000 passes. Setting MAX_VALUE blocks repeats until
		        // LockCallback answers.
		        if ( ((!text.isLocked() && !text.hasAltValue()) || (text.getPendUser() == null) ||
		             text.getPendUser().equals(getBackend().getMember())) && (lockTime < Clock.now() - 5000L)) {
		        	lockTime = Long.MAX_VALUE;
		            getBackend().load(new LockCallback(this, text), text.getKey(), true);
		        }
	     }
    }

    public void loadEntry(Listener listener, LocalizedValue text) {
    	// NameCallback stores the returned string as the entry's alt value.
    	getBackend().load(new NameCallback(this, text, listener), text.getKey());
    }

    /** Loads the automatic translation of the entry into its alternative value; same as loadEntry. */
    public void translate(Listener listener, LocalizedValue text) {
    	loadEntry(listener, text);
    }

    /** Same as getPage. */
    public LocalizedValue lookup(String key) {
    	return getPage(key);
    }

    public void renameEntry(Listener listener, LocalizedValue text, String newName) {
    	// On success, RenameCallback records newName as the pending value and this member as the
    	// pending user.
    	getBackend().loadNamed(new RenameCallback(this, text, newName, listener), text.getKey(), newName);
    }

    public void deleteEntries(Listener listener, LocalizedValue... entries) {
    	// Allowed only without adminToken; with one, the listener gets an error and nothing is
    	// sent.
    	if (this.adminToken == null) {
    		Pair[] pairs = new Pair[entries.length];
    		for (int i=0; i<entries.length; i++) {
    			// Each pair carries the entry key and its current pending value.
    			pairs[i] = new Pair(entries[i].getKey(), entries[i].getPendValue());
    		}
	    	getBackend().load(new DeleteCallback(this, entries, listener), pairs);
    	} else {
    		listener.onError(new TaskException("Not in admin mode!"));
    	}
    }

    public void purgeEntries(Listener listener, LocalizedValue... entries) {
    	if (this.adminToken == null) {
    		Pair[] pairs = new Pair[entries.length];
    		for (int i=0; i<entries.length; i++) {
    			pairs[i] = new Pair(entries[i].getKey(), entries[i].getPendValue());
    		}
	    	// Same as deleteEntries but sent through unload, with PurgeCallback finishing it.
	    	getBackend().unload(new PurgeCallback(this, entries, listener), pairs);
    	} else {
    		listener.onError(new TaskException("Not in admin mode!"));
    	}
    }

}
