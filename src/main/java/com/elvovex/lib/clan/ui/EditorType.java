/*
 * Key for the profile editor whose binding is an EditorFactory that builds ProfileEditorPanel
 * instances.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class EditorType extends Key {

	@Override
	public Binding createBinding() {
		return getBuilder();
	}
	
	public ProfileEditorFactoryBase getBuilder() {
		return new EditorFactory(this);
	}

}
