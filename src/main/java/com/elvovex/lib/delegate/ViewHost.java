package com.elvovex.lib.delegate;

import com.elvovex.lib.gui.component.Element;

/**
 * A resolver scope that stands for one view element.
 */
public abstract class ViewHost extends ScopedResolver {

	protected ViewHost(Resolver resolver) {
		super(resolver);
	}

	
	/**
	 * The view element that this ViewHost represents.
	 */
	public abstract Element getKey();

}
