/*
 * Turns keys into ScopedResolvers through a cache of Bindings. It creates a binding from the key
 * on first use and binds it to this resolver on every lookup.
 */
package com.elvovex.lib.delegate;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import java.util.HashMap;
import java.util.Map;

public final class Resolver {

	/**
	 * Raw map from key to Binding; register replaces any earlier binding for the same key, even
	 * one that resolve created.
	 */
	private Map cache = new HashMap(64);
	private AppContext base;

	public Resolver(AppContext base) {
		super();
		this.base = base;
	}
	
	public Resolver() {
		this(null);
	}
	
	public final AppContext getBase() {
		// With no base context given, it falls back to the holder's current context, checked again
		// on each call.
		return base != null ? base : AppContextHolder.getContext();
	}

	public final ScopedResolver resolve(Key key) {
		Binding binding = (Binding)cache.get(key);
		if (binding == null) {
			binding = key.createBinding();
			cache.put(key, binding);
		}
		
		// Only the binding is cached; bind is called again on every resolve.
		return binding.bind(this);
	}

	/**
	 * Another name for resolve(key), used where a view is created from its key.
	 */
	public final ScopedResolver create(Key key) {
		return resolve(key);
	}

	/** Same as resolve. */
	public final ScopedResolver get(Key key) {
		return resolve(key);
	}

	/** Same as resolve. */
	public final ScopedResolver provide(Key key) {
		return resolve(key);
	}

	public final void register(Binding binding) {
		cache.put(binding.getKey(), binding);
	}

}
