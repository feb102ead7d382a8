package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.ui.Ui;

/**
 * Shows the result of loading the user's pending clan requests: the retract panel with the
 * requested clan when there is one, the join panel otherwise.
 */
class LoadJoinRequests extends ThreadedCallback {

	final ClanPanel owner;

	LoadJoinRequests(ClanPanel owner) {
		this.owner = owner;
	}

	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doSuccess(Object value) {
		KeyedList requests = (KeyedList) value;
		owner.status.setVisibility(Visibility.INVISIBLE_GONE);
		if (requests != null && requests.size() > 0) {
			// a pending request: only it can be retracted, no other clan joined
			owner.memberView.setSelection((MailAddress) requests.get(0), null, null);
			owner.retractPanel.setVisibility(Visibility.VISIBLE);
			owner.joinPanel.setVisibility(Visibility.INVISIBLE_GONE);
		} else {
			owner.memberView.setSelection(null, null, null);
			owner.retractPanel.setVisibility(Visibility.INVISIBLE_GONE);
			owner.joinPanel.setVisibility(Visibility.VISIBLE);
		}
	}

	@Override
	public void doError(TaskException exception) {
		// the status label stays, as neither panel can be offered
		Ui.showError(exception);
	}

}
