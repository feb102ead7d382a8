/*
 * SaveListener that, on finish, calls the owning SelectionWindow's current callback and does
 * nothing when none is set.
 */
package com.elvovex.lib.translation.ui;

class SelectionListener implements SaveListener {
    
    final SelectionWindow owner;
    
    SelectionListener(SelectionWindow owner) {
        this.owner = owner;
    }
    
    @Override
    public void onFinished() {
        if (owner.listener != null) owner.listener.call(); 
    }
    
}
