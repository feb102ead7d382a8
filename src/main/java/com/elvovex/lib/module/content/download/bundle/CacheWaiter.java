/*
 * Queued callback for one listener while a bundle load is pending. On success it sends the digest
 * bytes chosen by its BundleCache and then ends the stream; on error it forwards the failure.
 */
package com.elvovex.lib.module.content.download.bundle;

import com.elvovex.lib.boot.handle.ByteListener;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

class CacheWaiter implements Callback {
	final CacheFetch owner;
	final ByteListener listener;

	CacheWaiter(final CacheFetch owner,
			final ByteListener listener)  {
        super();
        this.owner = owner;
        this.listener = listener;
    }
    
    @Override
    public void onSuccess(Object info)  {
        // The result must be a BundleInfo; a null result sends empty bytes.
        onLoaded((BundleInfo)info);
    }
    
    @Override
    public void onProgress(float progress)  {
      // nothing...
  }

    public void onLoaded(final BundleInfo info)  {
      this.listener.onData(this.owner.owner.getDigestBytes(info));
        this.listener.onEnd();
  }

    @Override
    public void onError(TaskException error)  {
        this.listener.onError(error);
    }
}
