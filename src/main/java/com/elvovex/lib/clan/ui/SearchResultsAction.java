/*
 * Handles actions from the search-results dialog. A selection goes to the search panel's select
 * listener and refresh is ignored. Editing opens the member's profile and reloads the dialog once
 * that profile is dismissed.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class SearchResultsAction implements MandateDialogListener {

	final SearchResultsTask task;
	final MandateDialog dialog;
	
	SearchResultsAction(SearchResultsTask task, MandateDialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}
	
	/**
	 * panel.selectListener is read when the event arrives and is not null-checked, so it must be
	 * set before a result is selected.
	 */
	@Override
	public void onSelect(Member user) {
		// let the caller know...
		task.resultHandler.handler.panel.selectListener.onSelect(user, dialog);
	}
	
	@Override
	public void onRefresh() {
		// ignore...
	}
	
	/**
	 * Uses the panel's user and search target as the profile context.
	 */
	@Override
	public void onEdit(Member user) {
		// show the given user
		ProfilePresenter.createAndShow(task.resultHandler.handler.panel.user, task.resultHandler.handler.panel.target, user).setListener(new SearchResultsDismissAction(this));
	}
}
