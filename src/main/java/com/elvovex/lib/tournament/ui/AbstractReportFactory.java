/*
 * Binding base whose key is fixed to WorldAction.factory, so subclasses only supply bind.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractReportFactory implements Binding {

	@Override
	public final Key getKey() {
		return WorldAction.factory;
	}

}
