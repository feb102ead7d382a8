package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Presenter for clan selection and creation; views find the implementation through factory.
 */
public abstract class ClanPresenter extends ViewHost {

	/**
	 * The key for the factory of this presenter.
	 */
	public static final Key factory = new ClanPresenterFactory();

	protected ClanPresenter(Resolver resolver) {
		super(resolver);
	}

	/**
	 * Sets the listener told once the user is done, e.g. after creating a clan.
	 */
	public abstract void showAccount(FinishListener listener);

	/**
	 * Sets the user whose clan association is managed.
	 */
	public abstract void showClan(Components user);

	/**
	 * Shows the pending join requests of the given user type.
	 */
	public abstract void showJoinRequests(UserType userType);

}
