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

	/** Same as resolve. */
	public final ScopedResolver lookup(Key key) {
		return resolve(key);
	}

	/** Same as resolve. */
	public final ScopedResolver create(Key key) {
		return resolve(key);
	}

	/**
	 * The skin, style, theme, UI, factory and resolver context that the views of a scope build
	 * their parts with are all the base context of the owning Resolver; these names hand out
	 * getBase().
	 */
	public final AppContext getResolver() {
		return getBase();
	}

	public final AppContext getContext() {
		return getBase();
	}

	public final AppContext getSkin() {
		return getBase();
	}

	public final AppContext getAppContext() {
		return getBase();
	}

	public final AppContext getStyle() {
		return getBase();
	}

	public final AppContext getStyles() {
		return getBase();
	}

	public final AppContext getUi() {
		return getBase();
	}

	public final AppContext getTheme() {
		return getBase();
	}

	public final AppContext getFactory() {
		return getBase();
	}

	public final AppContext style() {
		return getBase();
	}

	public final AppContext getDesktop() {
		return getBase();
	}

	public final AppContext getEnvironment() {
		return getBase();
	}

	public final AppContext getHostWindow() {
		return getBase();
	}

	/** Same as getBase. */
	public final AppContext getParser() {
		return getBase();
	}

	/** Same as getBase. */
	public final AppContext getSpecParser() {
		return getBase();
	}

	/** Same as getBase. */
	public final AppContext getHost() {
		return getBase();
	}

}
