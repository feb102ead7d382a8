/*
 * Single-child container that fills the popup. It takes its sizes from its Pin host and receives
 * any input that no child claims. The key and mouse handlers share one armed flag: a press arms
 * it, and the next input with nothing pressed disarms it and closes the owning popup. Child add
 * and remove notices go to the owner.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.ui.event.listener.Pin;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public final class MenuPopupContent extends SingleChildContainer {

	private MenuPopup owner;

	private boolean armed = false;

	@Override
	public CompositeView getHost() {
		return getPin();
	}

	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getPin();
	}

	MenuPopupContent(MenuPopup owner, DropDownList menu) {
		super( menu.getOwnerView().getContentStyle() );

		this.owner = owner;
	}

	/**
	 * Returns the model of this view component.
	 */
	public Pin getPin() {
		return (Pin) super.getDesktopHost();
	}

	@Override
	public void setContext(AppContext context) {
		throw new RuntimeException("Should not be called.");
	}

	public void attach(AppContext context, DropDownList menu) {
		setHost( context, menu.getOwnerView().getContentStyle() );
	}

	@Override
	public void setChild(Element child) {
		super.setChild(child);
	}

	@Override
	public int getPreferredWidth() {
		return getPin().getPreferredWidth();
	}

	@Override
	public int getRowHeight(int w) {
		return getPin().getRowHeight( w );
	}

	@Override
	public int getPreferredHeight() {
		return getPin().getPreferredHeight();
	}
	
	@Override
	public int getColumnWidth(int h) {
		return getPin().getColumnWidth( h );
	}
	
	@Override
	public final Element findChildAt(int x, int y) {
		Element child = super.findChildAt(x, y);
		// Empty spots resolve to this container, so clicks that miss every item reach its handlers
		// below and can close the popup.
		if (child != null) {
			// we have a child: return it
			return child;
		} else {
			// no child found we are receiver
			return this;
		}
	}
	
	// handle input
	
	@Override
	public boolean handleKey(boolean triggered, boolean held, int gameCode, int keyCode) {
		if (getEnabledState() != ButtonState.DISABLED) {
			// For example, a call with triggered true arms the flag, and a later call with
			// triggered and held both false closes the popup. Because the flag is shared with
			// handleMouse, a key press can be closed by a mouse release.
			if (!armed) {
				armed = triggered || held;
			} else {
				if (!triggered && !held) {
					armed = false;
					
					// close popup menu
					owner.close();
				}
			}
			// While enabled, every key is consumed, even if it changes nothing.
			return true;
		} else {
			// we can't register that!
			return false;
		}
	}
	
	@Override
	public boolean handleMouse(int id, boolean xAbsolute, float xPercentage, int x, int y, Measured state) {
		if (getEnabledState() != ButtonState.DISABLED) {
			if (!armed) {
				// A position above zero counts as pressed. A position of 0 after arming counts as
				// the release.
				armed = state.getPosition() > 0;
			} else {
				if (state.getPosition() == 0) {
					armed = false;
					
					// close popup menu
					owner.close();
				}
			}
			return true;
		} else {
			// we can't register that!
			return false;
		}
	}
	
	// event notification

	@Override
	public void notifyChildAdded(Element child) {
		owner.notifyChildAdded(child);
	}

	@Override
	public void notifyChildRemoved(Element child) {
		owner.notifyChildRemoved(child);
	}

	@Override
	public void onChildChanged(Element child) {
		notifyParentChanged();
	}
	
	@Override
	public void setSize(int width, int height) {
		// The pin is reset after the size changes, so it picks up the new dimensions.
		super.setSize(width, height);
		
		// update pin
		getPin().reset();
	}
	
}
