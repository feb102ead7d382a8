/*
 * Base listener that calls onToggle on each release report and ignores cancels.
 */
package com.elvovex.lib.text.editor.field;

public abstract class ToggleButtonAdapter implements ToggleButtonListener {
    
    @Override
    public void onPressChange(boolean pressed) {
        // toggle when released
        if (!pressed) onToggle();
    }

    @Override
    public void onCancel() {
    }
    

    public abstract void onToggle();
    
}
