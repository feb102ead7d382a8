package com.elvovex.lib.delegate;

public interface Registry {

	/**
	 * One shared Resolver with no fixed base; it uses the context from AppContextHolder.
	 */
	Resolver DEFAULT = new Resolver();
	
}
