package com.elvovex.lib.view.layout;

import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.ui.widget.Window;

/**
 * A padding layout composite that applies padding
 * using a child window composite.
 */

public class PaddedLayout2 extends SingleChildContainer {
	
	private int left;
	private int right;
	private int top;
	private int bottom;
	
	@Override
	public CompositeView getHost() {
		return getContent();
	}
	
	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getContent();
	}
	
	/**
	 * Constructs an empty padded layout with padding of 0.
	 */
	public PaddedLayout2() {
		this(AppContextHolder.getContext().getColorPalette(), null, 0, 0, 0, 0);
	}
	
	/**
	 * Constructs a padded layout with padding of 0.
	 * @param child the child layout.
	 */
	public PaddedLayout2(Element child) {
		this(AppContextHolder.getContext().getColorPalette(), child, 0, 0, 0, 0);
	}
	
	/**
	 * Constructs a padded layout with the specified padding.
	 * @param child the child layout.
	 * @param padding the padding at all four sides.
	 */
	public PaddedLayout2(Element child, int padding) {
		this(AppContextHolder.getContext().getColorPalette(), child, padding, padding, padding, padding);
	}
	
	/**
	 * Constructs an empty padded layout with the specified padding.
	 * @param left the left padding.
	 * @param right the right padding.
	 * @param top the top padding.
	 * @param bottom the bottom padding.
	 */
	public PaddedLayout2(int left, int right, int top, int bottom) {
		this(AppContextHolder.getContext().getColorPalette(), null, left, right, top, bottom);
	}
	
	/**
	 * Constructs a padded layout with the specified padding.
	 * @param child the child layout.
	 * @param left the left padding.
	 * @param right the right padding.
	 * @param top the top padding.
	 * @param bottom the bottom padding.
	 */
	public PaddedLayout2(Element child, int left, int right, int top, int bottom) {
		this(AppContextHolder.getContext().getColorPalette(), child, left, right, top, bottom);
	}
	
	/**
	 * Constructs a padded layout with padding of 0.
	 * @param window the content window.
	 */
	public PaddedLayout2(Window window) {
		this(window, null, 0, 0, 0, 0);
	}
	
	/**
	 * Constructs a padded layout with padding of 0.
	 * @param window the content window.
	 * @param child the child layout.
	 */
	public PaddedLayout2(Window window, Element child) {
		this(window, child, 0, 0, 0, 0);
	}
	
	/**
	 * Constructs a padded layout with the specified padding.
	 * @param window the content window.
	 * @param child the child layout.
	 * @param padding the padding at all four sides.
	 */
	public PaddedLayout2(Window window, Element child, int padding) {
		this(window, child, padding, padding, padding, padding);
	}
	
	/**
	 * Constructs an empty padded layout with the specified padding.
	 * @param window the content window.
	 * @param left the left padding.
	 * @param right the right padding.
	 * @param top the top padding.
	 * @param bottom the bottom padding.
	 */
	public PaddedLayout2(Window window, int left, int right, int top, int bottom) {
		this(window, null, left, right, top, bottom);
	}
	
	/**
	 * Constructs a padded layout with the specified padding.
	 * @param window the content window.
	 * @param child the child layout.
	 * @param left the left padding.
	 * @param right the right padding.
	 * @param top the top padding.
	 * @param bottom the bottom padding.
	 */
	public PaddedLayout2(Window window, Element child, int left, int right, int top, int bottom) {
		super(window);
		// Paddings are not checked. Values larger than the given size yield negative child sizes
		// in setSize.
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
		if (child != null) {
			setChild(child);
		}
	}
	
	public Window getContent() {
		return (Window)super.getDesktopHost();
	}
	
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getColorPalette());
	}
	
	/**
	 * Gets the left padding.
	 * @return the left padding.
	 */
	public int getLeft() {
		return left;
	}
	
	/**
	 * Sets the left padding.
	 * @param left the left padding.
	 */
	public void setLeft(int left) {
		this.left = left;
		// Padding changes the preferred size, so the parent must lay this out again. The same
		// applies to the other setters.
		notifyParentChanged();
	}
	
	/**
	 * Gets the right padding.
	 * @return the right padding.
	 */
	public int getRight() {
		return right;
	}
	
	/**
	 * Sets the right padding.
	 * @param right the right padding.
	 */
	public void setRight(int right) {
		this.right = right;
		notifyParentChanged();
	}
	
	/**
	 * Gets the top padding.
	 * @return the top padding.
	 */
	public int getTop() {
		return top;
	}
	
	/**
	 * Sets the top padding.
	 * @param top the top padding.
	 */
	public void setTop(int top) {
		this.top = top;
		notifyParentChanged();
	}
	
	/**
	 * Gets the bottom padding.
	 * @return the bottom padding.
	 */
	public int getBottom() {
		return bottom;
	}
	
	/**
	 * Sets the bottom padding.
	 * @param bottom the bottom padding.
	 */
	public void setBottom(int bottom) {
		this.bottom = bottom;
		notifyParentChanged();
	}

	@Override
	public Element getChild() {
		return super.getChild();
	}

	@Override
	public void setChild(Element child) {
		super.setChild(child);
	}
	
	@Override
	public int getPreferredWidth() {
		int width;
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			// The result is the larger of the content window's preferred width and the child width
			// plus left and right padding. Example: child 80, left 10, right 5 gives 95; content
			// 90, so the result is 95. A child set to INVISIBLE_GONE is ignored.
			int width1 = getContent().getPreferredWidth();
			final int width2 = child.getPreferredWidth() + getLeft() + getRight();
			if (width1 <= width2) {
				width1 = width2;
			}
			width = width1;
		} else {
			width = getContent().getPreferredWidth();
		}
		return width;
	}
	
	@Override
	public int getColumnWidth(int height) {
		int width;
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int width1 = getContent().getColumnWidth(height);
			// Vertical padding is taken off the given height before asking the child, then
			// horizontal padding is added back. Example: height 100, top 10, bottom 10 gives the
			// child 80.
			final int width2 = child.getColumnWidth(height - getTop() - getBottom()) + getLeft() + getRight();
			if (width1 <= width2) {
				width1 = width2;
			}
			width = width1;
		} else {
			width = getContent().getColumnWidth(height);
		}
		return width;
	}
	
	@Override
	public int getPreferredHeight() {
		int height;
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int height1 = getContent().getPreferredHeight();
			final int height2 = child.getPreferredHeight() + getTop() + getBottom();
			if (height1 <= height2) {
				height1 = height2;
			}
			height = height1;
		} else {
			height = getContent().getPreferredHeight();
		}
		return height;
	}
	
	@Override
	public int getRowHeight(int width) {
		int height;
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int height1 = getContent().getRowHeight(width);
			// Horizontal padding is taken off the given width before asking the child, then
			// vertical padding is added back.
			final int height2 = child.getRowHeight(width - getLeft() - getRight()) + getTop() + getBottom();
			if (height1 <= height2) {
				height1 = height2;
			}
			height = height1;
		} else {
			height = getContent().getRowHeight(width);
		}
		return height;
	}
	
	@Override
	public void onChildChanged(Element child) {
		notifyParentChanged();
	}
	
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		Element child = getChild();
		if (child != null) {
			// The child is placed at (left, top) and shrunk by the padding on each axis. Example:
			// width 100, left 10, right 5 gives a child 85 wide at x 10.
			child.setBounds(getLeft(), getTop(), width - getLeft() - getRight(), height - getTop() - getBottom());
		}
	}
	
	
}
