package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CheckBoxView;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Deck;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.ScaleMode;
import com.elvovex.lib.ui.media.Picture;

/**
 * A select widget whose items live in a MenuPopup; selectedIndex is -1 or a valid index into those
 * items.
 */
public class DropDownList extends ViewElement {
	
	private CharSequence title;
	private MenuPopup items;
	DropDownListener changeListener;
	MenuState state = MenuState.NORMAL;
	/**
	 * Package-visible, because DropDownItem writes it directly when an item is chosen.
	 */
	int selectedIndex = -1;
	/**
	 * True while active; while true, every non-null icon and hover image of every item holds one
	 * retain.
	 */
	private boolean attached = false;
	
	@Override
	public CheckBoxView getView(){
		return getOwnerView();
	}
	
	public HitTestView getHitTestView(){
		return getOwnerView();
	}
	
	/**
	 * Create an empty drop down list.
	 * @param owner - The view owner.
	 * @param title - The title of the list or null for no title.
	 * @param itemCount - The (minimum) number of visible items inside the list.
	 */
	public DropDownList(Deck owner, CharSequence title, int itemCount) {
		super(owner);

		this.title = title;
		// Counts below 1 become 1; for example 0 or -5 gives a popup sized for one item.
		if (itemCount < 1) {
			// sanitize
			itemCount = 1;
		}
		this.items = new MenuPopup(this, itemCount);
	}
	
	/**
	 * Create an empty drop down list.
	 */
	public DropDownList() {
		this(AppContextHolder.getContext().getAccount());
	}
	
	/**
	 * Create an empty drop down list.
	 * @param itemCount - The (minimum) number of visible items inside the list.
	 */
	public DropDownList(int itemCount) {
		this(AppContextHolder.getContext().getAccount(), null, itemCount);
	}
	
	/**
	 * Create an empty drop down list.
	 * @param title - The title of the list or null for no title.
	 */
	public DropDownList(CharSequence title) {
		this(AppContextHolder.getContext().getAccount(), title);
	}
	
	/**
	 * Create an empty drop down list.
	 * @param title - The title of the list or null for no title.
	 * @param itemCount - The (minimum) number of visible items inside the list.
	 */
	public DropDownList(CharSequence title, int itemCount) {
		this(AppContextHolder.getContext().getAccount(), title, itemCount);
	}
	
	public DropDownList(Deck owner) {
		this(owner, null);
	}
	
	public DropDownList(Deck owner, int itemCount) {
		this(owner, null, itemCount);
	}
	
	public DropDownList(Deck owner, CharSequence title) {
		// The default popup is sized for 32 visible items.
		this(owner, title, 32);
	}
	
	/**
	 * Get the view owner.
	 * @return The owner container view.
	 */
	public Deck getOwnerView() {
		return (Deck) super.getView();
	}
	
	/**
	 * Updates this drop down list and all other child components.
	 */
	@Override
	public void setContext(AppContext context) {
		setView(context.getAccount());
		// Lets the popup and its items pick up the context's account settings.
		items.attach(context, this);
	}
	
	/**
	 * Initializes the menu items to show as a child component for the drop down.
	 */
	public void showPopupIfPressed() {
		// The popup is attached only while the list reports itself pressed.
		if (isAttached()) {
			addFrame(items);
		}
	}
	
	/**
	 * Closes the pop-up menu items.
	 */
	public void closePopup() {
		items.prepare();
	}
	
	/**
	 * Gets the selected index.
	 * @return The selected index or -1 if none.
	 */
	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	public MenuState getState() {
		return this.state;
	}
	
	/**
	 * Gets the change listener.
	 * @return The change listener or null.
	 */
	public DropDownListener getChangeListener() {
		return changeListener;
	}
	
	/**
	 * Sets the change listener.
	 * @param changeListener The change listener or null.
	 */
	public void setChangeListener(DropDownListener changeListener) {
		this.changeListener = changeListener;
	}
	
	/**
	 * Gets the text title (being displayed on the drop down).
	 * @return The text title or null.
	 */
	public CharSequence getTitle() {
		return this.title;
	}
	
	/**
	 * Sets the text title (being displayed on the drop down).
	 * @param title The text title or null.
	 */
	public void setTitle(CharSequence title) {
		this.title = title;
	}
	
	public int getItemCount() {
		return this.items.items.size();
	}
	
	public CharSequence getItemText(final int index) {
		// An index out of range returns null instead of throwing.
		if (index >= 0 && index < this.items.items.size()) {
			return this.items.items.get(index).text;
		} else {
			return null;
		}
	}
	
	public Picture getItemImage(final int index) {
		if (index >= 0 && index < this.items.items.size()) {
			return this.items.items.get(index).image;
		} else {
			return null;
		}
	}
	
	public Picture getItemHoverImage(final int index) {
		if (index >= 0 && index < this.items.items.size()) {
			return this.items.items.get(index).hoverImage;
		} else {
			return null;
		}
	}
	
	public void addItem(CharSequence text){
		this.addItem(text, null, null);
	}
	
	/** Same as addItem(text, icon). */
	public void addIconItem(CharSequence text, Picture icon){
		addItem(text, icon);
	}

	public void addItem(CharSequence text, Picture icon){
		this.addItem(text, icon, null);
	}
	
	public void addItem(CharSequence text, Picture icon, Picture hoverImage){
		// Appends at the end; the new item starts unselected.
		this.insertItem(this.items.items.size(), text, icon, hoverImage);
	}
	
	public void insertItem(int index, CharSequence text, Picture icon){
		// This replaces the item at index, not inserting one, so the index must already exist.
		this.setItem(index, text, icon, null);
	}
	
	public void insertItem(int index, CharSequence text, Picture icon, Picture hoverImage){
		// handle icons
		if (this.attached) {
			if (icon != null) {
				icon.retain();
			}
			if (hoverImage != null) {
				hoverImage.retain();
			}
		}
		
		// add new item
		DropDownItem d = new DropDownItem(this.items, text, icon, hoverImage);
		// The item list and the layout frame are kept in the same order, so an index means the
		// same item in both.
		this.items.items.add(index, d);
		this.items.frame.insertWeighted(index, d, ScaleMode.MIN);
		if (index <= this.selectedIndex){
			this.selectedIndex++;
		}
		
		this.notifyParentChanged();
	}
	
	/**
	 * The index must be in range, since get throws otherwise; this does not change the selection
	 * or notify the change listener.
	 */
	public void setItem(int index, CharSequence text, Picture icon, Picture hoverImage){
		// release existing icons
		if (this.attached) {
			Picture i = this.items.items.get(index).image;
			if (i != null) {
				i.release();
			}
			Picture h = this.items.items.get(index).hoverImage;
			if (h != null) {
				h.release();
			}
		}
		
		this.items.items.get(index).text = text;
		this.items.items.get(index).image = icon;
		this.items.items.get(index).hoverImage = hoverImage;
		
		if (this.attached) {
			// handle icons
			if (icon != null) {
				icon.retain();
			}
			if (hoverImage != null) {
				hoverImage.retain();
			}
		}
	}
	
	public void removeItem(int index){
		// The removed item is deselected before it leaves the list.
		if (this.selectedIndex == index){
			this.items.items.get(this.selectedIndex).setSelected(false);
		}
		
		// remove icons
		if (this.attached) {
			Picture i = this.items.items.get(index).image;
			if (i != null) {
				i.release();
			}
			Picture h = this.items.items.get(index).hoverImage;
			if (h != null) {
				h.release();
			}
		}
		
		// remove item...
		this.items.items.remove(index);
		this.items.frame.removeAt(index);
		// When the selected item is removed, the selection moves to the item that slides into the
		// same index, or to the new last item. For example, removing index 2 of 3 while 2 is
		// selected leaves 1 selected; removing the only item gives -1.
		if (index < this.selectedIndex){
			this.selectedIndex--;
		} else if (index == this.selectedIndex){
			this.selectedIndex = (index >= this.items.items.size()) ? this.items.items.size() - 1 : index;
			if (this.selectedIndex >= 0){
				this.items.items.get(this.selectedIndex).onSelectionChanged();
			}
			if (this.changeListener != null){
				this.changeListener.onChanged();
			}
		}
		
		this.notifyParentChanged();
	}
	
	/** Same as clearItems. */
	public void clear(){
		clearItems();
	}
	
	/** Same as addItem. */
	public void add(CharSequence text){
		addItem(text);
	}
	
	/** Same as getChangeListener. */
	public DropDownListener getModel() {
		return getChangeListener();
	}
	
	public void clearItems(){
		// On an empty list this does nothing, so no listener fires.
		if (this.getItemCount() > 0){
			if (this.selectedIndex >= 0){
				this.items.items.get(this.selectedIndex).setSelected(false);
			}

			// remove icons
			if (this.attached) {
				for (int i=0; i < this.items.items.size(); i++) {
					Picture p = this.items.items.get(i).image;
					if (p != null) {
						p.release();
					}
					Picture h = this.items.items.get(i).hoverImage;
					if (h != null) {
						h.release();
					}
				}
			}
			
			// clear all items
			this.items.items.clear();
			this.items.frame.removeAll();
			if (-1 != this.selectedIndex){
				this.selectedIndex = -1;
				if (this.changeListener != null){
					this.changeListener.onChanged();
				}
			}
			
			this.notifyParentChanged();
		}
	}
	
	public void setSelectedIndex(int index){
		// Values below -1 clamp to -1 and values past the end clamp to the last item; on an empty
		// list any index becomes -1.
		if (index < -1) {
			// empty -> no selection
			index = -1;
		} else if (index >= this.items.items.size()) {
			// bigger than range -> last item
			index = this.items.items.size() - 1;
		}
		// The listener fires only when the selection really changes.
		if (index != this.selectedIndex){
			if (this.selectedIndex >= 0){
				this.items.items.get(this.selectedIndex).setSelected(false);
			}
			this.selectedIndex = index;
			if (this.selectedIndex >= 0){
				this.items.items.get(this.selectedIndex).onSelectionChanged();
			}
			if (this.changeListener != null){
				this.changeListener.onChanged();
			}
			
			this.notifyParentChanged();
		}
	}
	
	@Override
	public boolean isFocusable() {
		return this.getEnabledState() != ButtonState.DISABLED;
	}
	
	@Override
	public void setActive(boolean active) {
		super.setActive(active);		
		// The guard keeps repeated calls from retaining or releasing icons twice.
		if (active != this.attached) {
			this.attached = active;
			
			// attach or release icons?
			for (int i=0; i < this.items.items.size(); i++) {
				Picture p = this.items.items.get(i).image;
				if (p != null) {
					if (active) {
						p.retain();
					} else {
						p.release();
					}
				}
				Picture h = this.items.items.get(i).hoverImage;
				if (h != null) {
					if (active) {
						h.retain();
					} else {
						h.release();
					}
				}
			}
			
			if (!active) {
				// Deactivating also closes the popup.
				this.closePopup();
			}
		}
	}
	
	@Override
	public boolean handleKey(boolean p, boolean o, int x, int y){
		boolean flag;
		if (this.getEnabledState() != ButtonState.DISABLED){
			if (contains(x, y)){
				// An empty list never enters PRESSED and never opens the popup.
				if (this.items.items.size() >= 1){
					if (this.state != MenuState.PRESSED){
						if (!p && !o){
							// idle
							this.state = MenuState.ROLLOVER;
						} else {
							// pressed
							this.state = MenuState.PRESSED;
						}
					} else if (!p && !o){
						// released -> show popup
						this.state = MenuState.POPUPED;
						// Owner state is cleared before the popup is shown.
						this.getOwnerView().clearState();
						this.showPopupIfPressed();
					}
				} else {
					// empty...
					this.state = MenuState.NORMAL;
				}
			} else if (this.state == MenuState.PRESSED){
				// return from pressed default
				this.state = MenuState.NORMAL;
			}
			flag = true;
		} else {
			// disabled
			this.state = MenuState.NORMAL;
			flag = false;
		}
		return flag;
	}
	
	@Override
	public boolean handleMouse(int b, boolean p, float speed, int x, int y, Measured hand){
		boolean flag;
		if (this.getEnabledState() != ButtonState.DISABLED){
			if (contains(x, y)){
				if (this.items.items.size() >= 1){
					if (this.state != MenuState.PRESSED){
						if (hand.getPosition() > 0){
							// pressed
							this.state = MenuState.PRESSED;
						} else {
							// idle
							this.state = MenuState.NORMAL;
						}
					} else if (hand.getPosition() == 0){
						// released -> show popup
						this.state = MenuState.POPUPED;
						this.getOwnerView().clearState();
						this.showPopupIfPressed();
					}
				} else {
					// empty...
					this.state = MenuState.NORMAL;
				}
			} else if (this.state == MenuState.PRESSED){
				// return from pressed default
				this.state = MenuState.NORMAL;
			}
			flag = true;
		} else {
			// disabled
			this.state = MenuState.NORMAL;
			flag = false;
		}
		return flag;
	}

	@Override
	public void onFocusLost() {
		// make sure not popuped...
		if (this.state != MenuState.POPUPED){
			this.state = MenuState.NORMAL;
		}
	}
	
	@Override
	public void handleKeyPressed(InputState state, Key key, boolean repeated) {
		if (key == Key.ENTER || key == Key.SPACE) {
			if (this.items.items.size() >= 1){
				// A repeated key press means held down; the first, non-repeated event opens the
				// popup at once.
				if (repeated) {
					// pressed
					this.state = MenuState.PRESSED;
				} else {
					// released -> show popup
					this.state = MenuState.POPUPED;
					this.getOwnerView().clearState();
					this.showPopupIfPressed();
				}
			} else {
				// empty...
				this.state = MenuState.NORMAL;
			}
		}
	}
	

	/** Adds an item with its icon and the icon shown while hovered, as addItem. */
	public void addItemWithIcons(CharSequence text, Picture icon, Picture hoverImage){
		addItem(text, icon, hoverImage);
	}
}
