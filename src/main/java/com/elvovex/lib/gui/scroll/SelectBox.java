package com.elvovex.lib.gui.scroll;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.ui.event.handler.Motor;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.widget.Field;
import com.elvovex.lib.view.layout.ComponentGroup;
import com.elvovex.lib.ui.select.BasePanel;

/**
 * A select box enables to select a single item out of a list.
 */
public class SelectBox extends ComponentGroup {

	ActionHandler listener = null;
	
	/**
	 * -1 means nothing selected; otherwise it indexes both the children and the radio buttons in
	 * items.
	 */
	int selectedIndex = -1;
	RadioGroup items;
	
	/**
	 * Returns the host of this view.
	 */
	@Override
	public CompositeView getHost() {
		return getSelectBox();
	}
	
	@Override
	public Field getLayout() {
		return getSelectBox();
	}

	public SelectBox(final Motor model, final int i) {
		super(model, i);
		// One radio button per child is kept in items, in the same order as the children.
		this.items = new RadioGroup(this, i);
	}
	
	public SelectBox() {
		this(AppContextHolder.getContext().getFormatter());
	}
	
	public SelectBox(final Motor model) {
		this(model, 32);
	}

	public Motor getSelectBox() {
		return (Motor)super.getLayout();
	}
	
	@Override
	public void setContext(final AppContext context) {
		setHost(context, context.getFormatter());
		// Radio buttons need the theme reapplied after the group itself.
		items.updateItems(context, this);
	}
	
	/**
	 * Sets the action handler to get to know when we change the selected item.
	 */
	public void setListener(ActionHandler listener) {
		this.listener = listener;
	}
	
	@Override
	public void append2(final Element child) {
		addStyledItem(child, null, null, null);
	}
	
	public void addItem(final Element child, final CharSequence hover) {
		addStyledItem(child, hover, null, null);
	}
	
	public void addStyledItem(final Element child, final CharSequence hover, final Picture button, final Picture pressed) {
		final RadioButton item = new RadioButton(this, hover, button, pressed);
		// Button and child are appended together so their indices stay aligned.
		items.append2(item);
		super.append2(child);
	}
	
	@Override
	public void replace(int index, Element child) {
		// Only the child is swapped; its radio button and the selection stay as they were.
		super.replace(index, child);
	}
	
	public void setItemText(int index, final CharSequence hover) {
		final RadioButton button = (RadioButton)items.getChildAt(index);
		button.setText(hover);
	}

	@Override
	public void removeAt(final int index) {
		// Remove the button and the child at the same index to keep both lists aligned.
		items.removeAt(index);
		super.removeAt(index);
		// Removing the selected item clears the selection; removing an earlier one shifts it down
		// by one.
		if (selectedIndex==index) {
			// deselect this item...
			selectedIndex = -1;
		} else if (selectedIndex>index) {
			// keep on selected by appropriately adjusting the index...
			selectedIndex--;
		}
		notifyParentChanged();
	}
	
	@Override
	public void removeAll() {
		items.removeAll();
		super.removeAll();
		selectedIndex = -1;
		notifyParentChanged();
	}

	/**
	 * Returns the selected index or -1 if no item is selected.
	 * @return the index of selected item or -1 if no item is selected
	 */
	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	/**
	 * Returns the selected item (or null if none).
	 * @return the selected item or null if none.
	 */
	public Element getSelected() {
		return (selectedIndex>=0) ? getChildAt(selectedIndex) : null;
	}
	
	/**
	 * Sets the selected index.
	 * @param index the index to select
	 */
	public void setSelectedIndex(int index) {
		// restrict range
		if (index<-1) {
			// Out-of-range values are clamped: below -1 becomes -1, past the end becomes the last
			// index, which is -1 when empty.
			index = -1;
		} else if (index>=items.getChildCount()) {
			index = items.getChildCount()-1;
		}

		if (index!=selectedIndex) {
			// re-enable the button of the previous selection
			if (selectedIndex>=0) {
				// The selected button is kept disabled so it cannot be clicked again; re-enable it
				// before moving on.
				items.getChildAt(selectedIndex).setEnabledState(ButtonState.ENABLED);
				
				// if a component of the selection has focus -> drop it
				Window window = getRootWindow();
				if (window!=null) {
					Element focus = window.getFocus();
					// Focus inside this group is invalidated because the previously shown child is
					// about to be hidden.
					if ((focus!=null) && (focus.hasAncestor(this, true))) {
						focus.invalidate();
					}
				}
			}
			// set new index
			selectedIndex = index;
			// disable the button of the new selection
			if (selectedIndex>=0) {
				items.getChildAt(selectedIndex).setEnabledState(ButtonState.DISABLED);
			}
			
			// notify listeners
			if (listener!=null) {
				// Listener fires only when the index actually changes.
				listener.onAction();
			}
		}
		
		// notify parent in any case
		notifyParentChanged();
	}
	
	@Override
	public void setActive(final boolean active) {
		super.setActive(active);
		items.setActive(active);
	}

	@Override
	public final int getPreferredWidth() {
		// Only the selected child counts toward size; unselected children are ignored.
		final int index = getSelectedIndex();
		final int childWidth;
		if (index<0) {
			childWidth = 0;
		} else {
			final Element child = getChildAt(index);
			if (child.getVisibility()==Visibility.INVISIBLE_GONE) {
				childWidth = 0;
			} else {
				final int width = child.getPreferredWidth();
				// Negative child sizes are treated as zero.
				if (width<=0) {
					childWidth = 0;
				} else {
					childWidth = width;
				}
			}
		}
		// Insets plus the selected child's width, e.g. 5 + 5 + 80 = 90; the larger of this and the
		// box's own width is returned.
		final int childTotal = getSelectBox().getX()+getSelectBox().getWidth()+childWidth;
		final int selectBoxWidth = getSelectBox().getPreferredWidth();
		final int result;
		if (selectBoxWidth<=childTotal) {
			result = childTotal;
		} else {
			result = selectBoxWidth;
		}
		return result;
	}

	@Override
	public final int getColumnWidth(final int height) {
		final int index = getSelectedIndex();
		final int childWidth;
		if (index<0) {
			childWidth = 0;
		} else {
			final Element child = getChildAt(index);
			if (child.getVisibility()==Visibility.INVISIBLE_GONE) {
				childWidth = 0;
			} else {
				final int width = child.getColumnWidth(height);
				if (width<=0) {
					childWidth = 0;
				} else {
					childWidth = width;
				}
			}
		}
		final int childTotal = getSelectBox().getX()+getSelectBox().getWidth()+childWidth;
		final int selectBoxWidth = getSelectBox().getColumnWidth(height);
		final int result;
		if (selectBoxWidth<=childTotal) {
			result = childTotal;
		} else {
			result = selectBoxWidth;
		}
		return result;
	}

	@Override
	public final int getPreferredHeight() {
		final int index = getSelectedIndex();
		final int childHeight;
		if (index<0) {
			childHeight = 0;
		} else {
			final Element child = getChildAt(index);
			if (child.getVisibility()==Visibility.INVISIBLE_GONE) {
				childHeight = 0;
			} else {
				final int height = child.getPreferredHeight();
				if (height<=0) {
					childHeight = 0;
				} else {
					childHeight = height;
				}
			}
		}
		final int childTotal = getSelectBox().getY()+getSelectBox().getHeight()+childHeight;
		final int selectBoxHeight = getSelectBox().getPreferredHeight();
		final int result;
		if (selectBoxHeight<=childTotal) {
			result = childTotal;
		} else {
			result = selectBoxHeight;
		}
		return result;
	}

	@Override
	public final int getRowHeight(final int width) {
		final int index = getSelectedIndex();
		final int childHeight;
		if (index<0) {
			childHeight = 0;
		} else {
			final Element child = getChildAt(index);
			if (child.getVisibility()==Visibility.INVISIBLE_GONE) {
				childHeight = 0;
			} else {
				final int height = child.getRowHeight(width);
				if (height<=0) {
					childHeight = 0;
				} else {
					childHeight = height;
				}
			}
		}
		final int childTotal = getSelectBox().getY()+getSelectBox().getHeight()+childHeight;
		final int selectBoxHeight = getSelectBox().getRowHeight(width);
		final int result;
		if (selectBoxHeight<=childTotal) {
			result = childTotal;
		} else {
			result = selectBoxHeight;
		}
		return result;
	}
	
	@Override
	public Element findChildAt(final int x, final int y) {
		Element result = null;

		// we only look at the child that is selected (hidden elements cannot be clicked!)
		final int index = getSelectedIndex();
		if (index>=0) {
			final Element child = getChildAt(index);
			if (child.getVisibility()==Visibility.VISIBLE) {
				// Coordinates are made relative to the child before searching inside it.
				result = child.findChildAt(x-child.getX(), y-child.getY());
			}
		}
		
		// still not found? maybe the radio button is there!
		if (result==null) {
			// Radio buttons get the point in this group's coordinates, since they are placed at
			// 0,0.
			result = items.findChildAt(x, y);
		}
		
		return result;
	}
	
	@Override
	public final void onChildChanged(final Element child) {
		// just notify the parent that we have changed...
		notifyParentChanged();
	}
	
	@Override
	public void setSize(final int width, final int height) {
		super.setSize(width, height);
		
		// set size for radio buttons
		items.setBounds(0, 0, width, height);
		
		// set new size
		int childX = getSelectBox().getX();
		int childY = getSelectBox().getY();
		int childWidth = width-(getSelectBox().getX()+getSelectBox().getWidth());
		int childHeight = height-(getSelectBox().getY()+getSelectBox().getHeight());
		final int childCount = getChildCount();
		// Every child gets the same inner bounds, so switching selection needs no new layout.
		for (int i=0; i<childCount; i++) {
			final Element child = getChildAt(i);
			child.setBounds(childX, childY, childWidth, childHeight);
		}
	}
	
	/**
	 * The work of every frame, run by draw(Timing) before the selected item is drawn; subclasses
	 * override it and call the super method.
	 */
	public void onLayout(final Timing timing) {
	}

	@Override
	public void draw(final Timing timing) {
		onLayout(timing);
		// only the selected element is drawn, and only if it is visible
		final int index = getSelectedIndex();
		if (index>=0) {
			final Element child = getChildAt(index);
			if (child.getVisibility()==Visibility.VISIBLE) {
				// Only the visible selected child is drawn; the radio buttons are not drawn here.
				child.draw(timing);
			}
		}
	}
	
	@Override
	public void paint(final TimedMedia media) {
		super.paint(media);
		items.paint(media);
	}
	
	@Override
	public void paintChild(final TimedMedia media, final Element child) {
		// only the selected element is painted
		if (child==getSelected()) {
			child.paint(media);
		}
	}
	
	@Override
	public void draw(final TimedMedia media) {
		super.draw(media);
		items.draw(media);
	}
	
	@Override
	public void drawChild(final TimedMedia media, final Element child) {
		// only the selected element is drawn
		if (child==getSelected()) {
			child.draw(media);
		}
	}

	/**
	 * The number of items.
	 */
	public int getItemCount() {
		return getChildCount();
	}

	/** The item at the index, as getChildAt. */
	public Element getItem(int index) {
		return getChildAt(index);
	}

	/**
	 * Removes all items, the same as removeAll.
	 */
	public void clear() {
		removeAll();
	}

	/**
	 * Opens the popup at the centre of this box.
	 */
	public void showPopup(BasePanel popup) {
		addFrame(popup);
	}

	/** Same as showPopup: opens the dialog at the centre of this box. */
	public void showDialog(BasePanel dialog) {
		showPopup(dialog);
	}
}
