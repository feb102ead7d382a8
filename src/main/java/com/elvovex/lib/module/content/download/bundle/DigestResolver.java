/*
 * Progress listener for the loader built in BundleStore.loadAll. Once every bundle file has been
 * read, whether all succeeded or one failed, it turns the non-null BundleInfo results into
 * BundleKeys, keeps one per info key, and hands the array to the caller's callback. digests and
 * paths share indices, so digests[i] came from paths.get(i).
 */
package com.elvovex.lib.module.content.download.bundle;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;

import java.util.ArrayList;
import java.util.List;

class DigestResolver extends ThreadedListener {
	final BundleStore store;
	final SettableValueHolder[] digests;
	final List paths;
	final Callback callback;
	
	DigestResolver(final BundleStore store,
	  final SettableValueHolder[] digests,
	  final List paths,
	  final Callback callback)  {
    super();
        this.store = store;
		this.digests = digests;
		this.paths = paths;
		this.callback = callback;
		
	}
	
	@Override
	public void doProgress(float progress)  {
		// nothing...
	}
	
	@Override
	public void doDone()  {
		deliverBundles();
	}
	
	@Override
	public void doError(TaskException error)  {
		Log2.error("Error parsing bundle digests.", error);
		// After an error, the bundles that did load are still delivered.
		deliverBundles();
	}
	
	private void deliverBundles()  {
		final List bundles= new ArrayList(digests.length);
		for (int i = 0; i < digests.length; i++) {
			// Null values, such as files whose tag did not match, are skipped.
			if (digests[i].value != null) {
				boolean add = true;
				for (int j = 0; j < bundles.size(); j++) {
					if (((BundleInfo)digests[i].value).getKey().equals(((BundleKey)bundles.get(j)).getInfo().getKey())) {
						// replace the existing one if the current one is newer...
						if (((BundleInfo)digests[i].value).getSecondaryStore().isAfter(((BundleKey)bundles.get(j)).getInfo().getSecondaryStore())) {
							// For duplicate keys the later secondary store date wins; on a tie or
							// an older date the earlier key stays. Example: files A then B with
							// the same key, B updated later, leaves B's handle in A's slot.
							bundles.set(j, new BundleKey(store, (Handle)paths.get(i), (BundleInfo)digests[i].value));
						}
						add = false;
					}
				}
					
				// add if no duplicate was found...
				if (add) {
					bundles.add(new BundleKey(store, (Handle)paths.get(i), (BundleInfo)digests[i].value));
				}
			}
		}
		
		// An empty array is passed when nothing loaded.
		callback.onSuccess(bundles.toArray(new BundleKey[bundles.size()]));
	}
}
