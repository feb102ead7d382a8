/*
 * A push button that fires its Latch model once per completed press and then stays fired. Pointer
 * and keyboard input share one PRESSED state: a press inside the bounds, or Enter or Space, enters
 * PRESSED and reports onPressChanged(true), and a release inside while PRESSED fires the model.
 * Leaving the bounds while PRESSED cancels and reports onPress. With no state listener, firing
 * sets fired, and input is then ignored until setFired(false) clears it. All three view getters
 * return the same Latch.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.ListView;
import com.elvovex.lib.demo.view.ScrollListView;
import com.elvovex.lib.ui.event.listener.Latch;
import com.elvovex.lib.gui.component.ButtonBase;
import com.elvovex.lib.gui.component.StateListener;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public class PushButton extends ButtonBase {

  private PushState state = PushState.NORMAL;
  private PushListener listener;
  private CharSequence text;
  /**
   * Once true, the input handlers skip all press and release logic; only setFired resets it.
   */
  private boolean fired = false; 
  
  /**
   * When set, onFired is called instead of setting fired, so the button stays usable unless that
   * callback changes the flag itself, for example through setFired(true).
   */
  private StateListener stateListener = null;

  @Override
  public ListView getListView() {
	return getModel();
  }
	
  @Override
  public ScrollListView getScrollListView() {
	return getModel();
  }
	
  @Override
  public HitTestView getView() {
	return getModel();
  }
	
  public PushButton(Latch latch, CharSequence text) {
	super(latch);
	if (text != null) setText(text);
  }
  
  public PushButton() {
    this(AppContextHolder.getContext().getCatalog(), null);
  }

  public Latch getModel() {
	return (Latch) super.getScrollListView();
  }
	
  @Override
  public void setContext(AppContext context) {
	setView(context.getCatalog());
  }
  
  public CharSequence getText() {
    return text;
  }
  
  public void setText(CharSequence text) {
    this.text = text;
    notifyParentChanged();
  }
  
  public PushState getState() {
    return state;
  }
  
  public void setListener(PushListener listener) {
    this.listener = listener;
  }
  
  public void setStateListener(StateListener listener) {
	this.stateListener = listener;
  }
  
  /**
   * Also drops any PRESSED or ROLLOVER state, so the next press starts from NORMAL.
   */
  public void setFired(boolean fired) {
	state = PushState.NORMAL;
    this.fired = fired;
  }
  
  public boolean isFired() {
    return fired;
  }

  @Override
  public boolean isFocusable() {
	return getEnabledState() != ButtonState.DISABLED;
  }
  
  /**
   * Returns false only when disabled; an enabled button returns true inside or outside the bounds,
   * and even when fired.
   */
  @Override
  public boolean handleKey(boolean pressed, boolean dragged, int x, int y) {
    boolean result = true;
    if (getEnabledState() != ButtonState.DISABLED) {
      if (contains(x, y)) {
        if (!isFired()) {
          if (state != PushState.PRESSED) {
            // still pressed?
            if (!pressed && !dragged) {
              state = PushState.ROLLOVER;
            } else {
              state = PushState.PRESSED;
              if (listener != null && !fired) listener.onPressChanged(true);
            }
          } else {
            // done with this session...
            if (!pressed && !dragged) {
              state = PushState.NORMAL;
              if (!fired) {
                if (stateListener != null) {
                  stateListener.onFired(this);
                } else {
                  fired = true;
                }
                getModel().fire();
              }
              // Runs only if fired is true at this point: without a state listener it is, and with
              // one it depends on what onFired did.
              if (listener != null && fired) listener.onPressChanged(false);
            }
          }
        }
      } else {
        // Dragging out of the bounds while pressed ends the press without firing and reports
        // onPress instead.
        if (state == PushState.PRESSED) {
          state = PushState.NORMAL;
          if (listener != null && !fired) listener.onPress();
        }
      }
    } else {
      state = PushState.NORMAL;
      result = false;
    }
    return result;
  }
  
  @Override
  public boolean handleMouse(int pointer, boolean inside, float wheel, int x, int y, Measured measured) {
    boolean result = true;
    if (getEnabledState() != ButtonState.DISABLED) {
      if (contains(x, y)) {
        if (!isFired()) {          
          if (state != PushState.PRESSED) {
            // still pressed?
            if (measured.getPosition() > 0) {
              state = PushState.PRESSED;
              if (listener != null && !fired) listener.onPressChanged(true);
            } else {
              state = PushState.NORMAL;
            }
          } else {
            // done with this session...
            if (measured.getPosition() == 0) {
              state = PushState.NORMAL;
              if (!fired) {
                if (stateListener != null) {
                  stateListener.onFired(this);
                } else {
                  fired = true;
                }
                getModel().fire();
              }
              if (listener != null && fired) listener.onPressChanged(false);
            }
          } 
        }
      } else {
        if (state == PushState.PRESSED) {
          state = PushState.NORMAL;
          if (listener != null && !fired) listener.onPress();
        }
      }
    } else {
      state = PushState.NORMAL;
      result = false;
    }
    return result;
  }
	
  @Override
  public void handleKeyPressed(InputState inputState, Key key, boolean pressed) {
    if (!isFired()) {
      if (key == Key.ENTER || key == Key.SPACE) {
        if (pressed) {
          state = PushState.PRESSED;
          if (listener != null && !fired) listener.onPressChanged(true);
        } else if (state == PushState.PRESSED) {
          // done with this session...
          state = PushState.NORMAL;
          if (!fired) {
            if (stateListener != null) {
              stateListener.onFired(this);
            } else {
              fired = true;
            }
            getModel().fire();
          }
          if (listener != null && fired) listener.onPressChanged(false);
        }
      }  
    }
  }
  
  @Override
  public void onFocusLost() {
    state = PushState.NORMAL;
  }
 
}
