/*
 * Forwards toggles of the Live checkbox to the editor's change listener; getRoom stores the
 * checkbox state with setActive.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class ChangedAction extends ToggleButtonAdapter {
    final RoomEditorPanel editor;

    ChangedAction(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onToggle() {
        editor.listener.changed();
    }
}
