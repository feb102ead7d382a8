package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.AccountRelation;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.ui.Ui;

/**
 * Shows the user's pending clan requests: first the requests are loaded, then the address of the
 * requested clan. The retract panel shows that clan; without a request the join panel is shown.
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
		KeyedList results = (KeyedList) value;
		if (results.size() > 0 && results.get(0) instanceof AccountRelation) {
			// a pending request: load the address of the clan on its other side
			AccountRelation request = (AccountRelation) results.get(0);
			Member own = owner.user.getConnection().getClanService().getMember();
			KeyList clans = new KeyList(1L);
			clans.add(own.equals(request.getFirst()) ? request.getSecond() : request.getFirst());
			owner.user.getConnection().getAccounts().getUsersCached(this, clans);
			return;
		}

		owner.status.setVisibility(Visibility.INVISIBLE_GONE);
		if (results.size() > 0) {
			// only the pending request can be retracted, no other clan joined
			owner.memberView.setSelection((MailAddress) results.get(0), null, null);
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
