package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailSettings;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.ui.Ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the loaded login records by their access (the nickname they were made under) and by
 * their device (the identity's identifier), in the order met, and hands the groups to
 * ResultsFilter.
 */
class ClanLoginsLoadCallback extends ThreadedCallback {

	final ClanLoginsView view;
	/** The own account, whose logins are no matches: the view's when the records come in. */
	Member team;

	ClanLoginsLoadCallback(ClanLoginsView view) {
		this.view = view;
	}

	@Override
	public void doSuccess(Object value) {
		team = view.team;
		KeyedList logins = (KeyedList) value;
		List entries = new ArrayList();
		List labels = new ArrayList();
		List otherEntries = new ArrayList();
		List otherLabels = new ArrayList();
		for (int i = 0; i < logins.size(); i++) {
			MailSettings login = (MailSettings) logins.get(i);
			add(entries, labels, login.getNickname(), login);
			if (login.getQuota() != null) {
				add(otherEntries, otherLabels, login.getQuota().getIdentifier(), login);
			}
		}
		new ResultsFilter(this, entries, otherEntries, labels, otherLabels).onDone();
	}

	/** Adds the login to the group of the label, opening the group when the label is new. */
	private static void add(List entries, List labels, String label, MailSettings login) {
		String key = String.valueOf(label);
		int index = labels.indexOf(key);
		if (index < 0) {
			SettableValueHolder holder = new SettableValueHolder();
			holder.value = new KeyedList(8L);
			entries.add(holder);
			labels.add(key);
			index = labels.size() - 1;
		}
		((KeyedList) ((SettableValueHolder) entries.get(index)).value).add(login);
	}

	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doError(TaskException e) {
		Ui.showError(e);
	}

}
