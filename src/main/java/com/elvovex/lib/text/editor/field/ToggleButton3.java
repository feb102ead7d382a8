/*
 * A toggle button drawn through a Dock model that flips its selected flag when a press ends inside
 * it. handleKey, handleMouse and handleKeyPressed move a NORMAL, ROLLOVER or PRESSED state. A
 * release inside flips selected, updates the model, then reports onPressChange(false); leaving
 * mid-press reports onCancel and keeps the selection. isSelected returns the local flag, which
 * both the press handlers and onSelectionChanged write.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.ListView;
import com.elvovex.lib.gui.component.ButtonBase;
import com.elvovex.lib.ui.event.listener.Dock;

public class ToggleButton3 extends ButtonBase {
        
    private ToggleButtonListener listener;
    
    private CharSequence label;
    
    private ToggleState2 state = ToggleState2.NORMAL;
    /**
     * Local selection flag read by isSelected; flipped by releases and copied from the inherited
     * value by onSelectionChanged.
     */
    private boolean selected = false;
    
    @Override
    public ListView getListView() {
        return getModel();
    }

    @Override
    public HitTestView getView() {
        return getModel();
    }

    /* constructors */
    
    public ToggleButton3() {
        // The no-model constructors take the Dock from the current context's preferences, the same
        // source setContext uses.
        this(AppContextHolder.getContext().getPreferences(), null);
    }
        
    public ToggleButton3(CharSequence label) {
        this(AppContextHolder.getContext().getPreferences(), label);
    }
    
    public ToggleButton3(Dock model) {
        this(model, null);
    }

    public ToggleButton3(Dock model, CharSequence label) {
        super(model);
        
        if (label != null) setLabel(label);
    }
    
    public Dock getModel() {
        // Reads the superclass list view directly; the overridden getListView calls this method.
        return (Dock)super.getListView();
    }
    
    /* basic */

    @Override
    public void setContext(AppContext app) {
        setView(app.getPreferences());
    }

    public ToggleButtonListener getListener() {
        return listener;
    }
    
    public void setListener(ToggleButtonListener listener) {
        this.listener = listener;
    }

    public CharSequence getLabel() {
        return label;
    }
    
    public void setLabel(CharSequence label) {
        this.label = label;
        notifyParentChanged();
    }
    
    public ToggleState2 getState() {
        return state;
    }

    public boolean isSelected() {
    	return selected;
    }
    
    @Override
    public void onSelectionChanged() {
    	// the inherited setSelected has stored the requested value
    	this.selected = super.isSelected();
    }
    
	@Override
	public boolean isFocusable() {
		// we support focusing as long as we're enabled
    	return getEnabledState() != ButtonState.DISABLED;
	}

	/**
	 * Same flags as Button2.handleKey: inside, down or up starts a press and both clear ends it; a
	 * disabled button drops any press without a listener call and returns false.
	 */
	@Override
	public boolean handleKey(boolean down, boolean up, int x, int y) {
		boolean handled = true;
		if (getEnabledState() != ButtonState.DISABLED) {
			if (contains(x,y)) {
    	        if (this.state == ToggleState2.PRESSED) {
    	        	if (!down && !up) {
            	        this.state = ToggleState2.NORMAL;
            	        // Selection flips before the model update and the release report. Example:
            	        // an unselected button pressed and released inside ends selected.
            	        selected = !selected;
            	        getModel().update();
    	        	    if (this.listener != null) this.listener.onPressChange(false);
    	        	}
    	        } else {
    	        	if (down || up) {
            	        this.state = ToggleState2.PRESSED;
            	        if (this.listener != null) this.listener.onPressChange(true);
    	        	} else {
    	        		// Inside with no flags: hover.
    	        		this.state = ToggleState2.ROLLOVER;
    	        	}
    	        }
			} else {
    	        // determine button state
    	        if (this.state == ToggleState2.PRESSED) {
        	        this.state = ToggleState2.NORMAL;
                    if (this.listener != null) this.listener.onCancel();
    	        }
    		}
		} else {
			this.state = ToggleState2.NORMAL;
			handled = false;
		}
		return handled;
	}

	@Override
	public boolean handleMouse(int button, boolean down, float movement, int x, int y, Measured pointerPosition) {
		boolean handled = true;
		if (getEnabledState() != ButtonState.DISABLED) {
			if (contains(x,y)) {
    	        if (this.state == ToggleState2.PRESSED) {
    	        	// getPosition() of zero is a release; above zero is a press.
    	        	if (pointerPosition.getPosition() == 0) {
            	        this.state = ToggleState2.NORMAL;
            	        selected = !selected;
            	        getModel().update();
    	        	    if (this.listener != null) this.listener.onPressChange(false);
    	        	}
    	        } else {
    	        	if (pointerPosition.getPosition() > 0) {
            	        this.state = ToggleState2.PRESSED;
            	        if (this.listener != null) this.listener.onPressChange(true);
    	        	} else {
    	        		// Inside with nothing held shows NORMAL; this handler never sets ROLLOVER.
    	        		this.state = ToggleState2.NORMAL;
    	        	}
    	        }
			} else {
    	        // determine button state
    	        if (this.state == ToggleState2.PRESSED) {
        	        this.state = ToggleState2.NORMAL;
                    if (this.listener != null) this.listener.onCancel();
    	        }
    		}
		} else {
			this.state = ToggleState2.NORMAL;
			handled = false;
		}
		return handled;
	}

	/**
	 * Only the visual state resets; a press in progress ends without a toggle or a listener call.
	 */
	@Override
	public void onFocusLost() {
        // determine button state
        this.state = ToggleState2.NORMAL;
	}
	
    @Override
	public void handleKeyPressed(InputState inputState, Key key, boolean down) {
        if (key == Key.ENTER || key == Key.SPACE) {
    	    if (down) {
    	    	state = ToggleState2.PRESSED;
    	        if (this.listener != null) this.listener.onPressChange(true);
    	    } else if (state == ToggleState2.PRESSED) {
    	    	state = ToggleState2.NORMAL;
                selected = !selected;
                getModel().update();
                if (this.listener != null) this.listener.onPressChange(false);
    	    }
        }
	}
    
}
