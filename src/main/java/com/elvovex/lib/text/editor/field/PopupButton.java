/*
 * Runs a button whose model is a Column through the states NORMAL, ROLLOVER, PRESSED and POPUPED,
 * driven by pointer, mouse and key input. A press followed by a release inside the bounds, or
 * Enter or Space without shift, sets POPUPED, notifies the model and adds the popup frame after
 * handing it the button's index. While disabled, every input resets the state to NORMAL and is
 * reported as not consumed.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.ui.event.listener.Column;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.core.ui.element.component.ColorListener;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;

public class PopupButton extends ViewElement {
  
  /**
   * Casts the view set by the constructor or by setContext, so a view that is not a Column fails
   * with ClassCastException.
   */
  public Column getModel() {
    return (Column)super.getView();
  }
  
  ColorListener popupComponent;
  int index;
  ButtonState state;
  private Button popup;


  /**
   * The popup is built once here, and every later openPopup call reuses it.
   */
  public PopupButton(Column model, int index) {
    super(model);
    this.state = ButtonState.NORMAL;
    setIndex(index);
    popup = new Button(this);
  }
  
  /**
   * Uses the current context's data store as the model and index 0, through the single-model
   * constructor.
   */
  public PopupButton() {
    this(AppContextHolder.getContext().getDataStore());
  }
  
  public PopupButton(int index) {
    this(AppContextHolder.getContext().getDataStore(), index);
  }
  
  public PopupButton(Column model) {
    this(model, 0);
  }
  

  @Override
  public void setContext(AppContext context) {
    // sets own model
    setView(context.getDataStore());
  }
  
  
  
  // events

  public void openPopup() {
    // The index is passed to the popup content before the frame is added, so each opening uses the
    // index current at that moment.
    popup.content.setColor(index);
    addFrame(popup);
  }
  
  public void setPopupComponent(ColorListener popupComponent) {
    this.popupComponent = popupComponent;
  }
  

  // index

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public ButtonState getState() {
    return state;
  }


  @Override
  public boolean isFocusable() {
    return getEnabledState() != com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED;
  }


  @Override
  public boolean handleKey(boolean overridden, boolean ignore, int hotspot, int hand) {
    // While enabled, the event counts as consumed whether or not the hotspot is inside. Completing
    // a press takes a second event inside with both flags false.
    boolean consumed = false;

    if (getEnabledState() != com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED) {
      if (contains(hotspot, hand)) {
        if (state != ButtonState.PRESSED) {
          // mouse over the button 
          if (overridden || ignore) {
            state = ButtonState.PRESSED;
          }
          else {
            state = ButtonState.ROLLOVER;
          }
        }
        else {
          // pressed down for button but cursor can be anywhere on the button still
          if (!overridden && !ignore) {
            state = ButtonState.POPUPED;
            getModel().notifyPressed();
            openPopup();
          }
        }
      }
      else {
        // Leaving the bounds cancels only a press; ROLLOVER and POPUPED stay as they are while the
        // hotspot is outside.
        if (state == ButtonState.PRESSED) {
          // cursor left the button while pressed
          state = ButtonState.NORMAL;
        }
      }
      consumed = true;
    }
    else {
      state = ButtonState.NORMAL;
    }
    
    return consumed;
  }

  @Override
  public boolean handleMouse(int button, boolean clicked, float angle, int count, int distance, Measured info) {
    boolean consumed = false;

    if (getEnabledState() != com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED) {
      if (contains(count, distance)) {
        if (state != ButtonState.PRESSED) {
          // mouse over the button 
          if (info.getPosition() > 0) {
            state = ButtonState.PRESSED;
          }
          else {
            state = ButtonState.NORMAL;
          }
        }
        else {
          // pressed down for button but cursor can be anywhere on the button still
          if (info.getPosition() == 0) {
            state = ButtonState.POPUPED;
            getModel().notifyPressed();
            openPopup();
          }
        }
      }
      else {
        if (state == ButtonState.PRESSED) {
          // cursor left the button while pressed
          state = ButtonState.NORMAL;
        }
      }
      consumed = true;
    }
    else {
      state = ButtonState.NORMAL;
    }
    
    return consumed;
  }

  @Override
  public void onFocusLost() {
    // POPUPED survives a loss of focus; any other state drops back to NORMAL.
    if (state != ButtonState.POPUPED) {
      state = ButtonState.NORMAL;
    }
  }

  @Override
  public void handleKeyPressed(InputState state, Key key, boolean shift) {
    // The parameter named state hides the field, hence this.state. With shift held, the key only
    // arms the press and opens nothing.
    if (key == Key.ENTER || key == Key.SPACE) {
      if (shift) {
        this.state = ButtonState.PRESSED;
      }
      else {
        this.state = ButtonState.POPUPED;
        getModel().notifyPressed();
        openPopup();
      }
    }
  }



}
