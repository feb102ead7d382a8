package com.elvovex.lib.view.layout;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.widget.Control;
import com.elvovex.lib.ui.widget.Widget;

/**
 * A minimum size container that uses a padded layout.
 */
public class PaddedContainer extends MinSizeContainer {
	
	/**
	 * Creates a new size container.
	 */
	public PaddedContainer() {
		// The no-argument form uses the context's window manager with no minimum size.
		super(AppContextHolder.getContext().getWindowManager());
	}
	
	/**
	 * Creates a new size container.
	 */
	public PaddedContainer(Control control) {
		super(control);
	}
	
	/**
	 * Creates a new size container.
	 */
	public PaddedContainer(Control control, int width) {
		// Only the width is bounded; a height of 0 puts no lower bound on the height.
		super(control, width, 0);
	}
	
	/**
	 * Creates a new size container.
	 */
	public PaddedContainer(Control control, int width, int height) {
		super(control, width, height);
	}
		
	/**
	 * Gets this container's padded layout.
	 */
	public Control getPadLayout() {
		// getLayout and getView both go through this cast, so a layout that is not a Control fails
		// here.
		return (Control)super.getLayout();
	}

	/* (non-Javadoc)
	 * @see MinSizeContainer#getLayout()
	 */
	@Override
	public Widget getLayout() {
		return getPadLayout();
	}
	
	/* (non-Javadoc)
	 * @see MinSizeContainer#getView()
	 */
	@Override
	public HitTestView getView() {
		return getPadLayout();
	}
	
	/**
	 * Updates this padded container with the padded layout from the 
	 * given context.
	 */
	@Override
	public void setContext(AppContext context) {
		setView(context.getWindowManager());
	}
}
