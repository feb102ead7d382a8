/*
 * Last step of a group selection chain. When GroupDataLoader has the account details, this
 * callback receives the membership list from the node store and publishes the user, group, details
 * and list on the manager. It then caches the user, fires the group change and tells the requester
 * it is done. On error it clears the selection and passes the error to the requester instead.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.account.access.AccountDetails;

class GroupDataApplier extends ThreadedCallback {
	
	final GroupDataLoader loader;
	final AccountDetails data;
	
	GroupDataApplier(GroupDataLoader loader, AccountDetails data) {
		this.loader = loader;
		this.data = data;
	}

	@Override
	public void doSuccess(Object item) {
		final KeyedList list = (KeyedList)item;
		applyGroupData(list);
	}
	
	@Override
	public void doProgress(float progress) {
		// ignore
	}	
	
	/**
	 * The four manager fields are written before fireGroupChanged so listeners reacting to the
	 * change see the new selection; the requester's onDone comes last.
	 */
	public void applyGroupData(final KeyedList list) {
		// all group data has now been loaded, so we now show it
		loader.outer.parent.manager.currentUser = loader.outer.item;
		loader.outer.parent.manager.currentSettings = loader.group;
		loader.outer.parent.manager.currentStatus = data;
		loader.outer.parent.manager.memberships = list;
		
		// notify the selection listener
		if (loader.outer.parent.manager.userCache != null) {
			loader.outer.parent.manager.userCache.put(loader.outer.item.getKey(), loader.outer.item);
		}				
		
		// trigger change of screen
		loader.outer.parent.manager.fireGroupChanged(loader.outer.parent.context);
		loader.outer.parent.listener.onDone();
	}
	
	/**
	 * Mirrors GroupDataLoader.onError, so a failure at either stage ends the same way: the
	 * selection is cleared and the requester gets the error.
	 */
	@Override
	public void doError(TaskException error) {
		loader.outer.parent.manager.clearSelection();
		loader.outer.parent.listener.onError(error);
	}
}
