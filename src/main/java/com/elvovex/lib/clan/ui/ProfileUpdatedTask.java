/*
 * Second stage of a profile update, run once the options are stored. It reaches the editor through
 * UpdateProfileTask and EditorCommandListener, closes the updating notice, shows Profile Updated,
 * reports the change to the listener again and disables Update until the next save. On error it
 * closes the notice and shows the error.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class ProfileUpdatedTask extends ThreadedListener {
	final UpdateProfileTask owner;

	ProfileUpdatedTask(UpdateProfileTask owner) {
		this.owner = owner;
	}

	@Override
	public void doDone() {
		owner.progress.close();
		owner.owner.owner.session.getUndoManager().getNotice().show(Messages.translate("ProfileUpdated[i18n]: Profile Updated"));
		owner.owner.owner.listener.onProfileChanged(owner.profile, owner.options);
        owner.owner.owner.updateDialog.setItemState(0, ButtonState.DISABLED);
	}

	@Override
	public void doProgress(float percentage) {
	}

	@Override
	public void doError(TaskException e) {
    	owner.progress.close();
    	Ui.showError(e);
	}

}
