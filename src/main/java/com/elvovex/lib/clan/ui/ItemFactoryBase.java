/*
 * Base for bindings registered under the MandateDialogViewBase factory key; subclasses supply
 * bind.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ItemFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		return MandateDialogViewBase.factory;
	}

}
