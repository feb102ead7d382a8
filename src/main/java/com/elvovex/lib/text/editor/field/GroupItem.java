/*
 * An item of a SegmentPanel that, when clicked, shifts the panel owner's value by a fixed offset.
 * Key and mouse input drive a NORMAL, ROLLOVER, PRESSED state. A release inside the bounds while
 * PRESSED runs adjustPosition, which sets the owner's new value, calls insert on the model,
 * refreshes the panel's item states and then tells the owner's listener. Leaving the bounds while
 * pressed cancels with no change. The view is the owner's Plug, fetched again from the owner in
 * setContext.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Plug;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public final class GroupItem extends ViewElement {

  private ScrollArrowState state = ScrollArrowState.NORMAL;

  private SegmentPanel group;
  
  /**
   * index and selected are package-private, so code in this package can set them after
   * construction; the constructor sets only selected.
   */
  int index; // index of item
  boolean selected;
  /**
   * Signed amount added to the owner's value on each completed click; for example, an owner value
   * of 5 and offset -1 give 4.
   */
  private int offset;
  
  private CharSequence text;
  
  Picture icon;
  Picture pressedIcon;
	
  @Override
  public HitTestView getView() {
	return getModel();
  }
	
  GroupItem(SegmentPanel group, boolean selected, int offset, CharSequence text, Picture icon, Picture pressedIcon) {
    super(group.owner.getModel().getPlug());
    
    this.group = group;
	this.selected = selected;
    this.offset = offset;
    this.text = text;
	this.icon = icon;
	this.pressedIcon = pressedIcon;
  }
  
  public Plug getModel() {
	return (Plug) super.getView();
  }
	
  @Override
  public void setContext(AppContext context) {
	setView(group.owner.getModel().getPlug());
  }
	
  public ScrollArrowState getState() {
    return state;
  }
  
  public boolean isDeselected() {
	return !selected;
  }
	
  public boolean isSelected() {
    return selected;
  }
  
  public int getIndex() {
	return index;
  }
  
  public CharSequence getText() {
	return text;
  }
  
  public Picture getIcon() {
	return icon;
  }
  
  public Picture getPressedIcon() {
	return pressedIcon;
  }
  
  /**
   * The value is set before updateStates so the panel's states see the new value, and the listener
   * is told last, only when one is set.
   */
  private void adjustPosition() {
    group.owner.setValue(group.owner.getValue() + offset);
    getModel().insert();
    group.updateStates();
    if (group.owner.getListener() != null) group.owner.getListener().onChanged();
  }
  
  @Override
  public boolean handleKey(boolean pressed, boolean dragged, int x, int y) {
	boolean result = false;
	    
	if (getEnabledState() != ButtonState.DISABLED) {
      if (contains(x, y)) {
        if (state != ScrollArrowState.PRESSED) {
          if (!pressed && !dragged) {
            state = ScrollArrowState.ROLLOVER;
          } else {
            state = ScrollArrowState.PRESSED;
          }
        } else {
          if (!pressed && !dragged) {
            state = ScrollArrowState.NORMAL;
            adjustPosition();
          }
        }
      } else {
        // Leaving the bounds while pressed cancels the click and returns false; outside the bounds
        // and not pressed falls through and returns true.
        if (state == ScrollArrowState.PRESSED) {
          state = ScrollArrowState.NORMAL;
          return result;
        }
      }
      result = true;
    } else {
      state = ScrollArrowState.NORMAL;
    }
    return result;
  }
      
  @Override
  public boolean handleMouse(int pointer, boolean inside, float wheel, int x, int y, Measured measured) {
    boolean result = false;
        
    if (getEnabledState() != ButtonState.DISABLED) {
      if (contains(x, y)) {
        if (state != ScrollArrowState.PRESSED) {
          if (measured.getPosition() > 0) {
            state = ScrollArrowState.PRESSED;
          } else {
            state = ScrollArrowState.NORMAL;
          }
        } else {
          if (measured.getPosition() == 0) {
            state = ScrollArrowState.NORMAL;
            adjustPosition();
          }
        }
      } else {
        if (state == ScrollArrowState.PRESSED) {
          state = ScrollArrowState.NORMAL;
          return result;
        }
      }
      result = true;
    } else {
      state = ScrollArrowState.NORMAL;
    }
    return result;
  }
  
  @Override
  public void onFocusLost() {
    state = ScrollArrowState.NORMAL;
  }
  
}
