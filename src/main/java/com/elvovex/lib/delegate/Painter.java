/*
 * A ScopedResolver with a single abstract hook, onError, which receives the Surface that a
 * Presenter shows on.
 */
package com.elvovex.lib.delegate;

import com.elvovex.lib.common.ui.widget.Surface;

public abstract class Painter extends ScopedResolver {
	
	protected Painter(Resolver resolver) {
		super(resolver);
	}

	public abstract void onError(Surface screen);

}
