/*
 * A selectable item of an ItemListView whose clicks change the selection held by the list's owner.
 * Key and mouse input drive a NORMAL, ROLLOVER, PRESSED state; a release inside while PRESSED
 * calls the owner's setSelected with this item's index in the group and then fires the hook. In
 * single-select mode a click flips the item's selection; in multi-select mode it can only select,
 * and an already selected item ignores new presses. Leaving the bounds while pressed cancels with
 * no change.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Hook;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public final class ToggleButton extends ViewElement {

  private ToggleState state = ToggleState.NORMAL;
  
  /**
   * Read here when deciding what a click does; this class never writes it after construction, and
   * changes go through the owner's setSelected.
   */
  boolean selected = false;
  
  private ItemListView group;
  
  CharSequence text2;
  
  Picture icon;
  Picture pressedIcon;
  
  @Override
  public HitTestView getView() {
	return getHook();
  }
	
  ToggleButton(ItemListView group, CharSequence text, Picture icon, Picture pressedIcon) {
    super(group.owner.getCore().getToggleHook());
    
    this.group = group;
	this.text2 = text;
	this.icon = icon;
	this.pressedIcon = pressedIcon;
  }
  
  public Hook getHook() {
	return (Hook) super.getView();
  }
  
  @Override
  public void setContext(AppContext context) {
	setView(group.owner.getCore().getToggleHook());
  }
	
  public CharSequence getText() {
	return text2;
  }
  
  public Picture getIcon() {
	return icon;
  }
  
  public Picture getPressedIcon() {
	return pressedIcon;
  }

  public ToggleState getState() {
    return state;
  }
  
  public boolean isSelected() {
    return selected;
  }
  
  @Override
  public boolean handleKey(boolean pressed, boolean dragged, int x, int y) {
    boolean result = false;
	    
	if (getEnabledState() != ButtonState.DISABLED) {
      if (contains(x, y)) {
        if (state != ToggleState.PRESSED) {
          // not allowed to change if multi-select and already selected
          if (group.owner.multiSelect && selected) {
            // Returns false before any state change, so the press is not treated as handled.
            return result;
          }
          if (!pressed && !dragged) {
            state = ToggleState.ROLLOVER;
          } else {
            state = ToggleState.PRESSED;
          }
        } else {
          if (!pressed && !dragged) {
            state = ToggleState.NORMAL;
            // toggle!
            if (!group.owner.multiSelect) {
              // single selection
              group.owner.setSelected(group.indexOf(this), !selected);
              // The owner's selection changes before the hook fires, so whatever the hook triggers
              // sees the new state.
              getHook().fire();
            } else {
              // multi-selection (always select only)
              if (!selected) {
                group.owner.setSelected(group.indexOf(this), !selected);
                getHook().fire();
              }
            }
          }
        }
      } else {
        // Leaving the bounds while pressed cancels the toggle and returns false.
        if (state == ToggleState.PRESSED) {
          state = ToggleState.NORMAL;
          return result;
        }
      }
      result = true;
    } else {
      state = ToggleState.NORMAL;
    }
    return result;
  }
      
  @Override
  public boolean handleMouse(int pointer, boolean inside, float wheel, int x, int y, Measured measured) {
    boolean result = false;
        
    if (getEnabledState() != ButtonState.DISABLED) {
      if (contains(x, y)) {
        if (state != ToggleState.PRESSED) {
          // not allowed to change if multi-select and already selected
          if (group.owner.multiSelect && selected) {
            return result;
          }
          if (measured.getPosition() > 0) {
            state = ToggleState.PRESSED;
          } else {
            state = ToggleState.NORMAL;
          }
        } else {
          // In the mouse path a position of zero is the release; an earlier positive position
          // counted as the press.
          if (measured.getPosition() == 0) {
            state = ToggleState.NORMAL;
            // toggle!
            if (!group.owner.multiSelect) {
              // single selection
              group.owner.setSelected(group.indexOf(this), !selected);
              getHook().fire();
            } else {
              // multi-selection (always select only)
              if (!selected) {
                group.owner.setSelected(group.indexOf(this), !selected);
                getHook().fire();
              }
            }
          }
        }
      } else {
        if (state == ToggleState.PRESSED) {
          state = ToggleState.NORMAL;
          return result;
        }
      }
      result = true;
    } else {
      state = ToggleState.NORMAL;
    }
    return result;
  }
  
  @Override
  public void onFocusLost() {
    state = ToggleState.NORMAL;
  }
   
}
