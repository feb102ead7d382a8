/*
 * Presents a ComboBoxBase as a view and passes text straight to it; no text is kept here.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * A combo-box showing a text.
 */
public class ComboBox extends DelegatingView {
	
	public ComboBox(CharSequence text) {
		// Resolves the default base from DEFAULT with the FACTORY key; the cast assumes it is a
		// ComboBoxBase.
		this((ComboBoxBase)DEFAULT.resolve(ComboBoxBase.FACTORY), text);
	}

	public ComboBox(ComboBoxBase editor, CharSequence text) {
		super(editor);
		setText(text);
	}
	
	public ComboBoxBase getEditor() {
		return (ComboBoxBase)super.getDelegate();
	}
	
	public void setText(CharSequence text) {
		getEditor().setText(text);
	}

	@Override
	public ViewHost getDelegate() {
		return getEditor();
	}

}
