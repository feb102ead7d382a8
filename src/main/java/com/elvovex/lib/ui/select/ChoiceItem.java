/*
 * Represents one entry of a ChoiceMenu as a view element that keeps its own press state and fires
 * on release. Pointer input through handleKey and handleMouse, and Enter or Space through
 * handleKeyPressed, move the state between NORMAL, ROLLOVER and PRESSED. A release while PRESSED
 * and still over the item resets it to NORMAL, validates its scroller view and calls the owner's
 * refresh, which closes the menu. It then passes the item's position in the owner's choiceItems
 * list to the owner's SelectionListener. Being disabled or losing focus drops the state back to
 * NORMAL.
 */
package com.elvovex.lib.ui.select;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.form.control.ScrollerHandle;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * Menu choice item.
 */
public final class ChoiceItem extends ViewElement {
	
	// host //
	
	public HitTestView getHitTestView() {
		return getView();
	}
	
	
	// members //

	private ItemState state;
    /**
     * Menu that created this item; its choiceItems list supplies the index reported on fire, and
     * its refresh runs before that report.
     */
    private ChoiceMenu owner;
	private CharSequence text;
	
	/**
	 * Package-private; ChoiceMenu.setItems creates each item with itself as owner. The first view
	 * is the menu context's scroller handle, the same one attach sets later.
	 */
	ChoiceItem(ChoiceMenu button, CharSequence text) {
		super(button.getMenuContext().getScrollerHandle());
		this.state = ItemState.NORMAL;
	    this.owner = button;
		this.text = text;
	}
	
	public ScrollerHandle getView() {
		return (ScrollerHandle)super.getView();
	}

	@Override
	public void setContext(AppContext context) {
		// Items are bound through attach, called from ChoiceMenu.setContext, so a direct call
		// fails with a RuntimeException.
		throw new RuntimeException("Should not be called.");
	}

	public void attach(AppContext context, ChoiceMenu owner) {
		// Re-reads the scroller handle from the menu's current context, so the item's view follows
		// the menu after the menu is rebound.
		setView(owner.getMenuContext().getScrollerHandle());
	}
	
	public ItemState getState() {
		return state;
	}

	public CharSequence getText() {
		return text;
	}
    
	@Override
	public boolean handleKey(boolean pressed, boolean secondPressed, int keyX, int keyY) {
		boolean consumed = false;
		ButtonState enable = getEnabledState();
		// A disabled item returns false and clears its state, so a press held while it was
		// disabled never fires afterwards.
		if (enable != ButtonState.DISABLED) {
	    	if (contains(keyX, keyY)) {
	        	// Two-step click: an event over the item with either button down sets PRESSED, and
	        	// a later event over it with both up fires; hovering with nothing down only shows
	        	// ROLLOVER.
	        	if (this.state != ItemState.PRESSED) {
	        		// mouse over but not pressed yet
	        		if ((pressed || secondPressed) == true) {
	        			// button pressed
	        			this.state = ItemState.PRESSED;
	        		}
	        		else {
	        			// roll over highlight
	        			this.state = ItemState.ROLLOVER;
	        		}
	        	}
	        	else {
	        		// button pressed; still mouse over
	        		if ((pressed || secondPressed) == false) {
	        			// fire the button press
			        	this.state = ItemState.NORMAL;
			        	// The state is reset and the view revalidated before the owner closes and
			        	// before the listener hears of the choice.
			        	getView().validate();
			        	owner.refresh();
			        	// fire event
			        	if (owner.getSelectionListener() != null) {
			        		// The index is the item's place in the list, e.g. the third label
			        		// given to setItems reports 2; indexOf gives -1 for an item no longer
			        		// in the list.
			        		int index = owner.choiceItems.indexOf(this);
			        		owner.getSelectionListener().select(index);
			        	}
	        		}
	        	}
	        }
	        else if (this.state == ItemState.PRESSED) {
	        	// button no longer pressed; event not consumed
	        	this.state = ItemState.NORMAL;
	        	// A press dragged off the item is cancelled without firing, and the event is left
	        	// for other elements.
	        	return consumed;
	        }
	    	// Reached for every enabled event except a cancelled press, including positions
	    	// outside the item while it is not pressed.
	    	consumed = true;
		}
		else {
			// disabled; reset
        	this.state = ItemState.NORMAL;
		}
    	return consumed;       
	}

	@Override
	public boolean handleMouse(int buttons, boolean pressed, float scrollSpeed, int mouseX, int mouseY, Measured motion) {
		boolean consumed = false;
		ButtonState enable = getEnabledState();
		// The two-step click of handleKey, with motion.getPosition() read as the button: above 0
		// counts as down, exactly 0 as released. Hovering at 0 sets NORMAL, so mouse input never
		// gives ROLLOVER; a negative position while PRESSED neither fires nor cancels.
		if (enable != ButtonState.DISABLED) {
	    	if (contains(mouseX, mouseY)) {
	        	if (this.state != ItemState.PRESSED) {
	        		// mouse over but not pressed yet
	        		if (motion.getPosition() > 0) {
	        			// button pressed
	        			this.state = ItemState.PRESSED;
	        		}
	        		else {
	        			// not pressed
	        			this.state = ItemState.NORMAL;
	        		}
	        	}
	        	else {
	        		// button pressed; still mouse over
	        		if (motion.getPosition() == 0) {
	        			// fire the button press
			        	this.state = ItemState.NORMAL;
			        	getView().validate();
			        	owner.refresh();
			        	// fire event
			        	if (owner.getSelectionListener() != null) {
			        		int index = owner.choiceItems.indexOf(this);
			        		owner.getSelectionListener().select(index);
			        	}
	        		}
	        	}
	        }
	        else if (this.state == ItemState.PRESSED) {
	        	// button no longer pressed; event not consumed
	        	this.state = ItemState.NORMAL;
	        	return consumed;
	        }
	    	consumed = true;
		}
		else {
			// disabled; reset
        	this.state = ItemState.NORMAL;
		}
    	return consumed;       
	}
	
	@Override
	public void onFocusLost() {
		// Dropping focus cancels a pending press, so a later Enter or Space release alone cannot
		// fire.
		this.state = ItemState.NORMAL;
	}

	@Override
	public void handleKeyPressed(InputState input, Key key, boolean pressed) {
		// Only Enter and Space act, and only while enabled; the release fires without checking any
		// pointer position.
		if ((key == Key.ENTER || key == Key.SPACE) && getEnabledState() != ButtonState.DISABLED) {
			if (pressed == true) {
				// button pressed
				this.state = ItemState.PRESSED;
			}
			else if (this.state == ItemState.PRESSED) {
				// sent enter event
	        	this.state = ItemState.NORMAL;
	        	getView().validate();
	        	owner.refresh();
	        	// fire event
	        	if (owner.getSelectionListener() != null) {
	        		int index = owner.choiceItems.indexOf(this);
	        		owner.getSelectionListener().select(index);
	        	}
			}
		}
	}
	
}
