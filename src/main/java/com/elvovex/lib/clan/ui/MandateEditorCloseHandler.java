/*
 * When the profile editor reports done, reloads the dialog that opened it.
 */
package com.elvovex.lib.clan.ui;

class MandateEditorCloseHandler implements DoneListener {

	final MandateDialogActions owner;
	
	MandateEditorCloseHandler(MandateDialogActions outer) {
		this.owner = outer;
	}

	@Override
	public void onDone() {
		owner.view.reload();
	}
	
	
}
