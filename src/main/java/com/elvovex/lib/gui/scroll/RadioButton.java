/*
 * A selectable option of a SelectBox that tracks its own NORMAL, ROLLOVER or PRESSED state from
 * key and mouse events and, when a press is released inside its bounds, makes itself the group's
 * selection. Selecting re-enables the previous option, sets this one to the core DISABLED state,
 * stores its index in group.selectedIndex and then calls group.listener. Its view comes from the
 * select box's valve, set at construction and again in layout, which RadioGroup.updateItems calls
 * for each child.
 */
package com.elvovex.lib.gui.scroll;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.handler.Valve;

/**
 * A radio component of a select box.
 */
public final class RadioButton extends ViewElement {

	private ButtonState state = ButtonState.NORMAL; // button state
	
	/**
	 * Package-private, so only code in this package creates options; the select box must already
	 * supply a valve here, and each option starts unselected.
	 */
	RadioButton(SelectBox group, CharSequence text, Picture selectedEffect, Picture unselectedEffect) {
		super(group.getSelectBox().getValve());
		this.group = group;
		selected = false;
		this.text = text;
		this.selectedEffect = selectedEffect;
		this.unselectedEffect = unselectedEffect;
	}
	
	public HitTestView getBaseView() {
		return getView();
	}
	
	/**
	 * @return the rendering component for this compound component
	 */
	public Valve getView() {
		return (Valve)super.getView();
	}
	
	@Override
	public void setContext(AppContext context) {
		// Always throws; a new context reaches an option only through layout(context, group).
		throw new RuntimeException("Should not be called.");
	}

	public void layout(AppContext context, SelectBox group) {
		setView(group.getSelectBox().getValve());
	}
	
	public CharSequence getText() {
		return text;
	}
	
	public void setText(CharSequence text) {
		this.text = text;
		
		// invalidate (length of text changed)
		notifyParentChanged();
	}
	
	public Picture getSelectedEffect() {
		return selectedEffect;
	}
	
	public Picture getUnselectedEffect() {
		return unselectedEffect;
	}
	
	public ButtonState getState() {
		return state;
	}
	
	/**
	 * Activation retains each non-null picture and deactivation releases it, and selected always
	 * follows the last active flag.
	 */
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		selected = active;
		if (selectedEffect != null) {
			if (active) selectedEffect.retain(); else selectedEffect.release();
		}
		if (unselectedEffect != null) {
			if (active) unselectedEffect.retain(); else unselectedEffect.release();
		}
	}
	
	/**
	 * Inside the bounds, an event with pressed or released set moves to PRESSED and one without
	 * moves to ROLLOVER; a later flagless event while PRESSED completes the click. It returns true
	 * unless the press was cancelled or the option is disabled.
	 */
	@Override
	public boolean handleKey(boolean pressed, boolean released, int x, int y) {
		boolean stop = false; // fall through
		
		// The selected option is set DISABLED below, so it ignores input and returns false until
		// another option takes the selection.
		if (getEnabledState() != com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED) {
			if (contains(x, y)) {
				if (state != ButtonState.PRESSED) {
					if (pressed || released) {
						state = ButtonState.PRESSED;
					} else {
						state = ButtonState.ROLLOVER;
					}
				} else {
					if (!pressed && !released) {
						// true click/action
						state = ButtonState.NORMAL;
						
						// reset view
						getView().update();
						
						//select new option
				        if (group.selectedIndex >= 0) {
				        	// Example: selectedIndex 2 and item 0 clicked gives item 2 ENABLED,
				        	// selectedIndex 0 and item 0 DISABLED; a focused element inside the
				        	// group is also invalidated.
				        	group.items.getChildAt(group.selectedIndex).setEnabledState(com.elvovex.lib.core.gui.element.type.ButtonState.ENABLED);
				  
				        	Window w = group.getRootWindow();
				        	if (w != null) {
				        		Element f = w.getFocus();
					        	if (f != null && f.hasAncestor(group, true)) f.invalidate();
				        	}
				        }
				        
				        // set current selected
				        group.selectedIndex = group.items.indexOf(this);
				        group.items.getChildAt(group.selectedIndex).setEnabledState(com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED);
			        
					  
					        // The listener runs after selectedIndex is updated, so it can read the
					        // new choice.
					        if(group.listener != null){
					        	group.listener.onAction();
					        }
					   
					}
				}
			} else {
				// Leaving the bounds while PRESSED cancels without selecting; a ROLLOVER state is
				// left as it is.
				if (state == ButtonState.PRESSED) {
					// cursor moved outside the border while pressed, cancel
					state = ButtonState.NORMAL;
					stop = true;
				}
			}
		} else {
			state = ButtonState.NORMAL;
			stop = true;
		}
		
		return !stop;
	}
	
	/**
	 * Same selection steps as handleKey, but clicks.getPosition() above zero starts the press and
	 * zero completes it; hovering without a click sets NORMAL, not ROLLOVER.
	 */
	@Override
	public boolean handleMouse(int buttonCode, boolean released, float scroll, int x, int y, Measured clicks) {
		boolean stop = false; // fall through
		
		if (getEnabledState() != com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED) {
			if (contains(x, y)) {
				if (state != ButtonState.PRESSED) {
					if (clicks.getPosition() > 0) {
						state = ButtonState.PRESSED;
					} else {
						state = ButtonState.NORMAL;
					}
				} else {
					if (clicks.getPosition() == 0) {
						// true click/action
						state = ButtonState.NORMAL;
						
						// reset view
						getView().update();
						
						//select new option
				        if (group.selectedIndex >= 0) {
				        	group.items.getChildAt(group.selectedIndex).setEnabledState(com.elvovex.lib.core.gui.element.type.ButtonState.ENABLED);
				  
				        	Window w = group.getRootWindow();
				        	if (w != null) {
				        		Element f = w.getFocus();
					        	if (f != null && f.hasAncestor(group, true)) f.invalidate();
				        	}
				        }
				        
				        // set current selected
				        group.selectedIndex = group.items.indexOf(this);
				        group.items.getChildAt(group.selectedIndex).setEnabledState(com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED);
			        
					  
					        if(group.listener != null){
					        	group.listener.onAction();
					        }
					   
					}
				}
			} else {
				if (state == ButtonState.PRESSED) {
					// cursor moved outside the border while pressed, cancel
					state = ButtonState.NORMAL;
					stop = true;
				}
			}
		} else {
			state = ButtonState.NORMAL;
			stop = true;
		}
		
		return !stop;
	}
	
	/**
	 * Owning select box, whose selectedIndex, items and listener are read and written directly.
	 */
	private SelectBox group;
	
    private boolean selected;
	private CharSequence text;
	private Picture selectedEffect;
	private Picture unselectedEffect;

	/**
	 * Dropping a pending press here means a later release cannot complete a click.
	 */
	@Override
	public void onFocusLost() {
		state = ButtonState.NORMAL;
	}

}
