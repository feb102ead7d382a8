/*
 * Abstract binding fixed to the AccountPanelBase.factory key; getKey is final, so subclasses
 * cannot register under another key.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/** Base binding for the key AccountPanelBase.factory. */
public abstract class EditorFactoryBase implements Binding {

	public EditorFactoryBase() {
	}

	@Override
	public final Key getKey() {
		return AccountPanelBase.factory;
	}

}
