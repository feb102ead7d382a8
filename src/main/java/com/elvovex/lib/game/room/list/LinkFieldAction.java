/*
 * Forwards Link field input to the editor's listener; getRoom stores that text as the room
 * category.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class LinkFieldAction extends KeyAdapter {
    final RoomEditorPanel editor;

    LinkFieldAction(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onInput() {
        editor.listener.changed();
    }
}
