/*
 * Holds a list of toggle buttons inside an ItemListView that it owns and reports as its only
 * child. Items are added, replaced and removed by index through that view, and each change calls
 * notifyParentChanged so the parent re-measures. While the list is active, each item's non-null
 * pictures hold one retain taken by this list: setActive retains or releases them all when the
 * state flips, and the item methods keep that count balanced. Selection is single by default, and
 * each change is reported to the listener. Input, bounds and drawing are passed on to the view.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.CheckElement;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.core.gui.element.type.ScaleMode;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CheckBoxView;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Rail;
import com.elvovex.lib.ui.media.Picture;

public class ItemList extends CheckElement {

	/**
	 * Layout that holds the items; the item methods cast each of its children to ToggleButton, and
	 * insertItem is where they are added.
	 */
	private ItemListView view;
	/**
	 * Told of each selection change made through setSelected; when null, changes are not reported.
	 */
	private ValueListener listener;

	/**
	 * Mirrors the last value given to setActive; while true, each item's non-null icon and
	 * pressedIcon carry one retain held by this list.
	 */
	private boolean selectable = false;
	/**
	 * When false, selecting an item first clears the first item that is already selected.
	 */
	boolean multiSelect = false;

	public ItemList() {
		// Uses the context's profile as the core, with the default spacing.
		this(AppContextHolder.getContext().getProfile());
	}
	
	public ItemList(int space) {
		this(AppContextHolder.getContext().getProfile(), space);
	}
	
	public ItemList(Rail core) {
		// Spacing defaults to 32 and is passed to the view.
		this(core, 32);
	}
	
	public ItemList(Rail core, int space) {
		super(core);
		// The view takes its spool from the same core, so the list and its items share that spool.
		view = new ItemListView(core.getSpool(), this, space); 
	}
	
	public Rail getCore() {
		// Calls super so the lookup does not go through the getCheckBoxView override below, which
		// itself calls getCore.
		return (Rail)super.getCheckBoxView();
	}

	@Override
	public HitTestView getView() {
		return getCore();
	}
	
	@Override
	public CheckBoxView getCheckBoxView() {
		return getCore();
	}

	@Override
	public void setContext(AppContext app) {
		// The core is rebound first because the view's setContext reads its host spool from
		// owner.getCore(), so the new profile must be in place before then.
		setView(app.getProfile());
		view.setContext(app);
	}

	public void setListener(ValueListener listener) {
		this.listener = listener;
	}
	
	public int getCount() {
		return view.getChildCount();
	}
	
	public void addItem(CharSequence text) {
		addItem(text, null, null);
	}

	public void addItem(CharSequence text, Picture buttonPicture) {
		addItem(text, buttonPicture, null);
	}

	public void addItem(CharSequence text, Picture buttonPicture, Picture selectedPicture) {
		// Appends, because inserting at index equal to the current count places the item after the
		// last one.
		insertItem(view.getChildCount(), text, buttonPicture, selectedPicture);
	}
	
	public void insertItem(int index, CharSequence text, Picture buttonPicture, Picture selectedPicture) {
		// retain the pictures while active
		if (selectable) {
			if (buttonPicture != null) buttonPicture.retain();
			if (selectedPicture != null) selectedPicture.retain();
		}

		// next add the item
		ToggleButton item = new ToggleButton(view, text, buttonPicture, selectedPicture);
		// The item is added with ScaleMode.MIN in the weighted layout.
		view.insertWeighted(index, item, ScaleMode.MIN);
		
		// notify parent about change in geometry
		notifyParentChanged();
	}
	
	public void setItem(int index, CharSequence text) {
		setItem(index, text, null, null);
	}
	
	public void setItem(int index, CharSequence text, Picture buttonPicture, Picture selectedPicture) {
		// The old pictures are read before they are overwritten so they can be released below.
		Picture oldButtonPicture = ((ToggleButton)view.getChildAt(index)).icon;
		Picture oldSelectedButtonPicture = ((ToggleButton)view.getChildAt(index)).pressedIcon;

		// release the replaced pictures while active
		if (selectable) {
			// Skipped when the same picture is passed again; together with the matching check
			// before retaining, an unchanged picture keeps exactly its one retain. For example,
			// calling setItem with the current icon and a new pressed picture releases only the
			// old pressed picture and retains only the new one.
			if (oldButtonPicture != null && oldButtonPicture != buttonPicture) {
				oldButtonPicture.release();
			}
			if (oldSelectedButtonPicture != null && oldSelectedButtonPicture != selectedPicture) {
				oldSelectedButtonPicture.release();
			}
		}

		// next update item
		((ToggleButton)view.getChildAt(index)).text2 = text;
		((ToggleButton)view.getChildAt(index)).icon = buttonPicture;
		((ToggleButton)view.getChildAt(index)).pressedIcon = selectedPicture;
		
		// retain the new pictures while active
		if (selectable) {
			if (buttonPicture != null && oldButtonPicture != buttonPicture) {
				buttonPicture.retain();
			}
			if (selectedPicture != null && oldSelectedButtonPicture != selectedPicture) {
				selectedPicture.retain();
			}
		}

		// next notify parent about change in geometry
		notifyParentChanged();
	}
	
	public void removeItem(int index) {
		// release the pictures while active
		if (selectable) {
			// Pictures are released before removeAt, because afterwards the item can no longer be
			// reached by index.
			Picture oB = ((ToggleButton)view.getChildAt(index)).icon;
			if (oB != null) oB.release();
			Picture oB2 = ((ToggleButton)view.getChildAt(index)).pressedIcon;
			if (oB2 != null) oB2.release();
		}

		// remove item
		view.removeAt(index);
		
		// notify parent about change in geometry
		notifyParentChanged();
	}
	
	public void clear() {
		// release the pictures while active
		if (selectable) {
			// Every item's pictures are released before removeAll drops the items.
			for (int i = 0; i < view.getChildCount(); i++) {
				Picture oB = ((ToggleButton)view.getChildAt(i)).icon;
				if (oB != null) oB.release();
				Picture oB2 = ((ToggleButton)view.getChildAt(i)).pressedIcon;
				if (oB2 != null) oB2.release();
			}
		}

		// clear!
		view.removeAll();
		
		// notify parent about change in geometry
		notifyParentChanged();
	}
	
	public void setItemStyle(int index, ButtonState state) {
		// Uses updateEnabledState on the item, while setItemEnabledState uses setEnabledState;
		// both then ask the parent to re-measure.
		view.getChildAt(index).updateEnabledState(state);
        notifyParentChanged();
	}
	
	/** Shows or hides the item; a hidden item keeps its index. */
	public void setItemStyle(int index, Visibility visibility) {
		view.getChildAt(index).setVisibility(visibility);
		notifyParentChanged();
	}

	/** Same as setItemStyle. */
	public void setState(int index, ButtonState state) {
		setItemStyle(index, state);
	}

	/** Same as setItem. */
	public void setLabel(int index, CharSequence text) {
		setItem(index, text);
	}

	/** Same as addItem. */
	public void addLabel(CharSequence text) {
		addItem(text);
	}

	/** Same as getCount. */
	public int getRowCount() {
		return getCount();
	}

	/** Removes the items from the end until count are left. */
	public void setRowCount(int count) {
		// Each removal goes through removeItem, so pictures are released. For example, with 5
		// items, setRowCount(3) removes index 4 and then index 3; a count at or above the current
		// size changes nothing.
		while (getCount() > count) {
			removeItem(getCount() - 1);
		}
	}

	public void setItemEnabledState(int index, ButtonState enabled) {
		view.getChildAt(index).setEnabledState(enabled);
        notifyParentChanged();
	}
	
	// selection functions
	
	/** Same as getSelectedIndex. */
	public int getSelected() {
		return getSelectedIndex();
	}

	public int getSelectedIndex() {
		// Returns -1 when no item is selected.
		return findFirstSelected();
	}
	
	public void select(int index) {
		setSelected(index, true);
	}
	
	public boolean isSelected(int index) {
		return ((ToggleButton)view.getChildAt(index)).isSelected();
	}
	
	public int findFirstSelected() {
		return findSelectedAfter(-1);
	}
	
	public int findSelectedAfter(int index) {
		// The scan starts one past index, so findSelectedAfter(-1) starts at 0. With items 1 and 3
		// selected, findSelectedAfter(1) returns 3 and findSelectedAfter(3) returns -1.
		for (int i = index + 1; i < view.getChildCount(); i++) {
			if (((ToggleButton)view.getChildAt(i)).isSelected()) {
				return i;
			}
		}
		return -1;
	}
	
	public void setSelected(int index, boolean selected) {
		// Does nothing, and calls no listener, when the item already has the requested state.
		if (((ToggleButton)view.getChildAt(index)).isSelected() != selected) {
			// unselect the previously selected item if not in multi-select mode
			if (!multiSelect && selected) {
			    // Only the first selected item is cleared. With items 0 to 3, item 1 selected and
			    // select(3) called: item 1 is set false and reported as changed(1, false), then
			    // item 3 is set true and reported as changed(3, true).
			    int selectedIndex = findFirstSelected();
			    if (selectedIndex >= 0) {
                    ((ToggleButton)view.getChildAt(selectedIndex)).selected = false;
		            if (listener != null) {
		            	listener.changed(selectedIndex, false);
		            }
			    }
			}

			// update
			((ToggleButton)view.getChildAt(index)).selected = selected;
            if (listener != null) {
            	listener.changed(index, selected);
            }
		}
	}
	
	// geometry overrides
	
	@Override
	public int getPreferredWidth() {
		// The larger of the core's and the view's preferred width; for example, a core of 40 and a
		// view of 120 gives 120.
		int t = getCore().getPreferredWidth();
		int i = view.getPreferredWidth();
		if (t > i) {
			return t;
		} else {
			return i;
		}
	}

	@Override
	public int getPreferredHeight() {
		// The same rule applies to height: the larger of the core's and the view's value wins.
		int t = getCore().getPreferredHeight();
		int i = view.getPreferredHeight();
		if (t > i) {
			return t;
		} else {
			return i;
		}
	}

	@Override
	public int getRowHeight(int width) {
		// The row height for a given width, and the column width below for a given height, also
		// take the larger of the two values.
		int t = getCore().getRowHeight(width);
		int i = view.getRowHeight(width);
		if (t > i) {
			return t;
		} else {
			return i;
		}
	}

	@Override
	public int getColumnWidth(int height) {
		int t = getCore().getColumnWidth(height);
		int i = view.getColumnWidth(height);
		if (t > i) {
			return t;
		} else {
			return i;
		}
	}

	@Override
	public Element getChildAt(int index) {
		// The index is ignored; the view is the only child, which matches getChildCount returning
		// 1.
		return view;
	}

	@Override
	public int getChildCount() {
		return 1;
	}
	
	@Override
	public Element findChildAt(int x, int y) {
		// A point outside the list's bounds gives null; a point inside is hit-tested by the view
		// against its items.
		if (contains(x, y)) {
			return view.findChildAt(x, y);
		} else {
			return null;
		}
	}

	// UI interface
	
	@Override
	public void setEnabledState(ButtonState enabled) {
		super.setEnabledState(enabled);
		// The view passes the new state to its items through updateEnabledState.
		view.updateEnabledState(enabled);
	}

	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		// Pictures are touched only when the state actually flips, so repeated setActive(true)
		// calls do not retain twice.
		if (active != selectable) {
			selectable = active;

			// retain or release all the pictures
			for (int i = 0; i < view.getChildCount(); i++) {
				Picture oB = ((ToggleButton)view.getChildAt(i)).icon;
				if (oB != null) {
					if (active) {
						oB.retain();
					} else {
						oB.release();
					}
				}
				Picture oB2 = ((ToggleButton)view.getChildAt(i)).pressedIcon;
				if (oB2 != null) {
					if (active) {
						oB2.retain();
					} else {
						oB2.release();
					}
				}
			}
		}
		// The view is told of the active state on every call, even when the state did not change.
		view.setActive(active);
	}

	@Override
	public boolean handleKey(boolean pressed, boolean released, int keyCode, int keyLocation) {
		// All input, including key, scroll, mouse, typed keys and focus loss, goes to the view,
		// which routes it to its items.
		return view.handleKey(pressed, released, keyCode, keyLocation);
	}
	
	@Override
	public boolean handleScroll(float scroll) {
		return view.handleScroll(scroll);
	}
	
	@Override
	public boolean handleMouse(int button, boolean doubleClick, float scroll, int x, int y, Measured clock) {
		return view.handleMouse(button, doubleClick, scroll, x, y, clock);
	}
	
	@Override
	public void handleKeyTyped(InputState keyboard, char c) {
		view.handleKeyTyped(keyboard, c);
	}
	
	@Override
	public void handleKeyPressed(InputState keyboard, Key key, boolean ctrl) {
		view.handleKeyPressed(keyboard, key, ctrl);
	}
	
	@Override
	public void onFocusLost() {
		view.onFocusLost();
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		// The view gets exactly the list's bounds, so the items are laid out over the whole list
		// area.
		view.setBounds(x, y, width, height);
	}
	
	@Override
	public void setPosition(int x, int y) {
		super.setPosition(x, y);
		view.setPosition(x, y);
	}
	
	@Override
	public void draw(Timing clock) {
		// The list's own drawing happens first and the view draws after it; paint below follows
		// the same order.
		super.draw(clock);
		view.draw(clock);
	}

	@Override
	public void draw(TimedMedia tray) {
		super.draw(tray);
		view.draw(tray);
	}
	
	@Override
	public void paint(TimedMedia tray) {
		super.paint(tray);
		view.paint(tray);
	}
	

	/** Same as select. */
	public void setSelectedIndex(int index) {
		// Selects the item at index, so it goes through setSelected and its listener calls.
		select(index);
	}

	/** Same as getCount. */
	public int getItemCount() {
		return getCount();
	}
}
