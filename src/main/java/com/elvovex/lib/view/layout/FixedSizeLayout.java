package com.elvovex.lib.view.layout;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.ui.widget.Label;

/**
 * This container allows you to set a specific preferred size for a child.
 */
public class FixedSizeLayout extends SingleChildContainer {

	private int width;
	private int height;
	
	/**
	 * Starts true so the first draw lays out the child even when setSize has not been called since
	 * the child was set.
	 */
	private boolean needsLayout = true;

	@Override
    public CompositeView getHost() {
	    return getLayout();
    }

	@Override
    public ExtendedCompositeView getDesktopHost() {
	    return getLayout();
    }

	public FixedSizeLayout() {
		this(AppContextHolder.getContext().getTimer(), null, 0, 0);
	}
	
	public FixedSizeLayout(int width, int height) {
		this(AppContextHolder.getContext().getTimer(), null, width, height);
	}
	
	public FixedSizeLayout(Element child) {
		this(AppContextHolder.getContext().getTimer(), child);
	}
	
	public FixedSizeLayout(Element child, int width, int height) {
		this(AppContextHolder.getContext().getTimer(), child, width, height);
	}
	
	public FixedSizeLayout(Label layout, Element child) {
		this(layout, child, 0, 0);
	}
	
	/**
	 * Width and height are stored before setting the child; zero means the layout's own minimum
	 * alone decides the preferred size.
	 */
	public FixedSizeLayout(Label layout, Element child, int width, int height) {
		// NOTE: we need to save the values as they will be used when setting the child
		super(layout);
		
		// note: we need to save the values as they will be used when setting the child
		this.width = width;
		this.height = height;
		
		// set the child
		if (child != null) {
			setChild(child);
		}
	}
	
	public Label getLayout() {
	    return (Label) super.getDesktopHost();
	}
	
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getTimer());
	}

	/**
	 * Only an actual change notifies the parent, so setting the same value twice triggers no
	 * relayout.
	 */
	public void setWidth(int width) {
		if (width != this.width) {
			this.width = width;
			// notify the parent...
			notifyParentChanged();
		}
	}

	public void setHeight(int height) {
		if (height != this.height) {
			this.height = height;
			// notify the parent...
			notifyParentChanged();
		}
	}
	
	@Override
	public Element getChild() {
		return super.getChild();
	}
	
	@Override
	public void setChild(Element child) {
		// use default settings
		super.setChild(child);
	}

	/**
	 * The child's own preference is ignored; the result is the larger of the fixed width and the
	 * layout minimum, e.g. fixed 120 and minimum 80 gives 120.
	 */
	@Override
	public int getPreferredWidth() {
		int minWidth = width;
		int width0 = getLayout().getPreferredWidth();
		return (width0 > minWidth) ? width0 : minWidth;
	}

	@Override
	public int getColumnWidth(int height) {
		int minWidth = width;
		int width0 = getLayout().getColumnWidth(height);
		return (width0 > minWidth) ? width0 : minWidth;
	}

	@Override
	public int getPreferredHeight() {
		int minHeight = height;
		int height0 = getLayout().getPreferredHeight();
		return (height0 > minHeight) ? height0 : minHeight;
	}

	@Override
	public int getRowHeight(int width) {
		int minHeight = height;
		int height0 = getLayout().getRowHeight(width);
		return (height0 > minHeight) ? height0 : minHeight;
	}

	/**
	 * The parent is not told about the child's change, because the size reported here does not
	 * depend on the child; only the child is laid out again.
	 */
	@Override
	public void onChildChanged(Element child) {
		// lay out the child again on the next draw
		needsLayout = true;
	}
	
	@Override
	public void setSize(int width, int height) {
		// resize container
		super.setSize(width, height);
		
		final Element child = getChild();
		if (child != null) {
			child.setBounds(0, 0, width, height);
		}
	}
	
	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		// Runs after the superclass draw, so the new child bounds take effect from the next frame
		// on.
		if (needsLayout) {
			final Element child = getChild();
			if (child != null) {
				child.setBounds(0, 0, getWidth(), getHeight());
			}
			needsLayout = false;
		}
	}

}
