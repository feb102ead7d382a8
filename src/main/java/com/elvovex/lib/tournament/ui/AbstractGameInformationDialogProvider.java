/*
 * Base provider binding that ties every subclass, through the final getKey, to the dialog's shared
 * factory key.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractGameInformationDialogProvider implements Binding {

	@Override
	public final Key getKey() {
		return AbstractGameInformationDialog.factory;
	}	
}
