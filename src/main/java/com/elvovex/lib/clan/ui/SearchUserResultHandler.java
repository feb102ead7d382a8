/*
 * First stage of handling the account search result. An empty list closes the progress field and
 * shows a dialog noting that wildcards are allowed. Otherwise the member of each address is
 * collected and permissions for them are requested. SearchResultsTask then takes over the progress
 * field and the original list. Errors close the progress field and show the exception.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;

class SearchUserResultHandler extends ThreadedCallback {
	
	final SearchUserQueryHandler handler;
	final TextField progress;
	
	SearchUserResultHandler(SearchUserQueryHandler handler, TextField progress) {
		this.handler = handler;
		this.progress = progress;
	}

	@Override
	public void doSuccess(Object response) {
		handleResults((KeyedList)response);
	}
	
	@Override
	public void doProgress(float percent) {
		// ignore...
	}
	
	// fetch permissions for each result
	public void handleResults(KeyedList results) {
		// handle results...
		if (results.size() == 0L) {
			progress.close();		
			Ui.showDialog(MessageType.FAILURE, Messages.translate("NoResults[i18n]: No Results"), Messages.translate("NoResultsForSearchUseWildcardsETC[i18n]: No results found. Please note that you can use '*' or '?' as wildcards while searching."));
		} else {
			// fetch permissions from server...
			Member[] user = new Member[(int)results.size()];
			for (int index = 0; index < results.size(); index++) {
				user[index] = ((MailAddress)results.get(index)).getUser();
			}
			// The progress field stays open here; SearchResultsTask closes it when the permissions
			// arrive or fail.
			handler.panel.user.getConnection().getMainView().fetchPermissions(new SearchResultsTask(this, results), user);
		}
	}
	
	@Override
	public void doError(TaskException e) {
		progress.close();		
		Ui.showError(e);
	}
}
