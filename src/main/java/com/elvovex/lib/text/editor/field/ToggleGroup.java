package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.choice.Choice;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.app.gui.skin.style.button.toggle.Toggle;
import com.elvovex.lib.app.gui.widget.component.Composite;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;

/**
 * Group of mutually exclusive toggle items held in a single ToggleItemList child; at most one item
 * is selected at a time.
 */
public class ToggleGroup extends Composite {

  public Toggle getModel() {
    return (Toggle)super.getModel();
  }
  
  
	private SelectionListener listener;
	private boolean active;

	private ToggleItemList items;
	

	public ToggleGroup() {
		this(AppContextHolder.getContext().getToggle());
	}

	public ToggleGroup(int capacity) {
		this(AppContextHolder.getContext().getToggle(), capacity);
	}

	public ToggleGroup(Toggle model) {
		this(model, 32);
	}

	/**
	 * Capacity is passed to the item list; the other constructors default it to 32.
	 */
	public ToggleGroup(Toggle model, int capacity) {
	  super(model);
	  active = false;
	  items = new ToggleItemList(model.getSlot(), this, capacity);
	}
	
  @Override
  public void updateModel(AppContext context) {
    // sets own model
    setModel(context.getToggle());
    
    // updates item models
    items.updateModel(context);
  }

  
  public void setListener(SelectionListener listener) {
    this.listener = listener;
  }
  
  
	
	// initialization
	public void addValues() {
		for (int i=0; i<Choice.getChoices().length; i++) {
			addItem(Choice.getChoices()[i].toString());
		}
	}
	
	public void addItem(CharSequence text) {
		addItem(text, null, null);
	}
	
	public void addItem(CharSequence text, Picture pressAction, Picture releaseAction) {
	  insertItem(items.getChildCount(), text, pressAction, releaseAction);
	}
  
  /**
   * Pictures are paused here when the group is already active, so they match the state setActive
   * gives every existing item.
   */
  public void insertItem(int index, CharSequence text, Picture pressAction, Picture releaseAction) {
    // pause pictures while active
    if (active) {
      if (pressAction != null) {
        pressAction.pause();
      }
      if (releaseAction != null) {
        releaseAction.pause();
      }
    }
    
    ToggleItem item = new ToggleItem(items, text, pressAction, releaseAction);
    // Positions are recomputed after every insert, because adding an item can turn the previous
    // last item into a middle one.
    items.insertExpanding(index, item);
    items.updateItemPositions();
    notifyParentChanged();
  }
	
	
	/**
	 * Returns -1 when no item is selected, including when the group is empty.
	 */
	public int getSelectedIndex() {
		for (int i=0; i<items.getChildCount(); i++) {
			if (((ToggleItem)items.getChild(i)).isSelected()) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Only a real change clears and sets flags and notifies the listener, so reselecting the
	 * current index fires nothing. An index of -1 clears the selection; any other out-of-range
	 * index throws.
	 */
	public void setSelectedIndex(int index) {
		if (index != getSelectedIndex()) {
			// unselect old
			for (int i=0; i<items.getChildCount(); i++) {
				((ToggleItem)items.getChild(i)).selected = false;
			}
			
			// select new
			if (index >= 0) {
				((ToggleItem)items.getChild(index)).selected = true;
			}
			
			if (listener != null) {
				listener.onSelectionChanged();
			}
		}
	}


  /**
   * Reports the larger of the skin width and the items width, so neither the frame nor the items
   * get clipped.
   */
  @Override
  public int getMaxWidth() {
    int modelWidth = getModel().getWidth();
    int itemsWidth = items.getMaxWidth();
    if (modelWidth <= itemsWidth) {
      return itemsWidth;
    }
    else {
      return modelWidth;
    }
  }
  
  @Override
  public int getMaxHeightForWidth(int width) {
    int modelHeight = getModel().getHeightForWidth(width);
    int itemsHeight = items.getMaxHeightForWidth(width);
    if (modelHeight <= itemsHeight) {
      return itemsHeight;
    }
    else {
      return modelHeight;
    }
  }
  
  @Override
  public int getMaxHeight() {
    int modelHeight = getModel().getHeight();
    int itemsHeight = items.getMaxHeight();
    if (modelHeight <= itemsHeight) {
      return itemsHeight;
    }
    else {
      return modelHeight;
    }
  }
  
  @Override
  public int getMaxWidthForHeight(int height) {
    int modelWidth = getModel().getWidthForHeight(height);
    int itemsWidth = items.getMaxWidthForHeight(height);
    if (modelWidth <= itemsWidth) {
      return itemsWidth;
    }
    else {
      return modelWidth;
    }
  }
  
  /**
   * The index is ignored: the group exposes exactly one child, the item list.
   */
  @Override
  public Element getChild(int index) {
    return items;
  }

  @Override
  public int getChildCount() {
    return 1;
  }
  
  
  @Override
  public Element findChildAt(int x, int y) {
    // Hit testing goes through the list only when the point lies inside the group, otherwise null.
    return contains(x, y) ? items.findChildAt(x, y) : null;
  }
  
  @Override
  public void setEnabledState(ButtonState state) {
    super.setEnabledState(state);
    items.applyEnabledState(state);
  }
  
  // events

	@Override
	public void setActive(boolean active) {
	  // Pictures are only toggled on a real change of state, so repeated calls never pause or
	  // resume twice.
	  super.setActive(active);
	  // pause pictures while active, resume them otherwise
	  if (active != this.active) {
	    this.active = active;
      for (int i=0; i<items.getChildCount(); i++) {
        Picture pressAction = ((ToggleItem)items.getChild(i)).pressAction;
        if (pressAction != null) {
          if (active) {
            pressAction.pause();
          }
          else {
            pressAction.resume();
          }
        }
        Picture releaseAction = ((ToggleItem)items.getChild(i)).releaseAction;
        if (releaseAction != null) {
          if (active) {
            releaseAction.pause();
          }
          else {
            releaseAction.resume();
          }
        }
      }
    }
    
    // The list is always told the new state, even when the group's own flag did not change.
    items.setActive(active);
	}

	// events
	
  @Override
  public boolean handleKey(boolean overridden, boolean ignore, int hotspot, int count) {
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
  
  
  /**
   * The item list takes the same bounds as the group, filling it completely.
   */
  @Override
  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x, y, width, height);
    items.setBounds(x, y, width, height);
  }


  @Override
  public void update(Timing frame) {
    super.update(frame);
    items.update(frame);
  }
  
  @Override
  public void preRender(TimedMedia timing) {
    super.preRender(timing);
    items.preRender(timing);
  }
  
  @Override
  public void render(TimedMedia timing) {
    super.render(timing);
    items.render(timing);
  }
  
  
}
