/*
 * A text-labelled button that tracks a NORMAL, ROLLOVER, PRESSED state from pointer, mouse and
 * Enter input but takes no action of its own on release. Unlike the slider's step button, it stays
 * PRESSED when the pointer leaves its area while input is still held. Pointer input outside a
 * pressed button still returns true while the button is enabled.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Axle;

public class TextButton extends ViewElement {

	// content:
	private TextButtonState state = TextButtonState.NORMAL;
	private boolean selected;
	private CharSequence text;
	
	public TextButton(Axle peer, CharSequence text) {
		super(peer);
		if (text != null) {
			this.text = text;
		}
	}

	public TextButton() {
		// Both constructors without a peer take it from the global context's locale, the same
		// source that setContext uses.
		this(AppContextHolder.getContext().getLocale());
	}
	
	public TextButton(CharSequence text) {
		this(AppContextHolder.getContext().getLocale(), text);
	}

	public TextButton(Axle peer) {
		this(peer, null);
	}
	
	public Axle getPeer() {
		return (Axle) super.getView();
	}

	@Override
	public void setContext(AppContext context) {
		setView(context.getLocale());
	}

	public HitTestView getHitTestView() {
		return getPeer();
	}
	
	public CharSequence getText() {
		return text;
	}

	public void setText(CharSequence text) {
		this.text = text;
	}

	public TextButtonState getState() {
		return state;
	}

	public boolean isSelected() {
		return selected;
	}

	@Override
	public boolean handleKey(boolean vacant, boolean inactive, int x, int y) {
		if (getEnabledState() != ButtonState.DISABLED) {
			if (contains(x, y)) {
				if (state != TextButtonState.PRESSED) {
					// Either flag set means input is held, which starts a press; otherwise the
					// button only hovers.
					if (vacant || inactive) {
						state = TextButtonState.PRESSED;
					} else {
						state = TextButtonState.ROLLOVER;
					}
				} else {
					if (vacant || inactive) {
						// no more rollover, stay pressed...
					} else {
						// set new state
						state = TextButtonState.NORMAL;
					}
				}
			} else {
				// Outside the button, held input keeps a press alive, so coming back over it can
				// still release it; the state drops from PRESSED only when nothing is held.
				if (vacant || inactive) {
					// if a button is still held, it will stay pressed...
				} else {
					if (state == TextButtonState.PRESSED) state = TextButtonState.NORMAL;
				}
			}

			return true;
		} else {
			// A disabled button drops any press and reports the event as not handled.
			state = TextButtonState.NORMAL;
			return false;
		}
	}

	@Override
	public boolean handleMouse(int button, boolean vacant, float wheel, int x, int y, Measured mouse) {
		if (getEnabledState() != ButtonState.DISABLED) {
			if (contains(x, y)) {
				if (state != TextButtonState.PRESSED) {
					// Mouse input uses the mouse position instead of the flags: a positive value
					// starts a press and zero leaves NORMAL, so only handleKey sets ROLLOVER.
					if (mouse.getPosition() > 0) {
						state = TextButtonState.PRESSED;
					} else {
						state = TextButtonState.NORMAL;
					}
				} else {
					if (mouse.getPosition() != 0) {
						// no more rollover, stay pressed...
					} else {
						// set new state
						state = TextButtonState.NORMAL;
					}
				}
			} else {
				if (mouse.getPosition() != 0) {
					// if a button is still held, it will stay pressed...
				} else {
					if (state == TextButtonState.PRESSED) state = TextButtonState.NORMAL;
				}
			}

			return true;
		} else {
			state = TextButtonState.NORMAL;
			return false;
		}
	}

	@Override
	public void onFocusLost() {
		state = TextButtonState.NORMAL;
	}

	@Override
	public void handleKeyPressed(InputState savedState, Key key, boolean down) {
		if (key == Key.ENTER) {
			if (down) {
				// Enter down presses and Enter up returns to NORMAL; other keys leave the state
				// alone.
				state = TextButtonState.PRESSED;
			} else {
				// set new state
				state = TextButtonState.NORMAL;
			}
		}
	}

}
