/*
 * Forwards input from the description field, labelled Info, to the editor's change listener.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class InfoFieldAction extends KeyAdapter {
    final RoomEditorPanel editor;

    InfoFieldAction(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onInput() {
        editor.listener.changed();
    }
}
