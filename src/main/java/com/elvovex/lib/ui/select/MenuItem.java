/*
 * Tracks one Menu entry's ItemState from pointer, key and Enter or Space input. When a press ends
 * while the state is PRESSED, fire resets the state, redraws through the DrawHandle view and hands
 * the item to Menu.select, which finds its index, closes the menu and tells the listener. The view
 * comes from the menu's text control colors, both at construction and again in setContext.
 */
package com.elvovex.lib.ui.select;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.ui.form.control.DrawHandle;
import com.elvovex.lib.ui.media.Picture;

/**
 * One entry of a Menu. A press and release inside it chooses it; the views read its text,
 * pictures and state.
 */
public final class MenuItem extends ViewElement {

	private Menu menu;
	private CharSequence text;
	private Picture leftImage;
	private Picture rightImage;
	/**
	 * Every path except an active press ends in NORMAL: firing, being disabled, leaving while
	 * pressed and losing focus.
	 */
	private ItemState state = ItemState.NORMAL;

	MenuItem(Menu menu, CharSequence text) {
		this(menu, text, null, null);
	}

	/**
	 * The right picture stands in for the left one while the item is disabled.
	 */
	MenuItem(Menu menu, CharSequence text, Picture leftImage, Picture rightImage) {
		super(menu.getTextControl().getColors());
		this.menu = menu;
		this.text = text;
		this.leftImage = leftImage;
		this.rightImage = rightImage;
	}

	@Override
	public DrawHandle getView() {
		return (DrawHandle)super.getView();
	}

	@Override
	public void setContext(AppContext context) {
		setView(menu.getTextControl().getColors());
	}

	public CharSequence getText() {
		return text;
	}

	public Picture getLeftImage() {
		return leftImage;
	}

	public Picture getRightImage() {
		return rightImage;
	}

	public ItemState getState() {
		return state;
	}

	public ButtonState getButtonState() {
		return getEnabledState();
	}

	private void fire() {
		// Reset before select, because select closes the menu, so the last drawn state is
		// unpressed.
		state = ItemState.NORMAL;
		getView().draw();
		menu.select(this);
	}

	/**
	 * Press and release inside the item choose it; pressing, leaving and releasing elsewhere
	 * cancels without choosing.
	 */
	@Override
	public boolean handleKey(boolean pressed, boolean secondPressed, int keyX, int keyY) {
		if (getEnabledState() == ButtonState.DISABLED) {
			state = ItemState.NORMAL;
			return false;
		}
		// Trace: a press inside moves to PRESSED, and the next release inside fires. A press
		// inside followed by a move outside drops back to NORMAL, so a release outside never
		// fires.
		if (contains(keyX, keyY)) {
			if (state != ItemState.PRESSED) {
				// Without a button held, a pointer inside only shows ROLLOVER.
				state = (pressed || secondPressed) ? ItemState.PRESSED : ItemState.ROLLOVER;
			} else if (!pressed && !secondPressed) {
				fire();
			}
			return true;
		} else if (state == ItemState.PRESSED) {
			state = ItemState.NORMAL;
		}
		return false;
	}

	@Override
	public boolean handleMouse(int buttons, boolean pressed, float wheel, int mouseX, int mouseY, Measured motion) {
		if (getEnabledState() == ButtonState.DISABLED) {
			state = ItemState.NORMAL;
			return false;
		}
		if (contains(mouseX, mouseY)) {
			if (state != ItemState.PRESSED) {
				// Here a position above zero counts as held. Unlike handleKey, hovering without a
				// press leaves the state NORMAL rather than ROLLOVER.
				state = (motion.getPosition() > 0) ? ItemState.PRESSED : ItemState.NORMAL;
			} else if (motion.getPosition() == 0) {
				fire();
			}
			return true;
		} else if (state == ItemState.PRESSED) {
			state = ItemState.NORMAL;
		}
		return false;
	}

	@Override
	public void handleKeyPressed(InputState input, Key key, boolean pressed) {
		// Enter or space chooses the item on release.
		if (key == Key.ENTER || key == Key.SPACE) {
			if (getEnabledState() == ButtonState.DISABLED) {
				state = ItemState.NORMAL;
			} else if (pressed) {
				state = ItemState.PRESSED;
			} else if (state == ItemState.PRESSED) {
				fire();
			}
		}
	}

	@Override
	public void onFocusLost() {
		// Dropping a half-finished press here keeps a later release from firing.
		state = ItemState.NORMAL;
	}

}
