/*
 * Presents a TextComponent as a view and sends text to it; the constructors that take no component
 * resolve one from DEFAULT using TextComponent.type.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Presents a text label.
 */
public class Label extends DelegatingView {

	public Label() {
		this((TextComponent)DEFAULT.resolve(TextComponent.type));
	}
	
	public Label(CharSequence text) {
		this((TextComponent)DEFAULT.resolve(TextComponent.type), text);
	}

	public Label(TextComponent label) {
		this(label, null);
	}

	public Label(TextComponent label, CharSequence text) {
		super(label);
		// Runs even when text is null, as it is with the constructors that take no text, so the
		// component receives null.
		setText(text);
	}
	
	public TextComponent getComponent() {
		return (TextComponent)super.getDelegate();
	}
	
	public void setText(CharSequence text) {
		getComponent().setText(text);
	}

	@Override
	public ViewHost getDelegate() {
		return getComponent();
	}

}
