package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Clan administration view: shows the wall and profile of a clan and reports changes to an
 * optional listener.
 */
public class ClanController extends DelegatingView {

	// retain listener
	Updatable listener;

	public ClanController() {
		this((ProfileEditorScreen) RESOLVER.resolve(ProfileEditorScreen.KEY));
	}

	public ClanController(ProfileEditorScreen view) {
		super(view);

		// forwards the panel's actions to whatever listener is set
		view.setCallback(new ActionForwarder(this));
	}

	@Override
	public ViewHost getDelegate() {
		return getView();
	}

	public ProfileEditorScreen getView() {
		return (ProfileEditorScreen) super.getDelegate();
	}

	public void setListener(Updatable listener) {
		this.listener = listener;
	}

	/**
	 * Sets the components of the user the clan is shown for.
	 */
	public void showClan(Components user) {
		getView().setComponents(user);
	}

	/**
	 * Shows the given clan; anything else leaves the panel empty.
	 */
	public void showTeam(Member clan) {
		getView().setMember(clan);
	}

}
