/*
 * Represents one entry of a SelectGroup as a view element with its own ToggleState, following the
 * same press-then-release rule as a menu item. Pointer events through handleKey and handleMouse,
 * and Enter or Space through handleKeyPressed, set PRESSED. A release while PRESSED and over the
 * item resets it to NORMAL, updates its sidebar view and passes its position in the group's
 * choiceItems list to the group's onSelect listener. A disabled state or lost focus cancels any
 * press.
 */
package com.elvovex.lib.ui.select;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.form.control.SidebarHandle;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * Select group item.
 */
public final class SelectItem extends ViewElement {
	
	// host //
	
	public HitTestView getHitTestView() {
		return getView();
	}
	
	
	// members //

	private ToggleState state;
    /**
     * Group that created this item; its choiceItems list gives the reported index and its listener
     * receives it.
     */
    private SelectGroup group;
	private CharSequence text;
	
	/**
	 * Package-private; SelectGroup.setItems creates each item with itself as group. The view
	 * starts as the group context's sidebar handle, which attach sets again.
	 */
	SelectItem(SelectGroup group, CharSequence text) {
		super(group.getMenuContext().getSidebar());
		this.state = ToggleState.NORMAL;
	    this.group = group;
		this.text = text;
	}
	
	public SidebarHandle getView() {
		return (SidebarHandle)super.getView();
	}

	@Override
	public void setContext(AppContext context) {
		// Binding happens through attach, called from SelectGroup.setContext; calling this
		// directly throws.
		throw new RuntimeException("Should not be called.");
	}

	public void attach(AppContext context, SelectGroup group) {
		setView(group.getMenuContext().getSidebar());
	}
	
	public CharSequence getText() {
		return text;
	}
	
	public ToggleState getState() {
		return state;
	}

	@Override
	public boolean handleKey(boolean pressed, boolean secondPressed, int keyX, int keyY) {
		boolean consumed = false;
		ButtonState enable = getEnabledState();
		// While disabled every event returns false and clears the state, so a press made before
		// disabling cannot fire later.
		if (enable != ButtonState.DISABLED) {
	    	if (contains(keyX, keyY)) {
	        	// An event over the item with either button down sets PRESSED; with both up it
	        	// only sets ROLLOVER. The next event over it with both up fires.
	        	if (this.state != ToggleState.PRESSED) {
	        		// mouse over but not pressed yet
	        		if ((pressed || secondPressed) == true) {
	        			// button pressed
	        			this.state = ToggleState.PRESSED;
	        		}
	        		else {
	        			// roll over highlight
	        			this.state = ToggleState.ROLLOVER;
	        		}
	        	}
	        	else {
	        		// button pressed; still mouse over
	        		if ((pressed || secondPressed) == false) {
	        			// fire the button press
			        	this.state = ToggleState.NORMAL;
			        	// The state is NORMAL before update and before the listener runs, so both
			        	// see the item unpressed.
			        	getView().update();
			        	// fire event
			        	if (group.getSelectionListener() != null) {
			        		// With items a, b and c, firing c reports 2; indexOf yields -1 for an
			        		// item no longer in the list.
			        		int index = group.choiceItems.indexOf(this);
			        		group.getSelectionListener().onSelect(index);
			        	}
	        		}
	        	}
	        }
	        else if (this.state == ToggleState.PRESSED) {
	        	// button no longer pressed; event not consumed
	        	this.state = ToggleState.NORMAL;
	        	// A press dragged off the item is cancelled without firing, and the event is left
	        	// unconsumed.
	        	return consumed;
	        }
	    	// True for any other enabled event, including one outside the item while it is not
	    	// pressed.
	    	consumed = true;
		}
		else {
			// disabled; reset
        	this.state = ToggleState.NORMAL;
		}
    	return consumed;       
	}

	@Override
	public boolean handleMouse(int buttons, boolean pressed, float scrollSpeed, int mouseX, int mouseY, Measured motion) {
		boolean consumed = false;
		ButtonState enable = getEnabledState();
		// motion.getPosition() is read as the button: above 0 presses, exactly 0 releases and
		// fires. Hovering at 0 sets NORMAL, so mouse input never shows ROLLOVER; a negative
		// position while PRESSED neither fires nor cancels.
		if (enable != ButtonState.DISABLED) {
	    	if (contains(mouseX, mouseY)) {
	        	if (this.state != ToggleState.PRESSED) {
	        		// mouse over but not pressed yet
	        		if (motion.getPosition() > 0) {
	        			// button pressed
	        			this.state = ToggleState.PRESSED;
	        		}
	        		else {
	        			// not pressed
	        			this.state = ToggleState.NORMAL;
	        		}
	        	}
	        	else {
	        		// button pressed; still mouse over
	        		if (motion.getPosition() == 0) {
	        			// fire the button press
			        	this.state = ToggleState.NORMAL;
			        	getView().update();
			        	// fire event
			        	if (group.getSelectionListener() != null) {
			        		int index = group.choiceItems.indexOf(this);
			        		group.getSelectionListener().onSelect(index);
			        	}
	        		}
	        	}
	        }
	        else if (this.state == ToggleState.PRESSED) {
	        	// button no longer pressed; event not consumed
	        	this.state = ToggleState.NORMAL;
	        	return consumed;
	        }
	    	consumed = true;
		}
		else {
			// disabled; reset
        	this.state = ToggleState.NORMAL;
		}
    	return consumed;       
	}
	
	@Override
	public void onFocusLost() {
		// Cancels a pending press, so a later Enter or Space release alone does nothing.
		this.state = ToggleState.NORMAL;
	}

	@Override
	public void handleKeyPressed(InputState input, Key key, boolean pressed) {
		// Enter or space fires on release after a press.
		if ((key == Key.ENTER || key == Key.SPACE) && getEnabledState() != ButtonState.DISABLED) {
			// A release fires only after a press seen by this item; no pointer position is checked
			// for keys.
			if (pressed == true) {
				// button pressed
				this.state = ToggleState.PRESSED;
			}
			else if (this.state == ToggleState.PRESSED) {
				// sent enter event
	        	this.state = ToggleState.NORMAL;
	        	getView().update();
	        	// fire event
	        	if (group.getSelectionListener() != null) {
	        		int index = group.choiceItems.indexOf(this);
	        		group.getSelectionListener().onSelect(index);
	        	}
			}
		}
	}
	
}
