/*
 * Completes the shared picture loads started by PackCache.loadPict. A loaded sheet's picture is
 * cached under its user key. Then each callback queued in pending3 is answered with that picture,
 * or with an error when the sheet is null or the request failed.
 */
package com.elvovex.lib.pack.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.PackKey;

import java.util.List;

class SheetLoadListener implements Callback {

	final PackCache pack;
	final PackKey key;
	
	SheetLoadListener(PackCache pack, PackKey key) {
		this.pack = pack;
		this.key = key;
	}
	
	@Override
	public void onSuccess(Object result) {
		onLoaded((Account)result);
	}

	@Override
	public void onProgress(float progress) {
	}
	
	public void onLoaded(Account unit) {
		if (unit != null) {
			synchronized (pack.pictCache) {
				pack.pictCache.put(unit.getUser(), unit.getPict());
			}
		}

		List pending = null;
		synchronized (pack.pictCache) {
			// The queue is removed under the pictCache lock, so a later loadPict for this key
			// starts a new request instead of joining a finished one. The callbacks then run
			// outside the lock.
			pending = (List)pack.pending3.remove(unit != null ? unit.getUser() : key);
		}

		if (pending != null) {
			for (int i = 0; i < pending.size(); i++) {
				final Callback callback = (Callback)pending.get(i);
				if (unit != null) {
					callback.onSuccess(unit.getPict());
				} else {
					callback.onError(new TaskException("Pict could not be loaded (pack sheet is 'null')."));
				}
			}
		}		
	}

	@Override
	public void onError(TaskException error) {
		// onException loading pict
		List pending = null;
		synchronized (pack.pictCache) {
			// On failure nothing is cached, so the next loadPict for this key sends a new request.
			pending = (List)pack.pending3.remove(key);
		}

		if (pending != null) {
			for (int i = 0; i < pending.size(); i++) {
				final Callback callback = (Callback)pending.get(i);
				callback.onError(error);
			}
		}
	}

}
