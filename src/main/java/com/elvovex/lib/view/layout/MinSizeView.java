package com.elvovex.lib.view.layout;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.ui.widget.Item;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * This view limits the minimum size reported to its parent for layout 
 * purposes.
 */
public class MinSizeView extends SingleChildContainer {

	// minimum size of child
	private int minWidth;
	/**
	 * A minimum of 0 means no lower bound for the usual non-negative sizes.
	 */
	private int minHeight;

	/**
	 * Creates a new min size view with the instant context object's standard cursor set.
	 */
	public MinSizeView() {
		// Without an explicit item the layout comes from the shared context's cursor set, which
		// update also uses.
		this(AppContextHolder.getContext().getCursorSet(), null, 0, 0);
	}

	/**
	 * Creates a new min size view with the instant context object's standard cursor set.
	 */
	public MinSizeView(int width, int height) {
		this(AppContextHolder.getContext().getCursorSet(), null, width, height);
	}

	/**
	 * Creates a new min size view with the instant context object's standard cursor set.
	 */
	public MinSizeView(Element child, int width, int height) {
		this(AppContextHolder.getContext().getCursorSet(), child, width, height);
	}

	/**
	 * Creates a new min size view with the given item and child.
	 */
	public MinSizeView(Item item, Element child) {
		this(item, child, 0, 0);
	}

	/**
	 * Creates a new min size view with the given item and child.
	 */
	public MinSizeView(Item item, Element child, int minWidth) {
		this(item, child, minWidth, 0);
	}
	
	/**
	 * Creates a new min size view with the given item and child.
	 */
	public MinSizeView(Item item, Element child, int minWidth, int minHeight) {
		super(item);
		
		this.minWidth = minWidth;
		this.minHeight = minHeight;
		
		if (child != null) {
			setChild(child);
		}
	}
	
	/**
	 * Gets this view's selection layout.
	 */
	public Item getLayout() {
		return (Item)super.getDesktopHost();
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
	 * Updates the selection layout from the given context.
	 */
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getCursorSet());
	}

	/**
	 * Sets the minimum width for the view's child.
	 */
	public void setMinWidth(int minWidth) {
		if (minWidth != this.minWidth) {
			this.minWidth = minWidth;
			notifyParentChanged();
		}
	}
	
	/**
	 * Sets the minimum height for the view's child.
	 */
	public void setMinHeight(int minHeight) {
		if (minHeight != this.minHeight) {
			this.minHeight = minHeight;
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
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			width = child.getPreferredWidth();
			// The minimum is applied before the layout comparison, so the result is the largest of
			// the child, the minimum and the layout width. Example: child 40, min 100, layout 80
			// gives 100.
			if (width <= minWidth) {
				width = minWidth;
			}
			int itemWidth = getLayout().getPreferredWidth();
			if (width <= itemWidth) {
				return itemWidth;
			} else {
				return width;
			}
		} else {
			// Unlike SizeLimitedView, the bound still applies with no visible child, so an empty
			// view keeps its minimum size.
			width = getLayout().getPreferredWidth();
			if (width <= minWidth) {
				return minWidth;
			} else {
				return width;
			}
		}		
	}
	
	/* (non-Javadoc)
	 * @see SingleChildContainer#getColumnWidth(int)
	 */
	@Override
	public int getColumnWidth(int height) {
		int width;
		Element child = getChild();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			// The height passes to the child unchanged; only the resulting width is raised to the
			// minimum.
			width = child.getColumnWidth(height);
			if (width <= minWidth) {
				width = minWidth;
			}
			int itemWidth = getLayout().getColumnWidth(height);
			if (width <= itemWidth) {
				return itemWidth;
			} else {
				return width;
			}
		} else {
			width = getLayout().getColumnWidth(height);
			if (width <= minWidth) {
				return minWidth;
			} else {
				return width;
			}
		}	
	}

	/* (non-Javadoc)
	 * @see SingleChildContainer#getPreferredHeight()
	 */
	@Override
	public int getPreferredHeight() {
		// Height uses the same max of child, minimum and layout as width, written through one
		// return.
		Element child = getChild();
		int height;
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			height = child.getPreferredHeight();
			if (height <= minHeight) {
				height = minHeight;
			}
			int itemHeight = getLayout().getPreferredHeight();
			if (height <= itemHeight) {
				height = itemHeight;
			}
		} else {
			height = getLayout().getPreferredHeight();
			if (height <= minHeight) {
				height = minHeight;
			}
		}		
		return height;
	}
	
	/* (non-Javadoc)
	 * @see SingleChildContainer#getRowHeight(int)
	 */
	@Override
	public int getRowHeight(int width) {
		int height;
		Element child = getChild();
		if ((child != null) && (child.getVisibility() != Visibility.INVISIBLE_GONE)) {
			height = child.getRowHeight(width);
			if (height <= minHeight) {
				height = minHeight;
			}
			int itemHeight = getLayout().getRowHeight(width);
			if (height <= itemHeight) {
				height = itemHeight;
			}
		} else {
			height = getLayout().getRowHeight(width);
			if (height <= minHeight) {
				height = minHeight;
			}
		}
		return height;
	}	

	/* (non-Javadoc)
	 * @see SingleChildContainer#onChildChanged(Element)
	 */
	@Override
	public void onChildChanged(Element child) {
		// Parents must re-measure whenever the child changes, because the minimum only raises its
		// value.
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
			// The child takes the full size given, including any space added by the minimums.
			child.setBounds(0, 0, width, height);
		}
	}

	/**
	 * Enables or disables the view together with its content.
	 */
	public void setContentState(ButtonState state) {
		updateEnabledState(state);
	}
}
