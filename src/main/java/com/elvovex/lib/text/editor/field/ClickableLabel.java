/*
 * Wraps at most one child element in a clickable area bound to a peer, and stores text, a
 * highlight flag and the point of the last press. Every host getter returns that same peer. Key
 * and mouse input and focus loss update the label's pressed flag first and are then passed to the
 * child. Only handleKey can set the pressed flag; mouse input and focus loss clear it.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.LayoutContainer;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.demo.view.FullCompositeView;
import com.elvovex.lib.ui.event.listener.Brake;

public class ClickableLabel extends LayoutContainer {

	private CharSequence text;
	
	private boolean pressed;
	private int pressX;
	private int pressY;
	
	private boolean highlighted;
	
	/**
	 * Reads the scheduler of the current global context at construction time and uses it as the
	 * peer.
	 */
	public ClickableLabel() {
		this(AppContextHolder.getContext().getScheduler(), null, null);
	}
	
	public ClickableLabel(Element child) {
		this(AppContextHolder.getContext().getScheduler(), child, null);
	}
	
	public ClickableLabel(Element child, CharSequence text) {
		this(AppContextHolder.getContext().getScheduler(), child, text);
	}

	public ClickableLabel(Brake peer, Element child) {
		this(peer, child, null);
	}

	public ClickableLabel(Brake peer, Element child, CharSequence text) {
		super(peer);
		this.text = text;
		if (child != null) {
			setChild(child);
		}
	}

	public Brake getPeer() {
		// Reads the superclass host directly rather than the overridden getWindowHost, which calls
		// back here, so the cast does not recurse.
		return (Brake) super.getWindowHost();
	}

	@Override
	public CompositeView getHost() {
		return getPeer();
	}

	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getPeer();
	}

	@Override
	public FullCompositeView getWindowHost() {
		return getPeer();
	}

	@Override
	public void setContext(AppContext context) {
		// Rebinds the host to the new context's scheduler, the same source the default
		// constructors use.
		setHost(context, context.getScheduler());
	}
	
	public CharSequence getText() {
		return text;
	}

	public void setText(CharSequence text) {
		this.text = text;
	}

	public boolean isPressed() {
		return pressed;
	}

	public int getCenterX() {
		// While pressed this is the press point; otherwise it is the middle, e.g. width 81 gives
		// 40 by integer division.
		return pressed ? pressX : getWidth()/2;
	}

	public int getCenterY() {
		return pressed ? pressY : getHeight()/2;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	@Override
	public Element findChildAt(int x, int y) {
		// Returns the label itself, never its child, when the point lies inside the peer.
		return getPeer().contains(x, y) ? this : null;
	}

	@Override
	public boolean handleKey(boolean vacant, boolean inactive, int x, int y) {
		// simulate a mouse down while mouse is over label...
		
		// is it enabled?
		if (getEnabledState() != ButtonState.DISABLED) {
			// mouse over?
			if (getPeer().contains(x, y)) {
				// Records where the press landed so getCenterX and getCenterY can report it.
				pressed = true;
				pressX = x;
				pressY = y;
			} else {
				pressed = false;
			}
		} else {
			pressed = false;
		}
		
		// redirect below...
		boolean result = false;
		Element child = getChild();
		if (child != null) {
			// The child sees the event before the label's own area is tested as the fallback
			// result.
			result = child.handleKey(vacant, inactive, x, y);
		}
		if (!result) {
			result = getPeer().contains(x, y);
		}
		
		// return result...
		return result;
	}
	
	@Override
	public boolean handleMouse(int button, boolean vacant, float wheel, int x, int y, Measured mouse) {
		// no label-specific drawing, no click action...
		pressed = false;
		
		// redirect below...
		Element child = getChild();
		boolean result = false;
		if (child != null) {
			result = child.handleMouse(button, vacant, wheel, x, y, mouse);
		}
		
		// fall back to the label's own area...
		if (!result) {
			result = getPeer().contains(x, y);
		}
		
		// return result...
		return result;
	}
	
	@Override
	public void onFocusLost() {
		// clear click...
		pressed = false;

		// redirect...
		Element child = getChild();
		if (child != null) {
			child.onFocusLost();
		}
	}

}
