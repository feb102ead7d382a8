package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Lists the logins of a member that match logins of other accounts.
 */
public class ClanLoginsController extends DelegatingView {

	public ClanLoginsController() {
		this((InvestigationComponent) RESOLVER.resolve(InvestigationComponent.factory));
	}

	public ClanLoginsController(InvestigationComponent component) {
		super(component);
	}

	@Override
	public ViewHost getDelegate() {
		return getComponent();
	}

	public InvestigationComponent getComponent() {
		return (InvestigationComponent) super.getDelegate();
	}

	public void addListener(ComponentSelectListener listener) {
		getComponent().addListener(listener);
	}

	/**
	 * Sets the components to load through and the member whose logins are investigated.
	 */
	public void showClan(Components components, Member member) {
		getComponent().setInvestigation(components, member);
	}

	/**
	 * Sets the member counted as the own account, so its logins are no matches; null for none.
	 */
	public void showTeam(Member member) {
		getComponent().select(member);
	}

}
