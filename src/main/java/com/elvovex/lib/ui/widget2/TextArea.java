/*
 * Presents a TextAreaBase as a view, resolving a default one from DEFAULT with the FACTORY key
 * when none is given, and forwards text to it without storing it.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Presents a text in a text area.
 */
public class TextArea extends DelegatingView {

	public TextArea() {
		this((TextAreaBase)DEFAULT.resolve(TextAreaBase.FACTORY));
	}
	
	public TextArea(CharSequence text) {
		this((TextAreaBase)DEFAULT.resolve(TextAreaBase.FACTORY), text);
	}

	public TextArea(TextAreaBase editor) {
		this(editor, null);
	}

	public TextArea(TextAreaBase editor, CharSequence text) {
		super(editor);
		// The single-argument constructors pass null here.
		setText(text);
	}
	
	public TextAreaBase getEditor() {
		return (TextAreaBase)super.getDelegate();
	}
	
	public void setText(CharSequence text) {
		getEditor().setText(text);
	}

	@Override
	public ViewHost getDelegate() {
		return getEditor();
	}

}
