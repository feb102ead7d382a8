package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * The default investigation component: lists the logins of the investigated member by access
 * (matchRow) and by device (deviceList), each with the accounts found there (see ResultsBuilder).
 */
public class ClanLoginsView extends InvestigationComponent {

	/** The components the logins are loaded through. */
	Components clan;
	/** The member whose logins are investigated. */
	Member member;
	/** The member counted as the own account, whose logins are no matches; null for none. */
	Member team;
	/** Told when an account of the results is selected. */
	ComponentSelectListener listener;

	/** The root; result menus pop up over it. */
	WeightedLinearLayout headerRow = Ui.createRow(4);
	/** The logins by access. */
	WeightedLinearLayout matchRow = Ui.createColumn(2);
	/** The logins by device. */
	WeightedLinearLayout deviceList = Ui.createColumn(2);

	public ClanLoginsView() {
		this(Registry.DEFAULT);
	}

	public ClanLoginsView(Resolver resolver) {
		super(resolver);
		headerRow.append2(matchRow);
		headerRow.append2(deviceList);
	}

	@Override
	public Element getKey() {
		return headerRow;
	}

	/**
	 * Loads the member's login records (the rapport entries of the member) and lists them once
	 * they are in.
	 */
	@Override
	public void setInvestigation(Components c, Member x) {
		this.clan = c;
		this.member = x;
		matchRow.removeAll();
		deviceList.removeAll();
		if (c != null && x != null) {
			c.getConnection().getUserManager().queryTeamRequests(new ClanLoginsLoadCallback(this), 0L, Long.MAX_VALUE, x);
		}
	}

	@Override
	public void addListener(ComponentSelectListener l) {
		this.listener = l;
	}

	@Override
	public void select(Member m) {
		this.team = m;
	}

}
