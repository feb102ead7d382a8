package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Base class for factories creating a view object.
 */
public abstract class PasswordAccessFactoryBase implements Binding {

	/**
	 * Final, so every subclass registers under AbstractReportWindow.TYPE whatever key built it.
	 */
	@Override
	public final Key getKey() {
		return AbstractReportWindow.TYPE;
	}	
}
