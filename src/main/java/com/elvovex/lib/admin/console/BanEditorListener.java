package com.elvovex.lib.admin.console;

/**
 * Raised on each toggle or key input in the editor.
 */
public interface BanEditorListener {

    /**
     * Called any time the entered content has a change.
     */
    void onChanged();
}
