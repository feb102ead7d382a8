/*
 * Row-select handler attached to each ResultPanel: it opens a ProfilePresenter for the chosen
 * Member, using the current settings from SettingsHolder.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.ProfilePresenter;

class ResultSelectListener implements RowSelectionListener {

	final SearchResultsView owner;
	
	ResultSelectListener(SearchResultsView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(Member result) {
		ProfilePresenter.create(SettingsHolder.getCurrent(), result);
	}
	
}
