/*
 * Forwards Name field input to the editor's change listener; editor.listener must be set before
 * the user types.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class NameFieldAction extends KeyAdapter {
    final RoomEditorPanel editor;

    NameFieldAction(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onInput() {
        editor.listener.changed();
    }
}
