package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.platform.capture.Timing;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.model.Node;
import com.elvovex.lib.core.gui.element.component.ElementBase;

/**
 * Base for elements whose host is a Node taken from the shared text layout; drawing and
 * timed-media handling are no-ops until a subclass overrides them.
 */
public abstract class BaseLayout extends ElementBase {

	public BaseLayout() {
		this(AppContextHolder.getContext().getTextLayout());
	}
	
	public BaseLayout(Node layout) {
		super(layout);
	}
	
	public Node getTypedLayout() {
		return (Node)super.getLayout();
	}

	@Override
	public HitTestView getLayout() {
		return getTypedLayout();
	}
	
	/**
	 * Re-binds to the context's current text layout, so a context switch replaces the host node.
	 */
	@Override
	public void update(AppContext context) {
		setLayout(context.getTextLayout());
	}

	@Override
	public void draw(Timing time) {
		// nothing to do here... overwrite as necessary
	}

	@Override
	public void onTimedMedia(TimedMedia time) {
		// nothing to do here... overwrite as necessary
	}
	
}
