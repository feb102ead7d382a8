/*
 * Abstract binding fixed to ProfileEditorBase.KEY; getKey is final, so subclasses such as
 * EditorFactory cannot change it.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/** Base binding for the key ProfileEditorBase.KEY. */
public abstract class ProfileEditorFactoryBase implements Binding {

	public ProfileEditorFactoryBase() {
	}

	@Override
	public final Key getKey() {
		return ProfileEditorBase.KEY;
	}

}
