/*
 * Forwards toggles of the Open checkbox to the editor's listener; getRoom stores that checkbox
 * through setSecret.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class OpenFieldAction extends ToggleButtonAdapter {
    final RoomEditorPanel editor;

    OpenFieldAction(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onToggle() {
        editor.listener.changed();
    }
}
