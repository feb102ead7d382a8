package com.elvovex.lib.view.layout;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.ui.widget.Menu;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.core.gui.element.type.Visibility;

/**
 * This view limits the maximum size of its child reported to its parent 
 * for layout purposes.
 */
public class SizeLimitedView extends SingleChildContainer {

	// maximum size of child
	private int maxWidth;
	/**
	 * The limits start at Integer.MAX_VALUE in the shorter constructors, so an unset limit never
	 * clips the child's size.
	 */
	private int maxHeight;

	/**
	 * Creates a new size limited view.
	 */
	public SizeLimitedView() {
		// The default constructor takes its layout from the shared context's border set; update
		// later replaces it with the same source.
		this(AppContextHolder.getContext().getBorderSet(), null, Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	/**
	 * Creates a new size limited view with the given menu.
	 */
	public SizeLimitedView(Menu menu) {
		this(menu, null, Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	/**
	 * Creates a new size limited view with the given menu and child.
	 */
	public SizeLimitedView(Menu menu, Element child) {
		this(menu, child, Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	/**
	 * Creates a new size limited view with the given menu and child limiting the
	 * maximum width only.
	 */
	public SizeLimitedView(Menu menu, Element child, int maxWidth) {
		this(menu, child, maxWidth, Integer.MAX_VALUE);
	}

	/**
	 * Creates a new size limited view with the given menu and child limiting the
	 * maximum width and height.
	 */
	public SizeLimitedView(Menu layout, Element child, int maxWidth, int maxHeight) {
		super(layout);

		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;

		// A null child leaves the view empty, and the preferred sizes then come from the layout
		// alone.
		if (child != null) {
			setChild(child);
		}
	}
	
	/**
	 * Gets this view's menu layout.
	 */
	public Menu getLayout() {
		return (Menu)super.getDesktopHost();
	}
	
	/* (non-Javadoc)
	 * @see SingleChildContainer#getHost()
	 */
	@Override
	public CompositeView getHost() {
		return getLayout();
	}

	/* (non-Javadoc)
	 * @see SingleChildContainer#getDesktopHost()
	 */
	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getLayout();
	}	

	/**
	 * Updates the menu layout from the given context.
	 */
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getBorderSet());
	}

	/**
	 * Sets the maximum width for the view's child.
	 */
	public void setMaxWidth(int maxWidth) {
		// Parents are notified only when the value really changes, so repeated calls with the same
		// limit trigger no relayout.
		if (maxWidth != this.maxWidth) {
			this.maxWidth = maxWidth;
			notifyParentChanged();
		}
	}
	
	/**
	 * Sets the maximum height for the view's child.
	 */
	public void setMaxHeight(int maxHeight) {
		if (maxHeight != this.maxHeight) {
			this.maxHeight = maxHeight;
			notifyParentChanged();
		}
	}

	/**
	 * Gets the child or <code>null</code> if there is none at this time.
	 */
	@Override
	public Element getChild() {
		return super.getChild();
	}
	
	/**
	 * Sets the view's child to <code>null</code>, or any other view.
	 */
	@Override
	public void setChild(Element child) {
		super.setChild(child);
	}
		
	/* (non-Javadoc)
	 * @see SingleChildContainer#getPreferredWidth()
	 */
	@Override
	public int getPreferredWidth() {
		int width;
		Element child = getChild();
		// A child marked INVISIBLE_GONE counts as absent, the same as a null child.
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			width = child.getPreferredWidth();
			// The limit is applied only to the child's value; the layout's own width can still
			// exceed it. Example: child 500, max 300, layout 350 gives 350.
			if (width > maxWidth) {
				width = maxWidth;
			}
			int menuWidth = getLayout().getPreferredWidth();
			if (width <= menuWidth) {
				return menuWidth;
			} else {
				return width;
			}
		} else {
			return getLayout().getPreferredWidth();
		}		
	}
	
	/* (non-Javadoc)
	 * @see SingleChildContainer#getColumnWidth(int)
	 */
	@Override
	public int getColumnWidth(int height) {
		// The incoming height is clamped before the child is asked, so the child never lays out
		// for more height than the view will report.
		if (height > maxHeight) {
			height = maxHeight;
		}

		int width;
		Element child = getChild();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			width = child.getColumnWidth(height);
			if (width > maxWidth) {
				width = maxWidth;
			}
			int menuWidth = getLayout().getColumnWidth(height);
			if (width <= menuWidth) {
				return menuWidth;
			} else {
				return width;
			}
		} else {
			return getLayout().getColumnWidth(height);
		}	
	}

	/* (non-Javadoc)
	 * @see SingleChildContainer#getPreferredHeight()
	 */
	@Override
	public int getPreferredHeight() {
		int height;
		Element child = getChild();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			height = child.getPreferredHeight();
			if (height > maxHeight) {
				height = maxHeight;
			}
			int menuHeight = getLayout().getPreferredHeight();
			if (height <= menuHeight) {
				return menuHeight;
			} else {
				return height;
			}
		} else {
			return getLayout().getPreferredHeight();
		}		
	}
	
	/* (non-Javadoc)
	 * @see SingleChildContainer#getRowHeight(int)
	 */
	@Override
	public int getRowHeight(int width) {
		// The width is clamped before the child is asked, so a child measured at width 800 with a
		// limit of 300 wraps as if it had 300.
		if (width > maxWidth) {
			width = maxWidth;
		}

		int height;
		Element child = getChild();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			height = child.getRowHeight(width);
			if (height > maxHeight) {
				height = maxHeight;
			}
			int menuHeight = getLayout().getRowHeight(width);
			if (height <= menuHeight) {
				return menuHeight;
			} else {
				return height;
			}
		} else {
			return getLayout().getRowHeight(width);
		}
	}	

	/* (non-Javadoc)
	 * @see SingleChildContainer#onChildChanged(Element)
	 */
	@Override
	public void onChildChanged(Element child) {
		// Any change in the child is passed upward because the clipped size may change with it.
		notifyParentChanged();
	}
	
	/* (non-Javadoc)
	 * @see SingleChildContainer#setSize(int, int)
	 */
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);

		// adjust the child to be the same size!
		Element child = getChild();
		if (child != null) {
			// The child always fills the whole view, even when that is larger than the limits
			// reported to the parent.
			child.setBounds(0, 0, width, height);
		}
	}
}
