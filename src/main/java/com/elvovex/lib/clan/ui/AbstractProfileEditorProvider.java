/*
 * Base binding for profile editors; the final getKey ties every subclass to
 * AbstractProfileEditor.FACTORY.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractProfileEditorProvider implements Binding {

	@Override
	public final Key getKey() {
		return AbstractProfileEditor.FACTORY;
	}
	
}
