/*
 * Wraps a single child inside a box whose content object, the Counter given to the constructor,
 * supplies the insets: getX and getY act as the left and top insets, and getWidth and getHeight as
 * the right and bottom ones. The size queries return the larger of the content's own size and the
 * child's size plus those insets, and setSize places the child inside the insets. getHost and
 * getDesktopHost go through getBoxContent, which subclasses override to return their narrower
 * type. Key and mouse events are consumed unless the box is DISABLED.
 */
package com.elvovex.lib.gui.scroll;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.ui.event.handler.Counter;

/**
 * A view showing margin & border around a child view.
 */
public abstract class AbstractBox extends SingleChildContainer {

	/**
	 * Returns the host of this view.
	 */
	@Override
	public CompositeView getHost() {
		return getBoxContent();
	}

	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getBoxContent();
	}
	
	public AbstractBox(final Counter content) {
		this(content, null);
	}

	public AbstractBox(final Counter content, final Element child) {
		// The superclass keeps the content as the host, and getBoxContent reads it back from
		// there.
		super(content);
		if (child!=null) {
			setChild(child);
		}
	}

	public Counter getBoxContent() {
		// Reads the host stored by the superclass constructor and casts it to Counter.
		return (Counter)super.getDesktopHost();
	}

	@Override
	public Element findChildAt(int x, int y) {
		// A child hit wins; with no child hit the box itself is returned if the point lies in its
		// content, else null.
		Element result = this;
		Element child = super.findChildAt(x, y);
		if (child==null) {
			// no child at this position -> test the box itself
			if (getBoxContent().contains(x, y)==false) {
				result = null;
			}
		} else {
			// we found a child -> use it
			result = child;
		}
		return result;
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
		// A child marked INVISIBLE_GONE counts as absent, so it takes no space.
		if ((child==null) || (child.getVisibility()==Visibility.INVISIBLE_GONE)) {
			// no child -> use box size only
			result = getBoxContent().getPreferredWidth();
		} else {
			// have child -> use larger size
			int maxResult = getBoxContent().getPreferredWidth();
			// The child's width plus the left and right insets, e.g. child 100, left 5, right 7
			// gives 112, which beats a content width of 40.
			final int width = child.getPreferredWidth()+getBoxContent().getX()+getBoxContent().getWidth();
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
			result = getBoxContent().getColumnWidth(height);
		} else {
			int maxResult = getBoxContent().getColumnWidth(height);
			// The child is asked with the height less the top and bottom insets, e.g. height 50,
			// top 4, bottom 6 asks the child at 40.
			final int width = child.getColumnWidth(height-getBoxContent().getY()-getBoxContent().getHeight())+getBoxContent().getX()+getBoxContent().getWidth();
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
			result = getBoxContent().getPreferredHeight();
		} else {
			// have child -> use larger size
			int maxResult = getBoxContent().getPreferredHeight();
			// The child's height plus the top and bottom insets, compared with the content's own
			// preferred height.
			final int height = child.getPreferredHeight()+getBoxContent().getY()+getBoxContent().getHeight();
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
			result = getBoxContent().getRowHeight(width);
		} else {
			int maxResult = getBoxContent().getRowHeight(width);
			// The child is asked with the width less the left and right insets, then the top and
			// bottom insets are added back.
			final int height = child.getRowHeight(width-getBoxContent().getX()-getBoxContent().getWidth())+getBoxContent().getY()+getBoxContent().getHeight();
			if (maxResult<=height) {
				maxResult = height;
			}
			result = maxResult;
		}
		return result;
	}
	
	/**
	 * Returns true for every key event unless the box is DISABLED; the key code and modifiers are
	 * not examined.
	 */
	@Override
	public boolean handleKey(final boolean down, final boolean first, final int code, final int modifiers) {
		// consume key events unless disabled
		return getEnabledState()!=ButtonState.DISABLED;
	}
	
	/**
	 * The same rule as handleKey: the button, press flag and positions are not examined.
	 */
	@Override
	public boolean handleMouse(final int button, final boolean press, final float x, final int y, final int position2d, final Measured position3d) {
		// consume mouse events unless disabled
		return getEnabledState()!=ButtonState.DISABLED;
	}

	@Override
	public void onChildChanged(final Element child) {
		// just notify the parent that we have changed...
		notifyParentChanged();
	}
	
	@Override
	public void setSize(final int width, final int height) {
		// The box's own size is stored first, then the child's bounds are derived from the same
		// width and height.
		super.setSize(width, height);
		// also set the bounds of our child
		Element child = getChild();
		if (child!=null) {
			final int left = getBoxContent().getX();
			final int right = getBoxContent().getWidth();
			final int top = getBoxContent().getY();
			final int bottom = getBoxContent().getHeight();
			// E.g. width 200, left 5, right 7 places the child at x 5 with width 188; values are
			// not clamped, so insets larger than the box give a negative size.
			child.setBounds(left, top, width-left-right, height-top-bottom);
		}
	}
}
