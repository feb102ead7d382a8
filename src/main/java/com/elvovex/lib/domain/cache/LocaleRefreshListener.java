/*
 * Applies the results of one refresh round started by LocaleCache.addCallback, then releases every
 * listener waiting on it. The ResourceLoader fills the three holders with the page set, the
 * member's index and the changed entries. doDone merges them into the owner's fields and moves
 * version, checkedVersion and timestamp forward, while doError only marks the cache stale. Both
 * methods clear pending and set lastRefresh under the owner's lock, so the next addCallback starts
 * a new round.
 */
package com.elvovex.lib.domain.cache;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.localized.Progress;
import com.elvovex.lib.localized.Tracker;
import com.elvovex.lib.localized.ValueRecord;
import com.elvovex.lib.localized.Workspace;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;

import java.util.List;

class LocaleRefreshListener extends ThreadedListener {

  final LocaleCache owner;
  
  final SettableValueHolder localeHolder;
  final SettableValueHolder pageHolder;
  final SettableValueHolder entryHolder;
  
	LocaleRefreshListener(LocaleCache owner, SettableValueHolder localeHolder, SettableValueHolder pageHolder, SettableValueHolder entryHolder) {
		this.owner = owner;
    
    this.localeHolder = localeHolder;
    this.pageHolder = pageHolder;
    this.entryHolder = entryHolder;
	}

  @Override
  public void doProgress(float amount) {
    // a progress update is not info we need at the moment
  }
  
  @Override
  public void doDone() {
    // store the latest page and index info
    if (localeHolder.value != null) owner.pageSet = (Workspace)localeHolder.value;
    // pageHolder stays empty when addCallback had no member to refresh for; in that case an empty
    // index is created once, so the owner's pageIndex is not left null.
    if (pageHolder.value != null) {
    	owner.pageIndex = (Progress)pageHolder.value;
    } else if (owner.pageIndex == null) {
    	owner.pageIndex = Progress.create(owner.localeKey, owner.context, Time.now());
    }
    
    // store the records without locale (created if missing)
    if (owner.entries == null) owner.entries = ValueRecord.create(owner.localeKey, null, Time.now());
    // Records without a locale are merged first, so Trackers that the next loop creates from
    // owner.entries already include them.
    for (int i=0; i<((KeyedList)entryHolder.value).size(); i++) {
      ValueRecord page = (ValueRecord)((KeyedList)entryHolder.value).get(i);
      if (page.getLocale() == null) {
      	owner.entries.copyFrom(page);
      }
    }
    
    // store the records per locale
    for (int i=0; i<((KeyedList)entryHolder.value).size(); i++) {
      ValueRecord page = (ValueRecord)((KeyedList)entryHolder.value).get(i);
      if (page.getLocale() != null) {
        Tracker tracker = (Tracker)owner.storage.get(page.getLocale());
        if (tracker == null) {
        	tracker = Tracker.of(owner.entries);
          owner.storage.put(page.getLocale(), tracker);
        }
        tracker.setPending(page);
      }
    }
    // Re-sorted after the inserts so that getPage(index) walks the locales in LocaleComparator
    // order.
    owner.storage.sort(LocaleCache.LOCALE_ORDER);
    
    // store latest version
    if (((owner.version == null) || (owner.version.isBefore(owner.pageSet.getMode()))) && (owner.pageSet != null)) owner.version = owner.pageSet.getMode();
    
    // store latest checked version time
    if (((owner.checkedVersion == null) || (owner.checkedVersion.isBefore(owner.pageIndex.getUnit()))) && (owner.pageIndex != null)) owner.checkedVersion = owner.pageIndex.getUnit();
    
    // store latest timestamp
    for (int i=0; i<((KeyedList)entryHolder.value).size(); i++) {
      Moment time = ((ValueRecord)((KeyedList)entryHolder.value).get(i)).getInfo();
      // Keeps the latest info moment across all records; the next enqueue passes it as its
      // starting moment.
      if ((owner.timestamp == null) || (owner.timestamp.isBefore(time))) {
        owner.timestamp = time;
      }
    }
    
    // clear all pending listeners and notify them
    List pending;
    synchronized (owner.lock) {
      pending = owner.pending;
      owner.pending = null;
      owner.lastRefresh = Clock.currentTimeMillis();
      owner.stale = false;
    }
    // Listeners run outside the lock and only after pending has been cleared, so a listener that
    // calls addCallback starts a fresh round.
    if (pending != null) {
      for (int i=0; i<pending.size(); i++) {
        ((Listener)pending.get(i)).onDone();
      }
    }
  }
  
  @Override
  public void doError(TaskException exception) {
    // clear all pending listeners and notify them of an error
    List pending;
    synchronized (owner.lock) {
      pending = owner.pending;
      owner.pending = null;
      owner.lastRefresh = Clock.currentTimeMillis();
      // A stale cache adds 60000 ms to checkStale's wait. With small false, the next forced
      // refresh comes once lastRefresh is more than 75000 ms old, unless the pages are still
      // missing.
      owner.stale = true;
    }
    if (pending != null) {
      for (int i=0; i<pending.size(); i++) {
        ((Listener)pending.get(i)).onError(exception);
      }
    }
  }
  
}
