/*
 * A slider that maps pointer positions onto an integer value between its minimum and maximum. Key
 * and mouse events drive a state machine over NORMAL, ROLLOVER and PRESSED. A press inside the
 * bounds enters PRESSED and sets the value, and while PRESSED every event, inside or outside the
 * bounds, keeps updating the value until release. updateValue stores a new value and tells the
 * listener only when the value differs. The three view getters all return the same model, cast to
 * Pedal.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.view.ButtonView;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Lever;
import com.elvovex.lib.ui.event.listener.Pedal;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public class DraggableSlider extends SliderBase {

  /**
   * Starts as null, not NORMAL, so getState returns null until the first event or focus loss; null
   * still counts as not PRESSED in the handlers.
   */
  private SliderState state;
  private DropDownListener listener;
  
  @Override
  public ButtonView getButtonView() {
	return getModel3();
  }
	
  @Override
  public Lever getModel() {
	return getModel3();
  }
	
  @Override
  public HitTestView getView() {
	return getModel3();
  }
	
  public Pedal getModel3() {
	return (Pedal) super.getModel();
  }

  /**
   * Told after a drag has changed the value; null for none.
   */
  public DropDownListener getListener() {
    return listener;
  }
  
  public void setListener(DropDownListener listener) {
    this.listener = listener;
  }

  public SliderState getState() {
    return state;
  }
  
  // maps the pointer position (minus padding) linearly onto the value range
  private void updateValue(int x, int y) {
    int newValue;
    if (getOrientation() == Orientation.HORIZONTAL) {
      int padding = getModel3().getContentOffset();
      int range = getWidth() - (padding + padding);
      int shift = x - padding;
      // A zero range picks the minimum, so the division below never divides by zero.
      if (shift <= 0 || range == 0) {
        newValue = getMinValue();
      } else if (shift >= range) {
        newValue = getMaxValue();
      } else {
        newValue = getMinValue() + shift * (getMaxValue() - getMinValue()) / range;
      }
    } else {
      // The vertical branch measures y from the top edge, so the top end gives the minimum.
      int padding = getModel3().getContentOffset();
      int range = getHeight() - (padding + padding);
      int shift = y - padding;
      if (shift <= 0 || range == 0) {
        newValue = getMinValue();
      } else if (shift >= range) {
        newValue = getMaxValue();
      } else {
        newValue = getMinValue() + shift * (getMaxValue() - getMinValue()) / range;
      }
    }
    // Only a real change is stored and reported, so drag events that land on the same value do not
    // call the listener.
    if (newValue != getValue()) {
      setValue(newValue);
      if (getListener() != null) getListener().onChanged();
    }
  }
  
  /**
   * Returns false when disabled or when an unpressed pointer is outside the bounds; while PRESSED
   * it returns true even outside, so the drag keeps being handled. A release is pressed and
   * dragged both false.
   */
  @Override
  public boolean handleKey(boolean pressed, boolean dragged, int x, int y) {
    boolean result = true;
      if (getEnabledState() != ButtonState.DISABLED) {
        if (state != SliderState.PRESSED) {
          if (contains(x, y)) {
            if (!pressed && !dragged) {
              state = SliderState.ROLLOVER;
            } else {
              state = SliderState.PRESSED;
              updateValue(x, y);
            }
          } else {
            state = SliderState.NORMAL;
            result = false;
          }
        } else {
          // Runs before the release check so the final position is applied too; outside the bounds
          // the value clamps to the minimum or maximum.
          updateValue(x, y);
          if (!pressed && !dragged) {
            if (contains(x, y)) {
              // potential state change
              state = SliderState.ROLLOVER;
            } else {
              // state change
              state = SliderState.NORMAL;
            }
          }
        }
      } else {
        state = SliderState.NORMAL;
        result = false;
      }
    return result;
  }
  
  @Override
  public boolean handleMouse(int pointer, boolean inside, float wheel, int x, int y, Measured measured) {
    boolean result = true;
      if (getEnabledState() != ButtonState.DISABLED) {
        if (state != SliderState.PRESSED) {
          if (contains(x, y)) {
            // A positive position from measured counts as a press and zero as released; unlike
            // handleKey, this path never sets ROLLOVER.
            if (measured.getPosition() > 0) {
              state = SliderState.PRESSED;
              updateValue(x, y);
            } else {
              state = SliderState.NORMAL;
            }
          } else {
            state = SliderState.NORMAL;
            result = false;
          }
        } else {
          updateValue(x, y);
          if (measured.getPosition() == 0) {
            // state change
            state = SliderState.NORMAL;
          }
        }
      } else {
        state = SliderState.NORMAL;
        result = false;
      }
    return result;
  }
  
  /**
   * Dropping focus ends any drag, so later events no longer update the value until a new press
   * inside the bounds.
   */
  @Override
  public void onFocusLost() {
    state = SliderState.NORMAL;
  }
  
  
  /**
   * Rebinds the view to the object from context.getAccess(), which getModel3 then casts to Pedal.
   */
  @Override
  public void setContext(AppContext context) {
	setView(context.getAccess());
  }
  
}
