package com.elvovex.lib.domain.cache;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.AsyncWrapper;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.RenderThreadCheck;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.localized.Progress;
import com.elvovex.lib.localized.Tracker;
import com.elvovex.lib.localized.ValueRecord;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.localized.Workspace;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.IndexedMap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Per-version cache of pages, index and per-locale trackers; at most one refresh runs at a time,
 * and callers that arrive meanwhile queue up in pending.
 */
public class LocaleCache extends AsyncWrapper {

  static final Comparator LOCALE_ORDER = new LocaleComparator();
  
  /**
   * Null when no refresh is running; guarded by lock, and set back to null by
   * LocaleRefreshListener when the refresh ends.
   */
  List pending;
  
	Workspace pageSet = null;
	Progress pageIndex = null;
	ValueRecord entries = null;
	IndexedMap storage = new IndexedMap(128);
	
	Moment version = null;
	Moment checkedVersion = null;
	Moment timestamp = null;
	/**
	 * Guards pending, lastRefresh, stale and the reset in checkStale; the other fields are read
	 * and written without it.
	 */
	final Object lock = new Object();
	
	Member context = null;
	
	Version localeKey;
	long lastRefresh;
  boolean stale;
  
	LocaleCache(LanguageCache owner, Version localeKey) {
		super(owner);
		this.localeKey = localeKey;
		this.version = null;				
		this.checkedVersion = null;
		this.timestamp = null;
		this.storage.clear();
		this.entries = null;				
		this.pageIndex = null;
		this.pageSet = null;
		// Long.MIN_VALUE makes the first checkStale always see the data as outdated.
		this.lastRefresh = Long.MIN_VALUE;
    this.stale = false;
  }
  
  @Override
  public AsyncBase getBase() {
  	return getOwner();
  }
  
  public LanguageCache getOwner() {
  	return (LanguageCache)super.getBase();
  }

  public void load(Callback callback) {
  	loadLocale(callback, (LocaleSettings)null);
  }

  /** Same as load. */
  public void addListener(Callback callback) {
  	load(callback);
  }

  /** Same as loadLocale. */
  public void load(Callback callback, LocaleSettings locale) {
  	loadLocale(callback, locale);
  }
  
  public void loadLocale(Callback callback, LocaleSettings locale) {
    RenderThreadCheck.check();
  	// A locale that is not yet in storage fails at once; a null locale is always let through.
  	if ((locale != null) && !storage.contains(locale)) {
  		callback.onError(new TaskException("LocaleXDoesNotExist[i18n]: Locale \"{0}\" does not exist.", locale));
  	} else {
	    DomainCache page = new DomainCache(this, locale);
	    page.requestList(new LocaleLoadListener(this, callback, page));
  	}
  }

  /**
   * Starts a background refresh when the data is old enough; skipped while a refresh is running,
   * so the member change and the interval are rechecked only between refreshes.
   */
  public void checkStale(boolean small) {
    boolean enforce = false;
    RenderThreadCheck.check();
  	
  	// only check if no update is pending
  	synchronized (lock) {
  		if (pending == null) {
  			// listen to context changes
  			Member current = getOwner().getMember();
  			if ((current != null) && (!current.equals(context))) {
  				// there was a change (or an initial login) -> clear cached data
  				context = current;
  				version = null;				
  				checkedVersion = null;
  				timestamp = null;
  				storage.clear();
  				entries = null;				
  				pageIndex = null;
  				pageSet = null;
  				lastRefresh = Long.MIN_VALUE;
          stale = false;
  			}

  			// ensure that we refresh stale data
  		  // (if small is set, we use a 20 min interval, otherwise a 15 sec interval)
  			// (after an error, we wait one more minute)
  			enforce = lastRefresh < Clock.currentTimeMillis() - (small ? 1200000L : 15000L) - (stale ? 60000L : 0L);
  			
  			// at last, refresh after a minute if the pages are still missing
  			if ((lastRefresh < Clock.currentTimeMillis() - 60000L)
          && (pageSet == null)) {
  				enforce = true;
  			}
  		}
  	}
  	if (enforce) {
    	addCallback(Listener.NOOP);
  	}
  }
  
  /**
   * Only the caller that creates the pending list starts requests; later callers just wait for the
   * same result.
   */
  public void addCallback(Listener callback) {
    RenderThreadCheck.check();
    
    boolean needsUpdate = false;
    List pending;
    
    synchronized (lock) {
      pending = this.pending;
      if (pending == null) {
        // it's first call, so we update ;-)
        pending = new ArrayList(2);
        needsUpdate = true;
      }
      // always add to pending ;-)
      pending.add(callback);
      this.pending = pending;
    }
    
    // check if we are supposed to start loading update
    if (needsUpdate) {
      
      // ensure we have a handle to the user
  		if (context == null) {
  			context = getOwner().getMember();
  		}
      
      // prepare the loader for the requests
      SettableValueHolder pageSetHolder = new SettableValueHolder();
      SettableValueHolder pageIndexHolder = new SettableValueHolder();
      SettableValueHolder entriesHolder = new SettableValueHolder();
      ResourceLoader loader = new ResourceLoader();
      getOwner().update(loader.addResult(pageSetHolder), version, localeKey);
      // Without a member, no index is requested, and pageIndexHolder stays empty.
      if (context != null) {
      	getOwner().refresh(loader.addResult(pageIndexHolder), checkedVersion, localeKey, context);
      }
      getOwner().enqueue(loader.addResult(entriesHolder), timestamp, localeKey);
  
      // process all results once the requests are done
      loader.setProgressListener(new LocaleRefreshListener(this, pageSetHolder, pageIndexHolder, entriesHolder));
    }
  }
  
	public boolean hasPages() {
    RenderThreadCheck.check();
		return pageSet != null;
	}

	public Workspace getPages() {
    RenderThreadCheck.check();
		return pageSet;
	}
	
	public Progress getIndex() {
    RenderThreadCheck.check();
		return pageIndex;
	}

	public void loadContext(Callback sink, Member target) {
  	getOwner().refresh(sink, null, localeKey, target);
	}
	
  public void fetchLocale(Callback sink, LocaleSettings locale) {
  	getOwner().fetch(sink, localeKey, locale);
  }
  	
	/** Same as getPage. */
	public Tracker getPageFor(LocaleSettings locale) {
		return getPage(locale);
	}

	public Tracker getPage(LocaleSettings locale) {
    RenderThreadCheck.check();
		return (Tracker)storage.get(locale);
	}

	public Tracker getPage(long index) {
    RenderThreadCheck.check();
		// The long index is cut to int, so values above Integer.MAX_VALUE wrap.
		return (Tracker)storage.getAt((int)index);
	}
	
	public long size() {
    RenderThreadCheck.check();
		return storage.size();
	}
	
  public long getTotalSize() {
    RenderThreadCheck.check();
    long size = 0;
    for (int i=0; i<size(); i++) {
      Tracker page = getPage(i);
      size += page.getStart();
    }
    return size;
  }
 
  public void loadNamed(Listener callback, String name, LocaleSettings locale) {
    RenderThreadCheck.check();
    getOwner().fetchNamed(new LocaleNotifyListener(this, callback), localeKey, locale, name);
  }

  /** Applies the bundle file at the path to the locale; same as loadNamed. */
  public void applyBundle(Listener callback, String path, LocaleSettings locale) {
    loadNamed(callback, path, locale);
  }

  public void loadAll(Listener callback, LocaleSettings... locales) {
    RenderThreadCheck.check();
    getOwner().fetch(new LocaleNotifyListener(this, callback), localeKey, locales);
  }
  
	public void loadLocale(Listener callback, LocaleSettings locale) {
    RenderThreadCheck.check();
		getOwner().fetch(new LocaleClearListener(this, locale, callback), localeKey, locale);
	}

	/** Removes the locale and clears its page; same as loadLocale(Listener, LocaleSettings). */
	public void removeLocale(Listener callback, LocaleSettings locale) {
		loadLocale(callback, locale);
	}
	
  public void loadContext(Listener sink, Member target, boolean orSync) {
  	getOwner().reload(sink, localeKey, target, orSync);
  }

  /** Same as loadContext(sink, target): the target's entry of this version. */
  public void load(Callback sink, Member target) {
  	loadContext(sink, target);
  }

  /** Same as loadContext(sink, target, flag): sends the target's flag for this version. */
  public void confirm(Listener sink, Member target, boolean flag) {
  	loadContext(sink, target, flag);
  }

}
