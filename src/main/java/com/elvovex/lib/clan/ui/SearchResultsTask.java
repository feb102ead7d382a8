/*
 * Receives the permissions fetched for the search hits and shows them in a results dialog. The
 * progress field started by the query is closed on both success and error. On success each hit is
 * paired by index with its permissions. The dialog is then titled, filtered by the main view and
 * filled with the panel's hint text. Finally it is wired to SearchResultsAction and opened.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.auth.key.Permissions;

class SearchResultsTask extends ThreadedCallback {

	final SearchUserResultHandler resultHandler;
	/**
	 * The account-query hits, in the same order as the members that were sent to fetchPermissions.
	 */
	final KeyedList results;
	
	SearchResultsTask(SearchUserResultHandler resultHandler, KeyedList results) {
		this.resultHandler = resultHandler;
		this.results = results;
	}
	
	@Override
	public void doSuccess(Object response) {
		showResults((Permissions[])response);		
	}
	
	@Override
	public void doProgress(float percent) {
		// ignore...
	}
	
	public void showResults(Permissions[] result) {
		// we're done with the progress status
		resultHandler.progress.close();

		// build mailaddress/permission pairs
		Pair[] mandate = new Pair[(int)results.size()];
		// Pairs by position, so hits 0, 1 and 2 go with result[0], result[1] and result[2]; result
		// must hold at least results.size() entries.
		for (int index = 0; index < results.size(); index++) {
			mandate[index] = new Pair(results.get(index), result[index]);
		}
		
		// show search results
		MandateDialog dialog = new MandateDialog((MandateDialogViewBase)resultHandler.handler.panel.resolve(MandateDialogViewBase.factory));
		dialog.setTitle(Messages.translate("SearchResults[i18n]: Search Results"));
		dialog.setFilter(resultHandler.handler.panel.user.getConnection().getMainView());
		// The text set through the panel's setHint is passed to the dialog here.
		dialog.showMandates(false, mandate, resultHandler.handler.panel.text);
		
		// register for actions
		dialog.setListener(new SearchResultsAction(this, dialog));
		
		// open
		dialog.show();
	}
		
	@Override
	public void doError(TaskException e) {
		resultHandler.progress.close();
		Ui.showError(e);
	}
}
