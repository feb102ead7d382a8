/*
 * Binding that GroupControllerFactory creates; each bind call returns a new GroupPanel for the
 * given resolver.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class GroupControllerCreator extends SerializerHolder {
	
	final GroupControllerFactory factory;
	
	GroupControllerCreator(GroupControllerFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver factory) {
		return createController(factory);
	}
	
	/**
	 * The parameter here is the resolver, not the stored factory field.
	 */
	public GroupController createController(Resolver factory) {
		return new GroupPanel(factory);
	}
}
