/*
 * Key whose binding is a new ProfileEditorProvider, which in turn builds a DefaultProfileEditor.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ProfileEditorFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public AbstractProfileEditorProvider createProvider() {
		return new ProfileEditorProvider(this);
	}
	
}
