package com.elvovex.lib.text.editor.field;

public interface ButtonListener3 {
    
    /**
     * Reports a button press change. When the button is pressed down, onPressChange() will
     * be called with param pressed=true. When the button is released from the pressed state,
     * onPressChange() will be called with param pressed=false. This way clicks can be reported
     * after the button is released.
     */
    public void onPressChange(boolean pressed, boolean clickable);
    
    /**
     * Cancels a click for a pressed button (ie. ButtonListener previously got notified 
     * with onPressChange() with param pressed=true).<br />
     * A click is cancelled e.g. by moving the pointer away from the button area.
     */
    public void onCancel();

}
