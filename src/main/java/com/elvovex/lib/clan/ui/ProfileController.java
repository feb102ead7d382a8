/*
 * Drives a GroupController through the delegating view. The main constructor hands the view a
 * ListenerAdapter bound to this controller, then pushes the components and member options into it.
 * The no-argument form resolves the GroupController from RESOLVER and passes nulls for both.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Allows controlling the view.
 */
public class ProfileController extends DelegatingView {

	// retain listener
	ChangeCallback listener;
	
	@Override
	public ViewHost getDelegate() {
		return getView();
	}

	public ProfileController() {
		this((GroupController)RESOLVER.resolve(GroupController.factory), null, null);
	}

	public ProfileController(GroupController view, Components components, Member options) {
		super(view);
		
		// set listener to above component listener
		view.showMembers(new ListenerAdapter(this));
		
		setUser(components);
		setOptions(options);
	}

	/**
	 * Calls the parent's getDelegate, not the override, because the override itself returns
	 * getView() and would otherwise recurse.
	 */
	public GroupController getView() {
		return (GroupController)super.getDelegate();
	}

	public void setListener(ChangeCallback listener) {
		this.listener = listener;
	}

	public void setUser(Components components) {
		getView().showDetails(components);
	}

	public void setOptions(Member options) {
		getView().showSubgroup(options);
	}
}
