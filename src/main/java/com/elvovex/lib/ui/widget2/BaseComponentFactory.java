/*
 * Base binding whose final getKey ties every subclass to AbstractSpinner.PROVIDER.
 */
package com.elvovex.lib.ui.widget2;

public abstract class BaseComponentFactory implements com.elvovex.lib.delegate.Binding {
	
	@Override
	public final com.elvovex.lib.delegate.Key getKey() { return AbstractSpinner.PROVIDER; }

}
