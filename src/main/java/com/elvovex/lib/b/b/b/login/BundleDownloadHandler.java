/*
 * Turns the content of a finished download into a bundle and files it in the repository. The
 * listener creates one handler per download and passes it to the bundle store's loadFile. On
 * success the BundleInfo goes to install, which picks a map by whether the download is in the
 * repository's pending set, then reports the outcome to the download manager's results. Every path
 * ends by dropping the download from pending under the repository lock.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.account.DownloadInfo;
import com.elvovex.lib.module.content.download.bundle.BundleInfo;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;

class BundleDownloadHandler implements Callback {
	
	final BundleDownloadListener parent;
	final DownloadInfo bundle;
	
	BundleDownloadHandler(BundleDownloadListener parent, DownloadInfo bundle) {
		this.parent = parent;
		this.bundle = bundle;
	}

	@Override
	public void onSuccess(Object result) {
		BundleInfo info = (BundleInfo) result;
		install(info);
	}

	@Override
	public void onProgress(float progress) {
	}

	@Override
	public void onError(TaskException error) {
		// error during download and/or creating the pack file
		Log2.error("Download-PackDigest of \"" + bundle.toString() + "\" has failed.", error);
		// The failure is recorded in the results together with its error, and no bundle map
		// changes.
		parent.loader.repository.index.getResults().add(bundle, error);
		synchronized (parent.loader.repository.lock) {
			parent.loader.repository.pending.remove(bundle);
		}
	}

	public void install(BundleInfo info) {
		try {
			// all went well: test to see if pending and put in the proper map
			boolean isPending;
			synchronized (parent.loader.repository.lock) {
				// Only the membership test runs under the lock; key creation below runs outside
				// it, and each map write takes the lock again.
				isPending = parent.loader.repository.pending.contains(bundle);
			}
			if (isPending) {
				// done, put a reference bundle into the repository (STORE_EVAL)
				BundleKey key = parent.loader.edgeInfo.createKeyChecked(info, bundle.getFile(), true);
				synchronized (parent.loader.repository.lock) {
					parent.loader.repository.evalBundles.put(key.getInfo().getKey(), key);
					parent.loader.repository.cache = Time.create();
				}
			} else {
				// done, put a reference bundle into the repository (STORE)
				BundleKey key = parent.loader.edgeInfo.createKeyChecked(info, bundle.getFile(), false);
                synchronized (parent.loader.repository.lock) {
                    parent.loader.repository.storeBundles.put(key.getInfo().getKey(), key);
                    parent.loader.repository.cache = Time.create();
                }
			}
			// Success is reported to the results before the pending entry is dropped.
			parent.loader.repository.index.getResults().add(bundle);
			synchronized (parent.loader.repository.lock) {
				parent.loader.repository.pending.remove(bundle);
			}
		} catch (TaskException e) {
			// error during download and/or creating the pack file
			Log2.error("Download-PackDigest-Copy of \"" + bundle.toString() + "\" has failed.", e);
			parent.loader.repository.index.getResults().add(bundle, e);
			synchronized (parent.loader.repository.lock) {
				parent.loader.repository.pending.remove(bundle);
			}
		}
	}
}
