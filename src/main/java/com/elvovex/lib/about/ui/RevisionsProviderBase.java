package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Base binding for the revisions page.
 */
public abstract class RevisionsProviderBase implements Binding {
	
	/**
	 * Final so all revisions bindings share the single revisions page key.
	 */
	@Override
	public final Key getKey() {
		return RevisionsPageBase.provider;
	}
	
}
