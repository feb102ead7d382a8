/*
 * Refreshes the owning action's nations list once a new nation has been applied.
 */
package com.elrefen.app.editor;

class AddNationDoneCallback implements DoneCallback {

	final AddNationAction action;
	
	AddNationDoneCallback(AddNationAction action) {
		this.action = action;
	}
	
	@Override
	public void onDone() {
		action.owner.refreshList();
	}

}
