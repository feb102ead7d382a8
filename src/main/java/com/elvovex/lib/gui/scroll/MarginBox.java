/*
 * Wraps a single child inside a Timer content, taken from the context's icon set by default, whose
 * getX and getY act as the left and top insets and whose getWidth and getHeight act as the right
 * and bottom ones. Each size query returns the larger of the content's own size and the child's
 * size plus the insets, and setSize places the child inside those insets. getHost and
 * getDesktopHost both return getMarginContent, which subclasses override to supply their own
 * content type.
 */
package com.elvovex.lib.gui.scroll;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.ui.event.handler.Timer;

/**
 * A view showing margin, border & padding around single child view.
 */
public class MarginBox extends SingleChildContainer {

	/**
	 * Returns the host of this view.
	 */
	@Override
	public CompositeView getHost() {
		return getMarginContent();
	}

	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getMarginContent();
	}
	
	public MarginBox() {
		// AppContextHolder.getContext() must return a context here, since its icon set is read at
		// once.
		this(AppContextHolder.getContext().getIconSet());
	}

	public MarginBox(final Timer content) {
		this(content, null);
	}

	public MarginBox(final Timer content, final Element child) {
		// The content becomes the host; a null child leaves the box empty, and the size queries
		// then use only the content.
		super(content);
		if (child!=null) {
			setChild(child);
		}
	}

	public Timer getMarginContent() {
		// Goes to SingleChildContainer's getDesktopHost directly; this class's own getDesktopHost
		// calls back into getMarginContent.
		return (Timer)super.getDesktopHost();
	}
	
	@Override
	public void setContext(final AppContext context) {
		// The host is replaced by the new context's icon set, so the insets follow that context.
		setHost(context, context.getIconSet());
	}

	@Override
	public Element getChild() {
		return super.getChild();
	}
	
	@Override
	public void setChild(final Element child) {
		super.setChild(child);
	}
	
	@Override
	public int getPreferredWidth() {
		final Element child = getChild();
		final int result;
		// A child marked INVISIBLE_GONE counts as absent, so only the content's size counts.
		if ((child==null) || (child.getVisibility()==Visibility.INVISIBLE_GONE)) {
			// no child -> use box size only
			result = getMarginContent().getPreferredWidth();
		} else {
			// have child -> use larger size
			int maxResult = getMarginContent().getPreferredWidth();
			// E.g. child 100, left 5, right 7 gives 112; the larger of that and the content width
			// wins.
			final int width = child.getPreferredWidth()+getMarginContent().getX()+getMarginContent().getWidth();
			if (maxResult<=width) {
				maxResult = width;
			}
			result = maxResult;
		}
		return result;
	}

	@Override
	public int getColumnWidth(int height) {
		final Element child = getChild();
		final int result;
		if ((child==null) || (child.getVisibility()==Visibility.INVISIBLE_GONE)) {
			// no child -> use box size only
			result = getMarginContent().getColumnWidth(height);
		} else {
			int maxResult = getMarginContent().getColumnWidth(height);
			// The child is asked with the height less the top and bottom insets, then the left and
			// right insets are added back.
			final int width = child.getColumnWidth(height-getMarginContent().getY()-getMarginContent().getHeight())+getMarginContent().getX()+getMarginContent().getWidth();
			if (maxResult<=width) {
				maxResult = width;
			}
			result = maxResult;
		}
		return result;
	}

	@Override
	public int getPreferredHeight() {
		final Element child = getChild();
		final int result;
		if ((child==null) || (child.getVisibility()==Visibility.INVISIBLE_GONE)) {
			// no child -> use box size only
			result = getMarginContent().getPreferredHeight();
		} else {
			// have child -> use larger size
			int maxResult = getMarginContent().getPreferredHeight();
			final int height = child.getPreferredHeight()+getMarginContent().getY()+getMarginContent().getHeight();
			if (maxResult<=height) {
				maxResult = height;
			}
			result = maxResult;
		}
		return result;
	}

	@Override
	public int getRowHeight(int width) {
		final Element child = getChild();
		final int result;
		if ((child==null) || (child.getVisibility()==Visibility.INVISIBLE_GONE)) {
			// no child -> use box size only
			result = getMarginContent().getRowHeight(width);
		} else {
			// As in getColumnWidth, the box side here uses the row height for this width.
			int maxResult = getMarginContent().getRowHeight(width);
			// The width less the left and right insets, e.g. 200 less 5 and 7 asks the child at
			// 188.
			final int height = child.getRowHeight(width-getMarginContent().getX()-getMarginContent().getWidth())+getMarginContent().getY()+getMarginContent().getHeight();
			if (maxResult<=height) {
				maxResult = height;
			}
			result = maxResult;
		}
		return result;
	}
	
	@Override
	public void onChildChanged(final Element child) {
		// just notify the parent that we have changed...
		notifyParentChanged();
	}
	
	@Override
	public void setSize(final int width, final int height) {
		super.setSize(width, height);
		// also set the bounds of our child
		Element child = getChild();
		if (child!=null) {
			final int left = getMarginContent().getX();
			final int right = getMarginContent().getWidth();
			final int top = getMarginContent().getY();
			final int bottom = getMarginContent().getHeight();
			// The child sits at the left and top insets and fills what the four insets leave;
			// results are not clamped.
			child.setBounds(left, top, width-left-right, height-top-bottom);
		}
	}
}
