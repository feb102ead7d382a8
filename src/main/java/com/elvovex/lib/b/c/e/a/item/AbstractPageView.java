/*
 * Abstract base for a page view, built as a ViewHost on a Resolver. Subclasses take a
 * PageListener, plus an element and a picture to show. AbstractPageViewFactory.getKey returns the
 * static factory key defined here.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.gui.component.Element;

public abstract class AbstractPageView extends ViewHost {

	public final static Key factory = new PageViewFactory();
	
	protected AbstractPageView(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setListener(PageListener action);
	
	public abstract void setContent(Element content, Picture picture);
	
}
