/*
 * Profile button listener for the group panel: it opens the profile editor with the panel's
 * session and title selections, and ProfileSaveCallback writes the saved result back.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class EditProfileAction extends ButtonAdapter2 {

	final GroupPanel owner;
	
	EditProfileAction(GroupPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		// open the profile dialog
        ProfileEditorDialog.show(new ProfileSaveCallback(this), owner.session, owner.titleLabel.getSelection(), owner.titleLabel.getRangeSelection());
	}
	
}
