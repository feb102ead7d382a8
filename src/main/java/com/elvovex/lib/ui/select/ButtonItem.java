/*
 * Runs a small press-state machine for the button part of a Button widget, fed by
 * pointer-coordinate, mouse and keyboard input. Each handler drops to NORMAL while disabled, moves
 * to PRESSED on a press inside, and fires on a release while still PRESSED.
 */
package com.elvovex.lib.ui.select;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.ui.form.control.RendererHandle;

/**
 * The button of a Button widget: a press and release inside it closes the widget and then runs
 * its action.
 */
public final class ButtonItem extends ViewElement {

	private Button owner;
	private ButtonState state = ButtonState.NORMAL;

	ButtonItem(Button owner) {
		super(owner.getButtonModel().getContent());
		this.owner = owner;
	}

	@Override
	public RendererHandle getView() {
		return (RendererHandle)super.getView();
	}

	/**
	 * Rebinds to the owner's current content on each context change; the superclass setContext is
	 * not called.
	 */
	@Override
	public void setContext(AppContext context) {
		setView(owner.getButtonModel().getContent());
	}

	public ButtonState getState() {
		return state;
	}

	/**
	 * Resets state and repaints before closing the owner, then runs the owner's action only if one
	 * is set.
	 */
	private void fire() {
		state = ButtonState.NORMAL;
		getView().refresh();
		owner.close();
		if (owner.action != null) owner.action.update();
	}

	/**
	 * Press and release inside the button fire it; pressing, leaving and releasing elsewhere
	 * cancels without firing.
	 */
	@Override
	public boolean handleKey(boolean pressed, boolean secondPressed, int keyX, int keyY) {
		if (getEnabledState() == com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED) {
			state = ButtonState.NORMAL;
			return false;
		}
		// Returning true consumes events inside; leaving while PRESSED falls back to NORMAL, so a
		// later release outside fires nothing.
		if (contains(keyX, keyY)) {
			if (state != ButtonState.PRESSED) {
				state = (pressed || secondPressed) ? ButtonState.PRESSED : ButtonState.ROLLOVER;
			} else if (!pressed && !secondPressed) {
				fire();
			}
			return true;
		} else if (state == ButtonState.PRESSED) {
			state = ButtonState.NORMAL;
		}
		return false;
	}

	@Override
	public boolean handleMouse(int buttons, boolean pressed, float wheel, int mouseX, int mouseY, Measured motion) {
		if (getEnabledState() == com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED) {
			state = ButtonState.NORMAL;
			return false;
		}
		if (contains(mouseX, mouseY)) {
			if (state != ButtonState.PRESSED) {
				// A position above zero counts as pressed. For example, position 1 inside gives
				// PRESSED, and a following position 0 inside fires.
				state = (motion.getPosition() > 0) ? ButtonState.PRESSED : ButtonState.NORMAL;
			} else if (motion.getPosition() == 0) {
				fire();
			}
			return true;
		} else if (state == ButtonState.PRESSED) {
			state = ButtonState.NORMAL;
		}
		return false;
	}

	@Override
	public void handleKeyPressed(InputState input, Key key, boolean pressed) {
		// Enter or space fires the button on release.
		if (key == Key.ENTER || key == Key.SPACE) {
			if (getEnabledState() == com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED) {
				state = ButtonState.NORMAL;
			} else if (pressed) {
				state = ButtonState.PRESSED;
			} else if (state == ButtonState.PRESSED) {
				fire();
			}
		}
	}

	@Override
	public void onFocusLost() {
		// Clears a pending keyboard press so a release after the focus returns does not fire.
		state = ButtonState.NORMAL;
	}

}
