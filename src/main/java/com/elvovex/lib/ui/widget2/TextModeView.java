package com.elvovex.lib.ui.widget2;

public abstract class TextModeView extends com.elvovex.lib.delegate.ViewHost {
	
	/**
	 * Shared key; it resolves to the view created by TextModeProvider, a ColoredTextView.
	 */
	public static final com.elvovex.lib.delegate.Key FACTORY = new TextModeFactory();
	protected TextModeView(com.elvovex.lib.delegate.Resolver resolver) { super(resolver); }

	/**
	 * Sets the type/mode of this component.
	 */
	public abstract void setMode(ColorMode mode);
	
	/**
	 * Sets the text for this component.
	 */
	public abstract void setText(CharSequence text);

}
