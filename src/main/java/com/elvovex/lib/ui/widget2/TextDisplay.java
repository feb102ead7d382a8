/*
 * Wraps a TextComponent as the delegate of a DelegatingView; getDelegate and getComponent return
 * that same component, and setText passes text straight to it.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Displays the text of a TextComponent.
 */
public class TextDisplay extends DelegatingView {

	public TextDisplay(TextComponent component) {
		super(component);
	}

	@Override
	public ViewHost getDelegate() {
		return getComponent();
	}

	public TextComponent getComponent() {
		return (TextComponent)super.getDelegate();
	}

	public void setText(CharSequence text) {
		getComponent().setText(text);
	}

}
