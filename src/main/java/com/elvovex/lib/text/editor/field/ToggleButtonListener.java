package com.elvovex.lib.text.editor.field;

/**
 * Paired press and release callbacks; onCancel replaces the release when a press is abandoned.
 */
public interface ToggleButtonListener {
    
    /**
     * Reports a toggle button press change. When the toggle button is pressed down, onPressChange() will
     * be called with param pressed=true. When the button is released from the pressed state,
     * onPressChange() will be called with param pressed=false. This way toggles can be reported
     * after the button is released.
     */
    public void onPressChange(boolean pressed);
    
    /**
     * Cancels a toggle for a pressed toggle button (ie. ToggleButtonListener previously got notified 
     * with onPressChange() with param pressed=true).<br />
     * A toggle is cancelled by moving the pointer away from the toggle button area.
     */
    public void onCancel();

}
