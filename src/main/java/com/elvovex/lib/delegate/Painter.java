package com.elvovex.lib.delegate;

import com.elvovex.lib.a.b.a.DocumentSource;

/**
 * A resolver scope that gets the screen when a presenter updates.
 */
public abstract class Painter extends ScopedResolver {
	
	protected Painter(Resolver resolver) {
		super(resolver);
	}

	public abstract void onError(DocumentSource screen);

}
