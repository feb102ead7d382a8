/*
 * Runs once the login entry lists are loaded, trims them and requests the users that
 * ResultsBuilder needs to draw them. It walks two lists of value holders, each holding a KeyedList
 * of MailSettings, and gathers accounts other than owner.team into one deduplicated key list. A
 * list with no qualifying account is cleared so that it renders as no matches. The key list then
 * goes to the cached user lookup, whose result arrives in a new ResultsBuilder that reads this
 * object's lists.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.account.access.MailSettings;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import java.util.List;

class ResultsFilter extends ThreadedListener {

	final ClanLoginsLoadCallback owner;
	final List entries;
	final List otherEntries;
	final List labels;
	final List otherLabels;
	
	ResultsFilter(ClanLoginsLoadCallback owner, List entries, List otherEntries, List labels, List otherLabels) {
		this.owner = owner;
		this.entries = entries;
		this.otherEntries = otherEntries;
		this.labels = labels;
		this.otherLabels = otherLabels;
	}

	@Override
	public void doProgress(float progress) {
	}
	
	@Override
	public void doDone() {
		// One key list spans both loops, so an account found in both sections is requested once.
		KeyList log = new KeyList(32L);

		// add entries with any matches:
		for (int i = 0; i < entries.size(); i++) {
			SettableValueHolder holder = (SettableValueHolder) entries.get(i);
			// match turns true on the first account that is not the owner's team; for example,
			// [team, A, A] adds A once and keeps all three entries, while [team] is cleared.
			boolean match = false;
			for (int j = 0; j < ((KeyedList) holder.value).size(); j++) {
				// build list of tentative matches to load members
				if (!((MailSettings) ((KeyedList) holder.value).get(j)).getAccount().equals(owner.team)) {
                    if (!log.contains(((MailSettings) ((KeyedList) holder.value).get(j)).getAccount())) {
                        log.add(((MailSettings) ((KeyedList) holder.value).get(j)).getAccount());
                    }
					match = true;
				}
			}
			// Only a list's emptiness changes here; a list with a match also keeps its team
			// entries, which render as self.
			if (!match) {
				((KeyedList) holder.value).clear();
			}
		}
		
		// add entries with any matches:
		for (int i = 0; i < otherEntries.size(); i++) {
			SettableValueHolder holder = (SettableValueHolder) otherEntries.get(i);
			boolean match = false;
			for (int j = 0; j < ((KeyedList) holder.value).size(); j++) {
				// build list of tentative matches to load members
                if (!((MailSettings) ((KeyedList) holder.value).get(j)).getAccount().equals(owner.team) && ((MailSettings) ((KeyedList) holder.value).get(j)).getQuota().isActive()) {
                    if (!log.contains(((MailSettings) ((KeyedList) holder.value).get(j)).getAccount())) {
                        log.add(((MailSettings) ((KeyedList) holder.value).get(j)).getAccount());
                    }
                    match = true;
                }
			}
			if (!match) {
				((KeyedList) holder.value).clear();
			}
		}
		
		// load results:
		owner.view.clan.getConnection().getAccounts().getUsersCached(new ResultsBuilder(this), log);
	}
	
	@Override
	public void doError(TaskException e) {
		Ui.showError(e);
	}
}
