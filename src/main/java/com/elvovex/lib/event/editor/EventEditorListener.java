/*
 * Declares one no-argument callback, onTrigger.
 */
package com.elvovex.lib.event.editor;

public interface EventEditorListener {

    public void onTrigger();

}
