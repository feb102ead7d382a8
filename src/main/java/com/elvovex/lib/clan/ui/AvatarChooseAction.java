/*
 * Opens the avatar generator when the avatar control reports a change, building it from the
 * generator panel bound in the owner's resolver and the connection settings.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.avatar.ui.AbstractGeneratorPanel;
import com.elvovex.lib.avatar.ui.AvatarGeneratorController;
import com.elvovex.lib.ui.widget2.ChangeListener;

class AvatarChooseAction implements ChangeListener {
	final ProfileEditorPanel owner;
	
	AvatarChooseAction(ProfileEditorPanel panel) {
		this.owner = panel;
	}

	@Override
	public void onChange() {
		// owner.account must already be set through setAccount, since it is read here.
		AvatarGeneratorController gen = new AvatarGeneratorController((AbstractGeneratorPanel)owner.resolve(AbstractGeneratorPanel.FACTORY), owner.account.getConnection().getSettings());
		gen.setListener(new AvatarSelectionHandler(this));
		gen.show();
	}
}
