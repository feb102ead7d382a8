/*
 * Dialog callback that reports a confirmed deletion to the row's listener.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.common.ui.Callback;

class DeleteDialogListener implements Callback {
	
	final DeletePostAction parent;
	
	DeleteDialogListener(DeletePostAction parent) {
		this.parent = parent;
	}
	
	@Override
	public void onSelect(int index) {
		// Index 0 is the Delete label, since DeletePostAction lists it first; other indexes and
		// cancel do nothing.
		if (index == 0) {
			parent.view.listener.onDeleteConfirmed();
		}
	}

	@Override
	public void onCancel() {
	}

}
