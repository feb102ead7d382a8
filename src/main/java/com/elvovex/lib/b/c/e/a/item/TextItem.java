/*
 * Delegating view over a TextItemPanel that sets the title text and content element once, at
 * construction.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.gui.component.Element;

public class TextItem extends DelegatingView {


	public TextItem(String text, Element content) {
		// Resolves the panel from the shared resolver by TextItemPanel.factory; the cast assumes
		// that key binds a TextItemPanel.
		this((TextItemPanel)DelegatingView.resolver.resolve(TextItemPanel.factory), text, content);
	}
	
	public TextItem(TextItemPanel item, String text, Element content) {
		super(item);
		item.setText(text, content);
	}

	@Override
	public TextItemPanel getDelegate() {
		return (TextItemPanel)super.getDelegate();
	}

}
