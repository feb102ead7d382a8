package com.elvovex.lib.delegate;

import com.elvovex.lib.demo.AppContext;

/**
 * Passes base lookups and resolution on to the owning Resolver, so every scope from one Resolver
 * shares its cache.
 */
public abstract class ScopedResolver {

	private Resolver resolver;

	protected ScopedResolver(Resolver resolver) {
		super();
		this.resolver = resolver;
	}


	public final AppContext getBase() {
		return resolver.getBase();
	}

	public final ScopedResolver resolve(Key key) {
		return resolver.resolve(key);
	}

}
