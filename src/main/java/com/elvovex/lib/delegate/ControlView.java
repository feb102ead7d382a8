/*
 * Extends the delegating view with Parent behaviour: each coordinate, child-notification and focus
 * call goes to the host's element, viewed as a Parent. getDelegate is routed through getHost,
 * which casts the stored host to ControlHost, so both return the same object.
 */
package com.elvovex.lib.delegate;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Parent;

/**
 * Delegating view whose host element is also a parent.
 */
public abstract class ControlView extends DelegatingView implements Parent {

    protected ControlView(ControlHost delegate) {
		super(delegate);
	}

	
	@Override
	protected ViewHost getDelegate() {
		// The cast inside getHost cannot fail, because the only constructor accepts nothing but a
		// ControlHost and the stored field is private to DelegatingView.
		return getHost();
	}
	

	protected ControlHost getHost() {
		return (ControlHost)super.getDelegate();
	}

	@Override
	public int toParentX(Element element, int childX, int childY) {
		// Every forwarder below goes through asControl, so a host element that is not a Parent
		// fails with ClassCastException at call time, not at construction.
		return getHost().asControl().toParentX(element, childX, childY);
	}

	@Override
	public int toParentY(Element element, int childX, int childY) {
		return getHost().asControl().toParentY(element, childX, childY);
	}

	@Override
	public int getOffsetX(Element element, int elementX, int elementWidth) {
		return getHost().asControl().getOffsetX(element, elementX, elementWidth);
	}

	@Override
	public int getOffsetY(Element element, int elementY, int elementHeight) {
		return getHost().asControl().getOffsetY(element, elementY, elementHeight);
	}

	@Override
	public void notifyChildAdded(Element child) {
		getHost().asControl().notifyChildAdded(child);
	}

	@Override
	public void notifyChildRemoved(Element child) {
		getHost().asControl().notifyChildRemoved(child);
	}

	@Override
	public void onChildChanged(Element child) {
		getHost().asControl().onChildChanged(child);
	}

	@Override
	public void setFocus(Element child) {
		getHost().asControl().setFocus(child);
	}

	@Override
	public void clearFocus(Element child) {
		getHost().asControl().clearFocus(child);
	}

}
