/*
 * Turns each editor change into an onSave call on the ProfileEditor's save listener, doing nothing
 * while none is set.
 */
package com.elvovex.lib.clan.ui;

class ProfileEditorListener implements ChangeListener {
	final ProfileEditor owner;
	
	ProfileEditorListener(ProfileEditor editor) {
		this.owner = editor;
	}

	@Override
	public void onChange() {
		if (owner.saveListener != null) {
			owner.saveListener.onSave();
		}
	}

}
