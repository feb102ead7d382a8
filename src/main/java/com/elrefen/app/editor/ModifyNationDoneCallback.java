/*
 * Refreshes the owning dialog's nations list after an existing nation's edits have been applied.
 */
package com.elrefen.app.editor;

class ModifyNationDoneCallback implements DoneCallback {

	final ModifyNationAction action;
	
	ModifyNationDoneCallback(ModifyNationAction action) {
		this.action = action;
	}
	
	@Override
	public void onDone() {
		action.owner.refreshList();
	}

}
