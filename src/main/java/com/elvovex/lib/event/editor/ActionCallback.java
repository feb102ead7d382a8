/*
 * Declares one no-argument callback, onTrigger, for signalling an action.
 */
package com.elvovex.lib.event.editor;

public interface ActionCallback {

    public void onTrigger();

}
