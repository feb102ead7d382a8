package com.elvovex.lib.delegate;

public interface Registry {

	/**
	 * One shared Resolver with no fixed base; it uses the context from AppContextHolder.
	 */
	Resolver DEFAULT = new Resolver();
	
	/**
	 * The same shared Resolver under the names its users know it by.
	 */
	Resolver RESOLVER = DEFAULT;
	Resolver REGISTRY = DEFAULT;
	Resolver resolver = DEFAULT;
	Resolver registry = DEFAULT;
	Resolver injector = DEFAULT;
	Resolver SCOPE = DEFAULT;
	Resolver VIEWS = DEFAULT;
	Resolver factory = DEFAULT;
	Resolver defaultResolver = DEFAULT;
	
}
