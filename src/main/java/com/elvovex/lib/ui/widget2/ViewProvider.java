/*
 * Base binding whose final getKey ties every subclass to TextModeView.FACTORY.
 */
package com.elvovex.lib.ui.widget2;

public abstract class ViewProvider implements com.elvovex.lib.delegate.Binding {

	@Override
	public final com.elvovex.lib.delegate.Key getKey() { return TextModeView.FACTORY; }

}
