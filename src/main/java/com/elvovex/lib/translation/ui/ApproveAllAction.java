/*
 * Listener for one user/locale group's "Approve ALL" button on ManageSubmissions. On click it
 * narrows the shared submission list to entries whose pending user and locale match this group. It
 * then opens a progress field and passes the matches to the store's deleteEntries task, with an
 * AcceptCallback that later redraws the page. AcceptCallback reads this action's owner, store and
 * cache fields back through its reference to the action.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.properties.ObjectUtil;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.domain.cache.DomainCache;

import java.util.ArrayList;
import java.util.List;

class ApproveAllAction extends ButtonAdapter2 {

	final ManageSubmissions owner;
	final List submissions;
	final Member key;
	final LocaleSettings language;
	final DomainCache store;
	final KeyedList cache;
	
	ApproveAllAction(ManageSubmissions owner, List submissions, Member key, LocaleSettings language, DomainCache store, KeyedList cache) {
		this.owner = owner;
		this.submissions = submissions;
		this.key = key;
		this.language = language;
		this.store = store;
		this.cache = cache;
	}
	
	@Override
	public void onClick() {
		// get all submissions of this user and locale...
		List list = new ArrayList(submissions.size());
		for (int i = 0; i < submissions.size(); i++) {
			LocalizedValue entry = (LocalizedValue)submissions.get(i);
			// The list holds the entries of every group on the page. Both the user and the locale
			// must match, or other groups' submissions would join the task.
			if (ObjectUtil.equal(key, entry.getPendUser())
					&& (language.equals(entry.getLocale()))) {
				list.add(entry);
			}
		}

		// show a progress window with progress field...
		TextField progress = TextField.create(Messages.translate("accepting[i18n]: accepting") + "...");

		// attempt to perform accept translations task and register callback for call on task complete...
		store.deleteEntries(new AcceptCallback(this,progress), (LocalizedValue[])list.toArray(new LocalizedValue[list.size()]));
	}
		
}
