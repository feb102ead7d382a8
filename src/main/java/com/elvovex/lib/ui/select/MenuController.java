package com.elvovex.lib.ui.select;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.ui.form.control.PaintHandle;

/**
 * Page of a Menu: it fills the window, lets its paint handle place the item list, and closes the
 * menu when a press is released beside the items.
 */
public final class MenuController extends SingleChildContainer {

	// host //

	@Override
	public CompositeView getHost() {
		return getPaintHandle();
	}

	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getPaintHandle();
	}


	// members //

	final Menu menu;

	private boolean armed = false;

	MenuController(Menu menu) {
		super(menu.getTextControl().getTextStyle());
		this.menu = menu;
	}

	public PaintHandle getPaintHandle() {
		return (PaintHandle)super.getDesktopHost();
	}

	@Override
	public void setContext(AppContext context) {
		setHost(context, menu.getTextControl().getTextStyle());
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
		int result = getPaintHandle().getPreferredWidth();
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childResult = child.getPreferredWidth();
			if (result < childResult) result = childResult;
		}
		return result;
	}

	@Override
	public int getColumnWidth(int height) {
		int result = getPaintHandle().getColumnWidth(height);
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childResult = child.getColumnWidth(height);
			if (result < childResult) result = childResult;
		}
		return result;
	}

	@Override
	public int getPreferredHeight() {
		int result = getPaintHandle().getPreferredHeight();
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childResult = child.getPreferredHeight();
			if (result < childResult) result = childResult;
		}
		return result;
	}

	@Override
	public int getRowHeight(int width) {
		int result = getPaintHandle().getRowHeight(width);
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childResult = child.getRowHeight(width);
			if (result < childResult) result = childResult;
		}
		return result;
	}

	@Override
	public void onChildChanged(Element child) {
		notifyParentChanged();
	}

	/**
	 * The paint handle places the item list once this page has its new size.
	 */
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		if (getChild() != null) getPaintHandle().paint();
	}

	/**
	 * Points beside the items belong to this page, so a click there reaches it.
	 */
	@Override
	public Element findChildAt(int x, int y) {
		Element child = super.findChildAt(x, y);
		return (child != null) ? child : this;
	}

	// handle input: a press released beside the items cancels the menu

	@Override
	public boolean handleKey(boolean down, boolean pressed, int x, int y) {
		if (getEnabledState() != ButtonState.DISABLED) {
			if (!armed) {
				armed = down || pressed;
			} else if (!down && !pressed) {
				armed = false;
				menu.cancel();
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean handleMouse(int button, boolean down, float wheel, int x, int y, Measured measured) {
		if (getEnabledState() != ButtonState.DISABLED) {
			if (!armed) {
				armed = measured.getPosition() > 0;
			} else if (measured.getPosition() == 0) {
				armed = false;
				menu.cancel();
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onFocusLost() {
		armed = false;
	}

}
