package com.elvovex.lib.gui.component;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.ui.select.BasePanel;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;

/**
 * Base element with a movable host view, position and size, visibility, enabled state and a parent
 * link. Coordinates are relative to the parent; absolute values are resolved by walking up the
 * parent chain.
 */
public abstract class Component implements Element, Parent {
	
	
	private CompositeView host;
	private Parent parent;
	
	private int x;
	private int y;
	private int width;
	private int height;
	
	private Visibility visibility = Visibility.VISIBLE;
	private ButtonState enabledState = ButtonState.ENABLED;
	private boolean selected = false;
	
	public Component(CompositeView host) {
		this.host = host;
		this.host.setContent(this);
	}
	
	public CompositeView getHost() {
		return host;
	}
	
	/**
	 * Releases the old host before taking the new one, so that each host has only this component
	 * as owner. Children get the new context.
	 */
	protected final void setHost(AppContext context, CompositeView host) {
		this.host.setContent(null);
		this.host = host;
		this.host.setContent(this);
		for (int c = 0; c < getChildCount(); c++) {
			getChildAt(c).setContext(context);
		}
	}
	
	@Override
	public Visibility getVisibility() {
		return visibility;
	}
	
	@Override
	public void setVisibility(Visibility visibility) {
		// Parent is notified only on a real change, so setting the same visibility again never
		// triggers a relayout.
		if (this.visibility != visibility) {
			this.visibility = visibility;
			notifyParentChanged();
		}
	}
	
	@Override
	public ButtonState getEnabledState() {
		return enabledState;
	}
	
	/**
	 * Sets only this component's state; use updateEnabledState to cascade it to the children.
	 */
	@Override
	public void setEnabledState(ButtonState state) {
		this.enabledState = state;
	}
	
	@Override
	public void updateEnabledState(ButtonState state) {
		setEnabledState(state);
		int count = getChildCount();
		for (int c = 0; c < count; c++) {
			getChildAt(c).updateEnabledState(state);
		}
	}
	
	@Override
	public Parent getParent() {
		return parent;
	}
	
	@Override
	public void setParent(Parent parent) {
		this.parent = parent;
	}
	
	@Override
	public boolean hasAncestor(Parent ancestor, boolean recursive) {
		if (parent == ancestor) {
			return true;
		} else if (recursive && parent instanceof Element) {
			return ((Element) parent).hasAncestor(ancestor, recursive);
		} else {
			return false;
		}
	}
	
	@Override
	public Panel getPanel() {
		return (getParent() != null) ? getParent().getPanel() : null;
	}
	
	@Override
	public Window getRootWindow() {
		return (getParent() != null) ? getParent().getRootWindow() : null;
	}

	/**
	 * A component counts as attached only when its parent chain reaches a Window.
	 */
	public boolean isAttached() {
		return getRootWindow() != null;
	}
	
	@Override
	public void addFrame(BasePanel panel) {
		// Centre in absolute coordinates, e.g. absX 100 and width 50 give an x of 125.
		int absX = getAbsoluteX();
		int absY = getAbsoluteY();
		addFrameAt(panel, absX + getWidth() / 2, absY + getHeight() / 2); // centered on this component
	}
	
	@Override
	public void addFrameAt(BasePanel panel, int absX, int absY) {
		// Needs a parent; a detached component throws a NullPointerException here.
		getParent().addFrameAt(panel, absX, absY);
	}
	
	@Override
	public int getAbsoluteX() {
		return toAbsoluteX(0, 0);
	}
	
	@Override
	public int getAbsoluteY() {
		return toAbsoluteY(0, 0);
	}
	
	/**
	 * Each parent adds the offset of the child it was reached from. The Window ends the walk by
	 * returning child.getX() + localX.
	 */
	public final int toAbsoluteX(int parentX, int parentY) {
		return getParent().toParentX(this, parentX, parentY);
	}
	
	public final int toAbsoluteY(int parentX, int parentY) {
		return getParent().toParentY(this, parentX, parentY);
	}
	
	@Override
	public int toParentX(Element child, int localX, int localY) {
		return getParent().toParentX(this, child.getX() + localX, child.getY() + localY);
	}
	
	@Override
	public int toParentY(Element child, int localX, int localY) {
		return getParent().toParentY(this, child.getX() + localX, child.getY() + localY);
	}
	
	@Override
	public final int toLocalX(int absX, int absY) {
		return getParent().getOffsetX(this, absX, absY);
	}
	
	@Override
	public final int toLocalY(int absX, int absY) {
		return getParent().getOffsetY(this, absX, absY);
	}
	
	/**
	 * Absolute minus the child's absolute origin, e.g. parentX 130 with the child origin at 100
	 * gives 30.
	 */
	@Override
	public int getOffsetX(Element child, int parentX, int parentY) {
		return parentX - toParentX(child, 0, parentY);
	}
	
	@Override
	public int getOffsetY(Element child, int parentX, int parentY) {
		return parentY - toParentY(child, parentX, 0);
	}
	
	public boolean containsChild(Element child) {
		boolean found = false;
		int count = getChildCount();
		for (int c = 0; c < count; c++) {
			if (getChildAt(c) == child) {
				found = true;
				break;
			}
		}
		return found;
	}
	
	/**
	 * Find a child element at the specified coords (parent container in which this element is on).
	 */
	@Override
	public Element findChildAt(int parentX, int parentY) {
		int end = getChildCount() - 1;
		for (int c = end; c >= 0; c--) {
			Element child = getChildAt(c);
			if (child.getVisibility() == Visibility.VISIBLE) {
				Element sub = child.findChildAt(parentX - child.getX(), parentY - child.getY());
				if (sub != null) {
					return sub;
				}
			}
		}
		return null;
	}
	
	@Override
	public boolean isFocusable() {
		// we are by default NOT  focusable, only if we feel like that we can receive focus we should override this to return TRUE!
		return false;
	}
	
	@Override
	public final void setSelected(boolean selected) {
		this.selected = selected;
		onSelectionChanged();
	}
	
	public void onSelectionChanged() {
		// override if need be...
	}
	
	@Override
	public void setActive(boolean active) {
		// default implementation: propagate the message to the children
		int count = getChildCount();
		for (int c = 0; c < count; c++) {
			getChildAt(c).setActive(active);
		}
	}
	
	/**
	 * Receives pointer button input at the given local coordinates.
	 */
	@Override
	public boolean handleKey(boolean down, boolean pressed, int x, int y) {
		// default implementation: do nothing...
		return false;
	}
	
	/**
	 * Receives mouse input.
	 */
	@Override
	public boolean handleMouse(int btn, boolean down, float boost, int x, int y, Measured measured) {
		// default implementation: do nothing (by returning "false")...
		return false;
	}
	
	@Override
	public void onFocusLost() {
		// default implementation: do nothing
	}
	
	/**
	 * Receives "scroll events", such as mouse wheel... if necessary.
	 */
	@Override
	public boolean handleScroll(float amount) {
		// default implementation: do nothing (by returning "false")...
		return false;
	}
	
	/**
	 * Receives typed characters.
	 */
	@Override
	public void handleKeyTyped(InputState input, char character) {
		// default implementation: do nothing...
	}
	
	/**
	 * Receives special keys.
	 */
	@Override
	public void handleKeyPressed(InputState input, Key key, boolean down) {
		// default implementation: do nothing...
	}
	
	@Override
	public void setFocus(Element child) {
		if (getParent() != null) {
			getParent().setFocus(child);
		}
	}
	
	public void requestFocus() {
		if (getParent() != null) {
			getParent().setFocus(this);
		}
	}
	
	@Override
	public void clearFocus(Element child) {
		if (getParent() != null) {
			getParent().clearFocus(child);
		}
	}
	
	/**
	 * A child that comes or goes changes the layout like any other child change.
	 */
	@Override
	public void notifyChildAdded(Element child) {
		onChildChanged(child);
	}
	
	@Override
	public void notifyChildRemoved(Element child) {
		onChildChanged(child);
	}
	
	/**
	 * Marks this component as changed, so the parent lays out and repaints it again.
	 */
	@Override
	public void invalidate() {
		notifyParentChanged();
	}
	
	public void notifyParentChanged() {
		if (getParent() != null) {
			getParent().onChildChanged(this);
		}
	}
	
	@Override
    public int getX() {
    	return x;
	}

	@Override
    public int getY() {
    	return y;
	}
	
	@Override
	public int getWidth() {
		return width;
	}
	
	@Override
	public int getHeight() {
		return height;
	}
	
	@Override
	public final void setBounds(int x, int y, int width, int height) {
		setPosition(x, y);
		setSize(width, height);
	}
	
	@Override
	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
}
