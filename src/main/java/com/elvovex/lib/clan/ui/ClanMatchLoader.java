/*
 * Checks a clan name before creation: load queries up to 50 clan accounts labelled with the name,
 * sorted by time, while a searching field is shown, and this loader closes that field on success
 * or error and then reports the name as taken or calls onComplete on the action.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.account.message.AccountData;
import com.elvovex.lib.account.message.SortOrder;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

/**
 * Looks up the clans whose names match the one about to be created; creation goes on only when
 * no clan holds that name already.
 */
final class ClanMatchLoader extends ThreadedCallback {

	final ClanNameConfirmAction action;
	final TextField progress;

	ClanMatchLoader(ClanNameConfirmAction action, TextField progress) {
		this.action = action;
		this.progress = progress;
	}

	static void load(ClanNameConfirmAction action, Components user) {
		TextField progress = TextField.create(Messages.translate("searching[i18n]: searching") + "...");
		AccountData query = AccountData.create();
		query.setOptions(UserType.CLAN);
		query.setLabel(action.clanName);
		query.setSortOrder(SortOrder.TIME);
		query.setActive(false);
		// Only the first 50 matches come back and are compared in doSuccess.
		user.getConnection().getMainView().queryAccounts(new ClanMatchLoader(action, progress), 0L, 50L, query);
	}

	@Override
	public void doSuccess(Object response) {
		progress.close();
		KeyedList matches = (KeyedList) response;
		for (int i = 0; i < matches.size(); i++) {
			// Case is ignored, so an existing clan named Wolves blocks the name wolves.
			if (action.clanName.equalsIgnoreCase(((MailAddress) matches.get(i)).getAddress())) {
				Ui.showMessage(Messages.translate("ClanNameTakenETC[i18n]: A clan with this name exists already. Please choose another name."));
				return;
			}
		}
		// Reached only when no returned address equals the name.
		action.onComplete();
	}

	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doError(TaskException e) {
		// The searching field is closed on failure as well.
		progress.close();
		Ui.showError(e);
	}

}
