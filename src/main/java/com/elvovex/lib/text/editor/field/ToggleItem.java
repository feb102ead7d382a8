/*
 * Represents one entry of a ToggleItemList, viewing the second socket of the owning group's Bay.
 * It moves between NORMAL, ROLLOVER and PRESSED; a press followed by a release inside, on an item
 * not yet selected, selects it through the group's setSelectedIndex and then notifies its own
 * model. The group writes the selected flag and manages retain and release of the optional press
 * and release Pictures, and the list writes the position field.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.ui.event.listener.ToggleItemModel;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.boot.input.Measured;

public final class ToggleItem extends ViewElement {
    
  public ToggleItemModel getModel() {
    return (ToggleItemModel)super.getView();
  }
  
  /**
   * The list; owner.owner is the ToggleGroup that holds the selection.
   */
  private ToggleItemList owner;

	private CharSequence text;
	private ToggleItemState state;
	/**
	 * Set by updateItemPositions: 0 for first, 1 for middle, 2 for last. A lone item gets 0.
	 */
	int position;
	/**
	 * Written directly by ToggleGroup.setSelectedIndex; exactly one item or none is true.
	 */
	boolean selected;
	
	/**
	 * Optional; ToggleGroup retains and releases them to follow its active state.
	 */
	Picture pressAction;
	Picture releaseAction;
		

	ToggleItem(ToggleItemList owner, CharSequence text, Picture pressAction, Picture releaseAction) {
	  super(owner.owner.getModel().getSecondSocket());
		this.state = ToggleItemState.NORMAL;
		this.selected = false;
		this.owner = owner;
		this.text = text;
		this.pressAction = pressAction;
		this.releaseAction = releaseAction;
	}


  @Override
  public void setContext(AppContext context) {
    // Rebinds to the group's current Bay, so the group's view must already be set.
    setView(owner.owner.getModel().getSecondSocket());
  }
  
  
	public int getPosition() {
		return position;
	}

	// accessors
	
	public CharSequence getText() {
		return text;
	}
	
	public Picture getPressAction() {
		return pressAction;
	}

	public Picture getReleaseAction() {
		return releaseAction;
	}


	// state
	
	public ToggleItemState getState() {
		return state;
	}
	
  public boolean isSelected() {
    return selected;
  }
  
  /**
   * True while the item holds the focus; isSelected reports the group's selection instead.
   */
  public boolean isActive() {
    return super.isSelected();
  }
  
  
  // events

  @Override
  public boolean handleKey(boolean overridden, boolean ignore, int hotspot, int hand) {
    // When the item is already selected and not pressed, the event returns false, so it gets
    // neither hover nor press. The group's listener fires before the item model's notifySelected.
    boolean consumed = false;
           
    if (getEnabledState() != ButtonState.DISABLED) {
      if (contains(hotspot, hand)) {
        if (state != ToggleItemState.PRESSED) {
          // check if already selected
          if (selected) {
            return consumed;
          }

          // mouse over the item 
          if (overridden || ignore) {
            state = ToggleItemState.PRESSED;
          }
          else {
            state = ToggleItemState.ROLLOVER;
          }
        }
        else {
          // pressed down for item but cursor can be anywhere on the item still
          if (!overridden && !ignore) {
            state = ToggleItemState.NORMAL;
            
            // update selection
            if (!selected) {
              owner.owner.setSelectedIndex(owner.indexOf(this));
              ((ToggleItemModel)super.getView()).notifySelected();
            }
          }
        }
      }
      else {
        // Cancelling a press by leaving returns false; every other outside case returns true.
        if (state == ToggleItemState.PRESSED) {
          // cursor left the item while pressed
          state = ToggleItemState.NORMAL;
          return consumed;
        }
      }
      consumed = true;
    }
    else {
      // Disabled items reset and report the event as not consumed.
      state = ToggleItemState.NORMAL;
    }
    
    return consumed;
  }

  @Override
  public boolean handleMouse(int button, boolean clicked, float angle, int count, int distance, Measured info) {
    boolean consumed = false;

    if (getEnabledState() != ButtonState.DISABLED) {
      if (contains(count, distance)) {
        if (state != ToggleItemState.PRESSED) {
          // check if already selected
          if (selected) {
            return consumed;
          }

          // mouse over the item 
          if (info.getPosition() > 0) {
            state = ToggleItemState.PRESSED;
          }
          else {
            state = ToggleItemState.NORMAL;
          }
        }
        else {
          // pressed down for item but cursor can be anywhere on the item still
          if (info.getPosition() == 0) {
            state = ToggleItemState.NORMAL;
            
            // update selection
            if (!selected) {
              owner.owner.setSelectedIndex(owner.indexOf(this));
              ((ToggleItemModel)super.getView()).notifySelected();
            }
          }
        }
      }
      else {
        if (state == ToggleItemState.PRESSED) {
          // cursor left the item while pressed
          state = ToggleItemState.NORMAL;
          return consumed;
        }
      }
      consumed = true;
    }
    else {
      state = ToggleItemState.NORMAL;
    }
    
    return consumed;
  }

  @Override
  public void onFocusLost() {
    // Resets from any state, so a press in progress is dropped.
    state = ToggleItemState.NORMAL;
  }
  
}
