/*
 * Abstract text panel holding the static key by which resolvers find its implementation;
 * subclasses show a title and a content element.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.gui.component.Element;

public abstract class TextItemPanel extends ViewHost {
	
	public static final Key factory = new TextItemFactory();
	

	protected TextItemPanel(Resolver r) {
		super(r);
	}

	public abstract void setText(String text, Element content);

}
