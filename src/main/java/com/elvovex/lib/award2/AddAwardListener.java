/*
 * Callback invoked when a detail panel's edit button is pressed.
 */
package com.elvovex.lib.award2;

public interface AddAwardListener {

    public void onAdd();
    
}
