package com.elvovex.lib.account.avatar;

import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.event.listener.Hub;
import com.elvovex.lib.mail.TopicCache;
import com.elvovex.lib.text.editor.field.TextLabel2;

/**
 * Counter beside the admin button, polled each frame: the conversations not yet handled in the
 * crew's mailbox (the reports); cleared at zero.
 */
class CalculateDefaultTask extends TextLabel2 {

	final AvatarChooser owner;

	CalculateDefaultTask(AvatarChooser owner, Hub hub) {
		super(hub);
		this.owner = owner;
	}

	@Override
	public void onFrame(Timing timing) {
		super.onFrame(timing);
		TopicCache mailbox = owner.getComponents().getConnection().getTopics().getTopic(AdminAccess.crewEnd);
		mailbox.refresh(false);
		long size = mailbox.countActive();
		if (size != 0) {
			this.setText(size);
		} else {
			this.clear();
		}
	}

}
