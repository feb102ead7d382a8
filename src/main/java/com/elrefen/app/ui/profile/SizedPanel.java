package com.elrefen.app.ui.profile;

import com.elvovex.lib.text.editor.field.Menu;

/**
 * Thin subclass that only passes a fixed width and height to Menu.
 */
public class SizedPanel extends Menu {
	
    public SizedPanel(int width, int height) {
   	    super(width, height);
    }

    /** Adds a step button left of the amount that changes it by the (negative) step. */
    public void addDecrement(int step, String text) {
    	addLeft(step, text);
    }

    /** Adds a step button right of the amount that changes it by the step. */
    public void addIncrement(int step, String text) {
    	addRight(step, text);
    }

    /** The listener hears every change a step button makes. */
    public void addChangeListener(ChangeListener listener) {
    	setListener(listener);
    }
    
    /** Same as setMax. */
    public void setMaximum(int max) {
    	setMax(max);
    }

    /** The amount input, which is this panel. */
    public SizedPanel getInput() {
    	return this;
    }

    /** Asks the parent to give the amount the focus. */
    public void requestFocus() {
    	if (getParent() != null) getParent().setFocus(this);
    }

    /** Same as setAlignment: the formatter shows the amount. */
    public void setFormatter(com.elvovex.lib.text.editor.field.IntFormatter formatter) {
    	setAlignment(formatter);
    }

}
