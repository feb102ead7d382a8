/*
 * Key behind ReleaseEditorBase.provider; each createBinding call returns a new
 * ReleaseEditorProvider that keeps this key.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ReleaseEditorBaseProvider extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public ReleaseEditorProviderBase createProvider() {
		return new ReleaseEditorProvider(this);
	}
	
}
