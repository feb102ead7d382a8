/*
 * Registry key for TextModeView whose binding is a TextModeProvider, which builds ColoredTextView
 * instances.
 */
package com.elvovex.lib.ui.widget2;

final class TextModeFactory extends com.elvovex.lib.delegate.Key {

	@Override
	public com.elvovex.lib.delegate.Binding createBinding() { return createProvider(); }
	
	public ViewProvider createProvider() { return new TextModeProvider(this); }
}
