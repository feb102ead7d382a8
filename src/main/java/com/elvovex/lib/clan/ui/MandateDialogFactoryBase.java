/*
 * Abstract Binding with a final getKey, so every subclass is registered under that one key and
 * supplies only the binding logic.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Pins subclasses to ProfileEditorScreen.KEY.
 */
public abstract class MandateDialogFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		return ProfileEditorScreen.KEY;
	}
	
	
}
