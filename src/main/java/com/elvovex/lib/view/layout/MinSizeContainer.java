package com.elvovex.lib.view.layout;

import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.widget.Widget;
import com.elvovex.lib.gui.component.ViewElement;

public abstract class MinSizeContainer extends ViewElement {

	// minimum dimensions
	private int minWidth;
	private int minHeight;

	/**
	 * Creates a new minimum size container.
	 */
	public MinSizeContainer(Widget widget) {
		// Both minimums default to 0, so the layout's own preferred size is used unchanged.
		this(widget, 0, 0);
	}

	/**
	 * Creates a new minimum size container.
	 */
	public MinSizeContainer(Widget widget, int minWidth, int minHeight) {
		super(widget);
		// The setters call notifyParentChanged even during construction, before any parent is
		// attached.
		setMinWidth(minWidth);
		setMinHeight(minHeight);
	}
	
	/**
	 * Gets this container's widget layout.
	 */
	public Widget getLayout() {
		return (Widget)super.getView();
	}
	
	/* (non-Javadoc)
	 * @see ViewElement#getView()
	 */
	@Override
	public HitTestView getView() {
		return getLayout();
	}
	
	/**
	 * Sets the minimum width available to this container.
	 */
	public void setMinWidth(int minWidth) {
		// The parent is notified every time, even when the value is unchanged.
		this.minWidth = minWidth;
		notifyParentChanged();
	}

	/**
	 * Sets the minimum height available to this container.
	 */
	public void setMinHeight(int minHeight) {
		this.minHeight = minHeight;
		notifyParentChanged();
	}

	/* (non-Javadoc)
	 * @see ViewElement#getPreferredWidth()
	 */
	@Override
	public int getPreferredWidth() {
		int width = getLayout().getPreferredWidth();
		// The result is never below minWidth; a layout width equal to it also returns minWidth.
		return (width <= minWidth) ? minWidth : width;
	}

	/* (non-Javadoc)
	 * @see ViewElement#getColumnWidth(int)
	 */
	@Override
	public int getColumnWidth(int height) {
		int width = getLayout().getColumnWidth(height);
		return (width <= minWidth) ? minWidth : width;
	}

	/* (non-Javadoc)
	 * @see ViewElement#getPreferredHeight()
	 */
	@Override
	public int getPreferredHeight() {
		int height = getLayout().getPreferredHeight();
		return (height <= minHeight) ? minHeight : height;
	}
	
	/* (non-Javadoc)
	 * @see ViewElement#getRowHeight(int)
	 */
	@Override
	public int getRowHeight(int width) {
		int height = getLayout().getRowHeight(width);
		return (height <= minHeight) ? minHeight : height;
	}
}
