/*
 * Text component whose element is a TextPanelView built from the resolver's ViewSpecParser; the
 * view reads the text field each time it paints.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.layout.BaseLayout;

public class TextPanel extends TextComponent {

	private BaseLayout view;
	CharSequence text;

	public TextPanel() {
		this(Registry.DEFAULT);
	}
	
	public TextPanel(Resolver resolver) {
		super(resolver);
		ViewSpecParser canvas = (ViewSpecParser) getBase();
		this.view = new TextPanelView(this, canvas);
	}	
	
	@Override
	public Element getKey() {
		return this.view;
	}

	@Override
	public void setText(CharSequence text) {
		// Only stores the value; nothing here asks for a repaint.
		this.text = text;
	}
	
}
