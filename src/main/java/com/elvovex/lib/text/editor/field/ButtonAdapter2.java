/*
 * Base listener for plain clicks: each release report calls onClick whatever clickable says, and
 * cancels are ignored.
 */
package com.elvovex.lib.text.editor.field;

public abstract class ButtonAdapter2 implements ButtonListener3 {
    
    @Override
    public void onPressChange(boolean pressed, boolean clickable) {
        // pressing first (then clicking when released)
        if (!pressed) onClick();
    }

    @Override
    public void onCancel() {
    }
    

    public abstract void onClick();
    
}
