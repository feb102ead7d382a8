/*
 * Confirms a deletion: picking the first dialog option, Delete, reports the row's home account to
 * the row listener.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.common.ui.Callback;

class DeleteConfirmListener implements Callback {

	final DeleteMessageAction action;
	
	DeleteConfirmListener(DeleteMessageAction action) {
		this.action = action;
	}
	
	@Override
	public void onSelect(int index) {
		if (index == 0) {
			action.owner.listener.onMessage(action.owner.current.getHomeAccount());
		}
	}
	
	@Override
	public void onCancel() {
		//nothing to do
	}

}
