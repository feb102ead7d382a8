package com.elvovex.lib.account.avatar;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.event.listener.Hub;
import com.elvovex.lib.mail.TopicCache;
import com.elvovex.lib.text.editor.field.TextLabel2;

/**
 * Counter beside the clan button, polled each frame: the unread messages in the mailbox of the
 * account logged in; cleared at zero or without a login.
 */
class CalculateTotalTask extends TextLabel2 {

	final AvatarChooser owner;

	CalculateTotalTask(AvatarChooser owner, Hub hub) {
		super(hub);
		this.owner = owner;
	}

	@Override
	public void onFrame(Timing timing) {
		super.onFrame(timing);
		Member account = owner.getComponents().getConnection().getUserManager().getAccount();
		long size = 0;
		if (account != null) {
			TopicCache mailbox = owner.getComponents().getConnection().getTopics().getTopic(account);
			mailbox.refresh(false);
			size = mailbox.totalSize();
		}
		if (size != 0) {
			this.setText(size);
		} else {
			this.clear();
		}
	}

}
