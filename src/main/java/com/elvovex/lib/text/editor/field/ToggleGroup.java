/*
 * Groups toggle items under a Bay model and keeps at most one of them selected. The only child is
 * a ToggleItemList, and input, bounds, drawing and enabled state are all forwarded to it. Each
 * size query returns the larger of the model's and the list's answer. While the group is active,
 * every item's press and release Pictures are retained, and they are released when it deactivates;
 * items inserted while active have their Pictures retained at insertion so the counts stay
 * matched.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.choice.Choice;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.ui.event.listener.Bay;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;

public class ToggleGroup extends ViewElement {

  public Bay getModel() {
    return (Bay)super.getView();
  }
  
  
	/**
	 * May be null; it is called only when setSelectedIndex changes the selection.
	 */
	private SelectionListener listener;
	/**
	 * Mirrors the last value given to setActive, so Pictures are retained or released only on a
	 * real change.
	 */
	private boolean active;

	private ToggleItemList items;
	

	public ToggleGroup() {
		this(AppContextHolder.getContext().getBay());
	}

	public ToggleGroup(int capacity) {
		this(AppContextHolder.getContext().getBay(), capacity);
	}

	public ToggleGroup(Bay model) {
		// The default list capacity is 32.
		this(model, 32);
	}

	public ToggleGroup(Bay model, int capacity) {
	  super(model);
	  active = false;
	  // The list takes the Bay's slot as its own model.
	  items = new ToggleItemList(model.getSlot(), this, capacity);
	}
	
  /**
   * The view must be set before items.setContext, because the list reads the slot from this
   * group's current model.
   */
  @Override
  public void setContext(AppContext context) {
    // sets own model
    setView(context.getBay());
    
    // updates item models
    items.setContext(context);
  }

  
  public void setListener(SelectionListener listener) {
    this.listener = listener;
  }
  
  
	
	// initialization
	public void addValues() {
		// Appends one text-only item for each entry of Choice.getChoices(), in array order.
		for (int i=0; i<Choice.getChoices().length; i++) {
			addItem(Choice.getChoices()[i].toString());
		}
	}
	
	public void addItem(CharSequence text) {
		addItem(text, null, null);
	}
	
	public void addItem(CharSequence text, Picture pressAction, Picture releaseAction) {
	  // Appending means inserting at the current child count.
	  insertItem(items.getChildCount(), text, pressAction, releaseAction);
	}
  
  /**
   * Pictures are retained here when the group is already active, so they match the state setActive
   * gives every existing item.
   */
  public void insertItem(int index, CharSequence text, Picture pressAction, Picture releaseAction) {
    // retain pictures while active
    if (active) {
      if (pressAction != null) {
        pressAction.retain();
      }
      if (releaseAction != null) {
        releaseAction.retain();
      }
    }
    
    // The item takes the list as owner and the Bay's second socket as its model.
    ToggleItem item = new ToggleItem(items, text, pressAction, releaseAction);
    items.insertExpanding(index, item);
    // Positions are recomputed after every insert because the neighbours change. With two items
    // the positions are 0 and 2; adding a third gives 0, 1 and 2.
    items.updateItemPositions();
    notifyParentChanged();
  }
	
	
	/**
	 * Linear scan that returns the first selected item, or -1 when none is selected.
	 */
	public int getSelectedIndex() {
		for (int i=0; i<items.getChildCount(); i++) {
			if (((ToggleItem)items.getChildAt(i)).isSelected()) {
				return i;
			}
		}
		return -1;
	}
	
	public void setSelectedIndex(int index) {
		// Nothing happens when the index already matches, including -1 against an empty selection.
		// Otherwise every flag is cleared and then only the target is set, so a negative index
		// leaves nothing selected. The listener fires after the flags are updated.
		if (index != getSelectedIndex()) {
			// unselect old
			for (int i=0; i<items.getChildCount(); i++) {
				((ToggleItem)items.getChildAt(i)).selected = false;
			}
			
			// select new
			if (index >= 0) {
				((ToggleItem)items.getChildAt(index)).selected = true;
			}
			
			if (listener != null) {
				listener.onSelectionChanged();
			}
		}
	}


  @Override
  public int getPreferredWidth() {
    int modelWidth = getModel().getPreferredWidth();
    int itemsWidth = items.getPreferredWidth();
    // Takes the wider of the two; a model width of 40 and a list width of 60 give 60.
    if (modelWidth <= itemsWidth) {
      return itemsWidth;
    }
    else {
      return modelWidth;
    }
  }
  
  /**
   * Applies the same larger-of rule to the row height at the given width.
   */
  @Override
  public int getRowHeight(int width) {
    int modelHeight = getModel().getRowHeight(width);
    int itemsHeight = items.getRowHeight(width);
    if (modelHeight <= itemsHeight) {
      return itemsHeight;
    }
    else {
      return modelHeight;
    }
  }
  
  @Override
  public int getPreferredHeight() {
    int modelHeight = getModel().getPreferredHeight();
    int itemsHeight = items.getPreferredHeight();
    if (modelHeight <= itemsHeight) {
      return itemsHeight;
    }
    else {
      return modelHeight;
    }
  }
  
  @Override
  public int getColumnWidth(int height) {
    int modelWidth = getModel().getColumnWidth(height);
    int itemsWidth = items.getColumnWidth(height);
    if (modelWidth <= itemsWidth) {
      return itemsWidth;
    }
    else {
      return modelWidth;
    }
  }
  
  @Override
  public Element getChildAt(int index) {
    // The list is returned for any index, matching the single child count.
    return items;
  }

  @Override
  public int getChildCount() {
    return 1;
  }
  
  
  @Override
  public Element findChildAt(int x, int y) {
    // Returns null outside the group's own bounds; otherwise the list resolves the hit.
    return contains(x, y) ? items.findChildAt(x, y) : null;
  }
  
  @Override
  public void setEnabledState(ButtonState state) {
    // The list receives the same enabled state so that its items follow the group.
    super.setEnabledState(state);
    items.updateEnabledState(state);
  }
  
  // events

	@Override
	public void setActive(boolean active) {
	  // Pictures are only toggled on a real change of state, so repeated calls never retain or
	  // release twice.
	  super.setActive(active);
	  // retain pictures while active, release them otherwise
	  if (active != this.active) {
	    this.active = active;
      // Skips null Pictures. Activating two items that each have both Pictures makes four retain
      // calls, and deactivating makes four release calls.
      for (int i=0; i<items.getChildCount(); i++) {
        Picture pressAction = ((ToggleItem)items.getChildAt(i)).pressAction;
        if (pressAction != null) {
          if (active) {
            pressAction.retain();
          }
          else {
            pressAction.release();
          }
        }
        Picture releaseAction = ((ToggleItem)items.getChildAt(i)).releaseAction;
        if (releaseAction != null) {
          if (active) {
            releaseAction.retain();
          }
          else {
            releaseAction.release();
          }
        }
      }
    }
    
    // The list is told on every call, even when the state is unchanged.
    items.setActive(active);
	}

	// events
	
  @Override
  public boolean handleKey(boolean overridden, boolean ignore, int hotspot, int count) {
    // The group keeps no input state of its own; the list decides whether the event is consumed.
    return items.handleKey(overridden, ignore, hotspot, count);
  }

  @Override
  public boolean handleMouse(int button, boolean clicked, float angle, int count, int hotspot, Measured info) {
    return items.handleMouse(button, clicked, angle, count, hotspot, info);
  }

  @Override
  public void onFocusLost() {
    items.onFocusLost();
  }

  @Override
  public boolean handleScroll(float direction) {
    return items.handleScroll(direction);
  }

  @Override
  public void handleKeyTyped(InputState state, char unicode) {
    items.handleKeyTyped(state, unicode);
  }

  @Override
  public void handleKeyPressed(InputState state, Key key, boolean shift) {
    items.handleKeyPressed(state, key, shift);
  }
  
  
  @Override
  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x, y, width, height);
    // The list fills exactly the group's rectangle.
    items.setBounds(x, y, width, height);
  }


  @Override
  public void draw(Timing frame) {
    // The group draws first and the list second, so the items are drawn after the group's own
    // drawing.
    super.draw(frame);
    items.draw(frame);
  }
  
  @Override
  public void draw(TimedMedia timing) {
    super.draw(timing);
    items.draw(timing);
  }
  
  @Override
  public void paint(TimedMedia timing) {
    super.paint(timing);
    items.paint(timing);
  }
  
  
}
