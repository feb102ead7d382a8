/*
 * Binding created by TextModeFactory: bind gives each resolver a new ColoredTextView, so resolving
 * TextModeView.FACTORY yields that concrete view. Its key comes fixed from ViewProvider.
 */
package com.elvovex.lib.ui.widget2;

class TextModeProvider extends ViewProvider {
	
	final TextModeFactory factory;
	TextModeProvider(TextModeFactory factory) { this.factory = factory; }
	
	@Override
	public com.elvovex.lib.delegate.ScopedResolver bind(com.elvovex.lib.delegate.Resolver resolver) { return createView(resolver); }
	public TextModeView createView(com.elvovex.lib.delegate.Resolver resolver) { return new ColoredTextView(resolver); }
}
