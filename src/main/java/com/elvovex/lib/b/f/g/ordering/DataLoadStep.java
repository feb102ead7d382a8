/*
 * First stage of a two-stage pack load. When its task completes, it merges the earlier entries
 * into the new account list and queues pending, and possibly approved, store loads on one
 * ResourceLoader. It then chains a FinishStep that holds both results. Failures go to the page's
 * showLoadError.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;

class DataLoadStep extends ThreadedListener {
	
	final PackBrowserPage owner;
	final SettableValueHolder before;
	final SettableValueHolder after;

	DataLoadStep(PackBrowserPage owner, SettableValueHolder before, SettableValueHolder after) {
		this.owner = owner;
		this.before = before;
		this.after = after;
	}
	
	@Override
	public void doProgress(float percent) {
		// ignore
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void doDone() {
		// insert the earlier entries at the top
		if (before.value != null) {
			// Inserting entry i at index i keeps the earlier entries in order ahead of the new
			// ones: before [x, y] with after [z] gives [x, y, z].
			for (long i = 0; i < ((KeyedList)before.value).size(); i++) {
				((KeyedList)after.value).insert(((KeyedList)before.value).get(i), i);
			}
		}
		
		// load the result lists
		ResourceLoader loader = new ResourceLoader();
		SettableValueHolder loadPendingResult = new SettableValueHolder();
		SettableValueHolder loadApprovedResult = new SettableValueHolder();

		// A null loadType loads for all users. Otherwise loads cover only the merged accounts'
		// users, and approved packs are fetched only in FORMAL mode.
		if (owner.loadType == null) {
			owner.packSource.getStore().loadPending(loader.addResult(loadPendingResult));
			if (owner.packSource.hasApproved()) {
				owner.packSource.getStore().loadApproved(loader.addResult(loadApprovedResult));
			}
		} else {
			KeyList users = new KeyList(((KeyedList)after.value).size());
			for (int i = 0; i < ((KeyedList)after.value).size(); i++) {
				users.add(((Account)((KeyedList)after.value).get(i)).getUser());
			}
			owner.packSource.getStore().loadPendingFor(loader.addResult(loadPendingResult), users);
			if (owner.packSource.hasApproved() && (owner.loadType == Mode.FORMAL)) {
				owner.packSource.getStore().loadApprovedFor(loader.addResult(loadApprovedResult), users);
			}
		}
		// The approved holder is passed on even when no approved load was queued, so it then
		// arrives unfilled.
		loader.setProgressListener(new FinishStep(this, loadPendingResult, loadApprovedResult));
	}
	
	@Override
	public void doError(TaskException te) {
		owner.showLoadError(te);
	}

}
