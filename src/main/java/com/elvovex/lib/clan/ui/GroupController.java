package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;

/**
 * Controller for group display.
 */
public abstract class GroupController extends ViewHost {
	
	/** Factory key that creates the group controller. */
	public static final Key factory = new GroupControllerFactory();

	/**
	 * Subclasses get their bindings through the resolver passed in by GroupControllerCreator.
	 */
	protected GroupController(Resolver resolver) {
		super(resolver);
	}

	/**
	 * Makes sure the group details are shown.
	 */
	public abstract void showDetails(Components text);
	
	/**
	 * The members view is delivered through a callback rather than returned directly.
	 */
	public abstract void showMembers(Callback members);
	
	public abstract void showSubgroup(Member group);
}
