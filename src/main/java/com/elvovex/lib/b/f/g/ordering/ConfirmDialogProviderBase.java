/*
 * Fixes the key of every confirmation-dialog binding to ConfirmDialogBase.FACTORY; getKey is
 * final.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ConfirmDialogProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return ConfirmDialogBase.FACTORY;
	}
	
}
