/*
 * Wraps a Node as the view of a ViewElement, taking the context's text layout when none is given.
 * getView returns the same node as getTypedLayout, and setContext swaps in the text layout of the
 * given context.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.model.Node;
import com.elvovex.lib.gui.component.ViewElement;

public abstract class BaseLayout extends ViewElement {

	public BaseLayout() {
		this(AppContextHolder.getContext().getTextLayout());
	}
	
	public BaseLayout(Node layout) {
		super(layout);
	}
	
	public Node getTypedLayout() {
		// The cast holds only while the superclass view is a Node, as the constructors and
		// setContext arrange.
		return (Node)super.getView();
	}

	@Override
	public HitTestView getView() {
		return getTypedLayout();
	}
	
	@Override
	public void setContext(AppContext context) {
		setView(context.getTextLayout());
	}

	/**
	 * Both draw passes do nothing here, so subclasses override them.
	 */
	@Override
	public void draw(Timing time) {
		// nothing to do here... overwrite as necessary
	}

	@Override
	public void draw(TimedMedia time) {
		// nothing to do here... overwrite as necessary
	}
	
}
