/*
 * A button that moves its slider's value one step up or down, in the direction set by its flag,
 * when a press is released over it. Pointer, mouse and Enter input drive a NORMAL, ROLLOVER,
 * PRESSED state. Leaving the button while pressed cancels the step. The slider is reached through
 * the owning track's model field.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Relay;

public final class SliderStepButton extends ViewElement {

	// content:
	boolean increasing;
	private SliderStepState state = SliderStepState.NORMAL;

	private ScrollBar track;
	
	SliderStepButton(ScrollBar track, boolean increasing) {
		// The peer is the relay that the slider's own peer hands out for this direction, and
		// setContext fetches it again the same way.
		super(track.model.getPeer().getRelay(increasing));
		this.increasing = increasing;
		this.track = track;
	}

	public Relay getPeer() {
		return (Relay) super.getView();
	}

	@Override
	public void setContext(AppContext context) {
		setView(track.model.getPeer().getRelay(increasing));
	}

	public HitTestView getHitTestView() {
		return getPeer();
	}

	public SliderStepState getState() {
		return state;
	}

	@Override
	public boolean handleKey(boolean vacant, boolean inactive, int x, int y) {
		if (getEnabledState() != ButtonState.DISABLED) {
			if (contains(x, y)) {
				if (state != SliderStepState.PRESSED) {
					// Either flag counts as input held and starts a press; with neither flag set
					// the pointer only hovers.
					if (vacant || inactive) {
						state = SliderStepState.PRESSED;
					} else {
						state = SliderStepState.ROLLOVER;
					}
				} else {
					// A release over the button while it is pressed is the only pointer path that
					// steps.
					if (vacant || inactive) {
						// no more rollover, stay pressed...
					} else {
						// set new state
						state = SliderStepState.NORMAL;

						// step now...
						step();
					}
				}
			} else {
				if (state == SliderStepState.PRESSED) {
					// left the button while pressed: cancel without stepping
					state = SliderStepState.NORMAL;
					return false;
				}
			}
			return true;
		} else {
			state = SliderStepState.NORMAL;
			return false;
		}
	}

	@Override
	public boolean handleMouse(int button, boolean vacant, float wheel, int x, int y, Measured mouse) {
		if (getEnabledState() != ButtonState.DISABLED) {
			if (contains(x, y)) {
				if (state != SliderStepState.PRESSED) {
					// A positive mouse position starts a press, and zero leaves the state NORMAL,
					// so mouse input never shows ROLLOVER.
					if (mouse.getPosition() > 0) {
						state = SliderStepState.PRESSED;
					} else {
						state = SliderStepState.NORMAL;
					}
				} else {
					if (mouse.getPosition() != 0) {
						// no more rollover, stay pressed...
					} else {
						// set new state
						state = SliderStepState.NORMAL;

						// step now...
						step();
					}
				}
			} else {
				if (state == SliderStepState.PRESSED) {
					// left the button while pressed: cancel without stepping
					state = SliderStepState.NORMAL;
					return false;
				}
			}
			return true;
		} else {
			state = SliderStepState.NORMAL;
			return false;
		}
	}

	@Override
	public void onFocusLost() {
		state = SliderStepState.NORMAL;
	}

	@Override
	public void handleKeyPressed(InputState savedState, Key key, boolean down) {
		// Enter release steps even without a recorded press, since the up branch does not check
		// the state.
		if (key == Key.ENTER) {
			if (down) {
				state = SliderStepState.PRESSED;
			} else {
				// set new state
				state = SliderStepState.NORMAL;

				// step now...
				step();
			}
		}
	}

	private void step() {
		// adjust value...
		Slider model = track.model;
		// compute the step size...
		int min = model.getMin();
		int max = model.getMax();
		ValueMapper mapper = model.getMapper();
		int stepCount = mapper.getStepCount(min, max);
		// Integer step size: 0 to 100 with ten steps gives 10, while a range of 0 to 5 gives 0, so
		// the value stays put.
		int deltaFrac = (max-min)/stepCount;

		// set the new value...
		if (increasing) {
			// setValue clamps, so 95 plus 10 on 0 to 100 ends at 100.
			model.setValue(model.getValue() + deltaFrac);
		} else {
			model.setValue(model.getValue() - deltaFrac);
		}

		// notify peer
		getPeer().onClicked();

		// update locations of buttons...
		track.updateButtons();

		// notify change listener...
		if (model.getChangeListener() != null) {
			// The listener runs last, after the value and buttons are updated, so it reads the new
			// value.
			model.getChangeListener().onChange();
		}
	}

}
