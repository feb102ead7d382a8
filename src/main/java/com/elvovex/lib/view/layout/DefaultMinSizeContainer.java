package com.elvovex.lib.view.layout;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.widget.Container;
import com.elvovex.lib.ui.widget.Widget;

/**
 * A minimum size container that uses the instant context's screen 
 * metrics as its layout.
 */
public class DefaultMinSizeContainer extends MinSizeContainer {

	/**
	 * Creates a new size container.
	 */
	public DefaultMinSizeContainer() {
		// The layout is the context's screen metrics, and update swaps in the current context's
		// metrics.
		super(AppContextHolder.getContext().getScreenMetrics());
	}
	
	/**
	 * Gets this container's size layout.
	 */
	public Container getSizeLayout() {
		// getLayout and getView both go through this cast, so any layout set here must be a
		// Container.
		return (Container)super.getLayout();
	}
	
	/* (non-Javadoc)
	 * @see MinSizeContainer#getLayout()
	 */
	@Override
	public Widget getLayout() {
		return getSizeLayout();
	}
	
	/* (non-Javadoc)
	 * @see MinSizeContainer#getView()
	 */
	@Override
	public HitTestView getView() {
		return getSizeLayout();
	}
	
	/**
	 * Updates this container with the screen metrics layout from the 
	 * given context.
	 */
	@Override
	public void setContext(AppContext context) {
		setView(context.getScreenMetrics());
	}
}
