/*
 * Stream over a BundleCache's digest bytes. setListener either answers at once from the shared
 * loaded map or registers the listener as a waiter. The first waiter for a key starts one checked
 * load, and its DigestCallback notifies every waiter.
 */
package com.elvovex.lib.module.content.download.bundle;

import com.elvovex.lib.boot.handle.BaseByteInput;
import com.elvovex.lib.boot.handle.ByteListener;

import java.util.ArrayList;
import java.util.List;

class CacheFetch extends BaseByteInput {
	final BundleCache owner;

    CacheFetch(final BundleCache owner)  {
        super();

        this.owner = owner;

  }

    @Override
    public void setListener(ByteListener listener)  {
      // if we have some data ready...then serve it...
      boolean doRequest = false;
      BundleInfo info = null;
      synchronized (BundleCache.lock) {
        info = (BundleInfo)BundleCache.loadedBundles.get(this.owner.key);
        if (info != null) {
          // Infos are stored only while a count exists, so the count read here is present.
          BundleCache.refCounts.put(this.owner.key, (Integer)BundleCache.refCounts.get(this.owner.key) + 1);
      } else {
        List allPending = (List)BundleCache.pendingWaiters.get(this.owner.key);
        // No pending list means no load in flight: create the list, count this reader, and start
        // the load after leaving the lock.
        if (allPending == null) {
          allPending = new ArrayList(16);
            BundleCache.pendingWaiters.put(this.owner.key, allPending);
          Integer count = (Integer)BundleCache.refCounts.get(this.owner.key);
          BundleCache.refCounts.put(this.owner.key, count == null ? 1 : count + 1);
            doRequest = true;
          } else {
              BundleCache.refCounts.put(this.owner.key, (Integer)BundleCache.refCounts.get(this.owner.key) + 1);
          }

        allPending.add(new CacheWaiter(this, listener));
    }

      }

      // do all the work outside the lock
  if (info != null) {
    // Listener calls and the file load run after the lock is released, so the lock is not held
    // while they run.
    listener.onData(this.owner.getDigestBytes(info));
      listener.onEnd();
    }

  if (doRequest) {
      this.owner.owner.loadFileChecked(new DigestCallback(this), this.owner.key, true);
    }

  }

}
