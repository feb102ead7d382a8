package com.elvovex.lib.ui.select;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.ui.form.control.ControlHandle;

/**
 * Content of a Widget. It holds the widget's single child and leaves its placement to the control
 * handle of the widget's holder, which is told to lay out whenever the size changes.
 */
public final class WidgetController extends SingleChildContainer {

	// host //

	@Override
	public CompositeView getHost() {
		return getHandle();
	}

	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getHandle();
	}


	// members //

	final Widget owner;

	WidgetController(Widget owner) {
		super(owner.getWidget().getHandle());
		this.owner = owner;
	}

	public ControlHandle getHandle() {
		return (ControlHandle)super.getDesktopHost();
	}

	// handlers //

	/**
	 * The handle is taken from the owner's holder again, so a holder swapped by the owner is
	 * followed.
	 */
	@Override
	public void setContext(AppContext context) {
		setHost(context, owner.getWidget().getHandle());
	}

	@Override
	public Element getChild() {
		return super.getChild();
	}

	@Override
	public void setChild(Element child) {
		super.setChild(child);
	}

	/**
	 * The larger of the handle's and the child's size; a gone child is ignored.
	 */
	@Override
	public int getPreferredWidth() {
		int result = getHandle().getPreferredWidth();
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childResult = child.getPreferredWidth();
			if (result < childResult) result = childResult;
		}
		return result;
	}

	@Override
	public int getColumnWidth(int height) {
		int result = getHandle().getColumnWidth(height);
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childResult = child.getColumnWidth(height);
			if (result < childResult) result = childResult;
		}
		return result;
	}

	@Override
	public int getPreferredHeight() {
		int result = getHandle().getPreferredHeight();
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childResult = child.getPreferredHeight();
			if (result < childResult) result = childResult;
		}
		return result;
	}

	@Override
	public int getRowHeight(int width) {
		int result = getHandle().getRowHeight(width);
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childResult = child.getRowHeight(width);
			if (result < childResult) result = childResult;
		}
		return result;
	}

	@Override
	public void onChildChanged(Element child) {
		// the child may want another place
		notifyParentChanged();
	}

	/**
	 * The handle places the child once this container has its new size.
	 */
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		if (getChild() != null) getHandle().close();
	}

}
