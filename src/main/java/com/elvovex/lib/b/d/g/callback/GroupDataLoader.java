/*
 * Middle step of the group selection chain: takes the loaded account details and asks the
 * manager's node store for the current user's memberships, handing both to a GroupDataApplier,
 * which finishes the selection.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.MailBox;

class GroupDataLoader implements Callback {
	
	final ItemStoreResultCallback outer;
	final MailBox group;
	
	GroupDataLoader(ItemStoreResultCallback outer, MailBox group) {
		this.outer = outer;
		this.group = group;
	}

	@Override
	public void onSuccess(Object item) {
		final AccountDetails data = (AccountDetails)item;
		onGroupLoaded(data);
	}
	
	@Override
	public void onProgress(float progress) {
		// ignore
	}	
	
	/**
	 * The range 0 to Long.MAX_VALUE asks for every entry; the details are not stored here but
	 * carried along in the applier.
	 */
	public void onGroupLoaded(final AccountDetails data) {
		// then load the node list for this group
		outer.parent.manager.nodeStore.load(
				new GroupDataApplier(this, data),
				0L,
				Long.MAX_VALUE,
				outer.parent.manager.getUser(),
				true);
	}
	
	@Override
	public void onError(TaskException error) {
		outer.parent.manager.clearSelection();
		outer.parent.listener.onError(error);
	}
}
