package com.elvovex.lib.view.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.demo.view.FullCompositeView;
import com.elvovex.lib.ui.widget.Icon;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.LayoutContainer;

/**
 * This view fixes the index used for drawing and capturing
 * its child.
 */
public class IndexView extends LayoutContainer {

	// fixed index
	private int index;
	
	/**
	 * Creates a new index view with the instant context object's standard timer service.
	 */
	public IndexView() {
		// An index of -1 is used when no index is given.
		this(AppContextHolder.getContext().getTimerService(), null, -1);
	}

	/**
	 * Creates a new index view with the instant context object's standard timer service.
	 */
	public IndexView(Element child, int index) {
		this(AppContextHolder.getContext().getTimerService(), child, index);
	}

	/**
	 * Creates a new index view with the given icon and child.
	 */
	public IndexView(Icon icon, Element child) {
		this(icon, child, -1);
	}
	
	/**
	 * Creates a new index view with the given icon and child.
	 */
	public IndexView(Icon icon, Element child, int index) {
		super(icon);
		
		this.index = index;
		
		if (child != null) {
			setChild(child);
		}
	}
	
	/**
	 * Gets this view's icon layout.
	 */
	public Icon getLayout() {
		return (Icon)super.getWindowHost();
	}
	
	/* (non-Javadoc)
	 * @see LayoutContainer#getHost()
	 */
	@Override
	public CompositeView getHost() {
		return getLayout();
	}

	/* (non-Javadoc)
	 * @see LayoutContainer#getDesktopHost()
	 */
	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getLayout();
	}	

	/* (non-Javadoc)
	 * @see LayoutContainer#getWindowHost()
	 */
	@Override
	public FullCompositeView getWindowHost() {
		return getLayout();
	}	

	/**
	 * Updates the icon layout from the given context.
	 */
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getTimerService());
	}

	/**
	 * Sets the index.
	 */
	public void setIndex(int index) {
		// Unlike the size setters this does not notify the parent, because the index affects only
		// drawing and not layout.
		this.index = index;
	}

	/* (non-Javadoc)
	 * @see LayoutContainer#paint(TimedMedia)
	 */
	@Override
	public void paint(TimedMedia media) {
		// The index applies only while the child draws, then it is reset so later drawing uses the
		// media's own index.
		media.setIndex(index);
		super.paint(media);
		media.resetIndex();
	}
	
	/* (non-Javadoc)
	 * @see LayoutContainer#draw(TimedMedia)
	 */
	@Override
	public void draw(TimedMedia media) {
		media.setIndex(index);
		super.draw(media);
		media.resetIndex();
	}
}
