package com.elvovex.lib.markup.style;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/** 
 * Global/service-specific style for a markup element(s) (viewable markup).
 */
public abstract class MarkupStyleBase extends ViewHost {

	/**
	 * Single shared key; MarkupStyleProviderBase.getKey returns it, so every provider binds to
	 * this same key.
	 */
	public static final Key DEFAULT = new MarkupStyleFactory();

	/** Same key as DEFAULT. */
	public static final Key FACTORY = DEFAULT;
	
	protected MarkupStyleBase(Resolver base) {
		super(base);
	}

}
