/*
 * Builds the candidate screen: a scrollable request list above a column holding the detail view, a
 * spacer, a titled scrollable member list and an empty spacer. setCandidate hands one connection
 * to all three child views, and setSelected hands them the chosen group and swaps the member list
 * for the spacer when the group is not a clan. The candidate and selected fields are read by the
 * two listeners when a row is picked, so a profile opens with the values current at that moment.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.gui.scroll.TextBox;

public class CandidatePanel extends CandidateViewBase {
	/**
	 * Package-private so CandidateSelectListener and CandidateRequestListener can read it at pick
	 * time; null until setCandidate runs.
	 */
	Components candidate;
	Member selected;
	private WeightedLinearLayout layout = Ui.createColumn(3);
	private RequestListView requestList = new RequestListView((UserListBase)resolve(UserListBase.factory));
	private SearchUser detail;
	private MemberListController memberList;
	private Element requestsPanel;
	private Element emptyPanel;

	public CandidatePanel() {
		super(Registry.DEFAULT);
		
		// Picks in the request list reach CandidateSelectListener through RequestListView's
		// forwarder, which drops them while no listener is set.
		requestList.setListener(new CandidateSelectListener(this));
		layout.addExpanding(new ScrollBar(getContext().getDecoder(), requestList));

		// create detail panel.
		detail = new SearchUser((SearchUserBase)resolve(SearchUserBase.FACTORY));
		
		// create list wrapper.
		memberList = new MemberListController((UserListModel)resolve(UserListModel.PROVIDER));
		// Picks in the member list open a profile through CandidateRequestListener.
		memberList.setListener(new CandidateRequestListener(this));
		requestsPanel = new TextBox(Messages.translate("CandidateRequests[i18n]: Candidate Requests"), new ScrollBar(getContext().getDecoder(), memberList));
		// Zero-size placeholder that takes the member list's slot when the selected group is not a
		// clan.
		emptyPanel = Ui.createSpacer(0);
		
		layout.addExpanding(
				Ui.createSpannedVertical("..--", new IconBox(getContext().getBrushes(), detail), 
				Ui.createVerticalSpacer(10), 
				requestsPanel, emptyPanel));
	}

	@Override
	public Element getKey() {
		return layout;
	}

	@Override
	public void setCandidate(Components candidate) {
		this.candidate = candidate;
		requestList.setConnection(candidate);
		memberList.setConnection(candidate);
		detail.setUser(candidate);
	}

	@Override
	public void setSelected(Member selected) {
		// remember.
		this.selected = selected;

		// update UI.
		if (selected != null) {
			requestList.setGroup(selected);
			memberList.setKey(selected);
			// Clan groups show the member list and remove the spacer; any other type gets the
			// reverse, so after a non-null selection exactly one of the two is shown.
			if (selected.getType() == UserType.CLAN) {
				requestsPanel.setVisibility(Visibility.VISIBLE);
				emptyPanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			else {
				requestsPanel.setVisibility(Visibility.INVISIBLE_GONE);
				emptyPanel.setVisibility(Visibility.VISIBLE);				
			}
			detail.setSearchTarget(selected);
		}
		else {
			// A null selection clears the child views but leaves the two panels' visibility as the
			// last selection set it.
			requestList.setGroup((Member)null);
			memberList.setKey((Member)null);
			detail.setSearchTarget((Member)null);
		}
	}
}
