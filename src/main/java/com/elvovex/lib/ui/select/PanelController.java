package com.elvovex.lib.ui.select;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.ui.form.control.BlinkHandle;

/**
 * Page of a Panel: it fills the window, lets the blink handle of the panel style place and frame
 * the content, and fires the panel's action when a press is released beside the content.
 */
public final class PanelController extends SingleChildContainer {

	// host //

	@Override
	public CompositeView getHost() {
		return getBlinkHandle();
	}

	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getBlinkHandle();
	}


	// members //

	final Panel panel;

	private boolean armed = false;

	PanelController(Panel panel) {
		super(panel.getCursorHolder().getCursor());
		this.panel = panel;
	}

	public BlinkHandle getBlinkHandle() {
		return (BlinkHandle)super.getDesktopHost();
	}

	@Override
	public void setContext(AppContext context) {
		setHost(context, panel.getCursorHolder().getCursor());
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
		int result = getBlinkHandle().getPreferredWidth();
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childResult = child.getPreferredWidth();
			if (result < childResult) result = childResult;
		}
		return result;
	}

	@Override
	public int getColumnWidth(int height) {
		int result = getBlinkHandle().getColumnWidth(height);
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childResult = child.getColumnWidth(height);
			if (result < childResult) result = childResult;
		}
		return result;
	}

	@Override
	public int getPreferredHeight() {
		int result = getBlinkHandle().getPreferredHeight();
		Element child = getChild();
		if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childResult = child.getPreferredHeight();
			if (result < childResult) result = childResult;
		}
		return result;
	}

	@Override
	public int getRowHeight(int width) {
		int result = getBlinkHandle().getRowHeight(width);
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
	 * The blink handle places the content once this page has its new size.
	 */
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		if (getChild() != null) getBlinkHandle().blink();
	}

	/**
	 * Points beside the content belong to this page, so a click there reaches it.
	 */
	@Override
	public Element findChildAt(int x, int y) {
		Element child = super.findChildAt(x, y);
		return (child != null) ? child : this;
	}

	// handle input: a press released beside the content fires the panel's action

	@Override
	public boolean handleKey(boolean down, boolean pressed, int x, int y) {
		if (getEnabledState() != ButtonState.DISABLED) {
			if (!armed) {
				armed = down || pressed;
			} else if (!down && !pressed) {
				armed = false;
				panel.fireAction();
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
				panel.fireAction();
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
