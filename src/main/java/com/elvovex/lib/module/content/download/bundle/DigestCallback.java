package com.elvovex.lib.module.content.download.bundle;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

import java.util.List;

/**
 * Finishes a shared load: caches the result if readers remain and wakes every waiter.
 */
class DigestCallback implements Callback {
        final CacheFetch owner;

        DigestCallback(final CacheFetch owner)  {
            super();

            this.owner = owner;

          }

    @Override
    public void onSuccess(Object info)  {
          onLoaded((BundleInfo)info);
        }

    @Override
    public void onProgress(float progress)  {
          // nothing...
      }

    public void onLoaded(final BundleInfo info)  {
          // we return to a synchronized block and notify all listeners...
          List allPending = null;
          synchronized (BundleCache.lock) {
            allPending = (List)BundleCache.pendingWaiters.get(this.owner.owner.key);

            // there is still an active reader for this...so add it
            if (BundleCache.refCounts.get(this.owner.owner.key) != null) {
                BundleCache.loadedBundles.put(this.owner.owner.key, info);
              }
            // Removed under the lock, so a new fetch after this point sees the cache or starts a
            // fresh load.
            BundleCache.pendingWaiters.remove(this.owner.owner.key);
          }

          // notify all in the pending list
          for (int i = 0; i < allPending.size(); i++) {
            ((Callback)allPending.get(i)).onSuccess(info);
          }
        }

    @Override
    public void onError(TaskException error)  {
      Log2.debug("Error loading digest.", error);
      // we return to a synchronized block and notify all listeners...
      List allPending = null;
      synchronized (BundleCache.lock) {
        allPending = (List)BundleCache.pendingWaiters.get(this.owner.owner.key);
        if (allPending == null) {
            // the load already finished and its waiters were notified
            return;
          }

        // there is still an active reader for this...so store an empty entry
        if (BundleCache.refCounts.get(this.owner.owner.key) != null) {
            // Caching null means the next fetch sees no info and loads again.
            BundleCache.loadedBundles.put(this.owner.owner.key, null);
          }
        BundleCache.pendingWaiters.remove(this.owner.owner.key);
      }

      // notify all in the pending list
      for (int i = 0; i < allPending.size(); i++) {
        ((Callback)allPending.get(i)).onError(error);

      }
        } 

    }
