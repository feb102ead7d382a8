/*
 * Forwards input from the Path field, which the panel creates disabled, to the editor's change
 * listener.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class PathFieldAction extends KeyAdapter {
    final RoomEditorPanel editor;

    PathFieldAction(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onInput() {
        editor.listener.changed();
    }
}
