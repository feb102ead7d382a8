/*
 * Builds and drives a TeamLoader view. Every constructor ends in the four-argument one, which
 * registers a ProfilePresenterListener as the ready listener, loads the components and user, then
 * shows the account. A missing loader is resolved through DelegatingView.RESOLVER, and other
 * missing arguments become null. The static helpers construct the presenter and call show();
 * create takes the user from the connection session's identity. setListener stores the
 * DoneListener that the ready callback later notifies, so it can be set after construction.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

/**
 * Allows controlling the view.
 */
public class ProfilePresenter extends Presenter {

	// retain listener
	DoneListener listener;
	
	@Override
	public Painter getRegistry() {
		return getView();
	}

	public ProfilePresenter() {
		this((TeamLoader)DelegatingView.RESOLVER.resolve(TeamLoader.FACTORY));
	}

	public ProfilePresenter(Components components, Member user, Member account) {
		this((TeamLoader)DelegatingView.RESOLVER.resolve(TeamLoader.FACTORY), components, user, account);
	}

	public ProfilePresenter(TeamLoader menu) {
		this(menu, null, null, null);
	}

	public ProfilePresenter(TeamLoader loader, Components components, Member user, Member account) {
		super(loader);
		
		// set listener to above component listener
		loader.setReadyListener(new ProfilePresenterListener(this));
		
		// perform actual loading
		setUser(components, user);
		
		setAccount(account);
	}

	public static ProfilePresenter create(Components components, Member account) {
		return createAndShow(components, components.getConnection().getSession().getIdentity(), account);
	}
	
	public static ProfilePresenter createAndShow(Components components, Member user, Member account) {
		ProfilePresenter presenter = new ProfilePresenter(components, user, account);
		
		// make the panel visible
		presenter.show();
		
		return presenter;
	}
	
	/**
	 * Uses the parent's getRegistry, since the getRegistry override returns getView() and calling
	 * it here would recurse.
	 */
	public TeamLoader getView() {
		return (TeamLoader)super.getRegistry();
	}

	public void setListener(DoneListener listener) {
		this.listener = listener;
	}

	public void setUser(Components components, Member user) {
		getView().load(components, user);
	}

	public void setAccount(Member account) {
		getView().show(account);
	}
}
