/*
 * Abstract editor type registered under FACTORY, whose binding creates BundleIdOptions editors
 * through BundleIdOptionsProvider.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class EditorBase extends Painter {

	public static final Key FACTORY = new BundleIdOptionsKey();
	
	protected EditorBase(Resolver registry) {
		super(registry);
	}
	
}
