/*
 * Abstract revisions page whose one static key is handed to the registry to obtain a concrete page
 * instance.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class RevisionsPageBase extends ViewHost {
	
	public static final Key provider = new RevisionsProvider();
	
	protected RevisionsPageBase(Resolver resolver) {
		super(resolver);
	}
	
}
