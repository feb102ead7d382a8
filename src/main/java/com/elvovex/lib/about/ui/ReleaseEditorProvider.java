/*
 * Binding for the release editor key; each bind call constructs a new ReleaseEditor with the given
 * resolver and returns it as the scoped resolver.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ReleaseEditorProvider extends ReleaseEditorProviderBase {

	final ReleaseEditorBaseProvider view;
	
	ReleaseEditorProvider(ReleaseEditorBaseProvider view) {
		this.view = view;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}
	
	public ReleaseEditorBase createView(Resolver resolver) {
		return new ReleaseEditor(resolver);
	}

}
